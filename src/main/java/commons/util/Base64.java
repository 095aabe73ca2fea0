/*
 * Static wrappers; each call creates a new JBase64 and delegates encoding or decoding to it.
 */
package commons.util;

public class Base64 {
	public static String encode(final byte[] data) {
		final JBase64 jb = new JBase64();
		return jb.encode(data);
	}

	public static byte[] decode(final String data) {
		final JBase64 jb = new JBase64();
		return jb.decode(data);
	}
}
