/*
 * Checks the toolkit helpers against small fixed inputs. JsonUtil converts between JSON text, maps
 * and Bundles, and MapUtil reads typed values with defaults. StringUtil handles null and empty
 * input, DateUtil formats and converts dates, and DigitUtil converts between hex and bytes.
 */
package com.obradex.android.toolkit;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.obradex.android.toolkit.utility.DateUtil;
import com.obradex.android.toolkit.utility.DigitUtil;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.toolkit.utility.StringUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Examples of the toolkit helpers as the weex modules use them. */
@RunWith(RobolectricTestRunner.class)
public class ToolkitTest {

    @Test
    public void jsonToMapKeepsNumberKinds() {
        // Each number keeps the narrowest kind that holds it: 3 stays Integer, a value past the
        // int range becomes Long, and 2.5 becomes Double. Arrays come back as Lists and nested
        // objects as Maps.
        HashMap<String, Object> map = JsonUtil.parseBean(
                "{\"count\":3,\"big\":3000000000,\"rate\":2.5,\"tags\":[\"a\",1],\"inner\":{\"ok\":true}}", HashMap.class);
        assertEquals(3, map.get("count"));
        assertEquals(3000000000L, map.get("big"));
        assertEquals(2.5, map.get("rate"));
        assertEquals(Arrays.asList("a", 1), map.get("tags"));
        assertEquals(true, ((Map) map.get("inner")).get("ok"));
        // A JSON array or an empty string gives null instead of throwing.
        assertNull(JsonUtil.parseBean("[1,2]", HashMap.class));
        assertNull(JsonUtil.parseBean("", HashMap.class));
    }

    @Test
    public void bundleRoundTripsThroughJson() {
        Bundle inner = new Bundle();
        inner.putBoolean("animated", true);
        Bundle bundle = new Bundle();
        bundle.putString("title", "Crew");
        bundle.putInt("seat", 12);
        bundle.putBundle("option", inner);

        String json = JsonUtil.parseJson(bundle);
        assertTrue(JsonUtil.isJsonObject(json));
        // Converting a Bundle to Bundle goes through JSON and keeps the string, the int and the
        // nested Bundle.
        Bundle copy = JsonUtil.convert(bundle, Bundle.class);
        assertEquals("Crew", copy.getString("title"));
        assertEquals(12, copy.getInt("seat"));
        assertTrue(copy.getBundle("option").getBoolean("animated"));
    }

    @Test
    public void utilities() {
        Map<String, Object> args = new HashMap<>();
        args.put("scope", "group");
        args.put("count", 7);
        assertEquals("group", MapUtil.getValue("scope", args, "owner"));
        assertEquals("owner", MapUtil.getValue("missing", args, "owner"));
        // The stored Integer 7 does not match the Long default's type, so the default 1 comes
        // back. Asking for String.class on that entry gives null.
        assertEquals(Long.valueOf(1), MapUtil.getValue("count", args, 1L));
        assertNull(MapUtil.getValue("count", args, String.class));

        assertEquals("-", StringUtil.nvl("", "-"));
        // Two nulls do not count as equal, and a decimal string does not count as numeric.
        assertFalse(StringUtil.isEqual(null, null));
        assertFalse(StringUtil.isNumberic("1.5"));

        assertEquals("2024-01-02 08:00", DateUtil.convertToCST(new Date(1704153600000L), "yyyy-MM-dd HH:mm", Locale.US));
        // An unparseable input gives null instead of throwing.
        assertNull(DateUtil.convertFormat("not a date", "yyyyMMdd", "yyyy-MM-dd"));

        // hex2bytes accepts lowercase input, and bytes2hex writes uppercase, so 7f00ab round-trips
        // as 7F00AB.
        assertEquals("7F00AB", DigitUtil.bytes2hex(DigitUtil.hex2bytes("7f00ab")));
        // Reads four bytes big-endian from offset 1, skipping the 9: bytes 1, 2, 3, 4 give
        // 0x01020304.
        assertEquals(0x01020304, DigitUtil.byte2Int(new byte[]{9, 1, 2, 3, 4}, 1));
    }
}
