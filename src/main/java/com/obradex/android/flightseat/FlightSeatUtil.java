/*
 * Seat map utilities: seat and cabin enums, dp-to-pixel conversion, and reading an asset text file
 * into one string.
 */
package com.obradex.android.flightseat;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FlightSeatUtil {

    /**
     * 座位在一排中的位置（左、中、右区）
     */
    public enum SeatType {
        Left, Middle, Right
    }

    /**
     * 舱位（头等舱、公务舱、经济舱）
     */
    public enum CabinType {
        Frist, Second, Last
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // cast to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 读取assets下的座位布局文件（文件名即机型），没有该文件时返回""
     */
    public static String getFromAssets(Context context, String fileName) {
        StringBuilder result = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getResources().getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings and none are added back, so lines are joined with no
                // separator.
                result.append(line);
            }
        } catch (IOException e) {
            // Any IO failure, such as a missing asset, yields the empty string instead of an
            // exception.
            return "";
        }
        return result.toString();
    }
}
