/*
 * Draws the rear cabin of a seat map as a custom view. For each passenger whose seat row is 31 or
 * more, it places a seat icon chosen by gender and tier, an optional danger-level badge and an
 * optional baby marker at fixed pixel offsets. Drawing and touch share the passenger list in
 * mSecuUsersInfo and the mRectF that setSeat stores on each passenger, so a tap can only match a
 * seat once onDraw has laid out its rectangle. Most bitmaps are decoded and scaled on first use
 * and then kept in fields. Taps inside a stored rectangle are reported through the ShowUserInfo
 * callback given at construction.
 */
package com.obradex.android.flightseat.airbus.a320.inch36;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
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

@SuppressLint({"ViewConstructor"})
@NBSInstrumented
public class A320Inch36LastSeatView extends View {
    private Bitmap babyImg;
    private Context mContext;
    // Seat icons cached per gender and tier; each stays null until getSeat first needs it and is
    // reused afterwards.
    private Bitmap mBitmapMan = null;
    private Bitmap mBitmapWoMen = null;
    private Bitmap mBitmapBJKMan = null;
    private Bitmap mBitmapYKMan = null;
    private Bitmap mBitmapJKMan = null;
    private Bitmap mBitmapBJKWoMen = null;
    private Bitmap mBitmapYKWoMen = null;
    private Bitmap mBitmapJKWoMen = null;
    // Badge bitmaps that getDanger selects from a passenger's type value.
    private Bitmap dangerRed = null;
    private Bitmap dangerYellow = null;
    private Bitmap dangerBlue = null;
    private Bitmap dangerGray = null;
    private Bitmap dangerE = null;
    private Bitmap dangerF = null;
    // Anti-aliased white fill paint shared by every drawBitmap call in this view.
    private Paint mPaint = null;
    // Passenger source for both drawSeatLast and the touch handler, so both walk the same beans.
    private SecuUsersInfo mSecuUsersInfo = null;

