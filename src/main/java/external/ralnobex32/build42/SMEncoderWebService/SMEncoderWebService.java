/*
 * Service interface for the encoder's SOAP port: it exposes the configured address and builds
 * stubs bound to that address or to a caller-given URL.
 */
package external.ralnobex32.build42.SMEncoderWebService;

import java.net.URL;

public interface SMEncoderWebService extends javax.xml.rpc.Service {
    public String getSMEncoderWebServiceSoapAddress();

    public SMEncoderWebServiceSoap_PortType getSMEncoderWebServiceSoap() throws javax.xml.rpc.ServiceException;

    public SMEncoderWebServiceSoap_PortType getSMEncoderWebServiceSoap(URL portAddress) throws javax.xml.rpc.ServiceException;
}
