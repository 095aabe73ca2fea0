/*
 * Creates random UUIDs and converts them between the standard string form and 16-byte arrays.
 * getBytes and getGUIDBytes build the same layout: the low 64 bits big-endian in bytes 8 to 15,
 * and the high 64 bits with each of the first three fields byte-reversed in bytes 0 to 7.
 * getUuidFromBytes reads that layout back, so getUuidFromBytes(getBytes(u)) equals u.toString().
 */
package commons.util;

public class IDGenerator {

	/**
	 * Generates a random unique id.
	 * 
	 * @return the unique id as a string
	 */
	public static String getUniqueIDString() {
		final java.util.UUID uuid = java.util.UUID.randomUUID();
		return uuid.toString();
	}

	/**
	 * Generates a random unique id.
	 * 
	 * @return the unique id
	 */
	public static java.util.UUID getUniqueID() {
		final java.util.UUID uuid = java.util.UUID.randomUUID();
		return uuid;
	}

	/**
	 * Generates a random unique id.
	 * 
	 * @return the unique id as 16 bytes
	 */
	public static byte[] getUuidBytes() {
		final java.util.UUID uuid = getUniqueID();
		return getBytes(uuid);
	}

	/**
	 * UUID.fromString throws IllegalArgumentException if the string is not a valid UUID.
	 */
	public static byte[] getBytes(final String uuidStr) {
		final java.util.UUID uuid = java.util.UUID.fromString(uuidStr);
		return getBytes(uuid);
	}

	public static byte[] getGUIDBytes(final String uuidStr) {
		final java.util.UUID uuid = java.util.UUID.fromString(uuidStr);
		return getGUIDBytes(uuid);
	}
	
	/**
	 * The body matches getBytes step for step, so both return the same array for the same UUID.
	 */
	public static byte[] getGUIDBytes(final java.util.UUID uuid) {
		final byte[] byteArray = new byte[16];
		final long l1 = uuid.getMostSignificantBits();
		final long l2 = uuid.getLeastSignificantBits();
		int i = 0;

		// Byte i of the low half, counted from its least significant end, goes to index 15 - i: i
		// = 0 lands at 15, i = 7 at 8.
		for (i = 0; i < 8; i++) {
			byteArray[15 - i] = (byte) (l2 >>> (i * 8));
		}
		// The high half is read least significant byte first; for 00112233-4455-6677 this writes
		// 77 to index 6, 66 to 7, 55 to 4, 44 to 5, 33 to 0, 22 to 1, 11 to 2 and 00 to 3, giving
		// 33 22 11 00 55 44 77 66.
		i = 0;
		// byte-0
		byteArray[6] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-1
		byteArray[7] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-2
		byteArray[4] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-3
		byteArray[5] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-4
		byteArray[0] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-5
		byteArray[1] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-6
		byteArray[2] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-7
		byteArray[3] = (byte) (l1 >>> (i * 8));
		i++;

		return byteArray;
	}

	public static byte[] getBytes(final java.util.UUID uuid) {
		final byte[] byteArray = new byte[16];
		final long l1 = uuid.getMostSignificantBits();
		final long l2 = uuid.getLeastSignificantBits();
		int i = 0;

		// Index 15 gets the lowest byte of the low half and index 8 its highest, so bytes 8 to 15
		// read in UUID string order.
		for (i = 0; i < 8; i++) {
			byteArray[15 - i] = (byte) (l2 >>> (i * 8));
		}
		// The high half's bytes go out of order so each field is reversed: 00112233-4455-6677
		// becomes 33 22 11 00 55 44 77 66 in bytes 0 to 7.
		i = 0;
		// byte-0
		byteArray[6] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-1
		byteArray[7] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-2
		byteArray[4] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-3
		byteArray[5] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-4
		byteArray[0] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-5
		byteArray[1] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-6
		byteArray[2] = (byte) (l1 >>> (i * 8));
		i++;
		// byte-7
		byteArray[3] = (byte) (l1 >>> (i * 8));
		i++;

		return byteArray;
	}

	/**
	 * The array must hold at least 16 bytes; hex digits come out in lower case.
	 */
	public static String getUuidFromBytes(final byte[] byteArray) {
		final byte[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'a', 'b', 'c', 'd', 'e', 'f' };
		final StringBuffer uuidStringBuffer = new StringBuffer();
		// Bytes 3 to 0, then 5 and 4, then 7 and 6 are read in that order, undoing the field
		// reversal of getBytes; 33 22 11 00 55 44 77 66 gives 0011223344556677.
		int v = 0;

		// byte-3
		v = (byteArray[3] & 0xff);
		uuidStringBuffer.append((char) hexChars[v >> 4]);
		uuidStringBuffer.append((char) hexChars[v & 0xf]);
		// byte-2
		v = (byteArray[2] & 0xff);
		uuidStringBuffer.append((char) hexChars[v >> 4]);
		uuidStringBuffer.append((char) hexChars[v & 0xf]);
		// byte-1
		v = (byteArray[1] & 0xff);
		uuidStringBuffer.append((char) hexChars[v >> 4]);
		uuidStringBuffer.append((char) hexChars[v & 0xf]);
		// byte-0
		v = (byteArray[0] & 0xff);
		uuidStringBuffer.append((char) hexChars[v >> 4]);
		uuidStringBuffer.append((char) hexChars[v & 0xf]);
		// byte-5
		v = (byteArray[5] & 0xff);
		uuidStringBuffer.append((char) hexChars[v >> 4]);
		uuidStringBuffer.append((char) hexChars[v & 0xf]);
		// byte-4
		v = (byteArray[4] & 0xff);
		uuidStringBuffer.append((char) hexChars[v >> 4]);
		uuidStringBuffer.append((char) hexChars[v & 0xf]);
		// byte-7
		v = (byteArray[7] & 0xff);
		uuidStringBuffer.append((char) hexChars[v >> 4]);
		uuidStringBuffer.append((char) hexChars[v & 0xf]);
		// byte-6
		v = (byteArray[6] & 0xff);
		uuidStringBuffer.append((char) hexChars[v >> 4]);
		uuidStringBuffer.append((char) hexChars[v & 0xf]);

		// Bytes from index 8 on go out in order; hex from any bytes past 16 is appended but cut
		// off below.
		for (int i = 8; i < byteArray.length; i++) {
			v = (byteArray[i] & 0xff);
			uuidStringBuffer.append((char) hexChars[v >> 4]);
			uuidStringBuffer.append((char) hexChars[v & 0xf]);
		}

		final String tempUuidStr = uuidStringBuffer.toString();

		// Splitting the 32 hex digits at 8, 12, 16 and 20 gives the 8-4-4-4-12 form; an array
		// shorter than 16 bytes makes a substring call throw.
		final String uuidStr = tempUuidStr.substring(0, 8) + "-"
				+ tempUuidStr.substring(8, 12) + "-"
				+ tempUuidStr.substring(12, 16) + "-"
				+ tempUuidStr.substring(16, 20) + "-"
				+ tempUuidStr.substring(20, 32);

		return uuidStr;
	}
}
