/*
 * Sends raw eye images to a SOAP iris-encoder service and converts its replies into something
 * callers can read. initialize() builds a binding stub from the URL given to the constructor. Most
 * encode methods take that stub as an argument, but getServerState() with no arguments reads the
 * stored enst field, so initialize() must run first. Requests are EncodeIris for one eye or
 * EncodeDualIris for two, and results come back as a five-slot String array, a decorator or a
 * RALNOBEXEncoderResponse. Encoding failures are caught and turned into result values instead of
 * being thrown.
 */
package ralnobex;

import commons.util.Base64;

import external.ralnobex32.build42.SMEncoderWebService.EncodeDualIris;
import external.ralnobex32.build42.SMEncoderWebService.EncodeDualIrisResponse;
import external.ralnobex32.build42.SMEncoderWebService.EncodeIris;
import external.ralnobex32.build42.SMEncoderWebService.EncodeIrisResponse;
import external.ralnobex32.build42.SMEncoderWebService.EncodePurpose;
import external.ralnobex32.build42.SMEncoderWebService.EyeType;
import external.ralnobex32.build42.SMEncoderWebService.GetServerState;
import external.ralnobex32.build42.SMEncoderWebService.GetServerStateResponse;
import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;
import external.ralnobex32.build42.SMEncoderWebService.IrisDataFormat;
import external.ralnobex32.build42.SMEncoderWebService.IrisImageInfo;
import external.ralnobex32.build42.SMEncoderWebService.SMEncoderWebServiceLocator;
import external.ralnobex32.build42.SMEncoderWebService.SMEncoderWebServiceSoap_BindingStub;
import external.ralnobex32.build42.SMEncoderWebService._IrisData;

import java.util.Date;

import javax.xml.rpc.Stub;

