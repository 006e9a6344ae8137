/*
 * Draws the rear cabin section of a seat map, rows 31 to 59, onto a canvas and turns taps on seats
 * into callbacks. On each draw, drawSeatLast parses every passenger's seat number into a row and a
 * column. setSeat then picks fixed pixel coordinates for that seat, stores them in the passenger's
 * mRectF, and paints a seat bitmap with an optional danger-level strip and baby badge. The touch
 * listener set up in initPaint scans the same passenger list and reports any passenger whose
 * stored rectangle holds the touch point, so hits only work after a draw has filled mRectF.
 * Bitmaps are decoded, scaled and kept in fields so later draws can reuse them.
 */
package com.obradex.android.flightseat.boeing.b767.b767_300;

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
 * desc： 767-300 后舱座位图
 */
@NBSInstrumented
public class B767300LastSeatView extends View {
    /**
     * Single paint shared by every drawBitmap call: white, filled and anti-aliased, set once in
     * initPaint.
     */
    private Paint mPaint;
    /**
     * Baby badge, scaled to 30x30 and created by getBaby on first use.
     */
    private Bitmap babyImg;
    /**
     * Seat figures, each scaled to 70x92 by setBitmapSize and filled by getSeat only when a
     * passenger first needs that variant.
     */
    private Bitmap mBitmapMan;            //man
    private Bitmap mBitmapBJKMan;         //bjk.man
    private Bitmap mBitmapJKMan;          //jk.man
    private Bitmap mBitmapYKMan;          //yk.man
    private Bitmap mBitmapWoMen;          //women
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    /**
     * Danger-level strips scaled to 90x20 by setBitmapSizeDangerLevel; dangerGray is filled from
     * the danger_green resource.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerF;
    private Bitmap dangerE;


    /**
     * Used for dip-to-pixel conversion in onMeasure and for drawables in the touch handler.
     */
    private Context mContext;
    /**
     * Source of the passenger list read by both onDraw and the touch handler; neither null-checks
     * this object itself, so it must be non-null.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Delegates with no attributes and default style 0; the main constructor has already stored
     * secuUsersInfo.
     */
    public B767300LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo mShowUserInfo) {
        this(context, null, 0, secuUsersInfo, mShowUserInfo);
        mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * Stores the data before initPaint because the touch listener created there reads
     * mSecuUsersInfo and mContext on each tap.
     */
    public B767300LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo mShowUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(mShowUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);   //宽度模式
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);   //宽度大小
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);  //高度模式
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);  //高度大小
        // When neither dimension is AT_MOST (EXACTLY or UNSPECIFIED), no branch runs and the size
        // from super.onMeasure stands.
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            //宽高都为 AT_MOST 时，为View设置默认宽高
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            //宽度为 AT_MOST 时，宽度取高度的3/4
            float height = hSpecSize;
            // Example: a height limit of 800 px gives a measured width of 600 px.
            float weight = height * 0.75f;
            setMeasuredDimension((int) weight, hSpecSize);
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            //高度为 AT_MOST 时，宽度为高度的3/4
            float width = wSpecSize;
            // Example: a width of 600 px gives 600 / 0.75 = 800 px of height.
            float height = width / 0.75f;
            setMeasuredDimension(wSpecSize, (int) height);
        }

    }

    /**
     * Builds the shared paint and attaches the touch listener. Only Touch does real work; the move
     * callbacks just log or do nothing.
     */
    private void initPaint(FlightSeatView.ShowUserInfo mShowUserInfo) {
        //初始化画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException here during construction.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {

            @Override
            public void moveUpAndDownDistance(MotionEvent motionEvent, int direction, int enable) {
                // Vertical move events are only logged; the view itself does not scroll.
                System.out.println("-----moveUpAndDownDistance:" + direction + "----:" + enable);
            }

            @Override
            public void moveDirection(View view, int direction, float translateX, float distance) {


            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Hit-tests the touch point against the rectangles that setSeat stored during the last
            // draw.
            @Override
            public void Touch(float xx, float yy) {
                List<PersonBean> mPersonBeanList;
                // No passengers means nothing was drawn, so there is nothing to hit.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                mPersonBeanList = mSecuUsersInfo.getPerson();
                for (PersonBean personBean : mPersonBeanList) {
                    RectF mRectF = personBean.mRectF;
                    // Limits hits to rows 31..59, the rows this view lays out (k = 0..28 in
                    // drawSeatLast).
                    if (personBean.row >= 31 && personBean.row <= 59) {
                        // mRectF stays null until the passenger has been drawn, so undrawn
                        // passengers are skipped.
                        if (mRectF != null && mRectF.contains(xx, yy)) {
                            if (personBean.row >= 31) {
                                ImageView img_seat = new ImageView(mContext);

                                img_seat.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                img_seat.setX(personBean.mRectF.left);
                                img_seat.setY(personBean.mRectF.top);
                                // The loop does not stop at the first hit, so passengers sharing
                                // one seat number each trigger a callback with the raw touch
                                // point.
                                mShowUserInfo.showUserInfo(personBean, xx, yy);
                            }

                        }
                    }
                }

            }

        });
    }

    /**
     * Marked KITKAT because drawSeatLast carries the same requirement; save/restore keeps canvas
     * state unchanged for whatever draws after this view.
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
     * Computes the seat's top-left pixel position from k (row minus 31) and column slot i (0..6),
     * records the hit rectangle and paints. All positions are fixed pixel values, not converted
     * through dip2px. A k with no matching branch leaves top at 0.
     */
    private void setSeat(int k, int i, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String tier, String gender, boolean isSsr) {
        float rall = 0;
        float top = 0;
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            //31-59
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Slot 0 (letter A) gives x = 19, slot 1 (letter C) gives x = 121.
                rall = i * 102 + 19;
                if (k == 0) {
                    // Hand-tuned row tops. Steps are about 166 px up to k = 7, widen to 242 and
                    // 237 around k = 8, then settle near 178 px per row.
                    top = 109;
                } else if (k == 1) {
                    top = 275;
                } else if (k == 2) {
                    top = 440;
                } else if (k == 3) {
                    top = 606;
                } else if (k == 4) {
                    top = 771;
                } else if (k == 5) {
                    top = 937;
                } else if (k == 6) {
                    top = 1103;
                } else if (k == 7) {
                    top = 1269;
                } else if (k == 8) {
                    top = 1511;
                } else if (k == 9) {
                    top = 1748;
                } else if (k == 10) {
                    top = 1928;
                } else if (k == 11) {
                    top = 2106;
                } else if (k == 12) {
                    top = 2285;
                } else if (k == 13) {
                    top = 2463;
                } else if (k == 14) {
                    top = 2640;
                } else if (k == 15) {
                    top = 2816;
                } else if (k == 16) {
                    top = 2995;
                } else if (k == 17) {
                    top = 3171;
                } else if (k == 18) {
                    top = 3349;
                } else if (k == 19) {
                    top = 3527;
                } else if (k == 20) {
                    top = 3704;
                } else if (k == 21) {
                    top = 3883;
                } else if (k == 22) {
                    top = 4061;
                } else if (k == 23) {
                    top = 4239;
                } else if (k == 24) {
                    top = 4417;
                } else if (k == 25) {
                    top = 4596;
                } else if (k == 26) {
                    top = 4776;
                } else if (k == 27) {
                    top = 4951;
                } else if (k == 28) {
                    top = 5131;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                // Slots 2, 3 and 4 (letters D, F, H) map to x = 345, 446 and 551.
                if (i == 2) {
                    rall = 345;
                } else if (i == 3) {
                    rall = 446;
                } else if (i == 4) {
                    rall = 551;
                }

                // For k = 1..8 the top follows 344 + (k - 1) * 163: k = 1 gives 344 and k = 8
                // gives 1485. drawSeatLast never passes k = 0 for middle seats.
                if (k < 9) {
                    top = 344 + (k - 1) * 163;
                }
                // From k = 9 the middle tops come from their own table, which differs by a few
                // pixels from the side columns (for example 2108 vs 2106 at k = 11).
                if (k == 9) {
                    top = 1748;
                } else if (k == 10) {
                    top = 1928;
                } else if (k == 11) {
                    top = 2108;
                } else if (k == 12) {
                    top = 2285;
                } else if (k == 13) {
                    top = 2463;
                } else if (k == 14) {
                    top = 2640;
                } else if (k == 15) {
                    top = 2819;
                } else if (k == 16) {
                    top = 2995;
                } else if (k == 17) {
                    top = 3174;
                } else if (k == 18) {
                    top = 3354;
                } else if (k == 19) {
                    top = 3531;
                } else if (k == 20) {
                    top = 3710;
                } else if (k == 21) {
                    top = 3886;
                } else if (k == 22) {
                    top = 4066;
                } else if (k == 23) {
                    top = 4242;
                } else if (k == 24) {
                    top = 4422;
                } else if (k == 25) {
                    top = 4600;
                } else if (k == 26) {
                    top = 4776;
                } else if (k == 27) {
                    top = 4955;
                } else if (k == 28) {
                    top = 5131;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // Slot 5 (letter J) gives x = 770, slot 6 (letter L) gives x = 871.
                rall = (i - 5) * 101 + 770;
                if (k == 0) {
                    top = 109;
                } else if (k == 1) {
                    top = 275;
                } else if (k == 2) {
                    top = 440;
                } else if (k == 3) {
                    top = 606;
                } else if (k == 4) {
                    top = 771;
                } else if (k == 5) {
                    top = 937;
                } else if (k == 6) {
                    top = 1103;
                } else if (k == 7) {
                    top = 1269;
                } else if (k == 8) {
                    top = 1511;
                } else if (k == 9) {
                    top = 1748;
                } else if (k == 10) {
                    top = 1928;
                } else if (k == 11) {
                    top = 2106;
                } else if (k == 12) {
                    top = 2285;
                } else if (k == 13) {
                    top = 2463;
                } else if (k == 14) {
                    top = 2640;
                } else if (k == 15) {
                    top = 2816;
                } else if (k == 16) {
                    top = 2995;
                } else if (k == 17) {
                    top = 3171;
                } else if (k == 18) {
                    top = 3349;
                } else if (k == 19) {
                    top = 3527;
                } else if (k == 20) {
                    top = 3704;
                } else if (k == 21) {
                    top = 3883;
                } else if (k == 22) {
                    top = 4061;
                } else if (k == 23) {
                    top = 4239;
                } else if (k == 24) {
                    top = 4417;
                } else if (k == 25) {
                    top = 4596;
                } else if (k == 26) {
                    top = 4776;
                } else if (k == 27) {
                    top = 4951;
                } else if (k == 28) {
                    top = 5131;
                }
            }
        }
        // The rectangle is 93 px wide and 113 px tall: the danger strip starts 93 px below the top
        // and is 20 px high. Example: row 45, seat F gives (446, 2640, 539, 2753).
        personBean.mRectF = new RectF(rall, top, rall + 93, top + 113);
        // 以头像和figure的左上角坐标为准
        Bitmap bitmap = getSeat(tier, gender);
        // The 70x92 seat figure is anchored at the computed top-left corner.
        canvas.drawBitmap(bitmap, rall, top, mPaint);
        // A type of -1 means no danger level, so no strip is drawn.
        if (personBean.type != -1) {
            Bitmap bitmapDanger = getDanger(personBean.type);
            // Placed at top + 93, just under the 92 px tall seat figure.
            canvas.drawBitmap(bitmapDanger, rall, top + 93, mPaint);
        }
        if (isSsr) {
            Bitmap mBitmap = getBaby();
            // The 30x30 badge starts at rall + 60, overlapping the right edge of the 70 px wide
            // figure up to rall + 90.
            canvas.drawBitmap(mBitmap, rall + 60, top, mPaint);
        }
    }

    /**
     * Turns each passenger's seat number into a row and column, then calls setSeat for the side
     * and slot that the column letter selects.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        List<PersonBean> person = secuUsersInfo.getPerson();
        if (person == null || person.size() == 0) {
            return;
        }
        String tier;
        String gender;
        for (PersonBean personBean : person) {
            boolean isSsr = false;
            tier = personBean.getTier();
            gender = personBean.getGender();
            // Only this exact sub-category code shows the baby badge; any other value, including
            // null, leaves isSsr false.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                isSsr = true;
            }
            String seatnumber = personBean.getSeatnumber();
            // Passengers without a seat number are not drawn and get no hit rectangle.
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }
            int i = seatnumber.length();
            // The last character is the column letter and the rest is the row number. If the seat
            // number is a single character or the prefix is not numeric, it is skipped.
            char s = seatnumber.charAt(i - 1);
            String substring = seatnumber.substring(0, i - 1);
            Integer integer;
            try {
                integer = Integer.valueOf(substring);
            } catch (NumberFormatException e) {
                continue;
            }
            // The code relies on Character.compare returning the letter's distance from 'A', so
            // 'C' gives 2 and 'L' gives 11.
            int compare = Character.compare(s, 'A');
            // Rows below 31 belong to another section and are left untouched. Rows above 59 get
            // row and column set, but no k matches them, so they are neither drawn nor given a
            // rectangle.
            if (integer >= 31) {
                personBean.row = integer;
                personBean.column = compare;
            } else {
                continue;
            }
            // k = 0..28 stands for rows 31..59. The ranges of i1 split the seven slots into left
            // (0-1), middle (2-4) and right (5-6), and the column letter picks the slot. Example:
            // "45F" gives k = 14 and column 5, so middle slot 3 at (446, 2640). Letters other than
            // A, C, D, F, H, J and L draw nothing.
            for (int k = 0; k < 29; k++) {
                for (int i1 = 0; i1 < 7; i1++) {
                    if (i1 < 2 && personBean.row - 31 == k) {
                        if (personBean.column == 2) {
                            //左侧
                            setSeat(k, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isSsr);
                        } else if (personBean.column == 0) {
                            //左侧
                            setSeat(k, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isSsr);
                        }
                    } else if (k >= 1 && i1 >= 2 && i1 <= 4 && personBean.row - 31 == k) {
                        //中间
                        if (personBean.column == 3) {
                            setSeat(k, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isSsr);
                        } else if (personBean.column == 5) {
                            setSeat(k, 3, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isSsr);
                        } else if (personBean.column == 7) {
                            setSeat(k, 4, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isSsr);
                        }
                    } else if (i1 >= 5 && personBean.row - 31 == k) {
                        if (personBean.column == 9) {
                            //右侧
                            setSeat(k, 5, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isSsr);
                        } else if (personBean.column == 11) {
                            setSeat(k, 6, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isSsr);
                        }
                    }


                }
            }

        }

    }

    /**
     * Decodes a seat resource and scales it to 70x92 with filtering. Callers keep the result in a
     * field.
     */
    private Bitmap setBitmapSize(int i) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), i);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * Picks the seat figure from the gender code first and the tier code second. An empty or
     * unrecognised gender code, or an empty or unrecognised tier, falls back to the plain man
     * figure or the plain women figure.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmapMan = null;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                // For this gender code the man set is used. The first tier code maps to type 3
                // (plain man), the second to yk, the third to jk and the fourth to bjk.
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        int type = -1;
                        switch (tier) {
                            case "1070000001":
                                type = 3;
                                break;
                            case "1070000002":
                                type = 2;
                                break;
                            case "1070000003":
                                type = 1;
                                break;
                            case "1070000004":
                                type = 0;
                                break;
                        }
                        switch (type) {
                            case 0:
                                if (null == mBitmapBJKMan) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bitmapMan = mBitmapBJKMan;
                                break;
                            case 1:
                                if (null == mBitmapJKMan) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bitmapMan = mBitmapJKMan;
                                break;
                            case 2:
                                if (null == mBitmapYKMan) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bitmapMan = mBitmapYKMan;
                                break;
                            case 3:
                                if (null == mBitmapMan) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmapMan = mBitmapMan;
                                break;
                            default:
                                if (null == mBitmapMan) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmapMan = mBitmapMan;
                                break;
                        }
                    } else {
                        if (null == mBitmapMan) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmapMan = mBitmapMan;
                    }
                    break;
                // Same tier-to-type mapping as above, but it selects from the women bitmaps.
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        int type = -1;
                        switch (tier) {
                            case "1070000001":
                                type = 3;
                                break;
                            case "1070000002":
                                type = 2;
                                break;
                            case "1070000003":
                                type = 1;
                                break;
                            case "1070000004":
                                type = 0;
                                break;
                        }
                        switch (type) {
                            case 0:
                                if (null == mBitmapBJKWoMen) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bitmapMan = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (null == mBitmapJKWoMen) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bitmapMan = mBitmapJKWoMen;
                                break;
                            case 2:
                                if (null == mBitmapYKWoMen) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bitmapMan = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (null == mBitmapWoMen) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmapMan = mBitmapWoMen;
                                break;
                            default:
                                if (null == mBitmapWoMen) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmapMan = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (null == mBitmapWoMen) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmapMan = mBitmapWoMen;
                    }
                    break;
                default:
                    if (null == mBitmapMan) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmapMan = mBitmapMan;
                    break;
            }
        } else {
            if (null == mBitmapMan) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmapMan = mBitmapMan;
        }
        return bitmapMan;
    }


    /**
     * Maps the danger type to a strip: 0 red, 1 yellow, 2 blue, 3 green resource, 4 the e strip
     * and 5 the f strip.
     */
    private Bitmap getDanger(int type) {
        Bitmap bitmap = null;
        if (type == 0) {
            if (null == dangerRed) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (type == 1) {
            if (null == dangerYellow) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (type == 2) {
            if (null == dangerBlue) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (type == 3) {
            if (null == dangerGray) {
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
     * Created once and then reused for every passenger whose badge flag is set.
     */
    private Bitmap getBaby() {
        if (null == babyImg) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Danger strips are scaled to 90x20, which matches the 20 px tail of the 113 px hit rectangle
     * in setSeat.
     */
    private Bitmap setBitmapSizeDangerLevel(int i) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), i);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * Scaled to 30x30 so the badge fits inside the top-right corner of the seat figure.
     */
    private Bitmap setBitmapSizeBaby(int i) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), i);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }

}
