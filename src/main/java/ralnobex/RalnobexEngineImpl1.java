/*
 * Fronts a pool of iris encoder and matcher web-service endpoints. At construction it builds one
 * wrapper per URL and probes each one for readiness. identify, enroll and delete then send each
 * request through the encoder at the current index and then the matcher at the current index.
 * Image input is encoded into templates first, while long-code or short-code template input skips
 * the encoder by using a made-up success response that carries the request's format. The index
 * fields are shared by all calls; when the wrapper at an index is flagged not live, the index
 * moves one slot (modulo the array length) before the wrapper is used.
 */
package ralnobex;

import commons.util.IDGenerator;

import external.ralnobex32.build42.SMEncoderWebService.EncoderSuccessCode;
import external.ralnobex32.build42.SMEncoderWebService.EyeType;
import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;
import external.ralnobex32.build42.SMEncoderWebService.SMEncoderWebServiceSoap_BindingStub;
import external.ralnobex32.build42.SMIrisWebService.EnrollMode;
import external.ralnobex32.build42.SMIrisWebService.GetPerformanceMetricsResponse;
import external.ralnobex32.build42.SMIrisWebService.GetServerStateResponse;
import external.ralnobex32.build42.SMIrisWebService.IrisDataFormat;
import external.ralnobex32.build42.SMIrisWebService.SMIrisWebServiceSoap_BindingStub;
import external.ralnobex32.build42.SMIrisWebService.ServerState;
import external.ralnobex32.build42.SMIrisWebService.SuccessCode;

public class RalnobexEngineImpl1 implements RalnobexEngine {
	
	/**
	 * Used when no retry string is given, and for each comma-separated entry that does not parse
	 * as an int.
	 */
	private static final String DEFAULT_RETRY_SLEEP = "60";

	private String[] encoderRalnobexUrls; // plural
	private String[] matcherRalnobexUrls; // plural
	/**
	 * Each index points into both the wrapper array and the URL array, which line up because
	 * initialize builds wrapper i from URL i.
	 */
	private Integer currentEncoderIndex = 0; // tracks current live encoder
												// engine
	private Integer currentMatcherIndex = 0; // tracks current live matcher
												// engine
	private Integer deadEncodersCount = 0; // tracks count of dead encoder engine
	private Integer deadMatchersCount = 0; // tracks count of dead matcher engine
	private RalnobexEncoder[] encoders;
	private RalnobexMatcher[] matchers;
	private String retryRecycleSleep = DEFAULT_RETRY_SLEEP;
	/**
	 * Parsed form of retryRecycleSleep, one int per comma-separated entry, filled by the
	 * three-argument constructor.
	 */
	private int[] retryRestTime = null;
	

	/**
	 * Passing null makes the other constructor fall back to the default rest time, giving a single
	 * entry of 60.
	 */
	public RalnobexEngineImpl1(String[] encoderRalnobexUrls, String[] matcherRalnobexUrls) {
		this(encoderRalnobexUrls, matcherRalnobexUrls, null);
	}
	
	public RalnobexEngineImpl1(String[] encoderRalnobexUrls, String[] matcherRalnobexUrls, String retryRecycleSleep) {
		this.encoderRalnobexUrls = encoderRalnobexUrls;
		this.matcherRalnobexUrls = matcherRalnobexUrls;
		// initialize runs before the retry string is parsed, and the constructor blocks for one
		// status call per URL while it builds the wrappers.
		initialize();
		
		// A null or blank string becomes "60", so retryRestTime ends up as [60].
		if (null == retryRecycleSleep || "".equals(retryRecycleSleep.trim())) {
			retryRecycleSleep = DEFAULT_RETRY_SLEEP;
		}
		this.retryRecycleSleep = retryRecycleSleep;
		// comma separated list of rest times; unparsable entries fall back to the default
		String[] restTimeSlots = retryRecycleSleep.split(",");
		retryRestTime = new int[restTimeSlots.length];
		// For example "30, x,90" yields [30, 60, 90]: trim removes the space, and parseInt fails
		// on "x", so that slot gets the default.
		for (int i = 0; i <restTimeSlots.length; i++) {
			try {
				retryRestTime[i] = Integer.parseInt(restTimeSlots[i].trim());
			} catch (Exception e) {
				System.out.println(e.getMessage() + " " + restTimeSlots[i]);
				retryRestTime[i] = Integer.parseInt(DEFAULT_RETRY_SLEEP);
			}
		}

	}

