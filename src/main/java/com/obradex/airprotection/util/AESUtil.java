/*
 * Decrypts hex-encoded AES ciphertext into a UTF-8 string. decrypt stretches or truncates the key
 * to 16 bytes, hands the ciphertext to toByteArray for hex decoding, then runs an
 * AES/ECB/PKCS5Padding cipher. Any failure is printed to standard output and yields null instead
 * of an exception. binary separately turns a byte array into an unsigned number string in a chosen
 * radix.
 */
package com.obradex.airprotection.util;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * 解密
     *
     * @param code 需要解密的密文字符串
     * @param key  密钥
     * @return 返回解密之后的字符串
     * @throws Exception
     */
    public static String decrypt(String code, String key) throws Exception {
        String newCode = null;
        try {
            if (key != null) {
                // The padding index comes from the character count, while the copied bytes come
                // from the UTF-8 byte count. For key "abc", n is 13, so keya holds the three key
                // bytes followed by 13 copies of keyb[13]. Keys of 16 or more bytes are cut to
                // their first 16, which makes this AES-128.
                int n = 16 - key.length();
                byte[] keybytes = key.getBytes("utf-8");
                byte[] keya = new byte[16];
                byte[] keyb = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
                for (int i = 0; i < keya.length; i++) {
                    if (keybytes.length > i)
                        keya[i] = keybytes[i];
                    else
                        keya[i] = keyb[n];
                }
                // 第一步，生成密钥
                SecretKeySpec key1 = null;
                key1 = new SecretKeySpec(keya, "AES");
                // 第二步，创建密码器
                Cipher cipher = null;
                cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                // 第三步，初始化密码器  参数设置为解密和密钥
                cipher.init(Cipher.DECRYPT_MODE, key1);
                //解码字符  解码密文为16进制
                //16进制转二进制
                byte[] codebyte = toByteArray(code);
                //第四步解密
                try {
                    // A wrong key or damaged ciphertext normally fails the PKCS5 padding check
                    // here, and the inner catch leaves newCode null.
                    byte[] newbyte = cipher.doFinal(codebyte);
                    newCode = new String(newbyte, "utf-8");
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            } else {
                System.out.print("Key为空null");
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return newCode;
    }

    public static String binary(byte[] bytes, int radix) {
        //new BigInteger(1, bytes); 1表示计算出的是绝对值，即正值
        return new BigInteger(1, bytes).toString(radix);
    }

    public static byte[] toByteArray(String hexString) {
        if (hexString.isEmpty()) {
            throw new IllegalArgumentException("this hexString must not be empty");
        }

        hexString = hexString.toLowerCase();
        // Two hex digits make one byte, high nibble first, so "1aff" becomes {0x1a, (byte) 0xff}.
        // An odd trailing digit is dropped by the integer division.
        final byte[] byteArray = new byte[hexString.length() / 2];
        int k = 0;
        for (int i = 0; i < byteArray.length; i++) {//因为是16进制，最多只会占用4位，转换成字节需要两个16进制的字符，高位在先
            byte high = (byte) (Character.digit(hexString.charAt(k), 16) & 0xff);
            byte low = (byte) (Character.digit(hexString.charAt(k + 1), 16) & 0xff);
            byteArray[i] = (byte) (high << 4 | low);
            k += 2;
        }
        return byteArray;
    }

}
