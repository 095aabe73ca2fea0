/*
 * Holds what is known about an encoder endpoint: its URL, whether it is live, and a server-state
 * response; only code in this package can construct it.
 */
package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse;

public class EncoderState {
	private boolean live;
	private String url;
	private GetServerStateResponse serverState;
	
	EncoderState(){}
	
	public boolean isLive() {
		return live;
	}
	public void setLive(boolean live) {
		this.live = live;
	}
	public GetServerStateResponse getServerState() {
		return serverState;
	}
	public void setServerState(GetServerStateResponse serverState) {
		this.serverState = serverState;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