	/**
	 * create an encoder engine and a matcher engine instance for each url
	 * supplied and tag them as live or dead by checking to see if they are accessible
	 */
	private void initialize() {
		// The array is allocated on the first pass, so a null or empty URL list leaves encoders
		// (or matchers below) null.
		for (int i = 0; null != encoderRalnobexUrls && i < encoderRalnobexUrls.length; i++) {
			if (i == 0) {
				encoders = new RalnobexEncoder[encoderRalnobexUrls.length];
			}
			// Each RalnobexEncoder probes its endpoint as soon as it is constructed.
			encoders[i] = new RalnobexEncoder(encoderRalnobexUrls[i]);
			System.out.println(encoders[i].isLive() + " " + encoders[i].getRalnobexEncoderUrl());
			// The dead count reflects only this construction-time probe; the live flags change
			// later only through refreshServerState.
			if (!encoders[i].isLive()) {
				deadEncodersCount++;
			}
		}
		for (int i = 0; null != matcherRalnobexUrls && i < matcherRalnobexUrls.length; i++) {
			if (i == 0) {
				matchers = new RalnobexMatcher[matcherRalnobexUrls.length];
			}
			matchers[i] = new RalnobexMatcher(matcherRalnobexUrls[i]);
			System.out.println(matchers[i].isLive() + " " + matchers[i].getRalnobexMatcherUrl());
			if (!matchers[i].isLive()) {
				deadMatchersCount++;
			}
		}

	}

	/**
	 * With refresh false, no endpoint is contacted and the state objects from the last probe are
	 * returned. With true, each endpoint is probed again first, which also resets the wrapper's
	 * live flag that request routing reads. Each array is null when there are no wrappers of that
	 * kind.
	 */
	public RalnobexEngineServerState getServerState(boolean refresh) {
		RalnobexEngineServerState state = new RalnobexEngineServerState();
		EncoderState[] encoderState = null;
		MatcherState[] matcherState = null;
		for (int i = 0; null != encoders && i < encoders.length; i++) {
			if (i == 0) {
				encoderState = new EncoderState[encoders.length];
			}
			if (refresh) {
				encoders[i].refreshServerState();
			}
			// getState returns the wrapper's own EncoderState, which later probes change in place,
			// so callers see those updates.
			encoderState[i] = encoders[i].getState();
		}
		for (int i = 0; null != matchers && i < matchers.length; i++) {
			if (i == 0) {
				matcherState = new MatcherState[matchers.length];
			}
			if (refresh) {
				matchers[i].refreshServerState();
			}
			matcherState[i] = matchers[i].getState();
		}
		state.setEncoderState(encoderState);
		state.setMatcherState(matcherState);
		return state;
	}
	
	/**
	 * Returns the URL at the current index without checking the endpoint; the index only moves
	 * when a request finds the wrapper not live.
	 */
	public String getIdleEncoderUrl() {
		return encoderRalnobexUrls[currentEncoderIndex];
	}

	public String getIdleMatcherUrl() {
		return matcherRalnobexUrls[currentMatcherIndex];
	}
	
