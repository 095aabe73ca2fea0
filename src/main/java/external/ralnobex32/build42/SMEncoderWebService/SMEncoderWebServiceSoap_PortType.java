package external.ralnobex32.build42.SMEncoderWebService;

/**
 * Remote interface of the encoder SOAP port. getServerState, encodeIris and encodeDualIris take a
 * request bean and return a response bean; getVersionInfo and match1To1 return their results
 * through the holder arguments the call fills in. Transport or SOAP faults arrive as
 * RemoteException.
 */
public interface SMEncoderWebServiceSoap_PortType extends java.rmi.Remote {
    public void getVersionInfo(external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, javax.xml.rpc.holders.StringHolder version, javax.xml.rpc.holders.StringHolder build) throws java.rmi.RemoteException;
    public external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse getServerState(external.ralnobex32.build42.SMEncoderWebService.GetServerState parameters) throws java.rmi.RemoteException;
    /**
     * Encodes one iris sample. The response carries the result status, the image details, the
     * template and the localized image.
     */
    public external.ralnobex32.build42.SMEncoderWebService.EncodeIrisResponse encodeIris(external.ralnobex32.build42.SMEncoderWebService.EncodeIris parameters) throws java.rmi.RemoteException;
    /**
     * Left and right samples are encoded in one call. Each side's details, template and localized
     * image come back in the response fields numbered for that side (1 left, 2 right).
     */
    public external.ralnobex32.build42.SMEncoderWebService.EncodeDualIrisResponse encodeDualIris(external.ralnobex32.build42.SMEncoderWebService.EncodeDualIris parameters) throws java.rmi.RemoteException;
    /**
     * Compares two templates given as raw bytes. The status goes into successCode and the match
     * details into info.
     */
    public void match1To1(byte[] templateA, byte[] templateB, external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, external.ralnobex32.build42.SMEncoderWebService.holders.OneToOneMatchInfoHolder info) throws java.rmi.RemoteException;
}
