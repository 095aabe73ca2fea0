/*
 * Mutable result container for a matcher call, holding response text, an optional exception, a
 * success code and per-eye arrays of match results. All fields are protected, so subclasses can
 * write them without the setters.
 */
package ralnobex;

import external.ralnobex32.build42.SMIrisWebService.SuccessCode;

public class RALNOBEXResponse {
    /**
     * Starts as a placeholder message rather than null, so getResponse returns this text until
     * setResponse is called.
     */
    protected String response = "Response not obtained";


    /**
     * Null, not empty, until set, so callers must check before iterating.
     */
    protected IRISMatchResultDecorator[] leftEyeMatchStats = null;
    protected IRISMatchResultDecorator[] rightEyeMatchStats = null;

    protected Exception exception = null;
    protected SuccessCode responseCode;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }


    public IRISMatchResultDecorator[] getLeftEyeMatchStats() {
        return leftEyeMatchStats;
    }

    public void setLeftEyeMatchStats(IRISMatchResultDecorator[] leftEyeMatchStats) {
        this.leftEyeMatchStats = leftEyeMatchStats;
    }

    public IRISMatchResultDecorator[] getRightEyeMatchStats() {
        return rightEyeMatchStats;
    }

    public void setRightEyeMatchStats(IRISMatchResultDecorator[] rightEyeMatchStats) {
        this.rightEyeMatchStats = rightEyeMatchStats;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public SuccessCode getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(SuccessCode responseCode) {
        this.responseCode = responseCode;
    }
}
