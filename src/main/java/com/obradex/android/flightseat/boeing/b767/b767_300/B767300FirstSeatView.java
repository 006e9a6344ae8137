/*
 * Draws one first-cabin seat map as a custom view and turns taps on its seats into callbacks that
 * carry the tapped person. onDraw goes through the persons in the shared SecuUsersInfo and parses
 * each seat number into a row and a column letter. For rows 6 to 10 in columns A, D and L it
 * paints a seat icon at fixed pixel coordinates, with an optional level strip and baby badge.
 * Drawing saves each placed seat's rectangle on its PersonBean, and the touch listener tests taps
 * against those rectangles, so a seat can be hit only once a draw has placed it. Icons are decoded
 * on first use and kept in fields for later draws.
 */
package com.obradex.android.flightseat.boeing.b767.b767_300;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
public class B767300FirstSeatView extends View {

    /**
     * Single fill paint, antialiased and white, used for every drawBitmap call in this view.
     */
    private Paint mPaint;
    /**
     * Seat icon cache, one per sex and tier variant, filled lazily by getSeat and shared by every
     * seat that needs the same variant.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;

    /**
     * Level-strip cache indexed by PersonBean.type through getDanger; each strip is scaled to
     * 90x20 so it spans the full seat rectangle width.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;

    private Bitmap babyImg;
    private Context mContext;
    /**
     * Passenger source read by both onDraw and the touch listener; drawing writes row, column and
     * mRectF back into its PersonBean entries.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Both shorter constructors chain into the five-argument one, so the info and callback are
     * always stored and the listener installed.
     */
    public B767300FirstSeatView(Context context, SecuUsersInfo mSecuUsersInfo, final FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, mSecuUsersInfo, showUserInfo);
    }

    public B767300FirstSeatView(Context context, AttributeSet attrs, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, mSecuUsersInfo, showUserInfo);
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity for the
     * touch listener; any other context fails with ClassCastException here.
     */
    public B767300FirstSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo mSecuUsersInfo, final FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        mContext = context;

        initPaint(showUserInfo);


    }


    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The super call first records the default size; the branches below override it only when
     * width, height or both are AT_MOST, keeping a 3:4 width to height shape.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With no fixed side the view takes 150x200 dp, converted to pixels through the display
        // density.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150f),
                    FlightSeatUtil.dip2px(mContext, 200f));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width follows height: a height of 800 px gives a width of 600 px.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Height follows width: a width of 600 px gives 600 / 0.75 = 800 px.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Sets up the paint and the touch handling; the callback passed in is captured by the listener
     * and called for each hit seat.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xffffffff);
        mPaint.setStyle(Paint.Style.FILL);

        // Only Touch acts on the view; the move callbacks do nothing or just print the
        // coordinates.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View mView, int direction, float startX, float startY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int startX, int startY) {
                System.out.println("-----moveUpAndDownDistance:" + startX + "----:" + startY);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // With no persons there are no rectangles to test, so the tap is ignored.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (PersonBean p : mSecuUsersInfo.getPerson()) {
                    if (p.mRectF != null) {
                        // Rows 6 to 10 are the only rows drawSeatFirst places, so only their
                        // rectangles can belong to seats drawn on this view.
                        if (p.row <= 10 && p.row >= 6) {
                            if (p.mRectF.contains(x, y)) {

                                ImageView initialimage = new ImageView(mContext);
                                initialimage.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));

                                initialimage.setX(p.mRectF.left);
                                initialimage.setY(p.mRectF.top);

                                // Called once for every matching person whose rectangle contains
                                // the tap, with the raw tap coordinates passed through.
                                showUserInfo.showUserInfo(p, x, y);

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * save and restore keep any canvas state change from the seat drawing out of later drawing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        drawSeatFirst(canvas, mSecuUsersInfo);

        canvas.restore();
    }

    /**
     * Parameter j is the row index 0 to 4 (row minus 6) and picks the y coordinate; pos picks the
     * x of the column group. Coordinates are raw pixels, not scaled by density. Example: seat 7D
     * gives j = 1 and Middle, so x = 330, y = 865, and the rectangle runs from (330, 865) to (420,
     * 978).
     */
    private void setSeat(int j, int i, Canvas canvas, FlightSeatUtil.SeatType pos, FlightSeatUtil.CabinType cabinType, PersonBean p, String tier, String sex, boolean hasBaby) {

        float x = 0;
        float y = 0;

        // y follows the row, x follows the seat column group
        if (cabinType == FlightSeatUtil.CabinType.Frist) {
            if (pos == FlightSeatUtil.SeatType.Left) {
                if (j == 0)
                    y = 619;
                else if (j == 1)
                    y = 898;
                else if (j == 2)
                    y = 1174;
                else if (j == 3)
                    y = 1462;
                else if (j == 4)
                    y = 1726;

                x = 21;
            } else if (pos == FlightSeatUtil.SeatType.Middle) {
                if (j == 0)
                    y = 586;
                else if (j == 1)
                    y = 865;
                else if (j == 2)
                    y = 1147;
                else if (j == 3)
                    y = 1427;
                else if (j == 4)
                    y = 1704;

                x = 330;
            } else if (pos == FlightSeatUtil.SeatType.Right) {
                if (j == 0)
                    y = 619;
                else if (j == 1)
                    y = 898;
                else if (j == 2)
                    y = 1174;
                else if (j == 3)
                    y = 1462;
                else if (j == 4)
                    y = 1726;

                x = 753;
            }
        }

        // The hit rectangle is larger than the 70x92 seat icon so that it also covers the strip
        // and badge drawn below and to the right.
        int width = 90;
        int height = 113;

        // Saved on the person so the touch listener can later test taps against it; it is set
        // again on every draw.
        p.mRectF = new RectF(x, y, x + width, y + height);

        canvas.drawBitmap(getSeat(tier, sex), x, y, mPaint);

        // A type of -1 means no strip. Otherwise the strip sits at y + 93 and is 20 high, so its
        // bottom reaches y + 113, the rectangle's bottom.
        if (p.type != -1) {
            canvas.drawBitmap(getDanger(p.type), x, y + 93, mPaint);
        }

        // The 30x30 badge at x + 60 ends at x + 90, flush with the rectangle's right edge.
        if (hasBaby) {
            canvas.drawBitmap(getBaby(), x +60, y, mPaint);
        }

    }

    /**
     * Parses each person's seat number and places the seats that fall in this cabin's grid.
     * Persons with an empty or unparsable seat number, rows outside 6 to 10, or columns other than
     * A, D and L are not drawn, and their mRectF is not updated.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void drawSeatFirst(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {

        List<PersonBean> persons = mSecuUsersInfo.getPerson();
        if (persons == null || persons.size() == 0) {
            return;
        }

        for (PersonBean p : persons) {
            boolean hasBaby = false;
            String tier = p.getTier();
            String sex = p.getGender();

            // A person counts as travelling with a baby only when the subcategory equals this
            // exact code string.
            if (TextUtils.equals(p.getSsrsubcategory(), "1111010128")) {
                hasBaby = true;
            }


            String seat = p.getSeatnumber();
            if (TextUtils.isEmpty(seat)) {
                continue;
            }
            char pos = seat.charAt(seat.length() - 1);
            // The seat number must be digits followed by a single letter. A value such as "A" or
            // "X1" is skipped.
            Integer j;
            try {
                j = Integer.valueOf(seat.substring(0, seat.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }

            // column index counted from seat letter 'A'
            int i = Character.compare(pos, 'A');
            // Stored on the person because the touch listener filters on row, and the grid loop
            // below compares these fields.
            p.row = j;
            p.column = i;

            // Grid of 5 rows by 3 column groups; a person matches at most one cell, where a = row
            // - 6 and the column is 0 (A) for b = 0, 3 (D) for b = 1, or 11 (L) for b = 2.
            // Example: seat 10L gives a = 4 and b = 2, which is drawn on the right at y = 1726.
            for (int a = 0; a < 5; a++) {
                for (int b = 0; b < 3; b++) {

                    if (b == 0 && p.column == 0 && p.row - 6 == a) {
                        setSeat(a, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Frist, p, tier, sex, hasBaby);
                    } else if (b == 1 && p.column == 3 && p.row - 6 == a) {
                        setSeat(a, 1, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Frist, p, tier, sex, hasBaby);
                    } else if (b == 2 && p.column == 11 && p.row - 6 == a) {
                        setSeat(a, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Frist, p, tier, sex, hasBaby);
                    }

                }
            }

        }
    }


    /**
     * Decodes the resource and scales it to the 70x92 seat icon size; it decodes on every call, so
     * callers keep the result in the cache fields.
     */
    private Bitmap setBitmapSize(int resId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * Picks the seat icon from the gender code, then the tier code. An empty gender, an
     * unrecognised gender, an empty tier or an unrecognised tier each fall back to the plain icon
     * of that gender, or to the man icon when the gender is unknown.
     */
    private Bitmap getSeat(String tier, String sex) {

        Bitmap returnBitmap = null;

        if (TextUtils.isEmpty(sex)) {
            if (mBitmapMan == null) mBitmapMan = setBitmapSize(R.mipmap.man);
            return mBitmapMan;
        }

        //分性别
        switch (sex) {
            // The inner switch maps the four tier codes to levels 3 down to 0, and the second
            // switch picks the icon for that level; the women's branch below uses the same
            // mapping.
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
                            if (mBitmapBJKMan == null) mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                            returnBitmap = mBitmapBJKMan;
                            break;
                        case 1:
                            if (mBitmapJKMan == null) mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                            returnBitmap = mBitmapJKMan;
                            break;
                        case 2:
                            if (mBitmapYKMan == null) mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                            returnBitmap = mBitmapYKMan;
                            break;
                        case 3:
                            if (mBitmapMan == null) mBitmapMan = setBitmapSize(R.mipmap.man);
                            returnBitmap = mBitmapMan;
                            break;
                        default:
                            if (mBitmapMan == null) mBitmapMan = setBitmapSize(R.mipmap.man);
                            returnBitmap = mBitmapMan;
                            break;
                    }

                } else {
                    if (mBitmapMan == null) mBitmapMan = setBitmapSize(R.mipmap.man);
                    returnBitmap = mBitmapMan;
                }
                break;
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
                            if (mBitmapBJKWoMen == null)
                                mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                            returnBitmap = mBitmapBJKWoMen;
                            break;
                        case 1:
                            if (mBitmapJKWoMen == null)
                                mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                            returnBitmap = mBitmapJKWoMen;
                            break;
                        case 2:
                            if (mBitmapYKWoMen == null)
                                mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                            returnBitmap = mBitmapYKWoMen;
                            break;
                        case 3:
                            if (mBitmapWoMen == null)
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            returnBitmap = mBitmapWoMen;
                            break;
                        default:
                            if (mBitmapWoMen == null)
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            returnBitmap = mBitmapWoMen;
                            break;
                    }

                } else {
                    if (mBitmapWoMen == null)
                        mBitmapWoMen = setBitmapSize(R.mipmap.women);
                    returnBitmap = mBitmapWoMen;
                }
                break;
            default:
                if (mBitmapMan == null) mBitmapMan = setBitmapSize(R.mipmap.man);
                returnBitmap = mBitmapMan;
                break;
        }

        return returnBitmap;
    }

    /**
     * Maps type 0 to 5 to its scaled strip bitmap; types 0 to 3 are cached on first use, while
     * types 4 and 5 are decoded again on every call.
     */
    private Bitmap getDanger(int type) {

        Bitmap returnBitmap = null;

        if (type == 0) {
            if (dangerRed == null) dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            returnBitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            returnBitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            returnBitmap = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            returnBitmap = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            returnBitmap = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            returnBitmap = dangerF;
        }

        return returnBitmap;
    }

    /**
     * Badge bitmap is decoded and scaled once, then reused for every seat that has a baby.
     */
    private Bitmap getBaby() {
        if (babyImg == null) babyImg = setBitmapSizeBaby(R.mipmap.baby);
        return babyImg;
    }

    /**
     * Scales to 90x20 so the strip matches the seat rectangle width of 90.
     */
    private Bitmap setBitmapSizeDangerLevel(int resId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * Scales to a 30x30 badge drawn over the top-right corner of the seat rectangle.
     */
    private Bitmap setBitmapSizeBaby(int resId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }


}
