package external.ralnobex32.build42.SMEncoderWebService;

/**
 * Remote interface of the encoder SOAP port. Every result comes back through the holder arguments
 * the call fills in, so callers must pass holder objects. Transport or SOAP faults arrive as
 * RemoteException.
 */
public interface SMEncoderWebServiceSoap_PortType extends java.rmi.Remote {
    public void getVersionInfo(external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, javax.xml.rpc.holders.StringHolder version, javax.xml.rpc.holders.StringHolder build) throws java.rmi.RemoteException;
    public void getServerState(external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, external.ralnobex32.build42.SMEncoderWebService.holders.EncoderStateHolder state, javax.xml.rpc.holders.StringHolder description, javax.xml.rpc.holders.IntHolder connectedClients, javax.xml.rpc.holders.IntHolder activeClients, javax.xml.rpc.holders.IntHolder activeSessions, javax.xml.rpc.holders.IntHolder overallLoad, javax.xml.rpc.holders.IntHolder minReqThreads, javax.xml.rpc.holders.IntHolder maxReqThreads, javax.xml.rpc.holders.IntHolder maxResThreads, javax.xml.rpc.holders.IntHolder maxCamChannels) throws java.rmi.RemoteException;
    /**
     * Encodes one iris sample. The result status goes into successCode, image details into info,
     * and the code and mask bytes into their own holders.
     */
    public void encodeIris(String sessionID, external.ralnobex32.build42.SMEncoderWebService._IrisData irisData, external.ralnobex32.build42.SMEncoderWebService.EncodePurpose purpose, external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat format, external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, external.ralnobex32.build42.SMEncoderWebService.holders.IrisImageInfoHolder info, javax.xml.rpc.holders.ByteArrayHolder irisCodeData, javax.xml.rpc.holders.ByteArrayHolder maskCodeData) throws java.rmi.RemoteException;
    /**
     * Left and right samples are encoded in one call. Each side's info, code and mask come back in
     * the holders named for that side.
     */
    public void encodeDualIris(String sessionID, external.ralnobex32.build42.SMEncoderWebService._IrisData leftData, external.ralnobex32.build42.SMEncoderWebService._IrisData rightData, external.ralnobex32.build42.SMEncoderWebService.EncodePurpose purpose, external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat format, external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, external.ralnobex32.build42.SMEncoderWebService.holders.IrisImageInfoHolder infoLeft, external.ralnobex32.build42.SMEncoderWebService.holders.IrisImageInfoHolder infoRight, javax.xml.rpc.holders.ByteArrayHolder irisCodeLeft, javax.xml.rpc.holders.ByteArrayHolder maskCodeLeft, javax.xml.rpc.holders.ByteArrayHolder irisCodeRight, javax.xml.rpc.holders.ByteArrayHolder maskCodeRight) throws java.rmi.RemoteException;
    /**
     * Compares two templates given as raw bytes. The status goes into successCode and the match
     * details into info.
     */
    public void match1To1(byte[] templateA, byte[] templateB, external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder successCode, external.ralnobex32.build42.SMEncoderWebService.holders.OneToOneMatchInfoHolder info) throws java.rmi.RemoteException;
}
