package ralnobex;

/**
 * Outcome shared by the engine's responses: whether the operation succeeded, the message that
 * goes with it, and the exception caught on the way, if any.
 */
public class ResponseFlags {
	boolean operationSuccess=false;
	String message;
	Exception exception;

	public boolean isOperationSuccess() {
		return operationSuccess;
	}
	public void setOperationSuccess(boolean operationSuccess) {
		this.operationSuccess = operationSuccess;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public Exception getException() {
		return exception;
	}
	public void setException(Exception exception) {
		this.exception = exception;
	}
}
