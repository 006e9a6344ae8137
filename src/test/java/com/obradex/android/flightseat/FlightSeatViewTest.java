/*
 * Tests the seat map under Robolectric. FlightSeatView is built from an aircraft type, a passenger
 * list and a tap callback, and its single child is drawn on a bitmap canvas and touched. Each seat
 * rectangle is checked against the coordinates in the type's asset JSON, and the drawn icon names
 * against the canvas description Robolectric keeps. The A332 rear-cabin view's column slots are
 * checked against fixed x positions. An unknown type must give no asset text, no child and no
 * toast.
 */
package com.obradex.android.flightseat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.obradex.android.flightseat.ces.ces04.a332.CES04A332LastSeatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlightSeatViewTest {

    /**
     * Each test gets a fresh activity as the views' context; tapped collects the passengers passed
     * to the tap callbacks of either view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<PersonBean> tapped = new ArrayList<>();

    /**
     * Builds a passenger from seat, gender code and tier code, all passed through as strings.
     */
    private static PersonBean person(String seat, String gender, String tier) {
        PersonBean p = new PersonBean();
        p.setSeatnumber(seat);
        p.setGender(gender);
        p.setTier(tier);
        return p;
    }

    /**
     * Wraps the passengers in SecuUsersInfo and builds the view; the callback appends each tapped
     * passenger to tapped, which the tests then read.
     */
    private FlightSeatView seatView(String type, PersonBean... people) {
        SecuUsersInfo users = new SecuUsersInfo();
        users.setPerson(new ArrayList<>(Arrays.asList(people)));
        return new FlightSeatView(activity, type, users, (p, x, y) -> tapped.add(p));
    }

    @Test
    public void seatsFromTheAssetAreDrawnAndATapShowsThatPassenger() {
        // 31A in the B737-800 (162) layout; the silver-tier woman gets the silver icon
        PersonBean woman = person("31A", "1001000002", "1070000002");
        PersonBean man = person("6C", "1001000001", "1070000001");
        // The third passenger's seat 99Z is not in this layout; it is included to check that such
        // a seat still leaves the map built with its one child.
        FlightSeatView view = seatView("B7378008162", woman, man, person("99Z", "1001000001", ""));
        assertEquals(1, view.getChildCount());
        View seats = view.getChildAt(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(750, 6421, Bitmap.Config.ARGB_8888));
        seats.draw(canvas);

        SeatInfo.SeatsBean seat = null;
        // Parses the same asset the view reads to find 31A's position; if 31A were absent, seat
        // would stay null and the next line would throw.
        for (SeatInfo.SeatsBean s : new com.google.gson.Gson().fromJson(
                FlightSeatUtil.getFromAssets(activity, "B7378008162"), SeatInfo.class).getSeats()) {
            if (s.getSeatId().equals("31A")) seat = s;
        }
        float x = Float.parseFloat(seat.getSeatX()), y = Float.parseFloat(seat.getSeatY());
        // The rectangle is the seat's x and y plus a 77 by 96 box: for x = 100 and y = 200 it is
        // (100, 200, 177, 296); drawing is what fills mRectF.
        assertEquals(new RectF(x, y, x + 77, y + 96), woman.mRectF);
        // Robolectric's shadow canvas records a text description of each bitmap drawn, so resource
        // names can be searched in it.
        String drawn = shadowOf(canvas).getDescription();
        assertTrue(drawn, drawn.contains("yk_women"));
        assertFalse(drawn, drawn.contains("jk_women"));
        // a second draw (a layout change, restore()) shows the passengers again
        Canvas again = new Canvas(Bitmap.createBitmap(750, 6421, Bitmap.Config.ARGB_8888));
        seats.draw(again);
        assertTrue(shadowOf(again).getDescription().contains("yk_women"));

        // A down and an up 10 px inside the rectangle's corner make one tap; exactly one callback
        // must follow, carrying the same object.
        seats.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 10, y + 10, 0));
        seats.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x + 10, y + 10, 0));
        assertEquals(1, tapped.size());
        assertSame(woman, tapped.get(0));
    }

    /** The old A332 rear-cabin view puts D, H and L on their own slots of its middle and right blocks. */
    @Test
    public void oldA332RearCabinViewPlacesTheMiddleAndRightColumns() {
        PersonBean d = person("31D", "1001000001", ""), h = person("31H", "1001000001", ""), l = person("31L", "1001000001", "");
        SecuUsersInfo users = new SecuUsersInfo();
        users.setPerson(new ArrayList<>(Arrays.asList(d, h, l)));
        // The view is drawn directly with no layout pass; drawing alone sets the passengers'
        // rectangles.
        new CES04A332LastSeatView(activity, null, 0, users, (p, x, y) -> tapped.add(p))
                .draw(new Canvas(Bitmap.createBitmap(1100, 6200, Bitmap.Config.ARGB_8888)));
        // Zero tolerance: any shift of a column slot, even a fraction of a pixel, fails.
        assertEquals(337f, d.mRectF.left, 0);
        assertEquals(652f, h.mRectF.left, 0);
        assertEquals(965f, l.mRectF.left, 0);
    }

    @Test
    public void unknownTypeHasNoLayoutAndStaysEmpty() {
        // No asset for this type gives an empty string, not null or an exception.
        assertEquals("", FlightSeatUtil.getFromAssets(activity, "B747"));
        FlightSeatView view = seatView("B747", person("31A", "1001000001", ""));
        assertEquals(0, view.getChildCount());
        // A missing layout shows no toast either.
        assertNull(ShadowToast.getLatestToast());
    }
}
