/*
 * Draws the passengers of one two-row seat section onto a canvas and turns taps back into
 * passengers. onDraw passes the shared SecuUsersInfo to drawSeatSecond, which parses each
 * PersonBean's seat number, stores row and column on the bean, and calls setSeat for seats that
 * fit the drawn grid. setSeat stores the seat's hit rectangle in bean.mRectF and paints a
 * portrait, plus danger and infant badges when they apply. The touch listener set up in initPaint
 * scans the same beans and reports each one whose stored rectangle contains the tap, so
 * hit-testing depends on rectangles already set. Bitmaps are decoded on first use and kept in
 * fields.
 */
package com.obradex.android.flightseat.airbus.a319.inch41;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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

@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A319Inch41SecondSeatView extends View {

    /**
     * Used for dp-to-pixel conversion in onMeasure and for loading drawables in the touch handler.
     */
    private Context mContext;
    private Paint mPaint;
    /**
     * Passenger list read by both drawSeatSecond and Touch; the view keeps the reference it was
     * given, so edits to the person list show up the next time the view draws.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Both shorter constructors pass null attributes and style 0 to the five-argument constructor,
     * so all setup happens there.
     */
    public A319Inch41SecondSeatView(Context context, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, mSecuUsersInfo, showUserInfo);
    }

    public A319Inch41SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, mSecuUsersInfo, showUserInfo);
    }

    /**
     * The context must be an Activity: initPaint casts getContext() to Activity for the touch
     * listener, and any other context throws ClassCastException here.
     */
    public A319Inch41SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * When only one side is AT_MOST, a 3:4 width-to-height ratio is kept: a height of 800 px gives
     * width 600, and a width of 600 px gives height 800.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If neither side is AT_MOST, none of the branches below runs and the size set by super
        // stays in effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both sides AT_MOST gives a fixed 150x200 dp, converted through dip2px.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }


    /**
     * One white anti-aliased fill paint is shared by every drawBitmap call. The listener installed
     * here acts on passengers only in Touch; the movement callbacks do nothing or only print.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float x, float y) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int top, int bottom) {
                System.out.println("-----moveUpAndDownDistance:" + top + "----:" + bottom);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Hit-tests the tap against each bean's stored rectangle, for rows 6 to 8 only. Every
            // matching bean is passed to showUserInfo with the tap coordinates, so overlapping
            // rectangles would report more than one passenger.
            @Override
            public void Touch(float x, float y) {
                //点击飞机内部 需要走流程
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;
                for (PersonBean info : mSecuUsersInfo.getPerson()) {
                    RectF rectF = info.mRectF;
                    // A bean whose rectangle was never assigned is skipped; setSeat assigns mRectF
                    // while drawing, so a passenger drawn by this view becomes tappable after the
                    // first draw.
                    if (rectF != null && info.row <= 8 && info.row >= 6) {
                        if (rectF.contains(x, y)) {
                            ImageView mView = new ImageView(mContext);
                            mView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            mView.setX(info.mRectF.left);
                            mView.setY(info.mRectF.top);
                            showUserInfo.showUserInfo(info, x, y);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化第二舱
     *
     * @param canvas
     */
    @Override
    @RequiresApi(api = 19)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // save/restore brackets the seat drawing so the canvas state after this view draws matches
        // the state before it.
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }


    /**
     * Places one seat in raw pixel coordinates: the column argument picks the y line and the row
     * argument picks the x slot, 137 px apart. Left: row 0 gives x 47 and row 1 gives x 184. Right
     * subtracts 2 first, so row 2 gives x 460 and row 3 gives x 597. Column 0 or 1 gives y 671 or
     * 877 on the left and 672 or 878 on the right. Any other column or cabin type leaves that
     * coordinate at 0.
     */
    private void setSeat(int column, int row, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean bean, String tier, String gender, boolean baby) {
        //第二舱 单舱
        float x = 0;
        float y = 0;
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {//左边
                if (column == 0) {//第一排
                    y = 671;
                } else if (column == 1) {//第二排
                    y = 877;
                }
                x = 47 + (row * 137);
            } else if (seatType == FlightSeatUtil.SeatType.Right) {//右边
                if (column == 0) {//第一排
                    y = 672;
                } else if (column == 1) {//第二排
                    y = 878;
                }
                x = 460 + ((row - 2) * 137);
            }
        }
        // The 93x113 rectangle is stored on the bean before painting so Touch can find it. It
        // covers the 70x92 portrait and the 90x20 danger strip drawn at y+93, which is 113 px down
        // in total.
        bean.mRectF = new RectF(x, y, x + 93, y + 113);
        //座席图片绘制
        canvas.drawBitmap(getSeat(tier, gender), x, y, mPaint);

        //危险等级绘制
        if (bean.type != -1) {
            // A type of -1 means no badge; the badge is drawn directly under the portrait.
            canvas.drawBitmap(getDanger(bean.type), x, y + 93, mPaint);
        }
        //婴儿图片
        if (baby) {
            // The 30x30 infant badge spans x+60 to x+90, covering the portrait's last 10 px and
            // extending 20 px past its right edge.
            canvas.drawBitmap(getBaby(), x + 60, y, mPaint);
        }
    }

    /**
     * For each passenger, derives the row and column from the seat number and saves them on the
     * bean. Touch later filters on the saved row. The seat is drawn only if it maps into the
     * two-row, four-slot grid.
     */
    @RequiresApi(api = 19)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {
        //判断数据是否为空，如果为空，不绘制头像，座号
        if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)//表示无人
            return;
        boolean baby;

        for (PersonBean info : mSecuUsersInfo.getPerson()) {
            // Reset for each passenger so an infant flag never carries over to the next bean.
            baby = false;
            //获取人物等级
            String tier = info.getTier();
            //表示性别
            String gender = info.getGender();
            //获取婴儿
            if (TextUtils.equals(info.getSsrsubcategory(), "1111010128"))
                baby = true;

            //座位号
            String seatnumber = info.getSeatnumber();
            if (!TextUtils.isEmpty(seatnumber)) {
                // A one-character seat number leaves an empty prefix, which fails to parse, so
                // that passenger is skipped.
                char charAt = seatnumber.charAt(seatnumber.length() - 1);
                String trim = seatnumber.substring(0, seatnumber.length() - 1);
                // The part before the last character must be all digits: "7C" gives row 7, column
                // 2. A seat number with a non-numeric prefix is skipped.
                Integer rowNumber;
                try {
                    rowNumber = Integer.valueOf(trim);
                } catch (NumberFormatException e) {
                    continue;
                }
                // The JDK's Character.compare returns the difference of the two chars, so 'A' maps
                // to 0, 'C' to 2, 'J' to 9 and 'L' to 11. Lowercase letters map to 32 or more and
                // match no branch below.
                int columnNumber = Character.compare(charAt, 'A');

                // Written to the bean even when no branch below draws the seat, so Touch sees the
                // parsed row for every passenger with a parseable number.
                info.row = rowNumber;
                info.column = columnNumber;

                //当前是绘制第R排 第C个位置座椅
                for (int column = 0; column < 2; column++) {//列
                    for (int row = 0; row < 4; row++) {//排
                        if (column >= 0 && row < 2) {//上半部分
                            // Left side: letter A (0) goes to slot 0 and letter C (2) goes to slot
                            // 1. For example, "6C" calls setSeat(0, 1, …) and lands at x 184, y
                            // 671. Other letters match neither branch.
                            if (column == info.row - 6 && row == 0) {
                                if (info.column == row) {
                                    //获取坐标
                                    setSeat(column, row, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, info, tier, gender, baby);
                                }
                            } else if (column == info.row - 6 && row == 1) {
                                if (info.column - 1 == row) {
                                    //获取坐标
                                    setSeat(column, row, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, info, tier, gender, baby);
                                }
                            }
                        } else if (column >= 0 && row >= 2 && row <= 3) {//下半部分
                            // Right side: J (9) and L (11) are matched without checking the slot
                            // loop value, and the slot is passed explicitly. For example, "7J"
                            // calls setSeat(1, 2, …) and lands at x 460, y 878, and "7L" lands at
                            // x 597.
                            if (info.column == 9 && column == info.row - 6) {
                                setSeat(column, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, info, tier, gender, baby);
                            } else if (info.column == 11 && column == info.row - 6) {
                                setSeat(column, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, info, tier, gender, baby);
                            }
                        }
                    }
                }
            }
        }
    }


    //头像
    private Bitmap mBitmapBJKMan;//白金卡男人  tier = 1070000004
    /**
     * Portrait bitmaps that getSeat fills the first time each is requested and reuses after that.
     */
    private Bitmap mBitmapJKMan;//金卡男人      tier = 1070000003
    private Bitmap mBitmapYKMan;//银卡男人      tier = 1070000002
    private Bitmap mBitmapMan;//普通男人       tier = 1070000001

    private Bitmap mBitmapBJKWoMen;//白金卡女人  1070000004
    private Bitmap mBitmapJKWoMen;//金卡女人      1070000003
    private Bitmap mBitmapYKWoMen;//银卡女人      1070000002
    private Bitmap mBitmapWoMen;//普通女人       1070000001

    /**
     * Badge bitmaps filled by getDanger; dangerE and dangerF are assigned again on each call that
     * selects them.
     */
    private Bitmap dangerRed;//红色
    private Bitmap dangerYellow;//黄色
    private Bitmap dangerBlue;//蓝色
    private Bitmap dangerGray;//绿色
    private Bitmap dangerE;//E
    private Bitmap dangerF;//F

    /**
     * Filled by the first getBaby call and reused after that.
     */
    private Bitmap babyImg;//婴儿


    /**
     * Decodes the resource and scales it to a fixed 70x92 px portrait. These are raw pixels, like
     * the coordinates in setSeat, so the size does not follow screen density.
     */
    private Bitmap setBitmapSize(int bitmap) {
        Bitmap resources = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), bitmap);
        return Bitmap.createScaledBitmap(resources, 70, 92, true);
    }

    /***
     * 获取座证图片
     * @param tier 根据不用的等级获取不同座椅(未设置默认座椅)
     * @param gender 男女图片
     * @return
     */
    private Bitmap getSeat(String tier, String gender) {
        // Returns the plain male portrait when gender is empty or unrecognised. Within a
        // recognised gender, an empty or unrecognised tier falls back to that gender's plain
        // portrait. Every branch fills its field the first time and reuses it after that.
        Bitmap mBitmap = null;
        if (!TextUtils.isEmpty(gender)) {//普通男 普通女
            switch (gender) {
                case "1001000001"://1001000001 == 男  1001000002== 女
                    //普通男
                    if (!TextUtils.isEmpty(tier)) {//分等级设置
                        //普通男
                        switch (tier) {//1070000004 == 白金卡  1070000003 == 金卡  1070000002 == 银卡  1070000001 == 普卡
                            case "1070000004"://白金卡
                                if (mBitmapBJKMan == null)
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                mBitmap = mBitmapBJKMan;
                                break;
                            case "1070000003"://金卡
                                if (mBitmapJKMan == null)
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                mBitmap = mBitmapJKMan;
                                break;
                            case "1070000002"://银卡
                                if (mBitmapYKMan == null)
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                mBitmap = mBitmapYKMan;
                                break;
                            case "1070000001"://普卡
                                if (mBitmapMan == null)
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                mBitmap = mBitmapMan;
                                break;
                            default:
                                if (mBitmapMan == null)
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                mBitmap = mBitmapMan;
                                break;
                        }
                    } else {//默认
                        if (mBitmapMan == null)
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        mBitmap = mBitmapMan;
                    }
                    break;
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {//分等级设置
                        //普通女
                        switch (tier) {//1070000004 == 白金卡  1070000003 == 金卡  1070000002 == 银卡  1070000001 == 普卡
                            case "1070000004"://白金卡
                                if (mBitmapBJKWoMen == null)
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                mBitmap = mBitmapBJKWoMen;
                                break;
                            case "1070000003"://金卡
                                if (mBitmapJKWoMen == null)
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                mBitmap = mBitmapJKWoMen;
                                break;
                            case "1070000002"://银卡
                                if (mBitmapYKWoMen == null)
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                mBitmap = mBitmapYKWoMen;
                                break;
                            case "1070000001"://普卡
                                if (mBitmapWoMen == null)
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                mBitmap = mBitmapWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null)
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                mBitmap = mBitmapWoMen;
                                break;
                        }
                    } else {//默认
                        if (mBitmapWoMen == null)
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        mBitmap = mBitmapWoMen;
                    }
                    break;
                default:
                    if (mBitmapMan == null)
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    mBitmap = mBitmapMan;
                    break;
            }
        } else {//默认座椅
            if (mBitmapMan == null)
                mBitmapMan = setBitmapSize(R.mipmap.man);
            mBitmap = mBitmapMan;
        }
        return mBitmap;
    }

    /***
     * 根据数值绘制对应图片
     * @param type
     * @return
     */
    private Bitmap getDanger(int type) {
        // Types 0 to 3 are decoded once and then reused. Types 4 and 5 are decoded and scaled
        // again on each call. Any other value leaves the result null.
        Bitmap bitmap = null;
        if (type == 0) {//红色
            if (dangerRed == null)
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            bitmap = dangerRed;
        } else if (type == 1) {//黄色
            if (dangerYellow == null)
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            bitmap = dangerYellow;
        } else if (type == 2) {//蓝色
            if (dangerBlue == null)
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            bitmap = dangerBlue;
        } else if (type == 3) {//绿色
            if (dangerGray == null)
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            bitmap = dangerGray;
        } else if (type == 4) {//E
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (type == 5) {//F
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }
        return bitmap;
    }

    /***
     * 获取婴儿图片
     * @return
     */
    private Bitmap getBaby() {
        // The badge is decoded once and shared by every seat that has an infant.
        if (babyImg == null)
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        return babyImg;
    }

    /***
     * 设置危险等级bitmap
     * @param drawable
     * @return
     */
    private Bitmap setBitmapSizeDangerLevel(int drawable) {
        // Scales to a 90x20 px strip, which setSeat draws just below the 92 px portrait, at y+93.
        Bitmap resources = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), drawable);
        return Bitmap.createScaledBitmap(resources, 90, 20, true);
    }

    /***
     * 婴儿图片
     * @param drawable
     * @return
     */
    private Bitmap setBitmapSizeBaby(int drawable) {
        // Scales to 30x30 px for the infant badge, which setSeat draws at the portrait's top edge,
        // 60 px to the right.
        Bitmap resources = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), drawable);
        return Bitmap.createScaledBitmap(resources, 30, 30, true);
    }


}