	/**
	 * Identify the iris images/templates of an unknown enrollee
	 * 
	 * @param request
	 *            - image type, left eye/right eye data and maximum number of
	 *            matches
	 * @return response object
	 */
	public IdentifyResponse identify(IdentifyRequest request) throws Exception {
		System.out.println("valid request = " + request.isValid());
		IdentifyResponse response = new IdentifyResponse();
		// An invalid request returns a failure message before any endpoint is contacted.
		if (!request.isValid()) {
			response.setOperationSuccess(false);
			response.setMessage("Invalid/ Insufficient Request Parameters");
			return response;
		}
		RALNOBEXEncoderResponse eResponse = null;
		// Only image data goes to the encoder; the two template formats go straight to the matcher
		// step.
		if (!RalnobexDataFormat.TEMPLATE_LONGCODE.equals(request.getImageType()) &&
			!RalnobexDataFormat.TEMPLATE_SHORTCODE.equals(request.getImageType())) {
			System.out.println(encoders[currentEncoderIndex].isLive() + " " + encoders[currentEncoderIndex].getRalnobexEncoderUrl());
			// The live flag comes from the last probe, not from a fresh call. If it is false, the
			// index moves one slot (with 3 encoders, index 2 becomes 0), and the next encoder is
			// used without being checked.
			if (!encoders[currentEncoderIndex].isLive()) {
				System.out.println("NOT LIVE " + encoders[currentEncoderIndex].getRalnobexEncoderUrl());
				deadEncodersCount++;
				currentEncoderIndex = (currentEncoderIndex + 1) % encoders.length;
			}
			// JOB_RECOG here, JOB_ENROLL in enroll. Both are mapped by ProcessTypes.getValue.
			eResponse = encoders[currentEncoderIndex].encode(request
					.getLeftEye(), request.getRightEye(), request.getImageType(),
					RalnobexCodes.JOB_RECOG);
			System.out.println("RALNOBEXEncoderResponse " + eResponse.getResponseCode());
		}
		else {
			// The made-up success response lets template input share the matcher path. Its code
			// format comes from the request's internal value and is later mapped to a matcher data
			// format.
			eResponse = new RALNOBEXEncoderResponse();
			eResponse.setResponseCode(EncoderSuccessCode.ENCODER_SUCCESS);
			eResponse.setIrisCodeFormat(IrisCodeFormat.fromString(request.getImageType().getInternalValue()));
		}
		
		if (EncoderSuccessCode.ENCODER_SUCCESS.equals(eResponse.getResponseCode())) {
			// Without encoder output (template input) the request's own eye data is the template;
			// an eye missing from both is passed to the matcher as a null template.
			byte leftEyeTemplateBytes[] = (null != eResponse.getLeftEyeImageInfo()) ?
					eResponse.getLeftEyeImageInfo().getIrisTemplate() : request.getLeftEye();
			byte rightEyeTemplateBytes[] = (null != eResponse.getRightEyeImageInfo()) ?
					eResponse.getRightEyeImageInfo().getIrisTemplate() : request.getRightEye();
			// Same one-step rotation as for encoders, applied to the shared matcher index.
			if (!matchers[currentMatcherIndex].isLive()) {
				System.out.println("NOT LIVE " + matchers[currentMatcherIndex].getRalnobexMatcherUrl());
				currentMatcherIndex = (currentMatcherIndex + 1) % matchers.length;
			}
			RALNOBEXResponse ralnobexResponse = matchers[currentMatcherIndex].identify(leftEyeTemplateBytes,
					rightEyeTemplateBytes, IrisEncodeMatchFormatMap
							.getMatchFormat(eResponse.getIrisCodeFormat()),
					request.getMaxNumberOfMatches());
			// The matcher result replaces the response built above, so only the fields set by
			// toIdentifyResponse reach the caller.
			response = toIdentifyResponse(ralnobexResponse);
		}
		else {
			// On encoder failure the message is the response code's value when there is one,
			// otherwise the exception's message. If both are null, the message stays unset.
			response.setOperationSuccess(false);
			if (null != eResponse.getResponseCode()) {
				response.setMessage(eResponse.getResponseCode().getValue());
			}
			else if (null != eResponse.getException()) {
				eResponse.getException().printStackTrace();
				response.setMessage(eResponse.getException().getMessage());
			}
		}
		return response;
	}
	
