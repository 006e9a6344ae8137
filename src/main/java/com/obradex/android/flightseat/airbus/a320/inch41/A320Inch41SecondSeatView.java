/*
 * Draws passengers onto a canvas at fixed pixel positions and reports taps on them. onDraw hands
 * the shared SecuUsersInfo to drawSeatSecond, which parses each PersonBean's seat number into a
 * row and column. For rows 6 and 7 in columns A, B, J or L it calls setSeat, which paints a seat
 * bitmap, an optional badge and a baby icon, and stores the hit rectangle in the bean. The touch
 * listener later walks the same beans and calls the ShowUserInfo callback for each row 6–7 bean
 * whose stored rectangle contains the tap, so taps only hit after a draw has run. Bitmaps are
 * decoded, scaled and mostly cached in fields on first use.
 */
package com.obradex.android.flightseat.airbus.a320.inch41;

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

@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A320Inch41SecondSeatView extends View {
    /**
     * Passenger list read by both drawing and touch handling; drawing writes row, column and
     * mRectF back into its beans.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Paint mPaint;
    private Context mContext;
    /**
     * Scaled seat bitmaps filled lazily by getSeat and then reused; the plain male one is also the
     * fallback for an empty or unknown gender.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity to build
     * the touch listener.
     */
    public A320Inch41SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }

    public A320Inch41SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }

    public A320Inch41SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Keeps a 3:4 width-to-height ratio when one side is AT_MOST: with an AT_MOST width and hSize
     * 800 the view becomes 600 by 800, and with an AT_MOST height and wSize 600 it also becomes
     * 600 by 800. When both are AT_MOST it uses a fixed 150 by 200 dp; when neither is, the size
     * from super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (wMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (hSize * 0.75f), hSize);
        } else if (hMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(wSize, (int) (wSize / 0.75f));
        }
    }

    /**
     * Sets up the paint used for every drawBitmap call and installs the tap handler, which
     * captures showUserInfo and calls it on each matching tap.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        setOnTouchListener(new MoveListerner((Activity) this.getContext()) {


            @Override
            public void moveDirection(View v, int direction, float moveDistanceX, float moveDistanceY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent moveEvent, int direction, int moveDistanceY) {
                // Only logs to standard output; vertical drags neither move nor redraw the view.
                System.out.println("-----moveUpAndDownDistance:" + direction + "----:" + moveDistanceY);

            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Tap coordinates are in view pixels, the same space as the rectangles setSeat stores.
            // Beans whose mRectF is still null have not been placed by a draw and are skipped.
            @Override
            public void Touch(float x, float y) {
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF rectF = personBean.mRectF;
                    if (rectF != null) {
                        // Limits hits to rows 6 and 7, the only rows drawSeatSecond places here,
                        // so beans of other rows are ignored even if they carry a rectangle.
                        if (personBean.row <= 7 && personBean.row >= 6) {
                            if (rectF.contains(x, y)) {
                                ImageView imageView = new ImageView(mContext);
                                imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                imageView.setX(personBean.mRectF.left);
                                imageView.setY(personBean.mRectF.top);
                                // Passes the raw tap point along with the bean, not the seat's
                                // corner.
                                showUserInfo.showUserInfo(personBean, x, y);
                            }
                        }

                    }
                }
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }


    /**
     * Places one passenger at fixed pixel coordinates. cCount picks the vertical line (0 gives top
     * 596, 1 gives 781) and rCount the horizontal slot. On the left, slots 0 and 1 land at left 47
     * and 185 (47 + 138 × rCount); on the right, slots 2 and 3 land at 488 and 626 (488 + 138 ×
     * (rCount − 2)). Any other cabin or side leaves top and left at 0.
     */
    private void setSeat(int cCount, int rCount, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String tier, String gender, boolean hasBaby) {
        float top = 0, left = 0;
        float height = 113f;
        int width = 70;
        int padding = 20;
        int spaceLeft = 138;
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            //---第二舱
            if (seatType == FlightSeatUtil.SeatType.Left) {
                //---左边
                top = cCount == 0 ? 596 : 781;
                left = 47 + spaceLeft * rCount;

            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                //---右边
                top = cCount == 0 ? 596 : 781;
                left = 488 + spaceLeft * (rCount - 2);

            }
        }


        // The rectangle is 90 wide (70 bitmap plus 20 padding) and 113 tall, so it also covers the
        // 20-high badge drawn at top + 93. For seat 6A it spans from 47,596 to 137,709.
        RectF rectF = new RectF(left, top, left + width + padding, top + height);
        canvas.drawBitmap(getSeat(tier, gender), left, top, mPaint);
        // Storing the rectangle in the bean is what lets the touch listener find this seat later.
        personBean.mRectF = rectF;
        // A type of -1 means no badge; other values go to getDanger.
        if (personBean.type != -1) {
            canvas.drawBitmap(getDanger(personBean.type), left, top + 93, mPaint);
        }
        if (hasBaby) {
            // The 30 by 30 icon at left + 63 overlaps the last 7 pixels of the 70-wide seat bitmap
            // and extends 23 pixels past it.
            canvas.drawBitmap(getBaby(), left + 63, top, mPaint);
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        if (secuUsersInfo.getPerson() == null || secuUsersInfo.getPerson().size() == 0) {
            return;
        }
        for (PersonBean personBean : secuUsersInfo.getPerson()) {
            String tier = personBean.getTier();
            String gender = personBean.getGender();
            String ssrsubcategory = personBean.getSsrsubcategory();
            //---携带婴儿
            boolean hasBaby = TextUtils.equals(ssrsubcategory, "1111010128");
            String seatnumber = personBean.getSeatnumber();
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }
            // The last character is the seat letter. Everything before it must be digits, or the
            // seat number is skipped. For example, "7L" gives row 7.
            char lastChar = seatnumber.charAt(seatnumber.length() - 1);
            String cabinRow = seatnumber.substring(0, seatnumber.length() - 1);
            Integer row;
            try {
                // A single-character seat number leaves an empty row string, which also fails
                // parsing and is skipped.
                row = Integer.valueOf(cabinRow);
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns the difference from 'A', so A gives 0, B gives 1, J gives
            // 9 and L gives 11; the loops below only place columns 0, 1, 9 and 11.
            int column = Character.compare(lastChar, 'A');

            // Row and column are written back for every parsed seat, including rows this view does
            // not draw.
            personBean.row = row;
            personBean.column = column;
            // Scans a 2 by 4 grid of positions. cCount is row − 6, so row 6 is 0 and row 7 is 1;
            // rCount 0–1 are the left slots and 2–3 the right ones.
            for (int cCount = 0; cCount < 2; cCount++) {
                for (int rCount = 0; rCount < 4; rCount++) {
                    // Within the loop bounds this reduces to rCount >= 2, which routes slots 2 and
                    // 3 to the right-side placement.
                    if (cCount < 0 || cCount >= 2 || rCount >= 2) {
                        if (rCount >= 2 && rCount <= 3) {
                            // On the right, the slot comes from the letter rather than from
                            // rCount: J (9) goes to slot 2 and L (11) to slot 3 in each right-side
                            // iteration where the row matches.
                            if (personBean.column == 9) {
                                if (cCount == personBean.row - 6) {
                                    setSeat(cCount, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
                                }
                            } else if (personBean.column == 11) {
                                if (cCount == personBean.row - 6) {
                                    setSeat(cCount, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);

                                }
                            }
                        }
                    } else {
                        // On the left the column number doubles as the slot, so only A (0) and B
                        // (1) match. For example, seat 7B gives cCount 1 and rCount 1 and is drawn
                        // at left 185, top 781.
                        if (cCount == personBean.row - 6 && rCount == personBean.column) {
                            setSeat(cCount, rCount, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the resource and scales it to a fixed 70 by 92 pixels regardless of screen density,
     * matching the seat width of 70 that setSeat uses.
     */
    private Bitmap setBitmapSize(int resId) {
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bm, 70, 92, true);
    }

    /**
     * Chooses by gender code first and then by tier code. An empty or unrecognised tier falls back
     * to that gender's plain bitmap, and an empty or unrecognised gender falls back to the plain
     * male bitmap. Each result is decoded once and cached in its field.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmap;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    //男
                    if (TextUtils.isEmpty(tier)) {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                            bitmap = mBitmapMan;
                            break;
                        }
                        bitmap = mBitmapMan;
                        break;

                    }
                    // A switch on a String throws on null, which the isEmpty check above rules out
                    // before this point.
                    switch (tier) {
                        case "1070000004":
                            //白金卡
                            if (mBitmapBJKMan == null) {
                                mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                            }
                            bitmap = mBitmapBJKMan;
                            break;
                        case "1070000003":
                            //金卡
                            if (mBitmapJKMan == null) {
                                mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                            }
                            bitmap = mBitmapJKMan;
                            break;
                        case "1070000002":
                            //银卡
                            if (mBitmapYKMan == null) {
                                mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                            }
                            bitmap = mBitmapYKMan;
                            break;
                        case "1070000001":
                            //普卡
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
                    //女
                    if (TextUtils.isEmpty(tier)) {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
                        break;
                    }
                    switch (tier) {
                        case "1070000004":
                            //白金卡
                            if (mBitmapBJKWoMen == null) {
                                mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                            }
                            bitmap = mBitmapBJKWoMen;
                            break;
                        case "1070000003":
                            //金卡
                            if (mBitmapJKWoMen == null) {
                                mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                            }
                            bitmap = mBitmapJKWoMen;
                            break;
                        case "1070000002":
                            //银卡
                            if (mBitmapYKWoMen == null) {
                                mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                            }
                            bitmap = mBitmapYKWoMen;
                            break;
                        case "1070000001":
                            //普卡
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
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmap = mBitmapMan;
        }

        return bitmap;
    }

    /**
     * Badge bitmaps for getDanger; those for types 0–3 are decoded once and then reused.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;

    /**
     * Maps badge types 0 to 5 to bitmaps scaled to 90 by 20; any other type returns null.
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
     * Cached baby icon, created on the first getBaby call.
     */
    private Bitmap babyImg;

    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Width 90 matches the seat's hit rectangle, so a badge drawn at left spans it fully.
     */
    private Bitmap setBitmapSizeDangerLevel(int resId) {
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bm, 90, 20, true);
    }

    /**
     * Scaled to 30 by 30 pixels for the corner icon that setSeat places at left + 63.
     */
    private Bitmap setBitmapSizeBaby(int resId) {
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bm, 30, 30, true);
    }
}
