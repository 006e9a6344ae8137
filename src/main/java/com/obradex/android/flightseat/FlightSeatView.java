/*
 * Builds the seat map for one aircraft layout key. The constructor fetches the layout text for the
 * key, parses it with Gson into SeatInfo, and adds a single child view whose class, fixed pixel
 * size and background image all depend on the key. Three child classes are used: SeatView,
 * BigSeatView and SmallSeatView. save() and restore() switch on the same key to reach the child
 * that was actually added, so the constructor's cases and both of those switches have to be kept
 * in step. The user info and the ShowUserInfo callback go straight into whichever child is built.
 */
package com.obradex.android.flightseat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obradex.android.flightseat.seat.BigSeatView;
import com.obradex.android.flightseat.seat.SeatView;
import com.obradex.android.flightseat.seat.SmallSeatView;
import com.obradex.android.flightseatlib.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

/**
 * The ViewConstructor lint check is suppressed because the only constructor takes extra arguments,
 * so this view cannot be inflated from XML and has to be created in code.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class FlightSeatView extends RelativeLayout {


    /**
     * Key read by the constructor and by the switches in save() and restore(); String switches
     * match it exactly, including case.
     */
    private final String mFlightType;
    /**
     * Built whenever the layout parses, even for keys that use another child class, but added to
     * the hierarchy only for keys that select it.
     */
    private SeatView mSeatView;
    /**
     * Assigned only in the twelve cases that construct a BigSeatView; null for every other key.
     */
    private BigSeatView mBigSeatView;
    /**
     * Assigned only for the B777300er key.
     */
    private SmallSeatView mSmallSeatView;

    /**
     * View.setBackground, used for every child below, needs API 16.
     */
    @RequiresApi(api = 16)
    public FlightSeatView(Context context, String flightType, SecuUsersInfo secUsersInfo, ShowUserInfo showUserInfo) {
        super(context);
        // Centres the single child horizontally, since its width is a fixed 750 pixels rather than
        // matching the parent.
        setGravity(Gravity.CENTER_HORIZONTAL);

        mFlightType = flightType;
        // The key decides which layout text is fetched; that text is parsed as JSON into SeatInfo
        // below.
        String seat = FlightSeatUtil.getFromAssets(context, mFlightType);

        // The anonymous TypeToken subclass supplies the Type handed to the parser along with a
        // fresh Gson instance.
        Type tp = new TypeToken<SeatInfo>() {
        }.getType();
        Gson gs = new Gson();

        // Parsing goes through an instrumented fromJson wrapper that takes the Gson instance
        // first, then the text and the target type.
        SeatInfo seatInfo = (SeatInfo) NBSGsonInstrumentation.fromJson(gs, seat, tp);
        // When parsing yields null, nothing is added and no toast is shown, so the view stays
        // empty and all three child fields stay null.
        if (seatInfo != null) {
            // Built before the switch so that the SeatView cases and the default branches of
            // save() and restore() can find it; for Big and Small keys it is created but never
            // added.
            mSeatView = new SeatView(context, secUsersInfo, showUserInfo, seatInfo);

            // Each case gives its child fixed pixel params, always 750 wide with a per-key height,
            // then a mipmap background, then adds it; for example B7378 yields a 750 by 6421
            // SeatView with the b7378 image, while B7378008162 has the same height but uses a
            // BigSeatView.
            switch (mFlightType) {
                // A333 and CES07A333 share the ces_07_a333 image and the 7071 height, so both keys
                // draw the same map.
                case "A333":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7071));
                    // ContextCompat.getDrawable resolves the mipmap resource for the current
                    // context; each case repeats this lookup with its own image.
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.ces_07_a333));
                    addView(mSeatView);
                    break;

                case "A3303432":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7516));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a3303432));
                    addView(mSeatView);
                    break;

                // Big keys build a separate BigSeatView from the same inputs; any key added here
                // must also be listed in both save() and restore(), otherwise those calls fall
                // through to mSeatView, which is not on screen.
                case "A319811439":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 5335));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a319811439));
                    addView(mBigSeatView);
                    break;

                case "A319811441":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 5335));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a319811441));
                    addView(mBigSeatView);
                    break;

                case "A320815036":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6513));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a320815036));
                    addView(mBigSeatView);
                    break;

                case "A320815038":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6563));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a320815038));
                    addView(mSeatView);
                    break;

                case "A320815041":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 5335));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a320815041));
                    addView(mBigSeatView);
                    break;

                // Heights recur across keys: 7071 is shared by A333, A32120155, A3211216657,
                // B767300, CES03A333 and CES07A333, yet each key names its own image except the
                // A333 pair.
                case "A32120155":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7071));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a32120155));
                    addView(mBigSeatView);
                    break;

                case "A3211216657":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7071));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a3211216657));
                    addView(mBigSeatView);
                    break;

                case "A3211217041":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6800));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.a3211217041));
                    addView(mBigSeatView);
                    break;

                case "B7378":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6421));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b7378));
                    addView(mSeatView);
                    break;

                case "B767300":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7071));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b767300));
                    addView(mSeatView);
                    break;

                case "B767300er":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6692));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b767300er));
                    addView(mSeatView);
                    break;

                // The only key that uses SmallSeatView; save() and restore() each have a matching
                // case that routes to mSmallSeatView.
                case "B777300er":
                    mSmallSeatView = new SmallSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mSmallSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7839));
                    mSmallSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b777300er));
                    addView(mSmallSeatView);
                    break;

                // At 5000 pixels this is the shortest map of all the keys.
                case "B7377000140":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 5000));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b7377000140));
                    addView(mBigSeatView);
                    break;

                case "B7377008120":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6075));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b7377008120));
                    addView(mSeatView);
                    break;

                case "B7378008156":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6303));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b7378008156));
                    addView(mBigSeatView);
                    break;

                case "B7378008162":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6421));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b7378008162));
                    addView(mBigSeatView);
                    break;

                case "B73780012150":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6243));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b73780012150));
                    addView(mBigSeatView);
                    break;

                case "B73780020138":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6400));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b73780020138));
                    addView(mSeatView);
                    break;

                case "B737700812638":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6000));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b737700812638));
                    addView(mSeatView);
                    break;

                case "B737700812641":
                    mBigSeatView = new BigSeatView(context, secUsersInfo, showUserInfo, seatInfo);
                    mBigSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6245));
                    mBigSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b737700812641));
                    addView(mBigSeatView);
                    break;

                // Every CES key uses the plain SeatView, so none of them needs an entry in save()
                // or restore().
                case "CES03A333":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7071));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.ces_03_a333));
                    addView(mSeatView);
                    break;

                case "CES04A332":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6200));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.ces_04_a332));
                    addView(mSeatView);
                    break;

                // The two CES05 keys are both 6300 tall and differ only in the background image
                // they draw.
                case "CES05A332B6543B5902B5903":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6300));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.ces_05_a332_b6543_b5902_b5903));
                    addView(mSeatView);
                    break;

                case "CES05A332outB6543B5902B5903":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6300));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.ces_05_a332_out_b6543_b5902_b5903));
                    addView(mSeatView);
                    break;

                case "CES06A332":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 6692));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.ces06_a332));
                    addView(mSeatView);
                    break;

                case "CES07A333":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7071));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.ces_07_a333));
                    addView(mSeatView);
                    break;

                // The last SeatView key; like every SeatView key it relies on the default branches
                // of save() and restore().
                case "B8713797F50":
                    mSeatView.setLayoutParams(new RelativeLayout.LayoutParams(750, 7045));
                    mSeatView.setBackground(ContextCompat.
                            getDrawable(context, R.mipmap.b8713797f50));
                    addView(mSeatView);
                    break;

                // Unknown keys only show a short toast; mSeatView has been built but not added, so
                // the view stays empty while save() and restore() still reach mSeatView through
                // their default branches.
                default:
                    Toast.makeText(context, "此机型暂无座位图!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }


    /**
     * Forwards a status save to the child the constructor added, chosen by the same key; the
     * twelve Big cases here match the constructor's BigSeatView cases one for one.
     */
    public void save() {

        switch (mFlightType) {
            case "A319811439":
                mBigSeatView.saveStatus();
                break;
            case "A319811441":
                mBigSeatView.saveStatus();
                break;
            case "A320815036":
                mBigSeatView.saveStatus();
                break;
            case "A320815041":
                mBigSeatView.saveStatus();
                break;
            case "A32120155":
                mBigSeatView.saveStatus();
                break;
            case "A3211216657":
                mBigSeatView.saveStatus();
                break;
            case "A3211217041":
                mBigSeatView.saveStatus();
                break;
            case "B7377000140":
                mBigSeatView.saveStatus();
                break;
            case "B7378008156":
                mBigSeatView.saveStatus();
                break;
            case "B7378008162":
                mBigSeatView.saveStatus();
                break;
            case "B73780012150":
                mBigSeatView.saveStatus();
                break;
            case "B737700812641":
                mBigSeatView.saveStatus();
                break;
            // Matches the single constructor case that assigned mSmallSeatView.
            case "B777300er":
                mSmallSeatView.saveStatus();
                break;
            // SeatView keys and unknown keys land here, relying on mSeatView having been built by
            // a successful parse.
            default:
                mSeatView.saveStatus();
                break;
        }
    }

    /**
     * Mirrors save() with the same key routing but calls restore() on the chosen child, so a save
     * and a later restore always reach the same child.
     */
    public void restore() {

        switch (mFlightType) {
            case "A319811439":
                mBigSeatView.restore();
                break;
            case "A319811441":
                mBigSeatView.restore();
                break;
            case "A320815036":
                mBigSeatView.restore();
                break;
            case "A320815041":
                mBigSeatView.restore();
                break;
            case "A32120155":
                mBigSeatView.restore();
                break;
            case "A3211216657":
                mBigSeatView.restore();
                break;
            case "A3211217041":
                mBigSeatView.restore();
                break;
            case "B7377000140":
                mBigSeatView.restore();
                break;
            case "B7378008156":
                mBigSeatView.restore();
                break;
            case "B7378008162":
                mBigSeatView.restore();
                break;
            case "B73780012150":
                mBigSeatView.restore();
                break;
            case "B737700812641":
                mBigSeatView.restore();
                break;
            case "B777300er":
                mSmallSeatView.restore();
                break;
            // Same keys as save()'s default branch, since both switches list identical Big and
            // Small cases.
            default:
                mSeatView.restore();
                break;
        }
    }

    /**
     * Callback passed unchanged into whichever child seat view is built; this class never invokes
     * it itself.
     */
    public interface ShowUserInfo {
        /**
         * Receives a PersonBean together with a float x and y supplied by the child that calls it.
         */
        void showUserInfo(PersonBean personBean, float x, float y);
    }
}
