/*
 * STAND-IN: this program stands in for the real iris encoder and matcher servers, outside products
 * on other machines that cannot be had here. It serves both SOAP services with Axis 1.4's own
 * SimpleAxisServer on 127.0.0.1, for the tests and the example.
 */
package standin;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class StandInServer {
	private final int port;

	/** Starts both services on 127.0.0.1 at the given port; 0 picks a free one. */
	public StandInServer(int port) throws Exception {
		ServerSocket socket = new ServerSocket();
		socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		this.port = socket.getLocalPort();
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new XMLStringProvider(wsdd()));
		server.setServerSocket(socket);
		server.start(true);
	}

	public String getEncoderUrl() {
		return "http://127.0.0.1:" + port + "/axis/services/SMEncoderWebService";
	}

	public String getMatcherUrl() {
		return "http://127.0.0.1:" + port + "/axis/services/SMIrisWebService";
	}

	/** Usage: StandInServer port. Prints the encoder URL, then the matcher URL, and serves until killed. */
	public static void main(String[] args) throws Exception {
		StandInServer standIn = new StandInServer(Integer.parseInt(args[0]));
		System.out.println(standIn.getEncoderUrl());
		System.out.println(standIn.getMatcherUrl());
		Thread.currentThread().join();
	}

	private static String wsdd() {
		return "<deployment xmlns='http://xml.apache.org/axis/wsdd/' xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>"
				+ "<handler name='URLMapper' type='java:org.apache.axis.handlers.http.URLMapper'/>"
				+ service("SMEncoderWebService", EncoderStandIn.class,
						"GetServerState", "EncodeIris", "EncodeDualIris", "GetVersionInfo", "Match1To1")
				+ service("SMIrisWebService", MatcherStandIn.class, "GetServerState", "GetPerformanceMetrics",
						"IsXRefIDUnique", "RecognizeSubject", "EnrollSubject", "DeleteSubject")
				+ "<transport name='http'><requestFlow><handler type='URLMapper'/></requestFlow></transport>"
				+ "</deployment>";
	}

	/**
	 * One document/literal service whose operations each take the element named here and answer
	 * with that name plus "Response"; the method is the element name with a lower-case initial.
	 * Declaring every operation keeps Axis from reading parameter names out of the bytecode.
	 */
	private static String service(String name, Class<?> implementation, String... elements) {
		StringBuilder wsdd = new StringBuilder();
		wsdd.append("<service name='").append(name).append("' provider='java:RPC' style='document' use='literal'>");
		wsdd.append("<parameter name='className' value='").append(implementation.getName()).append("'/>");
		wsdd.append("<parameter name='allowedMethods' value='*'/>");
		// One instance per server keeps the matcher's enrolled subjects between calls.
		wsdd.append("<parameter name='scope' value='Application'/>");
		for (Class<?> type : types(implementation, new LinkedHashSet<Class<?>>())) {
			boolean enumeration = hasMethod(type, "fromString");
			String factory = "org.apache.axis.encoding.ser." + (enumeration ? "Enum" : "Bean");
			wsdd.append("<typeMapping encodingStyle='' qname='ns:").append(type.getSimpleName())
					.append("' xmlns:ns='urn:").append(name).append("' type='java:").append(type.getName())
					.append("' serializer='").append(factory).append("SerializerFactory' deserializer='")
					.append(factory).append("DeserializerFactory'/>");
		}
		for (String element : elements) {
			String method = Character.toLowerCase(element.charAt(0)) + element.substring(1);
			wsdd.append("<operation name='").append(method).append("' qname='ns:").append(element)
					.append("' returnQName='ns:").append(element).append("Response' xmlns:ns='urn:").append(name).append("'>")
					.append("<parameter qname='ns:").append(element).append("' type='ns:").append(element).append("'/>")
					.append("</operation>");
		}
		return wsdd.append("</service>").toString();
	}

	/**
	 * The bean and enumeration classes the service's methods take and return, with those their
	 * properties hold, each mapped under its class name in the service namespace as the client
	 * stubs map them.
	 */
	private static Set<Class<?>> types(Class<?> type, Set<Class<?>> found) {
		while (type.isArray()) {
			type = type.getComponentType();
		}
		if (type.isPrimitive() || type.getName().startsWith("java") || type.getName().startsWith("org.apache.axis")) {
			return found;
		}
		if (type.getName().startsWith("standin.") && type.getEnclosingClass() == null) {
			for (Method method : type.getDeclaredMethods()) {
				if (Modifier.isPublic(method.getModifiers())) {
					types(method.getReturnType(), found);
					for (Class<?> parameter : method.getParameterTypes()) {
						types(parameter, found);
					}
				}
			}
		}
		else if (found.add(type) && !hasMethod(type, "fromString")) {
			try {
				for (PropertyDescriptor property : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
					types(property.getPropertyType(), found);
				}
			}
			catch (IntrospectionException e) {
				throw new IllegalStateException(e);
			}
		}
		return found;
	}

	private static boolean hasMethod(Class<?> type, String name) {
		for (Method method : type.getMethods()) {
			if (method.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
}
