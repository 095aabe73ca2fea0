package ralnobex;

import java.util.HashMap;
import java.util.Map;

/**
 * This class returns data about the match results.
 */
public class IdentifyResponse extends ResponseFlags {
	boolean matchFound=false;
	String[] leftEyeMatchGuids;
	String[] rightEyeMatchGuids;
	
	public boolean isMatchFound() {
		return matchFound;
	}
	public void setMatchFound(boolean matchFound) {
		this.matchFound = matchFound;
	}
	public String[] getLeftEyeMatchGuids() {
		return leftEyeMatchGuids;
	}
	public void setLeftEyeMatchGuids(String[] leftEyeMatchGuid) {
		this.leftEyeMatchGuids = leftEyeMatchGuid;
	}
	public String[] getRightEyeMatchGuids() {
		return rightEyeMatchGuids;
	}
	public void setRightEyeMatchGuids(String[] rightEyeMatchGuid) {
		this.rightEyeMatchGuids = rightEyeMatchGuid;
	}
	/**
	 * Maps each GUID to L, R or B, where B means both eyes matched. For example, left [a,b] and
	 * right [b,c] give a=L, b=B, c=R. Null arrays are skipped.
	 */
	public Map getConsolidatedMatchGuids() {
		HashMap guidMap=new HashMap();
		for(int i=0;null!=leftEyeMatchGuids&&i<leftEyeMatchGuids.length;i++){
			guidMap.put(leftEyeMatchGuids[i], "L");
		}
		for(int i=0;null!=rightEyeMatchGuids&&i<rightEyeMatchGuids.length;i++){
			// The right-eye pass runs second, so a GUID already placed by the left pass is
			// upgraded to B; one the right list repeats stays R.
			if(guidMap.containsKey(rightEyeMatchGuids[i]) && !"R".equals(guidMap.get(rightEyeMatchGuids[i]))){
				guidMap.put(rightEyeMatchGuids[i], "B");
			}else{
				guidMap.put(rightEyeMatchGuids[i], "R");
			}
		}
		return guidMap;
	}
}
