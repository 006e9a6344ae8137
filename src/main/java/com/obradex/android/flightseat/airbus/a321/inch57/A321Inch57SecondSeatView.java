/*
 * Draws passenger seats for rows 6 to 8 of one cabin section as bitmaps on a canvas, and reports
 * taps on them. On each draw, drawSeatSecond parses every passenger's seat number into a row and
 * column. setSeat then paints a seat image chosen by tier and gender at fixed pixel positions,
 * adding an optional danger badge and baby icon. It also stores the seat's hit rectangle on the
 * PersonBean. The touch listener later tests taps against those stored rectangles, so hits follow
 * the layout of the latest draw. Most bitmaps are decoded on first use and kept in fields for
 * later draws.
 */
package com.obradex.android.flightseat.airbus.a321.inch57;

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
 * Every constructor needs a SecuUsersInfo and a ShowUserInfo callback, so the view is built in
 * code rather than inflated from XML, and the lint check for the standard view constructors is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A321Inch57SecondSeatView extends View {

    public A321Inch57SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo onShowUserInfo) {
        this(context, null, secuUsersInfo, onShowUserInfo);
    }

    public A321Inch57SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo onShowUserInfo) {
        this(context, attrs, 0, secuUsersInfo, onShowUserInfo);
    }

    /**
     * The passenger data is kept by reference and read again on every draw and tap. initPaint runs
     * last because the touch listener it installs captures the callback passed in here.
     */
    public A321Inch57SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo onShowUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(onShowUserInfo);
    }

    /**
     * The superclass measures first, and the result is replaced only in the AT_MOST cases below;
     * EXACTLY or UNSPECIFIED on both axes keeps the superclass size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minW = FlightSeatUtil.dip2px(mContext, 150);
        int minH = FlightSeatUtil.dip2px(mContext, 200);

        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // With both dimensions unconstrained up to a limit, the view takes a fixed 150 by 200 dp,
        // already in a 3:4 width-to-height ratio.
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(minW, minH);
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            // Width follows the given height at 3:4, for example a height of 800 px gives a width
            // of 600 px.
            setMeasuredDimension((int) (hSpecSize * 0.75f), hSpecSize);
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            // Height follows the given width at 3:4, for example a width of 600 px gives a height
            // of 800 px.
            setMeasuredDimension(wSpecSize, (int) (wSpecSize / 0.75f));
        }
    }

    /**
     * A single white, anti-aliased fill paint is shared by every drawBitmap call in setSeat.
     */
    private Paint mPaint;
    private Context mContext;
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Danger badges are decoded lazily by getDanger at 90 by 20 px.
     */
    private Bitmap dangerBlue;
    private Bitmap dangerRed;
    private Bitmap dangerE;
    private Bitmap dangerF;
    private Bitmap dangerYellow;
    private Bitmap dangerGray;
    /**
     * Baby icon, decoded once by getBaby at 30 by 30 px.
     */
    private Bitmap babyImg;

    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // The view must be created with an Activity context; any other Context makes this cast
        // throw ClassCastException.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int direction, float dx, float dy) {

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
            public void Touch(float x, float y) {
                // An empty or missing passenger list means there is nothing to hit-test.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {

                    RectF rectF = personBean.mRectF;
                    // Only rows 6 to 8 are tested, the same rows drawSeatSecond lays out. A null
                    // rectangle means the seat has not been placed and is skipped. Every passenger
                    // whose rectangle contains the point fires the callback.
                    if (rectF != null && personBean.row <= 8 && personBean.row >= 6 && rectF.contains(x, y)) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        imageView.setX(personBean.mRectF.left);
                        imageView.setY(personBean.mRectF.top);
                        // The tap coordinates are passed on unchanged, in this view's local
                        // pixels.
                        showUserInfo.showUserInfo(personBean, x, y);
                    }
                }

            }

        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Save and restore bracket the seat drawing so the canvas state goes back to the framework
        // as it came in.
        canvas.save();

        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Positions are raw pixels, not scaled by screen density. Each seat gets a 90 by 113 px cell
     * whose top-left corner is chosen by side, column and row.
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType type, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String tier, String gender, boolean babyStatus) {

        Bitmap mBitmap = null;

        int left = 0;
        int top = 0;
        // Any other cabin type, or a type other than Left or Right, leaves the cell at the canvas
        // origin.
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (type == FlightSeatUtil.SeatType.Left) {
                // Left columns are 144 px apart: column 0 starts at 52 and column 1 at 196.
                left = (int) (52 + 144 * column);
                // Rows are 301 px apart: row 0 at 684, row 1 at 985, and every other row at 1286.
                if (row == 0) {
                    top = (int) 684;
                } else if (row == 1) {
                    top = (int) 985;
                } else {
                    top = (int) 1286;
                }
            } else if (type == FlightSeatUtil.SeatType.Right) {
                // Right positions are numbered 2 and 3, so subtracting 2 gives offsets: position 2
                // starts at 484 and position 3 at 628.
                left = (int) (484 + 144 * (column - 2));
                if (row == 0) {
                    top = (int) 684;
                } else if (row == 1) {
                    top = (int) 985;
                } else {
                    top = (int) 1286;
                }
            }
        }

        // The cell encloses everything drawn below. The 70 by 92 seat image sits at the corner,
        // and the 20 px badge starts at top + 93, ending at 113. The 30 px baby icon starts at
        // left + 60, ending at 90.
        RectF rectF = new RectF(left, top, 90 + left, 113 + top);
        // Touch reads this rectangle later to match taps to this passenger.
        personBean.mRectF = rectF;

        mBitmap = getSeat(tier, gender);
        canvas.drawBitmap(mBitmap, left, top, mPaint);
        // A type of -1 means no badge is drawn.
        if (personBean.type != -1) {
            Bitmap bitmap = getDanger(personBean.type);
            canvas.drawBitmap(bitmap, left, top + 93, mPaint);
        }
        if (babyStatus) {
            canvas.drawBitmap(getBaby(), left + 60, top, mPaint);
        }
    }

    /**
     * 需要业务数据
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Lays out every passenger with a usable seat number, updating each one's row, column and
        // hit rectangle as it goes.
        List<PersonBean> mPeersons = secuUsersInfo.getPerson();
        if (mPeersons == null || mPeersons.size() == 0) {
            return;
        }
        String tier, gender, num;
        boolean babyStatus;
        for (PersonBean personBean : mPeersons) {
            // The flag is reset for each passenger so one baby icon does not carry over to the
            // next seat.
            babyStatus = false;
            tier = personBean.getTier();
            gender = personBean.getGender();
            // Only an exact match of the subcategory with this fixed code turns on the baby icon.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                babyStatus = true;
            }
            num = personBean.getSeatnumber();
            // An empty or missing seat number is skipped, which also keeps charAt from reading
            // index -1.
            if (TextUtils.isEmpty(num)) {
                continue;
            }
            char endChar = num.charAt(num.length() - 1);
            // The last character is the column letter and everything before it is the row. A
            // seat number whose prefix is not an integer is skipped. For example, "7B" gives row 7.
            Integer mNum;
            try {
                mNum = Integer.valueOf(num.substring(0, num.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns the difference endChar - 'A', so A gives 0, B gives 1, J
            // gives 9 and L gives 11. Any other letter gives a value the loop below never places.
            int column = Character.compare(endChar, 'A');
            // Row and column are written back so Touch can filter by row without parsing again.
            personBean.row = mNum;
            personBean.column = column;
            // The loops scan three rows (seat rows 6 to 8 as 0 to 2) and four positions. A seat is
            // placed only where the row index equals row - 6.
            for (int msi = 0; msi < 3; msi++) {
                for (int msj = 0; msj < 4; msj++) {
                    // This branch is entered unless the position is a left one (0 or 1) equal to
                    // the parsed column. From here, only positions 2 and 3 go on, to try the right
                    // side.
                    if (msi < 0 || msi >= 3 || msj >= 2 || msi != personBean.row - 6 || msj != personBean.column) {
                        if (msi < 0 || msi >= 3 || msj < 2 || msj > 3) {
                            continue;
                        }

                        // Column J goes to right position 2 and column L to right position 3. For
                        // example, "8L" gives row index 2 and a cell at 628, 1286.
                        if (personBean.column == 9 && msi == personBean.row - 6) {
                            setSeat(msi, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, babyStatus);
                        } else if (personBean.column == 11 && msi == personBean.row - 6) {
                            setSeat(msi, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, babyStatus);
                        }
                    } else {
                        // Columns A and B map directly to left positions 0 and 1. For example,
                        // "7B" gives row index 1 and a cell at 196, 985.
                        setSeat(msi, msj, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, babyStatus);
                    }
                }
            }
        }
    }

    /**
     * Seat images are cached per gender and tier, each decoded on first request by getSeat.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapBJKMan;

    /**
     * Decodes through the instrumented bitmap factory, then scales to 70 by 92 px with filtering,
     * the size of every seat image.
     */
    private Bitmap setBitmapSize(int rId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), rId);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * The gender code selects one of two image families, and the tier code picks one of four
     * images inside it. An empty or unrecognised tier falls back to the family's plain image. An
     * empty or unrecognised gender falls back to the man image.
     */
    private Bitmap getSeat(String tier, String gender) {
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        // The tag stays -1 for any tier code not listed, which routes to the
                        // default branch below.
                        int tag = -1;
                        switch (tier) {
                            case "1070000001":
                                tag = 3;
                                break;
                            case "1070000002":
                                tag = 2;
                                break;
                            case "1070000003":
                                tag = 1;
                                break;
                            case "1070000004":
                                tag = 0;
                                break;
                        }
                        switch (tag) {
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

                // The second gender code mirrors the first, using the women resources for the same
                // four tags.
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        int tag = -1;
                        switch (tier) {
                            case "1070000001":
                                tag = 3;
                                break;
                            case "1070000002":
                                tag = 2;
                                break;
                            case "1070000003":
                                tag = 1;
                                break;
                            case "1070000004":
                                tag = 0;
                                break;
                        }
                        switch (tag) {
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

                // Any gender code other than the two handled above draws the man image.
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
     * Types 0 to 3 are cached after the first decode. Types 4 and 5 are decoded again on each
     * call. Any other type returns null.
     */
    private Bitmap getDanger(int type) {
        Bitmap mBitmap = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            mBitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            mBitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            mBitmap = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            mBitmap = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            mBitmap = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            mBitmap = dangerF;
        }
        return mBitmap;
    }

    /**
     * Decoded and scaled once, then reused for every passenger flagged with the baby code.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Badges are scaled to 90 by 20 px, the full width of a seat cell.
     */
    private Bitmap setBitmapSizeDangerLevel(int rId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), rId);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    private Bitmap setBitmapSizeBaby(int rId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), rId);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }


    /**
     * Builds a key of the form row#column, for example rows 7 and column 1 give "7#1".
     */
    private String getSeatKeyName(int rows, int column) {
        return String.valueOf(rows + "#" + column);
    }
}
