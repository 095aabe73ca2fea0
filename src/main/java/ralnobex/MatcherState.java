/*
 * Mutable holder for one matcher endpoint: its URL, a live flag, and the last server state and
 * performance metrics responses. Fields start as false or null and change only through the
 * setters. Nothing in the class links the live flag to the stored responses.
 */
package ralnobex;

import external.ralnobex32.build42.SMIrisWebService.GetPerformanceMetricsResponse;
import external.ralnobex32.build42.SMIrisWebService.GetServerStateResponse;

public class MatcherState {
    private boolean live;
    private String url;
    private GetServerStateResponse serverState;
    private GetPerformanceMetricsResponse performanceMetrics;

    /**
     * Package-private, so only classes in ralnobex can create instances.
     */
    MatcherState() {

    }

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

    public GetPerformanceMetricsResponse getPerformanceMetrics() {
        return performanceMetrics;
    }

    public void setPerformanceMetrics(GetPerformanceMetricsResponse performanceMetrics) {
        this.performanceMetrics = performanceMetrics;
    }
}
