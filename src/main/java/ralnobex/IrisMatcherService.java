/*
 * Wraps a SOAP iris-matching service, reached through a generated binding stub, for recognition,
 * enrollment, deletion, cross-reference uniqueness checks and server status queries. A caller
 * builds the object with an endpoint URL, optionally changes the default data format, and calls
 * initialize() to get a stub. Most operations then take that stub as an argument, but the
 * no-argument status calls read the stub that initialize() stored. Each request carries two
 * one-element _IrisData arrays, left in blob1 and right in blob2. Results come back as strings,
 * string matrices or a RALNOBEXResponse, and failures become marker values instead of thrown
 * exceptions.
 */
package ralnobex;

import commons.util.IDGenerator;

import external.ralnobex32.build42.SMIrisWebService.DeleteSubject;
import external.ralnobex32.build42.SMIrisWebService.DeleteSubjectResponse;
import external.ralnobex32.build42.SMIrisWebService.EnrollMode;
import external.ralnobex32.build42.SMIrisWebService.EnrollSubject;
import external.ralnobex32.build42.SMIrisWebService.EnrollSubjectResponse;
import external.ralnobex32.build42.SMIrisWebService.EyeType;
import external.ralnobex32.build42.SMIrisWebService.GetPerformanceMetrics;
import external.ralnobex32.build42.SMIrisWebService.GetPerformanceMetricsResponse;
import external.ralnobex32.build42.SMIrisWebService.GetServerState;
import external.ralnobex32.build42.SMIrisWebService.GetServerStateResponse;
import external.ralnobex32.build42.SMIrisWebService.IrisDataFormat;
import external.ralnobex32.build42.SMIrisWebService.IrisMatchResult;
import external.ralnobex32.build42.SMIrisWebService.IsXRefIDUnique;
import external.ralnobex32.build42.SMIrisWebService.IsXRefIDUniqueResponse;
import external.ralnobex32.build42.SMIrisWebService.RecognizeMode;
import external.ralnobex32.build42.SMIrisWebService.RecognizeScope;
import external.ralnobex32.build42.SMIrisWebService.RecognizeSubject;
import external.ralnobex32.build42.SMIrisWebService.RecognizeSubjectResponse;
import external.ralnobex32.build42.SMIrisWebService.SMIrisWebServiceLocator;
import external.ralnobex32.build42.SMIrisWebService.SMIrisWebServiceSoap_BindingStub;
import external.ralnobex32.build42.SMIrisWebService._IrisData;

import java.util.Date;

import javax.xml.rpc.Stub;

import org.apache.axis.types.UnsignedByte;
import org.apache.axis.types.UnsignedShort;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Apart from the stub fields that initialize() writes, operations work from their arguments plus
 * the default irisDataFormat. Because the stub is passed in explicitly, one instance can serve
 * calls against several stubs.
 */
class IrisMatcherService {
	public static final int ROTATION_ANGLE = 0;
	public static final int BITS_COMPARED = 1;
	public static final int BITS_MISMATCHED = 2;
	public static final int HAMMING_DISTANCE = 3;
	public static final int MATCH_INDEX = 4;
	public static final int RECORD_NUMBER = 5;
	public static final int VERSION = 6;
	public static final int ENROLLED_EYE = 7;
	public static final int MATCHED_EYE = 8;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Class-scoped logger that every operation uses for timings, return codes and failures.
	 */
	Log log = LogFactory.getLog(IrisMatcherService.class);
	/**
	 * initialize() fills seloc, st and smst together. st and smst refer to the same port object,
	 * once as the JAX-RPC Stub type and once as the generated binding stub.
	 */
	SMIrisWebServiceLocator seloc = null;
	Stub st = null;
	/**
	 * Stub used only by the no-argument getServerState() and getPerformanceMetrics(). It stays
	 * null until initialize() succeeds, and until then those two calls fail inside their try
	 * blocks and return null.
	 */
	private SMIrisWebServiceSoap_BindingStub smst = null;
	/**
	 * Eye markers written to slot 2 of each match row by the TopN matrix methods; left rows always
	 * come before right rows.
	 */
	public static final String LEFT_EYE = "L";
	public static final String RIGHT_EYE = "R";
	/**
	 * Identifier held for callers, set by the constructors or setId; no operation shown reads it.
	 */
	private String id;

	/**
	 * Endpoint that initialize() points the locator at. The status calls also append it to their
	 * error logs, so a failure names the matcher that was asked.
	 */
	private String webServiceURL;
	/**
	 * Default format used by the overloads that take no format argument. Both constructors set it
	 * to IMAGE_BMP.
	 */
	private IrisDataFormat irisDataFormat;

	/**
	 * Uses a fixed default id but otherwise matches the two-argument constructor. No connection is
	 * made here; initialize() must run before the stub-less status calls.
	 */
	public IrisMatcherService(String webServiceURL) {
		this.id = "ABC";
		this.webServiceURL = webServiceURL;
		irisDataFormat = IrisDataFormat.IMAGE_BMP;
		
	}

	/**
	 * Only stores values; the endpoint is not contacted until initialize().
	 */
	public IrisMatcherService(String id, String webServiceURL) {
		this.id = id;
		this.webServiceURL = webServiceURL;
		irisDataFormat = IrisDataFormat.IMAGE_BMP;
	}

	/**
	 * Replaces the default format used by the format-less overloads. The code is resolved by the
	 * generated enum's fromString; if that throws, the assignment never happens and the previous
	 * format stays.
	 */
	public void setIrisDataFormat(String irisDataFormatCode) throws Exception {
		irisDataFormat = IrisDataFormat.fromString(irisDataFormatCode);		
	}

	/**
	 * Creates the locator, sets its endpoint to webServiceURL, asks it for the binding-stub port,
	 * and stores and returns the result. That returned stub is what callers pass to the other
	 * operations. Any failure is logged and returns null, so callers must check the result. Fields
	 * assigned before the failure keep their new values.
	 */
	public SMIrisWebServiceSoap_BindingStub initialize() {
		try {
			seloc = new SMIrisWebServiceLocator();
			seloc.setSMIrisWebServiceSoapEndpointAddress(webServiceURL);
			st = (Stub) seloc
					.getPort(external.ralnobex32.build42.SMIrisWebService.SMIrisWebServiceSoap_BindingStub.class);
			smst = (SMIrisWebServiceSoap_BindingStub) st;
			return smst;
		} catch (Exception e) {
			log.info("EXCEPTION_MATCHER_INITIALIZE: " + e);
			e.getStackTrace();
			return null;
		}
	}

	/**
	 * Returns the server state as its text value from get_return().getValue(). Any failure,
	 * including a null stub or a null return part, yields the fixed text "Error in Server
	 * (RALNOBEX Matcher) State". Callers can tell success from failure only by comparing against
	 * that text.
	 */
	public String getSState(SMIrisWebServiceSoap_BindingStub smst_SMIRIS) {
		try {
			// The request object carries no parameters; the service answers from its own state.
			GetServerState gssPrmt = new GetServerState();
			GetServerStateResponse resGSS = smst_SMIRIS.getServerState(gssPrmt);
			String ServerStatus;
			ServerStatus = resGSS.get_return().getValue();
			return ServerStatus;
		} catch (Exception e) {
			log.error("EXCEPTION_SERVER_STATE " + webServiceURL);
			e.printStackTrace();
			return "Error in Server (RALNOBEX Matcher) State";
		}
	}

