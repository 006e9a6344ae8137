/*
 * Draws the rear seat section (rows 31 and up) of a seat map as a custom View and reports taps on
 * the passenger icons it drew. onDraw calls drawSeatLast, which parses each PersonBean's seat
 * number into a row and a letter column, stores both on the bean, and passes matching seats to
 * setSeat. setSeat looks up fixed pixel offsets, records the icon's hit rectangle on the bean, and
 * draws the seat, danger badge and baby bitmaps. The touch listener installed in initPaint scans
 * those stored rectangles, so taps only find passengers after a draw has run. Most bitmaps are
 * decoded and scaled on first use, then kept in fields.
 */
package com.obradex.android.flightseat.ces.ces04.a332;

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
 * A View with no (Context, AttributeSet) constructor. Callers build it in code with a
 * SecuUsersInfo and a ShowUserInfo callback, and the annotation silences the lint warning about
 * that.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES04A332LastSeatView extends View {
    /**
     * Shared by every drawBitmap call in setSeat. It is created once in initPaint with
     * anti-aliasing on.
     */
    private Paint mPaint;
    /**
     * Passenger source read on every draw and every touch. Its PersonBean objects are mutated here
     * (row, column, mRectF), so the touch handler relies on state that the last draw wrote.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Danger badge bitmaps scaled to 90x20 by setBitmapSizeDangerLevel and chosen by
     * PersonBean.type in getDanger.
     */
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF;
    /**
     * 30x30 baby marker, decoded on first use by getBaby.
     */
    private Bitmap babyImg;
    private Context mContext;

    /**
     * Seat icons for each gender and seat level. Each is decoded and scaled to 70x92 the first
     * time getSeat needs it and then reused.
     */
    private Bitmap mBitmapMan, mBitmapYKMan, mBitmapJKMan, mBitmapBJKMan, mBitmapWoMen, mBitmapYKWoMen, mBitmapJKWoMen, mBitmapBJKWoMen;


    /**
     * Delegates to the full constructor with no attributes and no default style.
     */
    public CES04A332LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
        this.mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * Stores the passenger source and context, then installs the paint and the touch listener.
     * Nothing is measured or drawn at this point.
     */
    public CES04A332LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, final FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Keeps a 3:4 width-to-height ratio when one side is AT_MOST. For example, an exact height of
     * 800 px gives a width of 600, and an exact width of 600 gives a height of 800. When both
     * sides are AT_MOST it uses 150 x 200 dp; when neither is, the size from super.onMeasure
     * stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpec = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int hSpec = MeasureSpec.getMode(heightMeasureSpec);
        if (wSpec == MeasureSpec.AT_MOST && hSpec == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (wSpec == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (height * 0.75f), height);
        } else if (hSpec == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, (int) (width / 0.75f));
        }
    }

    /**
     * Besides the paint, it attaches a MoveListerner whose Touch callback does the hit testing.
     * The direction, distance and moveOver callbacks only log or do nothing.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The cast needs getContext() to be an Activity; any other context makes construction fail
        // with ClassCastException.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float x, float y) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int beforex, int beforey) {
                System.out.println("-----moveUpAndDownDistance:" + beforex + "----:" + beforey);
            }

            @Override
            public void Touch(float x, float y) {
                // With a null or empty passenger list there is nothing to hit-test, so it returns
                // at once.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF rectF = personBean.mRectF;
                    // Rows outside 31..78 are ignored even when a rectangle was recorded for them.
                    if (personBean.row < 31 || personBean.row > 78) {
                        continue;
                    }
                    // mRectF is only set by setSeat during a draw, so a passenger that has not
                    // been drawn has a null rectangle and is skipped. Every passenger whose
                    // rectangle contains the point is reported, so overlapping rectangles produce
                    // several callbacks.
                    if (rectF != null && rectF.contains(x, y) && personBean.row >= 31) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        imageView.setX(personBean.mRectF.left);
                        imageView.setY(personBean.mRectF.top);
                        showUserInfo.showUserInfo(personBean, x, y);
                    }
                }
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }
        });
    }

    /**
     * Wraps the seat drawing in save/restore so canvas state changed while drawing does not carry
     * over to later drawing.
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
     * Turns a row index i (row minus 31) and a slot j into fixed pixel coordinates for the given
     * block. It then records a 90x113 hit rectangle on the bean and draws the 70x92 seat icon at
     * its top-left, the 90x20 danger badge at y+93 and the 30x30 baby marker at x+60. An index
     * with no listed case keeps 0 on that axis, and only CabinType.Last sets any offsets.
     */
    private void setSeat(int i, int j, Canvas canvas, FlightSeatUtil.SeatType mSeatType, FlightSeatUtil.CabinType mCabinType, PersonBean personBean, String SeatType, String gander, boolean isBaby) {
        float translateX = 0;
        float translateY = 0;
        if (mCabinType == FlightSeatUtil.CabinType.Last) {
            if (mSeatType == FlightSeatUtil.SeatType.Left) {
                if (i == 0) {
                    // The left block's y table covers indices 0 to 16 and 30 to 41; indices 17 to
                    // 29 have no entry here.
                    translateY = 591;
                } else if (i == 1) {
                    translateY = 757;
                } else if (i == 2) {
                    translateY = 928;
                } else if (i == 3) {
                    translateY = 1090;
                } else if (i == 4) {
                    translateY = 1258;
                } else if (i == 5) {
                    translateY = 1424;
                } else if (i == 6) {
                    translateY = 1588;
                } else if (i == 7) {
                    translateY = 1754;
                } else if (i == 8) {
                    translateY = 1921;
                } else if (i == 9) {
                    translateY = 2088;
                } else if (i == 10) {
                    translateY = 2251;
                } else if (i == 11) {
                    translateY = 2417;
                } else if (i == 12) {
                    translateY = 2585;
                } else if (i == 13) {
                    translateY = 2747;
                } else if (i == 14) {
                    translateY = 2914;
                } else if (i == 15) {
                    translateY = 3081;
                } else if (i == 16) {
                    translateY = 3247;
                } else if (i == 30) {
                    translateY = 3847;
                } else if (i == 31) {
                    translateY = 4018;
                } else if (i == 32) {
                    translateY = 4195;
                } else if (i == 33) {
                    translateY = 4366;
                } else if (i == 34) {
                    translateY = 4537;
                } else if (i == 35) {
                    translateY = 4708;
                } else if (i == 36) {
                    translateY = 4875;
                } else if (i == 37) {
                    translateY = 5032;
                } else if (i == 38) {
                    translateY = 5189;
                } else if (i == 39) {
                    translateY = 5346;
                } else if (i == 40) {
                    translateY = 5504;
                } else if (i == 41) {
                    translateY = 5661;
                }
                // Left slots are 101 px apart, starting at x = 20. Slot 0, the only one
                // drawSeatLast passes, lands at x = 20.
                translateX = j * 101 + 20;
            } else if (mSeatType == FlightSeatUtil.SeatType.Middle) {
                // Index 17 and indices 39 and up use the narrower positions 402, 496 and 590. All
                // other rows use four slots from 337 to 652.
                if (i == 17 || i >= 39) {
                    if (j == 2) {
                        translateX = 402f;
                    } else if (j == 3) {
                        translateX = 496f;
                    } else if (j == 4) {
                        translateX = 590f;
                    }
                } else {
                    if (j == 2) {
                        translateX = 337f;
                    } else if (j == 3) {
                        translateX = 438f;
                    } else if (j == 4) {
                        translateX = 551f;
                    } else if (j == 5) {
                        translateX = 652f;
                    }
                }
                // Middle rows have their own y table, offset from the side blocks, and it includes
                // index 17 and indices up to 43.
                if (i == 0) {
                    translateY = 509;
                } else if (i == 1) {
                    translateY = 680;
                } else if (i == 2) {
                    translateY = 847;
                } else if (i == 3) {
                    translateY = 1014;
                } else if (i == 4) {
                    translateY = 1181;
                } else if (i == 5) {
                    translateY = 1344;
                } else if (i == 6) {
                    translateY = 1511;
                } else if (i == 7) {
                    translateY = 1677;
                } else if (i == 8) {
                    translateY = 1844;
                } else if (i == 9) {
                    translateY = 2008;
                } else if (i == 10) {
                    translateY = 2175;
                } else if (i == 11) {
                    translateY = 2341;
                } else if (i == 12) {
                    translateY = 2508;
                } else if (i == 13) {
                    translateY = 2671;
                } else if (i == 14) {
                    translateY = 2838;
                } else if (i == 15) {
                    translateY = 2987;
                } else if (i == 16) {
                    translateY = 3154;
                } else if (i == 17) {
                    translateY = 3322;
                } else if (i == 30) {
                    translateY = 3749;
                } else if (i == 31) {
                    translateY = 3920;
                } else if (i == 32) {
                    translateY = 4083;
                } else if (i == 33) {
                    translateY = 4249;
                } else if (i == 34) {
                    translateY = 4413;
                } else if (i == 35) {
                    translateY = 4580;
                } else if (i == 36) {
                    translateY = 4742;
                } else if (i == 37) {
                    translateY = 4910;
                } else if (i == 38) {
                    translateY = 5077;
                } else if (i == 39) {
                    translateY = 5239;
                } else if (i == 40) {
                    translateY = 5410;
                } else if (i == 41) {
                    translateY = 5581;
                } else if (i == 42) {
                    translateY = 5753;
                } else if (i == 43) {
                    translateY = 5919;
                }
            } else if (mSeatType == FlightSeatUtil.SeatType.Right) {
                // The right y values match the left table up to index 31 and differ after that, so
                // the right block keeps a separate table.
                if (i == 0) {
                    translateY = 591;
                } else if (i == 1) {
                    translateY = 757;
                } else if (i == 2) {
                    translateY = 928;
                } else if (i == 3) {
                    translateY = 1090;
                } else if (i == 4) {
                    translateY = 1258;
                } else if (i == 5) {
                    translateY = 1424;
                } else if (i == 6) {
                    translateY = 1588;
                } else if (i == 7) {
                    translateY = 1754;
                } else if (i == 8) {
                    translateY = 1921;
                } else if (i == 9) {
                    translateY = 2088;
                } else if (i == 10) {
                    translateY = 2251;
                } else if (i == 11) {
                    translateY = 2417;
                } else if (i == 12) {
                    translateY = 2585;
                } else if (i == 13) {
                    translateY = 2747;
                } else if (i == 14) {
                    translateY = 2914;
                } else if (i == 15) {
                    translateY = 3081;
                } else if (i == 16) {
                    translateY = 3247;
                } else if (i == 30) {
                    translateY = 3847;
                } else if (i == 31) {
                    translateY = 4018;
                } else if (i == 32) {
                    translateY = 4186;
                } else if (i == 33) {
                    translateY = 4352;
                } else if (i == 34) {
                    translateY = 4522;
                } else if (i == 35) {
                    translateY = 4685;
                } else if (i == 36) {
                    translateY = 4843;
                } else if (i == 37) {
                    translateY = 5005;
                } else if (i == 38) {
                    translateY = 5162;
                } else if (i == 39) {
                    translateY = 5319;
                } else if (i == 40) {
                    translateY = 5477;
                } else if (i == 41) {
                    translateY = 5634;
                } else if (i == 42) {
                    translateY = 5791;
                } else if (i == 43) {
                    translateY = 5948;
                }
                // Right slot example: j = 7 gives (7 - 6) * 101 + 864 = 965.
                translateX = (j - 6) * 101 + 864;
            }
        }
        // The rectangle is 90 wide, matching the badge width, and 113 tall. That covers the 92 px
        // icon plus the badge, which ends at 93 + 20 = 113. Touch tests taps against this
        // rectangle.
        personBean.mRectF = new RectF(translateX, translateY, translateX + 90, translateY + 113);
        canvas.drawBitmap(getSeat(SeatType, gander), translateX, translateY, mPaint);
        // A type of -1 means no badge; any other value picks a badge through getDanger.
        if (personBean.type != -1) {
            canvas.drawBitmap(getDanger(personBean.type), translateX, translateY + 93f, mPaint);
        }
        // The marker sits at the icon cell's right edge: 60 + 30 = 90, the hit rectangle's width.
        if (isBaby) {
            canvas.drawBitmap(getBaby(), translateX + 60, translateY, mPaint);
        }
    }

    /**
     * Parses each passenger's seat number into a row and a letter column and skips rows below 31.
     * It writes row and column onto the bean for the touch handler, then draws the seat in the
     * left, middle or right block. The loops only match when j equals row minus 31, and j stops at
     * 39, so rows above 70 are never drawn.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        List<PersonBean> person = secuUsersInfo.getPerson();
        if (person == null || person.size() == 0)
            return;
        for (PersonBean personBean : person) {
            boolean isBaby = false;
            String SeatType = personBean.getTier();
            String gander = personBean.getGender();
            // A passenger with this SSR subcategory also gets the baby marker drawn over the seat
            // icon.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {//婴儿
                isBaby = true;
            }
            String seatnumber = personBean.getSeatnumber();
            // Passengers without a seat number are not drawn and keep any rectangle from an
            // earlier draw.
            if (TextUtils.isEmpty(seatnumber))
                continue;
            // The last character is the column letter and everything before it is the row, so
            // "45D" gives row 45 and letter 'D'.
            char itemAlphabet = seatnumber.charAt(seatnumber.length() - 1);
            // A seat number with a non-numeric prefix, e.g. a single letter or one with a trailing
            // space, is skipped.
            Integer itemNumber;
            try {
                itemNumber = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare on chars returns their difference, so 'A' is 0, 'D' 3, 'H' 7 and
            // 'L' 11. A lowercase letter gives 32 or more and matches no block.
            int alphabet = Character.compare(itemAlphabet, 'A');
            int number = itemNumber;
            // Rows under 31 are skipped before row and column are written, so those beans keep
            // whatever row they had before.
            if (number < 31)
                continue;
            personBean.row = number;
            personBean.column = alphabet;

            // Worked example: "45D" gives row 45 and column 3. j = 14 then matches in the middle
            // branch, and setSeat draws at x = 337, y = 2838.
            for (int j = 0; j < 40; j++) {
                for (int i = 0; i < 4; i++) {
                    // The left block has no seats for j 17 to 29 (rows 48 to 60), and only column
                    // 0, letter A, is drawn there.
                    if (i == 0 && (j <= 16 || j >= 30)) {
                        if (personBean.row - 31 == j && personBean.column == 0) {
                            setSeat(j, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean, SeatType, gander, isBaby);
                        }
                    } else if (i >= 1 && i <= 2) {
                        // Columns 3 (D) and 7 (H) go to the middle block's first and last slots (2
                        // and 5). Other columns draw nothing here.
                        if (personBean.row - 31 == j) {
                            if (personBean.column == 3) {
                                setSeat(j, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean, SeatType, gander, isBaby);
                            } else if (personBean.column == 7) {
                                setSeat(j, 5, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean, SeatType, gander, isBaby);
                            }
                        }
                    } else if (i == 3 && personBean.row - 31 == j && personBean.column == 11) {
                        // Column 11 (L) is the right block's last slot, 7.
                        setSeat(j, 7, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean, SeatType, gander, isBaby);
                    }
                }
            }
        }

    }

    /**
     * Decodes the resource and scales it to the 70x92 seat icon size, returning only the scaled
     * copy.
     */
    private Bitmap setBitmapSize(int imgResourceId) {
        Resources res = this.getContext().getResources();
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(res, imgResourceId);
        Bitmap newBitmap = Bitmap.createScaledBitmap(bm, 70, 92, true);
        return newBitmap;
    }

    /**
     * Chooses the seat icon from the gender code and the tier code. Each known tier maps to a
     * level from 3 to 0, and each level has its own lazily created bitmap. An empty or unknown
     * gender uses the man icon, and an empty or unknown tier falls back to that gender's plain man
     * or women icon.
     */
    private Bitmap getSeat(String SeatType, String gander) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(gander)) {
            switch (gander) {
                case "1001000001"://男
                    if (!TextUtils.isEmpty(SeatType)) {
                        int SeatLevel = -1;
                        switch (SeatType) {
                            // The four tier codes map to levels 3, 2, 1 and 0. Any other code
                            // leaves the level at -1, which reaches the default branch below.
                            case "1070000001":
                                SeatLevel = 3;

                                break;
                            case "1070000002":
                                SeatLevel = 2;

                                break;
                            case "1070000003":
                                SeatLevel = 1;

                                break;
                            case "1070000004":
                                SeatLevel = 0;

                                break;
                        }
                        switch (SeatLevel) {
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmap = mBitmapMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bitmap = mBitmapYKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bitmap = mBitmapJKMan;
                                break;
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bitmap = mBitmapBJKMan;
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
                    break;
                case "1001000002"://女
                    // Uses the same tier-to-level mapping as the male branch, but picks the women
                    // bitmaps.
                    if (!TextUtils.isEmpty(SeatType)) {
                        int SeatLevel = -1;
                        switch (SeatType) {
                            case "1070000001":
                                SeatLevel = 3;

                                break;
                            case "1070000002":
                                SeatLevel = 2;

                                break;
                            case "1070000003":
                                SeatLevel = 1;

                                break;
                            case "1070000004":
                                SeatLevel = 0;

                                break;
                        }
                        switch (SeatLevel) {
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmap = mBitmapWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bitmap = mBitmapYKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bitmap = mBitmapJKWoMen;
                                break;
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bitmap = mBitmapBJKWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmap = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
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
     * Returns the cached baby marker, decoding it on the first call.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scales badges to 90x20, the full hit-rectangle width, so a badge spans the icon's cell under
     * the seat icon.
     */
    private Bitmap setBitmapSizeDangerLevel(int imgResourceId) {
        Resources res = this.getContext().getResources();
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(res, imgResourceId);
        Bitmap newBitmap = Bitmap.createScaledBitmap(bm, 90, 20, true);
        return newBitmap;
    }

    /**
     * The baby marker is scaled to a square 30 px on each side.
     */
    private Bitmap setBitmapSizeBaby(int imgResourceId) {
        Resources res = this.getContext().getResources();
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(res, imgResourceId);
        int size = 30;
        Bitmap newBitmap = Bitmap.createScaledBitmap(bm, size, size, true);
        return newBitmap;
    }

    /**
     * Maps danger levels 0 to 5 to their badge bitmaps. Levels 0 to 3 are kept in fields after the
     * first decode, while levels 4 and 5 are decoded on each call. Any other level returns null.
     */
    private Bitmap getDanger(int dangerLevel) {
        Bitmap bitmap = null;
        if (dangerLevel == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (dangerLevel == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (dangerLevel == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (dangerLevel == 3) {
            if (dangerGray == null) {
                // Level 3 loads the danger_green resource into the dangerGray field.
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        } else if (dangerLevel == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (dangerLevel == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }
        return bitmap;
    }
}