	/**
	 * Maps the matcher's response string to flags. SUCCESS means success with a match, and the
	 * matched GUIDs are collected. SUBJECT_NOT_RECOGNIZED means success without a match.
	 * POOR_IMAGE_QUALITY, any other string, or null means failure. The raw string is always kept
	 * as the message.
	 */
	private IdentifyResponse toIdentifyResponse(RALNOBEXResponse ralnobexResponse) {
		IdentifyResponse identifyResponse = new IdentifyResponse();
		identifyResponse.setMessage(ralnobexResponse.getResponse());
		identifyResponse.setException(ralnobexResponse.getException());
		if ("SUCCESS".equals(ralnobexResponse.getResponse())) {
			identifyResponse.setOperationSuccess(true);
			identifyResponse.setMatchFound(true);
			collectMatches(ralnobexResponse, identifyResponse);
		}
		else if ("POOR_IMAGE_QUALITY".equals(ralnobexResponse.getResponse())) {
			identifyResponse.setOperationSuccess(false);
		}
		else if ("SUBJECT_NOT_RECOGNIZED".equals(ralnobexResponse.getResponse())) {
			identifyResponse.setOperationSuccess(true);
			identifyResponse.setMatchFound(false);
		}
		else {
			identifyResponse.setOperationSuccess(false);
		}
		return identifyResponse;
	}
	
	/**
	 * Copies each result's XRefGUID into an array per eye, in the matcher's order. An eye with
	 * null results leaves its GUID field unset. toEnrollResponse also passes an EnrollResponse
	 * here.
	 */
	private void collectMatches(RALNOBEXResponse ralnobexResponse, IdentifyResponse identifyResponse) {
		IRISMatchResultDecorator[] leftEyeMatchResults = ralnobexResponse.getLeftEyeMatchStats();
		IRISMatchResultDecorator[] rightEyeMatchResults = ralnobexResponse.getRightEyeMatchStats();
		if (null != leftEyeMatchResults) {
			String[] leftEyeMatchGuids = new String[leftEyeMatchResults.length];
			for (int i = 0; null != leftEyeMatchResults && i < leftEyeMatchResults.length; i++) {
				leftEyeMatchGuids[i] = leftEyeMatchResults[i].getXRefGUID();
			}
			identifyResponse.setLeftEyeMatchGuids(leftEyeMatchGuids);
		}
		if (null != rightEyeMatchResults) {
			String[] rightEyeMatchGuids = new String[rightEyeMatchResults.length];
			for (int i = 0; null != rightEyeMatchResults && i < rightEyeMatchResults.length; i++) {
				rightEyeMatchGuids[i] = rightEyeMatchResults[i].getXRefGUID();
			}
			identifyResponse.setRightEyeMatchGuids(rightEyeMatchGuids);
		}
	}

	/**
	 * Enroll the supplied image/template data for the supplied subject
	 * 
	 * @param request
	 *            - person identifier, image type and left eye/right eye data
	 * @return response object
	 */

