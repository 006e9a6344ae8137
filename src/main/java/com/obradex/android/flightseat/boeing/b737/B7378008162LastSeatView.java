/*
 * Draws passengers seated in rows 31 and up onto a fixed pixel grid and reports taps on them.
 * onDraw passes the shared SecuUsersInfo to drawSeatLast, which turns each seat number into a row
 * and a letter and, when they match a grid cell, calls setSeat. setSeat looks up pixel
 * coordinates, stores the seat's hit rectangle on the person and draws a seat icon, an optional
 * level badge and an optional infant mark. The touch listener installed by initPaint later tests
 * tap points against those stored rectangles, so a tap can only find a person after at least one
 * draw. Most icons are decoded and scaled on first use and then kept in fields.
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
import android.graphics.drawable.Drawable;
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
 * The view has no (Context, AttributeSet) constructor, so it cannot be inflated from layout XML
 * and must be created in code with a SecuUsersInfo and a callback.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B7378008162LastSeatView extends View {
    /**
     * One white, anti-aliased fill paint, reused for every drawBitmap call in setSeat.
     */
    private Paint mPaint;
    private Context mContext;

    /**
     * Seat icons at 70x92 px. getSeat fills each one on first request and reuses it for the life
     * of the view.
     */
    private Bitmap mBitmapMan, mBitmapWoMen;
    private Bitmap mBitmapBJKMan, mBitmapJKMan, mBitmapYKMan;
    private Bitmap mBitmapBJKWoMen, mBitmapJKWoMen, mBitmapYKWoMen;
    /**
     * Level badge bitmaps at 90x20 px, returned by getDanger.
     */
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray,dangerF,dangerE;
    /**
     * Infant mark at 30x30 px, drawn over the top-right corner of a seat.
     */
    private Bitmap babyImg;
    /**
     * Read by both onDraw and the touch handler. drawSeatLast and setSeat write row, column and
     * mRectF back into its PersonBean objects, and the touch handler depends on those values.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Code-only entry point. It delegates with null attributes and default style 0.
     */
    public B7378008162LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo,showUserInfo);
        mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity when it
     * builds the touch listener.
     */
    public B7378008162LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = secuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so a measured size is always set. The branches below only replace it
        // when a dimension is AT_MOST; if neither is, super's result stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The view keeps a 3:4 width-to-height ratio. With both dimensions AT_MOST it falls back
        // to 150x200 dp, converted to pixels by dip2px.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {

            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {

            // Width is derived from height. For example, a height of 800 px gives a width of
            // (int)(800 * 0.75) = 600 px.
            setMeasuredDimension((int) (heightSize * 0.75F), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {

            // Height is derived from width. For example, a width of 600 px gives a height of
            // (int)(600 / 0.75) = 800 px.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75F));
        }
    }

    /**
     * Sets up the shared paint and installs a touch listener that maps a tap to the passenger
     * whose seat rectangle contains it.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The cast throws ClassCastException if the view was built with a context that is not an
        // Activity.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float xDistance, float yDistance) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int up, int down) {
                // Only logs to standard output. Vertical drags have no effect on the drawing.
                System.out.println("-----moveUpAndDownDistance:" + up + "----:" + down);

            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                if (null != mSecuUsersInfo.getPerson()) {
                    if (mSecuUsersInfo.getPerson().size() != 0) {
                        for (PersonBean person : mSecuUsersInfo.getPerson()) {
                            if (person.mRectF != null) {
                                // The loop does not stop at the first hit, so every person whose
                                // rectangle contains the point gets its own callback.
                                if (person.mRectF.contains(x, y)) {
                                    // Only rows 31 to 53 forward the tap. setSeat can place rows
                                    // up to 57 (grid index 26), so rows 54 to 57 are drawn but
                                    // taps on them are not reported.
                                    if (person.row >= 31 && person.row <= 53) {
                                        ImageView imageView = new ImageView(mContext);
                                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.man_checked);
                                        imageView.setBackground(drawable);
                                        imageView.setX(person.mRectF.left);
                                        imageView.setY(person.mRectF.top);
                                        // Passes the tapped person and the raw tap position, in
                                        // this view's coordinates, to the callback from the
                                        // constructor.
                                        showUserInfo.showUserInfo(person, x, y);
                                    }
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
        super.onDraw(canvas);
        // save and restore bracket the drawing so that any canvas state changes stay local to this
        // frame.
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Converts a grid cell (row index 0 to 26, column 0 to 5) into fixed pixel coordinates,
     * records the seat's hit rectangle on the person and draws its bitmaps. For example, row 1 on
     * the Right with column 4 gives (655, 302) and the rectangle (655, 302, 745, 415).
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean person, String ssrtier, String gender, boolean hasSsr) {

        float seatX = 0;
        float seatY = 0;
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Left block x positions are about 118 to 121 px apart. Any other column leaves
                // seatX at 0.
                if (column == 0) {
                    seatX = 28;
                } else if (column == 1) {
                    seatX = 146;
                } else if (column == 2) {
                    seatX = 267;
                }

                // Rows are about 206 px apart, but the gaps before rows 10 and 11 are wider (1938
                // to 2205 is 267 px, and 2205 to 2464 is 259 px). A row outside 0 to 26 leaves
                // seatY at 0.
                if (row == 0) {
                    seatY = 96;
                } else if (row == 1) {
                    seatY = 302;
                } else if (row == 2) {
                    seatY = 505;
                } else if (row == 3) {
                    seatY = 711;
                } else if (row == 4) {
                    seatY = 913;
                } else if (row == 5) {
                    seatY = 1119;
                } else if (row == 6) {
                    seatY = 1326;
                } else if (row == 7) {
                    seatY = 1529;
                } else if (row == 8) {
                    seatY = 1735;
                } else if (row == 9) {
                    seatY = 1938;
                } else if (row == 10) {
                    seatY = 2205;
                } else if (row == 11) {
                    seatY = 2464;
                } else if (row == 12) {
                    seatY = 2681;
                } else if (row == 13) {
                    seatY = 2897;
                } else if (row == 14) {
                    seatY = 3115;
                } else if (row == 15) {
                    seatY = 3321;
                } else if (row == 16) {
                    seatY = 3529;
                } else if (row == 17) {
                    seatY = 3737;
                } else if (row == 18) {
                    seatY = 3946;
                } else if (row == 19) {
                    seatY = 4153;
                } else if (row == 20) {
                    seatY = 4363;
                } else if (row == 21) {
                    seatY = 4569;
                } else if (row == 22) {
                    seatY = 4774;
                } else if (row == 23) {
                    seatY = 4984;
                } else if (row == 24) {
                    seatY = 5190;
                } else if (row == 25) {
                    seatY = 5401;
                } else if (row == 26) {
                    seatY = 5607;

                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right block starts at 537, which is 270 px past the last left column (267).
                // That leaves room for the aisle.
                if (column == 3) {
                    seatX = 537;
                } else if (column == 4) {
                    seatX = 655;
                } else if (column == 5) {
                    seatX = 776;
                }
                if (row == 0) {
                    seatY = 96;
                } else if (row == 1) {
                    seatY = 302;
                } else if (row == 2) {
                    seatY = 505;
                } else if (row == 3) {
                    seatY = 711;
                } else if (row == 4) {
                    seatY = 913;
                } else if (row == 5) {
                    seatY = 1119;
                } else if (row == 6) {
                    seatY = 1326;
                } else if (row == 7) {
                    seatY = 1529;
                } else if (row == 8) {
                    seatY = 1735;
                } else if (row == 9) {
                    seatY = 1938;
                } else if (row == 10) {
                    seatY = 2205;
                } else if (row == 11) {
                    seatY = 2464;
                } else if (row == 12) {
                    seatY = 2681;
                } else if (row == 13) {
                    seatY = 2897;
                } else if (row == 14) {
                    seatY = 3115;
                } else if (row == 15) {
                    seatY = 3321;
                } else if (row == 16) {
                    seatY = 3529;
                } else if (row == 17) {
                    seatY = 3737;
                } else if (row == 18) {
                    seatY = 3946;
                } else if (row == 19) {
                    seatY = 4153;
                } else if (row == 20) {
                    seatY = 4363;
                } else if (row == 21) {
                    seatY = 4569;
                } else if (row == 22) {
                    seatY = 4774;
                } else if (row == 23) {
                    seatY = 4984;
                } else if (row == 24) {
                    seatY = 5190;
                } else if (row == 25) {
                    seatY = 5401;
                } else if (row == 26) {
                    seatY = 5607;
                }
            }
        }

        // The 90x113 rectangle covers everything drawn below. The badge sits at y+93 and is 20 px
        // tall (93 + 20 = 113). The infant mark sits at x+60 and is 30 px wide (60 + 30 = 90). The
        // rectangle is replaced on each draw.
        person.mRectF = new RectF(seatX, seatY, seatX + 90, seatY + 113);
        canvas.drawBitmap(getSeat(ssrtier, gender), seatX, seatY, mPaint);
        // A type of -1 means no badge. getDanger only returns a bitmap for types 0 to 5.
        if (person.type != -1) {
            canvas.drawBitmap(getDanger(person.type), seatX, seatY + 93, mPaint);
        }
        // hasSsr is decided in drawSeatLast from the person's service subcategory.
        if (hasSsr) {
            canvas.drawBitmap(getBaby(), seatX + 60, seatY, mPaint);
        }

    }

    /**
     * @param canvas 绘制坐席
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Parses each person's seat number into a row and a letter index and draws only those that
        // fall in rows 31 and up with a supported letter.
        List<PersonBean> listPerson = secuUsersInfo.getPerson();

        if (null != listPerson) {
            if (listPerson.size() != 0) {
                for (PersonBean person : listPerson) {
                    String ssrtier = person.getTier();
                    String gender = person.getGender();
                    boolean hasSsr = false;
                    // TextUtils.equals accepts a null subcategory, which simply leaves hasSsr
                    // false.
                    if (TextUtils.equals(person.getSsrsubcategory(), "1111010128")) {
                        hasSsr = true;
                    }
                    String mSeatNum = person.getSeatnumber();
                    if (!TextUtils.isEmpty(mSeatNum)) {
                        // The last character is always taken as the seat letter. Everything before
                        // it must parse as the row number.
                        char currentLetter = mSeatNum.charAt(mSeatNum.length() - 1);

                        // The seat number is read as digits followed by one letter, so "31A" gives
                        // row 31 and letter 'A'. A seat number whose prefix is not a number is
                        // skipped.
                        Integer currentRow;
                        try {
                            currentRow = Integer.valueOf(mSeatNum.substring(0, mSeatNum.length() - 1));
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        // Character.compare returns the difference of the two chars, so 'A' gives
                        // 0 and 'K' gives 10. This method needs API 19, which is why the draw
                        // methods carry @RequiresApi(KITKAT).
                        int charLetter = Character.compare(currentLetter, 'A');
                        // A person below row 31 is skipped and keeps whatever row, column and
                        // mRectF it already had.
                        if (currentRow >= 31) {
                            person.row = currentRow;
                            person.column = charLetter;
                            // Scans a grid of 27 rows by 6 columns. Because each person has one
                            // row and one column, at most one cell matches, so setSeat runs at
                            // most once per person. Rows above 57 match nothing.
                            for (int i = 0; i < 27; i++) {
                                for (int j = 0; j < 6; j++) {

                                    if (j < 3) {//左边
                                        // Letters A, B and C (indices 0 to 2) map directly to the
                                        // left-block columns. For example, "31A" gives i = 0, j =
                                        // 0 and is drawn at (28, 96).
                                        if ((person.row - 31) == i && person.column == j) {
                                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, person, ssrtier, gender, hasSsr);
                                        }
                                    } else if (j >= 3 && j <= 5) {//右边

                                        if ((person.row - 31) == i && (person.column - 6) == j) {
                                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, person, ssrtier, gender, hasSsr);
                                        }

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
     * Decodes a resource through the instrumented factory and scales it to the 70x92 seat-icon
     * size with filtering enabled.
     */
    private Bitmap setBitmapSize(int resourceId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resourceId);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);

    }

    /**
     * Chooses a seat icon. The gender code selects the male or female set, and the tier code
     * selects a variant within that set. An empty or unrecognised gender, or an empty or
     * unrecognised tier, falls back to the plain icon, and the male set is used when the gender is
     * unrecognised.
     */
    private Bitmap getSeat(String ssr, String gender) {

        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    if (!TextUtils.isEmpty(ssr)) {
                        int ssrType = -1;

                        // Maps each known tier code to an index from 0 to 3. The fourth code and
                        // any unknown code both end at the plain icon.
                        switch (ssr) {
                            case "1070000004":
                                ssrType = 0;
                                break;
                            case "1070000003":
                                ssrType = 1;
                                break;
                            case "1070000002":
                                ssrType = 2;
                                break;
                            case "1070000001":
                                ssrType = 3;
                                break;
                            default:
                                ssrType = -1;
                                break;
                        }

                        switch (ssrType) {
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
                    if (!TextUtils.isEmpty(ssr)) {
                        int ssrType = -1;

                        // This is the same tier-to-index mapping as in the first gender branch,
                        // but it selects from the female bitmaps.
                        switch (ssr) {
                            case "1070000004":
                                ssrType = 0;
                                break;
                            case "1070000003":
                                ssrType = 1;
                                break;
                            case "1070000002":
                                ssrType = 2;
                                break;
                            case "1070000001":
                                ssrType = 3;
                                break;
                            default:
                                ssrType = -1;
                                break;
                        }

                        switch (ssrType) {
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

                // Any other gender code gets the plain male icon, whatever the tier.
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
     * Returns the badge bitmap for types 0 to 5 and null for anything else. Types 0 to 3 are
     * cached after their first decode.
     */
    private Bitmap getDanger(int type) {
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
             dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return dangerE;
        } else if (type == 5) {
             dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return dangerF;
        }
        else {
            return null;
        }

    }

    /**
     * Decodes and scales the infant mark only once, then returns the cached copy.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;

    }

    /**
     * Scales badges to 90x20, so a badge spans the full 90 px width of the seat's hit rectangle.
     */
    private Bitmap setBitmapSizeDangerLevel(int resourceId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resourceId);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);

    }

    /**
     * Scales the infant mark to 30x30, so that when drawn at x+60 it ends flush with the
     * rectangle's 90 px right edge.
     */
    private Bitmap setBitmapSizeBaby(int resourceId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resourceId);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);

    }


}
