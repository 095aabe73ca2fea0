/*
 * Tests IrisEncoderService against the encoder URL from Fixture and against a URL where nothing
 * answers. The string-array encoders return a status followed by Base64 templates and statistics
 * fields joined by "@@@". The object encoders return RALNOBEXEncoderResponse. The decorator and
 * state calls are checked as well. Every encoding call is handed its SOAP stub explicitly; only
 * the no-argument getServerState() answers for the URL the service itself was built with.
 */
package ralnobex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ralnobex.Fixture.eye;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import commons.util.Base64;
import external.ralnobex32.build42.SMEncoderWebService.EncoderState;
import external.ralnobex32.build42.SMEncoderWebService.EncoderSuccessCode;
import external.ralnobex32.build42.SMEncoderWebService.EyeType;
import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;
import external.ralnobex32.build42.SMEncoderWebService.IrisDataFormat;
import external.ralnobex32.build42.SMEncoderWebService.IrisImageQualityStatus;
import external.ralnobex32.build42.SMEncoderWebService.SMEncoderWebServiceSoap_BindingStub;

public class IrisEncoderServiceTest {
	private final IrisEncoderService service = new IrisEncoderService(Fixture.STAND_IN.getEncoderUrl());
	/**
	 * The stub comes from the service in a field initializer, so service must stay declared above
	 * it. JUnit builds a new test instance per test method, so each test gets its own pair.
	 */
	private final SMEncoderWebServiceSoap_BindingStub stub = service.initialize();

