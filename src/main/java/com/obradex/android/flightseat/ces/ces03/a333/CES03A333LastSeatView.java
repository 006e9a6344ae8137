/*
 * Draws passenger seat icons for seat rows from 31 upward onto a custom View and reports taps on
 * them. onDraw hands the shared SecuUsersInfo to drawSeatLast, which parses each person's seat
 * number into a row and a letter column, stores them on the PersonBean and passes a row index and
 * a seat block to setSeat. setSeat looks up fixed pixel coordinates, saves the seat's bounding
 * RectF on the bean and draws the seat icon with optional badge and infant overlays. The touch
 * listener installed at construction scans the same beans and forwards each one whose saved RectF
 * contains the tap, so taps only resolve after a draw has filled those rectangles. Most icon
 * bitmaps are decoded and scaled lazily and kept in fields.
 */
package com.obradex.android.flightseat.ces.ces03.a333;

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
 * Both constructors take the passenger data and callback directly, with no (Context, AttributeSet)
 * form, so the view cannot be inflated from XML; the lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES03A333LastSeatView extends View {
    /**
     * Shared paint passed to every drawBitmap call in setSeat.
     */
    private Paint mPaint;
    /**
     * Seat icons for each gender and grade combination, null until getSeat first needs one, then
     * reused for every later seat of that kind.
     */
    private Bitmap mBitmapMan, mBitmapBJKMan, mBitmapJKMan, mBitmapYKMan, mBitmapWoMen,
            mBitmapBJKWoMen,
            mBitmapJKWoMen, mBitmapYKWoMen;
    /**
     * Badge icons chosen by PersonBean.type in getDanger, scaled to 90 x 20 px.
     */
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF;
    /**
     * Infant overlay, decoded once at 30 x 30 px by getBaby.
     */
    private Bitmap babyImg;
    /**
     * Passenger source read on every draw and every tap; it must be non-null because both paths
     * call getPerson on it without a check.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Context used for dp conversion in onMeasure and for building views in the touch handler.
     */
    private Context mContext;

    /**
     * Convenience constructor with no attributes and no default style; the full constructor it
     * delegates to already stores the data and installs the touch listener.
     */
    public CES03A333LastSeatView(Context context, SecuUsersInfo mSecuUsersInfo, FlightSeatView
            .ShowUserInfo showUserInfo) {
        this(context, null, 0, mSecuUsersInfo, showUserInfo);
        this.mSecuUsersInfo = mSecuUsersInfo;
    }

    /**
     * The context must be an Activity, because initPaint casts it when creating the touch listener
     * and a ClassCastException is thrown otherwise.
     */
    public CES03A333LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo
                              mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo){
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        mContext = context;
        // Paint and touch listener are created once here; the listener reads mSecuUsersInfo and
        // mContext from the fields at tap time, not at install time.
        initPaint(showUserInfo);
    }

    /**
     * 直接继承View时需要
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default measurement runs first so that when neither dimension is AT_MOST the size chosen
        // by super stands; the branches below only override it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides wrap content: use a fixed 150 x 200 dp box, the same 3:4 width to height
        // ratio as the branches below.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px
                    (mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Only the width wraps: derive it from the height at 3:4, for example a height of 400
            // px gives a width of 300 px.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Only the height wraps: invert the ratio, for example a width of 300 px gives a
            // height of 400 px; the int cast drops any fraction.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Sets up the shared paint and installs the touch listener; the showUserInfo callback is
     * captured by the listener for its whole lifetime.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // MoveListerner turns raw touch events into these callbacks; only Touch affects behaviour
        // here, the move callbacks are empty or just print to standard output.
        this.setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float UpAndDownCoordinate,
                                      float leftAndRightCoordinate) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int index, int distance) {
                System.out.println("-----moveUpAndDownDistance:" + index + "----:" + distance);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Hit test against the rectangles setSeat stored on each bean during the last draw; a
            // bean never drawn still has a null rect and is skipped.
            @Override
            public void Touch(float UpAndDownCoordinate, float leftAndRightCoordinate) {
                // A null or empty passenger list means nothing can be hit.
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() !=
                        0) {
                    for (PersonBean bean : mSecuUsersInfo.getPerson()) {
                        RectF rect = bean.mRectF;
                        // Rows 31 to 78 are the range drawSeatLast can place, since it uses the
                        // seat row minus 31 as an index from 0 to 47.
                        if (bean.row >= 31 && bean.row <= 78) {
                            // The first coordinate is tested as x and the second as y, the same
                            // order setSeat used to build the rect. Every bean whose rect contains
                            // the point is reported, not just the first.
                            if (rect != null && rect.contains(UpAndDownCoordinate,
                                    leftAndRightCoordinate)) {
                                if (bean.row >= 31) {
                                    ImageView view = new ImageView(mContext);
                                    view.setBackground(ContextCompat.getDrawable(mContext,
                                            R.mipmap.man_checked));
                                    view.setX(bean.mRectF.left);
                                    view.setY(bean.mRectF.top);
                                    // Hands the tapped bean and the raw tap coordinates to the
                                    // caller's ShowUserInfo.
                                    showUserInfo.showUserInfo(bean, UpAndDownCoordinate,
                                            leftAndRightCoordinate);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 直接继承View时需要,可以做屏蔽处理
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore bracket the seat drawing so the canvas state after onDraw matches what
        // it received.
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    // Pixel positions of each seat on the cabin layout, looked up by row index and column
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType,
                         FlightSeatUtil.CabinType cabinType, PersonBean person,
                         String gradeType, String sex, boolean baby) {
        float xPosition = 0;
        float yPosition = 0;
        // Only the Last cabin type has coordinates; any other cabin type leaves the seat at (0,
        // 0).
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Rows here are indices counted from seat row 31, so index 0 is seat row 31 and
                // index 30 is seat row 61; neighbouring indices sit about 180 px apart, and
                // indices 18 to 29 have no entry.
                if (row == 0) {
                    yPosition = 305;
                } else if (row == 1) {
                    yPosition = 490;
                } else if (row == 2) {
                    yPosition = 677;
                } else if (row == 3) {
                    yPosition = 854;
                } else if (row == 4) {
                    yPosition = 1035;
                } else if (row == 5) {
                    yPosition = 1217;
                } else if (row == 6) {
                    yPosition = 1396;
                } else if (row == 7) {
                    yPosition = 1577;
                } else if (row == 8) {
                    yPosition = 1758;
                } else if (row == 9) {
                    yPosition = 1940;
                } else if (row == 10) {
                    yPosition = 2118;
                } else if (row == 11) {
                    yPosition = 2300;
                } else if (row == 12) {
                    yPosition = 2482;
                } else if (row == 13) {
                    yPosition = 2659;
                } else if (row == 14) {
                    yPosition = 2840;
                } else if (row == 15) {
                    yPosition = 3023;
                } else if (row == 16) {
                    yPosition = 3205;
                } else if (row == 17) {
                    yPosition = 3381;
                } else if (row == 30) {
                    yPosition = 4058;
                } else if (row == 31) {
                    yPosition = 4245;
                } else if (row == 32) {
                    yPosition = 4426;
                } else if (row == 33) {
                    yPosition = 4609;
                } else if (row == 34) {
                    yPosition = 4791;
                } else if (row == 35) {
                    yPosition = 4967;
                } else if (row == 36) {
                    yPosition = 5149;
                } else if (row == 37) {
                    yPosition = 5332;
                } else if (row == 38) {
                    yPosition = 5509;
                } else if (row == 39) {
                    yPosition = 5682;
                } else if (row == 40) {
                    yPosition = 5859;
                } else if (row == 41) {
                    yPosition = 6030;
                } else if (row == 42) {
                    yPosition = 6201;
                } else if (row == 43) {
                    yPosition = 6373;
                } else if (row == 44) {
                    yPosition = 6544;
                } else if (row == 45) {
                    yPosition = 6715;
                } else {
                    yPosition = 0;
                }

                // Columns 0 and 1 are 109 px apart, and from index 40 the block shifts 5 px left.
                // For example index 2, column 1 gives x = 1 * 109 + 27 = 136.
                if (row < 40) {
                    xPosition = column * 109 + 27;
                } else {
                    xPosition = column * 109 + 22;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                //过道
                if (row < 42) {
                    // Up to index 41 the middle block maps columns 2 to 5 to fixed x values; the
                    // step from column 3 to 4 (481 to 605) is wider than the 109 px between the
                    // others.
                    if (column == 2) {
                        xPosition = 372;
                    } else if (column == 3) {
                        xPosition = 481;
                    } else if (column == 4) {
                        xPosition = 605;
                    } else if (column == 5) {
                        xPosition = 714;
                    }
                } else {
                    // From index 42 the middle block has three positions; column 5 matches none of
                    // them and keeps x = 0.
                    if (column == 2) {
                        xPosition = 443;
                    } else if (column == 3) {
                        xPosition = 545;
                    } else if (column == 4) {
                        xPosition = 648;
                    }
                }
                // Middle y values start at index 3 and run to index 47, sitting roughly 70 to 100
                // px above the side blocks at the same index, for example 780 here against 854 at
                // index 3.
                if (row == 3) {
                    yPosition = 780;
                } else if (row == 4) {
                    yPosition = 966;
                } else if (row == 5) {
                    yPosition = 1148;
                } else if (row == 6) {
                    yPosition = 1330;
                } else if (row == 7) {
                    yPosition = 1511;
                } else if (row == 8) {
                    yPosition = 1690;
                } else if (row == 9) {
                    yPosition = 1870;
                } else if (row == 10) {
                    yPosition = 2052;
                } else if (row == 11) {
                    yPosition = 2234;
                } else if (row == 12) {
                    yPosition = 2412;
                } else if (row == 13) {
                    yPosition = 2594;
                } else if (row == 14) {
                    yPosition = 2777;
                } else if (row == 15) {
                    yPosition = 2958;
                } else if (row == 16) {
                    yPosition = 3136;
                } else if (row == 17) {
                    yPosition = 3318;
                } else if (row == 30) {
                    yPosition = 3955;
                } else if (row == 31) {
                    yPosition = 4142;
                } else if (row == 32) {
                    yPosition = 4324;
                } else if (row == 33) {
                    yPosition = 4506;
                } else if (row == 34) {
                    yPosition = 4688;
                } else if (row == 35) {
                    yPosition = 4864;
                } else if (row == 36) {
                    yPosition = 5047;
                } else if (row == 37) {
                    yPosition = 5229;
                } else if (row == 38) {
                    yPosition = 5411;
                } else if (row == 39) {
                    yPosition = 5588;
                } else if (row == 40) {
                    yPosition = 5770;
                } else if (row == 41) {
                    yPosition = 5947;
                } else if (row == 42) {
                    yPosition = 6129;
                } else if (row == 43) {
                    yPosition = 6311;
                } else if (row == 44) {
                    yPosition = 6493;
                } else if (row == 45) {
                    yPosition = 6675;
                } else if (row == 46) {
                    yPosition = 6857;
                } else if (row == 47) {
                    yPosition = 7039;
                } else {
                    yPosition = 0;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (row == 0) {
                    yPosition = 305;
                } else if (row == 1) {
                    yPosition = 490;
                } else if (row == 2) {
                    yPosition = 677;
                } else if (row == 3) {
                    yPosition = 854;
                } else if (row == 4) {
                    yPosition = 1035;
                } else if (row == 5) {
                    yPosition = 1217;
                } else if (row == 6) {
                    yPosition = 1396;
                } else if (row == 7) {
                    yPosition = 1577;
                } else if (row == 8) {
                    yPosition = 1758;
                } else if (row == 9) {
                    yPosition = 1940;
                } else if (row == 10) {
                    yPosition = 2118;
                } else if (row == 11) {
                    yPosition = 2300;
                } else if (row == 12) {
                    yPosition = 2482;
                } else if (row == 13) {
                    yPosition = 2659;
                } else if (row == 14) {
                    yPosition = 2840;
                } else if (row == 15) {
                    yPosition = 3023;
                } else if (row == 16) {
                    yPosition = 3205;
                } else if (row == 17) {
                    yPosition = 3381;
                } else if (row == 30) {
                    yPosition = 4058;
                } else if (row == 31) {
                    yPosition = 4245;
                } else if (row == 32) {
                    yPosition = 4426;
                } else if (row == 33) {
                    yPosition = 4609;
                } else if (row == 34) {
                    yPosition = 4791;
                } else if (row == 35) {
                    yPosition = 4967;
                } else if (row == 36) {
                    yPosition = 5149;
                } else if (row == 37) {
                    yPosition = 5332;
                } else if (row == 38) {
                    yPosition = 5509;
                } else if (row == 39) {
                    yPosition = 5682;
                } else if (row == 40) {
                    yPosition = 5859;
                } else if (row == 41) {
                    yPosition = 6030;
                } else if (row == 42) {
                    yPosition = 6201;
                } else if (row == 43) {
                    yPosition = 6373;
                } else if (row == 44) {
                    yPosition = 6544;
                } else if (row == 45) {
                    yPosition = 6715;
                } else {
                    yPosition = 0;
                }
                // Right block x counts from column 6: column 6 gives 947 and column 7 gives 947 +
                // 109 = 1056. Its y table matches the Left one.
                xPosition = (column - 6) * 109 + 947;
            } else {
                // A seat type other than Left, Middle or Right keeps y at 0, and x is still 0 as
                // well.
                yPosition = 0;
            }
        }

        // The 93 x 113 px hit rect covers the 70 x 92 seat icon and the 20 px tall badge drawn 93
        // px below its top (93 + 20 = 113). It is replaced on every draw, and the touch handler
        // reads it from here.
        person.mRectF = new RectF(xPosition, yPosition, xPosition + 93, yPosition + 113);
        canvas.drawBitmap(getSeat(gradeType, sex), xPosition, yPosition, mPaint);
        // A type of -1 means no badge; other values pick an icon in getDanger.
        if (person.type != -1)
            canvas.drawBitmap(getDanger(person.type), xPosition, yPosition +
                    93, mPaint);
        // The 30 px infant icon is drawn at x + 60, so it reaches x + 90, inside the 93 px wide
        // hit rect.
        if (baby) {
            canvas.drawBitmap(getBaby(), xPosition + 60, yPosition, mPaint);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Nothing is drawn when the list is null or empty.
        List<PersonBean> persons = secuUsersInfo.getPerson();
        if (persons != null && persons.size() != 0) {
            for (PersonBean bean : persons) {
                boolean baby = false;
                String gradeType = bean.getTier();
                String sex = bean.getGender();
                // A bean whose getSsrsubcategory() equals this fixed code gets the infant overlay;
                // TextUtils.equals also accepts a null value without throwing.
                if (TextUtils.equals(bean.getSsrsubcategory(), "1111010128")) {
                    baby = true;
                }
                // A bean with a null or empty seat number is not drawn and keeps whatever rect it
                // already had.
                String seatnumber = bean.getSeatnumber();
                if (!TextUtils.isEmpty(seatnumber)) {
                    // The column is the letter's distance from 'A' and the row is every character
                    // before it. For example "45C" gives row 45 and column 2. A seat number whose
                    // prefix is not a plain integer is skipped.
                    int column = Character.compare(seatnumber.charAt(seatnumber.length() - 1), 'A');
                    int row;
                    try {
                        row = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // Seat rows below 31 are ignored by this view, and only rows from 31 up get
                    // row and column stored on the bean.
                    if (row >= 31) {
                        bean.row = row;
                        bean.column = column;
                        // Index i runs 0 to 47 (seat rows 31 to 78) and j over eight positions;
                        // setSeat is only reached where i equals the bean's row minus 31, so rows
                        // above 78 are never drawn.
                        for (int i = 0; i < 31 + 17; i++) {
                            for (int j = 0; j < 8; j++) {
                                // Indices 18 to 29 (seat rows 49 to 60) are skipped, so beans in
                                // those rows get no rect and cannot be tapped.
                                if (i > 17 && i < 30) {
                                    continue;
                                }
                                // Left block, for indices up to 45 (seat row 76): letters A and C
                                // (columns 0 and 2) map to positions 0 and 1. For example "33C"
                                // gives index 2 and position 1, drawn at (136, 677). Letters
                                // outside the sets below, such as B or E, match no branch and are
                                // not drawn.
                                if (j < 2 && i <= (31 + 14)) {
                                    if (bean.row - 31 == i) {
                                        if (bean.column == 0) {
                                            setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left,
                                                    FlightSeatUtil.CabinType.Last, bean, gradeType,
                                                    sex, baby);
                                        } else if (bean.column == 2) {
                                            setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left,
                                                    FlightSeatUtil.CabinType.Last, bean, gradeType,
                                                    sex, baby);
                                        }
                                    }
                                } else if (j >= 2 && j <= 5 && i >= 3) {
                                    if (bean.row - 31 == i) {
                                        // Middle block from index 3 (seat row 34): letters D, F, G
                                        // and H (columns 3, 5, 6 and 7) map to positions 2 to 5.
                                        if (bean.column == 3) {
                                            setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Middle,
                                                    FlightSeatUtil.CabinType.Last, bean, gradeType,
                                                    sex, baby);
                                        } else if (bean.column == 5) {
                                            setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Middle,
                                                    FlightSeatUtil.CabinType.Last, bean, gradeType,
                                                    sex, baby);
                                        } else if (bean.column == 6) {
                                            setSeat(i, 4, canvas, FlightSeatUtil.SeatType.Middle,
                                                    FlightSeatUtil.CabinType.Last, bean, gradeType,
                                                    sex, baby);
                                        } else if (bean.column == 7) {
                                            setSeat(i, 5, canvas, FlightSeatUtil.SeatType.Middle,
                                                    FlightSeatUtil.CabinType.Last, bean, gradeType,
                                                    sex, baby);
                                        }
                                    }
                                } else if (j > 5 && i <= (31 + 14)) {
                                    // Right block, again only up to index 45: letters J and L
                                    // (columns 9 and 11) map to positions 6 and 7.
                                    if ((bean.row - 31 == i) && (bean.column == 9)) {
                                        setSeat(i, 6, canvas, FlightSeatUtil.SeatType.Right,
                                                FlightSeatUtil.CabinType.Last, bean, gradeType, sex
                                                , baby);
                                    } else if ((bean.row - 31 == i) && (bean.column == 9 + 2)) {
                                        setSeat(i, 7, canvas, FlightSeatUtil.SeatType.Right,
                                                FlightSeatUtil.CabinType.Last, bean, gradeType, sex
                                                , baby);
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
     * Decodes a drawable resource and scales it with filtering to the 70 x 92 px seat icon size.
     */
    private Bitmap setBitmapSize(int resId) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                resId), 70, 92, true);
    }

    /**
     * The gender code chooses between the R.mipmap.man and R.mipmap.women families and the tier
     * code chooses the variant, each decoded on first use and then reused from its field. Never
     * returns null: an empty or unknown code falls back to the plain icon of a family.
     */
    private Bitmap getSeat(String gradeType, String sex) {
        Bitmap img;
        int gradeCode = -1;
        if (!TextUtils.isEmpty(sex)) {
            switch (sex) {
                case "1001000001":
                    //man
                    if (!TextUtils.isEmpty(gradeType)) {
                        // The four tier codes map to gradeCode 3, 2, 1 and 0; an unknown tier
                        // leaves it at -1, which the next switch treats like 3.
                        switch (gradeType) {
                            case "1070000001":
                                gradeCode = 3;

                                break;
                            case "1070000002":
                                gradeCode = 2;

                                break;
                            case "1070000003":
                                gradeCode = 1;

                                break;
                            case "1070000004":
                                gradeCode = 0;
                                break;
                            default:
                                break;
                        }
                        // gradeCode 0 selects bjk, 1 selects jk, 2 selects yk, and 3 or any other
                        // value the plain icon.
                        switch (gradeCode) {
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                img = mBitmapBJKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                img = mBitmapJKMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                img = mBitmapYKMan;
                                break;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                img = mBitmapMan;
                                break;
                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                img = mBitmapMan;
                                break;
                        }
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        img = mBitmapMan;
                    }

                    break;
                // The second gender code repeats the same tier mapping with the _women resources,
                // defaulting to R.mipmap.women.
                case "1001000002":
                    //woman
                    if (!TextUtils.isEmpty(gradeType)) {
                        switch (gradeType) {
                            case "1070000001":
                                gradeCode = 3;

                                break;
                            case "1070000002":
                                gradeCode = 2;

                                break;
                            case "1070000003":
                                gradeCode = 1;

                                break;
                            case "1070000004":
                                gradeCode = 0;
                                break;
                            default:
                                break;
                        }
                        switch (gradeCode) {
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                img = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                img = mBitmapJKWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                img = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                img = mBitmapWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                img = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        img = mBitmapWoMen;
                    }
                    break;
                // An unrecognised gender code falls back to the R.mipmap.man icon, as does an
                // empty one below.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    img = mBitmapMan;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            img = mBitmapMan;
        }
        return img;
    }

    /**
     * Maps PersonBean.type 0 to 5 to a 90 x 20 px badge and returns null for any other value; type
     * 3 is kept in the dangerGray field but loads R.mipmap.danger_green.
     */
    private Bitmap getDanger(int type) {
        Bitmap img = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            img = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            img = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            img = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            img = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            img = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            img = dangerF;
        }
        return img;
    }

    /**
     * One infant bitmap serves every infant seat once it has been decoded.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Badges are scaled to 90 x 20 px, narrow enough to fit under the seat icon inside the 93 px
     * hit rect.
     */
    private Bitmap setBitmapSizeDangerLevel(int resId) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                resId), 90, 20, true);
    }

    /**
     * The 30 x 30 px infant icon fits inside the hit rect when drawn at x + 60 (60 + 30 = 90).
     */
    private Bitmap setBitmapSizeBaby(int resId) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                resId), 30, 30, true);
    }

}
