/*
 * Parses JSON config responses, builds and unpacks the byte packets sent to and from the config
 * server, aligns times to a repeating cycle and schedules repeating wake-up alarms.
 * getRequestBytes writes a 16-byte header of four ints taken from an instance made by the private
 * constructor, then a 4-byte body length, then the UTF-8 body. decodeResponse reads a 4-byte
 * length prefix and then that many bytes, and extractBody skips a 16-byte header. All int/byte
 * conversion goes through intToBytes and bytesToInt, which both put the lowest byte first. The
 * four parse methods catch every exception, log it and return 0 or "".
 */
package com.nq.configsdk.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Handler;
import android.os.WorkSource;
import android.text.format.DateFormat;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Description:    提供工具与网络数据的解析
 */
@NBSInstrumented
public final class ConfigUtil {

    /**
     * 协议版本号
     */
    private int protocolVersion = 0;

    /**
     * 请求协议序号
     */
    @SuppressWarnings("unused")
    private int sequence = 0;

    /**
     * 请求内容包类型 0
     */
    @SuppressWarnings("unused")
    private int status = 0;

    /**
     * 请求归属的SDK的ID
     */
    private int packetType = 0;

    /**
     * Leaves every header field at 0; only the private constructor fills in the values that
     * getRequestBytes writes.
     */
    public ConfigUtil() {
    }

    /**
     * 解析{@code String}类型的网络响应结果
     *
     * @param jsonStr 需要解析的响应结果
     * @return 解析的结果
     */
    public static int parseResponseResult(String jsonStr) {
        int result = 0;
        try {
            JSONObject responseJson = NBSJSONObjectInstrumentation.init(jsonStr);
            // A missing "result" key, malformed JSON or a value that is not an Integer (for
            // example "1" sent as a string, or 1.0) ends in the catch, so the caller gets 0, the
            // same as a real result of 0.
            result = (Integer) responseJson.get("result");
        } catch (Exception e) {
            Logger.logError("ConfigParser", "==parseResponseResult exception==" + e);
        }
        return result;
    }

    /**
     * 解析{@code String}类型的网络响应结果
     *
     * @param serviceName 服务名称
     * @param jsonStr     需要解析的响应结果
     * @return 解析的结果
     */
    public static String parseAppConfig(String serviceName, String jsonStr) {
        String result = "";
        try {
            JSONObject responseJson = NBSJSONObjectInstrumentation.init(jsonStr);
            // Walks data, then server, then serviceName. If any level is missing or is not an
            // object, getJSONObject throws and the method returns "" rather than partial JSON.
            result = responseJson.getJSONObject("data").getJSONObject("server").getJSONObject(serviceName).toString();
        } catch (Exception e) {
            Logger.logError("ConfigParser", "==parserAppConfig exception==" + e);
        }
        return result;
    }

    /**
     * 解析{@code String}类型的网络响应结果
     *
     * @param jsonStr 需要解析的响应结果
     * @return 解析的结果
     */
    public static String parseSandboxConfig(String jsonStr) {
        String result = "";
        try {
            JSONObject responseJson = NBSJSONObjectInstrumentation.init(jsonStr);
            // Same pattern as parseAppConfig, one level shallower: data.sandbox is turned back
            // into a JSON string.
            result = responseJson.getJSONObject("data").getJSONObject("sandbox").toString();
        } catch (Exception e) {
            Logger.logError("ConfigParser", "==parserSandboxConfig exception==" + e);
        }
        return result;
    }

    public static String parsePullConfigInterval(String jsonStr) {

        String result = "";
        try {
            JSONObject responseJson = NBSJSONObjectInstrumentation.init(jsonStr);
            // The cast needs updateConfigCycle to arrive as a JSON string; a number such as 3600
            // raises ClassCastException and the result stays "".
            result = (String) responseJson.getJSONObject("data").get("updateConfigCycle");
        } catch (Exception e) {
            Logger.logError("ConfigParser", "==parserPullConfigInterval exception==" + e);
        }

        return result;
    }


/*********************************
 *            Date Util           *
 *********************************/

