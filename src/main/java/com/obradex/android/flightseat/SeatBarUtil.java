/*
 * Static helper that only computes the cabin string's hash; a null cabin throws
 * NullPointerException.
 */
package com.obradex.android.flightseat;

import android.content.Context;
import android.widget.ImageView;

public class SeatBarUtil {
    public static void setSeatBar(Context context, ImageView mPassengerImg, String cabin, String seatLocation) {
        cabin.hashCode();
    }
}
