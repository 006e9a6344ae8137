/*
 * Draws the passengers of one cabin's seat map onto a canvas and reports taps on them. onDraw
 * calls drawSeatSecond, which turns each PersonBean's seat number into a row and a column letter
 * and maps the supported ones to a grid slot. For each slot it calls setSeat, which draws a figure
 * bitmap, an optional marker and an optional overlay at fixed pixel coordinates, and stores the
 * seat's hit rectangle in the bean's mRectF. The touch listener built in initPaint reads those
 * rectangles, so a seat can only be tapped after a draw pass has placed it. Bitmaps are decoded on
 * first use and then kept in fields for later draws.
 */
package com.obradex.android.flightseat.boeing.b777.b777_300er;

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
 * des:航班座位
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B777300erSecondSeatView extends View {
    /**
     * Used by onMeasure for dp conversion and by the touch handler; initPaint separately casts
     * getContext() to Activity, so the view must be created with an Activity context.
     */
    private Context mContext;
    private Paint mPaint;
    /**
     * Figure bitmaps, one per tier and gender combination; each stays null until getSeat first
     * needs it and is reused on every later draw.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapYKWoMen;
    /**
     * Marker bitmaps chosen by bean.type in getDanger, all scaled to 90x20 px.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    private Bitmap babyImg;
    /**
     * Passenger source shared by drawing and touch handling; the touch handler reads the field at
     * tap time, so it sees the same list and rectangles the last draw used.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Passes null attributes and style 0 to the full constructor.
     */
    public B777300erSecondSeatView(Context context, SecuUsersInfo mSecuUsersInfo, final FlightSeatView.ShowUserInfo mShowUserInfo) {
        this(context, null, 0, mSecuUsersInfo, mShowUserInfo);
    }

    /**
     * The data is stored before initPaint runs, so the listener it installs already has a
     * passenger source.
     */
    public B777300erSecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo mShowUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        this.mContext = context;
        initPaint(mShowUserInfo);
    }

    /**
     * Converts dp to px with rounding, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取控件布局时调用
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a measured size first, and that size is kept whenever neither mode is
        // AT_MOST, e.g. both EXACTLY or UNSPECIFIED.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);//布局中期望的高度和宽度
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Keeps a 3:4 width-to-height ratio: with both AT_MOST it uses 150x200 dp; with only width
        // AT_MOST a height of 800 gives width 600; with only height AT_MOST a width of 600 gives
        // height 800.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            //都不知道的时候
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //高度确定的时候根据比例将宽度等比拉伸
            setMeasuredDimension((int) (heightSpecSize * 0.75f), heightSpecSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //宽度确定的时候根据比例将高度等比拉伸
            setMeasuredDimension(widthSpecSize, (int) (widthSpecSize / 0.75f));
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaint(final FlightSeatView.ShowUserInfo mShowUserInfo) {
        // Single paint reused for every drawBitmap call in setSeat.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // Only Touch does work; the direction and distance callbacks ignore the motion or just
        // print it.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float divXY, float y) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int upDistance, int downDistance) {
                System.out.println("-----moveUpAndDownDistance:" + upDistance + "----:" + downDistance);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float X, float Y) {
                // A null or empty passenger list makes a tap do nothing.
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    for (PersonBean mBean : mSecuUsersInfo.getPerson()
                    ) {
                        RectF rectF = mBean.mRectF;
                        // Rows 6 to 20 are the rows drawSeatSecond can place, and a null mRectF
                        // means the bean has no rectangle yet; rows 13 and 14 are never drawn
                        // here, so this view never gives them a rectangle.
                        if (rectF != null && mBean.row <= 20 && mBean.row >= 6) {
                            if (rectF.contains(X, Y)) {
                                ImageView view = new ImageView(mContext);
                                view.setBackground(ContextCompat.getDrawable(mContext, R
                                        .mipmap.man_checked));
                                view.setX(mBean.mRectF.left);
                                view.setY(mBean.mRectF.top);
                                // Called once for each bean whose rectangle contains the point,
                                // with the raw touch coordinates, not the seat's position.
                                mShowUserInfo.showUserInfo(mBean, X, Y);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 绘制
     * 遍历座位，根据传入的数据，绘制人物
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        // Redrawing also refreshes every placed bean's mRectF, which the touch handler depends on.
        super.onDraw(canvas);
        //保存画布状态
        canvas.save();

        // 绘制坐在各个位子的乘客
        drawSeatSecond(canvas, mSecuUsersInfo);

        //还原画布状态
        canvas.restore();
    }


    /**
     * 2\绘制座位上的人物
     */
    private void setSeat(int row, int column, Canvas c, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean bean, String userType, String guestType, boolean isBaby) {
        // Both stay 0 when no branch matches, e.g. a row outside 0 to 12 or a cabin other than
        // Second.
        float left = 0f;
        float top = 0f;

        // Only the Second cabin has coordinates; any other value draws at (0, 0).
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            // The left side uses a fixed x of 153 and a top chosen by grid row; the large jump
            // from row 1 (517) to row 2 (1658) leaves a gap between the first two rows and the
            // rest.
            if (seatType == FlightSeatUtil.SeatType.Left) {
                left = 153f;
                if (row == 0) {
                    top = 263f;
                } else if (row == 1) {
                    top = 517f;
                } else if (row == 2) {
                    top = 1658f;
                } else if (row == 3) {
                    top = 1915f;
                } else if (row == 4) {
                    top = 2171f;
                } else if (row == 5) {
                    top = 2424f;
                } else if (row == 6) {
                    top = 2681f;
                } else if (row == 7) {
                    top = 2933f;
                } else if (row == 8) {
                    top = 3192f;
                } else if (row == 9) {
                    top = 3446f;
                } else if (row == 10) {
                    top = 3702f;
                } else if (row == 11) {
                    top = 3957f;
                } else if (row == 12) {
                    top = 4210f;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                // Middle tops match the sides for rows 0 and 1 but differ from row 2 on, e.g. row
                // 8 is at 3343 here and at 3192 on the sides.
                if (row == 0) {
                    top = 263f;
                } else if (row == 1) {
                    top = 517f;
                } else if (row == 2) {
                    top = 1780f;
                } else if (row == 3) {
                    top = 2043f;
                } else if (row == 4) {
                    top = 2303f;
                } else if (row == 5) {
                    top = 2563f;
                } else if (row == 6) {
                    top = 2825f;
                } else if (row == 7) {
                    top = 3085f;
                } else if (row == 8) {
                    top = 3343f;
                } else if (row == 9) {
                    top = 3603f;
                } else if (row == 10) {
                    top = 3865f;
                } else if (row == 11) {
                    top = 4125f;
                } else if (row == 12) {
                    top = 4336f;
                }

                // Slot 1 maps to x 424 and slot 2 to x 810; any other column leaves left at 0.
                if (column == 1) {
                    left = 424f;
                } else if (column == 2) {
                    left = 810f;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right side uses a fixed x of 1085 and the same tops as the left side.
                left = 1085f;
                if (row == 0) {
                    top = 263f;
                } else if (row == 1) {
                    top = 517f;
                } else if (row == 2) {
                    top = 1658f;
                } else if (row == 3) {
                    top = 1915f;
                } else if (row == 4) {
                    top = 2171f;
                } else if (row == 5) {
                    top = 2424f;
                } else if (row == 6) {
                    top = 2681f;
                } else if (row == 7) {
                    top = 2933f;
                } else if (row == 8) {
                    top = 3192f;
                } else if (row == 9) {
                    top = 3446f;
                } else if (row == 10) {
                    top = 3702f;
                } else if (row == 11) {
                    top = 3957f;
                } else if (row == 12) {
                    top = 4210f;
                }

            }
        }
        // The 93x113 rectangle covers the 70x92 figure, the 90x20 marker drawn at top+93 (ending
        // at 113), and the 30x30 overlay at left+60 (ending at 90).
        bean.mRectF = new RectF(left, top, left + 93f, top + 113f);
        c.drawBitmap(getSeat(userType, guestType), left, top, mPaint);
        // A type of -1 means no marker; getDanger gives a bitmap only for levels 0 to 5.
        if (bean.type != -1) {
            Bitmap mDangerBitmap = getDanger(bean.type);
            c.drawBitmap(mDangerBitmap, left, top + 93f, mPaint);
        }
        // The overlay sits over the figure's top-right corner, 60 px in from its left edge.
        if (isBaby) {
            Bitmap mBabyBitmap = getBaby();
            c.drawBitmap(mBabyBitmap, left + 60f, top, mPaint);
        }
    }

    /**
     * des:绘制二等舱里面人
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {
        // A null or empty list draws nothing and leaves every mRectF unchanged.
        List<PersonBean> userLists = mSecuUsersInfo.getPerson();
        if (userLists != null && userLists.size() != 0) {
            for (PersonBean bean : userLists
            ) {
                String tier = bean.getTier();
                String gender = bean.getGender();
                // b is true only when the subcategory equals this fixed code; TextUtils.equals
                // also accepts a null subcategory.
                boolean b = TextUtils.equals(bean.getSsrsubcategory(), "1111010128");
                String seatnumber = bean.getSeatnumber();
                //二等舱

                if (!TextUtils.isEmpty(seatnumber)) {
                    //座位号最后一位为列字母，其余为排号
                    char first = seatnumber.charAt(seatnumber.length() - 1);
                    // Everything but the last character must parse as an integer. A one-character
                    // seat number leaves an empty prefix and is skipped.
                    Integer row;
                    try {
                        row = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // Character.compare returns the char difference, so 'A' gives 0, 'D' 3, 'H' 7
                    // and 'L' 11; setSeatOnImg draws only these four values.
                    int column = Character.compare(first, 'A');
                    // Stored on the bean so the touch handler can filter by row later.
                    bean.row = row;
                    bean.column = column;
                    // Maps seat rows to the 13 grid rows: rows 6 to 12 become 0 to 6 (row-6) and
                    // rows 15 to 20 become 7 to 12 (row-8). Example: "16D" gives row 16 and column
                    // 3, so i = 8, j = 1, a Middle seat at (424, 3343) with rectangle (424, 3343,
                    // 517, 3456).
                    for (int i = 0; i < 13; i++) {
                        for (int j = 0; j < 4; j++) {

                            // Rows 13 and 14 match neither branch: row-6 gives 7 or 8, which fails
                            // the i <= 6 test, and row-8 gives 5 or 6, which falls in the first
                            // branch, so they are never drawn.
                            if (i <= 6) {
                                if (i == bean.row - 6) {
                                    setSeatOnImg(canvas, tier, gender, b, bean, i, j);
                                }
                            } else {
                                if (i == bean.row - 8) {
                                    setSeatOnImg(canvas, tier, gender, b, bean, i, j);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each slot j accepts only one column value, so for a matched row at most one of the four j
     * passes draws, and each bean is drawn at most once per frame.
     */
    private void setSeatOnImg(Canvas canvas, String tier, String gender, boolean b, PersonBean bean, int i, int j) {
        if (j == 0) {
            if (bean.column == 0) {
                setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, bean, tier, gender, b);
            }
        } else if (j == 1) {
            if (bean.column == 3) {
                setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, bean, tier, gender, b);
            }
        } else if (j == 2) {
            if (bean.column == 7) {
                setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, bean, tier, gender, b);
            }
        } else if (j == 3) {
            if (bean.column == 11) {
                setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, bean, tier, gender, b);
            }
        }
    }

    /**
     * Decodes the resource and scales it to a fixed 70x92 px, so the size does not follow screen
     * density.
     */
    private Bitmap setBitmapSize(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);
        bitmap = Bitmap.createScaledBitmap(bitmap, 70, 92, true);
        return bitmap;
    }

    /**
     * 判断人物类型加载人物图片
     *
     * @param tier
     * @param gender
     * @return
     */
    private Bitmap getSeat(String tier, String gender) {
        // An empty gender, or any code other than the two listed, falls back to the default male
        // figure.
        Bitmap bitmap;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001"://男

                    if (!TextUtils.isEmpty(tier)) {
                        // Maps the tier code to a state from 0 to 3; an unknown tier keeps -1 and
                        // takes the default figure in the second switch.
                        int state = -1;
                        switch (tier) {
                            case "1070000004":
                                state = 0;
                                break;
                            case "1070000003":
                                state = 1;
                                break;
                            case "1070000002":
                                state = 2;
                                break;
                            case "1070000001":
                                state = 3;
                                break;
                            default:
                                break;
                        }
                        switch (state) {
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bitmap = mBitmapBJKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bitmap = mBitmapJKMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bitmap = mBitmapYKMan;
                                break;
                            case 3:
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
                        // This break leaves the outer gender switch, so the next case is not run.
                        break;
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                        break;
                    }
                // The second gender code uses the same tier mapping with its own set of cached
                // bitmaps.
                case "1001000002"://女
                    if (!TextUtils.isEmpty(tier)) {
                        int state = -1;
                        switch (tier) {
                            case "1070000004":
                                state = 0;
                                break;
                            case "1070000003":
                                state = 1;
                                break;
                            case "1070000002":
                                state = 2;
                                break;
                            case "1070000001":
                                state = 3;
                                break;
                            default:
                                break;
                        }
                        switch (state) {
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bitmap = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bitmap = mBitmapJKWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bitmap = mBitmapYKWoMen;
                                break;
                            case 3:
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
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
                    }
                    break;
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmap = mBitmapMan;
                    break;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmap = mBitmapMan;
        }
        return bitmap;
    }

    /**
     * des:根据乘客的危险等级返回对应的标记图片
     *
     * @param dangerLevel
     * @return
     */
    private Bitmap getDanger(int dangerLevel) {
        // Stays null for any level outside 0 to 5.
        Bitmap bitmap = null;
        if (dangerLevel == 0) {//红
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (dangerLevel == 1) {//黄
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (dangerLevel == 2) {//蓝
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (dangerLevel == 3) {//绿
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        } else if (dangerLevel == 4) {
            // Unlike levels 0 to 3, levels 4 and 5 are decoded and scaled on every call, and the
            // field is overwritten each time.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (dangerLevel == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }
        return bitmap;
    }

    /**
     * 婴儿图片信息
     *
     * @return
     */
    private Bitmap getBaby() {
        // Decoded once on first use and reused afterwards.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scales to 90x20 px, which fits the 20 px band that setSeat leaves below the figure at
     * top+93.
     */
    private Bitmap setBitmapSizeDangerLevel(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);
        bitmap = Bitmap.createScaledBitmap(bitmap, 90, 20, true);
        return bitmap;
    }

    /**
     * Scales to 30x30 px, so the overlay drawn at left+60 ends at left+90, inside the 93 px
     * rectangle.
     */
    private Bitmap setBitmapSizeBaby(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);

        bitmap = Bitmap.createScaledBitmap(bitmap, 30, 30, true);

        return bitmap;
    }

}