    /**
     * 将日期格式字符串转换为毫秒
     *
     * @param date 需要解析的日期格式字符串
     * @return 对应日期的毫秒数
     */
    private static long parseDate(String date) {
        SimpleDateFormat simpDate;
        // Uses the same pattern string as formatNow, so formatNow output can be parsed back here;
        // both use the device's default time zone.
        simpDate = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        try {
            return simpDate.parse(date).getTime();
        } catch (ParseException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        // Reached only after a ParseException, so callers get -1 rather than an exception.
        return -1;
    }

    /**
     * 此方法的功能填写日期字符串，填写循环时间和定时器时间间隔的时间,计算并返回下一个重复时间的时间戳.
     *
     * @param date     时间字符串
     * @param interval 时间间隔
     * @return 下一个重复时间的时间戳
     */
    public static long nextAlignedTime(String date, long interval) {
        long base = ConfigUtil.parseDate(date);
        long now = new Date().getTime();
        // Rounds now up to the next point of the grid base + k·interval. With base 0, interval
        // 1000 and now 2500, the remainder is 500 and next = 1000 - 500 + 2500 = 3000. When now
        // falls exactly on a grid point, the remainder is 0 and next is now + interval, so for now
        // ≥ base the result is always later than now. An interval of 0 throws ArithmeticException.
        long next = interval - (now - base) % interval + now;
        return next;
    }

    /**
     * 格式化当前系统时间并返回{@code String}
     *
     * @return 当前时间的{@code String}格式
     */
    public static String formatNow() {

        return DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date().getTime()).toString();
    }

/*********************************
 *           Packet Util         *
 *********************************/

    /**
     * 此方法的功能填写日文件路径，读取文件内容并返回其字符串形式
     *
     * @param filePath 文件路径
     * @return 该文件内容的{@code String}格式
     */
    public static String readFile(String filePath) throws IOException {
        final FileReader fileReader = new FileReader(filePath);
        // Reads the whole file through readAll; FileReader decodes it with the platform default
        // charset.
        final String fileContent = readAll(fileReader);
        fileReader.close();
        return fileContent;
    }

    /**
     * 此方法读取{@code java.io.Reader}中所有内容并返回其{@code String}形式
     *
     * @param r 要读取的内容
     * @return 其内容的{@code String}格式
     * @throws IOException 如果在读取的时候发生IO异常
     */
    private static String readAll(Reader r) throws IOException {
        final StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int charsRead = r.read(buffer);
        // Loops until read reports end of stream with a negative count. Each chunk is appended
        // only up to charsRead, so a short last read copies no old buffer contents.
        while (charsRead >= 0) {
            sb.append(buffer, 0, charsRead);
            charsRead = r.read(buffer);
        }
        return sb.toString();
    }

    /**
     * 此方法将请求内容转换为字节数组
     *
     * @param requestMsg 要转换的请求内容
     * @return 转换后的字节数组
     */
    public static byte[] getRequestBytes(String requestMsg) {

        byte[] sendBody = null;
        try {
            byte[] ByteLen = requestMsg.getBytes("UTF-8");
            // Puts the body's byte length in front of it, not its char count, lowest byte first,
            // which is the prefix decodeResponse reads on the way back.
            byte[] ByteBody = ConfigUtil.concatBytes(ConfigUtil.intToBytes(ByteLen.length), ByteLen);
            // The private constructor supplies the fixed header values; its byte argument is not
            // used.
            ConfigUtil requestNode = new ConfigUtil((byte) 0);

            ByteArrayOutputStream BAOStream = new ByteArrayOutputStream();
            // The header order is packetType, sequence, status, protocolVersion, 4 bytes each and
            // 16 bytes in all; extractBody skips exactly this many.
            BAOStream.write(ConfigUtil.intToBytes(requestNode.packetType));
            BAOStream.write(ConfigUtil.intToBytes(requestNode.sequence));
            BAOStream.write(ConfigUtil.intToBytes(requestNode.status));
            BAOStream.write(ConfigUtil.intToBytes(requestNode.protocolVersion));

            // For "{}" the body is 2 bytes, so the packet is 16 + 4 + 2 = 22 bytes. Any exception,
            // such as a null requestMsg, makes the method return null rather than an empty array.
            sendBody = ConfigUtil.concatBytes(BAOStream.toByteArray(), ByteBody);
        } catch (Exception e) {
            Logger.logError("PacketUtil", "===getRequestBytes exception===" + e);
        }
        return sendBody;
    }

