/*
 * Draws passenger icons for seats numbered 31 and up and turns taps on those icons into user-info
 * callbacks. On each draw, drawSeatLast parses every passenger's seat number into a row and a
 * column. setSeat then works out pixel coordinates, paints the seat, danger badge and infant
 * icons, and stores the icon's hit rectangle on the PersonBean. The touch handler set up in
 * initPaint later tests tap coordinates against those stored rectangles, so a tap finds nothing
 * until a draw has run. Most icon bitmaps are decoded from resources on first use and kept in
 * fields for later draws.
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
public class A320Inch41LastSeatView extends View {

    /**
     * Passenger list source; it is read on every draw and on every tap.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Paint mPaint;
    /**
     * Scaled seat icons stay null until getSeat first needs each one; mBitmapMan also serves an
     * empty or unknown gender and an unknown tier.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Context mContext;
    private Bitmap babyImg;
    /**
     * Danger badges are scaled to 90x20 px. The first four are cached after their first decode,
     * while dangerE and dangerF are reassigned on every request.
     */
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;

    /**
     * Constructor for views built in code; the listener receives the passenger under each tap.
     */
    public A320Inch41LastSeatView(Context context, SecuUsersInfo users, FlightSeatView.ShowUserInfo listerner) {
        this(context, null, 0, users, listerner);
        mSecuUsersInfo = users;
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to one when it
     * attaches the touch listener.
     */
    public A320Inch41LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo users, FlightSeatView.ShowUserInfo listerner) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = users;
        mContext = context;
        initPaint(listerner);
    }

    /**
     * Keeps a 3:4 width-to-height ratio when only one side is AT_MOST. Height 800 px with an
     * AT_MOST width gives width 600, and width 600 with an AT_MOST height gives height 800. Both
     * AT_MOST gives 150x200 dp, and any other mode pair keeps the size from super.onMeasure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Sets up the white anti-aliased fill paint used for every bitmap draw, and the tap handler.
     * Only Touch acts; the other callbacks do nothing or just log.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo listerner) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float x, float y) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int upAndDown, int leftAndRight) {
                System.out.println("-----moveUpAndDownDistance:" + upAndDown + "----:" + leftAndRight);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float offsetX, float offsetY) {
                // With a null or empty list there is nothing to hit, so the tap is ignored.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                List<PersonBean> person = mSecuUsersInfo.getPerson();
                for (PersonBean personBean : person) {
                    RectF mRectF = personBean.mRectF;
                    // mRectF is null until setSeat has drawn this passenger. The row test limits
                    // hits to seats numbered 31 and up, the only rows this view assigns. Every
                    // bean whose rectangle contains the point is reported, so overlapping
                    // rectangles would give several callbacks. Rectangles use the same unscaled
                    // pixel space as setSeat.
                    if (mRectF != null && mRectF.contains(offsetX, offsetY) && personBean.row >= 31) {
                        ImageView mImageView = new ImageView(mContext);
                        mImageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        mImageView.setX(personBean.mRectF.left);
                        mImageView.setY(personBean.mRectF.top);
                        listerner.showUserInfo(personBean, offsetX, offsetY);
                    }
                }
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //保存canvas的旋转角度的角度
        canvas.save();
        // The passenger list is parsed again on every draw, and each drawn passenger's hit
        // rectangle is rewritten.
        drawSeatLast(canvas, mSecuUsersInfo);
    }




    /**
     * Lays out one passenger icon. row is the zero-based index within this view (seat number minus
     * 31), and column is 0 to 2 on the left or 3 to 5 on the right. Left x is column*97+21, so
     * column 2 gives 215; right x is (column-3)*97+460, so column 4 gives 557. Only CabinType.Last
     * sets coordinates; any other type leaves both at 0.
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType mCabinType, PersonBean personBean, String tier, String gender,boolean hasBaby) {

        float left = 0, top = 0;
        if (mCabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                left = (column * 97) + 21;
                // Rows are 163 px apart for the first seven rows, then take fixed tops for rows 7
                // to 10. Row 3 gives 3*163+40=529, and row 6 gives 6*163+39=1017.
                if (row < 4) {
                    top = row * 163 + 40;
                }
                if (row >= 4 && row <=6) {
                    top = row * 163 + 39;
                }
                if (row == 7) {
                    top = 1214;
                }
                if (row == 8) {
                    top = 1402;
                }
                if (row == 9) {
                    top = 1560;
                }
                if (row == 10) {
                    top = 1721;
                }
                // From row 11 on, tops count 159 px per row from row 10's top of 1721, plus a few
                // extra px that grow in later bands. Row 11 gives 11*159+1721-1590=1880, and row
                // 15 gives 15*159+132=2517.
                if (row >= 11 && row < 15) {
                    top = row * 159 + 1721 - 159 * 10;
                }
                if (row >= 15 && row <=17) {
                    top = row * 159 + 1722 - 159 * 10;
                }
                if (row >= 18 &&row <20) {
                    top = row * 159 + 1723 - 159 * 10;
                }
                // Rows 20 and up match here, but rows 23 and up are then overwritten by the next
                // test. So row 22 gives 22*159+135=3633, and row 23 gives 23*159+136=3793.
                if (row >= 20) {
                    top = row * 159 + 1725 - 159 * 10;
                }
                if (row >= 23) {
                    top = row * 159 + 1726 - 159 * 10;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right block uses the same top bands as the left; only x differs.
                left = ((column - 3) * 97) + 460;
                if (row < 4) {
                    top = row * 163 + 40;
                }
                if (row >= 4 && row <=6) {
                    top = row * 163 + 39;
                }
                if (row == 7) {
                    top = 1214;
                }
                if (row == 8) {
                    top = 1402;
                }
                if (row == 9) {
                    top = 1560;
                }

                if (row== 10) {
                    top = 1721;
                }
                if (row== 10) {
                    top = 1721;
                }
                if (row >= 11 && row < 15) {
                    top = row * 159 + 1721 - 159 * 10;
                }
                if (row >= 15 && row <=17) {
                    top = row * 159 + 1722 - 159 * 10;
                }
                if (row >= 18 &&row <20) {
                    top = row * 159 + 1723 - 159 * 10;
                }
                if (row >= 20) {
                    top = row * 159 + 1725 - 159 * 10;
                }
                if (row >= 23) {
                    top = row * 159 + 1726 - 159*10;
                }
            }
        }

        // The 90x113 px hit rectangle is larger than the 70x92 seat bitmap drawn at its top-left
        // corner. The 90x20 badge drawn 93 px down fills exactly its bottom 20 px, and the infant
        // icon sits at x+63.
        personBean.mRectF = new RectF(left, top, left + 90, top + 113);
        canvas.drawBitmap(getSeat(tier, gender), left, top, mPaint);
        // A type of -1 skips the badge; any other value is passed to getDanger.
        if (personBean.type != -1) {
            canvas.drawBitmap(getDanger(personBean.type), left, top + 93, mPaint);
        }
        if (hasBaby) {
            canvas.drawBitmap(getBaby(), left + 63, top, mPaint);
        }
    }


    /**
     * Turns each passenger's seat number into a row and a column and draws the icon. Passengers
     * below seat 31, or with an empty seat number, get no hit rectangle here.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {

        List<PersonBean> mPersonBeans = mSecuUsersInfo.getPerson();
        if (mPersonBeans == null || mPersonBeans.size() == 0) {
            return;
        }
        for (PersonBean personBean : mPersonBeans) {
            boolean hasBaby = false;
            String tier = personBean.getTier();
            String gender = personBean.getGender();
            // hasBaby is set for one special-service subcategory code and adds the infant icon in
            // the top-right of the seat.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                hasBaby = true;
            }
            String seatNum = personBean.getSeatnumber();
            if (!TextUtils.isEmpty(seatNum)) {
                // The seat number must be digits followed by one letter. For example, "32C" gives
                // seat 32 and letter 'C'. A seat number with a non-numeric prefix, or a
                // one-character value, is skipped.
                char subSeat = seatNum.charAt(seatNum.length() - 1);
                Integer seatNumber;
                try {
                    seatNumber = Integer.valueOf(seatNum.substring(0, seatNum.length() - 1));
                } catch (NumberFormatException e) {
                    continue;
                }
                // seat letter offset from 'A'
                int seatColumn = Character.compare(subSeat, 'A');
                // Row and column are written to the bean only for seats 31 and up, which the tap
                // handler's row test relies on.
                if (seatNumber >= 31) {
                    personBean.row = seatNumber;
                    personBean.column = seatColumn;
                    // Scans a 25x6 grid for the cell matching the bean. Seat numbers 31 to 55 can
                    // be drawn; higher numbers match no cell.
                    for (int row = 0; row < 25; row++) {
                        for (int column = 0; column < 6; column++) {
                            // Left cells 0 to 2 match the letters A to C directly.
                            if (column < 3) {
                                if (personBean.row - 31 == row && personBean.column == column) {
                                    setSeat(row, column, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean, tier, gender, hasBaby);
                                }
                            } else if ((column >= 3) && (column <= 5)) {
                                // Right cells 3 to 5 match a column value 6 higher, that is, the
                                // letters J to L; 'K' gives 10-6=4. The letters D to I, and any
                                // letter after L, match no cell and are not drawn.
                                if (personBean.row - 31 == row && personBean.column - 6 == column) {
                                    setSeat(row, column, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean, tier, gender, hasBaby);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Seat icons are always 70x92 px with filtering, independent of the measured view size,
     * matching the fixed pixel layout in setSeat.
     */
    private Bitmap setBitmapSize(int resId) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId), 70, 92, true);
    }

    /**
     * Picks a seat icon by gender code, then by tier code. An empty gender, or any code other than
     * the two handled ones, gives the default man icon. Within each gender, an empty tier uses the
     * plain icon for that gender.
     */
    private Bitmap getSeat(String tier, String gender) {

        Bitmap mManBitmap;

        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            return mBitmapMan;
        }

        switch (gender) {
            case "1001000001": {
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    mManBitmap = mBitmapMan;
                } else {
                    // type stays -1 for a tier code that is not listed, and the next switch then
                    // falls to its default.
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
                    // Type 3 and the default both resolve to the plain icon, so only the second to
                    // fourth tier codes give the bjk, jk or yk variants.
                    switch (type) {
                        case 0:
                            if (mBitmapBJKMan == null) {
                                mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                            }
                            mManBitmap = mBitmapBJKMan;
                            break;
                        case 1:
                            if (mBitmapJKMan == null) {
                                mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                            }
                            mManBitmap = mBitmapJKMan;
                            break;
                        case 2:
                            if (mBitmapYKMan == null) {
                                mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                            }
                            mManBitmap = mBitmapYKMan;
                            break;
                        case 3:
                            if (mBitmapMan == null) {
                                mBitmapMan = setBitmapSize(R.mipmap.man);
                            }
                            mManBitmap = mBitmapMan;
                            break;
                        default:
                            if (mBitmapMan == null) {
                                mBitmapMan = setBitmapSize(R.mipmap.man);
                            }
                            mManBitmap = mBitmapMan;
                            break;
                    }
                }
                break;
            }
            // Same tier mapping as above, using the women icon set and its own cache fields.
            case "1001000002": {

                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapWoMen == null) {
                        mBitmapWoMen = setBitmapSize(R.mipmap.women);
                    }
                    mManBitmap = mBitmapWoMen;
                } else {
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
                            if (mBitmapBJKWoMen == null) {
                                mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                            }
                            mManBitmap = mBitmapBJKWoMen;
                            break;
                        case 1:
                            if (mBitmapJKWoMen == null) {
                                mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                            }
                            mManBitmap = mBitmapJKWoMen;
                            break;
                        case 2:
                            if (mBitmapYKWoMen == null) {
                                mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                            }
                            mManBitmap = mBitmapYKWoMen;
                            break;
                        case 3:
                            if (mBitmapWoMen == null) {
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            }
                            mManBitmap = mBitmapWoMen;
                            break;
                        default:
                            if (mBitmapWoMen == null) {
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            }
                            mManBitmap = mBitmapWoMen;
                            break;
                    }
                }
                break;
            }
            default:
                if (mBitmapMan == null) {
                    mBitmapMan = setBitmapSize(R.mipmap.man);
                }
                mManBitmap = mBitmapMan;
                break;
        }
        return mManBitmap;
    }


    /**
     * Maps danger types 0 to 5 to badge bitmaps; type 3 loads the green resource but stores it in
     * dangerGray.
     */
    private Bitmap getDanger(int type) {

        Bitmap mDangerGradeBitmap = null;

        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            mDangerGradeBitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            mDangerGradeBitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            mDangerGradeBitmap = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            mDangerGradeBitmap = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            mDangerGradeBitmap = dangerE;
        }  else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            mDangerGradeBitmap = dangerF;
        }
        return mDangerGradeBitmap;
    }

    /**
     * Infant icon, decoded once at 30x30 px and then reused.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * The badge width of 90 px equals the hit rectangle width in setSeat.
     */
    private Bitmap setBitmapSizeDangerLevel(int resId) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId), 90, 20, true);
    }

    private Bitmap setBitmapSizeBaby(int resId) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId), 30, 30, true);
    }
}
