/*
 * Draws the passengers of one cabin layout as bitmaps at fixed pixel positions and maps touches
 * back to those passengers. onDraw hands the SecuUsersInfo passenger list to drawSeatLast, which
 * parses each seat number into a row and column and calls setSeat for each seat that falls inside
 * its grid. setSeat picks the position, draws the avatar, hazard badge and baby badge, and stores
 * the seat's hit rectangle in the PersonBean. The touch listener installed by initPaint reads
 * those stored rectangles, so a seat can only be hit after a draw pass has set its rectangle. Most
 * bitmaps are decoded and scaled on first use and then kept in fields for later draws.
 */
package com.obradex.android.flightseat.boeing.b737;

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
 * There is no (Context, AttributeSet) constructor, so this view is built in code with a passenger
 * list and a callback rather than inflated from XML; the suppression silences lint's warning about
 * that.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B7377000140SeatView extends View {
    /**
     * Passenger source read on every draw and every touch; both paths call getPerson on it
     * directly, so it must not be null.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Paint mPaint;
    private Context mContext;
    /**
     * Avatar bitmaps, one per gender-code and tier combination, decoded at 70x92 px by getSeat on
     * first use and reused afterwards.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapBJKWoMen;
    /**
     * Hazard badges at 90x20 px, filled by getDanger; dangerGray holds the danger_green resource.
     */
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerRed;
    private Bitmap dangerE;
    private Bitmap dangerF;
    /**
     * Baby badge, 30x30 px, loaded once by getBaby.
     */
    private Bitmap babyImg;


    /**
     * Code-only entry point: passes null attributes and default style 0 to the full constructor.
     */
    public B7377000140SeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
        this.mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * Stores the data and context before initPaint runs, because initPaint installs the touch
     * listener that reads mSecuUsersInfo and mContext.
     */
    public B7377000140SeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = secuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Keeps a 3:4 width-to-height ratio whenever one side is free; when both sides are AT_MOST
        // it uses a fixed 150x200 dp.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150f), FlightSeatUtil.dip2px(mContext, 200f));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Height is fixed here, so width follows from it, e.g. heightSize 800 gives a width of
            // 600.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Width is fixed here, e.g. widthSize 600 gives a height of 800; with both sides
            // EXACTLY or UNSPECIFIED the size from super.onMeasure stands.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Sets up the single paint used for every drawBitmap call and installs the touch listener; the
     * showUserInfo callback is captured by the listener, not kept in a field.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // The cast requires the view's context to be an Activity; any other Context throws
        // ClassCastException here, during construction.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float startX, float startY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent motionEvent, int direction, int distance) {
                System.out.println("-----moveUpAndDownDistance:" + direction + "----:" + distance);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Hit-tests the touch against rectangles written by setSeat during the last draw.
            // Every matching passenger triggers the callback, so overlapping rectangles can report
            // more than one passenger for a single touch.
            @Override
            public void Touch(float eventX, float eventY) {
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;
                for (PersonBean bean : mSecuUsersInfo.getPerson()) {
                    RectF mRectF = bean.mRectF;
                    // 53 is the highest seat row drawSeatLast places (30 + 23); the null check
                    // skips passengers that have no rectangle.
                    if (bean.row <= 53 && mRectF != null && mRectF.contains(eventX, eventY)) {

                        ImageView view = new ImageView(mContext);
                        view.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        view.setX(bean.mRectF.left);
                        view.setY(bean.mRectF.top);
                        // The callback receives the raw touch coordinates, not the seat
                        // rectangle's corner.
                        showUserInfo.showUserInfo(bean, eventX, eventY);
                    }
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Save and restore bracket the seat drawing so any canvas state it changes stays local to
        // this pass.
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    //画单个人座
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean bean, String tier, String gender, boolean baby) {
        float eventX = 0;
        float eventY = 0;
        // Positions are fixed pixel values and are not scaled to the measured view size. Grid row
        // 0 is a two-seat row at y 669; grid rows 1..23 share one y table for both sides, and x is
        // picked by column, 0..2 on the left and 3..5 on the right.
        if (row == 0) {
            eventY = 669f;
            if (column == 0) {
                eventX = 74f;
            } else if (column == 1) {
                eventX = 228f;
            }
        } else {
            if (FlightSeatUtil.SeatType.Left == seatType) {
                if (column == 0) {
                    eventX = 35f;
                } else if (column == 1) {
                    eventX = 149f;
                } else if (column == 2) {
                    eventX = 264f;
                }
                // Example: row 1, column 1 on the left gives the origin (149, 911).
                if (row == 1) {
                    eventY = 911f;
                } else if (row == 2) {
                    eventY = 1105f;
                } else if (row == 3) {
                    eventY = 1293f;
                } else if (row == 4) {
                    eventY = 1488f;
                } else if (row == 5) {
                    eventY = 1679f;
                } else if (row == 6) {
                    eventY = 1873f;
                } else if (row == 7) {
                    eventY = 2063f;
                } else if (row == 8) {
                    eventY = 2257f;
                } else if (row == 9) {
                    eventY = 2446f;
                } else if (row == 10) {
                    eventY = 2640f;
                } else if (row == 11) {
                    eventY = 2884f;
                } else if (row == 12) {
                    eventY = 3077f;
                } else if (row == 13) {
                    eventY = 3267f;
                } else if (row == 14) {
                    eventY = 3461f;
                } else if (row == 15) {
                    eventY = 3655f;
                } else if (row == 16) {
                    eventY = 3848f;
                } else if (row == 17) {
                    eventY = 4042f;
                } else if (row == 18) {
                    eventY = 4232f;
                } else if (row == 19) {
                    eventY = 4426f;
                } else if (row == 20) {
                    eventY = 4619f;
                } else if (row == 21) {
                    eventY = 4814f;
                } else if (row == 22) {
                    eventY = 5003f;
                } else if (row == 23) {
                    eventY = 5195f;
                }
            } else if (FlightSeatUtil.SeatType.Right == seatType) {

                // Example: row 2, column 4 on the right gives the origin (666, 1105).
                if (column == 3) {
                    eventX = 552f;
                } else if (column == 4) {
                    eventX = 666f;
                } else if (column == 5) {
                    eventX = 781f;
                }
                if (row == 1) {
                    eventY = 911f;
                } else if (row == 2) {
                    eventY = 1105f;
                } else if (row == 3) {
                    eventY = 1293f;
                } else if (row == 4) {
                    eventY = 1488f;
                } else if (row == 5) {
                    eventY = 1679f;
                } else if (row == 6) {
                    eventY = 1873f;
                } else if (row == 7) {
                    eventY = 2063f;
                } else if (row == 8) {
                    eventY = 2257f;
                } else if (row == 9) {
                    eventY = 2446f;
                } else if (row == 10) {
                    eventY = 2640f;
                } else if (row == 11) {
                    eventY = 2884f;
                } else if (row == 12) {
                    eventY = 3077f;
                } else if (row == 13) {
                    eventY = 3267f;
                } else if (row == 14) {
                    eventY = 3461f;
                } else if (row == 15) {
                    eventY = 3655f;
                } else if (row == 16) {
                    eventY = 3848f;
                } else if (row == 17) {
                    eventY = 4042f;
                } else if (row == 18) {
                    eventY = 4232f;
                } else if (row == 19) {
                    eventY = 4426f;
                } else if (row == 20) {
                    eventY = 4619f;
                } else if (row == 21) {
                    eventY = 4814f;
                } else if (row == 22) {
                    eventY = 5003f;
                } else if (row == 23) {
                    eventY = 5195f;
                }
            }
        }
        // The hit rectangle is 93 wide and 113 tall, larger than the 70x92 avatar, so it also
        // covers the 90x20 badge drawn 93 px lower; an origin of (35, 911) gives 35..128 by
        // 911..1024.
        int seatWidth = 70;
        int seatHeight = 92;
        bean.mRectF = new RectF(eventX, eventY, eventX + seatWidth + 23, eventY + seatHeight + 21);
        //画头像
        canvas.drawBitmap(getSeat(tier, gender), eventX, eventY, mPaint);
        //画危险标识
        if (bean.type != -1) {
            // Drawn at y+93, one pixel below the 92 px avatar, and within the hit rectangle's
            // height of 113.
            canvas.drawBitmap(getDanger(bean.type), eventX, eventY + 93, mPaint);
        }
        //画婴儿
        if (baby) {
            // The 30x30 badge sits at x+60, so it overlaps the right 10 px of the 70 px avatar.
            canvas.drawBitmap(getBaby(), eventX + 60, eventY, mPaint);
        }
    }

    /**
     * 画后舱人座
     * 1--3  4--6
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Runs on every onDraw and writes row, column and mRectF back into each PersonBean; the
        // touch listener depends on those values.
        List<PersonBean> persons = secuUsersInfo.getPerson();
        if (persons == null || persons.size() == 0)
            return;
        for (PersonBean bean : persons) {
            boolean baby = false;
            String tier = bean.getTier();
            String gender = bean.getGender();
            // The baby badge needs an exact match of the sub-category code; a null value never
            // matches.
            if (TextUtils.equals(bean.getSsrsubcategory(), "1111010128"))
                baby = true;
            String seatnumber = bean.getSeatnumber();
            if (TextUtils.isEmpty(seatnumber))
                continue;
            // The last character is taken as the seat letter and the rest as the row, e.g. "31B"
            // gives row text "31" and letter 'B'.
            char last = seatnumber.charAt(seatnumber.length() - 1);
            String substring = seatnumber.substring(0, seatnumber.length() - 1);
            // The seat number must be digits followed by exactly one letter. A value such as "C"
            // leaves an empty prefix, and such a seat number is skipped.
            int row;
            try {
                // The parser accepts a leading sign, so "-5A" yields row -5, which matches no grid
                // cell and is not drawn.
                row = Integer.valueOf(substring);
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns the difference of the two chars, so 'A' gives 0, 'B' 1,
            // 'C' 2 and so on; lowercase letters give 32 or more and match no cell.
            int column = Character.compare(last, 'A');
            bean.row = row;
            bean.column = column;
            // Scans a 24-row by 6-column grid. The conditions below are mutually exclusive, so
            // each passenger is drawn at most once.
            for (int i1 = 0; i1 < 24; i1++) {//i1 行
                for (int j1 = 0; j1 < 6; j1++) {//j1 列
                    // Grid row 0 holds only seat row 6, and only letters A and B are drawn there.
                    if (i1 == 0 && (bean.row - 6 == i1)) {

                        if (j1 == 0 && j1 == column)
                            setSeat(i1, j1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, bean, tier, gender, baby);
                        else if (j1 == 1 && j1 == column)
                            setSeat(i1, j1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, bean, tier, gender, baby);

                    } else {
                        if (i1 >= 1 && j1 < 3) {
                            // Seat rows 31..53 map to grid rows 1..23; e.g. "31C" gives i1 1 and
                            // j1 2, drawn at (264, 911).
                            if (bean.row - 30 == i1 && column == j1) {
                                setSeat(i1, j1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, bean, tier, gender, baby);
                            }
                        } else if (i1 >= 1 && j1 >= 3 && j1 <= 5) {
                            // Right-hand cells compare the column minus 6, so letters J, K and L
                            // fill grid columns 3..5; e.g. "40K" has column 10, which gives j1 4
                            // and i1 10, drawn at (666, 2640).
                            if (bean.column - 6 == j1 && bean.row - 30 == i1) {
                                setSeat(i1, j1, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, bean, tier, gender, baby);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Decodes the full-size resource and returns a 70x92 copy scaled with filtering; setSeat's hit
     * rectangle and badge offsets assume this size.
     */
    private Bitmap setBitmapSize(int resId) {
        int width = 70;
        int height = 92;
        Resources mResources = getContext().getResources();
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(mResources, resId);
        return Bitmap.createScaledBitmap(mBitmap, width, height, true);
    }

    /**
     * The gender code picks the man or women bitmap family and the tier code picks one of four
     * variants within it. An empty or unrecognised gender falls back to the man bitmap, and an
     * empty or unrecognised tier falls back to the family's plain bitmap. Each variant is decoded
     * on first use and then cached.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap mBitmap;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {//1001000002--女  1001000001 -- 男
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        int pos = -1;
                        // pos turns the tier code into 0..3; it stays -1 when nothing matches,
                        // which sends the switch below to its default branch.
                        switch (tier) {
                            case "1070000004":
                                pos = 0;
                                break;
                            case "1070000003":
                                pos = 1;
                                break;
                            case "1070000002"://1070000002	--银卡
                                pos = 2;
                                break;
                            case "1070000001"://1070000001 --普通
                                pos = 3;
                                break;
                            default://非会员
                                break;
                        }
                        switch (pos) {
                            case 0:
                                if (mBitmapBJKMan == null)
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                mBitmap = mBitmapBJKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null)
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                mBitmap = mBitmapJKMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null)
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                mBitmap = mBitmapYKMan;
                                break;
                            case 3:
                                if (mBitmapMan == null)
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                mBitmap = mBitmapMan;
                                break;
                            default:
                                if (mBitmapMan == null)
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                mBitmap = mBitmapMan;
                                break;
                        }
                    } else {
                        if (mBitmapMan == null)
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        mBitmap = mBitmapMan;
                    }
                    break;
                // Same tier mapping as the branch above, using the _women resources.
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        int pos = -1;
                        switch (tier) {
                            case "1070000004":
                                pos = 0;
                                break;
                            case "1070000003":
                                pos = 1;
                                break;
                            case "1070000002"://1070000002	--银卡
                                pos = 2;
                                break;
                            case "1070000001"://1070000001 --普通
                                pos = 3;
                                break;
                            default://非会员
                                break;
                        }
                        switch (pos) {
                            case 0:
                                if (mBitmapBJKWoMen == null)
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                mBitmap = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null)
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                mBitmap = mBitmapJKWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null)
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                mBitmap = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (mBitmapWoMen == null)
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                mBitmap = mBitmapWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null)
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                mBitmap = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null)
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        mBitmap = mBitmapWoMen;
                    }
                    break;
                default:
                    if (mBitmapMan == null)
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    mBitmap = mBitmapMan;
                    break;
            }
        } else {
            if (mBitmapMan == null)
                mBitmapMan = setBitmapSize(R.mipmap.man);
            mBitmap = mBitmapMan;
        }
        return mBitmap;
    }

    /**
     * Maps types 0..5 to badge resources and returns null for any other value.
     */
    private Bitmap getDanger(int type) {
        Bitmap mBitmap;
        if (type == 0) {
            if (dangerRed == null)
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            mBitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null)
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            mBitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null)
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            mBitmap = dangerBlue;
        } else if (type == 3) {
            // Type 3 loads the danger_green resource into dangerGray.
            if (dangerGray == null)
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            mBitmap = dangerGray;
        } else if (type == 4) {
            mBitmap = dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
        } else if (type == 5) {
            mBitmap = dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
        } else {
            mBitmap = null;
        }
        return mBitmap;
    }

    /**
     * Decoded on the first call and then shared by every baby badge.
     */
    private Bitmap getBaby() {
        if (babyImg == null)
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        return babyImg;
    }

    /**
     * Scales the resource to a 90x20 strip that setSeat places under the avatar.
     */
    private Bitmap setBitmapSizeDangerLevel(int resId) {
        int width = 90;
        int height = 20;
        Resources mResources = getContext().getResources();
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(mResources, resId);
        return Bitmap.createScaledBitmap(mBitmap, width, height, true);
    }

    /**
     * Scales the resource to a 30x30 copy for the baby badge.
     */
    private Bitmap setBitmapSizeBaby(int resId) {
        int width = 30;
        int height = 30;
        Resources mResources = getContext().getResources();
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(mResources, resId);
        return Bitmap.createScaledBitmap(mBitmap, width, height, true);
    }
}
