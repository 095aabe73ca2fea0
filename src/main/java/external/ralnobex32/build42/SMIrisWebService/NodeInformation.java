/*
 * Bean describing one server node: its IP address, name and version as strings plus a numeric node
 * number. It is the element type of GetPerformanceMetricsResponse's nodeInfo array.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class NodeInformation implements java.io.Serializable {
    /**
     * Kept as text; nothing here parses or checks the address.
     */
    private String nodeIP;
    private int nodeNumber;
    private String version;
    private String nodeName;

    public NodeInformation() {
    }

    public String getNodeIP() {
        return nodeIP;
    }

    public void setNodeIP(String nodeIP) {
        this.nodeIP = nodeIP;
    }

    public int getNodeNumber() {
        return nodeNumber;
    }

    public void setNodeNumber(int nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
}
