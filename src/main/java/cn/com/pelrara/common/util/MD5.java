/*
 * Produces MD5 digests as 32-character hex strings. encrypt picks by mode whether to hash the text
 * alone, hash the device id prefixed to it, or leave it unchanged.
 */
package cn.com.pelrara.common.util;

import java.security.MessageDigest;
import java.util.Locale;

public class MD5 {


    /**
     * MD5加密字符串
     *
     * @param deviceid  加密密钥
     * @param plainText 要加密的明文
     * @return 加密后的密文
     */
    public static String encrypt(String deviceid, String plainText, String enc_field) {

        // Mode "all" hashes deviceid + plainText concatenated, and "password" hashes plainText
        // alone. Both modes match case-insensitively and uppercase the hex. Any other mode returns
        // plainText unchanged.
        if ("all".equalsIgnoreCase(enc_field)) {
            plainText = encryptStr(deviceid + plainText).toUpperCase(Locale.US);
        }else if("password".equalsIgnoreCase(enc_field)){
            plainText = encryptStr(plainText).toUpperCase(Locale.US);
        }

        return plainText;
    }


    public static String encryptStr(String data) {
        char[] rev_data = null;
        char hex_data[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f'};
        try {
            // getBytes uses the platform default charset, so non-ASCII input is hashed as those
            // bytes.
            byte[] mdbyte = data.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(mdbyte);
            byte[] b = md.digest();
            rev_data = new char[b.length * 2];
            for (int i = 0, j = 0; i < b.length; i++) {
                int tempByte = b[i];
                // 将有符号byte转换成无符号byte
                tempByte = tempByte >>> 4 & 0x0F;
                rev_data[j++] = hex_data[tempByte];
                tempByte = b[i] & 0x0F;
                rev_data[j++] = hex_data[tempByte];
            }
            return new String(rev_data);
        } catch (Exception ex) {
            ex = null;
        }
        // Reached only after an exception was caught, such as for null data, in which case callers
        // get null.
        return null;

    }

}
