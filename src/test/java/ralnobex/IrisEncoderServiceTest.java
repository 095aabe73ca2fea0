package ralnobex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static ralnobex.Fixture.eye;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import commons.util.Base64;
import external.ralnobex32.build42.SMEncoderWebService.SMEncoderWebServiceSoap_BindingStub;

public class IrisEncoderServiceTest {
	private final IrisEncoderService service = new IrisEncoderService(Fixture.STAND_IN.getEncoderUrl());
	private final SMEncoderWebServiceSoap_BindingStub stub = service.initialize();

	private static byte[] flatImage() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_BYTE_GRAY), "bmp", out);
		return out.toByteArray();
	}

	@Test
	public void stringArrayEncodersGiveCodeTemplatesAndEighteenStatistics() throws Exception {
		byte[] left = eye(), right = eye();
		String[] both = service.encodeEyes(left, right, "PIER-T", "camera", "Enrollment", "LC", stub);
		assertEquals("ENCODER_SUCCESS", both[0]);
		assertEquals(256, Base64.decode(both[1]).length);
		String[] stats = both[3].split("@@@");
		assertEquals(18, stats.length);
		assertEquals("0", stats[4]); // image quality: 0 for IRIS_IMAGE_QUALITY_SUCCESS
		assertEquals(String.valueOf(left.length), stats[1]);
		assertEquals("2048", stats[13]);
		assertEquals("1", stats[17]);
		String[] rightOnly = IrisEncoderService.singleEyeEncode(right, "right", null, "Enrollment", "LC", stub);
		assertArrayEquals(new String[] {"ENCODER_SUCCESS", null, both[2], null, both[4]}, rightOnly);
		String[] leftOnly = service.encode(left, null, "PIER-T", "camera", "Recognition", "LC", stub);
		assertEquals(both[1], leftOnly[1]);
		assertEquals(both[3], leftOnly[3]);
		String[] shortCodes = IrisEncoderService.dualEyeEncode(left, flatImage(), null, "Recognition", "SC", stub);
		assertEquals(64, Base64.decode(shortCodes[1]).length);
		assertEquals("-1", shortCodes[4].split("@@@")[4]);
	}

	@Test
	public void stringArrayEncodersReportAnUnreachableServer() throws Exception {
		SMEncoderWebServiceSoap_BindingStub dead = new IrisEncoderService(Fixture.deadUrl()).initialize();
		assertEquals("EXCEPTION_ENCODING", service.encodeEyes(eye(), eye(), null, null, "Enrollment", "LC", dead)[0]);
		String[] single = IrisEncoderService.singleEyeEncode(eye(), "left", null, "Enrollment", "LC", dead);
		assertArrayEquals(new String[] {"EXCEPTION_ENCODING", null, null}, single);
	}
}
