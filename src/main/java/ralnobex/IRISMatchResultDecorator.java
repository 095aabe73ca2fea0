/*
 * Wraps a matcher IrisMatchResult, forwarding each match metric to it, and at construction turns
 * the result's cross-reference unsigned bytes into a GUID string held beside it. The one-argument
 * constructor is the only path shown that fills xRefGUID. It stores the result, then calls
 * calculateXRefGUID, which copies the first XRefIDSize bytes into a plain byte array and hands
 * them to IDGenerator. toString reports that GUID with the main scores.
 */
package ralnobex;

import commons.util.IDGenerator;

import external.ralnobex32.build42.SMIrisWebService.IrisMatchResult;

import java.io.Serializable;

import org.apache.axis.types.UnsignedByte;

/**
 * Decorator class to extend IrisMatchResult and add the XREF_GUID
 */
class IRISMatchResultDecorator implements Serializable {

	/**
	 * Target of every forwarding method; null after the no-argument constructor.
	 */
	IrisMatchResult matchResult;
	
	/**
	 * Computed once by calculateXRefGUID; later calls to setXRefID or setXRefIDSize leave it
	 * unchanged.
	 */
	String xRefGUID=null;
	
	public IRISMatchResultDecorator(){
		super();
	}
	
	/**
	 * Order matters here: matchResult must be assigned before calculateXRefGUID runs, because that
	 * method returns early on a null result.
	 */
	public IRISMatchResultDecorator(IrisMatchResult matchResult){
		this();
		this.matchResult=matchResult;
		calculateXRefGUID();
	}
	

	/**
	 * Passes the argument straight to the wrapped result's equals; a decorator argument is not
	 * unwrapped first.
	 */
	public boolean equals(Object obj) {
		return matchResult.equals(obj);
	}

	public float getBestAngle() {
		return matchResult.getBestAngle();
	}


	public int getBitsCompared() {
		return matchResult.getBitsCompared();
	}

	public int getBitsMismatched() {
		return matchResult.getBitsMismatched();
	}

	public int getEyeTypeEnrolled() {
		return matchResult.getEyeTypeEnrolled();
	}

	public int getEyeTypeRecog() {
		return matchResult.getEyeTypeRecog();
	}

	public float getHammingDistance() {
		return matchResult.getHammingDistance();
	}

	public long getMatchIndex() {
		return matchResult.getMatchIndex();
	}

	public long getRecordNumber() {
		return matchResult.getRecordNumber();
	}

	public int getVersion() {
		return matchResult.getVersion();
	}

	public UnsignedByte[] getXRefID() {
		return matchResult.getXRefID();
	}

	public int getXRefIDSize() {
		return matchResult.getXRefIDSize();
	}

	public int hashCode() {
		return matchResult.hashCode();
	}

	public void setBestAngle(float bestAngle) {
		matchResult.setBestAngle( bestAngle);
	}


	public void setBitsCompared(int bitsCompared) {
		matchResult.setBitsCompared(bitsCompared);
	}


	public void setBitsMismatched(int bitsMismatched) {
		matchResult.setBitsMismatched(bitsMismatched);
	}


	public void setEyeTypeEnrolled(int eyeTypeEnrolled) {
		matchResult.setEyeTypeEnrolled(eyeTypeEnrolled);
	}


	public void setEyeTypeRecog(int eyeTypeRecog) {
		matchResult.setEyeTypeRecog( eyeTypeRecog);
	}


	public void setHammingDistance(float hammingDistance) {
		matchResult.setHammingDistance( hammingDistance);
	}


	public void setMatchIndex(long matchIndex) {
		matchResult.setMatchIndex( matchIndex);
	}


	public void setRecordNumber(long recordNumber) {
		matchResult.setRecordNumber( recordNumber);
	}


	public void setVersion(int version) {
		matchResult.setVersion( version);
	}


	/**
	 * Replaces only the raw id; xRefGUID keeps the value computed at construction.
	 */
	public void setXRefID(UnsignedByte[] XRefID) {
		matchResult.setXRefID( XRefID);
	}


	public void setXRefIDSize(int XRefIDSize) {
		matchResult.setXRefIDSize(XRefIDSize);
	}
	
	/**
	 * Reads every value through the getters, so it reflects later setter calls, except the GUID,
	 * which stays as computed at construction.
	 */
	public String toString(){
    	return "[" + "MatchGUID=" + getXRefGUID() + ", HD=" + getHammingDistance() + ", BestAngle=" + getBestAngle() 
    			+ ", BitsCompared=" + getBitsCompared() + ", BitsMisMatched=" + getBitsMismatched()
    			+ "MatchIndex=" + getMatchIndex() + ", EyeTypeEnrolled=" + getEyeTypeEnrolled() + ", EyeTypeRecog=" + getEyeTypeRecog() +
    			"]";
	}
	
	/**
	 * Does nothing when no result is wrapped, leaving xRefGUID unchanged.
	 */
	protected void calculateXRefGUID(){
		if(null==matchResult){return;}
		UnsignedByte xRefId[]=null;
		int xRefIdLength=0;
		String uuidStr=null;
		xRefId = matchResult.getXRefID();
		// The declared size, not the array length, sets how many bytes are copied.
		xRefIdLength=matchResult.getXRefIDSize();
		byte[] uuidBytes = new byte[xRefIdLength];
		// With no id array, uuidStr stays null, so xRefGUID becomes null even when a size was
		// reported.
		if(xRefId!=null){
			for (int i = 0; i < xRefIdLength; i++) {
				// byteValue narrows each unsigned value to a signed byte with the same bit
				// pattern; for example, 200 becomes -56.
				uuidBytes[i]=xRefId[i].byteValue();
			}
			uuidStr=IDGenerator.getUuidFromBytes(uuidBytes);
		}
		this.xRefGUID=uuidStr;
	}

	public String getXRefGUID(){
		return xRefGUID;
	}

}
