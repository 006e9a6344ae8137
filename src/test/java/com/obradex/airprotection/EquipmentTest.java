/*
 * Tests equipment search, both by aircraft type and then tail number and by a typed tail number,
 * along with the resulting equipment list and the main screen's equipment tab. All tests share one
 * class-wide backend, so no test asserts request counts. The helpers poll the main looper until a
 * list shows an exact number of laid-out rows, pick popup rows by their shown text, and check that
 * tapping a collapsed row reveals its position.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.activity.QuipmentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import static org.junit.Assert.*;
import static com.obradex.airprotection.AppTests.tap;
import static org.robolectric.Shadows.shadowOf;

/** Equipment search (tail number, type then tail), the equipment list, the main screen's equipment tab. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentTest {
    @ClassRule
    public static final AppTests.Backend backend = new AppTests.Backend();


    /** The list's rows once it shows that many (laid out). */
    private static RecyclerView rows(RecyclerView list, int count) {
        // Each poll idles 50 ms. Both the adapter count and the child count must equal count, so
        // the wait covers data and layout, and a list with more rows keeps waiting until waitFor
        // gives up.
        AppTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        return list;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row of the newest popup that shows that text. */
    private static void pick(String text) {
        AppTests.waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView list = popup().getContentView().findViewById(R.id.rv_type_search);
        AppTests.waitFor(() -> list.getChildCount() > 0);
        // Only laid-out children are searched, so a row that is not on screen ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_value)).getText().toString())) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Logs in, opens the equipment search from the home screen and searches the typed tail number. */
    private static Activity equipmentOf(String tail) {
        Activity home = AppTests.loggedIn();
        tap(home.findViewById(R.id.tv_search_equipment));
        Activity search = AppTests.next(home);
        // The first tab of table_equipment is the typed tail-number search.
        tap(((ViewGroup) search.findViewById(R.id.table_equipment)).getChildAt(0));
        ((EditText) search.findViewById(R.id.et_search_quipment_flight_no)).setText(tail);
        tap(search.findViewById(R.id.ll_search));
        return AppTests.next(search);
    }

    /** The row's equipment name, collapsed; a tap on the row shows its position. */
    private static void showsPositionOnTap(RecyclerView list, String name, String position) {
        View row = list.getChildAt(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // assertNotEquals accepts either GONE or INVISIBLE for the collapsed state.
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.tv_position).getVisibility());
        tap(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Reads row 0 again after the idle instead of reusing the view fetched before the tap.
        TextView shown = list.getChildAt(0).findViewById(R.id.tv_position);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(position, shown.getText().toString());
    }

    @Test
    public void searchByTypeThenTailFromThePopupsOpensThatAircraftsEquipment() {
        Activity home = AppTests.loggedIn();
        tap(home.findViewById(R.id.tv_search_equipment));
        Activity search = AppTests.next(home);
        tap(search.findViewById(R.id.tv_act_no));
        // Asking for a tail number before a type is refused with a toast.
        assertEquals("请先选择机型!", ShadowToast.getTextOfLatestToast());
        tap(search.findViewById(R.id.tv_act_type));
        pick("A321");
        assertEquals("A321", ((TextView) search.findViewById(R.id.tv_act_type)).getText().toString());
        // The button next to the tail field opens the tail popup once a type is set.
        tap(search.findViewById(R.id.ib_act_no));
        pick("B-6002");
        tap(search.findViewById(R.id.ll_search));
        // getNextStartedActivity checks the intent without running the screen, and the acNo extra
        // carries the chosen tail number.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(QuipmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("B-6002", opened.getStringExtra("acNo"));
    }

    @Test
    public void typedTailNumberListsItsEquipmentAndARowTapShowsThePosition() {
        // The typed tail number has exactly two equipment rows.
        RecyclerView list = rows(equipmentOf("B-6001").findViewById(R.id.lv_quipment), 2);
        showsPositionOnTap(list, "手提式灭火瓶", "前舱L1门储物柜/后舱服务间");
    }

    @Test
    public void unknownTailNumberListsNothing() {
        Activity equipment = equipmentOf("B-9999");
        // Waits for the loading dialog to close so the empty list is the final answer and not a
        // pending one. This assumes a dialog was shown.
        AppTests.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog, until the answer
        assertEquals(0, rows(equipment.findViewById(R.id.lv_quipment), 0).getAdapter().getItemCount());
        // An empty result is shown silently, with no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void mainTabThreeListsTheChosenFlightsAircraftEquipment() {
        Activity home = AppTests.loggedIn();
        RecyclerView found = home.findViewById(R.id.rv_flight_crew_members);
        AppTests.waitFor(() -> found.getChildCount() > 1);
        tap(found.getChildAt(1)); // MU5102 goes into the cache
        // Discards the intent from that tap so the activity opened next is the one mainWithFlight
        // starts.
        shadowOf(home).getNextStartedActivity();
        MainActivity main = AppTests.mainWithFlight(home); // MU5101; main lists the newest stored first: 5101, 5102
        ViewGroup tabs = main.findViewById(R.id.table_right);
        // Tab index 3 is the equipment tab.
        tap(tabs.getChildAt(3));
        RecyclerView list = rows(main.findViewById(R.id.rv_emergency_equipment), 2);
        showsPositionOnTap(list, "手提式灭火瓶", "前舱L1门储物柜/后舱服务间");
        // another flight chosen in main's own list: the tab then lists its aircraft's equipment
        tap(rows(main.findViewById(R.id.rv_flight_search), 2).getChildAt(1).findViewById(R.id.content));
        tap(tabs.getChildAt(3));
        RecyclerView shown = main.findViewById(R.id.rv_emergency_equipment);
        // The list already shows two rows from the first aircraft, so waiting on the first name
        // changing is what proves the reload; rows(shown, 2) alone would pass too early.
        AppTests.waitFor(() -> "约束带".equals(((TextView) rows(shown, 2).getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
    }
}
