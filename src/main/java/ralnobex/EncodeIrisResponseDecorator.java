package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.EncodeIrisResponse;

/**
 * A wrapper for iris encoder responses
 */
class EncodeIrisResponseDecorator {
	protected EncodeIrisResponse ralnobexResponse;
    protected String exceptionMessage;
    protected Exception exception;
    
    public EncodeIrisResponseDecorator(EncodeIrisResponse ralnobexResponse){
        this.ralnobexResponse=ralnobexResponse;
        exceptionMessage = null;
        exception=null;
    }
    /**
     * Failure constructor: the response stays null, so isSuccess always reports false.
     */
    public EncodeIrisResponseDecorator(String exceptionMessage, Exception e){
        ralnobexResponse = null;
        this.exceptionMessage=exceptionMessage;
        exception=e;
    }
    /**
     * Check the success status of the object
     * @return : returns true when a response is present and no error message was recorded.
     */
    public boolean isSuccess(){
        // The exception field is not checked here; only the message and the response decide
        // success.
        return null==exceptionMessage && null!=ralnobexResponse;
    }
    
    /**
     * Returs a string representation of the object
     */
    public String toString(){
    	if(!isSuccess()){
    		// The exception's own message is appended only when an exception was given.
    		return exceptionMessage + (null!=exception?" Message : " + exception.getMessage():"");
    	}
    	return Boolean.toString(isSuccess());
    }
}
