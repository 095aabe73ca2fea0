/*
 * Plain mutable holder for one iris match: eye types, record number, a cross-reference id with its
 * own size field, Hamming distance, best angle, bit counts and match index. Setters store values
 * without checks, so XRefIDSize and the length of XRefID stay consistent only if the caller keeps
 * them so.
 */
package ralnobex;

/**
 * Encapsulates the match result
 */
class IRISMatchResult {
   private int version;
   private int eyeTypeRecog;
   private int eyeTypeEnrolled;
   private long recordNumber;
   private int XRefIDSize;
   /**
    * Held by reference; getXRefID returns this same array, so element changes made by a caller
    * show here.
    */
   private byte[] XRefID;
   private float hammingDistance;
   private float bestAngle;
   /**
    * bitsCompared and bitsMismatched are independent fields, and nothing here derives
    * hammingDistance from them.
    */
   private int bitsCompared;
   private int bitsMismatched;
   private long matchIndex;
   
  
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
public void setXRefIDSize(int refIDSize) {
	XRefIDSize = refIDSize;
}
public byte[] getXRefID() {
	return XRefID;
}
public void setXRefID(byte[] refID) {
	XRefID = refID;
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
    /**
     * Returns a fixed label and none of the field values, so every instance prints the same text.
     */
    public String toString(){
        return "IRISMatchResult@LocalClass";
    }

}
