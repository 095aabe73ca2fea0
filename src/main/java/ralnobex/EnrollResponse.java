/*
 * Extends the identify result with the enrolled GUID and the left and right eye templates; the
 * package-private constructor means only code in this package creates it.
 */
package ralnobex;

/**
 * This class returns data about the match results.
 */
public class EnrollResponse extends IdentifyResponse {
	private String guid;
	/**
	 * Template arrays are stored and returned by reference, not copied.
	 */
	private byte[] leftEyeTemplate;
	private byte[] rightEyeTemplate;
	
	/**
	 * @exclude
	 */
	EnrollResponse(){}
	
	public byte[] getLeftEyeTemplate() {
		return leftEyeTemplate;
	}
	public void setLeftEyeTemplate(byte[] enrolledLeftEyeTemplate) {
		this.leftEyeTemplate = enrolledLeftEyeTemplate;
	}
	public byte[] getRightEyeTemplate() {
		return rightEyeTemplate;
	}
	public void setRightEyeTemplate(byte[] enrolledRightEyeTemplate) {
		this.rightEyeTemplate = enrolledRightEyeTemplate;
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
}
