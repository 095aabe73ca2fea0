package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.EncodeDualIrisResponse;

/**
 * A wrapper for dual iris encoder responses
 */
class EncodeDualIrisResponseDecorator {

	protected EncodeDualIrisResponse ralnobexResponse;
    protected String exceptionMessage;
    protected Exception exception;
    
    public EncodeDualIrisResponseDecorator(EncodeDualIrisResponse ralnobexResponse){
        this.ralnobexResponse=ralnobexResponse;
        exceptionMessage = null;
        exception=null;
    }
    /**
     * Failure constructor: the response stays null, so isSuccess always reports false.
     */
    public EncodeDualIrisResponseDecorator(String exceptionMessage, Exception e){
        ralnobexResponse = null;
        this.exceptionMessage=exceptionMessage;
        exception=e;
    }

    /**
     * Check the success status of the object
     * @return : returns true when a response is present and no error was recorded.
     */
    public boolean isSuccess(){
        // Unlike the single-iris wrapper, a recorded exception alone also counts as failure here.
        return null==exceptionMessage && null==exception && null!=ralnobexResponse;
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
