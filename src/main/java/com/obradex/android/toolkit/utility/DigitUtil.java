/*
 * Converts between hex text, byte arrays and big-endian integers; hex2bytes and bytes2hex are
 * inverses up to letter case. The numeric readers treat the byte at the given offset as the most
 * significant one.
 */
package com.obradex.android.toolkit.utility;

@SuppressWarnings("all")
public class DigitUtil {

    private static final String TAG = "DigitUtil";

    /**
     * 包含数字和英文大写字母的字符串表
     */
    public final static char[] hexArray = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 将16进制字符转化为byte数组
     * 如：hex2bytes("7F")
     *
     * @param hexStr 16进制字符串
     * @return byte[]
     */
    public static byte[] hex2bytes(String hexStr) {
        String lowerCaseStr = hexStr.toLowerCase();

        byte[] bytes = new byte[lowerCaseStr.length() / 2];
        // j steps two characters per output byte, so an odd trailing character is ignored.
        for (int i = 0, j = 0; i < bytes.length; i++) {
            // For "7F", '7' gives 7 shifted to 0x70 and 'f' gives 15, so the byte is 0x7F.
            byte x = (byte) ((Character.digit(lowerCaseStr.charAt(j++), 16) & 0xff) << 4
                    | (Character.digit(lowerCaseStr.charAt(j++), 16) & 0xff));
            bytes[i] = x;
        }
        return bytes;
    }

    /**
     * 将byte数组转化为16进制字符串
     * 如：bytes2hex(byte[]{0x7F, 0x00, 0xAB})
     *
     * @param bytes byte数组
     * @return 16进制字符串
     */
    public static String bytes2hex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; j++) {
            // Masking stops bytes above 0x7F from turning negative and indexing out of range; 0xAB
            // gives 171, which yields 'A' then 'B'.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 将byte[]转换为long，按照big endian转换
     *
     * @param bytes  源字节
     * @param offset 偏离量
     * @return long值
     */
    public static long bytes2long(byte[] bytes, int offset) {
        long result = 0;
        for (int i = 7; i > -1; i--) {
            // Reads eight bytes starting at offset; the cast to long before shifting lets the
            // first byte reach bits 56 to 63.
            result |= ((long) bytes[offset++] & 0xFF) << (i * 8);
        }
        return result;
    }

    public static short bytes2short(byte[] bytes, int offset) {
        return (short) (((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF));
    }

    public static int byte2Int(byte[] data, int offset) {
        // offset is a local copy, so the caller's index is unchanged; the bytes 0x00 0x00 0x01
        // 0x02 give 258.
        return (((data[offset++] & 0xFF) << 24) | ((data[offset++] & 0xFF) << 16)
                | ((data[offset++] & 0xFF) << 8) | (data[offset++] & 0xFF)
        );
    }
}
