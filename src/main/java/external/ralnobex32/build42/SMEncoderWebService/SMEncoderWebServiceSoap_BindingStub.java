/*
 * Axis client for the encoder SOAP port with five operations. A static initializer builds their
 * descriptors once: three document/literal operations that send one request bean and return one
 * response bean, and two wrapped operations whose results come back through holder arguments. Each
 * public method creates a fresh Call through createCall, then invokes it. createCall points the
 * Call at the endpoint stored by the constructor and registers mappings for the shared bean and
 * enum class lists. The index each method passes must match the slot its descriptor fills in
 * _operations.
 */
package external.ralnobex32.build42.SMEncoderWebService;

import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * Document/literal client of the encoder SOAP port. Every method sends one request to the endpoint
 * address the stub was made with and returns what the server answers.
 */
public class SMEncoderWebServiceSoap_BindingStub extends org.apache.axis.client.Stub implements SMEncoderWebServiceSoap_PortType {
    private static final String NS = "urn:SMEncoderWebService";
    /**
     * Slots are fixed: 0 GetServerState, 1 EncodeIris, 2 EncodeDualIris, 3 GetVersionInfo, 4
     * Match1To1. The public methods pass these numbers, so reordering the initializer would send
     * the wrong operation.
     */
    static OperationDesc[] _operations = new OperationDesc[5];
    // Each type goes on the wire under its class name in the service namespace.
    static Class[] _beans = {GetServerState.class, GetServerStateResponse.class, EncodeIris.class, EncodeIrisResponse.class,
        EncodeDualIris.class, EncodeDualIrisResponse.class, _IrisData.class, IrisImageInfo.class, OneToOneMatchInfo.class};
    /**
     * Enum-like classes are mapped with Axis's enum factories rather than the bean ones, so they
     * go on the wire as their string values.
     */
    static Class[] _enums = {EncoderSuccessCode.class, EncoderState.class, EncodePurpose.class, EyeType.class,
        IrisCodeFormat.class, IrisDataFormat.class, IrisImageQualityStatus.class};

    static {
        _operations[0] = documentOperation("GetServerState", GetServerState.class, GetServerStateResponse.class);
        _operations[1] = documentOperation("EncodeIris", EncodeIris.class, EncodeIrisResponse.class);
        _operations[2] = documentOperation("EncodeDualIris", EncodeDualIris.class, EncodeDualIrisResponse.class);
        // The holder-form operations are wrapped: the IN parameters are children of the request
        // element and the OUT parameters children of the response element.
        _operations[3] = wrappedOperation("GetVersionInfo", new ParameterDesc[] {
            parameter("successCode", ParameterDesc.OUT, new QName(NS, "EncoderSuccessCode"), EncoderSuccessCode.class),
            parameter("version", ParameterDesc.OUT, XMLType.XSD_STRING, String.class),
            parameter("build", ParameterDesc.OUT, XMLType.XSD_STRING, String.class)});
        _operations[4] = wrappedOperation("Match1To1", new ParameterDesc[] {
            parameter("templateA", ParameterDesc.IN, XMLType.XSD_BASE64, byte[].class),
            parameter("templateB", ParameterDesc.IN, XMLType.XSD_BASE64, byte[].class),
            parameter("successCode", ParameterDesc.OUT, new QName(NS, "EncoderSuccessCode"), EncoderSuccessCode.class),
            parameter("info", ParameterDesc.OUT, new QName(NS, "OneToOneMatchInfo"), OneToOneMatchInfo.class)});
    }

    /**
     * Builds a document/literal descriptor with one IN part whose element name and type are both
     * the operation name, and a return element named after the operation plus Response. For
     * example, EncodeIris sends {urn:SMEncoderWebService}EncodeIris and expects
     * EncodeIrisResponse, converted to EncodeIrisResponse.class.
     */
    private static OperationDesc documentOperation(String name, Class requestClass, Class responseClass) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        oper.addParameter(new ParameterDesc(new QName(NS, name), ParameterDesc.IN, new QName(NS, name), requestClass, false, false));
        oper.setReturnType(new QName(NS, name + "Response"));
        oper.setReturnClass(responseClass);
        oper.setReturnQName(new QName(NS, name + "Response"));
        oper.setStyle(Style.DOCUMENT);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    /**
     * Parameters are added in array order, which is also the order the IN values must follow in
     * invoke's argument array. The return is void, and OUT values are read from the Call's output
     * parameters.
     */
    private static OperationDesc wrappedOperation(String name, ParameterDesc[] parameters) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        for (int i = 0; i < parameters.length; i++) {
            oper.addParameter(parameters[i]);
        }
        oper.setReturnType(XMLType.AXIS_VOID);
        oper.setStyle(Style.WRAPPED);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    /**
     * The two false flags keep the parameter in the SOAP body, not a header.
     */
    private static ParameterDesc parameter(String name, byte mode, QName xmlType, Class javaType) {
        return new ParameterDesc(new QName(NS, name), mode, xmlType, javaType, false, false);
    }