	/**
	 * A new TYPE_BYTE_GRAY image has every pixel at zero, so this is a 320x240 all-black BMP with
	 * no texture at all.
	 */
	private static byte[] flatImage() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_BYTE_GRAY), "bmp", out);
		return out.toByteArray();
	}

	@Test
	public void stringArrayEncodersGiveCodeTemplatesAndEighteenStatistics() throws Exception {
		byte[] left = eye(), right = eye();
		// The array is [status, left template, right template, left statistics, right statistics].
		// The single-eye checks below confirm this layout, since the right eye's values sit at
		// indexes 2 and 4.
		String[] both = service.encodeEyes(left, right, "PIER-T", "camera", "Enrollment", "LC", stub);
		assertEquals("ENCODER_SUCCESS", both[0]);
		assertEquals(256, Base64.decode(both[1]).length);
		// Each statistics string splits into exactly 18 fields. Field 1 carries the length of the
		// submitted eye bytes.
		String[] stats = both[3].split("@@@");
		assertEquals(18, stats.length);
		assertEquals("0", stats[4]); // image quality: 0 for IRIS_IMAGE_QUALITY_SUCCESS
		assertEquals(String.valueOf(left.length), stats[1]);
		// 2048 is the bit count of the 256-byte long code decoded above (256 × 8).
		assertEquals("2048", stats[13]);
		assertEquals("1", stats[17]);
		String[] rightOnly = IrisEncoderService.singleEyeEncode(right, "right", null, "Enrollment", "LC", stub);
		// A single right eye keeps the five-slot layout, with the left slots null and the same
		// template and statistics as the dual call gave.
		assertArrayEquals(new String[] {"ENCODER_SUCCESS", null, both[2], null, both[4]}, rightOnly);
		// encode with a null right eye yields the same left template and statistics as the two-eye
		// call.
		String[] leftOnly = service.encode(left, null, "PIER-T", "camera", "Recognition", "LC", stub);
		assertEquals(both[1], leftOnly[1]);
		assertEquals(both[3], leftOnly[3]);
		String[] shortCodes = IrisEncoderService.dualEyeEncode(left, flatImage(), null, "Recognition", "SC", stub);
		// Short codes ("SC") decode to 64 bytes, i.e. 512 bits, for both the dual and the
		// single-eye path.
		assertEquals(64, Base64.decode(shortCodes[1]).length);
		assertEquals(64, Base64.decode(IrisEncoderService.singleEyeEncode(left, "left", null, "Recognition", "SC", stub)[1]).length);
		// The statistics of the all-black right image carry "-1" in the quality field, where a
		// textured eye gave "0".
		assertEquals("-1", shortCodes[4].split("@@@")[4]);
	}

	@Test
	public void objectEncodersCarryTemplatesStatisticsAndLocalizedImages() throws Exception {
		byte[] left = eye(), right = eye();
		RALNOBEXEncoderResponse both = service.encode2Eyes(left, right, IrisDataFormat.IMAGE_BMP, "PIER-T",
				"ENCODE_PURPOSE_ENROLL", IrisCodeFormat.IRISCODE_FORMAT_LONGCODE, stub);
		assertEquals(EncoderSuccessCode.ENCODER_SUCCESS, both.getResponseCode());
		assertEquals(IrisCodeFormat.IRISCODE_FORMAT_LONGCODE, both.getIrisCodeFormat());
		assertEquals(256, both.getLeftEyeImageInfo().getIrisTemplate().length);
		assertEquals(IrisImageQualityStatus.IRIS_IMAGE_QUALITY_SUCCESS, both.getLeftEyeImageInfo().getImageStats().getImageQualityStatus());
		assertTrue(both.getRightEyeImageInfo().getLocalizedImage().length > 0);
		RALNOBEXEncoderResponse one = service.encode1Eye(right, EyeType.EYE_TYPE_RIGHT, "PIER-T", "ENCODE_PURPOSE_RECOGNIZE",
				IrisCodeFormat.IRISCODE_FORMAT_LONGCODE, stub);
		assertNull(one.getLeftEyeImageInfo());
		assertArrayEquals(both.getRightEyeImageInfo().getIrisTemplate(), one.getRightEyeImageInfo().getIrisTemplate());
		// With a null IrisDataFormat the response code comes back null rather than as an error
		// code.
		assertNull(service.encode2Eyes(left, right, null, "ENROLL", IrisCodeFormat.IRISCODE_FORMAT_LONGCODE, stub).getResponseCode());
		// The data format is service state, not an argument of encode1Eye, so this setting is what
		// lets the raw 640x480 bytes through on the next call.
		service.setIrisDataFormat("IMAGE_RAW_640x480");
		assertEquals(EncoderSuccessCode.ENCODER_SUCCESS, service.encode1Eye(Fixture.rawEye(), EyeType.EYE_TYPE_LEFT, null,
				"ENCODE_PURPOSE_ENROLL", IrisCodeFormat.IRISCODE_FORMAT_LONGCODE, stub).getResponseCode());
		assertTrue(service.encodeSingleEye(left, "left", null, "Enrollment", "LC", stub).isSuccess());
		assertEquals(64, service.encodeSingleEye(left, "left", null, "Enrollment", "SC", stub).ralnobexResponse.getIrisTemplate().length);
		assertTrue(service.encodeDualEye(Fixture.rawEye(), Fixture.rawEye(), null, "ENROLL", "LC", stub).isSuccess());
		assertEquals("ENCODER_SUCCESS", service.getServerState(stub));
		assertEquals(EncoderState.ENCODER_STATE_READY, service.getServerState().getState());
	}

	@Test
	public void encodersReportAnUnreachableServer() throws Exception {
		IrisEncoderService deadService = new IrisEncoderService(Fixture.deadUrl());
		SMEncoderWebServiceSoap_BindingStub dead = deadService.initialize();
		// The live service reaches the dead URL here because the stub argument, not the service's
		// own URL, decides which server is called.
		assertEquals("EXCEPTION_ENCODING", service.encodeEyes(eye(), eye(), null, null, "Enrollment", "LC", dead)[0]);
		String[] single = IrisEncoderService.singleEyeEncode(eye(), "left", null, "Enrollment", "LC", dead);
		// On failure the single-eye array shrinks to three slots instead of the five a success
		// returns.
		assertArrayEquals(new String[] {"EXCEPTION_ENCODING", null, null}, single);
		EncodeIrisResponseDecorator decorated = service.encodeSingleEye(eye(), "left", null, "Enrollment", "LC", dead);
		assertFalse(decorated.isSuccess());
		// The decorator's text starts with the failure status followed by a space.
		assertTrue(decorated.toString().startsWith("EXCEPTION_ENCODING "));
		assertFalse(service.encodeDualEye(eye(), eye(), null, "ENROLL", "LC", dead).isSuccess());
		assertNotNull(service.encode1Eye(eye(), EyeType.EYE_TYPE_LEFT, null, "ENCODE_PURPOSE_ENROLL",
				IrisCodeFormat.IRISCODE_FORMAT_LONGCODE, dead).getException());
		// The string form of getServerState reports a fixed error text, while the object form on
		// the dead service gives null.
		assertEquals("Error In ServerState", service.getServerState(dead));
		assertNull(deadService.getServerState());
	}
}
