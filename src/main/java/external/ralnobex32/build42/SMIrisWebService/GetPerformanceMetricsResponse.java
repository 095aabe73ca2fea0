/*
 * Reply bean for getPerformanceMetrics: a SuccessCode and an array of NodeInformation records.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class GetPerformanceMetricsResponse implements java.io.Serializable {
    private SuccessCode _return;
    /**
     * Stored and returned by reference, and null until set.
     */
    private NodeInformation[] nodeInfo;

    public GetPerformanceMetricsResponse() {
    }

    public SuccessCode get_return() {
        return _return;
    }

    public void set_return(SuccessCode _return) {
        this._return = _return;
    }

    public NodeInformation[] getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(NodeInformation[] nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
