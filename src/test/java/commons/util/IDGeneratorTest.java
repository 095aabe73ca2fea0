/*
 * Checks that generated ids differ, that they survive both byte conversions, and the byte order
 * getBytes uses.
 */
package commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class IDGeneratorTest {

	@Test
	public void uniqueIdsRoundTripThroughTheirBytes() {
		String id = IDGenerator.getUniqueIDString();
		assertNotEquals(id, IDGenerator.getUniqueIDString());
		assertEquals(id, IDGenerator.getUuidFromBytes(IDGenerator.getBytes(id)));
		assertEquals(id, IDGenerator.getUuidFromBytes(IDGenerator.getGUIDBytes(id)));
	}

	@Test
	public void firstThreeGroupsAreStoredLittleEndian() {
		// Groups 00112233, 4455 and 6677 come out byte-reversed, while the last two groups keep
		// their order.
		assertArrayEquals(new byte[] {0x33, 0x22, 0x11, 0x00, 0x55, 0x44, 0x77, 0x66, (byte) 0x88, (byte) 0x99,
				(byte) 0xaa, (byte) 0xbb, (byte) 0xcc, (byte) 0xdd, (byte) 0xee, (byte) 0xff},
				IDGenerator.getBytes("00112233-4455-6677-8899-aabbccddeeff"));
	}
}
