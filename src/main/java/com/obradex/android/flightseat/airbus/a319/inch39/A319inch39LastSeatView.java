/*
 * Draws the passenger seats of rows 31 and up as bitmaps on a canvas and reports taps on them.
 * onDraw walks the person list in mSecuUsersInfo, turns each seat number into a row and column,
 * and has setSeat paint a seat icon. setSeat can add a danger-level strip and a baby marker, and
 * it stores the seat's rectangle in the PersonBean. The touch listener later hit-tests taps
 * against those stored rectangles, so a seat can only be tapped after it has been drawn once. Icon
 * bitmaps are decoded, scaled and cached in fields on first use.
 */
package com.obradex.android.flightseat.airbus.a319.inch39;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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

@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A319inch39LastSeatView extends View {
    /**
     * Anti-aliased white fill paint from initPaint; every bitmap in setSeat is drawn with it.
     */
    private Paint mPaint;
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Each bitmap field below is empty until getSeat, getDanger or getBaby first needs it, and is
     * then reused on later draws.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Context mContext;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    private Bitmap babyImg;

    /**
     * Delegates to the full constructor with no attributes and style 0, so the touch listener is
     * installed here too.
     */
    public A319inch39LastSeatView(Context context, SecuUsersInfo usersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, usersInfo, showUserInfo);
        this.mSecuUsersInfo = usersInfo;
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity for the
     * touch listener and throws ClassCastException otherwise.
     */
    public A319inch39LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo usersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = usersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * If neither dimension is AT_MOST, the size chosen by super.onMeasure is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With both dimensions AT_MOST, the view takes a fixed 150 by 200 dp size, converted to
        // pixels by FlightSeatUtil.dip2px.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width follows height at a 3:4 ratio, so a height of 800 px gives a width of 600 px.
            setMeasuredDimension((int) (heightSize * 0.75F), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Height follows width at the same ratio, so a width of 600 px gives a height of 800
            // px.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75F));
        }
    }

    /**
     * Sets up the paint and the tap handling; showUserInfo is captured by the listener and called
     * for each seat hit by a tap.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // Only Touch does any work; the move callbacks just print or do nothing.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int orientation, float correctRToL, float correctLToR) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int x, int y) {
                System.out.println("-----moveUpAndDownDistance:" + x + "----:" + y);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // A null or empty person list means there is nothing to hit-test.
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    for (PersonBean mPersonBean : mSecuUsersInfo.getPerson()) {
                        //座位所在的区域
                        RectF mRectF = mPersonBean.mRectF;
                        //只处理31-59排的座位
                        if (mPersonBean.row >= 31 && mPersonBean.row <= 59) {
                            // mRectF is only set by setSeat, so a person whose seat has not been
                            // drawn has no rectangle and cannot match. Seat rectangles are 90 px
                            // wide on a 97 px column step and 113 px tall on a row step of at
                            // least 164 px, so drawn seats never overlap.
                            if (mRectF != null && mRectF.contains(x, y)) {
                                if (mPersonBean.row >= 31) {
                                    ImageView mImageView = new ImageView(mContext);
                                    mImageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                    mImageView.setX(mPersonBean.mRectF.left);
                                    mImageView.setY(mPersonBean.mRectF.top);
                                    // The tap coordinates are passed through unchanged with the
                                    // matching person.
                                    showUserInfo.showUserInfo(mPersonBean, x, y);
                                }
                            }
                        }
                    }
                }
            }

        });


    }

    /**
     * Wraps the seat drawing in save and restore so the canvas state is returned unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * 设置座位
     */
    private void setSeat(int rowNum, int columnNum, Canvas canvas, FlightSeatUtil.SeatType seatType,

                         FlightSeatUtil.CabinType cabinType,

                         PersonBean bean, String tier, String gender, boolean bException) {
        // Coordinates are fixed pixel offsets; they are not scaled to the measured size. Only the
        // Last cabin type sets a position; any other leaves the seat at (0, 0).
        float mLeft = 0;
        float mTop = 0;
        //设置绘制精灵的区域
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            // rowNum here is the zero-based index from drawSeatLast, that is row minus 31.
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Left-side columns 0 to 2 sit 97 px apart from x = 23, so column 2 starts at 217.
                mLeft = 23 + columnNum * 97;
                // Rows fall into three bands, each with its own base and step. Index 2 gives 107 +
                // 328 = 435. Index 7 gives 1132 + 165 = 1297. Index 12 gives 1795 + 332 = 2127.
                if (rowNum <= 5) {
                    mTop = 107 + 164 * rowNum;
                } else if (rowNum < 10) {
                    mTop = 1132 + 165 * (rowNum - 6);
                } else if (rowNum >= 10) {
                    mTop = 1795 + 166 * (rowNum - 10);
                }

            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // Right-side columns 3 to 5 start at x = 461, so column 4 starts at 558.
                mLeft = 461 + (columnNum - 3) * 97;
                if (rowNum <= 5) {
                    mTop = 107 + 164 * rowNum;
                } else if (rowNum < 10) {
                    mTop = 1132 + 165 * (rowNum - 6);
                } else if (rowNum >= 10) {
                    mTop = 1795 + 166 * (rowNum - 10);
                }
            }
        }
        /**
         *  bean.mRectF 表示为这个座位区域
         *  bean.row ： 这个座位所在排数
         *  bean.column : 这个座位所在列数（0,1,2  表示  A B C），（9,10,11表示  J K L）
         * */
        bean.mRectF = new RectF(mLeft, mTop, 90 + mLeft, 113 + mTop);
        // The seat icon is 70 by 92 px, placed at the top-left of the 90 by 113 rectangle stored
        // above.
        canvas.drawBitmap(getSeat(tier, gender), mLeft, mTop, mPaint);
        // A type of -1 means no danger strip. Otherwise a 90 by 20 strip is drawn 93 px down, so
        // it ends exactly at the rectangle's 113 px bottom.
        if (bean.type != -1) {
            canvas.drawBitmap(getDanger(bean.type), mLeft, 93 + mTop, mPaint);
        }
        // The 30 by 30 baby marker overlaps the seat icon's top-right corner, from x + 60 to x +
        // 90.
        if (bException) {
            canvas.drawBitmap(getBaby(), mLeft + 60, mTop, mPaint);
        }

    }

    /**
     * Drawing also writes row, column and mRectF back into each PersonBean, and the touch listener
     * depends on that.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo usersInfo) {
        String tier = null;//等级
        String gender = null;//性别
        String ssrsubcategory = null;
        if (usersInfo.getPerson() == null || usersInfo.getPerson().size() == 0) {
        } else {
            for (PersonBean mPersonBean : usersInfo.getPerson()) {
                // Reset for every person, so the baby marker is never carried over from the
                // previous passenger.
                boolean bException = false;
                tier = mPersonBean.getTier();
                gender = mPersonBean.getGender();
                ssrsubcategory = mPersonBean.getSsrsubcategory();

                // Only this exact subcategory code turns on the baby marker; a null subcategory
                // leaves it off.
                if (TextUtils.equals(ssrsubcategory, "1111010128")) {
                    bException = true;
                }

                String seatnumber = mPersonBean.getSeatnumber();
                if (!TextUtils.isEmpty(seatnumber)) {
                    // The seat number must be digits followed by one column letter, e.g. "33K"
                    // gives row 33 and letter 'K'; a seat number with a non-numeric or empty row
                    // part is skipped.
                    String substring = seatnumber.substring(seatnumber.length() - 1);//获取最后一个值
                    // For "33K", the row part is "33" and the letter is "K".
                    String substringsub = seatnumber.substring(0, seatnumber.length() - 1);//获取除去尾部字符的其它
                    Integer rowNum;
                    try {
                        rowNum = Integer.valueOf(substringsub);//排
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    CharSequence charSequence = substring;
                    //A,B,C-->0,1,2
                    int columnNum = Character.compare(charSequence.charAt(0), 'A');//列

                    // The grid covers index rows 0 to 18 (rows 31 to 49) and six grid columns. A
                    // seat outside that range, or with a letter mapping to neither 0 to 2 nor 9 to
                    // 11, is never drawn and gets no rectangle.
                    for (int row = 0; row < 19; row++) {
                        for (int column = 0; column < 6; column++) {
                            // Grid columns 0 to 2 take letter columns 0 to 2 directly, on the left
                            // side.
                            if (column < 3) {
                                if (rowNum >= 31) {
                                    mPersonBean.row = rowNum;
                                    mPersonBean.column = columnNum;
                                    // The seat is drawn only at the one grid cell equal to its row
                                    // index and column, so each person is drawn at most once.
                                    if (mPersonBean.row - 31 == row && mPersonBean.column == column) {
                                        setSeat(row, column, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, mPersonBean, tier, gender, bException);
                                    }
                                }

                            } else if (column >= 3) {
                                if (rowNum >= 31) {
                                    mPersonBean.row = rowNum;
                                    mPersonBean.column = columnNum;
                                    // Right-side letter columns 9 to 11 map to grid columns 3 to 5
                                    // by subtracting 6. "33K" gives column 10 − 6 = 4 and row
                                    // index 2, so it is drawn at (558, 435).
                                    if (mPersonBean.row - 31 == row && mPersonBean.column - 6 == column) {
                                        setSeat(row, column, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, mPersonBean, tier, gender, bException);
                                    }
                                }

                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Decodes the resource through the instrumented BitmapFactory wrapper and scales it to the 70
     * by 92 px seat icon size, with filtering.
     */
    private Bitmap setBitmapSize(int id) {
        Resources mResources = getContext().getResources();
        Bitmap SeatShape = NBSBitmapFactoryInstrumentation.decodeResource(mResources, id);
        return Bitmap.createScaledBitmap(SeatShape, 70, 92, true);
    }

    /**
     * * 根据乘机人的性别，身份（普通、金卡、银卡、白金卡、黑卡）
     * 获得显示的图片
     */
    private Bitmap getSeat(String tier, String gender) {
        // The result depends on the gender code first and then the tier code. An empty or
        // unrecognised gender falls back to the plain man icon.
        Bitmap mBitmap;
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            mBitmap = mBitmapMan;
        } else {
            switch (gender) {
                case "1001000001"://男
                    if (!TextUtils.isEmpty(tier)) {
                        // x stays -1 for an unrecognised tier code, which reaches the default
                        // branch and the plain icon for that gender.
                        int x = -1;
                        switch (tier) {
                            case "1070000001":
                                x = 3;
                                break;
                            case "1070000002":
                                x = 2;
                                break;
                            case "1070000003":
                                x = 1;
                                break;
                            case "1070000004":
                                x = 0;
                                break;
                        }
                        // Indexes 3 to 0 pick the plain, yk, jk and bjk man icons, in that order.
                        switch (x) {
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                mBitmap = mBitmapMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                mBitmap = mBitmapYKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                mBitmap = mBitmapJKMan;
                                break;
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                mBitmap = mBitmapBJKMan;
                                break;

                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                mBitmap = mBitmapMan;
                                break;
                        }
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        mBitmap = mBitmapMan;
                    }
                    break;


                case "1001000002"://女
                    if (!TextUtils.isEmpty(tier)) {
                        // Same tier-to-index mapping as the male branch, but it picks the women
                        // variants of each icon.
                        int x = -1;
                        switch (tier) {
                            case "1070000001":
                                x = 3;
                                break;
                            case "1070000002":
                                x = 2;
                                break;
                            case "1070000003":
                                x = 1;
                                break;
                            case "1070000004":
                                x = 0;
                                break;
                        }
                        switch (x) {
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                mBitmap = mBitmapWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                mBitmap = mBitmapYKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                mBitmap = mBitmapJKWoMen;
                                break;
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                mBitmap = mBitmapBJKWoMen;
                                break;

                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                mBitmap = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        mBitmap = mBitmapWoMen;
                    }
                    break;


                // Any other gender code is drawn with the plain man icon.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    mBitmap = mBitmapMan;
                    break;
            }
        }
        return mBitmap;
    }

    /**
     * 根据乘机人的危险等级获得显示的图片
     */
    private Bitmap getDanger(int danger) {
        // Danger types 0 to 5 each map to their own strip image; any other value leaves the result
        // null.
        Bitmap mBitmap = null;

        if (danger == 0) {//红色
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            mBitmap = dangerRed;

        } else if (danger == 1) {//黄色
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            mBitmap = dangerYellow;

        } else if (danger == 2) {//蓝色
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            mBitmap = dangerBlue;

        } else if (danger == 3) {//绿色
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            mBitmap = dangerGray;

        } else if (danger == 4) {
            // Types 4 and 5 are decoded again on every call instead of reusing the cached field.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            mBitmap = dangerE;

        } else if (danger == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            mBitmap = dangerF;
        }


        return mBitmap;
    }

    /**
     * One shared baby marker, decoded on the first call and reused after that.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scales the danger strip to 90 by 20 px, the full width of the seat rectangle.
     */
    private Bitmap setBitmapSizeDangerLevel(int id) {
        Resources mResources = getContext().getResources();
        Bitmap SeatShape = NBSBitmapFactoryInstrumentation.decodeResource(mResources, id);
        return Bitmap.createScaledBitmap(SeatShape, 90, 20, true);
    }

    /**
     * Scales the baby marker to 30 by 30 px.
     */
    private Bitmap setBitmapSizeBaby(int id) {
        Resources mResources = getContext().getResources();
        Bitmap SeatShape = NBSBitmapFactoryInstrumentation.decodeResource(mResources, id);
        return Bitmap.createScaledBitmap(SeatShape, 30, 30, true);
    }
}
