/*
 * Draws the rear seat block of an aircraft seating chart as a custom View and reports taps on it.
 * Only people whose seat number is row 31 or later are drawn. On each draw, drawSeatLast parses
 * each person's seat number into a row and column, stores them on the PersonBean, and passes
 * matching seats to setSeat. setSeat looks up fixed pixel positions, records the seat rectangle on
 * the bean, and paints the seat, danger-strip and baby icons. The touch handler installed at
 * construction hit-tests those stored rectangles, so a seat can only be tapped after it has been
 * drawn. Most icons are decoded once and then kept in fields.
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
 * The view has no (Context, AttributeSet) constructor, so layout inflation cannot create it and it
 * must be built in code; the annotation keeps lint from flagging that.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B777300erLastSeatView extends View {

    /**
     * The single paint used for every bitmap drawn by setSeat, set up in initPaint.
     */
    private Paint mPaint;
    private Context mContext;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapMan;
    /**
     * Source of the person list, which both onDraw and the touch handler read, so the two stay in
     * step as long as the same list is used.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Each of these bitmap fields starts null and is filled on first use by getSeat, getDanger or
     * getBaby, then reused on later draws.
     */
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    private Bitmap babyImg;

    /**
     * Delegates with no attributes and style 0, so the view takes no values from XML styling.
     */
    public B777300erLastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
        this.mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * The Context must be an Activity, because initPaint casts getContext() to Activity when it
     * builds the touch listener.
     */
    public B777300erLastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = secuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement is kept when neither dimension is AT_MOST, for example when
        // both are EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //这里是重新设置控件的大小。
        int widthSpacSize = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpaceSize = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both wrap-style: use a fixed 150 by 200 dp size, which keeps the same 3:4
        // width-to-height ratio as the branches below.
        if (widthSpacSize == MeasureSpec.AT_MOST && heightSpaceSize == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthSpacSize == MeasureSpec.AT_MOST) {
            // Only the width is open, so it is derived from the height at 3:4; a height of 800 px
            // gives a width of 600 px.
            float width = 0.75f * heightSize;
            setMeasuredDimension((int) width, heightSize);
        } else if (heightSpaceSize == MeasureSpec.AT_MOST) {
            // Only the height is open, so it is derived from the width; a width of 600 px gives
            // 600 / 0.75 = 800 px.
            float height = widthSize / 0.75f;
            setMeasuredDimension(widthSize, (int) height);
        }
    }

    /**
     * Sets up the drawing paint and installs the touch listener; showUserInfo is captured by the
     * listener and called on each seat hit.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // MoveListerner sorts raw touches into callbacks; this view acts only on Touch, and the
        // other callbacks just log or do nothing.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int move, float x, float y) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int up, int down) {
                System.out.println("-----moveUpAndDownDistance:" + up + "----:" + down);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(final float eventX, final float eventY) {
                //这里也是获取点击事件,
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    {
                        for (PersonBean p : mSecuUsersInfo.getPerson()) {
                            // mRectF is set by setSeat during drawing, so a person not yet drawn
                            // has a null rectangle and is skipped.
                            RectF rectF1 = p.mRectF;
                            // The tap point is compared with the stored seat rectangle, which is
                            // 90 by 113 in the same unscaled pixel space that setSeat draws in;
                            // rows 31 to 74 are accepted, matching the rows drawSeatLast can
                            // place.
                            if (p.row >= 31 && p.row <= 74 && rectF1 != null && rectF1.contains(eventX, eventY)) {
                                if (p.row >= 31) {
                                    // The ImageView is positioned at the seat's top-left corner
                                    // but is not attached to any parent here.
                                    final ImageView imageView = new ImageView(mContext);
                                    imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                    imageView.setX(p.mRectF.left);
                                    imageView.setY(p.mRectF.top);
                                    // Every person whose rectangle contains the tap is reported,
                                    // together with the raw tap coordinates.
                                    showUserInfo.showUserInfo(p, eventX, eventY);
                                }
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
        // save and restore keep drawSeatLast's canvas state from leaking into later drawing on the
        // same canvas.
        super.onDraw(canvas);
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Places one seat: the section (seatType) and column pick startLeft, the row picks startTop,
     * and the values come from fixed tables that only apply to the Last cabin. A row or column
     * missing from a table leaves that coordinate at 0.
     */
    private void setSeat(int row, int columns, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean p, String tier, String gender, boolean baby) {
        // The seat's hit box is 90 by 113 px, larger than the 70 by 92 seat icon drawn at the same
        // corner.
        int seatWidth = 90;
        int seatHigh = 113;
        float startLeft = 0f;
        float startTop = 0f;
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            // The left section holds columns 0 to 2 and rows 1 to 13 or 30 to 43; for example, row
            // 1 and column 1 give (144, 639).
            if (seatType == FlightSeatUtil.SeatType.Left) {
                //左边
                if (columns == 0) {
                    startLeft = 24;
                } else if (columns == 1) {
                    startLeft = 144;
                } else if (columns == 2) {
                    startLeft = 263;
                }
                // Row pitch is about 205 px, but each step is listed separately and the values are
                // uneven, so a new row needs its own measured value rather than a formula.
                if (row == 1) {
                    startTop = 639;
                } else if (row == 2) {
                    startTop = 843;
                } else if (row == 3) {
                    startTop = 1049;
                } else if (row == 4) {
                    startTop = 1254;
                } else if (row == 5) {
                    startTop = 1459;
                } else if (row == 6) {
                    startTop = 1662;
                } else if (row == 7) {
                    startTop = 1868;
                } else if (row == 8) {
                    startTop = 2072;
                } else if (row == 9) {
                    startTop = 2276;
                } else if (row == 10) {
                    startTop = 2481;
                } else if (row == 11) {
                    startTop = 2687;
                } else if (row == 12) {
                    startTop = 2890;
                } else if (row == 13) {
                    startTop = 3096;
                } else if (row == 30) {
                    startTop = 4091;
                } else if (row == 31) {
                    startTop = 4296;
                } else if (row == 32) {
                    startTop = 4501;
                } else if (row == 33) {
                    startTop = 4699;
                } else if (row == 34) {
                    startTop = 4904;
                } else if (row == 35) {
                    startTop = 5109;
                } else if (row == 36) {
                    startTop = 5313;
                } else if (row == 37) {
                    startTop = 5512;
                } else if (row == 38) {
                    startTop = 5717;
                } else if (row == 39) {
                    startTop = 5922;
                } else if (row == 40) {
                    startTop = 6121;
                } else if (row == 41) {
                    startTop = 6317;
                } else if (row == 42) {
                    startTop = 6517;
                } else if (row == 43) {
                    startTop = 6716;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                //中间
                if (columns == 3) {
                    startLeft = 496;
                } else if (columns == 4) {
                    startLeft = 615;
                } else if (columns == 5) {
                    startLeft = 735;
                } else if (columns == 6) {
                    startLeft = 854;
                }
                if (row == 0) {
                    startTop = 446;
                } else if (row == 1) {
                    startTop = 656;
                } else if (row == 2) {
                    startTop = 855;
                } else if (row == 3) {
                    startTop = 1060;
                } else if (row == 4) {
                    startTop = 1265;
                } else if (row == 5) {
                    startTop = 1469;
                } else if (row == 6) {
                    startTop = 1673;
                } else if (row == 7) {
                    startTop = 1879;
                } else if (row == 8) {
                    startTop = 2082;
                } else if (row == 9) {
                    startTop = 2288;
                } else if (row == 10) {
                    startTop = 2492;
                } else if (row == 11) {
                    startTop = 2696;
                } else if (row == 12) {
                    startTop = 2902;
                } else if (row == 13) {
                    startTop = 3107;
                } else if (row == 30) {
                    startTop = 4204;
                } else if (row == 31) {
                    startTop = 4409;
                } else if (row == 32) {
                    startTop = 4614;
                } else if (row == 33) {
                    startTop = 4818;
                } else if (row == 34) {
                    startTop = 5017;
                } else if (row == 35) {
                    startTop = 5221;
                } else if (row == 36) {
                    startTop = 5426;
                } else if (row == 37) {
                    startTop = 5630;
                } else if (row == 38) {
                    startTop = 5834;
                } else if (row == 39) {
                    startTop = 6040;
                } else if (row == 40) {
                    startTop = 6240;
                } else if (row == 41) {
                    startTop = 6445;
                } else if (row == 42) {
                    startTop = 6649;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                //右边
                if (columns == 7) {
                    startLeft = 1081;
                } else if (columns == 8) {
                    startLeft = 1201;
                } else if (columns == 9) {
                    startLeft = 1320;
                }
                if (row == 1) {
                    startTop = 639;
                } else if (row == 2) {
                    startTop = 843;
                } else if (row == 3) {
                    startTop = 1049;
                } else if (row == 4) {
                    startTop = 1254;
                } else if (row == 5) {
                    startTop = 1459;
                } else if (row == 6) {
                    startTop = 1662;
                } else if (row == 7) {
                    startTop = 1868;
                } else if (row == 8) {
                    startTop = 2072;
                } else if (row == 9) {
                    startTop = 2276;
                } else if (row == 10) {
                    startTop = 2481;
                } else if (row == 11) {
                    startTop = 2687;
                } else if (row == 12) {
                    startTop = 2890;
                } else if (row == 13) {
                    startTop = 3096;
                } else if (row == 30) {
                    startTop = 4091;
                } else if (row == 31) {
                    startTop = 4296;
                } else if (row == 32) {
                    startTop = 4501;
                } else if (row == 33) {
                    startTop = 4699;
                } else if (row == 34) {
                    startTop = 4904;
                } else if (row == 35) {
                    startTop = 5109;
                } else if (row == 36) {
                    startTop = 5313;
                } else if (row == 37) {
                    startTop = 5512;
                } else if (row == 38) {
                    startTop = 5717;
                } else if (row == 39) {
                    startTop = 5922;
                } else if (row == 40) {
                    startTop = 6121;
                } else if (row == 41) {
                    startTop = 6317;
                } else if (row == 42) {
                    startTop = 6517;
                } else if (row == 43) {
                    startTop = 6716;
                }
            }
        }
        // The rectangle is stored on the bean before drawing, and the touch handler later
        // hit-tests against this exact box.
        p.mRectF = new RectF(startLeft, startTop, startLeft + seatWidth, startTop + seatHigh);
        // The seat icon comes from the shared cache in getSeat, chosen by tier and gender.
        canvas.drawBitmap(getSeat(tier, gender), startLeft, startTop, mPaint);
        // A type of -1 means no danger strip; any other value is passed to getDanger, which has
        // bitmaps only for 0 to 5.
        if (p.type != -1) {
            // The 90 by 20 strip fills the bottom 20 px of the hit box: 113 - 20 = 93 px below
            // startTop.
            canvas.drawBitmap(getDanger(p.type), startLeft, startTop + seatHigh - 20, mPaint);
        }
        if (baby) {
            // The 30 by 30 baby icon sits 60 px right of the seat's left edge, so it ends at x +
            // 90, flush with the hit box's right side.
            float bbBaseWidth = 60;
            canvas.drawBitmap(getBaby(), startLeft + bbBaseWidth, startTop, mPaint);
        }
    }

    /**
     * 绘制所有的座位。
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Also writes row and column back onto each PersonBean; the touch handler then reads the
        // row.
        List<PersonBean> person = secuUsersInfo.getPerson();
        if (person != null && person.size() != 0) {
            for (PersonBean p : person) {
                String tier = p.getTier();
                String gender = p.getGender();
                boolean baby = false;
                // TextUtils.equals treats null as unequal here, so a missing subcategory just
                // means no baby icon.
                if (TextUtils.equals(p.getSsrsubcategory(), "1111010128")) {
                    baby = true;
                }
                String seatnumber = p.getSeatnumber();
                if (!TextUtils.isEmpty(seatnumber)) {
                    // The seat number must be digits followed by exactly one letter, for example
                    // "45K". That gives i = 45 and c = 'K'. A seat number with a non-numeric
                    // prefix is skipped.
                    char c = seatnumber.charAt(seatnumber.length() - 1);
                    // Integer.valueOf also accepts a leading sign, so a prefix such as "-5" parses
                    // and is then dropped by the row check below.
                    Integer i;
                    try {
                        i = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    //返回的是差值
                    int compare = Character.compare(c, 'A');
                    // Seats in rows below 31 belong to another view and are skipped here.
                    if (i < 31) {
                        continue;
                    }
                    p.row = i;
                    p.column = compare;
                    // The loops scan a 44 by 10 grid and call setSeat whenever a cell's section
                    // and row match the parsed seat. For the side sections, rowIndex is the seat
                    // row minus 31; for the middle section it is the row minus 32.
                    for (int rowIndex = 0; rowIndex < 44; rowIndex++) {
                        for (int columnIndex = 0; columnIndex < 10; columnIndex++) {
                            // Left section: for "62B", row 62 gives rowIndex 31 and column 1, so
                            // setSeat(31, 1, Left) places the seat at (144, 4296).
                            if (columnIndex < 3 && (rowIndex >= 1 && rowIndex <= 13 || (rowIndex >= 30 && rowIndex <= 43))) {
                                if (p.row - 31 == rowIndex) {
                                    if (p.column == columnIndex) {
                                        setSeat(rowIndex, columnIndex, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, p, tier, gender, baby);
                                    }
                                }
                            } else if (columnIndex >= 3 && columnIndex <= 6 && (rowIndex <= 13 || (rowIndex >= 30 && rowIndex <= 43))) {
                                // Middle section: letters D, F, G and H (offsets 3, 5, 6 and 7)
                                // map to slots 3 to 6. For "62F", rowIndex is 30 and offset 5
                                // gives slot 4, so the seat goes at (615, 4204). A letter at
                                // offset 4 matches no branch and is not drawn.
                                if (p.row - 32 == rowIndex) {
                                    if (p.column == 3) {
                                        setSeat(rowIndex, 3, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, p, tier, gender, baby);
                                    } else if (p.column == 5) {
                                        setSeat(rowIndex, 4, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, p, tier, gender, baby);
                                    } else if (p.column == 6) {
                                        setSeat(rowIndex, 5, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, p, tier, gender, baby);
                                    } else if (p.column == 7) {
                                        setSeat(rowIndex, 6, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, p, tier, gender, baby);
                                    }
                                }

                            } else if (columnIndex > 7 && (rowIndex >= 1 && rowIndex <= 13 || (rowIndex >= 30 && rowIndex <= 43))) {
                                if (p.row - 31 == rowIndex) {
                                    if (p.column == 9) {
                                        setSeat(rowIndex, 7, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, p, tier, gender, baby);
                                    } else if (p.column == 10) {
                                        setSeat(rowIndex, 8, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, p, tier, gender, baby);
                                    } else if (p.column == 11) {
                                        setSeat(rowIndex, 9, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, p, tier, gender, baby);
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
     * Decodes the resource through the NetworkBench instrumentation wrapper and scales it with
     * filtering to the 70 by 92 px seat icon size.
     */
    private Bitmap setBitmapSize(int imgID) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), imgID);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * Returns a cached seat icon. An empty or unmatched gender code gives the man icon. One gender
     * code picks the man-family icons and the other the women-family icons by tier code. An empty
     * or unlisted tier falls back to that family's plain icon.
     */
    private Bitmap getSeat(String tier, String gender) {
        // Stays -1 when the tier is non-empty but matches none of the four codes; that falls to
        // the default branch, which uses the plain icon.
        int bitMapIndex = -1;
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            return mBitmapMan;
        }
        // A switch on a String uses equals, so codes must match exactly; gender is known to be
        // non-empty here, so it cannot be null.
        switch (gender) {
            case "1001000001":
                if (!TextUtils.isEmpty(tier)) {
                    switch (tier) {
                        case "1070000004":
                            bitMapIndex = 0;
                            break;
                        case "1070000003":
                            bitMapIndex = 1;
                            break;
                        case "1070000002":
                            bitMapIndex = 2;
                            break;
                        case "1070000001":
                            bitMapIndex = 3;
                            break;
                        default:
                            break;
                    }
                    switch (bitMapIndex) {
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
            // Mirrors the case above, with the same tier order mapped to the women-family
            // resources.
            case "1001000002":
                if (!TextUtils.isEmpty(tier)) {
                    switch (tier) {
                        case "1070000004":
                            bitMapIndex = 0;
                            break;
                        case "1070000003":
                            bitMapIndex = 1;
                            break;
                        case "1070000002":
                            bitMapIndex = 2;
                            break;
                        case "1070000001":
                            bitMapIndex = 3;
                            break;
                        default:
                            break;
                    }
                    switch (bitMapIndex) {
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

    }

    /**
     * Maps types 0 to 3 to cached strip bitmaps, where type 3 uses the danger_green resource for
     * the field named dangerGray. It returns null for any other value.
     */
    private Bitmap getDanger(int data) {
        if (data == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            return dangerRed;
        } else if (data == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            return dangerYellow;
        } else if (data == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            return dangerBlue;
        } else if (data == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            return dangerGray;
        } else if (data == 4) {
            // Types 4 and 5 are decoded and scaled again on every call; the previous bitmap in the
            // field is simply replaced.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return dangerE;
        } else if (data == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return dangerF;
        }
        return null;
    }

    /**
     * 获取婴儿图片
     */
    private Bitmap getBaby() {
        // Decoded once per view instance and reused for every person flagged as carrying a baby.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scales danger icons to 90 by 20 px, the full width of the seat hit box, so the strip spans
     * the seat.
     */
    private Bitmap setBitmapSizeDangerLevel(int imgID) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), imgID);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * Scales the baby icon to 30 by 30 px, which fits beside the 70 px seat icon inside the 90 px
     * hit box when drawn at an offset of 60.
     */
    private Bitmap setBitmapSizeBaby(int imgID) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), imgID);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }
}
