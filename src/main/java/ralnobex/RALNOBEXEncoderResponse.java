/*
 * Mutable result container for an encode call, filled through setters. Every field starts null, so
 * callers must null-check each part before using it.
 */
package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.EncoderSuccessCode;
import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;

/**
 * Result of an encode call, holding the encoder's success code, code format and per-eye output.
 * Unlike RALNOBEXResponse, response text starts as null.
 */
public class RALNOBEXEncoderResponse {
    private EncoderSuccessCode responseCode;
    private IrisCodeFormat irisCodeFormat;
    /**
     * Protected, unlike the other fields, so subclasses can set the exception and the response
     * text directly.
     */
    protected Exception exception;
    protected String response;
    /**
     * Each side holds its own image statistics, localized image and template; either side stays
     * null if it is never set.
     */
    private RALNOBEXEncoderImageInfo leftEyeImageInfo, rightEyeImageInfo;

    public EncoderSuccessCode getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(EncoderSuccessCode responseCode) {
        this.responseCode = responseCode;
    }

    public RALNOBEXEncoderImageInfo getLeftEyeImageInfo() {
        return leftEyeImageInfo;
    }

    public void setLeftEyeImageInfo(RALNOBEXEncoderImageInfo leftEyeImageInfo) {
        this.leftEyeImageInfo = leftEyeImageInfo;
    }

    public RALNOBEXEncoderImageInfo getRightEyeImageInfo() {
        return rightEyeImageInfo;
    }

    public void setRightEyeImageInfo(RALNOBEXEncoderImageInfo rightEyeImageInfo) {
        this.rightEyeImageInfo = rightEyeImageInfo;
    }

    public IrisCodeFormat getIrisCodeFormat() {
        return irisCodeFormat;
    }

    public void setIrisCodeFormat(IrisCodeFormat irisCodeFormat) {
        this.irisCodeFormat = irisCodeFormat;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
