/*
 * Hashes strings with MD5 or SHA-256 into lowercase hex; both public methods share one helper,
 * which encodes input in the platform default charset, so non-ASCII results may vary between JVMs.
 */
package enigma.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {

	private DigestUtils(){}

	/**
	 * <b>MD5</b>验签
	 *
	 * @param input 签名内容
	 * @return 验签值
	 */
	public static String md5(String input) {
		return digest(input, "MD5");
	}

	/**
	 * <b>SHA-256</b>验签
	 *
	 * @param input 签名内容
	 * @return 验签值
	 */
	public static String sha256(String input) {
		return digest(input, "SHA-256");
	}

	/**
	 * 对字符串进行散列, 支持md5、sha-1、sha-256、sha-384、sha-512等算法，详细见 MessageDigest
	 */
	private static String digest(String input, String algorithm) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
			messageDigest.reset();
			messageDigest.update(input.getBytes());

			byte[] messageDigestByte = messageDigest.digest();
			StringBuilder hexValue = new StringBuilder();
			for (byte b : messageDigestByte) {
				// Masking turns signed bytes into 0 to 255, so -1 becomes 255 and prints as ff.
				int val = b & 0xff;
				// Pads small values, so 10 gives 0a and each byte stays two digits.
				if (val < 16) hexValue.append('0');
				hexValue.append(Integer.toHexString(val));
			}
			return hexValue + "";
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError(e);
		}
	}

}