    public SMEncoderWebServiceSoap_BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service is replaced with a new Axis Service. The endpoint is only stored here,
        // and nothing is contacted until a method runs.
        super.service = (service == null) ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Builds a new Call for each request, so type mappings and the operation are set up again
     * every time rather than shared.
     */
    private Call createCall(int operation) throws java.rmi.RemoteException {
        try {
            Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // Timeout and port name are applied only when they were set on the stub; otherwise the
            // Call keeps its own defaults.
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            _call.setOperation(_operations[operation]);
            // A null encoding style leaves the messages literal, matching the Use.LITERAL
            // descriptors.
            _call.setEncodingStyle(null);
            for (int i = 0; i < _beans.length; i++) {
                // Each wire name comes from the simple class name; for example, IrisImageInfo maps
                // to {urn:SMEncoderWebService}IrisImageInfo, so renaming a class changes the name
                // it is sent and matched as.
                _call.registerTypeMapping(_beans[i], new QName(NS, _beans[i].getSimpleName()), BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
            }
            for (int i = 0; i < _enums.length; i++) {
                _call.registerTypeMapping(_enums[i], new QName(NS, _enums[i].getSimpleName()), EnumSerializerFactory.class, EnumDeserializerFactory.class, false);
            }
            // Turns off xsi:type attributes on sent elements.
            _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
            _call.setOperationName(new QName(NS, _operations[operation].getName()));
            return _call;
        }
        catch (Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    private Object invoke(int operation, Object request, Class responseClass) throws java.rmi.RemoteException {
        Object _resp = createCall(operation).invoke(new Object[] {request});
        // A RemoteException handed back as the result is rethrown rather than converted.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        // JavaUtils.convert adapts the returned object to the expected response class so the
        // callers' casts hold.
        return JavaUtils.convert(_resp, responseClass);
    }

    public GetServerStateResponse getServerState(GetServerState parameters) throws java.rmi.RemoteException {
        return (GetServerStateResponse) invoke(0, parameters, GetServerStateResponse.class);
    }

    public EncodeIrisResponse encodeIris(EncodeIris parameters) throws java.rmi.RemoteException {
        return (EncodeIrisResponse) invoke(1, parameters, EncodeIrisResponse.class);
    }

    public EncodeDualIrisResponse encodeDualIris(EncodeDualIris parameters) throws java.rmi.RemoteException {
        return (EncodeDualIrisResponse) invoke(2, parameters, EncodeDualIrisResponse.class);
    }

    public void getVersionInfo(external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, javax.xml.rpc.holders.StringHolder version, javax.xml.rpc.holders.StringHolder build) throws java.rmi.RemoteException {
        Call _call = createCall(3);
        _call.invoke(new Object[] {});
        // Outputs are keyed by their qualified names in the service namespace; a name missing from
        // the map leaves null in the version or build holder.
        Map _output = _call.getOutputParams();
        successCode.value = (EncoderSuccessCode) JavaUtils.convert(_output.get(new QName(NS, "successCode")), EncoderSuccessCode.class);
        version.value = (String) _output.get(new QName(NS, "version"));
        build.value = (String) _output.get(new QName(NS, "build"));
    }

    public void match1To1(byte[] templateA, byte[] templateB, external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, external.ralnobex32.build42.SMEncoderWebService.holders.OneToOneMatchInfoHolder info) throws java.rmi.RemoteException {
        Call _call = createCall(4);
        // The templates go in the order of the descriptor's IN parameters, A before B.
        _call.invoke(new Object[] {templateA, templateB});
        Map _output = _call.getOutputParams();
        successCode.value = (EncoderSuccessCode) JavaUtils.convert(_output.get(new QName(NS, "successCode")), EncoderSuccessCode.class);
        info.value = (OneToOneMatchInfo) JavaUtils.convert(_output.get(new QName(NS, "info")), OneToOneMatchInfo.class);
    }
}