	public EnrollResponse enroll(EnrollRequest request) throws Exception {
		EnrollResponse response = new EnrollResponse();
		RALNOBEXEncoderResponse eResponse = null;
		// Same encoder routing as identify, but the encode purpose is JOB_ENROLL.
		if (!RalnobexDataFormat.TEMPLATE_LONGCODE.equals(request.getImageType()) &&
			!RalnobexDataFormat.TEMPLATE_SHORTCODE.equals(request.getImageType())) {
			System.out.println(encoders[currentEncoderIndex].isLive() + " " + encoders[currentEncoderIndex].getRalnobexEncoderUrl());
			if (!encoders[currentEncoderIndex].isLive()) {
				System.out.println("NOT LIVE " + encoders[currentEncoderIndex].getRalnobexEncoderUrl());
				currentEncoderIndex = (currentEncoderIndex + 1) % encoders.length;
			}
			eResponse = encoders[currentEncoderIndex].encode(request
					.getLeftEye(), request.getRightEye(), request.getImageType(),
					RalnobexCodes.JOB_ENROLL);
			System.out.println("RALNOBEXEncoderResponse " + eResponse.getResponseCode());
		}
		else {
			eResponse = new RALNOBEXEncoderResponse();
			eResponse.setResponseCode(EncoderSuccessCode.ENCODER_SUCCESS);
			eResponse.setIrisCodeFormat(IrisCodeFormat.fromString(request.getImageType().getInternalValue()));
		}
		
		byte leftEyeTemplateBytes[] = null;
		byte rightEyeTemplateBytes[] = null;
		if (EncoderSuccessCode.ENCODER_SUCCESS.equals(eResponse.getResponseCode())) {
			leftEyeTemplateBytes = (null != eResponse.getLeftEyeImageInfo()) ?
					eResponse.getLeftEyeImageInfo().getIrisTemplate() : request.getLeftEye();
			rightEyeTemplateBytes = (null != eResponse.getRightEyeImageInfo()) ?
					eResponse.getRightEyeImageInfo().getIrisTemplate() : request.getRightEye();
			// Same one-step rotation of the shared matcher index as in identify and delete.
			if (!matchers[currentMatcherIndex].isLive()) {
				System.out.println("NOT LIVE " + matchers[currentMatcherIndex].getRalnobexMatcherUrl());
				currentMatcherIndex = (currentMatcherIndex + 1) % matchers.length;
			}
			RALNOBEXResponse ralnobexResponse = matchers[currentMatcherIndex].enroll(leftEyeTemplateBytes,
					rightEyeTemplateBytes, IrisEncodeMatchFormatMap
							.getMatchFormat(eResponse.getIrisCodeFormat()),
					request.getGuid());
			response = toEnrollResponse(ralnobexResponse);
			// The response carries the guid and the templates actually sent to the matcher, which
			// may be encoder output rather than the caller's input.
			response.setGuid(request.getGuid());
			response.setLeftEyeTemplate(leftEyeTemplateBytes);
			response.setRightEyeTemplate(rightEyeTemplateBytes);
		}
		else {
			// Encoder failures are reported the same way as in identify.
			response.setOperationSuccess(false);
			if (null != eResponse.getResponseCode()) {
				response.setMessage(eResponse.getResponseCode().getValue());
			}
			else if (null != eResponse.getException()) {
				eResponse.getException().printStackTrace();
				response.setMessage(eResponse.getException().getMessage());
			}
		}
		return response;
	}
	
	/**
	 * Any non-SUCCESS string fails. The three ALREADY_ENROLLED strings also set matchFound, so the
	 * GUIDs of the entries already enrolled are collected. DUPLICATE_XREFID, POOR_IMAGE_QUALITY,
	 * LEFT_EYE_MATCHES_RIGHT_EYE and unknown strings leave matchFound as it is.
	 */
	private EnrollResponse toEnrollResponse(RALNOBEXResponse ralnobexResponse) {
		EnrollResponse response = new EnrollResponse();
		response.setMessage(ralnobexResponse.getResponse());
		response.setException(ralnobexResponse.getException());
		if (!"SUCCESS".equals(ralnobexResponse.getResponse())) {
			response.setOperationSuccess(false);
			if ("DUPLICATE_XREFID".equals(ralnobexResponse.getResponse())) {
			}
			else if ("POOR_IMAGE_QUALITY".equals(ralnobexResponse.getResponse())) {
			}
			else if ("SUBJECT_ALREADY_ENROLLED".equals(ralnobexResponse.getResponse())) {
				response.setMatchFound(true);
			}
			else if ("RIGHT_EYE_ALREADY_ENROLLED".equals(ralnobexResponse.getResponse())) {
				response.setMatchFound(true);
			}
			else if ("LEFT_EYE_ALREADY_ENROLLED".equals(ralnobexResponse.getResponse())) {
				response.setMatchFound(true);
			}
			else if ("LEFT_EYE_MATCHES_RIGHT_EYE".equals(ralnobexResponse.getResponse())) {
			}
		}
		else {
			response.setOperationSuccess(true);
		}
		// Only reached with a match when one of the ALREADY_ENROLLED strings was set above, so a
		// successful enroll collects no GUIDs.
		if (response.isMatchFound()) {
			collectMatches(ralnobexResponse, response);
		}
		return response;
	}

