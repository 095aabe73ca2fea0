/*
 * Checks the lookup and mapping helpers: formats found by their numeric codes and refusing unknown
 * ones, jobs mapped to encode purposes, encoder code formats mapped to matcher formats, how left
 * and right match lists merge, and when image-info decorators are equal.
 */
package ralnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;
import external.ralnobex32.build42.SMEncoderWebService.IrisImageInfo;
import external.ralnobex32.build42.SMIrisWebService.IrisDataFormat;
import external.ralnobex32.build42.SMIrisWebService.SuccessCode;

public class FormatsTest {

	/**
	 * Passes only if the lookup throws IllegalArgumentException; if it returns, fail ends the
	 * test, and any other exception propagates.
	 */
	private static void assertUnknown(Runnable lookup) {
		try {
			lookup.run();
			fail("looked up an unknown value");
		}
		catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void formatsAreLookedUpByTheirCodesAndRefuseOthers() {
		assertSame(RalnobexDataFormat.IMAGE_BMP, RalnobexDataFormat.fromValue(RalnobexCodes.IRISDATA_IMAGE_BMP));
		assertEquals("IMAGE_RAW_640x480", RalnobexDataFormat.IMAGE_RAW_640x480.getInternalValue());
		assertSame(RalnobexEncodeFormat.TEMPLATE_SHORTCODE, RalnobexEncodeFormat.fromValue(RalnobexCodes.IRISCODE_SHORTCODE_TEMPLATE));
		assertUnknown(() -> RalnobexDataFormat.fromValue(99));
		// RalnobexEncodeFormat refuses a code that belongs to RalnobexDataFormat.
		assertUnknown(() -> RalnobexEncodeFormat.fromValue(RalnobexCodes.IRISDATA_IMAGE_BMP));
		assertUnknown(() -> SuccessCode.fromValue("ALMOST"));
		// A null string is refused as well.
		assertUnknown(() -> IrisDataFormat.fromString(null));
	}

	@Test
	public void jobsMapToEncodePurposesAndCodeFormatsToMatcherFormats() throws Exception {
		assertEquals("ENCODE_PURPOSE_ENROLL", ProcessTypes.getValue(RalnobexCodes.JOB_ENROLL));
		assertEquals("ENCODE_PURPOSE_RECOGNIZE", ProcessTypes.getValue(RalnobexCodes.JOB_RECOG));
		// A code that is not a job gives null rather than an exception, unlike
		// getMatchFormat(null) below.
		assertNull(ProcessTypes.getValue(RalnobexCodes.EYE_TYPE_LEFT));
		assertSame(IrisDataFormat.TEMPLATE_LONGCODE, IrisEncodeMatchFormatMap.getMatchFormat(IrisCodeFormat.IRISCODE_FORMAT_LONGCODE));
		assertSame(IrisDataFormat.TEMPLATE_SHORTCODE, IrisEncodeMatchFormatMap.getMatchFormat(IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE));
		try {
			IrisEncodeMatchFormatMap.getMatchFormat(null);
			fail("mapped no format");
		}
		catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void consolidatedGuidsTellWhichEyesMatched() {
		IdentifyResponse response = new IdentifyResponse();
		response.setLeftEyeMatchGuids(new String[] {"a", "b"});
		response.setRightEyeMatchGuids(new String[] {"b", "c"});
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("a", "L");
		// b appears in both lists, so it maps to B; a and c appear in one list each.
		expected.put("b", "B");
		expected.put("c", "R");
		assertEquals(expected, response.getConsolidatedMatchGuids());
	}

	@Test
	public void imageInfoDecoratorsAreEqualWhenTheyWrapEqualInfo() {
		IrisImageInfo info = new IrisImageInfo();
		EncoderIrisImageInfoDecorator decorator = new EncoderIrisImageInfoDecorator(info, 0);
		assertEquals(decorator, decorator);
		// The second constructor argument does not affect equality, so 0 and -1 around the same
		// info are equal.
		assertEquals(decorator, new EncoderIrisImageInfoDecorator(info, -1));
		// A decorator around a separately built IrisImageInfo is not equal, although both infos
		// were built with no arguments.
		assertFalse(decorator.equals(new EncoderIrisImageInfoDecorator(new IrisImageInfo(), 0)));
	}
}
