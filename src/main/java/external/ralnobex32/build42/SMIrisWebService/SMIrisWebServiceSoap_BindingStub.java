/*
 * Axis client stub for six matcher operations, all document/literal. _operations holds one
 * descriptor per operation, built by documentOperation, and each public method passes its fixed
 * index and request bean to invoke. invoke has createCall build a fresh Call bound to the stored
 * endpoint, with every bean and enum class mapped to an XML name. It then sends the request,
 * rethrows a returned RemoteException and converts the reply to the expected response class.
 */
package external.ralnobex32.build42.SMIrisWebService;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * Document/literal client of the matcher SOAP port. Every method sends one request to the endpoint
 * address the stub was made with and returns what the server answers.
 */
public class SMIrisWebServiceSoap_BindingStub extends org.apache.axis.client.Stub implements java.rmi.Remote {
    private static final String NS = "urn:SMIrisWebService";
    /**
     * Array positions are the operation numbers used by the public methods, from 0 for
     * GetServerState to 5 for DeleteSubject. Reordering entries without changing those numbers
     * would send requests under the wrong operation.
     */
    static OperationDesc[] _operations = {
        documentOperation("GetServerState", GetServerState.class, GetServerStateResponse.class),
        documentOperation("GetPerformanceMetrics", GetPerformanceMetrics.class, GetPerformanceMetricsResponse.class),
        documentOperation("IsXRefIDUnique", IsXRefIDUnique.class, IsXRefIDUniqueResponse.class),
        documentOperation("RecognizeSubject", RecognizeSubject.class, RecognizeSubjectResponse.class),
        documentOperation("EnrollSubject", EnrollSubject.class, EnrollSubjectResponse.class),
        documentOperation("DeleteSubject", DeleteSubject.class, DeleteSubjectResponse.class)};
    // Each type goes on the wire under its class name in the service namespace.
    static Class[] _beans = {GetServerState.class, GetServerStateResponse.class, GetPerformanceMetrics.class,
        GetPerformanceMetricsResponse.class, IsXRefIDUnique.class, IsXRefIDUniqueResponse.class, RecognizeSubject.class,
        RecognizeSubjectResponse.class, EnrollSubject.class, EnrollSubjectResponse.class, DeleteSubject.class,
        DeleteSubjectResponse.class, _IrisData.class, IrisMatchResult.class, NodeInformation.class};
    /**
     * Enum classes get enum factories instead of bean ones, so each one travels as a single string
     * value rather than as an element with child fields.
     */
    static Class[] _enums = {SuccessCode.class, ServerState.class, EnrollMode.class, RecognizeMode.class,
        RecognizeScope.class, EyeType.class, IrisDataFormat.class};

    private static OperationDesc documentOperation(String name, Class requestClass, Class responseClass) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        // The request is one IN part whose element and type QNames are both the operation name in
        // the service namespace, for example {urn:SMIrisWebService}RecognizeSubject.
        oper.addParameter(new ParameterDesc(new QName(NS, name), ParameterDesc.IN, new QName(NS, name), requestClass, false, false));
        // The reply is expected under the operation name plus "Response", for example
        // RecognizeSubjectResponse.
        oper.setReturnType(new QName(NS, name + "Response"));
        oper.setReturnClass(responseClass);
        oper.setReturnQName(new QName(NS, name + "Response"));
        oper.setStyle(Style.DOCUMENT);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    public SMIrisWebServiceSoap_BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service is replaced with a default Axis Service, so the stub can be built without
        // a locator.
        super.service = (service == null) ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    private Call createCall(int operation) throws java.rmi.RemoteException {
        try {
            Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // Timeout and port name are copied only when they are set on the stub; otherwise the
            // Call keeps its defaults.
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            _call.setOperation(_operations[operation]);
            // No SOAP encoding style is set, matching the literal use declared for every
            // operation.
            _call.setEncodingStyle(null);
            // Mappings are registered on each new Call, so nested types such as _IrisData and
            // IrisMatchResult can be read and written as well. Each QName is the class's simple
            // name in the service namespace, for example {urn:SMIrisWebService}IrisMatchResult.
            for (int i = 0; i < _beans.length; i++) {
                _call.registerTypeMapping(_beans[i], new QName(NS, _beans[i].getSimpleName()), BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
            }
            for (int i = 0; i < _enums.length; i++) {
                _call.registerTypeMapping(_enums[i], new QName(NS, _enums[i].getSimpleName()), EnumSerializerFactory.class, EnumDeserializerFactory.class, false);
            }
            // Stops xsi:type attributes from being written on outgoing elements.
            _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
            _call.setOperationName(new QName(NS, _operations[operation].getName()));
            return _call;
        }
        catch (Throwable _t) {
            // Any failure while building the Call, checked or not, reaches the caller as an
            // AxisFault, which is a RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    private Object invoke(int operation, Object request, Class responseClass) throws java.rmi.RemoteException {
        Object _resp = createCall(operation).invoke(new Object[] {request});
        // A RemoteException that comes back as the result is thrown rather than converted.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        // Returns the object as is when it already has the response class; otherwise Axis tries to
        // adapt it before the caller's cast.
        return JavaUtils.convert(_resp, responseClass);
    }

    public GetServerStateResponse getServerState(GetServerState parameters) throws java.rmi.RemoteException {
        // Index 0 must stay paired with GetServerState in _operations, and the other methods
        // follow the same fixed mapping up to deleteSubject at 5.
        return (GetServerStateResponse) invoke(0, parameters, GetServerStateResponse.class);
    }

    public GetPerformanceMetricsResponse getPerformanceMetrics(GetPerformanceMetrics parameters) throws java.rmi.RemoteException {
        return (GetPerformanceMetricsResponse) invoke(1, parameters, GetPerformanceMetricsResponse.class);
    }

    public IsXRefIDUniqueResponse isXRefIDUnique(IsXRefIDUnique parameters) throws java.rmi.RemoteException {
        return (IsXRefIDUniqueResponse) invoke(2, parameters, IsXRefIDUniqueResponse.class);
    }

    public RecognizeSubjectResponse recognizeSubject(RecognizeSubject parameters) throws java.rmi.RemoteException {
        return (RecognizeSubjectResponse) invoke(3, parameters, RecognizeSubjectResponse.class);
    }

    public EnrollSubjectResponse enrollSubject(EnrollSubject parameters) throws java.rmi.RemoteException {
        return (EnrollSubjectResponse) invoke(4, parameters, EnrollSubjectResponse.class);
    }

    public DeleteSubjectResponse deleteSubject(DeleteSubject parameters) throws java.rmi.RemoteException {
        return (DeleteSubjectResponse) invoke(5, parameters, DeleteSubjectResponse.class);
    }
}
