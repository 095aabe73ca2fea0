/*
 * Adds a GUID to an identify request, which is valid only when the parent checks pass and the GUID
 * is non-blank.
 */
package ralnobex;

public class EnrollRequest extends IdentifyRequest {
	private String guid;

	public boolean isValid() {
		boolean flag=super.isValid();
		if(true==flag&&(null==guid||"".equals(guid.trim()))){flag=false;}
		return flag;
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
}
