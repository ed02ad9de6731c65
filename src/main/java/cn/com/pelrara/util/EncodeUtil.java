/*
 * Percent-encodes text for a URL. ASCII characters pass through unchanged, except space, percent
 * and a fixed set of unsafe symbols, which each become their hex escape. Every other character
 * goes through URLEncoder as UTF-8.
 */
package cn.com.pelrara.util;

import java.net.URLEncoder;

public class EncodeUtil {
	/**
	 * Codes 0 to 126 count as ASCII here, so control characters pass through unescaped, while DEL
	 * (127) is URL-encoded.
	 */
	public static boolean isAscii(char c) {
		int code = (int) c;
		if (code <= 126) {
			return true;
		} else
			return false;
	}

	// 将空格、URL中不安全的符号及非ASCII字符转为url编码
	public static String encodeURI(String str) {
		if (str == null)
			return "";
		int len = str.length();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);
			if (isAscii(c)) {
				switch (c) {
				case 32:
					sb.append("%20");
					break;
				case 34:
					sb.append("%22");
					break;
				case 60:
					sb.append("%3C");
					break;
				case 62:
					sb.append("%3E");
					break;
				case 91:
					sb.append("%5B");
					break;
				case 93:
					sb.append("%5D");
					break;
				case 94:
					sb.append("%5E");
					break;
				case 96:
					sb.append("%60");
					break;
				case 123:
					sb.append("%7B");
					break;
				case 124:
					sb.append("%7C");
					break;
				case 125:
					sb.append("%7D");
					break;
				// Percent is escaped too, so text that already holds escapes is encoded again,
				// e.g. "%20" becomes "%2520".
				case 37:
					sb.append("%25");
					break;
				default:
					sb.append(c);
				}
			} else {
				String s = Character.toString(c);
				// A surrogate pair is taken together so both halves encode as one character.
				if (Character.isHighSurrogate(c) && i + 1 < len && Character.isLowSurrogate(str.charAt(i + 1))) {
					s = str.substring(i, i + 2);
					i++;
				}
				try {
					// Each character is encoded as UTF-8 bytes, e.g. "中" becomes "%E4%B8%AD"; a
					// character outside the BMP is encoded from its surrogate pair together.
					sb.append(URLEncoder.encode(s, "UTF-8"));
				} catch (Exception e) {
					// If encoding throws, the character is appended unencoded.
					sb.append(s);
				}
			}
		}
		return sb.toString();

	}
}
