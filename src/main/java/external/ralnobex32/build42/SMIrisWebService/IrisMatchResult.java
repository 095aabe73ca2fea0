/*
 * Bean for one match reported by recognizeSubject or enrollSubject. It holds eye types as ints, a
 * record number, the matched XRefID, a Hamming distance, a best angle, bit counts and a match
 * index. It has no logic, only get and set pairs.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class IrisMatchResult implements java.io.Serializable {
    private int version;
    /**
     * Eye types here are bare ints, not EyeType constants, so they never pass through
     * EyeType.fromValue and its check for unknown values.
     */
    private int eyeTypeRecog;
    private int eyeTypeEnrolled;
    private long recordNumber;
    /**
     * XRefIDSize and XRefID are set separately, and nothing here makes the size match the array's
     * length.
     */
    private int XRefIDSize;
    /**
     * Unlike the byte[] XRefID in the request beans, this is an array of Axis UnsignedByte
     * objects, each holding 0 to 255, so comparing it with a request ID needs a conversion per
     * element.
     */
    private org.apache.axis.types.UnsignedByte[] XRefID;
    private float hammingDistance;
    private float bestAngle;
    private int bitsCompared;
    private int bitsMismatched;
    private long matchIndex;

    public IrisMatchResult() {
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getEyeTypeRecog() {
        return eyeTypeRecog;
    }

    public void setEyeTypeRecog(int eyeTypeRecog) {
        this.eyeTypeRecog = eyeTypeRecog;
    }

    public int getEyeTypeEnrolled() {
        return eyeTypeEnrolled;
    }

    public void setEyeTypeEnrolled(int eyeTypeEnrolled) {
        this.eyeTypeEnrolled = eyeTypeEnrolled;
    }

    public long getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(long recordNumber) {
        this.recordNumber = recordNumber;
    }

    public int getXRefIDSize() {
        return XRefIDSize;
    }

    public void setXRefIDSize(int XRefIDSize) {
        this.XRefIDSize = XRefIDSize;
    }

    public org.apache.axis.types.UnsignedByte[] getXRefID() {
        return XRefID;
    }

    public void setXRefID(org.apache.axis.types.UnsignedByte[] XRefID) {
        this.XRefID = XRefID;
    }

    public float getHammingDistance() {
        return hammingDistance;
    }

    public void setHammingDistance(float hammingDistance) {
        this.hammingDistance = hammingDistance;
    }

    public float getBestAngle() {
        return bestAngle;
    }

    public void setBestAngle(float bestAngle) {
        this.bestAngle = bestAngle;
    }

    public int getBitsCompared() {
        return bitsCompared;
    }

    public void setBitsCompared(int bitsCompared) {
        this.bitsCompared = bitsCompared;
    }

    public int getBitsMismatched() {
        return bitsMismatched;
    }

    public void setBitsMismatched(int bitsMismatched) {
        this.bitsMismatched = bitsMismatched;
    }

    public long getMatchIndex() {
        return matchIndex;
    }

    public void setMatchIndex(long matchIndex) {
        this.matchIndex = matchIndex;
    }
}
