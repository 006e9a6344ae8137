/*
 * Draws the rear cabin block of a seat map as a custom View. Each passenger in the shared
 * SecuUsersInfo whose seat row is 31 or higher becomes a seat icon at fixed pixel coordinates,
 * with an optional status badge and baby icon. onDraw calls drawSeatLast, which parses each seat
 * number into a row and column, writes them onto the PersonBean, and passes matching seats to
 * setSeat. setSeat computes the position, stores a hit rectangle on the bean and draws the
 * bitmaps. The touch listener later reads those stored rectangles to find the tapped passenger, so
 * taps resolve only after a draw pass has run.
 */
package com.obradex.android.flightseat.airbus.a320.inch38;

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
public class A320Inch38LastSeatView extends View {

    private Paint mPaint;
    private Context mContext;
    /**
     * Passenger list read by both drawing and touch handling; drawing writes row, column and hit
     * rectangle back into its beans.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Seat bitmaps for each gender and grade combination, null until getSeat first needs one, then
     * reused on later draws.
     */
    private Bitmap mBitmapMan, mBitmapWoMen,
            mBitmapBJKMan, mBitmapJKMan, mBitmapYKMan, mBitmapBJKWoMen, mBitmapJKWoMen, mBitmapYKWoMen;
    /**
     * Badge and baby bitmaps, filled on first use by getDanger and getBaby.
     */
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF, babyImg;

