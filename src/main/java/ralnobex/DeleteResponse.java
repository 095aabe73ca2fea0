/*
 * Adds a GUID to ResponseFlags, and its package-private constructor keeps creation inside this
 * package.
 */
package ralnobex;

/**
 * @exclude
 */
public class DeleteResponse extends ResponseFlags {
	private String guid;

	/**
	 * @exclude
	 */
	DeleteResponse(){}

	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
}