	/**
	 * Returns the raw server-state response for a caller-supplied stub, or null after logging the
	 * URL if anything fails.
	 */
	@Deprecated
	public GetServerStateResponse getServerState(
			SMIrisWebServiceSoap_BindingStub smst_SMIRIS) {
		try {
			GetServerState gssPrmt = new GetServerState();
			GetServerStateResponse resGSS = smst_SMIRIS.getServerState(gssPrmt);
			return resGSS;
		} catch (Exception e) {
			log.error("EXCEPTION_SERVER_STATE " + webServiceURL);
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Uses the stub stored by initialize(). If initialize() has not run or failed, the call throws
	 * inside the try and null comes back. Unlike the other status calls, this one prints no stack
	 * trace.
	 */
	public GetServerStateResponse getServerState() {
		try {
			GetServerState gssPrmt = new GetServerState();
			GetServerStateResponse resGSS = smst.getServerState(gssPrmt);
			return resGSS;
		} catch (Exception e) {
			log.error("EXCEPTION_SERVER_STATE " + webServiceURL);
			return null;
		}
	}

	/**
	 * Returns raw performance metrics for a caller-supplied stub, or null on any failure.
	 */
	@Deprecated
	public GetPerformanceMetricsResponse getPerformanceMetrics(
			SMIrisWebServiceSoap_BindingStub smst_SMIRIS) {
		try {
			GetPerformanceMetrics gssPrmt = new GetPerformanceMetrics();
			GetPerformanceMetricsResponse resGSS = smst_SMIRIS
					.getPerformanceMetrics(gssPrmt);
			return resGSS;
		} catch (Exception e) {
			log.error("EXCEPTION_SERVER_STATE_PERFORMANCE_METRICS "
					+ webServiceURL);
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Sends the same request through the stored stub, so it also needs a successful initialize()
	 * first; returns null on failure.
	 */
	public GetPerformanceMetricsResponse getPerformanceMetrics() {
		try {
			GetPerformanceMetrics gssPrmt = new GetPerformanceMetrics();
			GetPerformanceMetricsResponse resGSS = smst
					.getPerformanceMetrics(gssPrmt);
			return resGSS;
		} catch (Exception e) {
			log.error("EXCEPTION_SERVER_STATE_PERFORMANCE_METRICS "
					+ webServiceURL);
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Asks the matcher service whether the given cross-reference id is unique.
	 * 
	 * @param iGuid
	 *            cross-reference id in byte form
	 * @param stub
	 *            the stub for the instantiated web service wherein the iris
	 *            matching service route.
	 * @return the service's status value, or an error text on failure.
	 */

	public String isGuidUnique(byte[] iGuid, SMIrisWebServiceSoap_BindingStub stub) {
		// Sends the id bytes unchanged as the XRefID and returns the service's status text. Any
		// failure yields "Error in xReference Check" instead of an exception, so callers must
		// compare against that text.
		try {
			IsXRefIDUnique isUniquePrmt = new IsXRefIDUnique();
			IsXRefIDUniqueResponse isUniqueResponse = null;
			isUniquePrmt.setXRefID(iGuid);
			isUniqueResponse = stub.isXRefIDUnique(isUniquePrmt);
			String returnStatus;
			returnStatus = isUniqueResponse.get_return().getValue();
			return returnStatus;

		} catch (Exception e) {
			log.info("EXCEPTION_XREF_CHECK");
			e.printStackTrace();
			return "Error in xReference Check";

		}
	}
	/**
	 * This method will do recognition for iris templates.
	 * 
	 * @param deviceIdentifier
	 *            String identifying the iris biometric device
	 * @param leftEyeIrisData
	 *            left iris template data - byte array
	 * @param rightEyeIrisData
	 *            right iris template data - byte array
	 * @param stub
	 *            the stub for the instantiated web service wherein the iris
	 *            matching service route.
	 * @return String array containing elements for recognition response code,
	 *         guid of left iris matched object and guid of right iris matched
	 *         object (where null if iris templates are not recognized in the
	 *         data base)
	 */
	@Deprecated
	public String[] recogSubject(String deviceIdentifier, byte[] leftEyeIrisData, byte[] rightEyeIrisData, SMIrisWebServiceSoap_BindingStub stub) {
		return recogSubject(deviceIdentifier, leftEyeIrisData, rightEyeIrisData, irisDataFormat, stub);
	}

	/**
	 * This method will do recognition for iris templates.
	 * 
	 * @param deviceIdentifier
	 *            String identifying the iris biometric device
	 * @param leftEyeIrisData
	 *            left iris template data - byte array
	 * @param rightEyeIrisData
	 *            right iris template data - byte array
	 * @param irisDataFormat
	 *            format of the supplied iris data
	 * @param stub
	 *            the stub for the instantiated web service wherein the iris
	 *            matching service route.
	 * @return String array containing elements for recognition response code,
	 *         guid of left iris matched object and guid of right iris matched
	 *         object (where null if iris templates are not recognized in the
	 *         data base), followed by the left and right match statistics
	 */
	public String[] recogSubject(String deviceIdentifier, byte[] leftEyeIrisData, byte[] rightEyeIrisData,
			IrisDataFormat irisDataFormat, SMIrisWebServiceSoap_BindingStub stub) {

		// Wraps each eye in a one-element _IrisData array and asks for best-match recognition over
		// all eyes, with one result per eye. The first left and first right results are then
		// flattened into returnValues. Slot 0 holds the return code text, slots 1 and 2 the left
		// and right GUIDs, and slots 3 and 4 the "@@@" statistic strings. Any exception returns
		// EXCEPTION_RECOG in slot 0 and empty strings in the other four slots.
		try {

			RecognizeSubject recPerm = new RecognizeSubject();
			_IrisData leftIData = new _IrisData();
			_IrisData rightIData = new _IrisData();
			_IrisData[] leftIrisData = new _IrisData[] { leftIData };
			_IrisData[] rightIrisData = new _IrisData[] { rightIData };
			// An image count of 1 is set on both eyes, matching the single blob each array
			// carries.
			UnsignedShort unsI = new UnsignedShort(1);
			// All five slots start as null. For a non-SUCCESS code, slots 3 and 4 are never
			// written, so they come back null.
			String[] returnValues = new String[5];

			String uuidStr1 = null;
			String uuidStr2 = null;

			leftIData.setDataFormat(irisDataFormat);
			leftIData.setImageCount(unsI);
			// A missing eye is not left out: it gets a one-byte array and EYE_TYPE_NULL. This
			// keeps blob1 and blob2 always set on the request.
			if (leftEyeIrisData == null) {
				log.info("Left Iris data null for recog");
				leftIData.setData(new byte[1]);
				leftIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				leftIData.setData(leftEyeIrisData);
				leftIData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}
			rightIData.setDataFormat(irisDataFormat);
			rightIData.setImageCount(unsI);
			if (rightEyeIrisData == null) {
				rightIData.setData(new byte[1]);
				rightIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				rightIData.setData(rightEyeIrisData);
				rightIData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			// Blob1 always carries the left eye and blob2 the right. The reply mirrors this:
			// getMatchResults1 holds left results and getMatchResults2 holds right results, and
			// every method here assigns eyes that way.
			recPerm.setIrisBlob1(leftIrisData);
			recPerm.setIrisBlob2(rightIrisData);
			recPerm.setImagerIdentifier(deviceIdentifier);
			// Best-match mode with a maximum of one result, so only index 0 of each result array
			// is read below.
			recPerm.setMode(RecognizeMode.RECOG_MODE_BEST_MATCH);
			recPerm.setScope(RecognizeScope.RECOG_SCOPE_ALL_EYES);
			recPerm.setMaxMatchResults(1);

			// Measures wall-clock milliseconds around the remote call only; request building and
			// result parsing are not counted.
			long beforeRecogTime = (new Date()).getTime();
			RecognizeSubjectResponse recRes = stub.recognizeSubject(recPerm);
			long afterRecogTime = (new Date()).getTime();
			long recogTime = afterRecogTime - beforeRecogTime;
			log
					.info(stub + "" + " RALNOBEX_RECOG_SUBJECT_TIME: "
							+ recogTime);

			// get_return() is dereferenced before any branch, so a reply without a return code
			// throws here and the caller receives the EXCEPTION_RECOG result.
			log.info("RALNOBEX recogSubject return code: "
					+ recRes.get_return().toString());

			returnValues[0] = recRes.get_return().toString();

			// GUIDs and statistics are read only for the text SUCCESS. Every other code skips
			// straight to setting slots 1 and 2 to null.
			if (recRes.get_return().toString().equals("SUCCESS")) {

				IrisMatchResult[] irisMatchResult1 = recRes.getMatchResults1();
				IrisMatchResult[] irisMatchResult2 = recRes.getMatchResults2();

				// Locals start at zero and null. An eye with no result array therefore leaves both
				// its GUID slot and its statistic slot null.
				UnsignedByte[] matchingGuid1 = null;
				UnsignedByte[] matchingGuid2 = null;

				int guidLength1 = 0;
				int guidLength2 = 0;

				float left_angle = 0;
				float right_angle = 0;
				int left_bitscompared = 0;
				int right_bitscompared = 0;
				int left_bitsmismatched = 0;
				int right_bitsmismatched = 0;
				float left_hamingdistance = 0;
				float right_hamingdistance = 0;
				long left_matchindex = 0;
				long right_matchindex = 0;
				long left_recordnumber = 0;
				long right_recordnumber = 0;
				int left_version = 0;
				int right_version = 0;
				int left_eyetypeEnrolled = 0;
				int right_eyetypeEnrolled = 0;
				int left_eyetypeRecog = 0;
				int right_eyetypeRecog = 0;

				returnValues[3] = null;
				returnValues[4] = null;

				// Only the first entry is read. An empty but non-null array makes index 0 throw,
				// and the call ends in the EXCEPTION_RECOG result.
				if (irisMatchResult1 != null) {
					matchingGuid1 = irisMatchResult1[0].getXRefID();
					guidLength1 = irisMatchResult1[0].getXRefIDSize();
					left_angle = irisMatchResult1[0].getBestAngle();
					left_bitscompared = irisMatchResult1[0].getBitsCompared();
					left_bitsmismatched = irisMatchResult1[0].getBitsMismatched();
					left_hamingdistance = irisMatchResult1[0]
							.getHammingDistance();
					left_matchindex = irisMatchResult1[0].getMatchIndex();
					left_recordnumber = irisMatchResult1[0].getRecordNumber();
					left_version = irisMatchResult1[0].getVersion();
					left_eyetypeEnrolled = irisMatchResult1[0]
							.getEyeTypeEnrolled();
					left_eyetypeRecog = irisMatchResult1[0].getEyeTypeRecog();
					// The field order must match the index constants above.
					returnValues[3] = left_angle + "@@@"
							+ left_bitscompared + "@@@" + left_bitsmismatched
							+ "@@@" + left_hamingdistance + "@@@"
							+ left_matchindex + "@@@" + left_recordnumber
							+ "@@@" + left_version + "@@@"
							+ left_eyetypeEnrolled + "@@@" + left_eyetypeRecog
							+ "@@@";

				} else {
					log.info("Matching Result 1 is null");
				}

				// Mirrors the left branch for the right eye, writing slot 4 in the same nine-field
				// order.
				if (irisMatchResult2 != null) {
					matchingGuid2 = irisMatchResult2[0].getXRefID();
					guidLength2 = irisMatchResult2[0].getXRefIDSize();
					right_angle = irisMatchResult2[0].getBestAngle();
					right_bitscompared = irisMatchResult2[0].getBitsCompared();
					right_bitsmismatched = irisMatchResult2[0].getBitsMismatched();
					right_hamingdistance = irisMatchResult2[0]
							.getHammingDistance();
					right_matchindex = irisMatchResult2[0].getMatchIndex();
					right_recordnumber = irisMatchResult2[0].getRecordNumber();
					right_version = irisMatchResult2[0].getVersion();
					right_eyetypeEnrolled = irisMatchResult2[0]
							.getEyeTypeEnrolled();
					right_eyetypeRecog = irisMatchResult2[0].getEyeTypeRecog();
					returnValues[4] = right_angle + "@@@"
							+ right_bitscompared + "@@@" + right_bitsmismatched
							+ "@@@" + right_hamingdistance + "@@@"
							+ right_matchindex + "@@@" + right_recordnumber
							+ "@@@" + right_version + "@@@"
							+ right_eyetypeEnrolled + "@@@" + right_eyetypeRecog
							+ "@@@";

				} else {
					log.info("Matching Result 2 is null");
				}

				// Buffers are sized from getXRefIDSize, not from the returned array's length. For
				// an eye without results the size stays 0 and the buffer is not used.
				byte[] matchingUuidBytes1 = new byte[guidLength1];
				byte[] matchingUuidBytes2 = new byte[guidLength2];

				// Copies entries 0 to size-1, narrowing each UnsignedByte with byteValue.
				// IDGenerator.getUuidFromBytes then turns the plain bytes into the GUID string.
				if (matchingGuid1 != null) {
					for (int i = 0; i < guidLength1; i++) {
						matchingUuidBytes1[i] = matchingGuid1[i].byteValue();
					}
					uuidStr1 = IDGenerator.getUuidFromBytes(matchingUuidBytes1);
					log.info("GUID1 from Iris Matching Service: " + uuidStr1);
				}

				if (matchingGuid2 != null) {
					for (int i = 0; i < guidLength2; i++) {
						matchingUuidBytes2[i] = matchingGuid2[i].byteValue();
					}
					uuidStr2 = IDGenerator.getUuidFromBytes(matchingUuidBytes2);
					log.info("GUID2 from Iris Matching Service: " + uuidStr2);
				}

				// Both GUID slots are written only after both conversions finish. A failure while
				// converting either eye therefore discards both, and the caller sees
				// EXCEPTION_RECOG.
				returnValues[1] = uuidStr1;
				returnValues[2] = uuidStr2;
			} else {
				returnValues[1] = null;
				returnValues[2] = null;
			}
			return returnValues;

		} catch (Exception e) {
			// The exception result keeps the five-slot shape but uses empty strings instead of
			// nulls in slots 1 to 4. Callers can recognise it by slot 0.
			log.info("EXCEPTION_RECOG");
			e.printStackTrace();
			String[] retVal = new String[5];
			retVal[0] = "EXCEPTION_RECOG";
			retVal[1] = "";
			retVal[2] = "";
			retVal[3] = "";
			retVal[4] = "";
			return retVal;

		}
	}


	/**
	 * Delegates using the instance's default irisDataFormat.
	 */
	@Deprecated
	public RALNOBEXResponse recogSubject4Object(String deviceIdentifier, byte[] leftEyeIrisData, byte[] rightEyeIrisData, SMIrisWebServiceSoap_BindingStub stub) {
		return recogSubject4Object(deviceIdentifier, leftEyeIrisData, rightEyeIrisData, irisDataFormat, stub);
	}

	/**
	 * Sends the same request as recogSubject (best match, one result per eye) but keeps the reply
	 * as objects. The return code text goes into setResponse. Only on SUCCESS is every entry of
	 * each non-null result array wrapped in an IRISMatchResultDecorator and stored as left or
	 * right stats. An exception is stored with setException and the response is still returned, so
	 * callers check it instead of catching.
	 */
	public RALNOBEXResponse recogSubject4Object(String deviceIdentifier, byte[] leftEyeIrisData, byte[] rightEyeIrisData,
			IrisDataFormat irisDataFormat, SMIrisWebServiceSoap_BindingStub stub) {
		RALNOBEXResponse ralnobexResponse = new RALNOBEXResponse();
		IRISMatchResultDecorator[] matchResults = null;
		try {

			RecognizeSubject recPerm = new RecognizeSubject();
			_IrisData leftIData = new _IrisData();
			_IrisData rightIData = new _IrisData();
			_IrisData[] leftIrisData = new _IrisData[] { leftIData };
			_IrisData[] rightIrisData = new _IrisData[] { rightIData };
			UnsignedShort unsI = new UnsignedShort(1);

			leftIData.setDataFormat(irisDataFormat);
			leftIData.setImageCount(unsI);
			if (leftEyeIrisData == null) {
				log.info("Left Iris data null for recog");
				leftIData.setData(new byte[1]);
				leftIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				leftIData.setData(leftEyeIrisData);
				leftIData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}
			rightIData.setDataFormat(irisDataFormat);
			rightIData.setImageCount(unsI);
			if (rightEyeIrisData == null) {
				rightIData.setData(new byte[1]);
				rightIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				rightIData.setData(rightEyeIrisData);
				rightIData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			recPerm.setIrisBlob1(leftIrisData);
			recPerm.setIrisBlob2(rightIrisData);
			recPerm.setImagerIdentifier(deviceIdentifier);
			recPerm.setMode(RecognizeMode.RECOG_MODE_BEST_MATCH);
			recPerm.setScope(RecognizeScope.RECOG_SCOPE_ALL_EYES);
			recPerm.setMaxMatchResults(1);

			// This variant logs no timing for the call, unlike recogSubject.
			RecognizeSubjectResponse recRes = stub.recognizeSubject(recPerm);
			// The response text is set before the SUCCESS check, so it is present for every code
			// the service returns.
			ralnobexResponse.setResponse(recRes.get_return().toString());
			if ("SUCCESS".equals(recRes.get_return().toString())) {

				IrisMatchResult[] irisMatchResult1 = recRes.getMatchResults1();
				IrisMatchResult[] irisMatchResult2 = recRes.getMatchResults2();

				if (irisMatchResult1 != null) {
					// matchResults gets a fresh array for each eye. The left stats therefore keep
					// their own array after the right branch reuses the variable.
					matchResults = new IRISMatchResultDecorator[irisMatchResult1.length];
					for (int i = 0; i < irisMatchResult1.length; i++) {
						matchResults[i] = new IRISMatchResultDecorator(
								irisMatchResult1[i]);
					}
					ralnobexResponse.setLeftEyeMatchStats(matchResults);

				}

				if (irisMatchResult2 != null) {
					matchResults = new IRISMatchResultDecorator[irisMatchResult2.length];
					for (int i = 0; i < irisMatchResult2.length; i++) {
						matchResults[i] = new IRISMatchResultDecorator(
								irisMatchResult2[i]);
					}
					ralnobexResponse.setRightEyeMatchStats(matchResults);
				}

			}

			return ralnobexResponse;
		} catch (Exception e) {
			log.info("EXCEPTION_RECOG");
			e.printStackTrace();
			// If the failure came after setResponse, the response carries both the return code
			// text and the exception.
			ralnobexResponse.setException(e);
			return ralnobexResponse;
		}

	}
	
	/**
	 * 
	 * @param deviceIdentifier String identifying the iris biometric device
	 * @param leftEyeIrisData left iris template data - byte array
	 * @param rightEyeIrisData right iris template data - byte array
	 * @param stub the stub for the instantiated web service wherein the iris
	 *            matching service route.
	 * @param maxMatchResults Top N best matches needed
	 * @return String[][]; index 0 holds the overall recognition response and
	 * each further row holds one match for the left or right eye:
	 * recogInformtion[0][0] : OverAll response
	 * recogInformtion[0][1] : Null 
	 * recogInformtion[0][2] : Null 
	 * recogInformtion[0][3] : Null 
	 * recogInformtion[1][0] : OverAll response
	 * recogInformtion[1][1] : GUID of the matched object
	 * recogInformtion[1][2] : Eye type ("L" or "R")
	 * recogInformtion[1][3] : match statistics separated by "@@@"
	 * 
	 */
	
	@Deprecated
	public String[][] recogSubjectTopN(String deviceIdentifier, byte[] leftEyeIrisData, byte[] rightEyeIrisData, SMIrisWebServiceSoap_BindingStub stub, int maxMatchResults) {
		// Delegates using the instance's default irisDataFormat.
		return recogSubjectTopN(deviceIdentifier, leftEyeIrisData, rightEyeIrisData, irisDataFormat, stub, maxMatchResults);
	}

	/**
	 * Top-N recognition. The request uses RECOG_MODE_TOP_MATCHS with the caller's maxMatchResults.
	 * The result matrix holds the return code in row 0 and one match per later row, left-eye rows
	 * first. Example: maxMatchResults 3 with five left and two right matches gives 1 + 3 + 2 = 6
	 * rows. Rows 1 to 3 are marked "L" and rows 4 and 5 "R".
	 */
	public String[][] recogSubjectTopN(String deviceIdentifier, byte[] leftEyeIrisData, byte[] rightEyeIrisData,
			IrisDataFormat irisDataFormat, SMIrisWebServiceSoap_BindingStub stub, int maxMatchResults) {

		// Starts as a one-row matrix, so non-SUCCESS replies and early failures return row 0
		// alone. A larger matrix replaces it only on SUCCESS.
		String[][] matchResults = new String[1][4];
		// Row 0 has four slots. Slots 1 to 3 stay null on every normal path; only the exception
		// path fills them with empty strings.
		String[] returnValue = new String[4];
		// Statistic locals live outside the loops. Each one is overwritten for every match before
		// that row's string is built.
		float left_angle = 0;
		float right_angle = 0;
		int left_bitscompared = 0;
		int right_bitscompared = 0;
		int left_bitsmismatched = 0;
		int right_bitsmismatched = 0;
		float left_hamingdistance = 0;
		float right_hamingdistance = 0;
		long left_matchindex = 0;
		long right_matchindex = 0;
		long left_recordnumber = 0;
		long right_recordnumber = 0;
		int left_version = 0;
		int right_version = 0;
		int left_eyetypeEnrolled = 0;
		int right_eyetypeEnrolled = 0;
		int left_eyetypeRecog = 0;
		int right_eyetypeRecog = 0;
		
		try {

			RecognizeSubject recPerm = new RecognizeSubject();
			_IrisData leftIData = new _IrisData();
			_IrisData rightIData = new _IrisData();
			_IrisData[] leftIrisData = new _IrisData[] { leftIData };
			_IrisData[] rightIrisData = new _IrisData[] { rightIData };
			UnsignedShort unsI = new UnsignedShort(1);
			

			String uuidStr1 = null;
			String uuidStr2 = null;

			leftIData.setDataFormat(irisDataFormat);
			leftIData.setImageCount(unsI);
			if (leftEyeIrisData == null) {
				log.info("Left Iris data null for recog");
				leftIData.setData(new byte[1]);
				leftIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				leftIData.setData(leftEyeIrisData);
				leftIData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}
			rightIData.setDataFormat(irisDataFormat);
			rightIData.setImageCount(unsI);
			if (rightEyeIrisData == null) {
				rightIData.setData(new byte[1]);
				rightIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				rightIData.setData(rightEyeIrisData);
				rightIData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			recPerm.setIrisBlob1(leftIrisData);
			recPerm.setIrisBlob2(rightIrisData);
			recPerm.setImagerIdentifier(deviceIdentifier);
			// Top-matches mode. Each eye's array is also capped at maxMatchResults below, so extra
			// entries in a reply are ignored.
			recPerm.setMode(RecognizeMode.RECOG_MODE_TOP_MATCHS);
			recPerm.setScope(RecognizeScope.RECOG_SCOPE_ALL_EYES);
			recPerm.setMaxMatchResults(maxMatchResults);

			// Timing covers only the remote call and is logged in milliseconds with the stub's
			// text form.
			long beforeRecogTime = (new Date()).getTime();
			RecognizeSubjectResponse recRes = stub.recognizeSubject(recPerm);
			long afterRecogTime = (new Date()).getTime();
			long recogTime = afterRecogTime - beforeRecogTime;
			log
					.info(stub + "" + " RALNOBEX_RECOG_SUBJECT_TIME: "
							+ recogTime);

			log.info("RALNOBEX recogSubject return code: "
					+ recRes.get_return().toString());

			// Row 0 is stored before the code is checked, so every normal return carries the
			// return code in matchResults[0][0].
			returnValue[0] = recRes.get_return().toString();
			matchResults[0] = returnValue;

			// A not-recognized subject returns only row 0, with null GUID and eye slots.
			if ("SUBJECT_NOT_RECOGNIZED".equals(recRes
					.get_return().getValue())) {
				returnValue[1] = null;
				returnValue[2] = null;
				matchResults[0] = returnValue;
			} else if ("SUCCESS".equals(recRes.get_return()
					.toString())) {

				IrisMatchResult[] irisMatchResult1 = recRes.getMatchResults1();
				UnsignedByte[] matchingGuid1 = null;
				int guidLength1 = 0;

				IrisMatchResult[] irisMatchResult2 = recRes.getMatchResults2();
				UnsignedByte[] matchingGuid2 = null;
				int guidLength2 = 0;
				
				// One row for the overall code, plus min(array length, maxMatchResults) for each
				// eye whose array is non-null. With maxMatchResults 0 both limits are 0 and only
				// row 0 is returned.
				int matchResultsLength =  1 + (irisMatchResult1 == null ? 0 :
												(irisMatchResult1.length > maxMatchResults? maxMatchResults :irisMatchResult1.length))
										  + (irisMatchResult2 == null ? 0 :
											  (irisMatchResult2.length > maxMatchResults? maxMatchResults :irisMatchResult2.length));
															
				log.info("Match Results = " + 
						(matchResultsLength - 1) + " for requested max. "+maxMatchResults);
				// Row arrays are not allocated here because each match row is created fresh inside
				// the loops. Reusing one array would make every row point at the same values.
				matchResults = new String [matchResultsLength][];
				matchResults[0] = returnValue;
				// resultIndex is shared by both loops, so right rows continue where left rows
				// stopped. After the left loop it equals 1 + left limit, which is logged before
				// the right loop.
				int resultIndex = 1;
				int i = 0;
				if (irisMatchResult1 != null) {
					
					log.info("Left Matches found " + irisMatchResult1.length);
					// Same cap as in the row count, so the loop writes exactly the rows reserved
					// for the left eye.
					int limit = irisMatchResult1.length > maxMatchResults? maxMatchResults :irisMatchResult1.length ;
					System.out.println ("Left Matches limit = " + limit);
					for (i =0; i < limit; i ++) {
						// A new four-slot row per match. Slot 0 repeats the overall code so each
						// row can be read on its own.
						returnValue = new String[4];
						returnValue[0] = recRes.get_return().getValue();
						matchingGuid1 = irisMatchResult1[i].getXRefID();
						guidLength1 = irisMatchResult1[i]
								.getXRefIDSize();
						// Sized from getXRefIDSize, and copying stops at that size.
						byte[] matchingUuidBytes1 = new byte[guidLength1];
						if (matchingGuid1 != null) {
							for (int j = 0; j < guidLength1; j++) {
								matchingUuidBytes1[j] = matchingGuid1[j]
										.byteValue();
							}
							uuidStr1 = IDGenerator.getUuidFromBytes(matchingUuidBytes1);
							log
									.info("GUID1 from Iris Matching after enroll templates: "
											+ uuidStr1);
						}
						returnValue[1] = uuidStr1;
						returnValue[2] = LEFT_EYE;
						left_angle = irisMatchResult1[i]
								.getBestAngle();
						left_bitscompared = irisMatchResult1[i]
								.getBitsCompared();
						left_bitsmismatched = irisMatchResult1[i]
								.getBitsMismatched();
						left_hamingdistance = irisMatchResult1[i]
								.getHammingDistance();
						left_matchindex = irisMatchResult1[i]
								.getMatchIndex();
						left_recordnumber = irisMatchResult1[i]
								.getRecordNumber();
						left_version = irisMatchResult1[i].getVersion();
						left_eyetypeEnrolled = irisMatchResult1[i]
								.getEyeTypeEnrolled();
						left_eyetypeRecog = irisMatchResult1[i]
								.getEyeTypeRecog();
		
						// Same nine-field layout as recogSubject, so the index constants apply to
						// slot 3 of every match row.
						returnValue[3] = left_angle
								+ "@@@"
								+ left_bitscompared
								+ "@@@"
								+ left_bitsmismatched
								+ "@@@"
								+ left_hamingdistance
								+ "@@@"
								+ left_matchindex
								+ "@@@"
								+ left_recordnumber
								+ "@@@"
								+ left_version
								+ "@@@"
								+ left_eyetypeEnrolled
								+ "@@@"
								+ left_eyetypeRecog
								+ "@@@";
						
						// Stores the row at the current index and then advances it. Because the
						// limits match the row count, the left loop never overruns the rows
						// reserved for the right eye.
						matchResults[resultIndex++] = returnValue;
					}
				} else {
					log.info("Matching Result 1 is null");
				}
				log.info("Next result goes here =" + resultIndex);
				if (irisMatchResult2 != null) {
					
					log.info("Right Matches found " + irisMatchResult2.length);
					// The right cap mirrors the left one, filling the remaining rows up to
					// matchResultsLength - 1.
					int limit = irisMatchResult2.length > maxMatchResults? maxMatchResults :irisMatchResult2.length ;
					log.info ("Right Matches limit = " + limit);
					for (int x =0; x < limit; x++) {
						// Right rows use the same four-slot shape, with "R" in slot 2.
						returnValue = new String[4];
						returnValue[0] = recRes.get_return().getValue();
						matchingGuid2 = irisMatchResult2[x].getXRefID();
						guidLength2 = irisMatchResult2[x]
								.getXRefIDSize();
						byte[] matchingUuidBytes2 = new byte[guidLength2];
						if (matchingGuid2 != null) {
							for (int j = 0; j < guidLength2; j++) {
								matchingUuidBytes2[j] = matchingGuid2[j].byteValue();
							}
							uuidStr2 = IDGenerator.getUuidFromBytes(matchingUuidBytes2);
							log.info("GUID2 from Iris Matching while enrolling templates: "+ uuidStr2);
						}
						returnValue[1] = uuidStr2;
						returnValue[2] = RIGHT_EYE;
						right_angle = irisMatchResult2[x]
								.getBestAngle();
						right_bitscompared = irisMatchResult2[x]
								.getBitsCompared();
						right_bitsmismatched = irisMatchResult2[x]
								.getBitsMismatched();
						right_hamingdistance = irisMatchResult2[x]
								.getHammingDistance();
						right_matchindex = irisMatchResult2[x]
								.getMatchIndex();
						right_recordnumber = irisMatchResult2[x]
								.getRecordNumber();
						right_version = irisMatchResult2[x]
								.getVersion();
						right_eyetypeEnrolled = irisMatchResult2[x]
								.getEyeTypeEnrolled();
						right_eyetypeRecog = irisMatchResult2[x]
								.getEyeTypeRecog();
						
						returnValue[3] = right_angle
								+ "@@@"
								+ right_bitscompared
								+ "@@@"
								+ right_bitsmismatched
								+ "@@@"
								+ right_hamingdistance
								+ "@@@"
								+ right_matchindex
								+ "@@@"
								+ right_recordnumber
								+ "@@@"
								+ right_version
								+ "@@@"
								+ right_eyetypeEnrolled
								+ "@@@"
								+ right_eyetypeRecog
								+ "@@@";
						// The last right row lands at matchResultsLength - 1, so the matrix has no
						// unfilled rows on SUCCESS.
						matchResults[resultIndex++] = returnValue;
					}
				} else {
					log.info("Matching Result 2 is null");
				}
			}

			return matchResults;

		} catch (Exception e) {
			// On any exception, row 0 of the current matrix is overwritten with EXCEPTION_RECOG
			// and empty strings. If the failure happens after the matrix was enlarged, rows
			// already built stay and the rest remain null.
			log.info("EXCEPTION_RECOG");
			e.printStackTrace();
			String[] retVal = new String[4];
			retVal[0] = "EXCEPTION_RECOG";
			retVal[1] = "";
			retVal[2] = "";
			retVal[3] = "";
			e.printStackTrace();
			matchResults[0] = retVal;
			return matchResults;

		}
	}
	
	
	@Deprecated
	public RALNOBEXResponse enrollIrisTemplates4Object(String deviceId,
			byte[] uuidBytes, byte[] leftEyeIrisData,
			byte[] rightEyeIrisData, String enroll_mode,
			SMIrisWebServiceSoap_BindingStub stub) {
		// Delegates using the instance's default irisDataFormat.
		return enrollIrisTemplates4Object(deviceId, uuidBytes, leftEyeIrisData, rightEyeIrisData, irisDataFormat, enroll_mode, stub);
	}

	/**
	 * Enrolls both eye blobs under uuidBytes as the XRefID, with one match result per eye, and
	 * reports through a RALNOBEXResponse. The code text is set with setResponse and the code
	 * object with setResponseCode. Match stats are attached only for the already-enrolled codes;
	 * SUCCESS and other codes leave them unset. Failures store the exception and use its message
	 * as the response text.
	 */
	public RALNOBEXResponse enrollIrisTemplates4Object(String deviceId,
			byte[] uuidBytes, byte[] leftEyeIrisData,
			byte[] rightEyeIrisData, IrisDataFormat irisDataFormat, String enroll_mode,
			SMIrisWebServiceSoap_BindingStub stub) {
		RALNOBEXResponse ralnobexResponse = new RALNOBEXResponse();
		IRISMatchResultDecorator[] matchResults = null;
		try {
			EnrollSubject enrollIrisData = new EnrollSubject();
			_IrisData leftIData = new _IrisData();
			_IrisData rightIData = new _IrisData();
			_IrisData[] leftIrisData = new _IrisData[] { leftIData };
			_IrisData[] rightIrisData = new _IrisData[] { rightIData };
			// Both eyes declare one image, matching the single blob each array carries.
			UnsignedShort unsI = new UnsignedShort(1);
			leftIData.setDataFormat(irisDataFormat);
			leftIData.setImageCount(unsI);
			if (leftEyeIrisData == null) {
				log.debug("Left eye null");
				leftIData.setData(new byte[1]);
				leftIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				leftIData.setData(leftEyeIrisData);
				leftIData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}

			rightIData.setDataFormat(irisDataFormat);
			rightIData.setImageCount(unsI);
			if (rightEyeIrisData == null) {
				rightIData.setData(new byte[1]);// one-byte placeholder for a missing eye
				log.debug("Right eye null:");
				rightIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				rightIData.setData(rightEyeIrisData);
				rightIData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			leftIrisData[0] = leftIData;
			rightIrisData[0] = rightIData;
			enrollIrisData.setImagerIdentifier(deviceId);
			// Only the exact string values of ENROLL_MODE_ALWAYS and ENROLL_MODE_FAIL_IF_EXISTS
			// pass. Anything else, null included, throws before the service is called, and
			// "Unknown/ Invalid Enroll Mode" becomes the response text.
			if (EnrollMode.ENROLL_MODE_ALWAYS.getValue().equals(enroll_mode)
					|| EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS.getValue().equals(
							enroll_mode)) {
				enrollIrisData.setMode(EnrollMode.fromString(enroll_mode));
			} else
				throw new Exception("Unknown/ Invalid Enroll Mode");
			// uuidBytes is sent as given; the service stores the templates under this XRefID, and
			// the already-enrolled results report their own XRefIDs.
			enrollIrisData.setXRefID(uuidBytes);
			enrollIrisData.setIrisBlob1(leftIrisData);
			enrollIrisData.setIrisBlob2(rightIrisData);
			// One match per eye is requested; the TopN variants pass the caller's count instead.
			enrollIrisData.setMaxMatchResults(1);

			// Milliseconds around the enroll call only, logged at debug level.
			long beforeEnrollTime = (new Date()).getTime();
			EnrollSubjectResponse enrollIrisRes = stub
					.enrollSubject(enrollIrisData);

			long afterEnrollTime = (new Date()).getTime();
			long enrollTime = afterEnrollTime - beforeEnrollTime;
			log.debug(stub + " RALNOBEX_ENROLL_SUBJECT_TIME: "
					+ enrollTime);

			ralnobexResponse.setResponse(enrollIrisRes.get_return().toString());
			// Both the text and the generated code object are kept, so callers can compare either.
			ralnobexResponse.setResponseCode(enrollIrisRes.get_return());
			log.debug("IRIS_ENROLLMENT_SUCCESS_CODE: "
					+ enrollIrisRes.get_return().toString());

			// The three checks below are separate ifs on the same single code, so at most one
			// matches. SUBJECT_ALREADY_ENROLLED fills both eyes, LEFT_EYE_ALREADY_ENROLLED only
			// the left, and RIGHT_EYE_ALREADY_ENROLLED only the right.
			if (!enrollIrisRes.get_return().toString().equals("SUCCESS")) {
				if ("SUBJECT_ALREADY_ENROLLED".equals(enrollIrisRes.get_return()
						.toString())) {
					IrisMatchResult[] irisMatchResult1 = enrollIrisRes
							.getMatchResults1();

					IrisMatchResult[] irisMatchResult2 = enrollIrisRes
							.getMatchResults2();

					// Every returned entry is wrapped, not just the first, even though one result
					// was requested.
					if (irisMatchResult1 != null) {
						matchResults = new IRISMatchResultDecorator[irisMatchResult1.length];
						for (int i = 0; i < irisMatchResult1.length; i++) {
							matchResults[i] = new IRISMatchResultDecorator(
									irisMatchResult1[i]);
						}
						ralnobexResponse.setLeftEyeMatchStats(matchResults);

					}
					if (irisMatchResult2 != null) {
						matchResults = new IRISMatchResultDecorator[irisMatchResult2.length];
						for (int i = 0; i < irisMatchResult2.length; i++) {
							matchResults[i] = new IRISMatchResultDecorator(
									irisMatchResult2[i]);
						}
						ralnobexResponse.setRightEyeMatchStats(matchResults);

					}

				}

				if ("LEFT_EYE_ALREADY_ENROLLED".equals(enrollIrisRes
						.get_return().toString())) {
					IrisMatchResult[] irisMatchResult1 = enrollIrisRes
							.getMatchResults1();
					if (irisMatchResult1 != null) {
						matchResults = new IRISMatchResultDecorator[irisMatchResult1.length];
						for (int i = 0; i < irisMatchResult1.length; i++) {
							matchResults[i] = new IRISMatchResultDecorator(
									irisMatchResult1[i]);
						}
						ralnobexResponse.setLeftEyeMatchStats(matchResults);
					}

				}

				if ("RIGHT_EYE_ALREADY_ENROLLED".equals(enrollIrisRes
						.get_return().toString())) {
					IrisMatchResult[] irisMatchResult2 = enrollIrisRes
							.getMatchResults2();

					if (irisMatchResult2 != null) {
						matchResults = new IRISMatchResultDecorator[irisMatchResult2.length];
						for (int i = 0; i < irisMatchResult2.length; i++) {
							matchResults[i] = new IRISMatchResultDecorator(
									irisMatchResult2[i]);
						}
						ralnobexResponse.setRightEyeMatchStats(matchResults);

					}

				}

			}

			return ralnobexResponse;
		} catch (Exception e) {
			// The response text becomes the bare exception message, with no marker prefix; the
			// TopN object variant adds one.
			ralnobexResponse.setResponse(e.getMessage());
			ralnobexResponse.setException(e);
			return ralnobexResponse;

		}
	}
	
	
	@Deprecated
	public String[] enrollIrisTemplates(String deviceId, byte[] uuidBytes, byte[] leftEyeIrisData,
			byte[] rightEyeIrisData, String enroll_mode, SMIrisWebServiceSoap_BindingStub stub) {
		// Delegates using the instance's default irisDataFormat.
		return enrollIrisTemplates(deviceId, uuidBytes, leftEyeIrisData, rightEyeIrisData, irisDataFormat, enroll_mode, stub);
	}

	/**
	 * String form of enrollment with one match per eye, using five slots. Slot 0 is the return
	 * code, slots 1 and 2 the already-enrolled left and right GUIDs, and slots 3 and 4 their "@@@"
	 * statistic strings. SUCCESS and unlisted codes leave slots 1 to 4 null.
	 * SUBJECT_ALREADY_ENROLLED fills all four, LEFT_EYE_ALREADY_ENROLLED slots 1 and 3, and
	 * RIGHT_EYE_ALREADY_ENROLLED slots 2 and 4.
	 */
	public String[] enrollIrisTemplates(String deviceId, byte[] uuidBytes, byte[] leftEyeIrisData,
			byte[] rightEyeIrisData, IrisDataFormat irisDataFormat, String enroll_mode,
			SMIrisWebServiceSoap_BindingStub stub) {
		try {
			EnrollSubject enrollIrisData = new EnrollSubject();
			_IrisData leftIData = new _IrisData();
			_IrisData rightIData = new _IrisData();
			_IrisData[] leftIrisData = new _IrisData[] { leftIData };
			_IrisData[] rightIrisData = new _IrisData[] { rightIData };
			UnsignedShort unsI = new UnsignedShort(1);

			leftIData.setDataFormat(irisDataFormat);
			leftIData.setImageCount(unsI);

			String[] returnValue = new String[5];
			String uuidStr1 = null;
			String uuidStr2 = null;
			float left_angle = 0;
			float right_angle = 0;
			int left_bitscompared = 0;
			int right_bitscompared = 0;
			int left_bitsmismatched = 0;
			int right_bitsmismatched = 0;
			float left_hamingdistance = 0;
			float right_hamingdistance = 0;
			long left_matchindex = 0;
			long right_matchindex = 0;
			long left_recordnumber = 0;
			long right_recordnumber = 0;
			int left_version = 0;
			int right_version = 0;
			int left_eyetypeEnrolled = 0;
			int right_eyetypeEnrolled = 0;
			int left_eyetypeRecog = 0;
			int right_eyetypeRecog = 0;

			returnValue[3] = null;
			returnValue[4] = null;

			// The left format and image count are set above, the right ones below; each missing
			// eye gets the one-byte EYE_TYPE_NULL placeholder.
			if (leftEyeIrisData == null) {
				log.debug("Left eye null");
				leftIData.setData(new byte[1]);
				leftIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				leftIData.setData(leftEyeIrisData);
				leftIData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}

			rightIData.setDataFormat(irisDataFormat);
			rightIData.setImageCount(unsI);
			if (rightEyeIrisData == null) {
				rightIData.setData(new byte[1]);// one-byte placeholder for a missing eye
				log.debug("Right eye null:");
				rightIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				rightIData.setData(rightEyeIrisData);
				rightIData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			leftIrisData[0] = leftIData;
			rightIrisData[0] = rightIData;
			enrollIrisData.setImagerIdentifier(deviceId);

			// The mode check runs before any service call, so an invalid mode never reaches the
			// service and ends in the EXCEPTION_MATCHER_ENROLL result.
			if (EnrollMode.ENROLL_MODE_ALWAYS.getValue().equals(
					enroll_mode)
					|| EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS.getValue()
							.equals(enroll_mode)) {
				enrollIrisData.setMode(EnrollMode.fromString(enroll_mode));
			} else
				throw new Exception("Unknown/ Invalid Enroll Mode");
			enrollIrisData.setXRefID(uuidBytes);
			enrollIrisData.setIrisBlob1(leftIrisData);
			enrollIrisData.setIrisBlob2(rightIrisData);
			enrollIrisData.setMaxMatchResults(1);

			long beforeEnrollTime = (new Date()).getTime();
			EnrollSubjectResponse enrollIrisRes = stub
					.enrollSubject(enrollIrisData);

			long afterEnrollTime = (new Date()).getTime();
			long enrollTime = afterEnrollTime - beforeEnrollTime;
			log.debug(stub + " RALNOBEX_ENROLL_SUBJECT_TIME: "
					+ enrollTime);

			// For SUCCESS only this slot is set, and it is the caller's signal that enrollment
			// went through.
			returnValue[0] = enrollIrisRes.get_return().toString();
			log.debug("IRIS_ENROLLMENT_SUCCESS_CODE: "
					+ enrollIrisRes.get_return().toString());

			if (!enrollIrisRes.get_return().toString().equals("SUCCESS")) {
				if ("SUBJECT_ALREADY_ENROLLED".equals(enrollIrisRes.get_return()
						.toString())) {
					IrisMatchResult[] irisMatchResult1 = enrollIrisRes
							.getMatchResults1();
					UnsignedByte[] matchingGuid1 = null;
					int guidLength1 = 0;

					IrisMatchResult[] irisMatchResult2 = enrollIrisRes
							.getMatchResults2();
					UnsignedByte[] matchingGuid2 = null;
					int guidLength2 = 0;

					// Only index 0 is read, matching the single result requested. An empty array
					// throws and produces the EXCEPTION_MATCHER_ENROLL result.
					if (irisMatchResult1 != null) {
						matchingGuid1 = irisMatchResult1[0].getXRefID();
						guidLength1 = irisMatchResult1[0].getXRefIDSize();
						left_angle = irisMatchResult1[0].getBestAngle();
						left_bitscompared = irisMatchResult1[0]
								.getBitsCompared();
						left_bitsmismatched = irisMatchResult1[0]
								.getBitsMismatched();
						left_hamingdistance = irisMatchResult1[0]
								.getHammingDistance();
						left_matchindex = irisMatchResult1[0].getMatchIndex();
						left_recordnumber = irisMatchResult1[0]
								.getRecordNumber();
						left_version = irisMatchResult1[0].getVersion();
						left_eyetypeEnrolled = irisMatchResult1[0]
								.getEyeTypeEnrolled();
						left_eyetypeRecog = irisMatchResult1[0]
								.getEyeTypeRecog();
						returnValue[3] = left_angle
								+ "@@@"
								+ left_bitscompared
								+ "@@@"
								+ left_bitsmismatched
								+ "@@@"
								+ left_hamingdistance
								+ "@@@"
								+ left_matchindex
								+ "@@@"
								+ left_recordnumber
								+ "@@@"
								+ left_version
								+ "@@@"
								+ left_eyetypeEnrolled
								+ "@@@"
								+ left_eyetypeRecog
								+ "@@@";

					} else {
						log.debug("Matching Result 1 is null");
					}
					// Sized from getXRefIDSize; left empty and unused when no left result arrived.
					byte[] matchingUuidBytes1 = new byte[guidLength1];
					if (matchingGuid1 != null) {
						for (int i = 0; i < guidLength1; i++) {
							matchingUuidBytes1[i] = matchingGuid1[i]
									.byteValue();
						}
						uuidStr1 = IDGenerator.getUuidFromBytes(matchingUuidBytes1);
						log
								.debug("GUID1 from Iris Matching after enroll templates: "
										+ uuidStr1);
					}
					// Stays null if the left array was null, even under SUBJECT_ALREADY_ENROLLED.
					returnValue[1] = uuidStr1;

					if (irisMatchResult2 != null) {
						matchingGuid2 = irisMatchResult2[0].getXRefID();
						guidLength2 = irisMatchResult2[0].getXRefIDSize();
						right_angle = irisMatchResult2[0].getBestAngle();
						right_bitscompared = irisMatchResult2[0]
								.getBitsCompared();
						right_bitsmismatched = irisMatchResult2[0]
								.getBitsMismatched();
						right_hamingdistance = irisMatchResult2[0]
								.getHammingDistance();
						right_matchindex = irisMatchResult2[0]
								.getMatchIndex();
						right_recordnumber = irisMatchResult2[0]
								.getRecordNumber();
						right_version = irisMatchResult2[0].getVersion();
						right_eyetypeEnrolled = irisMatchResult2[0]
								.getEyeTypeEnrolled();
						right_eyetypeRecog = irisMatchResult2[0]
								.getEyeTypeRecog();
						returnValue[4] = right_angle
								+ "@@@"
								+ right_bitscompared
								+ "@@@"
								+ right_bitsmismatched
								+ "@@@"
								+ right_hamingdistance
								+ "@@@"
								+ right_matchindex
								+ "@@@"
								+ right_recordnumber
								+ "@@@"
								+ right_version
								+ "@@@"
								+ right_eyetypeEnrolled
								+ "@@@"
								+ right_eyetypeRecog
								+ "@@@";
					} else {
						log.debug("Matching Result 2 is null");
					}
					// Same conversion for the right eye, sized from its own getXRefIDSize.
					byte[] matchingUuidBytes2 = new byte[guidLength2];
					if (matchingGuid2 != null) {
						for (int i = 0; i < guidLength2; i++) {
							matchingUuidBytes2[i] = matchingGuid2[i]
									.byteValue();
						}
						uuidStr2 = IDGenerator.getUuidFromBytes(matchingUuidBytes2);
						log
								.debug("GUID2 from Iris Matching while enrolling templates: "
										+ uuidStr2);
					}
					returnValue[2] = uuidStr2;
				}

				// Left-only duplicate: reads getMatchResults1 and fills slots 1 and 3, leaving the
				// right slots null.
				if ("LEFT_EYE_ALREADY_ENROLLED".equals(enrollIrisRes
						.get_return().toString())) {
					IrisMatchResult[] irisMatchResult1 = enrollIrisRes
							.getMatchResults1();
					UnsignedByte[] matchingGuid1 = null;
					int guidLength1 = 0;
					if (irisMatchResult1 != null) {
						log.debug("Matching Result 1 is not null");
						matchingGuid1 = irisMatchResult1[0].getXRefID();
						guidLength1 = irisMatchResult1[0].getXRefIDSize();
						left_angle = irisMatchResult1[0].getBestAngle();
						left_bitscompared = irisMatchResult1[0]
								.getBitsCompared();
						left_bitsmismatched = irisMatchResult1[0]
								.getBitsMismatched();
						left_hamingdistance = irisMatchResult1[0]
								.getHammingDistance();
						left_matchindex = irisMatchResult1[0].getMatchIndex();
						left_recordnumber = irisMatchResult1[0]
								.getRecordNumber();
						left_version = irisMatchResult1[0].getVersion();
						left_eyetypeEnrolled = irisMatchResult1[0]
								.getEyeTypeEnrolled();
						left_eyetypeRecog = irisMatchResult1[0]
								.getEyeTypeRecog();
						returnValue[3] = left_angle
								+ "@@@"
								+ left_bitscompared
								+ "@@@"
								+ left_bitsmismatched
								+ "@@@"
								+ left_hamingdistance
								+ "@@@"
								+ left_matchindex
								+ "@@@"
								+ left_recordnumber
								+ "@@@"
								+ left_version
								+ "@@@"
								+ left_eyetypeEnrolled
								+ "@@@"
								+ left_eyetypeRecog
								+ "@@@";

					} else {
						log.debug("Matching Result 1 is null");
					}
					byte[] matchingUuidBytes1 = new byte[guidLength1];
					if (matchingGuid1 != null) {
						for (int i = 0; i < guidLength1; i++) {
							matchingUuidBytes1[i] = matchingGuid1[i]
									.byteValue();
						}
						uuidStr1 = IDGenerator.getUuidFromBytes(matchingUuidBytes1);
						log
								.debug("GUID1 from Iris Matching while enrolling templates: "
										+ uuidStr1);
					}
					returnValue[1] = uuidStr1;

				}

				// Right-only duplicate: reads getMatchResults2 and fills slots 2 and 4, leaving
				// the left slots null.
				if ("RIGHT_EYE_ALREADY_ENROLLED".equals(enrollIrisRes
						.get_return().toString())) {
					IrisMatchResult[] irisMatchResult2 = enrollIrisRes
							.getMatchResults2();
					UnsignedByte[] matchingGuid2 = null;
					int guidLength2 = 0;

					if (irisMatchResult2 != null) {
						matchingGuid2 = irisMatchResult2[0].getXRefID();
						guidLength2 = irisMatchResult2[0].getXRefIDSize();
						right_angle = irisMatchResult2[0].getBestAngle();
						right_bitscompared = irisMatchResult2[0]
								.getBitsCompared();
						right_bitsmismatched = irisMatchResult2[0]
								.getBitsMismatched();
						right_hamingdistance = irisMatchResult2[0]
								.getHammingDistance();
						right_matchindex = irisMatchResult2[0]
								.getMatchIndex();
						right_recordnumber = irisMatchResult2[0]
								.getRecordNumber();
						right_version = irisMatchResult2[0].getVersion();
						right_eyetypeEnrolled = irisMatchResult2[0]
								.getEyeTypeEnrolled();
						right_eyetypeRecog = irisMatchResult2[0]
								.getEyeTypeRecog();
						returnValue[4] = right_angle
								+ "@@@"
								+ right_bitscompared
								+ "@@@"
								+ right_bitsmismatched
								+ "@@@"
								+ right_hamingdistance
								+ "@@@"
								+ right_matchindex
								+ "@@@"
								+ right_recordnumber
								+ "@@@"
								+ right_version
								+ "@@@"
								+ right_eyetypeEnrolled
								+ "@@@"
								+ right_eyetypeRecog
								+ "@@@";
					} else {
						log.debug("Matching Result 2 is null");
					}
					byte[] matchingUuidBytes2 = new byte[guidLength2];
					if (matchingGuid2 != null) {
						for (int i = 0; i < guidLength2; i++) {
							matchingUuidBytes2[i] = matchingGuid2[i]
									.byteValue();
						}
						uuidStr2 = IDGenerator.getUuidFromBytes(matchingUuidBytes2);
						log
								.debug("GUID2 from Iris Matching after enroll templates: "
										+ uuidStr2);
					}
					returnValue[2] = uuidStr2;
				}
			}

			return returnValue;
		} catch (Exception e) {
			// The exception result keeps five slots, with empty strings in slots 1 to 4. The
			// exception message is only printed, not returned.
			String[] retV = new String[5];
			retV[0] = "EXCEPTION_MATCHER_ENROLL";
			retV[1] = "";
			retV[2] = "";
			retV[3] = "";
			retV[4] = "";
			e.printStackTrace();
			return retV;

		}
	}
	
	
	
	
	/**
	 * 
	 * This method sends Enrollment request to the BioMetric service (enrolling
	 * iris templates).
	 * @param deviceId
	 *            String identifying the iris biometric device
	 * @param uuidBytes
	 *            UUID byte form that needs to be enrolled with their respective
	 *            iris templates
	 * @param leftEyeIrisData
	 *            left iris template data - byte array
	 * @param rightEyeIrisData
	 *            right iris template data - byte array
	 * @param enroll_mode
	 *            value of EnrollMode.ENROLL_MODE_ALWAYS or
	 *            EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS
	 * @param stub
	 *            the stub for the instantiated web service wherein the iris
	 *            matching service route.
	 * @param maxMatchResults Top N best match results
	 * @return response holding the enrollment response code and, if the
	 *         templates are already enrolled, the match statistics per eye.
	 * 
	 */
	
	@Deprecated
	public RALNOBEXResponse enrollIrisTemplatesTopN4Object(String deviceId,
			byte[] uuidBytes, byte[] leftEyeIrisData,
			byte[] rightEyeIrisData, String enroll_mode,
			SMIrisWebServiceSoap_BindingStub stub, int maxMatchResults) {
		// Delegates using the instance's default irisDataFormat.
		return enrollIrisTemplatesTopN4Object(deviceId, uuidBytes, leftEyeIrisData, rightEyeIrisData, irisDataFormat, enroll_mode, stub, maxMatchResults);
	}

	/**
	 * Top-N object form. The caller's maxMatchResults goes into the request. For any of the three
	 * already-enrolled codes, both result arrays are wrapped when non-null, with no cap on their
	 * length. SUCCESS returns at once; any other code reaches the single return with only the
	 * response text and code set.
	 */
	public RALNOBEXResponse enrollIrisTemplatesTopN4Object(String deviceId,
			byte[] uuidBytes, byte[] leftEyeIrisData,
			byte[] rightEyeIrisData, IrisDataFormat irisDataFormat, String enroll_mode,
			SMIrisWebServiceSoap_BindingStub stub, int maxMatchResults) {
		RALNOBEXResponse ralnobexResponse = new RALNOBEXResponse();
		IRISMatchResultDecorator[] leftEyeMatchResults = null;
		// Each eye has its own array, so the left stats never share a variable with the right.
		IRISMatchResultDecorator[] rightEyeMatchResults = null; 
		try {
			EnrollSubject enrollIrisData = new EnrollSubject();
			_IrisData leftIData = new _IrisData();
			_IrisData rightIData = new _IrisData();
			_IrisData[] leftIrisData = new _IrisData[] { leftIData };
			_IrisData[] rightIrisData = new _IrisData[] { rightIData };
			UnsignedShort unsI = new UnsignedShort(1);
			leftIData.setDataFormat(irisDataFormat);
			leftIData.setImageCount(unsI);
			if (leftEyeIrisData == null) {
				log.debug("Left eye null");
				leftIData.setData(new byte[1]);
				leftIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				leftIData.setData(leftEyeIrisData);
				leftIData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}

			rightIData.setDataFormat(irisDataFormat);
			rightIData.setImageCount(unsI);
			if (rightEyeIrisData == null) {
				rightIData.setData(new byte[1]);// one-byte placeholder for a missing eye
				log.debug("Right eye null:");
				rightIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				rightIData.setData(rightEyeIrisData);
				rightIData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			leftIrisData[0] = leftIData;
			rightIrisData[0] = rightIData;
			enrollIrisData.setImagerIdentifier(deviceId);
			if (EnrollMode.ENROLL_MODE_ALWAYS.getValue().equals(enroll_mode)
					|| EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS.getValue().equals(
							enroll_mode)) {
				enrollIrisData.setMode(EnrollMode.fromString(enroll_mode));
			} else
				throw new Exception("Unknown/ Invalid Enroll Mode");
			enrollIrisData.setXRefID(uuidBytes);
			enrollIrisData.setIrisBlob1(leftIrisData);
			enrollIrisData.setIrisBlob2(rightIrisData);
			// Unlike the single-result variants, the caller's count is passed to the service; the
			// wrapping below takes every entry it returns.
			enrollIrisData.setMaxMatchResults(maxMatchResults);

			long beforeEnrollTime = (new Date()).getTime();
			EnrollSubjectResponse enrollIrisRes = stub.enrollSubject(enrollIrisData);

			long afterEnrollTime = (new Date()).getTime();
			long enrollTime = afterEnrollTime - beforeEnrollTime;
			log.debug(stub + " RALNOBEX_ENROLL_SUBJECT_TIME: " + enrollTime);

			ralnobexResponse.setResponse(enrollIrisRes.get_return().toString());
			// Set before the code is examined, so every code from the service is visible to the
			// caller even when no stats follow.
			ralnobexResponse.setResponseCode(enrollIrisRes.get_return());

			
			if ("SUCCESS".equals(enrollIrisRes.get_return().getValue())) {
				return ralnobexResponse;
				
			} else if ("SUBJECT_ALREADY_ENROLLED".equals(enrollIrisRes.get_return().getValue()) ||
				"LEFT_EYE_ALREADY_ENROLLED".equals(enrollIrisRes.get_return().getValue()) ||
				"RIGHT_EYE_ALREADY_ENROLLED".equals(enrollIrisRes.get_return().getValue())) {
					// All three already-enrolled codes take this path. Whether an eye's stats are
					// set depends on whether its array is non-null, not on which code arrived.
					IrisMatchResult[] irisMatchResult1 = enrollIrisRes.getMatchResults1();
					
					IrisMatchResult[] irisMatchResult2 = enrollIrisRes .getMatchResults2();

					if (irisMatchResult1 != null) {
						leftEyeMatchResults = new IRISMatchResultDecorator[irisMatchResult1.length];
						for (int i = 0; i < irisMatchResult1.length; i++) {
							leftEyeMatchResults[i] = new IRISMatchResultDecorator(irisMatchResult1[i]);
						}
						ralnobexResponse.setLeftEyeMatchStats(leftEyeMatchResults);
					}
					if (irisMatchResult2 != null) {
						rightEyeMatchResults = new IRISMatchResultDecorator[irisMatchResult2.length];
						for (int x = 0; x < irisMatchResult2.length; x++) {
							rightEyeMatchResults[x] = new IRISMatchResultDecorator(irisMatchResult2[x]);
						}
						ralnobexResponse.setRightEyeMatchStats(rightEyeMatchResults);
					}
			}
		} catch (Exception e) {
			// Prefixes the message with EXCEPTION_MATCHER_ENROLL so the marker and the cause share
			// one string; the exception object is kept as well.
			ralnobexResponse.setResponse("EXCEPTION_MATCHER_ENROLL : "+ e.getMessage());
			ralnobexResponse.setException(e);		
		}
		// Single exit for the already-enrolled, unlisted and exception paths.
		return ralnobexResponse;
	}
	
	
	/**
	 * 
	 * This method sends Enrollment request to the BioMetric service (enrolling
	 * iris templates).
	 * @param deviceId
	 *            String identifying the iris biometric device
	 * @param uuidBytes
	 *            UUID byte form that needs to be enrolled with their respective
	 *            iris templates
	 * @param leftEyeIrisData
	 *            left iris template data - byte array
	 * @param rightEyeIrisData
	 *            right iris template data - byte array
	 * @param enroll_mode
	 *            value of EnrollMode.ENROLL_MODE_ALWAYS or
	 *            EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS
	 * @param stub
	 *            the stub for the instantiated web service wherein the iris
	 *            matching service route.
	 * @param maxMatchResults Top N best match results
	 * @return String[][]; index 0 holds the overall enrollment response and
	 * each further row holds one previous match for the left or right eye:
	 * recogInformtion[0][0] : OverAll response
	 * recogInformtion[0][1] : Null 
	 * recogInformtion[0][2] : Null 
	 * recogInformtion[0][3] : Null 
	 * recogInformtion[1][0] : OverAll response
	 * recogInformtion[1][1] : GUID of the object the template is already enrolled for
	 * recogInformtion[1][2] : Eye type ("L" or "R")
	 * recogInformtion[1][3] : match statistics separated by "@@@"
	 * 
	 */
	
	@Deprecated
	public String[][] enrollIrisTemplatesTopN(String deviceId, byte[] uuidBytes, byte[] leftEyeIrisData,
			byte[] rightEyeIrisData, String enroll_mode, SMIrisWebServiceSoap_BindingStub stub, int maxMatchResults) {
		// Delegates using the instance's default irisDataFormat.
		return enrollIrisTemplatesTopN(deviceId, uuidBytes, leftEyeIrisData, rightEyeIrisData, irisDataFormat, enroll_mode, stub, maxMatchResults);
	}

	/**
	 * Top-N enrollment in matrix form, laid out like recogSubjectTopN. Row 0 holds the code; for
	 * an already-enrolled code the later rows list existing enrollments, left before right, with
	 * each eye capped at maxMatchResults. Example: LEFT_EYE_ALREADY_ENROLLED with two left
	 * results, no right array and maxMatchResults 5 gives rows 0 to 2, rows 1 and 2 marked "L".
	 * SUCCESS and other codes return only row 0.
	 */
	public String[][] enrollIrisTemplatesTopN(String deviceId, byte[] uuidBytes, byte[] leftEyeIrisData,
			byte[] rightEyeIrisData, IrisDataFormat irisDataFormat, String enroll_mode,
			SMIrisWebServiceSoap_BindingStub stub, int maxMatchResults) {
		
		// Starts with one row so the SUCCESS path, unlisted codes and early failures can return
		// row 0 alone.
		String[][] matchResults = new String[1][4];
		try {
			EnrollSubject enrollIrisData = new EnrollSubject();
			_IrisData leftIData = new _IrisData();
			_IrisData rightIData = new _IrisData();
			_IrisData[] leftIrisData = new _IrisData[] { leftIData };
			_IrisData[] rightIrisData = new _IrisData[] { rightIData };
			UnsignedShort unsI = new UnsignedShort(1);

			leftIData.setDataFormat(irisDataFormat);
			leftIData.setImageCount(unsI);

			// Only slot 0 of row 0 is ever written. Slots 1 to 3 stay null except on the exception
			// path.
			String[] returnValue = new String[4];
			String uuidStr1 = null;
			String uuidStr2 = null;
			float left_angle = 0;
			float right_angle = 0;
			int left_bitscompared = 0;
			int right_bitscompared = 0;
			int left_bitsmismatched = 0;
			int right_bitsmismatched = 0;
			float left_hamingdistance = 0;
			float right_hamingdistance = 0;
			long left_matchindex = 0;
			long right_matchindex = 0;
			long left_recordnumber = 0;
			long right_recordnumber = 0;
			int left_version = 0;
			int right_version = 0;
			int left_eyetypeEnrolled = 0;
			int right_eyetypeEnrolled = 0;
			int left_eyetypeRecog = 0;
			int right_eyetypeRecog = 0;

			returnValue[3] = null;
			if (leftEyeIrisData == null) {
				log.info("Left eye null");
				leftIData.setData(new byte[1]);
				leftIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				leftIData.setData(leftEyeIrisData);
				leftIData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}

			rightIData.setDataFormat(irisDataFormat);
			rightIData.setImageCount(unsI);
			if (rightEyeIrisData == null) {
				rightIData.setData(new byte[1]);// one-byte placeholder for a missing eye
				log.info("Right eye null:");
				rightIData.setWhichEye(EyeType.EYE_TYPE_NULL);
			} else {
				rightIData.setData(rightEyeIrisData);
				rightIData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			leftIrisData[0] = leftIData;
			rightIrisData[0] = rightIData;
			enrollIrisData.setImagerIdentifier(deviceId);

			if (EnrollMode.ENROLL_MODE_ALWAYS.getValue().equals(enroll_mode)
					|| EnrollMode.ENROLL_MODE_FAIL_IF_EXISTS.getValue().equals(
							enroll_mode)) {
				enrollIrisData.setMode(EnrollMode.fromString(enroll_mode));
			} else
				throw new Exception("Unknown/ Invalid Enroll Mode");
			enrollIrisData.setXRefID(uuidBytes);
			enrollIrisData.setIrisBlob1(leftIrisData);
			enrollIrisData.setIrisBlob2(rightIrisData);
			// The caller's count sets how many existing enrollments the service may report per
			// eye.
			enrollIrisData.setMaxMatchResults(maxMatchResults);

			long beforeEnrollTime = (new Date()).getTime();
			EnrollSubjectResponse enrollIrisRes = stub.enrollSubject(enrollIrisData);

			long afterEnrollTime = (new Date()).getTime();
			long enrollTime = afterEnrollTime - beforeEnrollTime;
			log.info(stub + " RALNOBEX_ENROLL_SUBJECT_TIME: " + enrollTime);

			returnValue[0] = enrollIrisRes.get_return().toString();
			log.info("IRIS_ENROLLMENT_SUCCESS_CODE: " + enrollIrisRes.get_return().toString());
			// Row 0 is placed before the code is checked, so every normal return starts with the
			// return code.
			matchResults[0] = returnValue;
				
			
			// SUCCESS returns the one-row matrix at once.
			if ("SUCCESS".equals(enrollIrisRes.get_return().getValue())) {
				return matchResults;
				
			} else if ("SUBJECT_ALREADY_ENROLLED".equals(enrollIrisRes.get_return().getValue()) ||
					"LEFT_EYE_ALREADY_ENROLLED".equals(enrollIrisRes.get_return().getValue()) ||
					"RIGHT_EYE_ALREADY_ENROLLED".equals(enrollIrisRes.get_return().getValue())) {
				IrisMatchResult[] irisMatchResult1 = enrollIrisRes.getMatchResults1();
				UnsignedByte[] matchingGuid1 = null;
				int guidLength1 = 0;

				IrisMatchResult[] irisMatchResult2 = enrollIrisRes.getMatchResults2();
				UnsignedByte[] matchingGuid2 = null;
				int guidLength2 = 0;

				// Row count as in recogSubjectTopN: 1 + min(left length, N) + min(right length,
				// N). Example: N = 2 with three left and one right result gives 4 rows.
				int matchResultsLength =  1 + (irisMatchResult1 == null ? 0 :
					(irisMatchResult1.length > maxMatchResults? maxMatchResults :irisMatchResult1.length))
			  + (irisMatchResult2 == null ? 0 :
				  (irisMatchResult2.length > maxMatchResults? maxMatchResults :irisMatchResult2.length));

				log.info("Match Results = " + 
				(matchResultsLength - 1) + " for requested max. "+maxMatchResults);
				// Replaces the one-row matrix; row 0 is put back on the next line so the code
				// stays first.
				matchResults = new String [matchResultsLength][];
				
				matchResults[0] = returnValue;
				int resultIndex = 1; // row 0 holds the overall response
				int i =0;
				if (irisMatchResult1 != null) {
				
					log.info("Left Matches found " + irisMatchResult1.length);
					int limit = irisMatchResult1.length > maxMatchResults? maxMatchResults :irisMatchResult1.length ;
					System.out.println ("Left Matches limit = " + limit);
					
					for (i =0; i < limit; i ++) {
						// A fresh row per match keeps rows independent. Slot 0 repeats the return
						// code, slot 1 holds the GUID already enrolled, and slot 2 holds "L".
						returnValue = new String[4];
						returnValue[0] = enrollIrisRes.get_return().getValue();
						matchingGuid1 = irisMatchResult1[i].getXRefID();
						guidLength1 = irisMatchResult1[i].getXRefIDSize();
						byte[] matchingUuidBytes1 = new byte[guidLength1];
						if (matchingGuid1 != null) {
							for (int j = 0; j < guidLength1; j++) {
								matchingUuidBytes1[j] = matchingGuid1[j] .byteValue();
							}
							uuidStr1 = IDGenerator.getUuidFromBytes(matchingUuidBytes1);
							log.info("GUID1 from Iris Matching after enroll templates: " + uuidStr1);
						}
						returnValue[1] = uuidStr1;
						returnValue[2] = LEFT_EYE;
						left_angle = irisMatchResult1[i].getBestAngle();
						left_bitscompared = irisMatchResult1[i].getBitsCompared();
						left_bitsmismatched = irisMatchResult1[i].getBitsMismatched();
						left_hamingdistance = irisMatchResult1[i] .getHammingDistance();
						left_matchindex = irisMatchResult1[i] .getMatchIndex();
						left_recordnumber = irisMatchResult1[i] .getRecordNumber();
						left_version = irisMatchResult1[i].getVersion();
						left_eyetypeEnrolled = irisMatchResult1[i].getEyeTypeEnrolled();
						left_eyetypeRecog = irisMatchResult1[i] .getEyeTypeRecog();
	
						// Same nine-field layout, so the index constants apply to slot 3 of each
						// row.
						returnValue[3] = left_angle
								+ "@@@"
								+ left_bitscompared
								+ "@@@"
								+ left_bitsmismatched
								+ "@@@"
								+ left_hamingdistance
								+ "@@@"
								+ left_matchindex
								+ "@@@"
								+ left_recordnumber
								+ "@@@"
								+ left_version
								+ "@@@"
								+ left_eyetypeEnrolled
								+ "@@@"
								+ left_eyetypeRecog
								+ "@@@";
						
						// Stores at the current index and then advances, so right rows begin right
						// after the last left row.
						matchResults[resultIndex++] = returnValue;
					}
				} else {
					log.info("Matching Result 1 is null");
				}
				log.info("Next result goes here =" + resultIndex);
				if (irisMatchResult2 != null) {
					
					log.info("Right Matches found " + irisMatchResult2.length);
					// Right cap mirrors the left one, filling the rows still reserved.
					int limit = irisMatchResult2.length > maxMatchResults? maxMatchResults :irisMatchResult2.length ;
					log.info ("Right Matches limit = " + limit);
					
					for (int x =0; x < limit; x++) {
						returnValue = new String[4];
						returnValue[0] = enrollIrisRes.get_return().getValue();
						matchingGuid2 = irisMatchResult2[x].getXRefID();
						guidLength2 = irisMatchResult2[x].getXRefIDSize();
						byte[] matchingUuidBytes2 = new byte[guidLength2];
						if (matchingGuid2 != null) {
							for (int j = 0; j < guidLength2; j++) {
								matchingUuidBytes2[j] = matchingGuid2[j].byteValue();
							}
							uuidStr2 = IDGenerator.getUuidFromBytes(matchingUuidBytes2);
							log.info("GUID2 from Iris Matching while enrolling templates: "+ uuidStr2);
						}
						returnValue[1] = uuidStr2;
						// Right rows carry "R" in slot 2 and the same "@@@" layout in slot 3.
						returnValue[2] = RIGHT_EYE;
						right_angle = irisMatchResult2[x].getBestAngle();
						right_bitscompared = irisMatchResult2[x] .getBitsCompared();
						right_bitsmismatched = irisMatchResult2[x] .getBitsMismatched();
						right_hamingdistance = irisMatchResult2[x] .getHammingDistance();
						right_matchindex = irisMatchResult2[x].getMatchIndex();
						right_recordnumber = irisMatchResult2[x] .getRecordNumber();
						right_version = irisMatchResult2[x].getVersion();
						right_eyetypeEnrolled = irisMatchResult2[x].getEyeTypeEnrolled();
						right_eyetypeRecog = irisMatchResult2[x].getEyeTypeRecog();
						
						returnValue[3] = right_angle
								+ "@@@"
								+ right_bitscompared
								+ "@@@"
								+ right_bitsmismatched
								+ "@@@"
								+ right_hamingdistance
								+ "@@@"
								+ right_matchindex
								+ "@@@"
								+ right_recordnumber
								+ "@@@"
								+ right_version
								+ "@@@"
								+ right_eyetypeEnrolled
								+ "@@@"
								+ right_eyetypeRecog
								+ "@@@";
						
						matchResults[resultIndex++] = returnValue;
					}
				} else {
					log.info("Matching Result 2 is null");
				}
			}

			// Unlisted non-SUCCESS codes also reach here with only row 0.
			return matchResults;
		} catch (Exception e) {
			// Row 0 of the current matrix becomes EXCEPTION_MATCHER_ENROLL with empty strings.
			// Rows built before the failure, if any, are kept.
			String[] retV = new String[4];
			retV[0] = "EXCEPTION_MATCHER_ENROLL";
			retV[1] = "";
			retV[2] = "";
			retV[3] = "";
			e.printStackTrace();
			matchResults[0] = retV;
			return matchResults;

		}
	}

	/**
	 * Deletes the iris templates enrolled under the given UUID in the
	 * BioMetric service.
	 * 
	 * @param uuidString
	 *            UUID that needs to be deleted.
	 * @param stub
	 *            to which the objects should be deleted.
	 * @return String containing the delete response code.
	 */

	public synchronized String deleteIrisTemplates(String uuidString,
			SMIrisWebServiceSoap_BindingStub stub) {

		// Converts the UUID text to bytes with IDGenerator.getBytes, sends them as the XRefID and
		// returns the return code text. Both delete methods are synchronized on this instance, so
		// deletes through the same object never overlap. The unsynchronized enroll and recognize
		// calls are not held back by them. Any exception, from the conversion or the service call,
		// returns EXCEPTION_TEMPLATE_DELETE.
		try {

			DeleteSubject deleteSubjPerm = null;
			DeleteSubjectResponse deleteSubjRes = null;
			deleteSubjPerm = new DeleteSubject();
			byte[] guidBytes = IDGenerator.getBytes(uuidString);
			deleteSubjPerm.setXRefID(guidBytes);
			deleteSubjRes = stub.deleteSubject(deleteSubjPerm);
			String returnValue = deleteSubjRes.get_return().toString();
			return returnValue;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "EXCEPTION_TEMPLATE_DELETE";

		}

	}
	
	
	
	/**
	 * This method deletes Iris templates in the Biometric service .
	 * 
	 * @param uuidString
	 *            UUID that needs to be deleted.
	 * @param stub
	 *            to which the objects should be deleted.
	 * @return Response as Biometric object.Matching result will be null since it is delete operation
	 */
	public synchronized RALNOBEXResponse deleteIrisTemplates4Object(
			String uuidString, SMIrisWebServiceSoap_BindingStub stub) {
		// Performs the same delete but reports through a RALNOBEXResponse: the code's getValue()
		// text on success, or the stored exception on failure. No match stats are set.
		RALNOBEXResponse response = new RALNOBEXResponse();
		try {

			DeleteSubject deleteSubjPerm = null;
			DeleteSubjectResponse deleteSubjRes = null;
			deleteSubjPerm = new DeleteSubject();
			byte[] guidBytes = IDGenerator.getBytes(uuidString);
			deleteSubjPerm.setXRefID(guidBytes);
			deleteSubjRes = stub.deleteSubject(deleteSubjPerm);
			response.setResponse(deleteSubjRes.get_return().getValue());

		} catch (Exception ex) {
			// Only the exception is stored and the response text is not set on this path, so the
			// exception is the failure signal.
			response.setException(ex);
			ex.printStackTrace();
		}
		return response;

	}

}
