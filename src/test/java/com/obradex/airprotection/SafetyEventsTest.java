package com.obradex.airprotection;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obradex.airprotection.db.model.EventPeople;
import com.obradex.airprotection.db.model.SafetyEvent;
import com.obradex.airprotection.db.model.SafetyEventInfo;
import com.obradex.airprotection.gen.SafetyEventDao;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.adpter.EventTypeListAdapter;
import com.obradex.airprotection.ui.adpter.PerpetratorInfoAdapter;
import com.obradex.airprotection.ui.fragment.FlyRecordFragment;
import com.obradex.airprotection.ui.fragment.NewEventFragment;
import com.obradex.airprotection.ui.fragment.NewSearchFragment;
import com.obradex.airprotection.ui.fragment.SpecialEventFragment;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.lzy.okserver.OkUpload;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.*;
import static com.obradex.airprotection.AppTests.tap;
import static org.robolectric.Shadows.shadowOf;

/** The flight record tab's safety events (MainActivity tab 4) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi") // the app is made for tablets
public class SafetyEventsTest {
    @Rule
    public final AppTests.Backend backend = new AppTests.Backend();
    private MainActivity main;

    @After
    public void stopServer() {
        settle();
    }

    /**
     * Advances the paused main looper's clock by 50 ms and runs every task due in that span,
     * letting posted layout passes and callbacks progress between polls.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Logs in, picks the first flight and opens the main screen's flight record tab. */
    private void openEventsTab() {
        // Child 4 of table_right is the tab these tests open, so this depends on the order of that
        // layout's children.
        main = AppTests.mainWithFlight();
        tap(((ViewGroup) main.findViewById(R.id.table_right)).getChildAt(4));
    }

    /**
     * Returns the first fragment of the requested class held by the manager. If there is none it
     * throws an AssertionError naming the class, so a missing page fails with a readable message.
     */
    private static <T extends Fragment> T child(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private SpecialEventFragment special() {
        // The special events fragment is a child of FlyRecordFragment, and the search and event
        // pages are children of it in turn.
        return child(child(main.getSupportFragmentManager(), FlyRecordFragment.class).getChildFragmentManager(), SpecialEventFragment.class);
    }

    private View searchPage() {
        return child(special().getChildFragmentManager(), NewSearchFragment.class).getView();
    }

    private View eventPage() {
        return child(special().getChildFragmentManager(), NewEventFragment.class).getView();
    }

    /**
     * Item 0 is the search page and item 1 the new-event page, as the switches in these tests
     * show.
     */
    private int page() {
        return ((ViewPager) main.findViewById(R.id.vp_special_record)).getCurrentItem();
    }

    private RecyclerView list() {
        return searchPage().findViewById(R.id.event_type_list_id);
    }

    /** The places of the events that the search list holds. */
    private List<String> places() {
        List<String> places = new ArrayList<>();
        // A list without an adapter yet reads as empty.
        if (list().getAdapter() != null) {
            for (SafetyEventInfo event : ((EventTypeListAdapter) list().getAdapter()).getData()) {
                places.add(event.getSafetyEventPlace());
            }
        }
        return places;
    }

    /** Waits until the search list holds the events that took place there, in this order. */
    private void listed(String... places) {
        // waitFor throws an AssertionError on timeout; it is caught so assertEquals can fail again
        // with the expected and actual place lists.
        try {
            AppTests.waitFor(() -> places().equals(Arrays.asList(places)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(places), places());
        }
    }

    /** A row button (R.id.update, delete, tv_check) of the listed event that took place there. */
    private View rowButton(String place, int button) {
        // Rows off screen have no view holder, so the list is scrolled to the row and settled
        // until RecyclerView has bound one for that position.
        int position = places().indexOf(place);
        list().scrollToPosition(position);
        AppTests.waitFor(() -> {
            settle();
            return list().findViewHolderForAdapterPosition(position) != null;
        });
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(button);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The last popup window the shadow application saw. It can still be an older popup until a new
     * one appears, which is why pick() waits for isShowing.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row of the newest popup list that shows that text. */
    private static void pick(String text) {
        // Only laid-out children are searched, so a matching row that has not been laid out ends
        // in the "no row" error.
        AppTests.waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView list = popup().getContentView().findViewById(R.id.rv_type_search);
        AppTests.waitFor(() -> {
            settle();
            return list.getChildCount() > 0;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), R.id.tv_value))) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void specialEventSwitchesSearchAndNewEventAndPreloadsTheEventTypes() {
        openEventsTab();
        // The tab preloads the event types into SharedPreferences: the small types under B01 and
        // B02, the big types under BIG_EVENT_TYPE.
        AppTests.waitFor(() -> SharedPreferencesManager.build().get("B01").contains("机上吸烟")
                && SharedPreferencesManager.build().get("B02").contains("威胁航空安全"));
        assertTrue(SharedPreferencesManager.build().get("BIG_EVENT_TYPE").contains("扰乱客舱秩序"));

        // The report button moves to page 1, shows a back button in its place and fills the flight
        // line as flight / date / route.
        tap(main.findViewById(R.id.ereport_id));
        assertEquals(1, page());
        assertTrue(text(eventPage(), R.id.tv_event_flight_inf_id).matches("MU5101 / \\d{4}-\\d\\d-\\d\\d / SHA - PEK"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_back).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ereport_id).getVisibility());
        tap(main.findViewById(R.id.tv_back));
        assertEquals(0, page());
        tap(main.findViewById(R.id.tv_update_search_event));
        assertTrue(filterDialog().isShowing());
        filterDialog().dismiss();

        // The toolbar's settings icon opens a popup; ticking its offline box makes the search
        // button answer with a toast instead of the filter dialog.
        main.findViewById(R.id.iv_toolbar_setting).performClick(); // settings: offline
        popup().getContentView().findViewById(R.id.cb_setting_offline).performClick();
        tap(main.findViewById(R.id.tv_update_search_event));
        assertEquals("离线状态下，不能使用事件搜素功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flyRecordShowsOnlyTheSpecialEventPageWhateverTabIsTapped() {
        openEventsTab();
        ViewPager pages = main.findViewById(R.id.vp_fly_record);
        // The pager holds a single page, so each phase tab leaves item 0 selected and the special
        // events fragment stays attached.
        assertEquals(1, pages.getAdapter().getCount());
        for (int tab : new int[]{R.id.tv_advance_preparation, R.id.tv_direct_preparation, R.id.tv_flight_implementing_phase,
                R.id.tv_after_flight, R.id.tv_mission}) {
            tap(main.findViewById(tab));
            assertEquals(0, pages.getCurrentItem());
        }
        assertEquals(main.getResources().getColor(R.color.white), ((TextView) main.findViewById(R.id.tv_update_special_event)).getCurrentTextColor());
        assertTrue(special().isAdded());
    }

    private static Dialog filterDialog() {
        // The newest dialog counts as the filter dialog only if it has a tv_search view, so a
        // different dialog fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tv_search));
        return dialog;
    }

    /** Opens the filter dialog, picks the big type and searches. */
    private void filterByType(String type) {
        tap(main.findViewById(R.id.tv_update_search_event));
        // Keeps the dialog's root view so the search button can still be found after the type
        // popup has opened over it.
        View filter = filterDialog().findViewById(R.id.li_event_type_big_id).getRootView();
        tap(filter.findViewById(R.id.li_event_type_big_id));
        pick(type);
        tap(filter.findViewById(R.id.tv_search));
    }

    @Test
    public void searchListFiltersViewsEditsAndDeletes() {
        openEventsTab();
        listed("前舱L1门", "后舱洗手间");
        filterByType("扰乱客舱秩序");
        listed("后舱洗手间");
        // tv_check opens a reported event for viewing: the person row has no edit icon, but
        // tapping it still shows the person's details.
        tap(rowButton("后舱洗手间", R.id.tv_check)); // reported: view only
        assertEquals(1, page());
        AppTests.waitFor(() -> text(eventPage(), R.id.tv_site_of_the_incident_id).equals("后舱洗手间"));
        assertEquals("1001", text(eventPage(), R.id.tv_event_number_id));
        AppTests.waitFor(() -> people().equals(Arrays.asList("钱进")));
        assertNotEquals(View.VISIBLE, personButton(0, R.id.im_edit_id).getVisibility());
        tap(personButton(0, R.id.bg_color_id)); // the person's details
        assertEquals("110105197801050038", text(popup().getContentView(), R.id.ident_id));
        popup().dismiss();
        tap(main.findViewById(R.id.tv_back));

        filterByType("非法干扰");
        listed("前舱L1门");
        // update opens the event for editing; the page is known to have loaded once it shows event
        // number 1002.
        tap(rowButton("前舱L1门", R.id.update));
        AppTests.waitFor(() -> text(eventPage(), R.id.tv_event_number_id).equals("1002"));
        assertEquals("前舱L1门", text(eventPage(), R.id.tv_site_of_the_incident_id));
        tap(main.findViewById(R.id.tv_back));
        // Deleting the only row of the filtered list leaves it empty, and a pull-to-refresh reload
        // keeps it empty.
        tap(rowButton("前舱L1门", R.id.delete));
        listed();
        ((SmartRefreshLayout) searchPage().findViewById(R.id.refreshLayout1)).autoRefresh();
        settle();
        listed();
    }

    private void type(int id, String text) {
        ((TextView) eventPage().findViewById(id)).setText(text);
    }

    /** Fills the new-event form: both types from their popups, today from the date picker, place and victim. */
    private void fillForm(String small, String place) {
        tap(eventPage().findViewById(R.id.li_event_type_big_id));
        pick("扰乱客舱秩序");
        tap(eventPage().findViewById(R.id.li_event_type_small_id));
        pick(small);
        tap(eventPage().findViewById(R.id.tv_new_event_occurrence_time));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(R.id.tv_site_of_the_incident_id, place);
        type(R.id.ed_newevent_victims_id, "旅客");
    }

    /** Adds a person through the people dialog. */
    private void addPerson(String name, String idCode) {
        tap(eventPage().findViewById(R.id.btn_new_event_new_people));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_add_people_name)).setText(name);
        // Ticks the "man" box for the person's sex before the birth date and ID number are
        // entered.
        dialog.findViewById(R.id.cb_add_people_man).performClick();
        ((TextView) dialog.findViewById(R.id.et_add_people_birth)).setText("1990-01-01");
        ((TextView) dialog.findViewById(R.id.et_new_people_id_number)).setText(idCode);
        tap(dialog.findViewById(R.id.btn_new_people_sure));
    }

    /** The names in the event page's people list. */
    private List<String> people() {
        List<String> names = new ArrayList<>();
        for (EventPeople person : ((PerpetratorInfoAdapter) ((RecyclerView) eventPage().findViewById(R.id.event_type_list_id)).getAdapter()).getData()) {
            names.add(person.getName());
        }
        return names;
    }

    /**
     * Waits until the people list has bound a view holder at that position, then returns one of
     * its buttons.
     */
    private View personButton(int position, int button) {
        RecyclerView list = eventPage().findViewById(R.id.event_type_list_id);
        AppTests.waitFor(() -> {
            settle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(button);
    }

    @Test
    public void newEventWithPeopleIsSavedThenEditedWithAPhotoThatTheServerKeeps() throws Exception {
        openEventsTab();
        listed("前舱L1门", "后舱洗手间");
        tap(main.findViewById(R.id.ereport_id));
        fillForm("打架斗殴", "经济舱23排");
        addPerson("王五", "110101199001010011");
        addPerson("赵六", "110101199001010022");
        tap(personButton(0, R.id.im_edit_id));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_add_people_name)).setText("王武");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_new_people_sure));
        assertEquals("[赵六, 王武]", people().toString()); // the edited person moves to the end
        // After the edit, position 0 holds 赵六, so this delete leaves only 王武.
        tap(personButton(0, R.id.im_delete_id));
        assertEquals("[王武]", people().toString());
        tap(eventPage().findViewById(R.id.btn_save));
        listed("前舱L1门", "后舱洗手间", "经济舱23排"); // saved: the search list shows it (latest first, its time has no hour)
        assertEquals(0, page());

        tap(rowButton("经济舱23排", R.id.update)); // its detail, from the server
        AppTests.waitFor(() -> people().equals(Arrays.asList("王武")));
        // The event number comes from the server's detail; it is used later to look up the locally
        // stored row.
        String id = text(eventPage(), R.id.tv_event_number_id);
        assertEquals("打架斗殴", text(eventPage(), R.id.tv_newevent_type_small));
        tap(eventPage().findViewById(R.id.btn_attachment));
        // The attachment button starts a camera activity for a result. Camera permission is
        // granted before that activity is opened with AppTests.open, so it can take the picture
        // and finish.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity shot = AppTests.open(camera);
        tap(shot.findViewById(R.id.view_camera_take_picture));
        AppTests.waitFor(shot::isFinishing);
        // The flag sits in an array because the lambda can only capture effectively final
        // variables. The listener is registered before the result is delivered, so an upload that
        // ends quickly is not missed.
        boolean[] uploaded = {false};
        OkUpload.getInstance().addOnAllTaskEndListener(() -> uploaded[0] = true);
        // Passes the camera activity's result back to main, which shows the thumbnail and starts
        // the upload that the listener waits for.
        shadowOf(main).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        assertNotNull(((ImageView) eventPage().findViewById(R.id.im_pz_p)).getDrawable());
        AppTests.waitFor(() -> uploaded[0]);

        tap(main.findViewById(R.id.tv_back));
        tap(rowButton("经济舱23排", R.id.update)); // loaded again: the server has the photo
        // Opening the event again stores its row locally with a download path under
        // /files/upload/. The bytes fetched from that URL must equal the file at the camera
        // result's "path" extra.
        AppTests.waitFor(() -> stored(id) != null && stored(id).getDownLoadFilePath().contains("/files/upload/"));
        try (InputStream photo = new URL(stored(id).getDownLoadFilePath()).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(shadowOf(shot).getResultIntent().getStringExtra("path"))), photo.readAllBytes());
        }
    }

    /**
     * Returns the first stored SafetyEvent with that id, or null when there is none yet.
     */
    private static SafetyEvent stored(String id) {
        List<SafetyEvent> rows = App.getInstance().daoSession.getSafetyEventDao().queryBuilder()
                .where(SafetyEventDao.Properties.SafetyEventId.eq(id)).list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void saveWithARequiredFieldEmptyIsRefused() {
        openEventsTab();
        listed("前舱L1门", "后舱洗手间");
        tap(main.findViewById(R.id.ereport_id));
        // Only the place is left empty, yet the toast names all five required fields. The form
        // stays on page 1 and no SafetyEvent row is written.
        fillForm("机上吸烟", "");
        addPerson("王五", "110101199001010011");
        tap(eventPage().findViewById(R.id.btn_save));
        assertEquals("事件类型(大),事件类型(小),事发时间,事发地点,受害对象不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page());
        assertTrue(App.getInstance().daoSession.getSafetyEventDao().loadAll().isEmpty());
    }

    @Test
    public void offlineSaveKeepsTheEventAndItsPeopleLocallyAndListsIt() {
        openEventsTab();
        listed("前舱L1门", "后舱洗手间");
        // Waits for the preloaded types before going offline, since the offline form fills its
        // type popups from them.
        AppTests.waitFor(() -> SharedPreferencesManager.build().get("B01").contains("机上吸烟"));
        main.findViewById(R.id.iv_toolbar_setting).performClick(); // settings: offline
        popup().getContentView().findViewById(R.id.cb_setting_offline).performClick();
        tap(main.findViewById(R.id.ereport_id));
        fillForm("机上吸烟", "经济舱40排"); // the types the tab preloaded
        addPerson("王五", "110101199001010011");
        tap(eventPage().findViewById(R.id.btn_save));
        listed("经济舱40排", "前舱L1门", "后舱洗手间"); // the local event, then the events cached from the server
        // Offline, the new event and its person are written to the local database. The person's
        // row carries the event's id and the flags asserted below.
        SafetyEvent saved = App.getInstance().daoSession.getSafetyEventDao().loadAll().get(0);
        assertEquals("1", saved.getIsItNew());
        assertEquals("1", saved.getStoreNventStatus());
        assertEquals("待上报", saved.getReportStatusCN());
        assertEquals("B01", saved.getEventTypeBCode());
        EventPeople person = App.getInstance().daoSession.getEventPeopleDao().loadAll().get(0);
        assertEquals(saved.getSafetyEventId(), person.getSafetyEventId());
        assertEquals("1", person.getStorePeopleStatus());
    }
}
