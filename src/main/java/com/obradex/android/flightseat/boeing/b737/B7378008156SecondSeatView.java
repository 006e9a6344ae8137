/*
 * Draws the passengers seated in rows 6 and 7 of a four-column cabin page onto a canvas and
 * reports taps on them. onDraw hands the SecuUsersInfo person list to drawSeatSecond, which parses
 * each seat number into a row and a column. setSeat then places a seat bitmap, an optional level
 * strip and an optional baby icon at fixed pixel coordinates, and stores the hit rectangle in that
 * PersonBean. The touch listener set up in initPaint tests tap points against those stored
 * rectangles, so taps only find people after at least one draw. Bitmaps are decoded and scaled on
 * demand, and most are cached in fields.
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
 * 波音737-800,8-156座位
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B7378008156SecondSeatView extends View {

    /**
     * Anti-aliased white fill paint, set up in initPaint and shared by every drawBitmap call in
     * setSeat.
     */
    private Paint mPaint;
    /**
     * Source of the person list, read both when drawing and when hit-testing taps. It is held by
     * reference, so changes to its list are picked up on the next draw.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;//获取context
    /**
     * Cache fields: each bitmap is created on first request by getSeat, getDanger or getBaby and
     * reused afterwards. The exceptions are dangerE and dangerF, which getDanger rebuilds on every
     * call.
     */
    private Bitmap mBitmapMan;//默认
    private Bitmap mBitmapWoMen;//默认
    private Bitmap mBitmapBJKMan;//白金卡
    private Bitmap mBitmapJKMan;//金卡
    private Bitmap mBitmapYKMan;//银卡
    private Bitmap mBitmapBJKWoMen;//白金卡
    private Bitmap mBitmapJKWoMen;//金卡
    private Bitmap mBitmapYKWoMen;//银卡
    private Bitmap babyImg; //婴儿图片
    private Bitmap dangerRed;//危险等级图片
    private Bitmap dangerE;//危险等级图片e
    private Bitmap dangerF;//危险等级图片f
    private Bitmap dangerGray;//危险等级图片灰色
    private Bitmap dangerBlue;//危险等级图片蓝色
    private Bitmap dangerYellow;//危险等级图片黄色


    /**
     * Convenience constructor with no attributes. It chains to the full constructor below, so the
     * same setup runs.
     */
    public B7378008156SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }

    public B7378008156SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }

    /**
     * Stores the person source and context before initPaint, because the touch listener reads
     * mSecuUsersInfo and mContext. initPaint casts getContext() to Activity, so the context passed
     * here must be an Activity.
     */
    public B7378008156SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;

        initPaint(showUserInfo);
    }


    //该方法是为了实现wrap_content的效果，否则默认的是铺满屏幕
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first gives a default measurement, which stays in force when neither
        // dimension is AT_MOST, for example when both are EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only AT_MOST is treated as wrap_content. The other branches keep a width-to-height ratio
        // of 0.75: an 800 px height gives a 600 px width, and a 600 px width gives an 800 px
        // height. The 150 by 200 dp default has the same ratio.
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            //1.wrap_content状态,都用默认的尺寸
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            //2.当宽度属性为wrap_content时  即wSpecSize为AT_MOST  则宽度按长宽比修改大小
            setMeasuredDimension((int) (hSpecSize * 0.75f), hSpecSize);
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            //3.当高度属性为wrap_content时  即hSpecSize为AT_MOST  则高度按长宽比修改大小
            setMeasuredDimension(wSpecSize, (int) (wSpecSize / 0.75f));
        }
    }

    /**
     * Sets up the shared paint and the touch listener. Only the Touch callback does real work; the
     * other callbacks are empty or only log.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int distance, float dpX, float dpY) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent motionEvent, int distance, int mLastMotionY) {
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + mLastMotionY);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float downX, float downY) {
                // Returns early on a missing or empty list, the same guard that drawSeatSecond
                // uses.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }

                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF rect = personBean.mRectF;
                    // The rectangle is null for any person that setSeat has not placed, for
                    // example before the first draw.
                    if (rect == null) {
                        continue;
                    }
                    // Only rows 6 and 7 are drawn on this page, so people in other rows are
                    // skipped even if their rectangle is set.
                    if (personBean.row > 7 || personBean.row < 6) {
                        continue;
                    }
                    // Rectangles are in view pixels as laid out by setSeat. Each matching person
                    // triggers showUserInfo with the raw tap point rather than the seat position.
                    if (rect.contains(downX, downY)) {
                        ImageView iv = new ImageView(mContext);
                        iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        iv.setX(personBean.mRectF.left);
                        iv.setY(personBean.mRectF.top);
                        showUserInfo.showUserInfo(personBean, downX, downY);
                    }
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore bracket the drawing, so any canvas state changed inside drawSeatSecond
        // does not carry over.
        super.onDraw(canvas);
        canvas.save();

        drawSeatSecond(canvas, mSecuUsersInfo);

        canvas.restore();
    }

    /**
     * 设置图片位置逻辑
     */
    private void setSeat(int i, int j, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String tier, String gender, boolean showBaby) {
        // Coordinates stay 0 for any combination not handled below, so such a seat is drawn at the
        // view's top-left corner.
        float y = 0f;//初始化画图的Y坐标
        float x = 0f;//初始化画图的X坐标


        // Fixed pixel grid: i picks the row (0 gives y 701, 1 gives y 977) and j the column (0
        // gives x 45, 1 gives x 201, 2 gives x 491, 3 gives x 647). For example, setSeat(1, 3,
        // ...) draws at (647, 977). The hit rectangle written afterwards is 90 by 113 px from that
        // origin. It is larger than the 70 by 92 seat bitmap, so it also covers the level strip
        // and the baby icon.
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            //经济舱page2
            if (seatType == FlightSeatUtil.SeatType.Left) {
                if (i == 0) {
                    y = 701f;
                } else if (i == 1) {
                    y = 977f;
                }
                if (j == 0) {
                    x = 45f;
                } else if (j == 1) {
                    x = 201f;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (i == 0) {
                    y = 701f;
                } else if (i == 1) {
                    y = 977f;
                }
                if (j == 2) {
                    x = 491f;
                } else if (j == 3) {
                    x = 647f;
                }
            }
        }

        //座位范围边界RectF
        personBean.mRectF = new RectF(
                x,
                y,
                x + 90,
                y + 113);

        //判断渲染图片resource
        Bitmap bitmapSeat = getSeat(tier, gender);
        //渲染座椅
        canvas.drawBitmap(bitmapSeat, x, y, mPaint);
        //渲染等级
        if (personBean.type != -1) {
            // The level strip is 90 by 20 px and is drawn 93 px below the seat top, so it ends at
            // y + 113, the bottom edge of the hit rectangle. A type of -1 means no strip is drawn.
            canvas.drawBitmap(getDanger(personBean.type), x, y + 93, mPaint);
        }
        //渲染婴儿
        if (showBaby) {
            // The 30 by 30 baby icon sits at x + 60, overlapping the right part of the 70 px seat
            // bitmap and ending at the rectangle's right edge, x + 90.
            canvas.drawBitmap(getBaby(), x + 60, y, mPaint);
        }
    }

    /**
     * 页面2显示用户逻辑
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Runs on every onDraw. Besides drawing, it rewrites row and column on each person whose
        // seat number parses. Through setSeat it also rewrites the hit rectangle that the touch
        // listener reads.
        List<PersonBean> personList = secuUsersInfo.getPerson();
        if (personList == null || personList.size() == 0) {
            return;
        }
        for (PersonBean personBean : personList) {
            String tier = personBean.getTier();//用户VIP等级
            String gender = personBean.getGender();//用户性别
            // The baby icon is shown only when the sub-category equals this exact code; a null
            // sub-category never matches.
            boolean showBaby = TextUtils.equals(personBean.getSsrsubcategory(), "1111010128"); //是否为婴儿
            String seatnumber = personBean.getSeatnumber();//座位号
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }
            // The seat number is split into a numeric row prefix and a trailing letter, so "7L"
            // gives row 7 and letter L. A seat number with an empty or non-numeric prefix is
            // skipped.
            char last = seatnumber.charAt(seatnumber.length() - 1);//座位字母
            Integer one;
            try {
                one = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));//具体位置
            } catch (NumberFormatException e) {
                continue;
            }
            // The code treats the result as the letter's distance from 'A', so A is 0, C is 2, J
            // is 9 and L is 11. The checks below rely on those values.
            int right = Character.compare(last, 'A');//列号, A为0
            personBean.row = one;
            personBean.column = right;

            // Walks the 2 by 4 grid and calls setSeat only for the cell that matches this person.
            // i must equal row - 6, so only rows 6 and 7 are drawn, and the column must be A, C, J
            // or L. Trace: "7C" gives row 7 and column 2, so i = 1 and j = 1, and the seat lands
            // at (201, 977).
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 4; j++) {
                    if (j < 2) {
                        //左侧
                        if (i == personBean.row - 6) {
                            if (j == 0) {
                                //左侧1座位 A
                                if (j == personBean.column) {
                                    setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, showBaby);
                                }
                            } else if (j == 1) {
                                //左侧2座位 C
                                if (personBean.column == 2) {
                                    setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, showBaby);

                                }
                            }
                        }
                    } else {
                        //右侧
                        if (j >= 2) {
                            // The right half puts column 9 (J) into j = 2 and column 11 (L) into j
                            // = 3. Other letters, such as B, match no cell and are not drawn.
                            if (personBean.column == 9 && i == personBean.row - 6) {
                                //右侧3座位 J
                                if (j == 2) {
                                    setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, showBaby);
                                }
                            } else if (personBean.column == 11 && i == personBean.row - 6) {
                                //右侧4座位 L
                                if (j == 3) {
                                    setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, showBaby);
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 座椅Bitmap设置缩放
     */
    private Bitmap setBitmapSize(int resource) {
        //获取Bitmap资源
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resource);
        // Scales to a fixed 70 by 92 px whatever the screen density, matching the fixed pixel
        // coordinates used in setSeat.
        return Bitmap.createScaledBitmap(bitmap, (int) 70, (int) 92, true);
    }

    /**
     * 获取座椅等级图片
     */
    private Bitmap getSeat(String tier, String gender) {
        //默认图片-男
        Bitmap result = null;
        // A null or empty gender, like any gender code not listed below, falls back to the cached
        // default man bitmap.
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            result = mBitmapMan;
        } else {
            switch (gender) {
                // First gender code: the tier code is mapped to an index from 0 to 3 that picks a
                // cached bitmap. Index 3, an unknown tier and an empty tier all give the same
                // default bitmap.
                case "1001000001":
                    //男
                    int manTypeRes = -1;
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000001":
                                manTypeRes = 3;
                                break;
                            case "1070000002":
                                //银卡
                                manTypeRes = 2;
                                break;
                            case "1070000003":
                                //金卡
                                manTypeRes = 1;
                                break;
                            case "1070000004":
                                //白金卡
                                manTypeRes = 0;
                                break;
                        }
                        // The index stays -1 when the tier code is none of the four above, and
                        // then the default case applies.
                        switch (manTypeRes) {
                            case 0:
                                //白金卡
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                result = mBitmapBJKMan;
                                break;
                            case 1:
                                //金卡
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                result = mBitmapJKMan;
                                break;
                            case 2:
                                //银卡
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                result = mBitmapYKMan;
                                break;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                result = mBitmapMan;
                                break;
                            default:
                                //默认
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                result = mBitmapMan;
                                break;

                        }
                    } else {
                        //无等级 默认
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        result = mBitmapMan;
                    }
                    break;
                // The second gender code mirrors the branch above, using its own bitmap set and
                // its own cache fields.
                case "1001000002":
                    //女
                    int womenTypeRes = -1;
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000001":
                                womenTypeRes = 3;
                                break;
                            case "1070000002":
                                //银卡
                                womenTypeRes = 2;
                                break;
                            case "1070000003":
                                //金卡
                                womenTypeRes = 1;
                                break;
                            case "1070000004":
                                //白金卡
                                womenTypeRes = 0;
                                break;
                        }
                        switch (womenTypeRes) {
                            case 0:
                                //白金卡
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                result = mBitmapBJKWoMen;
                                break;
                            case 1:
                                //金卡
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                result = mBitmapJKWoMen;
                                break;
                            case 2:
                                //银卡
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                result = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                result = mBitmapWoMen;
                                break;
                            default:
                                //默认
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                result = mBitmapWoMen;
                                break;

                        }
                    } else {
                        //无等级 默认
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        result = mBitmapWoMen;
                    }
                    break;
                default:
                    //其他,当做未知性别
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    result = mBitmapMan;
                    break;

            }
        }
        return result;
    }

    /**
     * 获取危险等级图片
     */
    private Bitmap getDanger(int type) {
        // Types 0 to 3 are cached in fields, while types 4 and 5 are decoded and scaled again on
        // each call. Any other type leaves the result null.
        Bitmap result = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            result = dangerRed;

        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            result = dangerYellow;

        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            result = dangerBlue;


        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            result = dangerGray;

        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            result = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            result = dangerF;
        }
        return result;
    }

    /**
     * 获取婴儿图片
     */
    private Bitmap getBaby() {
        // Decoded once and then reused for every baby icon on every draw.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * 危险等级Bitmap设置缩放
     */
    private Bitmap setBitmapSizeDangerLevel(int resource) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resource);
        // 90 by 20 px matches the hit rectangle's width, so the strip spans the full seat cell.
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * 婴儿的Bitmap设置缩放
     */
    private Bitmap setBitmapSizeBaby(int resource) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resource);
        // Fixed 30 by 30 px, sized so the icon fits in the 90 px cell beside the seat's left part.
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }
}