    /**
     * Convenience constructor for views built in code; it delegates with no attributes and default
     * style 0.
     */
    public A320Inch38LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo mShowUserInfo) {
        this(context, null, 0, secuUsersInfo, mShowUserInfo);

        mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * Stores the context and passenger data, then builds the paint and installs the touch
     * listener. secuUsersInfo must be non-null, because both drawing and touch handling
     * dereference it.
     */
    @SuppressWarnings("SameParameterValue")
    public A320Inch38LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo mShowUserInfo) {
        super(context, attrs, defStyleAttr);

        mSecuUsersInfo = secuUsersInfo;

        mContext = context;

        initPaint(mShowUserInfo);
    }

    /**
     * When neither dimension is AT_MOST, the size from super.onMeasure stands. Otherwise the view
     * keeps a 3:4 width-to-height ratio.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidthModel = MeasureSpec.getMode(widthMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightModel = MeasureSpec.getMode(heightMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // With both dimensions AT_MOST, the view takes a fixed 150×200 dp, converted to pixels.
        if (mWidthModel == MeasureSpec.AT_MOST && mHeightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (mWidthModel == MeasureSpec.AT_MOST) {
            // Only the width is free, so it follows the height: a height of 800 gives a width of
            // 600.
            setMeasuredDimension((int) (mHeight * 0.75f), mHeight);
        } else if (mHeightModel == MeasureSpec.AT_MOST) {
            // Only the height is free, so it follows the width: a width of 600 gives a height of
            // 800.
            setMeasuredDimension(mWidth, (int) (mWidth / 0.75f));
        }
    }

    private void initPaint(FlightSeatView.ShowUserInfo mShowUserInfo) {
        // A single white, anti-aliased fill paint is shared by every drawBitmap call in this view.
        mPaint = new Paint();
        // 设置画笔结合抗锯齿
        mPaint.setAntiAlias(true);
        // 设置画笔颜色
        mPaint.setColor(Color.WHITE);
        // 笔触类型（实心、空心还是实心又带有空心边）
        mPaint.setStyle(Paint.Style.FILL);

        // The view's context must be an Activity, because MoveListerner is built from this cast
        // and any other context throws ClassCastException.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int action, float distanceX, float distanceY) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int upDisTop, int downDisTop) {
                System.out.println("-----moveUpAndDownDistance:" + upDisTop + "----:" + downDisTop);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(final float x, float y) {


                // With no passengers there is nothing to hit-test, and the null check keeps the
                // loop from failing on a missing list.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }

                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {

                    RectF mRectF = personBean.mRectF;

                    // mRectF is set only by setSeat while drawing, so a passenger who was never
                    // drawn has no rectangle and is skipped. If rectangles overlap, each one
                    // containing the point triggers the callback.
                    if (mRectF != null && mRectF.contains(x, y)) {
                        // Limits the callback to rows 31 and up, the same cut drawSeatLast applies
                        // before drawing.
                        if (personBean.row >= 31) {
                            ImageView imageView = new ImageView(mContext);
                            imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            imageView.setX(personBean.mRectF.left);
                            imageView.setY(personBean.mRectF.top);
                            // Hands the tapped bean and the raw touch coordinates to the callback
                            // given to the constructor.
                            mShowUserInfo.showUserInfo(personBean, x, y);
                        }
                    }
                }


            }
        });
    }

    /**
     * Everything visible comes from drawSeatLast, which carries the same KITKAT requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        drawSeatLast(canvas, mSecuUsersInfo);

    }

    /**
     * row is the zero-based offset from seat row 31. Columns 0–2 are left-hand seats and 3–5 are
     * right-hand seats. All positions are raw pixels.
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean secuUsersInfoPersonList, String grade, String gender, boolean ishaveBaby) {

        float drawX = 0, drawY = 0;
        // Only the Last cabin type assigns coordinates; any other type leaves the seat at 0,0.
        if (cabinType == FlightSeatUtil.CabinType.Last) {

            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Left seats are 106 px apart starting at 27, so column 0 is at 27 and column 1 at
                // 133. Column 2 is reset below to 237 rather than 239.
                drawX = 27 + (106 * column);
                // The first seven rows step 171 px, with one extra pixel at rows 4–5 and two at
                // row 6. So row 0 is at 67, row 5 at 923 and row 6 at 1095.
                if (row < 4) {
                    drawY = 67 + (row * 171);
                }
                if (row == 4 || row == 5) {
                    drawY = 68 + (row * 171);
                }
                if (row == 6) {
                    drawY = 69 + (row * 171);
                }
                if (column == 2) {
                    drawX = 25 + 106 * column;
                }
                // From row 7 the pitch changes. Rows 7 and 8 sit at 1310 and 1509, row 9 at 1676
                // and row 10 at 1846. From row 11 each row adds 171 px, so row 11 is at 2016 and
                // row 12 at 2187.
                if (row >= 7 && row <= 8) {
                    drawY = 1310 + (row - 7) * 199;
                }
                if (row == 9) {
                    drawY = 1509 + (row - 8) * 167;
                }
                if (row == 10) {
                    drawY = 1508 + (row - 8) * 169;
                }
                if (row >= 11) {
                    drawY = 1509 + (row - 8) * 169 + (row - 11) * 2;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // Right seats start at 500 for column 3, putting columns 3, 4 and 5 at 500, 606
                // and 712. The row offsets below repeat the left-hand ones.
                drawX = 500 + (column - 3) * 106;
                if (row < 4) {
                    drawY = 67 + (row * 171);
                }
                if (row == 4 || row == 5) {
                    drawY = 68 + (row * 171);
                }
                if (row == 6) {
                    drawY = 69 + (row * 171);
                }
                if (row >= 7 && row <= 8) {
                    drawY = 1310 + (row - 7) * 199;
                }
                if (row == 9) {
                    drawY = 1509 + (row - 8) * 167;
                }
                if (row == 10) {
                    drawY = 1508 + (row - 8) * 169;
                }
                if (row >= 11) {
                    drawY = 1509 + (row - 8) * 169 + (row - 11) * 2;
                }

            }
        }

        // The 93×113 box covers the 70×92 seat icon plus the 90×20 badge drawn 93 px below the
        // icon's top. Storing it on the bean is what lets Touch find this passenger.
        RectF mRectF = new RectF(drawX, drawY, drawX + 93, drawY + 113);

        secuUsersInfoPersonList.mRectF = mRectF;

        canvas.drawBitmap(getSeat(grade, gender), drawX, drawY, mPaint);
        // A type of -1 means no badge; every other value goes through getDanger.
        if (secuUsersInfoPersonList.type != -1) {
            canvas.drawBitmap(getDanger(secuUsersInfoPersonList.type), drawX, drawY + 93, mPaint);
        }

        if (ishaveBaby) {
            // The 30 px baby icon sits at the seat's top right, so 63 + 30 ends exactly at the hit
            // box's 93 px edge.
            canvas.drawBitmap(getBaby(), drawX + 63, drawY, mPaint);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfoNew) {

        // Parses each passenger's seat, filters it to the rear block, records row and column on
        // the bean and draws it through setSeat.
        List<PersonBean> secuUsersInfoPersonList = secuUsersInfoNew.getPerson();

        if (secuUsersInfoPersonList == null || secuUsersInfoPersonList.size() == 0) {
            return;
        }

        for (PersonBean personBean : secuUsersInfoPersonList) {
            boolean ishaveBaby = false;

            // 是否带有宝宝椅
            String mGrade = personBean.getTier();
            String mGender = personBean.getGender();

            // TextUtils.equals accepts a null subcategory and simply leaves the flag false; only
            // this exact code adds the baby icon.
            if(TextUtils.equals(personBean.getSsrsubcategory(),"1111010128")){
                ishaveBaby = true;
            }


            String seatNumber = personBean.getSeatnumber();

            if (TextUtils.isEmpty(seatNumber)) {
                continue;
            }

            // The seat letter is the last character; an empty seat number was already skipped, so
            // charAt cannot fail here.
            char cColumn = seatNumber.charAt(seatNumber.length() - 1);
            // The row is everything before the last character and must be numeric, as in "32J";
            // a seat number with anything else is skipped.
            Integer row;
            try {
                row = Integer.valueOf(seatNumber.substring(0, seatNumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns the difference of the two chars, so 'A' gives 0, 'C' gives
            // 2 and 'J' gives 9.
            int column = Character.compare(cColumn, 'A');
            // Rows under 31 are skipped before anything is written onto the bean, so those beans
            // keep their previous row and column.
            if (row < 31) {
                continue;
            }
            // Touch reads this row value to decide whether a tapped passenger gets the callback.
            personBean.row = row;
            personBean.column = column;

            // The scan covers rows 31–55 and letters A–C and J–L; a seat outside that range is
            // parsed but not drawn. For example, "32J" gives row 32 and column 9, so r = 1 and c =
            // 3, and it is drawn as a right seat at x 500, y 238.
            for (int r = 0; r < 25; r++) {
                for (int c = 0; c < 6; c++) {

                    if (c < 3) {
                        if (personBean.row - 31 == r && personBean.column == c) {
                            setSeat(r, c, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean, mGrade, mGender,ishaveBaby);
                        }
                    } else if (c >= 3 && c <= 5) {
                        // right-hand seat letters sit six places after the column index
                        if (personBean.row - 31 == r && personBean.column - 6 == c) {
                            setSeat(r, c, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean, mGrade, mGender,ishaveBaby);
                        }
                    }

                }

            }
        }
    }

    /**
     * Decodes the full resource through the instrumented BitmapFactory wrapper and scales it to a
     * fixed 70×92 px, not density-scaled, to match setSeat's pixel layout.
     */
    private Bitmap setBitmapSize(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * Chooses a seat bitmap by gender code and then by grade code, decoding each one into its
     * field the first time. An empty or unrecognized gender falls back to the man bitmap. An empty
     * or unrecognized grade falls back to the plain bitmap for that gender.
     */
    private Bitmap getSeat(String grade, String gender) {
        Bitmap bitmapNew = null;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    if (!TextUtils.isEmpty(grade)) {
                        int type = -1;
                        // Maps the four grade codes to indexes 0–3; any other value stays -1 and
                        // reaches the default branch.
                        switch (grade) {
                            case "1070000004":
                                type = 0;
                                break;
                            case "1070000003":
                                type = 1;
                                break;
                            case "1070000002":
                                type = 2;
                                break;
                            case "1070000001":
                                type = 3;
                                break;
                        }
                        switch (type) {
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bitmapNew = mBitmapBJKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bitmapNew = mBitmapJKMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bitmapNew = mBitmapYKMan;
                                break;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmapNew = mBitmapMan;
                                break;
                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmapNew = mBitmapMan;
                                break;
                        }
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmapNew = mBitmapMan;
                    }

                    break;
                case "1001000002":
                    if (!TextUtils.isEmpty(grade)) {
                        int type = -1;
                        // Uses the same grade-to-index mapping as the first gender branch, but
                        // selects from the women bitmaps.
                        switch (grade) {
                            case "1070000004":
                                type = 0;
                                break;
                            case "1070000003":
                                type = 1;
                                break;
                            case "1070000002":
                                type = 2;
                                break;
                            case "1070000001":
                                type = 3;
                                break;
                        }
                        switch (type) {
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bitmapNew = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bitmapNew = mBitmapJKWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bitmapNew = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmapNew = mBitmapWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmapNew = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmapNew = mBitmapWoMen;
                    }

                    break;
                // Any gender code other than the two matched above is drawn with the man bitmap.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmapNew = mBitmapMan;
                    break;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmapNew = mBitmapMan;
        }
        return bitmapNew;
    }


    /**
     * Returns the badge bitmap for types 0 to 5. Types 0–3 are cached in fields, while 4 and 5 are
     * decoded and scaled again on every call. Any other type yields null.
     */
    private Bitmap getDanger(int tyoe) {
        Bitmap bitmapNew = null;
        if (tyoe == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmapNew = dangerRed;
        } else if (tyoe == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmapNew = dangerYellow;
        } else if (tyoe == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmapNew = dangerBlue;
        } else if (tyoe == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmapNew = dangerGray;
        } else if (tyoe == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmapNew = dangerE;
        } else if (tyoe == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmapNew = dangerF;
        }
        return bitmapNew;

    }

    /**
     * Decodes the baby icon once, then returns the same bitmap on every later draw.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }

        return babyImg;
    }


    /**
     * Badge bitmaps are scaled to 90×20 px, which fits under the seat icon inside the 93 px wide
     * hit box.
     */
    private Bitmap setBitmapSizeDangerLevel(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * Scales the baby icon to 30×30 px so it fits in the seat's top-right corner.
     */
    private Bitmap setBitmapSizeBaby(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }
}
