/*
 * Draws each passenger of a SecuUsersInfo as a scaled icon at the position of the matching seat in
 * a SeatInfo, and sends taps on those icons to a ShowUserInfo listener. During onDraw,
 * drawSeatLast walks the passengers. For each one, setSeat finds the seat by id, stores a hit
 * rectangle in the PersonBean and draws an icon that getSeat and getBitmapDangerMen choose from
 * three codes, plus an optional baby badge. The touch handler later reads those rectangles, so
 * taps can only hit after a draw pass has set them. The seat list is copied for each draw because
 * matching removes entries from it.
 */
package com.obradex.android.flightseat.seat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obradex.android.flightseat.FlightSeatUtil;
import com.obradex.android.flightseat.FlightSeatView;
import com.obradex.android.flightseat.MoveListerner;
import com.obradex.android.flightseat.PersonBean;
import com.obradex.android.flightseat.SeatInfo;
import com.obradex.android.flightseat.SecuUsersInfo;
import com.obradex.android.flightseatlib.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The Context must be an Activity, because initPaint casts it for the touch listener; any other
 * Context throws ClassCastException during construction.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class SeatView extends View {

    private static final String TAG = "SeatView";
    private Context mContext;
    private Paint mPaint;
    private SecuUsersInfo mSecuUsersInfo;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapBJKWoMen;
    /**
     * Holds the last canvas passed to onDraw; saveStatus relies on it, and it stays null until the
     * first draw.
     */
    private Canvas mCanvas;
    /**
     * Caches the 15x15 baby badge, filled on first use by getBaby so every baby seat reuses one
     * bitmap.
     */
    private Bitmap babyImg;

    /**
     * Holds the seat positions matched against passengers; during onDraw it points at a throwaway
     * copy that setSeat shrinks.
     */
    private List<SeatInfo.SeatsBean> mSeats;

    /**
     * mSeats is assigned only here and onDraw copies it, so drawing needs a view built by this
     * constructor with a non-null SeatInfo.
     */
    public SeatView(Context context, SecuUsersInfo users, FlightSeatView.ShowUserInfo listener, SeatInfo seatInfo) {
        this(context, null, 0, users, listener);
        this.mSecuUsersInfo = users;
        mSeats = seatInfo.getSeats();
    }

    /**
     * Keeps the context for resource decoding and dp sizing, then installs the paint and touch
     * handling through initPaint.
     */
    public SeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo users, FlightSeatView.ShowUserInfo listener) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = users;
        this.mContext = context;
        initPaint(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super sets the default dimensions first; when neither side is AT_MOST, for example both
        // EXACTLY, no branch below runs and those defaults stay.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //宽高都是wrap_content
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // With both sides wrap_content, it requests a fixed 150x200 dp through
            // FlightSeatUtil.dip2px, the same 3:4 ratio the other branches keep.
            this.setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
            //宽是wrap_content
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width follows from the given height at 3:4, so a 400px height gives
            // (int)(400*0.75)=300px.
            this.setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
            //高是wrap_content
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Height follows from the given width at the same ratio, so a 300px width gives
            // (int)(300/0.75)=400px.
            this.setMeasuredDimension(widthSize, ((int) (widthSize / 0.75f)));
        }
    }

    /**
     * Sets up the white anti-aliased fill paint used for every bitmap draw and attaches a
     * MoveListerner whose Touch callback does the hit testing; the other callbacks only log or do
     * nothing.
     */
    private void initPaint(FlightSeatView.ShowUserInfo listener) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        this.setOnTouchListener(new MoveListerner((Activity) getContext()) {

            @Override
            public void moveDirection(View view, int direction, float x, float y) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent motionEvent, int left, int top) {
                System.out.println("-----moveUpAndDownDistance:" + left + "----:" + top);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {

                // With no passengers there is nothing to hit, so it returns before looping.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF rectf = personBean.mRectF;
                    // Rectangles exist only for passengers that setSeat matched to a seat in an
                    // earlier draw, so unplaced passengers are skipped.
                    if (rectf == null) continue;
                    // The loop does not stop at the first hit, so overlapping rectangles give
                    // several listener calls for one tap.
                    if (rectf.contains(x, y)) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setImageBitmap(setBitmapSize(R.mipmap.man_checked));
                        imageView.setX(personBean.mRectF.left);
                        imageView.setY(personBean.mRectF.top);
                        // The listener receives the raw touch coordinates, not the rectangle
                        // origin.
                        listener.showUserInfo(personBean, x, y);
                    }
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        mCanvas = canvas;
        mCanvas.save();
        // Keeps the full list and draws from a copy, because setSeat removes each matched seat;
        // restoring in finally makes every draw start from the complete list even if drawing
        // throws.
        List<SeatInfo.SeatsBean> allSeats = mSeats;
        mSeats = new ArrayList<>(allSeats);
        try {
            drawSeatLast(mCanvas, mSecuUsersInfo);
        } finally {
            mSeats = allSeats;
        }
        super.onDraw(mCanvas);
    }


    /**
     * Scans mSeats from the end for a seat id equal to the passenger's seat number, then draws at
     * the parsed X/Y and stores a 53x77 hit rectangle from that corner. For example, X "100" and Y
     * "20" give RectF(100, 20, 153, 97).
     */
    private void setSeat(Canvas canvas, PersonBean personBean, String hcxsdjdm, String ssrszm, boolean isBaby) {
        for (int i = mSeats.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(personBean.getSeatnumber(), mSeats.get(i).getSeatId())) {
                float y = Float.parseFloat(mSeats.get(i).getSeatY());
                float x = Float.parseFloat(mSeats.get(i).getSeatX());
                // The rectangle is set before any drawing, so the passenger stays tappable even if
                // the bitmap step below throws.
                personBean.mRectF = new RectF(x, y, x + 53, y + 77);
                try {
                    // A non-empty color turns on the letter variant, taken from the first
                    // character of getHcbdjgdm; otherwise the empty letter picks the family's
                    // default icon.
                    if (!TextUtils.isEmpty(personBean.color)) {
                        canvas.drawBitmap(getSeat(hcxsdjdm, ssrszm, personBean.getHcbdjgdm().substring(0, 1)), x, y, mPaint);
                    } else {
                        canvas.drawBitmap(getSeat(hcxsdjdm, ssrszm, ""), x, y, mPaint);
                    }
                    if (isBaby) {
                        // The 15px badge sits 38px right of the seat corner, so it ends at
                        // 38+15=53, the right edge of the hit rectangle.
                        canvas.drawBitmap(getBaby(), x + 38, y, mPaint);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "setSeat: " + e.getMessage());
                }
                // Removing the matched seat lets each seat id be claimed once per draw; a second
                // passenger with the same seat number finds no match in this pass.
                mSeats.remove(i);
                break;
            }
        }
        canvas.save();
    }

    /**
     * 绘制人员
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo users) {
        // Passengers are walked from last to first, so when two share a seat number the
        // later-listed one takes the seat. A null or empty list draws nothing.
        List<PersonBean> personBeanList = users.getPerson();
        if (personBeanList != null && personBeanList.size() != 0) {
            for (int i = personBeanList.size() - 1; i >= 0; i--) {
                boolean isBaby = false;
                // Only this exact subcategory code adds the baby badge; getTier and getGender are
                // passed on as the hcxsdjdm and ssrszm codes that getSeat reads.
                if (TextUtils.equals(personBeanList.get(i).getSsrsubcategory(), "1111010128")) {
                    isBaby = true;
                }
                setSeat(canvas, personBeanList.get(i), personBeanList.get(i).getTier(), personBeanList.get(i).getGender(), isBaby);
            }
        }
        canvas.save();
    }

    /**
     * Decodes the resource again on every call and scales it to 43x57, which fits inside the 53x77
     * hit rectangle drawn from the same corner.
     */
    private Bitmap setBitmapSize(int id) {
        Bitmap b = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        return Bitmap.createScaledBitmap(b, 43, 57, true);
    }

    /**
     * Chooses an icon family from ssrszm and hcxsdjdm, then leaves the letter variant to
     * getBitmapDangerMen. An empty ssrszm, or any code other than the two handled ones, uses the
     * man_ family.
     */
    private Bitmap getSeat(String hcxsdjdm, String ssrszm, String hcbdjgdm) {
        Bitmap bitmap;
        int i = -1;
        if (TextUtils.isEmpty(ssrszm)) {
            return getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
                    R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
        }
        switch (ssrszm) {
            case "1001000001":
                // with no tier code the default icon set is used
                if (!TextUtils.isEmpty(hcxsdjdm)) {
                    // Tier codes map to an index: 1070000001 gives 3, 1070000002 gives 2,
                    // 1070000003 gives 1 and 1070000004 gives 0; any other code leaves i at -1.
                    switch (hcxsdjdm) {
                        case "1070000001":
                            i = 3;
                            break;
                        case "1070000002":
                            i = 2;
                            break;
                        case "1070000003":
                            i = 1;
                            break;
                        case "1070000004":
                            i = 0;
                            break;
                    }
                }
                // Index 0 picks baijingka_man_, 1 picks jingka_man_ and 2 picks yinka_man_; both 3
                // and the default use the plain man_ family, so an unknown tier looks the same as
                // 1070000001.
                switch (i) {
                    case 0:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.baijingka_man_a, R.mipmap.baijingka_man_b, R.mipmap.baijingka_man_c, R.mipmap.baijingka_man_d,
                                R.mipmap.baijingka_man_e, R.mipmap.baijingka_man_f, R.mipmap.baijingka_man_h, R.mipmap.baijingka_man_w, R.mipmap.bjk);
                    case 1:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.jingka_man_a, R.mipmap.jingka_man_b, R.mipmap.jingka_man_c, R.mipmap.jingka_man_d,
                                R.mipmap.jingka_man_e, R.mipmap.jingka_man_f, R.mipmap.jingka_man_h, R.mipmap.jingka_man_w, R.mipmap.jk);
                    case 2:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.yinka_man_a, R.mipmap.yinka_man_b, R.mipmap.yinka_man_c, R.mipmap.yinka_man_d,
                                R.mipmap.yinka_man_e, R.mipmap.yinka_man_f, R.mipmap.yinka_man_h, R.mipmap.yinka_man_w, R.mipmap.yk);
                    case 3:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
                                R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
                    default:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
                                R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
                }
            // Uses the same tier mapping to choose among the woman_ families; every branch of the
            // previous case returns, so control never falls through into this case.
            case "1001000002":
                if (!TextUtils.isEmpty(hcxsdjdm)) {
                    switch (hcxsdjdm) {
                        case "1070000001":
                            i = 3;
                            break;
                        case "1070000002":
                            i = 2;
                            break;
                        case "1070000003":
                            i = 1;
                            break;
                        case "1070000004":
                            i = 0;
                            break;
                    }
                }
                switch (i) {
                    case 0:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.baijingka_woman_a, R.mipmap.baijingka_woman_b, R.mipmap.baijingka_woman_c, R.mipmap.baijingka_woman_d,
                                R.mipmap.baijingka_woman_e, R.mipmap.baijingka_woman_f, R.mipmap.baijingka_woman_h, R.mipmap.baijingka_woman_w, R.mipmap.bjk_women);
                    case 1:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.jingka_woman_a, R.mipmap.jingka_woman_b, R.mipmap.jingka_woman_c, R.mipmap.jingka_woman_d,
                                R.mipmap.jingka_woman_e, R.mipmap.jingka_woman_f, R.mipmap.jingka_woman_h, R.mipmap.jingka_woman_w, R.mipmap.jk_women);
                    case 2:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.yinka_woman_a, R.mipmap.yinka_woman_b, R.mipmap.yinka_woman_c, R.mipmap.yinka_woman_d,
                                R.mipmap.yinka_woman_e, R.mipmap.yinka_woman_f, R.mipmap.yinka_woman_h, R.mipmap.yinka_woman_w, R.mipmap.yk_women);
                    case 3:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.woman_a, R.mipmap.woman_b, R.mipmap.woman_c, R.mipmap.woman_d,
                                R.mipmap.woman_e, R.mipmap.woman_f, R.mipmap.woman_h, R.mipmap.woman_w, R.mipmap.women);
                    default:
                        return getBitmapDangerMen(hcbdjgdm, R.mipmap.woman_a, R.mipmap.woman_b, R.mipmap.woman_c, R.mipmap.woman_d,
                                R.mipmap.woman_e, R.mipmap.woman_f, R.mipmap.woman_h, R.mipmap.woman_w, R.mipmap.women);
                }
            // Unhandled codes assign and break, so the shared return below yields the man_ family.
            default:
                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
                        R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
                break;
        }

        return bitmap;
    }

    /**
     * Maps one letter to its resource id, so "B" decodes b while "" or any unlisted letter decodes
     * yes. A null code would throw in the switch, but the callers pass only a one-character
     * substring or an empty string.
     */
    private Bitmap getBitmapDangerMen(String hcbdjgdm, int a, int b, int c, int d, int e, int f, int h, int w, int yes) {
        Bitmap bitmap;
        switch (hcbdjgdm) {
            case "A":
                bitmap = setBitmapSize(a);
                break;
            case "B":
                bitmap = setBitmapSize(b);
                break;
            case "C":
                bitmap = setBitmapSize(c);
                break;
            case "D":
                bitmap = setBitmapSize(d);
                break;
            case "E":
                bitmap = setBitmapSize(e);
                break;
            case "F":
                bitmap = setBitmapSize(f);
                break;
            case "H":
                bitmap = setBitmapSize(h);
                break;
            case "W":
                bitmap = setBitmapSize(w);
                break;
            default:
                bitmap = setBitmapSize(yes);
                break;
        }
        return bitmap;
    }

    /**
     * Builds a 52x20 strip filled with a color parsed by Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    private Bitmap getDanger(String hcbdjgdm) {
        Bitmap bitmap = Bitmap.createBitmap(52, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(hcbdjgdm));
        return bitmap;
    }


    private Bitmap getBaby() {
        if (babyImg == null)
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        return babyImg;
    }

    /**
     * Uses the same decode-and-scale as setBitmapSize, but to the 52x20 strip size that getDanger
     * also uses.
     */
    private Bitmap setBitmapSizeDangerLevel(int path) {
        Bitmap b = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), path);
        return Bitmap.createScaledBitmap(b, 52, 20, true);
    }

    private Bitmap setBitmapSizeBaby(int path) {
        Bitmap b = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), path);
        return Bitmap.createScaledBitmap(b, 15, 15, true);
    }

    /**
     * Needs a prior draw, because mCanvas is only assigned in onDraw.
     */
    public void saveStatus() {
        mCanvas.save();
    }

    /**
     * Only schedules a redraw; the next onDraw rebuilds the icons and hit rectangles from the
     * current data.
     */
    @SuppressLint("NewApi")
    public void restore() {
        this.invalidate();
    }
}
