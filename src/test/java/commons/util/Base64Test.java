/*
 * Checks that Base64 turns four bytes, two above 0x7f, into padded standard text and back
 * unchanged.
 */
package commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64Test {

	@Test
	public void encodesStandardBase64AndDecodesItBack() {
		byte[] data = {0, (byte) 0xfb, (byte) 0xff, 0x10};
		assertEquals("APv/EA==", Base64.encode(data));
		assertArrayEquals(data, Base64.decode("APv/EA=="));
	}
}
