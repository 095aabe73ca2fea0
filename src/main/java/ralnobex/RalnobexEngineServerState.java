/*
 * Holds the state objects gathered by RalnobexEngineImpl1.getServerState, one per encoder and
 * matcher in URL order, with null arrays when there are none.
 */
package ralnobex;

public class RalnobexEngineServerState {
	
	private EncoderState[] encoderState;
	private MatcherState[] matcherState;
	
	RalnobexEngineServerState(){}

	public EncoderState[] getEncoderState() {
		return encoderState;
	}

	public void setEncoderState(EncoderState[] encoderState) {
		this.encoderState = encoderState;
	}

	public MatcherState[] getMatcherState() {
		return matcherState;
	}

	public void setMatcherState(MatcherState[] matcherState) {
		this.matcherState = matcherState;
	}

}