import org.apache.axis.types.UnsignedShort;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class IrisEncoderService {

	/**
	 * One logger shared by every instance. The static helpers below also use it, so it must stay
	 * static.
	 */
	static Log log = LogFactory.getLog(IrisEncoderService.class);

	/**
	 * initialize() sets enLoc, st and enst together, and st and enst end up holding the same port
	 * object.
	 */
	private SMEncoderWebServiceLocator enLoc = null;
	private SMEncoderWebServiceSoap_BindingStub enst = null;
	Stub st = null;
	public static final String LEFT_EYE = "L";
	public static final String RIGHT_EYE = "R";
	private String id;
	private String webServiceURL;
	/**
	 * Both constructors set this to IMAGE_BMP, and setIrisDataFormat can replace it. Only
	 * encodeDualEye and the encode1Eye/encode2Eyes overloads that take no format read it. The
	 * other single-eye and dual-eye paths always send IMAGE_BMP.
	 */
	private IrisDataFormat irisDataFormat;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Fills in a default id and a BMP data format. No connection is made here, so initialize() is
	 * still needed before any call to the service.
	 */
	public IrisEncoderService(String webServiceURL) {
		id = "ABC";
		this.webServiceURL = webServiceURL;
		this.irisDataFormat = IrisDataFormat.IMAGE_BMP;
	}

	public IrisEncoderService(String id, String webServiceURL) {
		this.id = id;
		this.webServiceURL = webServiceURL;
		this.irisDataFormat = IrisDataFormat.IMAGE_BMP;
	}

	/**
	 * The code is parsed by the generated enumeration's fromString. If that throws, the assignment
	 * never runs and the earlier format stays in place.
	 */
	public void setIrisDataFormat(String irisDataFormatCode) throws Exception {
		this.irisDataFormat = IrisDataFormat.fromString(irisDataFormatCode);
	}

	/**
	 * The locator gets the endpoint URL before getPort, so the stub talks to webServiceURL and not
	 * to the locator's built-in address. Any failure logs the URL and returns null. Callers must
	 * check for null before passing the stub to the encode methods.
	 */
	public SMEncoderWebServiceSoap_BindingStub initialize() {
		try {
			enLoc = new SMEncoderWebServiceLocator();
			enLoc.setSMEncoderWebServiceSoapEndpointAddress(webServiceURL);
			st = (Stub) enLoc.getPort(SMEncoderWebServiceSoap_BindingStub.class);
			enst = ((SMEncoderWebServiceSoap_BindingStub) st);
			return enst;
		} catch (Exception e) {
			log.error("EXCEPTION_IRIS_ENCODER_SERVER_STATE " + webServiceURL);
			e.getStackTrace();
			return null;
		}
	}

	/**
	 * Asks the stub given as an argument for its state and returns the string value from the
	 * reply. Any exception, including one from a null stub, returns the fixed text "Error In
	 * ServerState". The URL that gets logged is this instance's URL, which need not be the stub's
	 * endpoint.
	 */
	public String getServerState(SMEncoderWebServiceSoap_BindingStub encoderStub) {
		try {
			GetServerState gssPrmt = new GetServerState();
			GetServerStateResponse resGSS = encoderStub.getServerState(gssPrmt);
			String ServerStatus = resGSS.get_return().getValue();
			return ServerStatus;
		} catch (Exception e) {
			log.error("EXCEPTION_IRIS_ENCODER_SERVER_STATE " + webServiceURL);
			e.printStackTrace();
			return "Error In ServerState";
		}
	}
	
	/**
	 * Uses the enst field, so it returns null if initialize() was never called or failed, and also
	 * if the call itself throws.
	 */
	public GetServerStateResponse getServerState() {
		try {
			GetServerState gssPrmt = new GetServerState();
			return enst.getServerState(gssPrmt);
		} catch (Exception e) {
			log.error("EXCEPTION_IRIS_ENCODER_SERVER_STATE " + webServiceURL);
			return null;
		}
	}

	/**
	 * Chooses dual or single encoding based on which image arrays are non-null. If both are null,
	 * the result is five null slots. The catch returns only three slots, so when [0] is
	 * "EXCEPTION_ENCODING" indexes 3 and 4 must not be read.
	 */
	@SuppressWarnings("unused")
	@Deprecated
	public String[] encode(byte[] le, byte[] re, String deviceId, String deviceName, String requestFrom, String formatCode,
			SMEncoderWebServiceSoap_BindingStub encoderStub) {
		try {
			String[] returnValues = new String[5];

			if (le != null && re != null) {
				returnValues = dualEyeEncode(le, re, deviceId, requestFrom, formatCode, encoderStub);

			} else if (le != null) {
				log.info("Encoding Left Eye ");
				returnValues = singleEyeEncode(le, "left", deviceId, requestFrom, formatCode, encoderStub);

			} else if (re != null) {
				log.info("Encoding Right Eye");
				returnValues = singleEyeEncode(re, "right", deviceId, requestFrom, formatCode, encoderStub);
			}
			return returnValues;
		} catch (Exception e) {
			String[] returnVal = new String[3];
			returnVal[0] = "EXCEPTION_ENCODING";
			return returnVal;
		}
	}

	/**
	 * Same routing as encode. The purpose string is passed straight to the static helpers, so
	 * enrolment needs "Enrollment", and the dual path also accepts "BEnrollment". Any other value
	 * means recognition, and "LC" selects long codes.
	 */
	@SuppressWarnings("unused")
	public String[] encodeEyes(byte[] le, byte[] re, String captureDeviceId, String captureDeviceName, String encodePurpose, String irisCodeFormat,
			SMEncoderWebServiceSoap_BindingStub encoderStub) {
		try {
			String[] returnValues = new String[5];

			if (le != null && re != null) {
				returnValues = dualEyeEncode(le, re, captureDeviceId, encodePurpose, irisCodeFormat, encoderStub);

			} else if (le != null) {
				log.info("Encoding Left Eye ");
				returnValues = singleEyeEncode(le, "left", captureDeviceId, encodePurpose, irisCodeFormat, encoderStub);

			} else if (re != null) {
				log.info("Encoding Right Eye");
				returnValues = singleEyeEncode(re, "right", captureDeviceId, encodePurpose, irisCodeFormat, encoderStub);
			}
			return returnValues;
		} catch (Exception e) {
			String[] returnVal = new String[3];
			returnVal[0] = "EXCEPTION_ENCODING";
			return returnVal;
		}
	}

	/**
	 * Returns [0] result code, [1]/[2] left/right template in Base64 and
	 * [3]/[4] left/right image statistics joined by "@@@".
	 */
	@Deprecated
	public static String[] singleEyeEncode(byte[] irisImage, String eyeType, String deviceId, String requestFrom, String formatCode,
			SMEncoderWebServiceSoap_BindingStub encoderStub) {
		EncodeIris enIRIS = null;
		EncodeIrisResponse resIRIS = null;
		_IrisData iData = null;
		UnsignedShort unsI = null;
		IrisImageInfo ImgStats = null;
		try {

			enIRIS = new EncodeIris();
			iData = new _IrisData();
			unsI = new UnsignedShort(1);

			String[] returnValues = new String[5];
			// A null device id is sent as "UNKNOWN" so the imager identifier is never empty.
			if (deviceId == null) {
				deviceId = "UNKNOWN";
			}
			enIRIS.setImagerIdentifier(deviceId);

			iData.setVersion(1);
			// This method is static and cannot reach the instance irisDataFormat, so the format is
			// fixed at BMP.
			iData.setDataFormat(IrisDataFormat.IMAGE_BMP);

			// Only the exact strings "left" and "right" are matched. Any other value leaves
			// whichEye unset on the request, and neither statistics branch runs later, so slots 1
			// to 4 stay null.
			if (eyeType.equals("left")) {
				iData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}
			if (eyeType.equals("right")) {
				iData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			iData.setImageCount(unsI);
			iData.setData(irisImage);

			enIRIS.setIrisBlob1(iData);
			// requestFrom and formatCode are dereferenced here. If either is null, the
			// NullPointerException is caught below and the three-slot exception array is returned.
			if (requestFrom.equals("Enrollment")) {
				enIRIS.setPurpose(EncodePurpose.ENCODE_PURPOSE_ENROLL);
			} else {
				enIRIS.setPurpose(EncodePurpose.ENCODE_PURPOSE_RECOGNIZE);
			}
			// The match is exact and case-sensitive. "LC" gives a long code, while "lc" or any
			// other string falls through to a short code.
			if (formatCode.equals("LC")) {
				enIRIS.setTemplateFormat(IrisCodeFormat.IRISCODE_FORMAT_LONGCODE);
			} else {
				enIRIS.setTemplateFormat(IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE);
			}
			
			resIRIS = encoderStub.encodeIris(enIRIS);
			log.info(encoderStub + " RALNOBEX_SINGLE_EYE_ENCODING_SUCCESS_CODE: " + resIRIS.get_return());
			
			String delimiter = "@@@";
			
			// Templates and statistics are filled only when the result code is exactly
			// "ENCODER_SUCCESS". Any other code leaves slots 1 to 4 null.
			if (resIRIS.get_return().toString().equals("ENCODER_SUCCESS")) {
								
				if (eyeType.equals("left")) {
					// Stays -1 unless the quality status's value is "IRIS_IMAGE_QUALITY_SUCCESS".
					// If the image stats or the status is null, the exception is caught below.
					int imgQualityStats = -1;
					returnValues[1] = Base64.encode(resIRIS.getIrisTemplate());
					returnValues[2] = null;
					
					ImgStats = resIRIS.getImageStats();
					
					if (ImgStats.getImageQualityStatus().getValue().equals("IRIS_IMAGE_QUALITY_SUCCESS")) {
						imgQualityStats = 0;
					}
					
					// Eighteen fields, each followed by "@@@", so the string always ends with the
					// delimiter and String.split("@@@") yields 18 pieces because the trailing
					// empty piece is dropped. Fields are read by position, so reordering or
					// inserting one shifts every later field. The fifth field is 0 only when the
					// quality status's value is "IRIS_IMAGE_QUALITY_SUCCESS", and -1 otherwise.
					returnValues[3] = ImgStats.getBestImageIndex() + delimiter + ImgStats.getBestImageLength() + delimiter + ImgStats.getBestImageStart()
							+ delimiter + ImgStats.getFocusValue() + delimiter + imgQualityStats + delimiter + ImgStats.getIrisAverageIntensity()
							+ delimiter + ImgStats.getIrisCenterX() + delimiter + ImgStats.getIrisCenterY() + delimiter + ImgStats.getIrisPercentVisible()
							+ delimiter + ImgStats.getIrisPupilContrast() + delimiter + ImgStats.getIrisRadius() + delimiter
							+ ImgStats.getIrisScleraContrast() + delimiter + ImgStats.getIrisTextureEnergy() + delimiter + ImgStats.getIrisValidBits()
							+ delimiter + ImgStats.getPupilCenterX() + delimiter + ImgStats.getPupilCenterY() + delimiter + ImgStats.getPupilRadius()
							+ delimiter + ImgStats.getVersion() + delimiter;
					returnValues[4] = null;
				}
				// Mirror of the left branch. The 18-field layout is the same, but the template
				// goes to [2] and the statistics to [4], while the left slots are set to null.
				if (eyeType.equals("right")) {
					int imgQualityStats = -1;
					returnValues[1] = null;
					returnValues[2] = Base64.encode(resIRIS.getIrisTemplate());
					ImgStats = resIRIS.getImageStats();
					if (ImgStats.getImageQualityStatus().getValue().equals("IRIS_IMAGE_QUALITY_SUCCESS")) {
						imgQualityStats = 0;
					}
					returnValues[4] = ImgStats.getBestImageIndex() + delimiter + ImgStats.getBestImageLength() + delimiter + ImgStats.getBestImageStart()
							+ delimiter + ImgStats.getFocusValue() + delimiter + imgQualityStats + delimiter + ImgStats.getIrisAverageIntensity()
							+ delimiter + ImgStats.getIrisCenterX() + delimiter + ImgStats.getIrisCenterY() + delimiter + ImgStats.getIrisPercentVisible()
							+ delimiter + ImgStats.getIrisPupilContrast() + delimiter + ImgStats.getIrisRadius() + delimiter
							+ ImgStats.getIrisScleraContrast() + delimiter + ImgStats.getIrisTextureEnergy() + delimiter + ImgStats.getIrisValidBits()
							+ delimiter + ImgStats.getPupilCenterX() + delimiter + ImgStats.getPupilCenterY() + delimiter + ImgStats.getPupilRadius()
							+ delimiter + ImgStats.getVersion() + delimiter;
					
					returnValues[3] = null;
				}
			}
			
			// Set after both branches, so [0] always carries the server's code, including on
			// failure codes where the other slots stay null.
			returnValues[0] = resIRIS.get_return().toString();
			return returnValues;

		} catch (Exception e) {
			log.info("EXCEPTION_ENCODING");
			e.printStackTrace();
			
			// Only three slots here, unlike the five on the normal path. Callers should test [0]
			// before reading the statistics slots.
			String[] returnVal = new String[3];
			returnVal[0] = "EXCEPTION_ENCODING";
			return returnVal;
		}
	}
	
	public EncodeIrisResponseDecorator encodeSingleEye(byte[] irisImage, String eyeType, String captureDeviceId, String encodePurpose, String irisCodeFormat,
			SMEncoderWebServiceSoap_BindingStub encoderStub) {
		EncodeIris enIRIS = null;
		EncodeIrisResponse resIRIS = null;
		_IrisData iData = null;
		UnsignedShort unsI = null;
		EncodeIrisResponseDecorator responseDecorator = null;
		try {

			enIRIS = new EncodeIris();
			iData = new _IrisData();
			unsI = new UnsignedShort(1);

			// Null becomes "UNKNOWN", as in singleEyeEncode. Purpose and format follow the same
			// exact-string rules, and a null in either ends up in the catch.
			if (captureDeviceId == null) {
				captureDeviceId = "UNKNOWN";
			}
			enIRIS.setImagerIdentifier(captureDeviceId);

			iData.setVersion(1);
			// Always BMP here, even though this is an instance method. setIrisDataFormat does not
			// affect this path.
			iData.setDataFormat(IrisDataFormat.IMAGE_BMP);

			if (eyeType.equals("left")) {
				iData.setWhichEye(EyeType.EYE_TYPE_LEFT);
			}
			if (eyeType.equals("right")) {
				iData.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			}
			iData.setImageCount(unsI);
			iData.setData(irisImage);

			enIRIS.setIrisBlob1(iData);
			if (encodePurpose.equals("Enrollment")) {
				enIRIS.setPurpose(EncodePurpose.ENCODE_PURPOSE_ENROLL);
			} else {
				enIRIS.setPurpose(EncodePurpose.ENCODE_PURPOSE_RECOGNIZE);
			}
			if (irisCodeFormat.equals("LC")) {
				enIRIS.setTemplateFormat(IrisCodeFormat.IRISCODE_FORMAT_LONGCODE);
			} else {
				enIRIS.setTemplateFormat(IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE);
			}
			
			// The elapsed time in milliseconds covers only the remote encodeIris call and is used
			// only for the log line.
			long beforeEncodeTime = new Date().getTime();
			resIRIS = encoderStub.encodeIris(enIRIS);
			long afterEncodeTime = new Date().getTime();
			long encodeTime = afterEncodeTime - beforeEncodeTime;
			log.info(encoderStub + " RALNOBEX_SINGLE_EYE_ENCODING_TIME: " + encodeTime);
			log.info(encoderStub + " RALNOBEX_SINGLE_EYE_ENCODING_SUCCESS_CODE: " + resIRIS.get_return());
			// The raw response is wrapped without checking its result code. Interpreting success
			// or failure is left to the decorator's callers.
			responseDecorator = new EncodeIrisResponseDecorator(resIRIS);
			
		} catch (Exception e) {
			// The message carries a trailing space. The exception is handed to the decorator but
			// is not logged here.
			responseDecorator = new EncodeIrisResponseDecorator("EXCEPTION_ENCODING ", e);
		}
		return responseDecorator;
	}

	/**
	 * Returns [0] result code, [1]/[2] left/right template in Base64 and
	 * [3]/[4] left/right image statistics joined by "@@@".
	 */
	@Deprecated
	public static String[] dualEyeEncode(byte[] le, byte[] re, String deviceId, String requestFrom, String formatCode, SMEncoderWebServiceSoap_BindingStub encoderStub) {
		EncodeDualIris enDualIRIS = null;
		EncodeDualIrisResponse resDualIRIS = null;
		_IrisData iData1 = null, iData2 = null;
		UnsignedShort unsI = null;
		IrisImageInfo leftImgStats = null;
		IrisImageInfo rightImgStats = null;
		// Starting these as empty strings means an eye whose template comes back null yields "" in
		// [1] or [2] on success, not null.
		String leICStr = "";
		String reICStr = "";
		try {
			enDualIRIS = new EncodeDualIris();
			iData1 = new _IrisData();
			iData2 = new _IrisData();
			unsI = new UnsignedShort(1);

			// The statistics slots [3] and [4] stay null on success when that eye's template is
			// null, because they are assigned only inside the template checks.
			String[] returnValues = new String[5];

			String delimiter = "@@@";
	
			// The deviceId argument is always overwritten with the RalnobexCodes constant, so the
			// caller's value, null or not, never reaches the request.
			deviceId = RalnobexCodes.DEVICE_PIER_T;
			enDualIRIS.setImagerIdentifier(deviceId);

			iData1.setVersion(1);
			iData1.setDataFormat(IrisDataFormat.IMAGE_BMP);
			iData1.setWhichEye(EyeType.EYE_TYPE_LEFT);
			// The same UnsignedShort instance, meaning one image per eye, is set on both blobs.
			iData1.setImageCount(unsI);
			iData1.setData(le);

			iData2.setVersion(1);
			iData2.setDataFormat(IrisDataFormat.IMAGE_BMP);
			iData2.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			iData2.setImageCount(unsI);
			iData2.setData(re);

			enDualIRIS.setIrisBlob1(iData1);
			enDualIRIS.setIrisBlob2(iData2);

			// Unlike singleEyeEncode, "BEnrollment" also selects enrolment. Every other non-null
			// value means recognition.
			if (requestFrom.equals("Enrollment") || requestFrom.equals("BEnrollment")) {
				enDualIRIS.setPurpose(EncodePurpose.ENCODE_PURPOSE_ENROLL);
			} else {
				enDualIRIS.setPurpose(EncodePurpose.ENCODE_PURPOSE_RECOGNIZE);
			}
			if (formatCode.equals("LC")) {
				enDualIRIS.setTemplateFormat(IrisCodeFormat.IRISCODE_FORMAT_LONGCODE);
			} else {
				enDualIRIS.setTemplateFormat(IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE);
			}

			
			long beforeEncodeTime = new Date().getTime();
			resDualIRIS = encoderStub.encodeDualIris(enDualIRIS);
			long afterEncodeTime = new Date().getTime();
			long encodeTime = afterEncodeTime - beforeEncodeTime;
			log.info(encoderStub + " RALNOBEX_DUAL_EYE_ENCODING_TIME: " + encodeTime);
			log.info(encoderStub + " RALNOBEX_DUAL_EYE_ENCODING_SUCCESS_CODE: " + resDualIRIS.get_return());
			
			if (resDualIRIS.get_return().toString().equals("ENCODER_SUCCESS")) {
				// Template 1 is the left eye and template 2 the right, matching blob order: iData1
				// is left and iData2 is right.
				if (resDualIRIS.getIrisTemplate1() != null) {
					leICStr = Base64.encode(resDualIRIS.getIrisTemplate1());	
					
					leftImgStats = resDualIRIS.getImageStats1();
					int imgQualityStats_left = -1;
					// Same 18-field layout as singleEyeEncode. Field five is 0 only on
					// "IRIS_IMAGE_QUALITY_SUCCESS" and -1 otherwise.
					if (leftImgStats.getImageQualityStatus().getValue().equals("IRIS_IMAGE_QUALITY_SUCCESS")) {
						imgQualityStats_left = 0;
					}
					returnValues[3] = leftImgStats.getBestImageIndex() + delimiter + leftImgStats.getBestImageLength() + delimiter + leftImgStats.getBestImageStart() + delimiter + leftImgStats.getFocusValue() + delimiter
							+ imgQualityStats_left + delimiter + leftImgStats.getIrisAverageIntensity() + delimiter + leftImgStats.getIrisCenterX() + delimiter + leftImgStats.getIrisCenterY() + delimiter + leftImgStats.getIrisPercentVisible()
							+ delimiter + leftImgStats.getIrisPupilContrast() + delimiter + leftImgStats.getIrisRadius() + delimiter + leftImgStats.getIrisScleraContrast() + delimiter + leftImgStats.getIrisTextureEnergy()
							+ delimiter + leftImgStats.getIrisValidBits() + delimiter + leftImgStats.getPupilCenterX() + delimiter + leftImgStats.getPupilCenterY() + delimiter + leftImgStats.getPupilRadius() + delimiter
							+ leftImgStats.getVersion() + delimiter;
				} 
					
				if (resDualIRIS.getIrisTemplate2() != null) {
					reICStr = Base64.encode(resDualIRIS.getIrisTemplate2());
					rightImgStats = resDualIRIS.getImageStats2();
					int imgQualityStats_right = -1;
					if (rightImgStats.getImageQualityStatus().getValue().equals("IRIS_IMAGE_QUALITY_SUCCESS")) {
						imgQualityStats_right = 0;
					}
					returnValues[4] = rightImgStats.getBestImageIndex() + delimiter + rightImgStats.getBestImageLength() + delimiter + rightImgStats.getBestImageStart() + delimiter + rightImgStats.getFocusValue() + delimiter 
							+ imgQualityStats_right + delimiter + rightImgStats.getIrisAverageIntensity() + delimiter + rightImgStats.getIrisCenterX() + delimiter + rightImgStats.getIrisCenterY() + delimiter + rightImgStats.getIrisPercentVisible()
							+ delimiter + rightImgStats.getIrisPupilContrast() + delimiter + rightImgStats.getIrisRadius() + delimiter + rightImgStats.getIrisScleraContrast() + delimiter + rightImgStats.getIrisTextureEnergy()
							+ delimiter + rightImgStats.getIrisValidBits() + delimiter + rightImgStats.getPupilCenterX() + delimiter + rightImgStats.getPupilCenterY() + delimiter + rightImgStats.getPupilRadius() + delimiter
							+ rightImgStats.getVersion() + delimiter;	
				}					
			
				// [0] holds the server's code, and [1] and [2] are never null on this path.
				returnValues[0] = resDualIRIS.get_return().toString();
				returnValues[1] = leICStr;
				returnValues[2] = reICStr;
				
			} else {
				
				// On a non-success code the template slots are empty strings, and each statistics
				// slot holds a single delimiter instead of 18 fields.
				returnValues[0] = resDualIRIS.get_return().toString();
				returnValues[1] = "";
				returnValues[2] = "";
				returnValues[3] = "@@@";
				returnValues[4] = "@@@";
			}
			
			return returnValues;
		} catch (Exception e) {
			log.info("EXCEPTION_DUAL_EYE_ENCODING");
			e.printStackTrace();
			// Unlike singleEyeEncode's catch, this returns five slots, with [3] and [4] set to one
			// delimiter and [1] and [2] left null.
			String[] returnVal = new String[5];
			returnVal[0] = "EXCEPTION_ENCODING";
			returnVal[3] = "@@@";
			returnVal[4] = "@@@";
			return returnVal;
		}
	}
	
	/**
	 * Pass irisCodeFormat as "LC" for a long code; any other value requests a
	 * short code. encodePurpose "ENROLL" or "RECOG" sets the purpose.
	 */
	public EncodeDualIrisResponseDecorator encodeDualEye(byte[] leftEyeImageBytes, byte[] rightEyeImageBytes, String captureDeviceId, String encodePurpose, String irisCodeFormat,
			SMEncoderWebServiceSoap_BindingStub encoderStub) {
		EncodeDualIris enDualIRIS = null;
		EncodeDualIrisResponse resDualIRIS = null;
		_IrisData iData1 = null, iData2 = null;
		UnsignedShort unsI = null;
		EncodeDualIrisResponseDecorator responseDecorator = null;
		try {
			enDualIRIS = new EncodeDualIris();
			iData1 = new _IrisData();
			iData2 = new _IrisData();
			unsI = new UnsignedShort(1);

			// Null becomes "UNKNOWN", and both blobs use the instance irisDataFormat, which may
			// differ from BMP if setIrisDataFormat was called.
			if (captureDeviceId == null) {
				captureDeviceId = "UNKNOWN";
			}
			enDualIRIS.setImagerIdentifier(captureDeviceId);

			iData1.setVersion(1);
			iData1.setDataFormat(irisDataFormat);
			iData1.setWhichEye(EyeType.EYE_TYPE_LEFT);
			iData1.setImageCount(unsI);
			iData1.setData(leftEyeImageBytes);

			iData2.setVersion(1);
			iData2.setDataFormat(irisDataFormat);
			iData2.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			iData2.setImageCount(unsI);
			iData2.setData(rightEyeImageBytes);

			enDualIRIS.setIrisBlob1(iData1);
			enDualIRIS.setIrisBlob2(iData2);

			// "ENROLL" and "RECOG" are the only accepted values, and equals is called on the
			// literal, so null is tolerated. Any other value, including null, leaves the purpose
			// unset on the request.
			if ("ENROLL".equals(encodePurpose)) {
				enDualIRIS.setPurpose(EncodePurpose.ENCODE_PURPOSE_ENROLL);
			} else if ("RECOG".equals(encodePurpose)) {
				enDualIRIS.setPurpose(EncodePurpose.ENCODE_PURPOSE_RECOGNIZE);
			}
			// A null irisCodeFormat throws here and is caught, yielding a decorator that holds the
			// exception.
			if (irisCodeFormat.equals("LC")) {
				enDualIRIS.setTemplateFormat(IrisCodeFormat.IRISCODE_FORMAT_LONGCODE);
			} else {
				enDualIRIS.setTemplateFormat(IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE);
			}
			long beforeEncodeTime = new Date().getTime();
			resDualIRIS = encoderStub.encodeDualIris(enDualIRIS);
			long afterEncodeTime = new Date().getTime();
			long encodeTime = afterEncodeTime - beforeEncodeTime;
			log.info(encoderStub + " RALNOBEX_DUAL_EYE_ENCODING_TIME: " + encodeTime);
			log.info(encoderStub + " RALNOBEX_DUAL_EYE_ENCODING_SUCCESS_CODE: " + resDualIRIS.get_return());
			// The response is wrapped without checking its result code. Timing and code are logged
			// first, as in encodeSingleEye.
			responseDecorator = new EncodeDualIrisResponseDecorator(resDualIRIS);
		} catch (Exception e) {
			log.info("EXCEPTION_DUAL_EYE_ENCODING");
			e.printStackTrace();
			// Unlike encodeSingleEye, the failure is also logged and printed before being wrapped.
			responseDecorator = new EncodeDualIrisResponseDecorator("EXCEPTION_DUAL_EYE_ENCODING ", e);
		}
		return responseDecorator;
	}

	@Deprecated
	public RALNOBEXEncoderResponse encode1Eye(byte[] eyeImageBytes, EyeType whichEye, String captureDeviceId, String encodePurpose, IrisCodeFormat irisCodeFormat,
			SMEncoderWebServiceSoap_BindingStub encoderStub) {
		// Delegates using the instance irisDataFormat in place of an explicit format.
		return encode1Eye(eyeImageBytes, whichEye, irisDataFormat, captureDeviceId, encodePurpose, irisCodeFormat, encoderStub);
	}
	
	public RALNOBEXEncoderResponse encode1Eye(byte[] eyeImageBytes, EyeType whichEye, IrisDataFormat irisDataFormat, String captureDeviceId, String encodePurpose,
			IrisCodeFormat irisCodeFormat, SMEncoderWebServiceSoap_BindingStub encoderStub) {
		EncodeIris enIRIS = null;
		EncodeIrisResponse resIRIS = null;
		_IrisData iData = null;
		UnsignedShort unsI = null;
		// Created before the try, so the catch still returns a non-null response. On that path
		// only the message and the exception are set, and the response code is not.
		RALNOBEXEncoderResponse responseDecorator = new RALNOBEXEncoderResponse();
		try {
			enIRIS = new EncodeIris();
			iData = new _IrisData();
			unsI = new UnsignedShort(1);

			if (captureDeviceId == null) {
				captureDeviceId = "UNKNOWN";
			}
			enIRIS.setImagerIdentifier(captureDeviceId);

			iData.setVersion(1);
			iData.setDataFormat(irisDataFormat);
			iData.setWhichEye(whichEye);
			iData.setImageCount(unsI);
			iData.setData(eyeImageBytes);

			enIRIS.setIrisBlob1(iData);

			// The purpose string goes through EncodePurpose.fromString, so it must match one of
			// the enumeration's values. An exception thrown there is caught below.
			enIRIS.setPurpose(EncodePurpose.fromString(encodePurpose));
			enIRIS.setTemplateFormat(irisCodeFormat);
			long beforeEncodeTime = new Date().getTime();
			resIRIS = encoderStub.encodeIris(enIRIS);
			long afterEncodeTime = new Date().getTime();
			long encodeTime = afterEncodeTime - beforeEncodeTime;
			log.info(encoderStub + " RALNOBEX_EYE_ENCODING_TIME: " + encodeTime);
			log.info(encoderStub + " RALNOBEX_EYE_ENCODING_SUCCESS_CODE: " + resIRIS.get_return());
			responseDecorator.setIrisCodeFormat(irisCodeFormat);
			// Statistics, template and localized image are copied from the reply whatever its
			// result code, so callers must check the response code before trusting them.
			RALNOBEXEncoderImageInfo imageInfo = new RALNOBEXEncoderImageInfo(); 
			imageInfo.setImageStats(resIRIS.getImageStats());
			imageInfo.setIrisTemplate(resIRIS.getIrisTemplate());	
			imageInfo.setLocalizedImage(resIRIS.getLocalizedImage());		
			// A whichEye that is neither LEFT nor RIGHT builds imageInfo but attaches it to
			// neither side.
			if (EyeType.EYE_TYPE_LEFT.equals(whichEye)) {
				responseDecorator.setLeftEyeImageInfo(imageInfo);
			} else if (EyeType.EYE_TYPE_RIGHT.equals(whichEye)) {
				responseDecorator.setRightEyeImageInfo(imageInfo);
			}
			responseDecorator.setResponseCode(resIRIS.get_return());
			// Both the typed code and its string value are stored, and the catch overwrites the
			// string with the exception message.
			responseDecorator.setResponse(resIRIS.get_return().getValue());
			
		} catch (Exception e) {
			log.info("EXCEPTION_EYE_ENCODING");
			responseDecorator.setResponse(e.getMessage());
			responseDecorator.setException(e);
		}
		return responseDecorator;
	}
	
	@Deprecated
	public RALNOBEXEncoderResponse encode2Eyes(byte[] leftEyeImageBytes, byte[] rightEyeImageBytes, String captureDeviceId, String encodePurpose,
			IrisCodeFormat irisCodeFormat, SMEncoderWebServiceSoap_BindingStub encoderStub) {
		// Delegates using the instance irisDataFormat in place of an explicit format.
		return encode2Eyes(leftEyeImageBytes, rightEyeImageBytes, irisDataFormat, captureDeviceId, encodePurpose, irisCodeFormat, encoderStub);
	}
	
	public RALNOBEXEncoderResponse encode2Eyes(byte[] leftEyeImageBytes, byte[] rightEyeImageBytes, IrisDataFormat irisDataFormat, String captureDeviceId,
			String encodePurpose,
			IrisCodeFormat irisCodeFormat, SMEncoderWebServiceSoap_BindingStub encoderStub) {
		EncodeDualIris enDualIRIS = null;
		EncodeDualIrisResponse resDualIRIS = null;
		_IrisData iData1 = null, iData2 = null;
		UnsignedShort unsI = null;
		// Built before the try so the failure path still returns an object carrying the exception.
		RALNOBEXEncoderResponse responseDecorator = new RALNOBEXEncoderResponse();
		
		try {
			enDualIRIS = new EncodeDualIris();
			iData1 = new _IrisData();
			iData2 = new _IrisData();
			unsI = new UnsignedShort(1);

			if (captureDeviceId == null) {
				captureDeviceId = "UNKNOWN";
			}
			enDualIRIS.setImagerIdentifier(captureDeviceId);

			iData1.setVersion(1);
			iData1.setDataFormat(irisDataFormat);
			iData1.setWhichEye(EyeType.EYE_TYPE_LEFT);
			iData1.setImageCount(unsI);
			iData1.setData(leftEyeImageBytes);

			iData2.setVersion(1);
			iData2.setDataFormat(irisDataFormat);
			iData2.setWhichEye(EyeType.EYE_TYPE_RIGHT);
			iData2.setImageCount(unsI);
			iData2.setData(rightEyeImageBytes);

			enDualIRIS.setIrisBlob1(iData1);
			enDualIRIS.setIrisBlob2(iData2);

			// As in encode1Eye, the purpose string must match an EncodePurpose value, and the
			// template format is passed through as given.
			enDualIRIS.setPurpose(EncodePurpose.fromString(encodePurpose));
			enDualIRIS.setTemplateFormat(irisCodeFormat);
			long beforeEncodeTime = new Date().getTime();
			resDualIRIS = encoderStub.encodeDualIris(enDualIRIS);
			long afterEncodeTime = new Date().getTime();
			long encodeTime = afterEncodeTime - beforeEncodeTime;
			log.info(encoderStub + " RALNOBEX_DUAL_EYE_ENCODING_TIME: " + encodeTime);
			log.info(encoderStub + " RALNOBEX_DUAL_EYE_ENCODING_SUCCESS_CODE: " + resDualIRIS.get_return());
			
			// Both eye records are filled from slots 1 (left) and 2 (right) of the reply without
			// checking the result code.
			responseDecorator.setIrisCodeFormat(irisCodeFormat);
			RALNOBEXEncoderImageInfo leftImageInfo = new RALNOBEXEncoderImageInfo();
			RALNOBEXEncoderImageInfo rightImageInfo = new RALNOBEXEncoderImageInfo();
			leftImageInfo.setImageStats(resDualIRIS.getImageStats1());
			leftImageInfo.setIrisTemplate(resDualIRIS.getIrisTemplate1());	
			leftImageInfo.setLocalizedImage(resDualIRIS.getLocalizedImage1());
			
			rightImageInfo.setImageStats(resDualIRIS.getImageStats2());
			rightImageInfo.setIrisTemplate(resDualIRIS.getIrisTemplate2());	
			rightImageInfo.setLocalizedImage(resDualIRIS.getLocalizedImage2());
			
			responseDecorator.setLeftEyeImageInfo(leftImageInfo);
			responseDecorator.setRightEyeImageInfo(rightImageInfo);
			responseDecorator.setResponseCode(resDualIRIS.get_return());
			responseDecorator.setResponse(resDualIRIS.get_return().getValue());
		} catch (Exception e) {
			log.info("EXCEPTION_DUAL_EYE_ENCODING");
			responseDecorator.setResponse(e.getMessage());
			responseDecorator.setException(e);
			
		}
		return responseDecorator;
	}
}