	/**
	 * delete the template data associated with the guid
	 * 
	 * @param request
	 *            - holds the person identifier
	 * @return response object
	 */
	public DeleteResponse delete(DeleteRequest request) throws Exception {
		System.out.println("valid request = " + request.isValid());
		DeleteResponse response = new DeleteResponse();
		if (!request.isValid()) {
			response.setOperationSuccess(false);
			response.setMessage("Invalid/ Insufficient Request Parameters");
			return response;
		}
		// Delete needs no encoder; it only uses the matcher at the current index, after the same
		// rotation check.
		if (!matchers[currentMatcherIndex].isLive()) {
			System.out.println("NOT LIVE " + matchers[currentMatcherIndex].getRalnobexMatcherUrl());
			currentMatcherIndex = (currentMatcherIndex + 1) % matchers.length;
		}
		RALNOBEXResponse ralnobexResponse = matchers[currentMatcherIndex].delete(request.getGuid());
		response = toDeleteResponse(ralnobexResponse);
		
		return response;
	}
	
	/**
	 * Only the exact string SUCCESS counts as success; the raw string and any exception are passed
	 * through.
	 */
	private DeleteResponse toDeleteResponse(RALNOBEXResponse ralnobexResponse) {
		DeleteResponse response = new DeleteResponse();
		response.setMessage(ralnobexResponse.getResponse());
		response.setException(ralnobexResponse.getException());
		if (!"SUCCESS".equals(ralnobexResponse.getResponse())) {
			response.setOperationSuccess(false);
		}
		else {
			response.setOperationSuccess(true);
		}
		return response;
	}

	/**
	 * Wraps one encoder endpoint. The constructor creates the service and its SOAP stub, then
	 * probes at once, so the live flag is set before the engine first reads it.
	 */
	class RalnobexEncoder {

		private String ralnobexEncoderUrl;
		private IrisEncoderService eService = null;
		private SMEncoderWebServiceSoap_BindingStub stub = null;
		private EncoderState state;
		private boolean live = false;

		public RalnobexEncoder(String ralnobexEncoderUrl) {
			this.ralnobexEncoderUrl = ralnobexEncoderUrl;
			state = new EncoderState();
			eService = new IrisEncoderService(getRalnobexEncoderUrl());
			stub = eService.initialize();
			refreshServerState();
		}
		
		/**
		 * isReady already turns its own exceptions into false. This method copies the result into
		 * the live field that identify and enroll check.
		 */
		public void refreshServerState() {
			try {
				live = isReady();
			}
			catch (Exception e) {
				live = false;
			}
		}

		/**
		 * Stores the raw status response and the URL in the shared EncoderState, so getServerState
		 * shows the latest probe.
		 */
		external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse getEncoderStatus() {
			external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse sResponse = eService.getServerState();
			state.setServerState(sResponse);
			state.setUrl(getRalnobexEncoderUrl());
			return sResponse;
		}

		/**
		 * Live only when a non-null response has return code ENCODER_SUCCESS and state
		 * ENCODER_STATE_READY. Anything else, including an exception, records false in the state
		 * object and returns it.
		 */
		public boolean isReady() {
			try {
				external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse sResponse = getEncoderStatus();
				System.out.println(sResponse + " - " + ((null!=sResponse)?sResponse.get_return():"") + " - " + getRalnobexEncoderUrl());
				if (null != sResponse && EncoderSuccessCode.ENCODER_SUCCESS.equals(sResponse.get_return()) &&
						external.ralnobex32.build42.SMEncoderWebService.EncoderState.ENCODER_STATE_READY.equals(sResponse.getState())) {
					state.setLive(true);
				}
				else {
					state.setLive(false);
				}
			} catch (Exception e) {
				System.out.println("EXCEPTION isReady" + e.getMessage());
				e.printStackTrace();
				state.setLive(false);
			}
			return state.isLive();
		}

