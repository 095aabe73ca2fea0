package ralnobex;

import java.net.ServerSocket;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import commons.util.IDGenerator;
import standin.EyeImage;
import standin.StandInServer;

/** One stand-in server for the whole test run, fresh synthetic eyes, and requests built from them. */
final class Fixture {
	static final StandInServer STAND_IN = start();
	private static final AtomicLong SEEDS = new AtomicLong(1000);

	private static StandInServer start() {
		try {
			return new StandInServer(0);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** An eye image nobody has used before in this run. */
	static byte[] eye() throws Exception {
		return EyeImage.bmp(SEEDS.incrementAndGet());
	}

	/** A random long-code template nobody has used before in this run. */
	static byte[] template() {
		byte[] template = new byte[256];
		new Random(SEEDS.incrementAndGet()).nextBytes(template);
		return template;
	}

	static byte[] rawEye() {
		return EyeImage.raw640x480(SEEDS.incrementAndGet());
	}

	static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** An encoder or matcher URL on 127.0.0.1 where nothing listens. */
	static String deadUrl() throws Exception {
		return "http://127.0.0.1:" + freePort() + "/axis/services/SMEncoderWebService";
	}

	static String[] encoders() {
		return new String[] {STAND_IN.getEncoderUrl()};
	}

	static String[] matchers() {
		return new String[] {STAND_IN.getMatcherUrl()};
	}

	static IdentifyRequest identifyRequest(byte[] left, byte[] right, RalnobexDataFormat type) {
		IdentifyRequest request = new IdentifyRequest();
		request.setLeftEye(left);
		request.setRightEye(right);
		request.setImageType(type);
		return request;
	}

	static DeleteRequest deleteRequest(String guid) {
		DeleteRequest request = new DeleteRequest();
		request.setGuid(guid);
		return request;
	}

	static EnrollRequest enrollRequest(byte[] left, byte[] right, RalnobexDataFormat type) {
		EnrollRequest request = new EnrollRequest();
		request.setGuid(IDGenerator.getUniqueIDString());
		request.setLeftEye(left);
		request.setRightEye(right);
		request.setImageType(type);
		return request;
	}
}
