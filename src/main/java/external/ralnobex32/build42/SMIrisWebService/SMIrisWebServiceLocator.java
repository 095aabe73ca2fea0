package external.ralnobex32.build42.SMIrisWebService;

import java.net.URL;

/**
 * Client-side view of the matcher service: hands out stubs bound to the endpoint address set
 * through setSMIrisWebServiceSoapEndpointAddress.
 */
public class SMIrisWebServiceLocator extends org.apache.axis.client.Service {

    public SMIrisWebServiceLocator() {
    }

    private String SMIrisWebServiceSoap_address;

    public void setSMIrisWebServiceSoapEndpointAddress(String address) {
        SMIrisWebServiceSoap_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (serviceEndpointInterface.isAssignableFrom(SMIrisWebServiceSoap_BindingStub.class)) {
                return new SMIrisWebServiceSoap_BindingStub(new URL(SMIrisWebServiceSoap_address), this);
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + serviceEndpointInterface.getName());
    }
}