    /**
     * 此方法提取字节数组中的内容部分并转换为字节数组形式返回
     *
     * @param content 要提取的内容
     * @return 提取后的内容
     * @throws IOException 如果在提取的过程中发生IO异常
     */
    @SuppressWarnings("unused")
    public static byte[] extractBody(byte[] content) throws IOException {
        int len = -1;
        int position = 16;
        final int MAX_BUFFER_SIZE = 512;
        // ByteArrayInputStream cuts its end off at the array length, so passing content.length
        // reads from index 16 to the end, and the 4-byte length prefix after the header is kept.
        // An array shorter than 16 bytes gives an empty result.
        ByteArrayInputStream BISStream = new ByteArrayInputStream(content, position, content.length);
        ByteArrayOutputStream BAOStream = new ByteArrayOutputStream();
        byte[] buf = new byte[MAX_BUFFER_SIZE];
        while ((len = BISStream.read(buf, 0, MAX_BUFFER_SIZE)) != -1) {
            BAOStream.write(buf, 0, len);
        }
        byte[] resByte = BAOStream.toByteArray();
        BAOStream.close();
        BISStream.close();
        return resByte;
    }

    /**
     * 此方法响应的内容转换为字符串并返回
     *
     * @param content 响应的内容
     * @return 对应的字符串
     * @throws IOException 如果在解析字节数组时发生IO异常
     */
    public static String decodeResponse(byte[] content) throws IOException {

        int len = -1;
        String encoding = "UTF-8";
        final int position = 4;
        final int MAX_BUFFER_SIZE = 512;
        final int size = 4;
        // Null or empty input returns "" before any length is read.
        if (content == null || content.length == 0) {
            return "";
        }
        ByteArrayOutputStream BAOStreamLen = new ByteArrayOutputStream();
        // Copies the first 4 bytes as the length prefix; content of 1 to 3 bytes throws
        // ArrayIndexOutOfBoundsException to the caller.
        for (int i = 0; i < size; i++) {
            BAOStreamLen.write(content[i]);
        }
        for (int i = 0; i < size; i++) {
            Logger.logInfo("PacketUtil", BAOStreamLen.toByteArray()[i] + "");
            Logger.logInfo("PacketUtil", Byte.toString(BAOStreamLen.toByteArray()[i]));
        }
        // Lowest byte first: the bytes 05 00 00 00 give a length of 5.
        int response_Len = ConfigUtil.bytesToInt(BAOStreamLen.toByteArray());
        Logger.logInfo("PacketUtil", "response_Len#" + response_Len);
        BAOStreamLen.close();

        // Reads response_Len bytes after the prefix. If the prefix claims more bytes than are
        // present, the stream stops at the array end and the string is simply shorter.
        ByteArrayInputStream BISStream = new ByteArrayInputStream(content, position, response_Len);
        ByteArrayOutputStream BAOStream = new ByteArrayOutputStream();
        byte[] buf = new byte[MAX_BUFFER_SIZE];
        while ((len = BISStream.read(buf, 0, MAX_BUFFER_SIZE)) != -1) {
            BAOStream.write(buf, 0, len);
        }
        byte[] resByte = BAOStream.toByteArray();
        BAOStream.close();
        BISStream.close();

        // Decodes as UTF-8, the same charset getRequestBytes encodes with.
        return new String(resByte, encoding);
    }

    /**
     * 将一个整型数十六进制，转换为一个字节数组形式
     *
     * @param i 要转换的数十六进制
     * @return 转换后的字节数组
     */
    @SuppressWarnings("SameParameterValue")

    private static byte[] intToBytes(int i) {

        final int _8bits = 0x08;
        final int _24bits = 0x18;
        final int _3len = 3;

        byte[] result = new byte[4];
        // Each line isolates one byte. Shifting left drops the higher bits and the unsigned right
        // shift by 24 brings the wanted byte down, so result[0] is the lowest byte. Minus binds
        // tighter than <<, so the left shifts are 24, 16 and 8. Example: 0x7d1 becomes D1 07 00
        // 00.
        result[0] = (byte) ((i << _24bits) >>> _24bits);
        result[1] = (byte) ((i << _24bits - _8bits) >>> _24bits);
        result[2] = (byte) ((i << _24bits - _8bits - _8bits) >>> _24bits);
        result[_3len] = (byte) (i >>> _24bits);
        return result;
    }