    // Delegates with no attributes and default style 0; the callback is used only for tap
    // reporting inside initPaint.
    public A320Inch36LastSeatView(Context context, SecuUsersInfo userdataBean, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, userdataBean, showUserInfo);
        this.mSecuUsersInfo = userdataBean;
    }

    public A320Inch36LastSeatView(Context context, AttributeSet attributeSet, int i, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attributeSet, i);
        this.mSecuUsersInfo = secuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int mode = View.MeasureSpec.getMode(i);
        int size = View.MeasureSpec.getSize(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size2 = View.MeasureSpec.getSize(i2);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. When both sides are bounded, the view asks for
        // 150 by 200 dp.
        if (mode == Integer.MIN_VALUE && mode2 == Integer.MIN_VALUE) {
            setMeasuredDimension(FlightSeatUtil.dip2px(this.mContext, 150.0f), FlightSeatUtil.dip2px(this.mContext, 200.0f));
        } else if (mode == Integer.MIN_VALUE) {
            // Only the width is bounded, so the width follows the height at 3:4; an 800 px height
            // gives a 600 px width.
            setMeasuredDimension((int) (size2 * 0.75f), size2);
        } else if (mode2 == Integer.MIN_VALUE) {
            // Only the height is bounded, so the height follows the width; a 600 px width gives
            // 600 / 0.75 = 800 px. Any other mode pair keeps the size super.onMeasure set.
            setMeasuredDimension(size, (int) (size / 0.75f));
        }
    }

    // Besides setting up the paint, this installs the touch listener that maps tap coordinates
    // back to passengers.
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor(-1);
        this.mPaint.setStyle(Paint.Style.FILL);
        // The context is cast to Activity, so the view must be created with an Activity context or
        // this throws ClassCastException.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override // com.obradex.android.flightseat.MoveListerner
            public void moveDirection(View view, int i, float f, float f2) {
            }

            @Override // com.obradex.android.flightseat.MoveListerner
            public void moveUpAndDownDistance(MotionEvent motionEvent, int i, int i2) {
                System.out.println("-----moveUpAndDownDistance:" + i + "----:" + i2);
            }

            @Override // com.obradex.android.flightseat.MoveListerner
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override // com.obradex.android.flightseat.MoveListerner
            public void Touch(float f, float f2) {
                // Tap coordinates are view-local and are tested against the rectangles from the
                // latest draw. A bean whose rect is still null is skipped. Every matching bean
                // fires the callback, so overlapping rectangles would report more than one
                // passenger. The row check limits matches to beans this view placed.
                if (A320Inch36LastSeatView.this.mSecuUsersInfo.getPerson() != null && A320Inch36LastSeatView.this.mSecuUsersInfo.getPerson().size() != 0) {
                    for (PersonBean personBean : A320Inch36LastSeatView.this.mSecuUsersInfo.getPerson()) {
                        RectF rectF = personBean.mRectF;
                        if (rectF != null && rectF.contains(f, f2) && personBean.row >= 31) {
                            ImageView imageView = new ImageView(A320Inch36LastSeatView.this.mContext);
                            imageView.setBackground(ContextCompat.getDrawable(A320Inch36LastSeatView.this.mContext, R.mipmap.man_checked));
                            imageView.setX(personBean.mRectF.left);
                            imageView.setY(personBean.mRectF.top);
                            showUserInfo.showUserInfo(personBean, f, f2);
                        }
                    }
                }
            }
        });
    }

    @Override // android.view.View
    @RequiresApi(api = 19)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing pass is bracketed by save and restore so the canvas state is returned
        // unchanged.
        canvas.save();
        drawSeatLast(canvas, this.mSecuUsersInfo);
        canvas.restore();
    }

    // Row and column arrive as zero-based offsets from drawSeatLast: the row is seat row minus 31,
    // and the column is 0 to 2 on the left and 3 to 5 on the right. Positions are raw pixels, not
    // dp.
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean bean, String tier, String gender, boolean isBaby) {
        float left = 0.0f;
        float top = 0.0f;
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Seats sit 93 px apart. For seat 33C (row 2, column 2), left = 2 * 93 + 20 = 206.
                left = (column * 93) + 20;
                top = (row * 156) + 123;
                // From the third row on, the pitch grows to 157 px. Row 2 gives 2 * 157 + 123 =
                // 437, against 435 at the 156 px pitch.
                if (row >= 2) {
                    top = (row * 157) + 123;
                }
                // Row 7 (seat row 38) gets an extra 26 px gap: 7 * 157 + 149 = 1248.
                if (row == 7) {
                    top = (row * 157) + 149;
                }
                // From row 8 (seat row 39), rows restart at 1426 with a 152.8 px pitch. Row 9
                // gives 1426 + 152.8 = 1578.8.
                if (row > 7) {
                    top = ((row - 8) * 152.8f) + 1426.0f;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right block starts at 439. Column 3 sits at 439, and column 5 sits at 439 +
                // 2 * 93 = 625.
                left = ((column - 3) * 93) + 439;
                top = (row * 156) + 123;
                if (row >= 2) {
                    top = (row * 157) + 123;
                }
                if (row == 7) {
                    top = (row * 157) + 149;
                }
                if (row > 7) {
                    top = ((row - 8) * 152.8f) + 1426.0f;
                }
            }
        }
        // The 90 by 113 hit rectangle covers the 92 px tall seat icon and the 20 px badge drawn
        // from top + 93, so taps on either one count.
        bean.mRectF = new RectF(left, top, 90.0f + left, 113.0f + top);
        canvas.drawBitmap(getSeat(tier, gender), left, top, this.mPaint);
        // A type of -1 means no badge is drawn.
        if (bean.type != -1) {
            canvas.drawBitmap(getDanger(bean.type), left, 93.0f + top, this.mPaint);
        }
        if (isBaby) {
            // The 30 px baby marker is drawn at the top-right of the seat, from left + 63.
            canvas.drawBitmap(getBaby(), left + 63.0f, top, this.mPaint);
        }
    }

    @RequiresApi(api = 19)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Nothing is drawn when the list is null or empty, and then no rectangles are stored.
        List<PersonBean> person = secuUsersInfo.getPerson();
        if (person != null && person.size() != 0) {
            for (PersonBean personBean : person) {
                boolean isBaby = false;
                String tier = personBean.getTier();
                String gender = personBean.getGender();
                // isBaby is set only when the subcategory equals this exact code.
                if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                    isBaby = true;
                }
                String seatnumber = personBean.getSeatnumber();
                if (!TextUtils.isEmpty(seatnumber)) {
                    // A seat number is a row number followed by one letter. For "33C", the letter
                    // is 'C' and the row is 33.
                    char charAt = seatnumber.charAt(seatnumber.length() - 1);
                    Integer valueOf;
                    try {
                        // A non-numeric prefix skips this passenger. So does a one-character seat
                        // number, whose empty prefix also fails to parse.
                        valueOf = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // Character.compare returns the letter minus 'A', so A, B and C give 0 to 2,
                    // and J, K and L give 9 to 11.
                    int compare = Character.compare(charAt, 'A');
                    // Rows below 31 are left to other views. Their row and column fields are not
                    // touched here.
                    if (valueOf.intValue() >= 31) {
                        personBean.row = valueOf.intValue();
                        personBean.column = compare;
                        // The loops cover seat rows 31 to 55 and match at most one cell per
                        // passenger. The left branch needs a column of 0 to 2. The right branch
                        // needs a column minus 6 of 3 to 5, so only J, K and L reach it. Letters D
                        // to I, and rows past 55, draw nothing and leave mRectF as it was.
                        for (int i = 0; i < 25; i++) {
                            for (int i2 = 0; i2 < 6; i2++) {
                                if (i2 < 3) {
                                    if (personBean.row - 31 == i && personBean.column == i2) {
                                        setSeat(i, i2, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isBaby);
                                    }
                                } else if (i2 >= 3 && i2 <= 5 && personBean.row - 31 == i && personBean.column - 6 == i2) {
                                    setSeat(i, i2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean, tier, gender, isBaby);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private Bitmap setBitmapSize(int i) {
        // The resource is decoded through the instrumented bitmap factory and scaled with
        // filtering to a 70 by 92 seat icon.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), i), 70, 92, true);
    }

    // An empty or unknown gender gives the plain man bitmap. The second gender code selects the
    // women set. Within a gender, an empty or unmatched tier gives the plain bitmap of that gender.
    private Bitmap getSeat(String tier, String gender) {
        Bitmap mBitmapMan;
        if (TextUtils.isEmpty(gender)) {
            if (this.mBitmapMan == null) {
                this.mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            mBitmapMan = this.mBitmapMan;
        } else {
            // 65535 is a "no match" marker, so a tier outside the four codes reaches the default
            // branch.
            char c = 65535;
            switch (gender) {
                case "1001000001":
                    if (TextUtils.isEmpty(tier)) {
                        if (this.mBitmapMan == null) {
                            this.mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        mBitmapMan = this.mBitmapMan;
                        break;
                    } else {
                        // Tier codes map to an index. Codes ending in 4, 3 and 2 select the bjk,
                        // jk and yk icons. A code ending in 1 selects the plain icon for the
                        // gender, and so does any other tier.
                        switch (tier) {
                            case "1070000001":
                                c = 3;
                                break;
                            case "1070000002":
                                c = 2;
                                break;
                            case "1070000003":
                                c = 1;
                                break;
                            case "1070000004":
                                c = 0;
                                break;
                        }
                        switch (c) {
                            case 0:
                                if (this.mBitmapBJKMan == null) {
                                    this.mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                mBitmapMan = this.mBitmapBJKMan;
                                break;
                            case 1:
                                if (this.mBitmapJKMan == null) {
                                    this.mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                mBitmapMan = this.mBitmapJKMan;
                                break;
                            case 2:
                                if (this.mBitmapYKMan == null) {
                                    this.mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                mBitmapMan = this.mBitmapYKMan;
                                break;
                            case 3:
                                if (this.mBitmapMan == null) {
                                    this.mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                mBitmapMan = this.mBitmapMan;
                                break;
                            default:
                                if (this.mBitmapMan == null) {
                                    this.mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                mBitmapMan = this.mBitmapMan;
                                break;
                        }
                        // Every path in this branch ends in a break, so a man's tier never falls
                        // through to the women case.
                        break;
                    }
                case "1001000002":
                    if (TextUtils.isEmpty(tier)) {
                        if (this.mBitmapWoMen == null) {
                            this.mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        mBitmapMan = this.mBitmapWoMen;
                        break;
                    } else {
                        // The same tier mapping is used for the women icon set.
                        switch (tier) {
                            case "1070000001":
                                c = 3;
                                break;
                            case "1070000002":
                                c = 2;
                                break;
                            case "1070000003":
                                c = 1;
                                break;
                            case "1070000004":
                                c = 0;
                                break;
                        }
                        switch (c) {
                            case 0:
                                if (this.mBitmapBJKWoMen == null) {
                                    this.mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                mBitmapMan = this.mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (this.mBitmapJKWoMen == null) {
                                    this.mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                mBitmapMan = this.mBitmapJKWoMen;
                                break;
                            case 2:
                                if (this.mBitmapYKWoMen == null) {
                                    this.mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                mBitmapMan = this.mBitmapYKWoMen;
                                break;
                            case 3:
                                if (this.mBitmapWoMen == null) {
                                    this.mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                mBitmapMan = this.mBitmapWoMen;
                                break;
                            default:
                                if (this.mBitmapWoMen == null) {
                                    this.mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                mBitmapMan = this.mBitmapWoMen;
                                break;
                        }
                        break;
                    }
                default:
                    if (this.mBitmapMan == null) {
                        this.mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    mBitmapMan = this.mBitmapMan;
                    break;
            }
        }
        return mBitmapMan;
    }

    // Types 0 to 3 return cached badges: red, yellow, blue, and the danger_green resource in
    // dangerGray. Types 4 and 5 decode their lettered badges on each call. Any other value returns
    // null.
    private Bitmap getDanger(int i) {
        if (i == 0) {
            if (this.dangerRed == null) {
                this.dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            return this.dangerRed;
        } else if (i == 1) {
            if (this.dangerYellow == null) {
                this.dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            return this.dangerYellow;
        } else if (i == 2) {
            if (this.dangerBlue == null) {
                this.dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            return this.dangerBlue;
        } else if (i == 3) {
            if (this.dangerGray == null) {
                this.dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            return this.dangerGray;
        } else if (i == 4) {
            this.dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return this.dangerE;
        } else if (i != 5) {
            return null;
        } else {
            this.dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return this.dangerF;
        }
    }

    // The baby marker is decoded once and reused for every infant seat.
    private Bitmap getBaby() {
        if (this.babyImg == null) {
            this.babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return this.babyImg;
    }

    private Bitmap setBitmapSizeDangerLevel(int i) {
        // Badges are scaled to 90 by 20, the full width of the seat hit rectangle.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), i), 90, 20, true);
    }

    private Bitmap setBitmapSizeBaby(int i) {
        // The baby marker is scaled to a 30 px square for the corner overlay.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), i), 30, 30, true);
    }
}
