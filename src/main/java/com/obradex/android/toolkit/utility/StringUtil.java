/*
 * Null-tolerant string helpers: null and empty checks, equality that treats any null as unequal,
 * fallback conversion to text, and digit and regex tests. Negated forms delegate to their positive
 * counterparts.
 */
package com.obradex.android.toolkit.utility;

@SuppressWarnings("all")
public class StringUtil {

    private static final String TAG = "StringUtil";

    private static final String EMPTY = "";

    public static boolean isNull(CharSequence str) {
        return (str == null);
    }

    public static boolean isNotNull(CharSequence str) {
        return !isNull(str);
    }

    public static boolean isEmpty(CharSequence str) {
        return isNull(str) || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isEqual(CharSequence arg1, CharSequence arg2) {
        // Either argument being null gives false, so two nulls are unequal and isNotEqual(null,
        // null) is true; String.equals only matches another String.
        return isNull(arg1) || isNull(arg2) ? false : arg1.equals(arg2);
    }

    public static boolean isEqualIgnoreCase(String arg1, String arg2) {
        return isNull(arg1) || isNull(arg2) ? false : arg1.equalsIgnoreCase(arg2);
    }

    public static boolean isNotEqual(CharSequence arg1, CharSequence arg2) {
        return !isEqual(arg1, arg2);
    }


    public static String nvl(Object obj) {
        return nvl(obj, EMPTY);
    }

    public static String toUpperCase(Object obj){
        return nvl(obj, EMPTY).toUpperCase();
    }

    public static String toLowerCase(Object obj){
        return nvl(obj, EMPTY).toLowerCase();
    }

    /**
     * Objects whose toString is empty fall back too, so nvl("", "x") and nvl(null, "x") both
     * return "x".
     */
    public static String nvl(Object obj, String def) {
        String str = def;
        if (obj != null) {
            String tmp = obj.toString();
            if (!StringUtil.isEmpty(tmp)) {
                str = tmp;
            }
        }
        return str;
    }

    /**
     * Character.isDigit accepts any Unicode decimal digit but no sign or decimal point, so "-1"
     * and "" both give false.
     */
    public static boolean isNumberic(CharSequence arg) {
        boolean result = false;
        if (!isEmpty(arg)) {
            int len = arg.length();
            for (int i = 0; i < len; i++) {
                if (!Character.isDigit(arg.charAt(i))) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    public static boolean match(String src, String pattern) {
        // String.matches must cover the whole string, so "ab" does not match the pattern "a".
        return isNotNull(src) && src.matches(pattern);
    }
}
