/*
 * Draws one section of an aircraft seat map onto a canvas and reports taps on the passengers shown
 * there. On each draw, drawSeatSecond splits every passenger's seat number into a row and a letter
 * offset. It keeps only seats A, C, J and L in rows 6 and 7 and passes them to setSeat. setSeat
 * paints a figure chosen by gender and tier code, plus an optional alert strip and infant badge,
 * at fixed pixel positions. It also stores each seat's hit rectangle on the PersonBean, which the
 * touch listener installed at construction reads to find the tapped passenger.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * @description 飞机座位中
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B737700812641SecondSeatView extends View {
    /**
     * Single white, anti-aliased fill paint shared by every drawBitmap call in this view.
     */
    private Paint mPaint;
    /**
     * The figure bitmaps start null. getSeat decodes and scales each one to 70x92 the first time
     * it is needed, then reuses it on later draws.
     */
    private Bitmap mBitmapBJKMan;//白金卡man
    private Bitmap mBitmapJKMan;//金卡man
    private Bitmap mBitmapYKMan;//银卡man
    private Bitmap mBitmapMan;//默认man
    private Bitmap mBitmapBJKWoMen;//白金卡woMan
    private Bitmap mBitmapJKWoMen;//金卡woMan
    private Bitmap mBitmapYKWoMen;//银卡woMan
    private Bitmap mBitmapWoMen;//默认woman
    private Bitmap babyImg;//婴儿
    /**
     * The alert bitmaps are scaled to 90x20. Types 0 to 3 are kept once loaded, while getDanger
     * reassigns the type 4 and 5 fields on each call.
     */
    private Bitmap dangerRed;//危险级别为0，红色
    private Bitmap dangerYellow;//危险级别为1,黄色
    private Bitmap dangerBlue;//危险级别为2，蓝色
    private Bitmap dangerGray;//危险级别为3，灰色
    private Bitmap dangerE;//危险级别为4
    private Bitmap dangerF;//危险级别为5
    /**
     * Passenger source read by both drawing and touch handling. Drawing writes row, column and
     * mRectF back onto its PersonBean entries.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;

    /**
     * The context must be an Activity, because initPaint casts it when building the touch
     * listener.
     */
    public B737700812641SecondSeatView(@NonNull Context context, @NonNull SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }

    public B737700812641SecondSeatView(Context context, @Nullable AttributeSet attrs, @NonNull SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }

    /**
     * Stores the passenger source before initPaint runs, because the touch callback reads
     * mSecuUsersInfo whenever a tap arrives.
     */
    public B737700812641SecondSeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, @NonNull SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 so the int cast rounds
     * to nearest. For example, 10.3dp at density 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21.
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Keeps a 3:4 width-to-height ratio. If both sides are AT_MOST, the size is 150x200 dp. If
     * only width is AT_MOST, a height of 800 gives a width of 600. If only height is AT_MOST, a
     * width of 600 gives a height of 800. In any other case, the size set by super.onMeasure
     * stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (0.75f * heightSize), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Sets up the paint and installs the touch listener, whose Touch callback maps a tap to a
     * passenger through the rectangles stored during drawing.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int flag, float downX, float downY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int upAndDownDistance, int move1) {
                System.out.println("-----moveUpAndDownDistance:" + upAndDownDistance + "----:" + move1);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Hit-tests the tap point against the rectangle each passenger received in setSeat.
            // Passengers with no rectangle yet are skipped, as is an empty or null list.
            @Override
            public void Touch(float downX, float downY) {
                List<PersonBean> person = mSecuUsersInfo.getPerson();
                if (person == null || person.size() == 0) {
                    return;
                }
                for (PersonBean personBean : person) {

                    RectF mRectF = personBean.mRectF;
                    if (mRectF != null) {
                        // Only rows 6 through 8 inclusive are considered. The row value is the one
                        // drawSeatSecond wrote from the seat number.
                        if (personBean.row > 8 || personBean.row < 6) {
                            continue;
                        }
                        // The tap coordinates are compared directly with the pixel rectangle from
                        // setSeat. Every passenger whose rectangle contains the point triggers the
                        // callback.
                        if (mRectF.contains(downX, downY)) {
                            ImageView imageView = new ImageView(mContext);
                            imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            imageView.setX(personBean.mRectF.left);
                            imageView.setY(personBean.mRectF.top);
                            showUserInfo.showUserInfo(personBean, downX, downY);
                        }
                    }
                }

            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore bracket the drawing, so any canvas state changed while drawing seats
        // does not carry into later drawing on the same canvas.
        super.onDraw(canvas);
        canvas.save();
        //画当前飞机座位界面内容
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * @param seatSecondIndex 二等舱-index
     * @param canvas         画布
     * @param marginTop      顶部距离
     * @param mSeatType      座位区域(左，中，右)
     * @param mCabinType     舱位类型
     */
    private void setSeat(int row, int seatSecondIndex, Canvas canvas, float marginTop, FlightSeatUtil.SeatType mSeatType, FlightSeatUtil.CabinType mCabinType, PersonBean personBean, String tier, String sex, boolean isBaby) {
        // Any row, index or side combination not listed below leaves x or y at 0.
        float x = 0.0f;
        float y = 0.0f;
        // Vertical positions come from this fixed base: row 0 sits at y=680 and row 1 at 680 + 265
        // = 945.
        float marginTopDp = 680.0f;
        if (mCabinType == FlightSeatUtil.CabinType.Second) {

            if (mSeatType == FlightSeatUtil.SeatType.Left) {
                if (row == 0) {
                    //第6排 从上往下排序
                    y = marginTopDp;
                } else if (row == 1) {
                    //第7排
                    y = marginTopDp + 265.0f;
                }
                // Left seats use index 0 or 1 and right seats use index 2 or 3. A right-side index
                // of 2 with row 1 places the seat at (549, 945).
                if (seatSecondIndex == 0) {
                    //第一列
                    x = 57.0f;
                } else if (seatSecondIndex == 1) {
                    //第二列
                    x = 233.0f;
                }
            } else if (mSeatType == FlightSeatUtil.SeatType.Right) {
                if (row == 0) {
                    //第6排 从上往下排序
                    y = marginTopDp;
                } else if (row == 1) {
                    //第7排
                    y = marginTopDp + 265.0f;
                }
                if (seatSecondIndex == 2) {
                    //第三列
                    x = 549.0f;
                } else if (seatSecondIndex == 3) {
                    //第四列
                    x = 733.0f;
                }
            }
        }
        // The hit area is 90x113. That spans the 70x92 figure and the 90x20 alert strip drawn at
        // y+93, since 93 + 20 = 113.
        float width = 90;
        float height = 113;
        // Replaced on every draw, so Touch always sees the position from the latest draw.
        personBean.mRectF = new RectF(x, y, width + x, height + y);
        //画人
        canvas.drawBitmap(getSeat(tier, sex), x, y, mPaint);

        // A type of -1 means no alert strip. Other values are resolved by getDanger.
        if (personBean.type != -1) {
            //画红黄警报

            canvas.drawBitmap(getDanger(personBean.type), x, y + 93.0f, mPaint);
        }
        // The 30x30 badge at x+60 ends at x+90, the right edge of the hit rectangle.
        if (isBaby) {
            //画婴儿
            canvas.drawBitmap(getBaby(), x + 60.0f, y, mPaint);
        }
    }

    /**
     * Turns each passenger's seat number into a row and column, then calls setSeat for the seats
     * this section shows. A null or empty list draws nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        //二等舱
        String mSex;
        String mTier;
        Integer mRow;
        int mColumn;
        List<PersonBean> person = secuUsersInfo.getPerson();
        if (person == null || person.size() == 0) {
            return;
        }
        for (PersonBean personBean : person) {
            boolean isBaby = false;
            mTier = personBean.getTier();
            mSex = personBean.getGender();
            // A passenger whose sub-category equals this fixed code gets the infant badge drawn on
            // the seat.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                isBaby = true;
            }
            String seatnumber = personBean.getSeatnumber();
            if (!TextUtils.isEmpty(seatnumber)) {
                // The last character is taken as the seat letter. Empty or null seat numbers are
                // skipped entirely.
                char aChar = seatnumber.charAt(seatnumber.length() - 1);

                // Everything before the last character must be a decimal number. A one-character
                // seat number leaves an empty string here and is skipped.
                Integer integer;
                try {
                    integer = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
                } catch (NumberFormatException e) {
                    continue;
                }
                // Character.compare returns the difference of the two chars, so the letter becomes
                // an offset from 'A': A is 0, C is 2, J is 9 and L is 11.
                mColumn = Character.compare(aChar, 'A');
                mRow = integer;
                // These values are written back so the Touch callback can filter by row later.
                personBean.row = mRow;
                personBean.column = mColumn;
                // i runs over row - 6 (rows 6 and 7) and j over the four drawn columns. For
                // example, "7C" gives row 7 and column 2, which matches at i=1, j=1 and draws at
                // (233, 945). Each seat matches at most one (i, j) pair.
                for (int i = 0; i < 2; i++) {
                    //排
                    for (int j = 0; j < 4; j++) {
                        if (j < 2) {
                            if (i == personBean.row - 6) {
                                //左侧座位，从左向右布局
                                if (j == 0) {
                                    //第一列
                                    if (j == personBean.column) {
                                        //画人
                                        setSeat(i, 0, canvas, 70.0f, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, mTier, mSex, isBaby);
                                    }
                                } else if (j == 1) {
                                    //第二列
                                    if (personBean.column == 2) {
                                        setSeat(i, 1, canvas, 70.0f, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, mTier, mSex, isBaby);
                                    }

                                }
                            }

                        } else if (j >= 2) {
                            // Offsets 9 and 11 are the right-side letters. They go to index 2 at
                            // x=549 and index 3 at x=733 respectively.
                            if (personBean.column == 9) {
                                //右侧座位，从左向右布局
                                if (i == personBean.row - 6) {
                                    if (j == 2) {
                                        //第三列
                                        //画人
                                        setSeat(i, 2, canvas, 70.0f, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, mTier, mSex, isBaby);
                                    }
                                }
                            } else if (personBean.column == 11) {
                                if (i == personBean.row - 6) {
                                    if (j == 3) {
                                        setSeat(i, 3, canvas, 70.0f, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, mTier, mSex, isBaby);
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
     * 获取处理后bitmap
     *
     * @param resourceId 图片资源id
     * @return 缩放后的bitmap
     */
    private Bitmap setBitmapSize(int resourceId) {
        //返回指定的宽度、高度缩放后的bitmap
        int width = 70;
        int height = 92;
        // Decodes the resource at full size, then scales it to 70x92 pixels with filtering.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resourceId), width, height, true);
    }

    /**
     * Chooses a figure bitmap from the gender code, then the tier code. An empty or unrecognised
     * gender falls back to the default male figure.
     */
    private Bitmap getSeat(String tier, String gender) {
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    //man
                    if (!TextUtils.isEmpty(tier)) {
                        int index = -1;
                        // The four tier codes become index 3 down to 0. Unmatched tiers keep -1
                        // and reach the default branch.
                        switch (tier) {
                            case "1070000001":
                                index = 3;
                                break;
                            case "1070000002":
                                index = 2;
                                break;
                            case "1070000003":
                                index = 1;
                                break;
                            case "1070000004":
                                index = 0;
                                break;
                        }
                        // Index 0 to 2 pick the three tier figures. Index 3 and any other value
                        // share the plain figure.
                        switch (index) {
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                return mBitmapBJKMan;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                return mBitmapJKMan;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                return mBitmapYKMan;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                return mBitmapMan;
                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                return mBitmapMan;
                        }
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        return mBitmapMan;
                    }
                case "1001000002":
                    //women
                    if (!TextUtils.isEmpty(tier)) {
                        int index = -1;
                        switch (tier) {
                            case "1070000001":
                                index = 3;
                                break;
                            case "1070000002":
                                index = 2;
                                break;
                            case "1070000003":
                                index = 1;
                                break;
                            case "1070000004":
                                index = 0;
                                break;
                        }

                        // Same index mapping as the male branch, but drawing from the female
                        // bitmaps.
                        switch (index) {
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                return mBitmapBJKWoMen;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                return mBitmapJKWoMen;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                return mBitmapYKWoMen;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                return mBitmapWoMen;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                return mBitmapWoMen;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        return mBitmapWoMen;
                    }
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    return mBitmapMan;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            return mBitmapMan;
        }
    }

    /**
     * Maps an alert type from 0 to 5 to its 90x20 strip bitmap. Types 0 to 3 are decoded once and
     * reused.
     */
    private Bitmap getDanger(int type) {
        // 0  红色      1 黄色      2 蓝色  3 灰色  4  E  5 F
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            return dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            return dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            return dangerBlue;

        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            return dangerGray;
        } else if (type == 4) {
            // Types 4 and 5 are decoded and scaled again on every call.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return dangerF;
        }
        // Any type outside 0 to 5 yields null.
        return null;
    }

    /**
     * Loads the 30x30 infant badge on first use and returns the same bitmap afterwards.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }


    /**
     * 获取处理后bitmap
     *
     * @param resourceId 图片资源id
     * @return 缩放后的bitmap
     */
    private Bitmap setBitmapSizeDangerLevel(int resourceId) {
        //返回指定的宽度、高度缩放后的bitmap
        int width = 90;
        int height = 20;
        // Decodes and scales the strip to 90x20, matching the 90-pixel width of the hit rectangle.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resourceId), width, height, true);
    }

    /**
     * 获取处理后bitmap
     *
     * @param resourceId 图片资源id
     * @return 缩放后的bitmap
     */
    private Bitmap setBitmapSizeBaby(int resourceId) {
        //返回指定的宽度、高度缩放后的bitmap
        int width = 30;
        int height = 30;
        // Decodes and scales the badge to 30x30.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resourceId), width, height, true);
    }
}
