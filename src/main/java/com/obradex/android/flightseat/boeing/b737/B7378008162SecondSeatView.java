/*
 * Draws the passengers of rows 6 and 7 onto a fixed seat map and reports taps on them. onDraw
 * hands the canvas to drawSeatSecond, which parses each passenger's seat number into row and
 * column fields and, for the four mapped seats per row, calls setSeat to draw a seat icon, an
 * optional level strip and an optional infant badge, storing the seat's rectangle on the
 * passenger. The touch listener installed at construction tests tap points against those stored
 * rectangles, so a tap can only find a passenger after a draw pass has filled them in. Seat, strip
 * and badge bitmaps are decoded on demand and most are kept in fields for later draws.
 */
package com.obradex.android.flightseat.boeing.b737;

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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obradex.android.flightseat.FlightSeatUtil;
import com.obradex.android.flightseat.FlightSeatView;
import com.obradex.android.flightseat.MoveListerner;
import com.obradex.android.flightseat.PersonBean;
import com.obradex.android.flightseat.SecuUsersInfo;
import com.obradex.android.flightseatlib.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * The lint suppression covers the lack of a standard (Context, AttributeSet) constructor: every
 * constructor also needs passenger info and a tap callback, so the view is built in code.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B7378008162SecondSeatView extends View {

    /**
     * Level strips chosen by PersonBean.type in getDanger, each scaled to 90 by 20 pixels.
     */
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF;
    /**
     * Seat icons per gender and tier, scaled to 70 by 92 by setBitmapSize the first time getSeat
     * needs them and null until then.
     */
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapWoMen;
    private Paint mPaint;
    /**
     * Passenger data shared by drawing and touch handling: drawing writes row, column and mRectF
     * into its PersonBean entries and Touch reads them back.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;
    private Bitmap babyImg;

    /**
     * Convenience constructors pass null attributes and a zero default style down to the full
     * constructor.
     */
    public B7378008162SecondSeatView(Context context, SecuUsersInfo secuUsersInfo,
                                     FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }

    public B7378008162SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo,
                                     FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);


    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to one for the touch
     * listener; secuUsersInfo must be non-null, since drawing and Touch call getPerson on it
     * without a check.
     */
    public B7378008162SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Only the AT_MOST cases are overridden, keeping a 3:4 width-to-height ratio; with both modes
     * EXACTLY or UNSPECIFIED the size from super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int height = 0;
        int width = 0;
        // Both sides unconstrained beyond a maximum: use a 150 by 200 dp default, converted to
        // pixels.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            width = FlightSeatUtil.dip2px(mContext, 150);
            height = FlightSeatUtil.dip2px(mContext, 200);
            setMeasuredDimension(width, height);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            // Width free, height given: width is 0.75 of the height, e.g. 800 gives 600.
            width = (int) (heightSpecSize * 0.75f);
            height = heightSpecSize;
            setMeasuredDimension(width, height);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            width = widthSpecSize;
            // Height free, width given: height is width divided by 0.75, e.g. 600 gives 800.
            height = (int) (widthSpecSize / 0.75f);
            setMeasuredDimension(width, height);
        }

    }

    /**
     * Sets up the single white anti-aliased fill paint used for every bitmap draw and installs the
     * gesture listener; only Touch acts, while the move callbacks do nothing or print to standard
     * output.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        this.setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int dir, float scrollX, float scrollY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int hDistance, int vSpace) {
                System.out.println("-----moveUpAndDownDistance:" + hDistance + "----:" + vSpace);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // No passengers means nothing can be hit; this also avoids iterating a null list.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF mRectF1 = personBean.mRectF;
                    // mRectF is set only by setSeat, so passengers not yet drawn, or never placed
                    // on the map, are skipped.
                    if (mRectF1 == null) continue;
                    // Restricts hits to rows 6 and 7, the only rows this view lays out; every
                    // rectangle containing the point triggers the callback, not just the first.
                    if (personBean.row <= 7 && personBean.row >= 6) {

                        //判断不同的区域
                        if (mRectF1.contains(x, y)) {
                            ImageView seatIV = new ImageView(mContext);
                            seatIV.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            seatIV.setX(personBean.mRectF.left);
                            seatIV.setY(personBean.mRectF.top);
                            // The raw tap coordinates go to the callback together with the
                            // passenger.
                            showUserInfo.showUserInfo(personBean, x, y);

                        }
                    }
                }

            }
        });
    }

    /**
     * save and restore bracket the drawing so the canvas matrix and clip return to their prior
     * state afterwards.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);//第二行乘客
        canvas.restore();
    }


    /**
     * Maps hIndex (0 for row 6, 1 for row 7) to a fixed top and vIndex (0 and 1 on the left, 2 and
     * 3 on the right) to a fixed left, in unscaled canvas pixels, and draws a 90 by 113 cell
     * there; unmatched indices leave the coordinate at 0. Example: hIndex 1 and vIndex 2 on the
     * Right side give left 526, top 977 and the rectangle (526, 977, 616, 1090).
     */
    private void setSeat(int hIndex, int vIndex, Canvas canvas, FlightSeatUtil.SeatType type,
                         FlightSeatUtil.CabinType cabin, PersonBean mPersonBean,
                         String tier, String page, boolean flagBaby) {
        float left = 0, top = 0, right = 0, bottom = 0;
        if (cabin == FlightSeatUtil.CabinType.Second) {
            if (type == FlightSeatUtil.SeatType.Left) {
                if(hIndex == 0){
                    top = 739;
                }else if(hIndex == 1){
                    top = 977;
                }
                if(vIndex == 0){
                    left = 52;
                }else if(vIndex == 1){
                    left = 219;
                }
            } else if (type == FlightSeatUtil.SeatType.Right) {
                if(hIndex == 0){
                    top = 739;
                }else if(hIndex == 1){
                    top = 977;
                }
                if(vIndex == 2){
                    left = 526;
                }else if(vIndex == 3){
                    left = 693;
                }
            }
        }
        right = left + 90;
        bottom = top + 113;

        // Stored before drawing so Touch hit-tests with the same coordinates; the rectangle is
        // larger than the 70 by 92 icon drawn at its top-left corner.
        mPersonBean.mRectF = new RectF(left, top, right, bottom);
        canvas.drawBitmap(getSeat(tier, page), left, top, mPaint);

        // A type of -1 means no strip; otherwise the 20-pixel strip starts 93 pixels below the
        // top, ending exactly at the cell's 113-pixel bottom and spanning its full 90-pixel width.
        if (mPersonBean.type != -1) {
            canvas.drawBitmap(getDanger(mPersonBean.type), left, top + 20 + 73, mPaint);
        }
        // The 30 by 30 badge sits on the top edge at left + 60, spanning x 60 to 90 of the cell
        // and overlapping the icon's right side.
        if (flagBaby) {
            canvas.drawBitmap(getBaby(), left + 60, top, mPaint);
        }
    }

    /***
     * 第二行
     *
     * @param canvas
     * @param mSecuUsersInfo
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {
        // Returns early when there are no passengers; the info object itself must be non-null.
        List<PersonBean> mPersonBeanList = mSecuUsersInfo.getPerson();
        if (mPersonBeanList == null || mPersonBeanList.size() == 0) {
            return;
        }

        for (PersonBean personBean : mPersonBeanList) {
            String tier = personBean.getTier();
            String page = personBean.getGender();
            boolean flagBaby = false;
            // A passenger whose special-service subcategory equals this code gets the infant
            // badge; any other value, including null, leaves flagBaby false.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                flagBaby = true;
            }
            String number = personBean.getSeatnumber();
            // Skipped before charAt, which would throw on an empty string.
            if(TextUtils.isEmpty(number)){
                continue;
            }
            // The seat number must be digits followed by one letter, e.g. "7J". Anything else,
            // such as a lone letter, leaves an empty or non-numeric prefix and is skipped.
            char ch = number.charAt(number.length() - 1);
            Integer row;
            try {
                row = Integer.valueOf(number.substring(0, number.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // The standard implementation returns the difference ch - 'A', so 'A' gives 0, 'C' 2,
            // 'J' 9 and 'L' 11; lowercase or other letters give values the layout never matches.
            int column = Character.compare(ch, 'A');
            // Written back even for seats that end up not drawn, so Touch's row check sees every
            // parsed passenger.
            personBean.row = row;
            personBean.column = column;

            // Scans a 2 by 4 grid where i is the row minus 6 and j the seat slot; each passenger
            // matches at most one cell, and rows other than 6 and 7 match none. Example: "7J"
            // gives row 7 and column 9, matching i 1 and j 2, which calls setSeat(1, 2, ...) on
            // the Right side.
            for(int i = 0; i < 2; i++){
                for(int j = 0; j < 4; j++){
                    if(j < 2){
                        if(i == personBean.row - 6){
                            // Slot 0 takes column 0 ('A') and slot 1 takes column 2 ('C'); column
                            // 1 ('B') matches neither slot and is not drawn.
                            if(j == 0 && j == personBean.column){
                                setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second,
                                        personBean, tier, page, flagBaby);
                            }else if(j== 1 && personBean.column == 2){
                                setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second,
                                        personBean, tier, page, flagBaby);
                            }
                        }
                    }else if(j>=2){
                        // Right-side slots: column 9 goes only to slot 2 and column 11 only to
                        // slot 3; any other column draws nothing on this side.
                        if(personBean.column == 9 && i == personBean.row - 6){
                            if(j == 2){
                                setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second,
                                        personBean, tier, page, flagBaby);
                            }
                        }else if(personBean.column == 11 && i == personBean.row-6){
                            if(j == 3){
                                setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second,
                                        personBean, tier, page, flagBaby);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the resource at full size, then scales it to the 70 by 92 seat icon with filtering
     * enabled.
     */
    private Bitmap setBitmapSize(int resId) {
        Bitmap dst;
        Bitmap src = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        dst = Bitmap.createScaledBitmap(src, 70, 92, true);
        return dst;
    }

    /**
     * Picks the icon by gender code first, then tier code; an empty gender or any unlisted gender
     * gets the man icon, and within a gender an empty or unlisted tier gets that gender's plain
     * icon. Each icon is decoded once and then reused from its field.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmap;
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmap = mBitmapMan;
            return bitmap;
        }
        switch (gender) {
            case "1001000001":
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmap = mBitmapMan;
                    break;
                }
                // Three tier codes map to distinct icons; the fourth listed code and any unlisted
                // tier share the plain man icon.
                switch (tier) {
                    case "1070000004":
                        if (mBitmapBJKMan == null) {
                            mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                        }
                        bitmap = mBitmapBJKMan;
                        break;
                    case "1070000003":
                        if (mBitmapJKMan == null) {
                            mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                        }
                        bitmap = mBitmapJKMan;
                        break;
                    case "1070000002":
                        if (mBitmapYKMan == null) {
                            mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                        }
                        bitmap = mBitmapYKMan;
                        break;
                    case "1070000001":
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                        break;
                    default:
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                        break;
                }
                break;
            case "1001000002":
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapWoMen == null) {
                        mBitmapWoMen = setBitmapSize(R.mipmap.women);
                    }
                    bitmap = mBitmapWoMen;
                    break;
                }
                // Same tier mapping as above, using the women's icon set.
                switch (tier) {
                    case "1070000004":
                        if (mBitmapBJKWoMen == null) {
                            mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                        }
                        bitmap = mBitmapBJKWoMen;
                        break;
                    case "1070000003":
                        if (mBitmapJKWoMen == null) {
                            mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                        }
                        bitmap = mBitmapJKWoMen;
                        break;
                    case "1070000002":
                        if (mBitmapYKWoMen == null) {
                            mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                        }
                        bitmap = mBitmapYKWoMen;
                        break;
                    case "1070000001":
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
                        break;
                    default:
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
                        break;
                }
                break;
            default:
                if (mBitmapMan == null) {
                    mBitmapMan = setBitmapSize(R.mipmap.man);
                }
                bitmap = mBitmapMan;
                break;
        }
        return bitmap;
    }

    /**
     * Maps type 0 to 5 onto six strip images and returns null for any other value; type 3 loads
     * the green resource into dangerGray, and types 0 to 3 are reused from their fields after the
     * first decode.
     */
    private Bitmap getDanger(int type) {
        Bitmap bitmap = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }
        return bitmap;
    }

    /**
     * Decodes the infant badge on first use and returns the same bitmap afterwards.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scaled to 90 by 20 so the strip matches the 90-pixel cell width in setSeat.
     */
    private Bitmap setBitmapSizeDangerLevel(int resId) {
        Bitmap dst;
        Bitmap src = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        dst = Bitmap.createScaledBitmap(src, 90, 20, true);
        return dst;
    }

    /**
     * Scaled to 30 by 30 so the badge fits between left + 60 and the cell's right edge in setSeat.
     */
    private Bitmap setBitmapSizeBaby(int resId) {
        Bitmap dst;
        Bitmap src = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        dst = Bitmap.createScaledBitmap(src, 30, 30, true);
        return dst;
    }

}