    /**
     * 将字节数组中的转换为转化整型数转换为转换整型数十六机型
     *
     * @param b 字节数组
     * @return 对应十六进制整型数
     */
    private static int bytesToInt(byte[] b) {
        int result = 0;
        int bit = 0xff;
        byte len = 4;
        final int _8bits = 0x08;
        int mIterCount = 0;

        while (mIterCount < len) {
            // Masking with 0xff makes a negative byte add 0–255 instead of a sign-extended value,
            // and byte k is shifted by 8·k, which reverses intToBytes: D1 07 00 00 gives 0x7d1.
            // Only b[0] to b[3] are read, and a shorter array throws.
            result += (int) (bit & b[mIterCount]) << (mIterCount * _8bits);
            ++mIterCount;
        }
        return result;
    }

    /**
     * 拼接两个字节数组，并将其转换为新的字节数组
     *
     * @param b1 第一个字节数组
     * @param b2 第二个字节数组
     * @return 拼接后的字节数组
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b3 = null;
        int n;
        try {
            // A null array is skipped, so concatBytes(null, null) returns an empty array; [1,2]
            // and [3] give [1,2,3].
            if (b1 != null) {
                ByteArrayInputStream b1Stream = new ByteArrayInputStream(b1);
                byte[] buffer = new byte[1024];
                while ((n = b1Stream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            }
            if (b2 != null) {
                ByteArrayInputStream b2Stream = new ByteArrayInputStream(b2);
                byte[] buffer = new byte[1024];
                while ((n = b2Stream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            }
            b3 = out.toByteArray();
        } catch (Exception e) {
            // toByteArray is the last step of the try, so on failure b3 is still null and the
            // caller gets null.
            return b3;
        }
        return b3;
    }


    /**
     * Sets packetType to 0x7d1 and protocolVersion to 0x15, with status and sequence 0;
     * getRequestBytes writes these four into the header.
     */
    private ConfigUtil(byte b) {
        packetType = 0x7d1;
        status = 0;
        sequence = 0;
        protocolVersion = 0x15;
    }

    public static void setAlarmRepeating(AlarmManager am, long triggertime, long globaltime, PendingIntent pi) {
        try {

            // On API 24 and up, and on API 23, calls the hidden AlarmManager.setImpl by reflection
            // with the parameter list of that release. It passes RTC_WAKEUP, the trigger time, a
            // window of 0 and globaltime as the repeat interval. Below 23 the public setRepeating
            // is used.
            if (Build.VERSION.SDK_INT >= 24) {
                Class<?> c = am.getClass();
                Method typ = c.getDeclaredMethod("setImpl",
                        int.class, long.class, long.class, long.class, int.class, PendingIntent.class, AlarmManager.OnAlarmListener.class, String.class, Handler.class, WorkSource.class, AlarmManager.AlarmClockInfo.class);
                typ.setAccessible(true);

                typ.invoke(am, AlarmManager.RTC_WAKEUP, triggertime, 0L, globaltime, 4, pi, null, null, null, null, null);
            } else if (Build.VERSION.SDK_INT >= 23) {
                Class<?> c = am.getClass();
                Method typ = c.getDeclaredMethod("setImpl",
                        int.class, long.class, long.class, long.class, int.class, PendingIntent.class, WorkSource.class, AlarmManager.AlarmClockInfo.class);
                typ.setAccessible(true);
                typ.invoke(am, AlarmManager.RTC_WAKEUP, triggertime, 0L, globaltime, 4, pi, null, null);
            } else {
                am.setRepeating(AlarmManager.RTC_WAKEUP, triggertime, globaltime, pi);
            }

        } catch (Exception e) {
            Logger.logDebug("AlarmUtil", "[setAlarmRepeatingSupportDoze] exception:" + e);
            // Any reflection failure (method not found, access refused, error during invoke) falls
            // back to the public setRepeating with the same type, time, interval and intent.
            am.setRepeating(AlarmManager.RTC_WAKEUP, triggertime, globaltime, pi);
        }
    }

}
