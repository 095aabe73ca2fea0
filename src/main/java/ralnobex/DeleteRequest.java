/*
 * Carries the GUID of a record to delete; isValid rejects it when that GUID is null or blank.
 */
package ralnobex;

public class DeleteRequest {
	private String guid;

	public boolean isValid() {
		boolean flag=true;
		// Example: a guid of "  " trims to the empty string, so flag turns false.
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
