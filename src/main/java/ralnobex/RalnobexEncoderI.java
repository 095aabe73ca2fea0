package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse;

/**
 * Contract for one encoder endpoint. jobType is a plain int, and the RalnobexCodes JOB_ values are
 * the codes ProcessTypes maps.
 */
interface RalnobexEncoderI {
    public void refreshServerState();

    public GetServerStateResponse getEncoderStatus();

    public boolean isReady();

    public String getRalnobexEncoderUrl();

    public boolean isLive();

    public void setLive(boolean live);

    public RALNOBEXEncoderResponse encode(byte[] leftEyeImage, byte[] rightEyeImage, RalnobexDataFormat imageType, int jobType) throws Exception;

    public EncoderState getState();
}