		/**
		 * A null imageType throws. Two null eyes produce an ENCODER_INVALID_PARAMETER response
		 * with no remote call. Two eyes use the two-eye call, and one eye uses the single-eye
		 * call. Output is always requested as the long-code template format, and encodePurpose is
		 * mapped through ProcessTypes.getValue.
		 */
		RALNOBEXEncoderResponse encode(byte[] leftEyeImageBytes,
				byte[] rightEyeImageBytes, RalnobexDataFormat imageType,
				int encodePurpose)
				throws Exception {
			RALNOBEXEncoderResponse responseObj = null;
			if(null == imageType ){
				throw new Exception("Invalid Image Type specified ");
			}
			if (leftEyeImageBytes == null && rightEyeImageBytes == null) {
				responseObj = new RALNOBEXEncoderResponse();
				responseObj.setResponseCode(EncoderSuccessCode.ENCODER_INVALID_PARAMETER);
			} else if (leftEyeImageBytes != null && rightEyeImageBytes != null) {
				responseObj = eService.encode2Eyes(leftEyeImageBytes,
						rightEyeImageBytes,  external.ralnobex32.build42.SMEncoderWebService.IrisDataFormat.fromString(imageType.getInternalValue()), 
						RalnobexCodes.DEVICE_PIER_T, ProcessTypes.getValue(encodePurpose), 
						IrisCodeFormat.fromString(RalnobexDataFormat.IRISCODE_TEMPLATE_LONGCODE.getInternalValue()), stub);
			} else {
				// Exactly one eye is non-null in this branch, so the unknown eye type is always
				// replaced below.
				EyeType eyeType = EyeType.EYE_TYPE_UNKNOWN;
				byte[] eyeImageBytes = null;
				if (null != leftEyeImageBytes) {
					eyeImageBytes = leftEyeImageBytes;
					eyeType = EyeType.EYE_TYPE_LEFT;
				}
				else if (null != rightEyeImageBytes) {
					eyeImageBytes = rightEyeImageBytes;
					eyeType = EyeType.EYE_TYPE_RIGHT;
				}
				
				responseObj = eService.encode1Eye(eyeImageBytes, 
						eyeType, external.ralnobex32.build42.SMEncoderWebService.IrisDataFormat.fromString(imageType.getInternalValue()), 
						RalnobexCodes.DEVICE_PIER_T, ProcessTypes.getValue(encodePurpose), 
						IrisCodeFormat.fromString(RalnobexDataFormat.IRISCODE_TEMPLATE_LONGCODE.getInternalValue()), stub);
			}
			return responseObj;
		}

		public String getRalnobexEncoderUrl() {
			return ralnobexEncoderUrl;
		}

		public boolean isLive() {
			return live;
		}

		public void setLive(boolean live) {
			this.live = live;
		}

		public EncoderState getState() {
			return state;
		}

	}

	/**
	 * Wraps one matcher endpoint. It is probed on construction, like RalnobexEncoder.
	 */
	class RalnobexMatcher {
		private String ralnobexMatcherUrl;
		private IrisMatcherService matcher = null;
		private SMIrisWebServiceSoap_BindingStub stub = null;
		private boolean live = false;
		private MatcherState state;

		/**
		 * Builds the service and stub, then probes, the same way RalnobexEncoder does.
		 */
		public RalnobexMatcher(String ralnobexMatcherUrl) {
			this.ralnobexMatcherUrl = ralnobexMatcherUrl;
			state = new MatcherState();
			matcher = new IrisMatcherService(getRalnobexMatcherUrl());
			stub = matcher.initialize();
			refreshServerState();
		}
		
		public void refreshServerState() {
			try {
				live = isReady();
			}
			catch (Exception e) {
				live = false;
			}
		}

