/*
 * Collects the inputs for an identify call: one or both eye images as bytes, their image format,
 * optional capture-device details and a match limit that defaults to 1. isValid needs at least one
 * eye image and a format. The device fields and the match limit are not checked, and an empty
 * array passes because only null is tested.
 */
package ralnobex;

public class IdentifyRequest {

	private byte[] leftEye;
	
	private byte[] rightEye;
	
	private RalnobexDataFormat imageType;
	
	private String captureDeviceId;
	
	private String  captureDeviceName;

	/**
	 * Defaults to 1; the setter and isValid accept any int, including zero or a negative value.
	 */
	private int maxNumberOfMatches = 1;
	
	/**
	 * Validate the object as an identify request. 
	 * @return : returns true when at least one eye image and the image type are set
	 */
	public boolean isValid() {
		// Example: a request with only rightEye set passes this check and goes on to the format
		// test.
		if(leftEye==null&&rightEye==null){return false;}
		if(imageType==null){return false;}
		return true;
	}
	
	public IdentifyRequest(){
		leftEye=null;
		rightEye=null;
		imageType=null;
	}
	
	public byte[] getLeftEye() {
		return leftEye;
	}
	public void setLeftEye(byte[] leftEye) {
		this.leftEye = leftEye;
	}
	public byte[] getRightEye() {
		return rightEye;
	}
	public void setRightEye(byte[] rightEye) {
		this.rightEye = rightEye;
	}
	public String getCaptureDeviceId() {
		return captureDeviceId;
	}
	public void setCaptureDeviceId(String captureDeviceId) {
		this.captureDeviceId = captureDeviceId;
	}
	public String getCaptureDeviceName() {
		return captureDeviceName;
	}
	public void setCaptureDeviceName(String captureDeviceName) {
		this.captureDeviceName = captureDeviceName;
	}
	public int getMaxNumberOfMatches() {
		return maxNumberOfMatches;
	}
	public void setMaxNumberOfMatches(int maxNumberOfMatches) {
		this.maxNumberOfMatches = maxNumberOfMatches;
	}

	public RalnobexDataFormat getImageType() {
		return imageType;
	}

	public void setImageType(RalnobexDataFormat imageType) {
		this.imageType = imageType;
	}
}
