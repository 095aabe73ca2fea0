/*
 * Spreads iris encode and match requests across a set of encoder and matcher web-service
 * endpoints, one inner wrapper object per URL. Construction probes every endpoint, records the
 * ones that failed in dead lists, and starts one watcher thread per pool that re-probes non-live
 * entries and takes them off the dead list when they recover. Identify and enroll first get a
 * template, either from the caller directly or from the current live encoder, then pass it to the
 * current live matcher. Delete goes straight to a matcher. The current indexes, dead lists and
 * dead counts are shared between request threads and the watcher threads.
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

import java.util.ArrayList;
import java.util.List;

public class RalnobexEngineImpl2 implements RalnobexEngine {

	/**
	 * Seconds between watcher rounds when no schedule is given or a slot cannot be parsed.
	 */
	private static final String DEFAULT_RETRY_SLEEP = "60";
	private String encoderRalnobexUrls[];
	private String matcherRalnobexUrls[];
	private Integer currentEncoderIndex = 0;
	private Integer currentMatcherIndex = 0;
	/**
	 * Kept equal to the size of deadEncoders; changed together with the list, under its lock, once
	 * the watchers run.
	 */
	private Integer deadEncodersCount = 0;
	private Integer deadMatchersCount = 0;
	private RalnobexEncoder encoders[];
	private RalnobexMatcher matchers[];
	/**
	 * Encoders seen as not live, filled at startup and by request paths and emptied by the
	 * watcher; its lock guards the list and the count.
	 */
	private List<RalnobexEncoder> deadEncoders;
	private List<RalnobexMatcher> deadMatchers;

	private String retryRecycleSleep = DEFAULT_RETRY_SLEEP;
	/**
	 * Parsed from retryRecycleSleep in the constructor and handed to both watcher threads; null
	 * until then.
	 */
	private int[] retryRestTime = null;

	/**
	 * Uses the default rest time of 60 seconds between watcher rounds.
	 */
	public RalnobexEngineImpl2(String encoderRalnobexUrls[],
			String matcherRalnobexUrls[]) {
		this(encoderRalnobexUrls, matcherRalnobexUrls, null);
	}

	public RalnobexEngineImpl2(String encoderRalnobexUrls[],
			String matcherRalnobexUrls[], String retryRecycleSleep) {
		this.encoderRalnobexUrls = encoderRalnobexUrls;
		this.matcherRalnobexUrls = matcherRalnobexUrls;
		// Runs before the schedule is parsed because the watcher threads started below read the
		// arrays it builds.
		initialize();
		if (null == retryRecycleSleep || "".equals(retryRecycleSleep.trim()))
			retryRecycleSleep = DEFAULT_RETRY_SLEEP;
		this.retryRecycleSleep = retryRecycleSleep;
		// A comma list gives one rest time per round, for example "10, 30" makes [10, 30]. A slot
		// that fails to parse becomes 60, so "5,x" makes [5, 60].
		String[] restTimeSlots = retryRecycleSleep.split(",");
		retryRestTime = new int[restTimeSlots.length];
		for (int i = 0; i < restTimeSlots.length; i++) {
			try {
				retryRestTime[i] = Integer.parseInt(restTimeSlots[i].trim());
			} catch (Exception e) {
				System.out.println(e.getMessage() + " " + restTimeSlots[i]);
				retryRestTime[i] = Integer.parseInt(DEFAULT_RETRY_SLEEP);
			}
		}

		// With no encoder URLs the array stays null and no watcher starts.
		if (null != encoders && encoders.length > 0) {
			watchForDeadEncoders(retryRestTime);
		}
		if (null != matchers && matchers.length > 0) {
			watchForDeadMatchers(retryRestTime);
		}
	}

	/**
	 * The thread walks every matcher in turn and only touches the non-live ones. A recovered
	 * matcher is removed from deadMatchers, but a matcher that goes down is added there only by
	 * the request paths. The loop has no exit.
	 */
	void watchForDeadMatchers(final int[] retryRestTime) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				boolean runInfinite = true;
				int i = 0;
				int j = 0;
				System.out
						.println("Failed RalnobexMatcherI Poll Monitor Started =================="
								+ deadMatchersCount);
				while (runInfinite) {
					if (!matchers[i].isLive()) {
						System.out.println("Checking =================="
								+ matchers[i].getRalnobexMatcherUrl());
						// refreshServerState calls the server again and resets the live flag that
						// isLive reads.
						matchers[i].refreshServerState();
						if (matchers[i].isLive()) {
							System.out
									.println(matchers[i].getRalnobexMatcherUrl()
											+ " Matcher is back alive =====================");
							synchronized (deadMatchers) {
								deadMatchersCount--;
								deadMatchers.remove(matchers[i]);
							}
						} else {
							System.out.println("FALSE ==================" + matchers[i].getRalnobexMatcherUrl());
						}

					}
					// The thread sleeps only after a full pass over the array, when the index
					// wraps to 0.
					i = (i + 1) % matchers.length;
					if (i == 0) {
						try {
							// j is clamped to the last slot, so with [10, 30, 60] the rounds wait
							// 10, 30 and then 60 seconds every time after that. An interrupted
							// sleep is ignored and the loop goes on.
							j = (j >= retryRestTime.length ? (retryRestTime.length - 1)
									: j);
							Thread.sleep((1000 * retryRestTime[j]));
							System.out
									.println(toString()
											+ " Next Watch round after "
											+ retryRestTime[j] + " seconds");
							j++;
						} catch (Exception e) {
						}
					}
				}
			};
		}, "RalnobexMatcher-Recycler").start();
	}

	/**
	 * Same loop as watchForDeadMatchers, applied to the encoders and deadEncoders.
	 */
	void watchForDeadEncoders(final int[] retryRestTime) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				boolean runInfinite = true;
				int i = 0;
				int j = 0;
				System.out
						.println("Failed RalnobexEncoderI Poll Monitor Started =================="
								+ deadEncodersCount);
				while (runInfinite) {
					if (!encoders[i].isLive()) {
						System.out.println("Checking =================="
								+ encoders[i].getRalnobexEncoderUrl());
						encoders[i].refreshServerState();
						if (encoders[i].isLive()) {
							System.out
									.println(encoders[i].getRalnobexEncoderUrl()
											+ " Encoder is back alive =====================");
							synchronized (deadEncoders) {
								deadEncodersCount--;
								deadEncoders.remove(encoders[i]);
							}
						} else {
							System.out.println("FALSE ==================" + encoders[i].getRalnobexEncoderUrl());
						}

					}
					// Wraps after the last encoder; the rest between rounds follows the same
					// clamped schedule.
					i = (i + 1) % encoders.length;
					if (i == 0) {
						try {
							j = (j >= retryRestTime.length ? (retryRestTime.length - 1)
									: j);
							Thread.sleep((1000 * retryRestTime[j]));
							System.out
									.println(toString()
											+ " Next Watch round after "
											+ retryRestTime[j] + " seconds");
							j++;
						} catch (Exception e) {
						}
					}
				}
			};
		}, "RalnobexEncoder-Recycler").start();
	}

	/**
	 * Builds one wrapper per URL; each constructor calls its server at once, so this runs one
	 * network probe per endpoint. A null or empty URL array leaves the matching wrapper array
	 * null, which the callers test for.
	 */
	private void initialize() {
		deadEncoders = new ArrayList<RalnobexEncoder>();
		deadMatchers = new ArrayList<RalnobexMatcher>();
		for (int i = 0; null != encoderRalnobexUrls
				&& i < encoderRalnobexUrls.length; i++) {
			// The array is created on the first pass so that an empty URL list leaves it null.
			if (i == 0)
				encoders = new RalnobexEncoder[encoderRalnobexUrls.length];
			encoders[i] = new RalnobexEncoder(encoderRalnobexUrls[i]);
			System.out.println(encoders[i].isLive() + " "
					+ encoders[i].getRalnobexEncoderUrl());
			// Constructing the RalnobexEncoder already probed its server, so isLive here reflects
			// that probe.
			if (!encoders[i].isLive()) {
				deadEncodersCount++;
				deadEncoders.add(encoders[i]);
			}
		}

		// Matchers are set up the same way as encoders, including the first probe and the
		// dead-list entry.
		for (int i = 0; null != matcherRalnobexUrls
				&& i < matcherRalnobexUrls.length; i++) {
			if (i == 0)
				matchers = new RalnobexMatcher[matcherRalnobexUrls.length];
			matchers[i] = new RalnobexMatcher(matcherRalnobexUrls[i]);
			System.out.println(matchers[i].isLive() + " "
					+ matchers[i].getRalnobexMatcherUrl());
			if (!matchers[i].isLive()) {
				deadMatchersCount++;
				deadMatchers.add(matchers[i]);
			}
		}
	}

	/**
	 * Returns the state objects held by each wrapper, not copies. With refresh set, every endpoint
	 * is probed first, and the probe writes into that same object. A pool with no entries gives a
	 * null array.
	 */
	@Override
	public RalnobexEngineServerState getServerState(boolean refresh) {
		RalnobexEngineServerState state = new RalnobexEngineServerState();
		EncoderState encoderState[] = null;
		MatcherState matcherState[] = null;

		for (int i = 0; null != encoders && i < encoders.length; i++) {
			if (i == 0)
				encoderState = new EncoderState[encoders.length];
			// refreshServerState goes through isReady, which updates the state object returned on
			// the next line.
			if (refresh)
				encoders[i].refreshServerState();
			encoderState[i] = encoders[i].getState();
		}

		for (int i = 0; null != matchers && i < matchers.length; i++) {
			if (i == 0)
				matcherState = new MatcherState[matchers.length];
			if (refresh)
				matchers[i].refreshServerState();
			matcherState[i] = matchers[i].getState();
		}

		state.setEncoderState(encoderState);
		state.setMatcherState(matcherState);
		return state;
	}

	/**
	 * Returns the URL at the current index, which the request paths move forward only past
	 * non-live encoders. Liveness is not checked here.
	 */
	@Override
	public String getIdleEncoderUrl() {
		return encoderRalnobexUrls[currentEncoderIndex];
	}

	@Override
	public String getIdleMatcherUrl() {
		return matcherRalnobexUrls[currentMatcherIndex];
	}

	/**
	 * Gets a template, then asks a matcher to identify it. Template inputs skip the encoder; image
	 * inputs are encoded for recognition on the current live encoder.
	 */
	@Override
	public IdentifyResponse identify(IdentifyRequest request) throws Exception {
		System.out.println("valid request = " + request.isValid());
		IdentifyResponse response = new IdentifyResponse();
		if (!request.isValid()) {
			response.setOperationSuccess(false);
			response.setMessage("Invalid/ Insufficient Request Parameters");
			return response;
		}

		RALNOBEXEncoderResponse eResponse = null;
		// Template data is already encoded, so a success response is made up and its code format
		// is taken from the image type's internal value.
		if (RalnobexDataFormat.TEMPLATE_LONGCODE.equals(request.getImageType())
				|| RalnobexDataFormat.TEMPLATE_SHORTCODE.equals(request
						.getImageType())) {
			eResponse = new RALNOBEXEncoderResponse();
			eResponse.setResponseCode(EncoderSuccessCode.ENCODER_SUCCESS);
			eResponse.setIrisCodeFormat(IrisCodeFormat.fromString(request
					.getImageType().getInternalValue()));
		} else {
			// Fails fast when there are no encoders or every one is already on the dead list.
			if (null == encoders || deadEncoders.size() == encoders.length)
				throw new Exception("None of the Ralnobex Encoders are available ");
			System.out.println(encoders[currentEncoderIndex].isLive() + " "
					+ encoders[currentEncoderIndex].getRalnobexEncoderUrl());
			// Stays on the current encoder while it is live, so requests keep using one encoder
			// until it fails. A non-live one is added to the dead list once and the index moves
			// on. Example with 3 encoders where 0 is down and 1 is live: 0 is marked dead, the
			// size is 1 not 3, the index becomes 1, and the loop ends.
			while (!encoders[currentEncoderIndex].isLive()) {
				synchronized (deadEncoders) {
					if (!deadEncoders.contains(encoders[currentEncoderIndex])) {
						deadEncodersCount++;
						deadEncoders.add(encoders[currentEncoderIndex]);
					}
				}
				System.out.println(deadEncodersCount
						+ "Encoders NOT LIVE - "
						+ encoders[currentEncoderIndex].getRalnobexEncoderUrl());
				// When all encoders are on the dead list this throws instead of looping.
				if (deadEncoders.size() == encoders.length)
					throw new Exception(
							"None of the Ralnobex Encoders are available ");
				currentEncoderIndex = (currentEncoderIndex + 1)
						% encoders.length;
			}

			// encode purpose code for identification
			eResponse = encoders[currentEncoderIndex].encode(
					request.getLeftEye(), request.getRightEye(),
					request.getImageType(),
					RalnobexCodes.JOB_RECOG);
			System.out.println("RALNOBEXEncoderResponse "
					+ eResponse.getResponseCode());
		}
		// On success each eye takes the encoder's template when the encoder returned info for it.
		// Otherwise the request bytes are used, which is the case on the template path.
		if (EncoderSuccessCode.ENCODER_SUCCESS.equals(eResponse
				.getResponseCode())) {

			byte leftEyeTemplateBytes[] = (null != eResponse
					.getLeftEyeImageInfo() ? eResponse.getLeftEyeImageInfo()
					.getIrisTemplate() : request.getLeftEye());
			byte rightEyeTemplateBytes[] = (null != eResponse
					.getRightEyeImageInfo() ? eResponse.getRightEyeImageInfo()
					.getIrisTemplate() : request.getRightEye());

			// Matchers are chosen the same way as encoders: the index stays on a live one and
			// moves past failed ones, marking them dead.
			if (null == matchers || deadMatchers.size() == matchers.length)
				throw new Exception("None of the Ralnobex Matchers are available ");
			while (!matchers[currentMatcherIndex].isLive()) {
				synchronized (deadMatchers) {
					if (!deadMatchers.contains(matchers[currentMatcherIndex])) {
						deadMatchersCount++;
						deadMatchers.add(matchers[currentMatcherIndex]);
						System.out.println("Dead Matchers now = "
								+ deadMatchersCount + " size="
								+ deadMatchers.size());
						System.out.println("Added to Dead Matchers = "
								+ matchers[currentMatcherIndex]
										.getRalnobexMatcherUrl());
					}
				}
				System.out
						.println(deadMatchersCount
								+ " Matchers NOT LIVE - "
								+ matchers[currentMatcherIndex]
										.getRalnobexMatcherUrl());
				if (deadMatchers.size() == matchers.length)
					throw new Exception(
							"None of the Ralnobex Matchers are available ");
				currentMatcherIndex = (currentMatcherIndex + 1)
						% matchers.length;
			}

			// The encoder's code format is turned into the matcher's data format through
			// IrisEncodeMatchFormatMap.
			RALNOBEXResponse ralnobexResponse = matchers[currentMatcherIndex]
					.identify(leftEyeTemplateBytes, rightEyeTemplateBytes,
							IrisEncodeMatchFormatMap.getMatchFormat(eResponse
									.getIrisCodeFormat()), request
									.getMaxNumberOfMatches());
			response = toIdentifyResponse(ralnobexResponse);

		} else {
			// The message comes from the response code when it is present, else from the
			// exception. With neither, the message stays unset.
			response.setOperationSuccess(false);
			if (null != eResponse.getResponseCode()) {
				response.setMessage(eResponse.getResponseCode().getValue());
			} else if (null != eResponse.getException()) {
				eResponse.getException().printStackTrace();
				response.setMessage(eResponse.getException().getMessage());
			}
		}

		return response;

	}

	/**
	 * Maps the matcher's result string. SUCCESS means success with a match and the GUIDs are
	 * copied. SUBJECT_NOT_RECOGNIZED means success with no match. Any other string is a failure.
	 * The raw string and exception are always copied across.
	 */
	private IdentifyResponse toIdentifyResponse(RALNOBEXResponse ralnobexResponse) {
		IdentifyResponse identifyResponse = new IdentifyResponse();
		identifyResponse.setMessage(ralnobexResponse.getResponse());
		identifyResponse.setException(ralnobexResponse.getException());

		if ("SUCCESS".equals(ralnobexResponse.getResponse())) {
			identifyResponse.setOperationSuccess(true);
			identifyResponse.setMatchFound(true);
			collectMatches(ralnobexResponse, identifyResponse);
		} else if ("POOR_IMAGE_QUALITY".equals(ralnobexResponse
				.getResponse())) {
			identifyResponse.setOperationSuccess(false);
		} else if ("SUBJECT_NOT_RECOGNIZED"
				.equals(ralnobexResponse.getResponse())) {
			identifyResponse.setOperationSuccess(true);
			identifyResponse.setMatchFound(false);
		} else {
			identifyResponse.setOperationSuccess(false);

		}

		return identifyResponse;
	}

	/**
	 * Copies the cross-reference GUID of each match into one array per eye, in the matcher's
	 * order. A null result array leaves that eye's field unset. The enroll path passes an
	 * EnrollResponse here, so that type must be usable as an IdentifyResponse.
	 */
	private void collectMatches(RALNOBEXResponse ralnobexResponse,
			IdentifyResponse identifyResponse) {

		IRISMatchResultDecorator leftEyeMatchResults[] = ralnobexResponse
				.getLeftEyeMatchStats();
		IRISMatchResultDecorator rightEyeMatchResults[] = ralnobexResponse
				.getRightEyeMatchStats();

		if (null != leftEyeMatchResults) {
			String leftEyeMatchGuids[] = new String[leftEyeMatchResults.length];
			for (int i = 0; null != leftEyeMatchResults
					&& i < leftEyeMatchResults.length; i++) {
				leftEyeMatchGuids[i] = leftEyeMatchResults[i].getXRefGUID();
			}
			identifyResponse.setLeftEyeMatchGuids(leftEyeMatchGuids);
		}

		if (null != rightEyeMatchResults) {
			String rightEyeMatchGuids[] = new String[rightEyeMatchResults.length];
			for (int i = 0; null != rightEyeMatchResults
					&& i < rightEyeMatchResults.length; i++) {
				rightEyeMatchGuids[i] = rightEyeMatchResults[i].getXRefGUID();
			}
			identifyResponse.setRightEyeMatchGuids(rightEyeMatchGuids);
		}
	}

	/**
	 * Follows the same encoder and matcher selection as identify, but encodes for enrollment. The
	 * GUID and the templates actually sent to the matcher are returned to the caller.
	 */
	@Override
	public EnrollResponse enroll(EnrollRequest request) throws Exception {
		EnrollResponse response = new EnrollResponse();
		RALNOBEXEncoderResponse eResponse = null;
		if (RalnobexDataFormat.TEMPLATE_LONGCODE.equals(request.getImageType())
				|| RalnobexDataFormat.TEMPLATE_SHORTCODE.equals(request
						.getImageType())) {
			eResponse = new RALNOBEXEncoderResponse();
			eResponse.setResponseCode(EncoderSuccessCode.ENCODER_SUCCESS);
			eResponse.setIrisCodeFormat(IrisCodeFormat.fromString(request
					.getImageType().getInternalValue()));
		} else {
			// Throws when no encoder is available; the template path above needs none.
			if (null == encoders || deadEncoders.size() == encoders.length)
				throw new Exception("None of the Ralnobex Encoders are available ");
			System.out.println(encoders[currentEncoderIndex].isLive() + " "
					+ encoders[currentEncoderIndex].getRalnobexEncoderUrl());
			while (!encoders[currentEncoderIndex].isLive()) {
				System.out
						.println("NOT LIVE "
								+ encoders[currentEncoderIndex]
										.getRalnobexEncoderUrl());
				synchronized (deadEncoders) {
					if (!deadEncoders.contains(encoders[currentEncoderIndex])) {
						deadEncodersCount++;
						deadEncoders.add(encoders[currentEncoderIndex]);
					}
				}
				if (deadEncoders.size() == encoders.length)
					throw new Exception(
							"None of the Ralnobex Encoders are available ");
				currentEncoderIndex = (currentEncoderIndex + 1)
						% encoders.length;
			}

			// encode purpose code for enrollment
			eResponse = encoders[currentEncoderIndex].encode(
					request.getLeftEye(), request.getRightEye(),
					request.getImageType(),
					RalnobexCodes.JOB_ENROLL);
			System.out.println("RALNOBEXEncoderResponse "
					+ eResponse.getResponseCode());
		}
		if (EncoderSuccessCode.ENCODER_SUCCESS.equals(eResponse
				.getResponseCode())) {

			byte leftEyeTemplateBytes[] = (null != eResponse
					.getLeftEyeImageInfo() ? eResponse.getLeftEyeImageInfo()
					.getIrisTemplate() : request.getLeftEye());
			byte rightEyeTemplateBytes[] = (null != eResponse
					.getRightEyeImageInfo() ? eResponse.getRightEyeImageInfo()
					.getIrisTemplate() : request.getRightEye());

			if (null == matchers || deadMatchers.size() == matchers.length)
				throw new Exception("None of the Ralnobex Matchers are available ");
			// Same marking and failover over the matchers as in identify.
			while (!matchers[currentMatcherIndex].isLive()) {
				System.out
						.println("NOT LIVE "
								+ matchers[currentMatcherIndex]
										.getRalnobexMatcherUrl());
				synchronized (deadMatchers) {
					if (!deadMatchers.contains(matchers[currentMatcherIndex])) {
						deadMatchersCount++;
						deadMatchers.add(matchers[currentMatcherIndex]);
					}
				}
				if (deadMatchers.size() == matchers.length)
					throw new Exception(
							"None of the Ralnobex Matchers are available ");
				currentMatcherIndex = (currentMatcherIndex + 1)
						% matchers.length;
			}

			// The matcher uses the fail-if-exists mode, so an existing subject comes back as one
			// of the ALREADY_ENROLLED results.
			RALNOBEXResponse ralnobexResponse = null;
			ralnobexResponse = matchers[currentMatcherIndex].enroll(
					leftEyeTemplateBytes, rightEyeTemplateBytes,
					IrisEncodeMatchFormatMap.getMatchFormat(eResponse
							.getIrisCodeFormat()), request.getGuid());

			response = toEnrollResponse(ralnobexResponse);
			// Set after the conversion, because toEnrollResponse builds a new response object.
			response.setGuid(request.getGuid());
			response.setLeftEyeTemplate(leftEyeTemplateBytes);
			response.setRightEyeTemplate(rightEyeTemplateBytes);

		} else {
			response.setOperationSuccess(false);
			// Failure reporting is the same as in identify: the response code's value first, then
			// the exception message.
			if (null != eResponse.getResponseCode()) {
				response.setMessage(eResponse.getResponseCode().getValue());
			} else if (null != eResponse.getException()) {
				eResponse.getException().printStackTrace();
				response.setMessage(eResponse.getException().getMessage());
			}
		}

		return response;
	}

	/**
	 * Any result other than SUCCESS is a failure. Only the three ALREADY_ENROLLED results set
	 * matchFound, and that flag is what causes the existing GUIDs to be copied below.
	 * DUPLICATE_XREFID is a failure with no match flag.
	 */
	private EnrollResponse toEnrollResponse(RALNOBEXResponse ralnobexResponse) {
		EnrollResponse response = new EnrollResponse();
		response.setMessage(ralnobexResponse.getResponse());
		response.setException(ralnobexResponse.getException());

		if (!"SUCCESS".equals(ralnobexResponse.getResponse())) {
			response.setOperationSuccess(false);
			if (!"DUPLICATE_XREFID".equals(ralnobexResponse
					.getResponse())) {
				if ("POOR_IMAGE_QUALITY"
						.equals(ralnobexResponse.getResponse())) {
				} else if ("SUBJECT_ALREADY_ENROLLED"
						.equals(ralnobexResponse.getResponse())) {
					response.setMatchFound(true);
				} else if ("RIGHT_EYE_ALREADY_ENROLLED"
						.equals(ralnobexResponse.getResponse())) {
					response.setMatchFound(true);
				} else if ("LEFT_EYE_ALREADY_ENROLLED"
						.equals(ralnobexResponse.getResponse())) {
					response.setMatchFound(true);
				} else if ("LEFT_EYE_MATCHES_RIGHT_EYE"
						.equals(ralnobexResponse.getResponse())) {
				}
			}

		} else {
			response.setOperationSuccess(true);
		}

		if (response.isMatchFound()) {
			collectMatches(ralnobexResponse, response);
		}

		return response;
	}

	/**
	 * Checks the request, then sends the GUID to the current live matcher. The encoders are never
	 * involved.
	 */
	@Override
	public DeleteResponse delete(DeleteRequest request) throws Exception {
		System.out.println("valid request = " + request.isValid());
		DeleteResponse response = new DeleteResponse();
		if (!request.isValid()) {
			response.setOperationSuccess(false);
			response.setMessage("Invalid/ Insufficient Request Parameters");
			return response;
		}

		if (null == matchers || deadMatchers.size() == matchers.length)
			throw new Exception("None of the Ralnobex Matchers are available ");

		// Same matcher failover as the other paths; this throws once every matcher is on the dead
		// list.
		while (!matchers[currentMatcherIndex].isLive()) {
			System.out.println("NOT LIVE "
					+ matchers[currentMatcherIndex]
							.getRalnobexMatcherUrl());
			synchronized (deadMatchers) {
				if (!deadMatchers.contains(matchers[currentMatcherIndex])) {
					deadMatchersCount++;
					deadMatchers.add(matchers[currentMatcherIndex]);
				}
			}
			if (deadMatchers.size() == matchers.length)
				throw new Exception(
						"None of the Ralnobex Matchers are available ");
			currentMatcherIndex = (currentMatcherIndex + 1)
					% matchers.length;
		}

		RALNOBEXResponse ralnobexResponse = matchers[currentMatcherIndex]
				.delete(request.getGuid());
		response = toDeleteResponse(ralnobexResponse);

		return response;

	}

	/**
	 * Only the exact string SUCCESS counts as success; the raw string and exception are passed
	 * through either way.
	 */
	private DeleteResponse toDeleteResponse(RALNOBEXResponse ralnobexResponse) {
		DeleteResponse response = new DeleteResponse();
		response.setMessage(ralnobexResponse.getResponse());
		response.setException(ralnobexResponse.getException());

		if (!"SUCCESS".equals(ralnobexResponse.getResponse())) {
			response.setOperationSuccess(false);

		} else {
			response.setOperationSuccess(true);
		}
		return response;
	}

	/**
	 * Wraps one encoder endpoint: the service client, the binding stub used for each encode call,
	 * the state object reported by getServerState, and the live flag used for routing.
	 */
	class RalnobexEncoder {
		private String ralnobexEncoderUrl;
		private IrisEncoderService eService = null;
		private SMEncoderWebServiceSoap_BindingStub stub = null;
		private EncoderState state;
		private boolean live = false;

		/**
		 * The constructor probes the server, so the object comes back with its live flag already
		 * set.
		 */
		public RalnobexEncoder(String ralnobexEncoderUrl) {
			this.ralnobexEncoderUrl = ralnobexEncoderUrl;
			state = new EncoderState();
			eService = new IrisEncoderService(getRalnobexEncoderUrl());
			stub = eService.initialize();
			refreshServerState();
		}

		/**
		 * The only place besides setLive that changes the live flag. A failed probe leaves the
		 * flag false.
		 */
		public void refreshServerState() {
			try {
				live = isReady();
			} catch (Exception e) {
				live = false;
			}
		}

		/**
		 * Stores the raw server-state response and URL in the shared state object before returning
		 * it.
		 */
		external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse getEncoderStatus() {
			external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse sResponse = eService.getServerState();
			state.setServerState(sResponse);
			state.setUrl(getRalnobexEncoderUrl());
			return sResponse;
		}

		/**
		 * Ready requires a non-null response, the ENCODER_SUCCESS code and the READY state. An
		 * exception during the call counts as not ready. The result is written to state.live, and
		 * refreshServerState copies it into the routing flag.
		 */
		public boolean isReady() {
			try {
				external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse sResponse = getEncoderStatus();
				System.out.println(sResponse + " - "
						+ (null != sResponse ? sResponse.get_return() : "")
						+ " - " + getRalnobexEncoderUrl());

				if (null != sResponse
						&& EncoderSuccessCode.ENCODER_SUCCESS.equals(sResponse
								.get_return())
						&& external.ralnobex32.build42.SMEncoderWebService.EncoderState.ENCODER_STATE_READY
								.equals(sResponse.getState())) {
					state.setLive(true);
				} else {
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
		 * A null image type throws. With no eyes, an ENCODER_INVALID_PARAMETER response comes back
		 * without calling the server. With two eyes the two-eye call is used, otherwise the
		 * one-eye call with the eye type set. The output is always requested as the long-code
		 * template.
		 */
		RALNOBEXEncoderResponse encode(byte leftEyeImageBytes[],
				byte rightEyeImageBytes[], RalnobexDataFormat imageType,
				int encodePurpose) throws Exception {

			RALNOBEXEncoderResponse responseObj = null;
			if (null == imageType) {
				throw new Exception("Invalid Image Type specified ");
			}
			if (leftEyeImageBytes == null && rightEyeImageBytes == null) {
				responseObj = new RALNOBEXEncoderResponse();
				responseObj
						.setResponseCode(EncoderSuccessCode.ENCODER_INVALID_PARAMETER);
			} else if (leftEyeImageBytes != null && rightEyeImageBytes != null) {

				responseObj = eService
						.encode2Eyes(
								leftEyeImageBytes,
								rightEyeImageBytes,
								external.ralnobex32.build42.SMEncoderWebService.IrisDataFormat
										.fromString(imageType.getInternalValue()),
								RalnobexCodes.DEVICE_PIER_T,
								ProcessTypes.getValue(encodePurpose),
								IrisCodeFormat
										.fromString(RalnobexDataFormat.IRISCODE_TEMPLATE_LONGCODE
												.getInternalValue()), stub);
			} else {
				// Only one of the arrays is non-null here, so the eye type is always set to left
				// or right.
				EyeType eyeType = EyeType.EYE_TYPE_UNKNOWN;
				byte[] eyeImageBytes = null;
				if (null != leftEyeImageBytes) {
					eyeImageBytes = leftEyeImageBytes;
					eyeType = EyeType.EYE_TYPE_LEFT;
				} else if (null != rightEyeImageBytes) {
					eyeImageBytes = rightEyeImageBytes;
					eyeType = EyeType.EYE_TYPE_RIGHT;
				}
				responseObj = eService
						.encode1Eye(
								eyeImageBytes,
								eyeType,
								external.ralnobex32.build42.SMEncoderWebService.IrisDataFormat
										.fromString(imageType.getInternalValue()),
								RalnobexCodes.DEVICE_PIER_T,
								ProcessTypes.getValue(encodePurpose),
								IrisCodeFormat
										.fromString(RalnobexDataFormat.IRISCODE_TEMPLATE_LONGCODE
												.getInternalValue()), stub);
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
	 * Wraps one matcher endpoint in the same way as the encoder wrapper: client, stub, state
	 * object and routing flag.
	 */
	class RalnobexMatcher {
		private String ralnobexMatcherUrl;
		private IrisMatcherService matcher = null;
		private SMIrisWebServiceSoap_BindingStub stub = null;
		private boolean live = false;
		private MatcherState state;

		public RalnobexMatcher(String ralnobexMatcherUrl) {
			this.ralnobexMatcherUrl = ralnobexMatcherUrl;
			state = new MatcherState();
			matcher = new IrisMatcherService(getRalnobexMatcherUrl());
			stub = matcher.initialize();
			// As with the encoder, the live flag comes from a server call made during
			// construction.
			refreshServerState();
		}

		public void refreshServerState() {
			try {
				live = isReady();
			} catch (Exception e) {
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
		 * Stores the metrics in the shared state object, where getServerState callers can see
		 * them.
		 */
		GetPerformanceMetricsResponse getPerformanceMetrics() {
			GetPerformanceMetricsResponse sResponse = matcher
					.getPerformanceMetrics();
			state.setPerformanceMetrics(sResponse);
			state.setUrl(getRalnobexMatcherUrl());
			return sResponse;
		}

		/**
		 * Ready requires a non-null response with the SUCCESS code and the READY server state. Any
		 * exception counts as not ready.
		 */
		public boolean isReady() {
			try {
				GetServerStateResponse sResponse = getMatcherStatus();
				if (null != sResponse
						&& SuccessCode.SUCCESS
								.equals(sResponse.get_return())
						&& ServerState.READY.equals(sResponse.getState())) {
					state.setLive(true);
				} else {
					state.setLive(false);
				}
			} catch (Exception e) {
				System.out.println("EXCEPTION isReady" + e.getMessage());
				e.printStackTrace();
				state.setLive(false);
			}
			return state.isLive();
		}

		RALNOBEXResponse identify(byte leftEyeTemplateBytes[],
				byte rightEyeTemplateBytes[], IrisDataFormat irisDataFormat,
				int maxNumberOfMatches) throws Exception {
			return matcher.recogSubject4Object(
					RalnobexCodes.DEVICE_PIER_T, leftEyeTemplateBytes,
					rightEyeTemplateBytes, irisDataFormat,
					stub);
		}

		/**
		 * The GUID string is converted to bytes through IDGenerator before it is sent.
		 */
		RALNOBEXResponse enroll(byte leftEyeTemplateBytes[],
				byte rightEyeTemplateBytes[], IrisDataFormat irisDataFormat,
				String guid) throws Exception {
			return matcher.enrollIrisTemplates4Object(
					RalnobexCodes.DEVICE_PIER_T,
					IDGenerator.getBytes(guid), leftEyeTemplateBytes,
					rightEyeTemplateBytes, irisDataFormat,
					EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS.getValue(),
					stub);
		}

		/**
		 * Unlike enroll, the GUID is passed as a string, not converted to bytes.
		 */
		RALNOBEXResponse delete(String guid) throws Exception {
			return matcher.deleteIrisTemplates4Object(guid, stub);
		}

		/**
		 * Same call as enroll but in always mode, so an existing subject does not cause a failure.
		 */
		RALNOBEXResponse cache(byte leftEyeTemplateBytes[],
				byte rightEyeTemplateBytes[], IrisDataFormat irisDataFormat,
				String guid) throws Exception {
			return matcher.enrollIrisTemplates4Object(
					RalnobexCodes.DEVICE_PIER_T,
					IDGenerator.getBytes(guid), leftEyeTemplateBytes,
					rightEyeTemplateBytes, irisDataFormat,
					EnrollMode.ENROLL_MODE_ALWAYS.getValue(),
					stub);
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
	 * Only the stored string changes; the watcher threads keep the rest-time array parsed in the
	 * constructor.
	 */
	public void setRetryRecycleSleep(String retryRecycleSleep) {
		this.retryRecycleSleep = retryRecycleSleep;
	}

}
