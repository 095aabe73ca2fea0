package commons.util;

/**
 * Standard Base64 codec behind the static wrappers in Base64.
 */
public class JBase64 {
	public String encode(final byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public byte[] decode(final String data) {
		return java.util.Base64.getDecoder().decode(data);
	}
}
