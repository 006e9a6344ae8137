/*
 * Reads gender, birth date and age from fixed positions of an 18-character ID number, and checks
 * its final character. validateIdCard18 drives the check: converCharToInt turns the 17 leading
 * digits into ints, getPowerSum weights them with power, and getCheckCode18 maps that sum modulo
 * 11 to the expected last character. The other readers do no validation of their own.
 */
package com.obradex.airprotection.util.idcard;

import android.text.TextUtils;
import android.util.Log;

import com.obradex.airprotection.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 读取身份证帮助工具类
 */
public class IdCardUtil {
    /**
     * Log tag used when converCharToInt meets a non-digit.
     */
    private static final String TAG = "IdCardUtil";
    /**
     * 根据身份证号第17位判断性别
     *
     * @param IDCard
     * @return
     */
    public static String getGenderByIdCard(String IDCard) {
        String sexStr;
        // Index 16 is the 17th character; an odd digit gives "男" and an even digit gives "女". A
        // shorter string or a non-digit there throws.
        int sex = Integer.parseInt(IDCard.substring(16, 17));
        if (sex % 2 != 0) {
            sexStr = "男";
        } else {
            sexStr = "女";
        }
        return sexStr;
    }

    public static String getBirthByIdCard(String IDCard) {
        String birthStr;
        Integer IDLength = IDCard.length();
        // Only too-short input returns ""; longer input is still read.
        if (IDLength < 18) {
            return "";
        }
        // Characters 7–14 form yyyyMMdd, which is parsed with that pattern and re-rendered with
        // the pattern yyyy年MM月dd日.
        String year = IDCard.substring(6, 10);
        String month = IDCard.substring(10, 12);
        String day = IDCard.substring(12, 14);
        Date bron = DateUtil.convertStrToDate(year + month + day, "yyyyMMdd");
        birthStr = DateUtil.convertDateToStr(bron, "yyyy年MM月dd日");
        return birthStr;
    }

    /**
     * 手动录入年龄
     *
     * @param birthDate
     * @return
     */
    public static String changeBirthDate2Age(String birthDate) {
        // Empty input or input shorter than 4 characters is returned unchanged, so the result is
        // not always an age.
        if (TextUtils.isEmpty(birthDate) || birthDate.length() < 4) {
            return birthDate;
        }
        // Only the leading year counts; month and day are ignored, so a birthday still to come
        // this year is counted as already passed.
        int year = Integer.parseInt(birthDate.substring(0, 4));
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - year);
    }

    /**
     * 计算二代证年龄
     * @param IDCard
     * @return
     */
    public static String getAgeByIdCard(String IDCard) {
        // Like changeBirthDate2Age, only the year at characters 7–10 is used.
        Integer year = Integer.valueOf(IDCard.substring(6, 10));
        int age = Calendar.getInstance().get(Calendar.YEAR) - year;
        return String.valueOf(age);
    }

    /**
     * 18位身份证号码各位的含义:
     * 1、前1、2位数字表示：所在省份的代码；
     * 2、第3、4位数字表示：所在城市的代码；
     * 3、第5、6位数字表示：所在区县的代码；
     * 4、第7~14位数字表示：出生年、月、日；
     * 5、第15、16位数字表示：所在地的派出所的代码；
     * 6、第17位数字表示性别：奇数表示男性，偶数表示女性；
     * 7、第18位数字是校检码，用来检验身份证的正确性。校检码可以是0~9的数字，有时也用x表示。
     * 前17位加权因子为:(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
     */

    /**
     * 加权因子的单个数字数组
     */
    public static final int power[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 验证二代证是否合法
     *
     * @param IDStr
     * @return
     */
    public static boolean validateIdCard18(String IDStr) {

        // Anything other than exactly 18 characters, including null, is rejected.
        if (IDStr != null && IDStr.length() == 18) {
            String verifyCodeExceptLast = IDStr.substring(0, 17);
            String inputLastCode = IDStr.substring(17, 18);
            // The first 17 characters must be digits, so converCharToInt cannot hit a parse error
            // on this path.
            if (isNum(verifyCodeExceptLast)) {
                char[] IDCharList = verifyCodeExceptLast.toCharArray();
                if (IDCharList != null) {
                    int[] IDIntList = converCharToInt(IDCharList);
                    String lastCode = getCheckCode18(getPowerSum(IDIntList));
                    // The comparison ignores case, so a final "X" matches "x". For example,
                    // seventeen 1s give sum 100, 100 % 11 = 1, which expects "0".
                    if (lastCode.length() > 0 && lastCode.equalsIgnoreCase(inputLastCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * On a non-digit, filling stops and is logged. That entry and the ones after it stay 0, and
     * the array is still returned.
     */
    public static int[] converCharToInt(char[] arr) {
        int len = arr.length;
        int[] IDIntList = new int[len];
        try {
            for (int i = 0; i < len; i++) {
                IDIntList[i] = Integer.parseInt(String.valueOf(arr[i]));
            }
        } catch (NumberFormatException e) {
            Log.d(TAG, "converCharToInt: " + e.getMessage());
        }

        return IDIntList;
    }

    /**
     * 验证数字
     *
     * @param numStr
     * @return
     */
    public static boolean isNum(String numStr) {
        if (numStr == null || "".equals(numStr)) {
            return false;
        }
        // Only ASCII 0–9 match; the empty case was already rejected above.
        return numStr.matches("^[0-9]*$");
    }

    /**
     * 根据加权和获取校验码
     *
     * @param sum
     * @return
     */
    public static String getCheckCode18(int sum) {
        String check = "";
        // The remainder picks the check character, for example sum 101 gives 101 % 11 = 2, which
        // is "x".
        switch (sum % 11) {
            case 10:
                check = "2";
                break;
            case 9:
                check = "3";
                break;
            case 8:
                check = "4";
                break;
            case 7:
                check = "5";
                break;
            case 6:
                check = "6";
                break;
            case 5:
                check = "7";
                break;
            case 4:
                check = "8";
                break;
            case 3:
                check = "9";
                break;
            case 2:
                check = "x";
                break;
            case 1:
                check = "0";
                break;
            case 0:
                check = "1";
                break;
        }
        return check;
    }

    public static int getPowerSum(int[] IDIntList) {
        int powerSum = 0;
        // A list whose length is not 17 yields 0.
        if (power.length == IDIntList.length) {
            for (int i = 0; i < IDIntList.length; i++) {
                for (int j = 0; j < power.length; j++) {
                    // Only matching indexes add, so the result is the sum of each digit times its
                    // weight at the same position.
                    if (i == j) {
                        powerSum += IDIntList[i] * power[j];
                    }
                }
            }
        }
        return powerSum;
    }
}
