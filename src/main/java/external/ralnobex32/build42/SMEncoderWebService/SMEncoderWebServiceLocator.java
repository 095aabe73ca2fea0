/*
 * Client-side locator that hands out stubs for the single encoder SOAP port. It keeps the endpoint
 * address and the port name in mutable instance fields. The no-argument factory and getPort build
 * a new binding stub from the address current at call time, so a change made with
 * setEndpointAddress affects only stubs created afterwards. getPort resolves a stub by interface
 * or by port name, and getPorts and getServiceName describe the one port and service under
 * urn:SMEncoderWebService.
 */
package external.ralnobex32.build42.SMEncoderWebService;

import java.net.MalformedURLException;
import java.net.URL;

public class SMEncoderWebServiceLocator extends org.apache.axis.client.Service implements SMEncoderWebService {

    public SMEncoderWebServiceLocator() {
    }


    public SMEncoderWebServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public SMEncoderWebServiceLocator(String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for SMEncoderWebServiceSoap
    private String SMEncoderWebServiceSoap_address = "http://10.10.5.27:80/SMEncoderWebService/SMEncoderWebService.dll?Handler=Default";

    public String getSMEncoderWebServiceSoapAddress() {
        return SMEncoderWebServiceSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String SMEncoderWebServiceSoapWSDDServiceName = "SMEncoderWebServiceSoap";

    public String getSMEncoderWebServiceSoapWSDDServiceName() {
        return SMEncoderWebServiceSoapWSDDServiceName;
    }

    public void setSMEncoderWebServiceSoapWSDDServiceName(String name) {
        SMEncoderWebServiceSoapWSDDServiceName = name;
    }

    /**
     * The stored address is parsed on every call, so a malformed address surfaces here as a
     * ServiceException rather than when it was set.
     */
    public SMEncoderWebServiceSoap_PortType getSMEncoderWebServiceSoap() throws javax.xml.rpc.ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(SMEncoderWebServiceSoap_address);
        }
        catch (MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getSMEncoderWebServiceSoap(endpoint);
    }

    /**
     * Each call creates a fresh stub tied to this locator. If stub construction fails with an
     * AxisFault, the method returns null instead of throwing, so callers must check the result.
     */
    public SMEncoderWebServiceSoap_PortType getSMEncoderWebServiceSoap(URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            SMEncoderWebServiceSoap_BindingStub _stub = new SMEncoderWebServiceSoap_BindingStub(portAddress, this);
            _stub.setPortName(getSMEncoderWebServiceSoapWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * The string is stored without any check and is parsed only when a stub is next requested.
     */
    public void setSMEncoderWebServiceSoapEndpointAddress(String address) {
        SMEncoderWebServiceSoap_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // This matches the port interface itself or any subtype. A null argument makes
            // isAssignableFrom throw, and that exception is wrapped below.
            if (SMEncoderWebServiceSoap_PortType.class.isAssignableFrom(serviceEndpointInterface)) {
                SMEncoderWebServiceSoap_BindingStub _stub = new SMEncoderWebServiceSoap_BindingStub(new URL(SMEncoderWebServiceSoap_address), this);
                _stub.setPortName(getSMEncoderWebServiceSoapWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Wraps any failure, including a malformed stored address or an AxisFault from the
            // stub constructor.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName with this local name in any namespace takes
        // this branch.
        if ("SMEncoderWebServiceSoap".equals(inputPortName)) {
            return getSMEncoderWebServiceSoap();
        }
        else  {
            // Any other name still gets the stub matched by interface, which is then renamed to
            // the requested QName. The cast relies on getPort(Class) returning a binding stub, the
            // only kind it returns.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:SMEncoderWebService", "SMEncoderWebService");
    }

    /**
     * This set is built lazily on the first getPorts call and holds just the one port QName.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("urn:SMEncoderWebService", "SMEncoderWebServiceSoap"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {

// Exact, case-sensitive match on the port's local name; any other name throws.
if ("SMEncoderWebServiceSoap".equals(portName)) {
    setSMEncoderWebServiceSoapEndpointAddress(address);
        }
        else
        { // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        // Drops the namespace and delegates; a null QName fails with NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
