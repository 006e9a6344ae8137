/*
 * Draws the rear seat block of one cabin layout, rows 31 to 53, onto a canvas, and reports which
 * drawn seat a tap lands on. onDraw calls drawSeatLast, which turns each PersonBean's seat number
 * into a row and a column offset and hands matching seats to setSeat. setSeat draws a seat bitmap
 * at a fixed pixel position, adds optional badge and marker bitmaps, and stores the hit rectangle
 * in the bean's mRectF. The touch listener built in initPaint later tests taps against those
 * stored rectangles, so within this view a seat can only be hit after a draw has set it. Most
 * bitmaps are decoded once into fields and reused on later draws.
 */
package com.obradex.android.flightseat.boeing.b737;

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

import java.util.List;

/**
 * Custom view built only in code: both constructors take the passenger data and the tap callback,
 * so it cannot be inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B73780020138LastSeatView extends View {

    /**
     * Passenger data shared by onDraw and the touch handler; both read getPerson() from it on
     * every call and never check the object itself for null.
     */
    private SecuUsersInfo mSecuUsersInfo;

    private Paint mPaint;

    private Context mContext;

    /**
     * Scaled bitmap cache; each field stays null until getSeat, getDanger or getBaby first needs
     * it, and onDraw then reuses it.
     */
    private Bitmap mBitmapBJKMan, mBitmapBJKWoMen, mBitmapYKMan, mBitmapYKWoMen, mBitmapJKMan, mBitmapJKWoMen,
            mBitmapMan, mBitmapWoMen, dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF, babyImg;

    public B73780020138LastSeatView(Context context, SecuUsersInfo info,
                                    FlightSeatView.ShowUserInfo showUserInfo) {
        // Delegates with no attributes and default style 0; the main constructor already stores
        // info, so the second assignment leaves the same value.
        this(context, null, 0, info, showUserInfo);
        this.mSecuUsersInfo = info;
    }

    public B73780020138LastSeatView(Context context, AttributeSet attrs,
                                    int defStyleAttr, SecuUsersInfo info,
                                    FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = info;
        this.mContext = context;
        // Must run after mContext is set, because the touch listener it installs uses mContext to
        // build views.
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure has already set a size, so an EXACTLY/EXACTLY spec keeps that size and
        // only the AT_MOST cases below replace it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);//宽
        int heigtMode = MeasureSpec.getMode(heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);// 高
        // With neither side fixed, the view falls back to 150 by 200 dp, the same 3:4
        // width-to-height ratio used below.
        if (widthMode == MeasureSpec.AT_MOST && heigtMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width follows height at 0.75; for example, h = 800 gives a width of 600.
            setMeasuredDimension((int) (h * 0.75f), h);
        } else if (heigtMode == MeasureSpec.AT_MOST) {
            // Height follows width at 1/0.75; for example, w = 600 gives a height of 800.
            setMeasuredDimension(w, (int) (w / 0.75f));
        }
    }

    /**
     * 初始化画笔参数
     */

    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 抗锯齿
        mPaint.setColor(Color.WHITE);// 填充色
        mPaint.setStyle(Paint.Style.FILL);// 填充
        // getContext() is cast to Activity, so this view must be created with an Activity context
        // or the cast throws ClassCastException.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int distance, int direction) {
                //上下移动距离
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + direction);
            }

            @Override
            public void moveOver() {
                //移动结束
                System.out.println("-----moveOver:");
            }

            @Override
            public void moveDirection(View v, int direction, float dX, float dY) {
                //移动方向
            }

            // Receives tap coordinates in this view's own pixel space, the same space in which
            // setSeat stored the mRectF rectangles.
            @Override
            public void Touch(float x, float y) {
                /**
                 * 点击屏幕返回该点的View，及其点击坐标
                 */
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;
                // The loop does not stop at the first match, so every bean whose rectangle
                // contains the point gets its own callback.
                for (PersonBean Bean : mSecuUsersInfo.getPerson()) {
                    if (Bean.mRectF != null && Bean.mRectF.contains(x, y)) {
                        // Skips beans whose row lies outside 31 to 53, the only rows drawSeatLast
                        // places on the canvas.
                        if (Bean.row < 31 || Bean.row > 53)
                            continue;
                        ImageView view = new ImageView(mContext);
                        view.setBackground(ContextCompat.getDrawable(
                                mContext,
                                R.mipmap.man_checked));
                        view.setX(Bean.mRectF.left);
                        view.setY(Bean.mRectF.top);
                        // Hands the matched passenger and the raw tap point to the caller-supplied
                        // callback.
                        showUserInfo.showUserInfo(Bean, x, y);
                    }
                }
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore wrap the drawing so that any canvas state changed during drawSeatLast
        // does not carry past this draw.
        canvas.save();
        //贝耳机舱布局
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Places one seat at a fixed pixel position, with the column index louCurrent giving left and
     * the row index rowCurrent giving top, then records its hit rectangle and draws its layers.
     */
    private void setSeat(int rowCurrent, int louCurrent, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean Bean, String tier, String gender, boolean isSsrsubcategory) {
        float left = 0;
        float top = 0;
        // Only the Last cabin type has positions here; any other type, or an index with no
        // matching branch, leaves left and top at 0 and draws at the top-left corner.
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                if (louCurrent == 0) {
                    left = 28;
                } else if (louCurrent == 1) {
                    left = 146;
                } else if (louCurrent == 2) {
                    left = 267;
                }

                // Row spacing is mostly about 205 to 210 pixels, but the gaps from index 5 to 6
                // and from 6 to 7 are about 256, so the rows cannot be computed from a single
                // step.
                if (rowCurrent == 0) {
                    top = 98;
                } else if (rowCurrent == 1) {
                    top = 307;
                } else if (rowCurrent == 2) {
                    top = 517;
                } else if (rowCurrent == 3) {
                    top = 727;
                } else if (rowCurrent == 4) {
                    top = 937;
                } else if (rowCurrent == 5) {
                    top = 1147;
                } else if (rowCurrent == 6) {
                    top = 1403;
                } else if (rowCurrent == 7) {
                    top = 1660;
                } else if (rowCurrent == 8) {
                    top = 1869;
                } else if (rowCurrent == 9) {
                    top = 2080;
                } else if (rowCurrent == 10) {
                    top = 2285;
                } else if (rowCurrent == 11) {
                    top = 2496;
                } else if (rowCurrent == 12) {
                    top = 2706;
                } else if (rowCurrent == 13) {
                    top = 2919;
                } else if (rowCurrent == 14) {
                    top = 3126;
                } else if (rowCurrent == 15) {
                    top = 3328;
                } else if (rowCurrent == 16) {
                    top = 3531;
                } else if (rowCurrent == 17) {
                    top = 3738;
                } else if (rowCurrent == 18) {
                    top = 3940;
                } else if (rowCurrent == 19) {
                    top = 4144;
                } else if (rowCurrent == 20) {
                    top = 4346;
                } else if (rowCurrent == 21) {
                    top = 4549;
                } else if (rowCurrent == 22) {
                    top = 4752;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // Right-side indices 3 to 5 map to lefts 537, 655 and 776; left-side indices 0 to
                // 2 map to 28, 146 and 267, leaving a wide aisle between 360 and 537.
                if (louCurrent == 3) {
                    left = 537;
                } else if (louCurrent == 4) {
                    left = 655;
                } else if (louCurrent == 5) {
                    left = 776;
                }

                if (rowCurrent == 0) {
                    top = 98;
                } else if (rowCurrent == 1) {
                    top = 307;
                } else if (rowCurrent == 2) {
                    top = 517;
                } else if (rowCurrent == 3) {
                    top = 727;
                } else if (rowCurrent == 4) {
                    top = 937;
                } else if (rowCurrent == 5) {
                    top = 1147;
                } else if (rowCurrent == 6) {
                    top = 1403;
                } else if (rowCurrent == 7) {
                    top = 1660;
                } else if (rowCurrent == 8) {
                    top = 1869;
                } else if (rowCurrent == 9) {
                    top = 2080;
                } else if (rowCurrent == 10) {
                    top = 2285;
                } else if (rowCurrent == 11) {
                    top = 2496;
                } else if (rowCurrent == 12) {
                    top = 2706;
                } else if (rowCurrent == 13) {
                    top = 2919;
                } else if (rowCurrent == 14) {
                    top = 3126;
                } else if (rowCurrent == 15) {
                    top = 3328;
                } else if (rowCurrent == 16) {
                    top = 3531;
                } else if (rowCurrent == 17) {
                    top = 3738;
                } else if (rowCurrent == 18) {
                    top = 3940;
                } else if (rowCurrent == 19) {
                    top = 4144;
                } else if (rowCurrent == 20) {
                    top = 4346;
                } else if (rowCurrent == 21) {
                    top = 4549;
                } else if (rowCurrent == 22) {
                    top = 4752;
                }
            }
        }
        // The 93 by 113 rectangle covers the 70 by 92 seat image plus the 90 by 20 marker drawn at
        // top + 93, whose bottom edge is exactly top + 113.
        Bean.mRectF = new RectF(left, top, left + 93, top + 113);
        canvas.drawBitmap(getSeat(tier, gender), left, top, mPaint);
        // A type of -1 means no marker; other values are passed to getDanger.
        if (Bean.type != -1) {
            canvas.drawBitmap(getDanger(Bean.type), left, top + 93, mPaint);
        }
        // The 30 by 30 badge at left + 60 reaches left + 90, so it sits inside the 93-pixel-wide
        // hit rectangle.
        if (isSsrsubcategory) {
            canvas.drawBitmap(getBaby(), left + 60, top, mPaint);
        }
    }


    /**
     * 画贝耳机舱
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo info) {
        // An empty or null passenger list draws nothing, which also leaves every mRectF untouched.
        List<PersonBean> people = info.getPerson();
        if (people == null || people.size() == 0)
            return;
        for (PersonBean Bean : people) {
            boolean isSsrsubcategory = false;
            String tier = Bean.getTier();
            String gender = Bean.getGender();
            // Only an exact match with this code sets the badge flag; a null subcategory compares
            // unequal and leaves it false.
            if (TextUtils.equals(Bean.getSsrsubcategory(), "1111010128")) {
                isSsrsubcategory = true;
            } else {
                isSsrsubcategory = false;
            }
            String seatnumber = Bean.getSeatnumber();
            // A null or empty seat number is skipped before charAt could throw on an empty string.
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }
            // The last character of the seat number is the column letter and everything before it
            // is the row. For example, "32K" gives row 32 and column 'K'. A seat number whose
            // prefix is not a plain integer, for example a one-character seat number or "A1B",
            // is skipped.
            char column = seatnumber.charAt(seatnumber.length() - 1);
            String numberSeat = seatnumber.substring(0, seatnumber.length() - 1);
            Integer row;
            try {
                row = Integer.valueOf(numberSeat);
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns the difference of the two chars, so column holds the
            // letter's offset from 'A', for example 'C' gives 2 and 'K' gives 10.
            int compareTo = Character.compare(column, 'A');
            // Rows below 31 are skipped without writing row or column into the bean.
            if (row >= 31) {
                Bean.row = row;
                Bean.column = compareTo;
            } else {
                continue;
            }

            // Checks all 23 row indices by 6 column slots; for seat "33K", row 33 gives i = 2 and
            // column 10 minus 6 gives j = 4, so setSeat places it at left 655, top 517.
            for (int i = 0; i < 23; i++) {
                for (int j = 0; j < 6; j++) {
                    if (j < 3) {
                        // Left slots 0 to 2 match letters A to C directly; a column offset outside
                        // both ranges, or a row above 53, matches no slot and the seat is not
                        // drawn.
                        if (Bean.row - 31 == i && Bean.column == j) {
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, Bean, tier, gender, isSsrsubcategory);
                        }
                    } else if (j >= 3 && j <= 5) {
                        // 右侧座位列字母从 J 开始，与左侧相差 6
                        if (Bean.row - 31 == i && Bean.column - 6 == j) {
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, Bean, tier, gender, isSsrsubcategory);
                        }
                    }
                }
            }
        }
    }


    /**
     * Decodes a seat image resource and scales it to 70 by 92 pixels with filtering.
     */
    private Bitmap setBitmapSize(int id) {
        Resources res = this.getContext().getResources();
        int mSeatHeight = 92;
        int mSeatWidth = 70;
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(res, id);
        return Bitmap.createScaledBitmap(bmp, mSeatWidth, mSeatHeight, true);
    }

    /**
     * 返回座椅图片
     *
     * @param tier   会员等级
     * @param gender 性别
     */
    private Bitmap getSeat(String tier, String gender) {
        // Selects a seat bitmap from the gender code and then the tier code; an empty gender, an
        // unknown gender, or an unknown or empty tier for the first gender code all fall back to
        // mBitmapMan.
        Bitmap bmp = null;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        int level = -1;
                        // Maps each of the four tier codes to level 3 down to 0; any other tier
                        // leaves level at -1, which reaches the default branch.
                        switch (tier) {
                            case "1070000001":
                                level = 3;
                                break;
                            case "1070000002":
                                level = 2;
                                break;
                            case "1070000003":
                                level = 1;
                                break;
                            case "1070000004":
                                level = 0;
                                break;
                        }
                        // Levels 0, 1 and 2 pick their own images, while level 3 and the default
                        // branch share the same image.
                        switch (level) {
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bmp = mBitmapBJKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bmp = mBitmapJKMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bmp = mBitmapYKMan;
                                break;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bmp = mBitmapMan;
                                break;
                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bmp = mBitmapMan;
                                break;
                        }
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bmp = mBitmapMan;
                    }
                    break;
                // The second gender code follows the same tier-to-level mapping but uses the women
                // image set, with mBitmapWoMen as its fallback.
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        int level = -1;
                        switch (tier) {
                            case "1070000001":
                                level = 3;
                                break;
                            case "1070000002":
                                level = 2;
                                break;
                            case "1070000003":
                                level = 1;
                                break;
                            case "1070000004":
                                level = 0;
                                break;
                        }
                        switch (level) {
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bmp = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bmp = mBitmapJKWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bmp = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bmp = mBitmapWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bmp = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bmp = mBitmapWoMen;
                    }
                    break;
                // Any gender code other than the two listed is drawn with the first code's base
                // image.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bmp = mBitmapMan;
                    break;
            }
        } else {
            // An empty gender string takes the same fallback image as an unknown code.
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bmp = mBitmapMan;
        }
        return bmp;
    }

    /**
     * 返回警报图片
     *
     * @param type 风险等级
     */
    private Bitmap getDanger(int type) {
        // Maps marker types 0 to 5 to marker images; any other value returns null.
        Bitmap bmp = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bmp = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bmp = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bmp = dangerBlue;
        } else if (type == 3) {
            // Type 3 loads the danger_green resource into the field named dangerGray.
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bmp = dangerGray;
        } else if (type == 4) {
            // Unlike types 0 to 3, types 4 and 5 decode their image again on every call instead of
            // checking the field first.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bmp = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bmp = dangerF;
        }
        return bmp;
    }

    /**
     * 婴儿图片
     */
    private Bitmap getBaby() {
        // Loads the badge image on the first call and returns the same bitmap afterwards.
        Bitmap bmp = null;
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        bmp = babyImg;
        return bmp;
    }

    /**
     * 转换风险等级图片
     */
    private Bitmap setBitmapSizeDangerLevel(int id) {
        // Marker images are scaled to 90 by 20, a wide strip that setSeat draws under the
        // 92-pixel-tall seat image.
        Resources res = this.getContext().getResources();
        int mSeatHeight = 20;
        int mSeatWidth = 90;
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(res, id);
        return Bitmap.createScaledBitmap(bmp, mSeatWidth, mSeatHeight, true);
    }

    /**
     * The badge image is scaled to a 30 by 30 square.
     */
    private Bitmap setBitmapSizeBaby(int id) {
        Resources res = this.getContext().getResources();
        int mSeatHeight = 30;
        int mSeatWidth = 30;
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(res, id);
        return Bitmap.createScaledBitmap(bmp, mSeatWidth, mSeatHeight, true);
    }
}