		GetServerStateResponse getMatcherStatus() {
			GetServerStateResponse sResponse = matcher.getServerState();
			state.setServerState(sResponse);
			state.setUrl(getRalnobexMatcherUrl());
			return sResponse;
		}

		/**
		 * Stores the metrics response and URL in the same MatcherState that getServerState
		 * returns.
		 */
		GetPerformanceMetricsResponse getPerformanceMetrics() {
			GetPerformanceMetricsResponse sResponse = matcher.getPerformanceMetrics();
			state.setPerformanceMetrics(sResponse);
			state.setUrl(getRalnobexMatcherUrl());
			return sResponse;
		}

		/**
		 * Live only when a non-null response has SuccessCode.SUCCESS and ServerState.READY; an
		 * exception counts as not live.
		 */
		public boolean isReady() {
			try {
				GetServerStateResponse sResponse = getMatcherStatus();
				if (null != sResponse && SuccessCode.SUCCESS.equals(sResponse.get_return()) &&
						ServerState.READY.equals(sResponse.getState())) {
					state.setLive(true);
				}
				else {
					state.setLive(false);
				}
			} catch (Exception e) {
				System.out.println("EXCEPTION isReady" + e.getMessage());
				e.printStackTrace();
				state.setLive(false);
			}
			return state.isLive();
		}

		/**
		 * Sends both templates and the data format to the recognition call through this wrapper's
		 * stub.
		 */
		RALNOBEXResponse identify(byte[] leftEyeTemplateBytes,
				byte[] rightEyeTemplateBytes, IrisDataFormat irisDataFormat, int maxNumberOfMatches)
				throws Exception {

			return matcher
					.recogSubject4Object(RalnobexCodes.DEVICE_PIER_T, leftEyeTemplateBytes, rightEyeTemplateBytes, 
							irisDataFormat, stub);
		}

		/**
		 * The guid is converted to bytes with IDGenerator.getBytes. ENROLL_MODE_FAIL_IF_EXISTS
		 * lets the server report existing subjects or eyes, which toEnrollResponse maps to
		 * matchFound.
		 */
		RALNOBEXResponse enroll(byte[] leftEyeTemplateBytes,
				byte[] rightEyeTemplateBytes, IrisDataFormat irisDataFormat, String guid) throws Exception {

			return matcher
					.enrollIrisTemplates4Object(RalnobexCodes.DEVICE_PIER_T, IDGenerator.getBytes(guid), 
							leftEyeTemplateBytes, rightEyeTemplateBytes, irisDataFormat,
							EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS.getValue(), stub);
		}

		/**
		 * Unlike enroll, the guid is passed to the delete call as a string.
		 */
		RALNOBEXResponse delete(String guid) throws Exception {
			return matcher.deleteIrisTemplates4Object(guid, stub);
		}
		
		/**
		 * Same enrollment call as enroll, but ENROLL_MODE_ALWAYS is used instead of failing when
		 * the subject exists.
		 */
		RALNOBEXResponse cache(byte[] leftEyeTemplateBytes,
				byte[] rightEyeTemplateBytes, IrisDataFormat irisDataFormat,
				String guid) throws Exception {

			return matcher
					.enrollIrisTemplates4Object(RalnobexCodes.DEVICE_PIER_T, IDGenerator.getBytes(guid), 
							leftEyeTemplateBytes, rightEyeTemplateBytes, irisDataFormat, 
							EnrollMode.ENROLL_MODE_ALWAYS.getValue(), stub);
		}

		public String getRalnobexMatcherUrl() {
			return ralnobexMatcherUrl;
		}

		public boolean isLive() {
			return live;
		}

		public void setLive(boolean live) {
			this.live = live;
		}

		public MatcherState getState() {
			return state;
		}
	}

	public String getRetryRecycleSleep() {
		return retryRecycleSleep;
	}

	/**
	 * Only the raw string is stored; retryRestTime keeps the values parsed in the constructor.
	 */
	public void setRetryRecycleSleep(String retryRecycleSleep) {
		this.retryRecycleSleep = retryRecycleSleep;
	}
	

}
