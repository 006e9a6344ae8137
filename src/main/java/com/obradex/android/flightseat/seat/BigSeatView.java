/*
 * Draws passenger seat icons onto a seat-map canvas and reports taps on them. The four-argument
 * constructor stores the passenger list and the seat list, and drawing needs both. Each onDraw
 * matches every person to a seat by seat id. It picks a bitmap by gender code, tier code and the
 * first letter of a code, draws it at the seat's parsed coordinates, and records a RectF hit box
 * on the person. The touch callback tests the tapped point against those boxes, so a person has no
 * box to hit until a draw has placed them.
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
 * 飞机座位View
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class BigSeatView extends View {

    private static final String TAG = "BigSeatView";
    private Context mContext;
    //画笔
    private Paint mPaint;
    //画布
    private Canvas mCanvas;

    //男座
    private Bitmap mBitmapMan;
    //女座
    private Bitmap mBitmapWoMen;

    //婴儿
    private Bitmap babyImg;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapBJKWoMen;
    //人信息
    private SecuUsersInfo mSecuUsersInfo;
    //座位信息
    private List<SeatInfo.SeatsBean> mSeats;

    /**
     * 构造方法
     */
    public BigSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo, SeatInfo seatInfo) {
        // Passes null attrs and style 0; mSeats is assigned afterwards because initPaint does not
        // read it.
        this(context, null, 0, secuUsersInfo, showUserInfo);
        mSecuUsersInfo = secuUsersInfo;
        // seatInfo must be non-null; the list returned here is read on every draw and only copied
        // temporarily inside drawSeatLast.
        mSeats = seatInfo.getSeats();
    }

    /**
     * 构造方法
     */
    public BigSeatView(Context context, AttributeSet attrs, int defStyle, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyle);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        // initPaint casts getContext() to Activity, so this view must be built with an Activity
        // context or the cast throws ClassCastException.
        initPaint(showUserInfo);
    }

    /**
     * 设置View大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //宽高为wrap_content
        if ((widthMode == MeasureSpec.AT_MOST) && (heightMode == MeasureSpec.AT_MOST)) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150.0f), FlightSeatUtil.dip2px(mContext, 200.0f));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Only width is wrap_content: width follows a 3:4 ratio from height, e.g. height 400
            // px gives width 300 px.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Only height is wrap_content: height = width / 0.75, e.g. width 300 px gives height
            // 400 px.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }

    }

    /**
     * 初始化画笔
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        //画笔style
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveUpAndDownDistance(MotionEvent event, int moveDistance, int cureenLocaton) {
                System.out.println("-----moveUpAndDownDistance:" + moveDistance + "----:" + cureenLocaton);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void moveDirection(View v, int v_precent, float x, float y) {
            }

            // Touch coordinates are compared with the RectF values set in setSeat, which are in
            // canvas pixels.
            @Override
            public void Touch(float x, float y) {
                // With no persons there are no hit boxes, so taps are ignored.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }

                // The loop does not stop at the first hit, so a point inside two overlapping boxes
                // fires showUserInfo once for each person.
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    // mRectF stays null until a draw has matched this person to a seat, so
                    // unplaced persons can never be tapped.
                    if (personBean.mRectF != null && personBean.mRectF.contains(x, y)) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setImageBitmap(setBitmapSize(R.mipmap.man_checked));
                        imageView.setX(personBean.mRectF.left);
                        imageView.setY(personBean.mRectF.top);
                        showUserInfo.showUserInfo(personBean, x, y);
                    }
                }
            }

        });
    }

    /**
     * 绘图方法
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        // Keeps the latest draw canvas so saveStatus can call save on it later.
        mCanvas = canvas;
        mCanvas.save();

        //初始化座位
        drawSeatLast(mCanvas, mSecuUsersInfo);

        super.onDraw(mCanvas);
    }

    /**
     * 初始化座位
     */
    private void setSeat(Canvas canvas, PersonBean personBean, String tier, String gender, boolean showBaby) {
        float x = 0;
        float y = 0;
        // Scans from the end of the list, so when seat ids repeat, the last matching entry is the
        // one used and removed.
        for (int i = mSeats.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(personBean.getSeatnumber(), mSeats.get(i).getSeatId())) {
                // Parsing runs outside the try below, so a non-numeric coordinate throws out of
                // onDraw rather than being logged.
                y = Float.parseFloat(mSeats.get(i).getSeatY());
                x = Float.parseFloat(mSeats.get(i).getSeatX());
                // The hit box is 77x96 px from the seat origin; e.g. seat (100, 200) gives box
                // (100,200)-(177,296). Its width covers the 57 px seat icon plus the 20 px baby
                // badge.
                personBean.mRectF = new RectF(x, y, x + 77, y + 96);
                try {
                    // A non-empty color selects the letter variant from the first character of
                    // getHcbdjgdm(). A null or empty code throws here, and the catch logs it, so
                    // nothing is drawn but the hit box is already set.
                    if (!TextUtils.isEmpty(personBean.color)) {
                        canvas.drawBitmap(getSeat(tier, gender, personBean.getHcbdjgdm().substring(0, 1)), x, y, mPaint);
                    } else {
                        // An empty letter makes getBitmapDangerMen fall to its default, the plain
                        // icon for that gender and tier.
                        canvas.drawBitmap(getSeat(tier, gender, ""), x, y, mPaint);
                    }
                    if (showBaby) {
                        // The 20x20 baby badge sits flush right of the 57 px seat icon, aligned to
                        // its top.
                        canvas.drawBitmap(getBaby(), x + 57, y, mPaint);
                    }

                } catch (Exception e) {
                    // Drawing failures are only logged; the seat is still removed from the working
                    // list below.
                    Log.e(TAG, "setSeat: " + e.getMessage());
                }
                // A matched seat is removed from mSeats, so each seat id is drawn for one person
                // at most per draw. Each onDraw works on a copy of the seat list, so a later
                // draw finds every seat again.
                mSeats.remove(i);
                break;
            }
        }
        canvas.save();
    }

    /**
     * 初始化座位
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        boolean showBaby;
        if (secuUsersInfo.getPerson() == null || secuUsersInfo.getPerson().size() == 0) {
            canvas.save();
            return;
        }
        List<SeatInfo.SeatsBean> allSeats = mSeats;
        mSeats = new ArrayList<>(allSeats);
        // Persons are walked from last to first. If two persons share a seat id and the list holds
        // that id once, the later person in the list takes it and the earlier one gets no icon or
        // hit box.
        for (int i = secuUsersInfo.getPerson().size() - 1; i >= 0; i--) {
            String ssrsubcategory = secuUsersInfo.getPerson().get(i).getSsrsubcategory();
            // Only this exact ssrsubcategory code turns on the baby badge; any other value,
            // including null, leaves it off.
            if (TextUtils.equals(ssrsubcategory, "1111010128")) {
                showBaby = true;
            } else {
                showBaby = false;
            }
            setSeat(canvas, secuUsersInfo.getPerson().get(i), secuUsersInfo.getPerson().get(i).getTier(), secuUsersInfo.getPerson().get(i).getGender(), showBaby);
        }
        mSeats = allSeats;
        canvas.save();
    }

    /**
     * 图片设置大小
     */
    private Bitmap setBitmapSize(int id) {
        // Decodes and scales to 57x76 on every call without caching, so each draw decodes one
        // resource per placed person.
        Bitmap origin = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);
        return Bitmap.createScaledBitmap(origin, 57, 76, true);
    }

    /**
     * Chooses a set of nine resources by gender code, then by tier code. An empty or unrecognised
     * gender falls back to the male set. An empty or unrecognised tier falls back to that gender's
     * plain set. The letter then picks one resource in getBitmapDangerMen.
     */
    private Bitmap getSeat(String mTier, String mGender, String hcbdjgdm) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(mGender)) {
            switch (mGender) {
                //先判断性别
                case "1001000001": //男
                    //再判断阶层
                    if (!TextUtils.isEmpty(mTier)) {
                        switch (mTier) {
                            case "1070000001": //普通
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d, R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
                                break;
                            case "1070000002": //银卡
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.yinka_man_a, R.mipmap.yinka_man_b, R.mipmap.yinka_man_c, R.mipmap.yinka_man_d, R.mipmap.yinka_man_e, R.mipmap.yinka_man_f, R.mipmap.yinka_man_h, R.mipmap.yinka_man_w, R.mipmap.yk);
                                break;
                            case "1070000003": //金卡
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.jingka_man_a, R.mipmap.jingka_man_b, R.mipmap.jingka_man_c, R.mipmap.jingka_man_d, R.mipmap.jingka_man_e, R.mipmap.jingka_man_f, R.mipmap.jingka_man_h, R.mipmap.jingka_man_w, R.mipmap.jk);
                                break;
                            case "1070000004": //白金卡
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.baijingka_man_a, R.mipmap.baijingka_man_b, R.mipmap.baijingka_man_c, R.mipmap.baijingka_man_d, R.mipmap.baijingka_man_e, R.mipmap.baijingka_man_f, R.mipmap.baijingka_man_h, R.mipmap.baijingka_man_w, R.mipmap.bjk);
                                break;
                            default: //普通
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d, R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
                        }
                    } else {
                        bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d, R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
                    }
                    break;
                case "1001000002": //女
                    //再判断阶层
                    if (!TextUtils.isEmpty(mTier)) {
                        switch (mTier) {
                            case "1070000001": //普通
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.woman_a, R.mipmap.woman_b, R.mipmap.woman_c, R.mipmap.woman_d, R.mipmap.woman_e, R.mipmap.woman_f, R.mipmap.woman_h, R.mipmap.woman_w, R.mipmap.women);
                                break;
                            case "1070000002": //银卡
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.yinka_woman_a, R.mipmap.yinka_woman_b, R.mipmap.yinka_woman_c, R.mipmap.yinka_woman_d, R.mipmap.yinka_woman_e, R.mipmap.yinka_woman_f, R.mipmap.yinka_woman_h, R.mipmap.yinka_woman_w, R.mipmap.yk_women);
                                break;
                            case "1070000003": //金卡
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.jingka_woman_a, R.mipmap.jingka_woman_b, R.mipmap.jingka_woman_c, R.mipmap.jingka_woman_d, R.mipmap.jingka_woman_e, R.mipmap.jingka_woman_f, R.mipmap.jingka_woman_h, R.mipmap.jingka_woman_w, R.mipmap.jk_women);
                                break;
                            case "1070000004": //白金卡
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.baijingka_woman_a, R.mipmap.baijingka_woman_b, R.mipmap.baijingka_woman_c, R.mipmap.baijingka_woman_d, R.mipmap.baijingka_woman_e, R.mipmap.baijingka_woman_f, R.mipmap.baijingka_woman_h, R.mipmap.baijingka_woman_w, R.mipmap.bjk_women);
                                break;
                            default: //普通
                                bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.woman_a, R.mipmap.woman_b, R.mipmap.woman_c, R.mipmap.woman_d, R.mipmap.woman_e, R.mipmap.woman_f, R.mipmap.woman_h, R.mipmap.woman_w, R.mipmap.women);
                        }
                    } else {
                        bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.woman_a, R.mipmap.woman_b, R.mipmap.woman_c, R.mipmap.woman_d, R.mipmap.woman_e, R.mipmap.woman_f, R.mipmap.woman_h, R.mipmap.woman_w, R.mipmap.women);
                    }
                    break;
                //无性别
                default: //默认男
                    bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d, R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
                    break;
            }
        } else {//默认男
            bitmap = getBitmapDangerMen(hcbdjgdm, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d, R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
        }

        return bitmap;
    }


    //常规人物（危险）
    private Bitmap getBitmapDangerMen(String hcbdjgdm, int a_res, int b_res, int c_res, int d_res, int e_res, int f_res, int h_res, int w_res, int men) {
        Bitmap bitmap;
        // hcbdjgdm must be non-null because a switch on a null String throws. Callers pass a
        // one-letter substring or "". E.g. "C" loads c_res, while "", "G" or a lowercase letter
        // loads the plain image passed as men.
        switch (hcbdjgdm) {
            case "A":
                bitmap = setBitmapSize(a_res);
                break;
            case "B":
                bitmap = setBitmapSize(b_res);
                break;
            case "C":
                bitmap = setBitmapSize(c_res);
                break;
            case "D":
                bitmap = setBitmapSize(d_res);
                break;
            case "E":
                bitmap = setBitmapSize(e_res);
                break;
            case "F":
                bitmap = setBitmapSize(f_res);
                break;
            case "H":
                bitmap = setBitmapSize(h_res);
                break;
            case "W":
                bitmap = setBitmapSize(w_res);
                break;
            default:
                bitmap = setBitmapSize(men);
        }
        return bitmap;
    }

    //危险品符号
    private Bitmap dangerRed;

    private Bitmap dangerF;

    private Bitmap dangerGray;

    private Bitmap dangerE;

    private Bitmap dangerBlue;

    private Bitmap dangerYellow;

    private Bitmap getDanger(String dangerColor) {

        Bitmap bitmap = Bitmap.createBitmap(75, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(dangerColor));
        return bitmap;
    }

    private Bitmap getBaby() {
        // The badge is decoded once per view and reused across draws, unlike the seat icons.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }


    //图片设置大小
    private Bitmap setBitmapSizeDangerLevel(int id) {
        Bitmap origin = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);
        return Bitmap.createScaledBitmap(origin, 76, 20, true);
    }

    private Bitmap setBitmapSizeBaby(int id) {
        Bitmap origin = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);
        // Scales the badge to 20x20 px, matching the 77 px box width minus the 57 px seat width.
        return Bitmap.createScaledBitmap(origin, 20, 20, true);
    }

    public void saveStatus() {
        // Requires that onDraw has run at least once; before that mCanvas is null and this throws
        // NullPointerException.
        mCanvas.save();
    }

    @SuppressLint("NewApi")
    public void restore() {
        // Only schedules a redraw; the next onDraw re-matches seats and rebuilds every person's
        // hit box.
        invalidate();
    }

}
