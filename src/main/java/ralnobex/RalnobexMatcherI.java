/*
 * Declares one matcher endpoint's operations: readiness probing and live flag, status and metrics
 * retrieval, and identify, enroll and cache calls that send both eye templates in a given data
 * format.
 */
package ralnobex;

import external.ralnobex32.build42.SMIrisWebService.GetPerformanceMetricsResponse;
import external.ralnobex32.build42.SMIrisWebService.GetServerStateResponse;
import external.ralnobex32.build42.SMIrisWebService.IrisDataFormat;

/**
 * Operations of a single matcher endpoint. The inner RalnobexMatcher in RalnobexEngineImpl1 has matching
 * methods but does not declare this interface.
 */
public interface RalnobexMatcherI {
		
		void refreshServerState();

		GetServerStateResponse getMatcherStatus();

		GetPerformanceMetricsResponse getPerformanceMetrics();

		boolean isReady();

		public String getRalnobexMatcherUrl();

		public boolean isLive();

		public void setLive(boolean live);

		public MatcherState getState();

		RALNOBEXResponse identify(byte[] leftEyeTemplateBytes, byte[] rightEyeTemplateBytes, IrisDataFormat irisDataFormat, int maxNumberOfMatches)
				throws Exception;

		RALNOBEXResponse enroll(byte[] leftEyeTemplateBytes, byte[] rightEyeTemplateBytes, IrisDataFormat irisDataFormat, String guid) throws Exception;

		/**
		 * In RalnobexEngineImpl1's matcher, cache makes the same enrollment call as enroll but
		 * with ENROLL_MODE_ALWAYS, so an existing subject does not make it fail.
		 */
		RALNOBEXResponse cache(byte[] leftEyeTemplateBytes, byte[] rightEyeTemplateBytes, IrisDataFormat irisDataFormat, String guid) throws Exception;
	}
