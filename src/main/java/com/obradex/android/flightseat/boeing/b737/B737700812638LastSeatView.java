/*
 * Draws the rear-cabin part of a seat map onto a canvas and turns taps on it into callbacks. On
 * each draw, a passenger from the shared SecuUsersInfo is drawn when their seat number has a row
 * from 31 to 51 and a letter from A to C or J to L. Each drawn passenger gets a figure chosen from
 * gender and tier codes, an optional status badge and an optional small overlay, and their hit
 * rectangle is written back onto the PersonBean. The touch listener set up at construction reads
 * those stored rectangles, so a tap can only resolve to passengers drawn at least once before.
 * Most bitmaps are decoded lazily from resources and kept in fields for later draws.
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
public class B737700812638LastSeatView extends View {
    /**
     * Figure bitmaps, one per gender and tier level. Each stays null until getSeat first needs it,
     * then is decoded once and scaled to 70x92.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapBJKWoMen;
    /**
     * Overlay and badge bitmaps, filled lazily by getBaby and getDanger.
     */
    private Bitmap babyImg;
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    /**
     * Passenger list shared by drawing and touch handling: drawSeatLast writes row, column and
     * mRectF into its PersonBeans, and the touch listener reads them back.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Paint mPaint;
    private Context mContext;


    /**
     * Delegates with no attributes and default style 0, so the paint and touch listener are set up
     * there.
     */
    public B737700812638LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
        mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity when it
     * builds the touch listener.
     */
    public B737700812638LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo clientBean, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = clientBean;
        this.mContext = context;
        initPaint(showUserInfo);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only AT_MOST modes are handled here. With EXACTLY or UNSPECIFIED on both axes, the size
        // measured by super.onMeasure is kept.
        int w = View.MeasureSpec.getMode(widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        int h = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // With no fixed size on either axis, the view falls back to 150x200 dp, converted to
        // pixels through FlightSeatUtil.
        if (w == View.MeasureSpec.AT_MOST && h == View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));

        } else if (w == View.MeasureSpec.AT_MOST) {
            // Only the width is open, so it is derived from the height at a 3:4 ratio: a height of
            // 800 gives a width of 600.
            int scrren_height = height;
            int screen_width = (int) (scrren_height * 3f / 4f);
            setMeasuredDimension(screen_width, scrren_height);

        } else if (h == View.MeasureSpec.AT_MOST) {
            // Only the height is open, so it is derived from the width at a 4:3 ratio: a width of
            // 600 gives a height of 800.
            int screen_width = width;
            int scrren_height = (int) (screen_width / 3f * 4f);
            setMeasuredDimension(screen_width, scrren_height);
        }
    }


    /**
     * Sets up the single white, anti-aliased fill paint used for every drawBitmap call, and
     * installs the touch listener that maps taps to passengers.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        setOnTouchListener(new MoveListerner((Activity) getContext()) {

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int up, int down) {
                System.out.println("-----moveUpAndDownDistance:" + up + "----:" + down);
            }

            @Override
            public void moveDirection(View view, int direction, float x0, float y0) {

            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Tap handler: the coordinates are compared against the rectangles stored by setSeat,
            // so passengers not yet drawn have no rectangle and are skipped.
            @Override
            public void Touch(float x0, float y0) {
                // A null or empty passenger list means there is nothing to hit-test.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF rectF = personBean.mRectF;
                    if (rectF != null) {
                        if (rectF.contains(x0, y0)) {
                            // The same 31 to 51 row window that drawSeatLast accepts. Seat
                            // rectangles sit 113 pixels apart horizontally and are 93 wide, so
                            // they do not overlap, and one tap matches at most one drawn seat.
                            if (personBean.row >= 31 && personBean.row <= 51) {
                                ImageView iv = new ImageView(mContext);

                                iv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                iv.setX(personBean.mRectF.left);
                                iv.setY(personBean.mRectF.top);
                                // Passes the passenger and the raw touch coordinates to the
                                // callback supplied by the caller.
                                showUserInfo.showUserInfo(personBean, x0, y0);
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

        // Saving and restoring keeps canvas state changed during drawing from leaking into later
        // drawing on the same canvas.
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);

        canvas.restore();
    }

    /**
     * Places one passenger at fixed canvas-pixel offsets looked up from the cabin-relative row (0
     * to 20) and column (0 to 2 left, 3 to 5 right). Any other index leaves that coordinate at 0.
     * It then records the hit rectangle and draws the figure, the badge and the overlay.
     */
    private void setSeat(int row, int col, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String people, String sex, boolean isBaby) {
        float x0 = 0;
        float y0 = 0;
        //后舱
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            // The left block uses columns 0 to 2 at x = 34, 147 and 262, each step about 113
            // pixels. The row gaps are about 197 pixels, except for a wider gap between rows 7 and
            // 8 (1472 to 1729).
            if (seatType == FlightSeatUtil.SeatType.Left) {
                if (col == 0) {
                    x0 = 34;
                } else if (col == 1) {
                    x0 = 147;
                } else if (col == 2) {
                    x0 = 262;
                }
                if (row == 0) {
                    y0 = 75;
                } else if (row == 1) {
                    y0 = 277;
                } else if (row == 2) {
                    y0 = 482;
                } else if (row == 3) {
                    y0 = 679;
                } else if (row == 4) {
                    y0 = 876;
                } else if (row == 5) {
                    y0 = 1078;
                } else if (row == 6) {
                    y0 = 1273;
                } else if (row == 7) {
                    y0 = 1472;
                } else if (row == 8) {
                    y0 = 1729;
                } else if (row == 9) {
                    y0 = 1925;
                } else if (row == 10) {
                    y0 = 2120;
                } else if (row == 11) {
                    y0 = 2319;
                } else if (row == 12) {
                    y0 = 2516;
                } else if (row == 13) {
                    y0 = 2709;
                } else if (row == 14) {
                    y0 = 2910;
                } else if (row == 15) {
                    y0 = 3105;
                } else if (row == 16) {
                    y0 = 3301;
                } else if (row == 17) {
                    y0 = 3496;
                } else if (row == 18) {
                    y0 = 3695;
                } else if (row == 19) {
                    y0 = 3891;
                } else if (row == 20) {
                    y0 = 4086;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right block uses the same row table, with columns 3 to 5 at x = 548, 661 and
                // 776.
                if (col == 3) {
                    x0 = 548;
                } else if (col == 4) {
                    x0 = 661;
                } else if (col == 5) {
                    x0 = 776;
                }
                if (row == 0) {
                    y0 = 75;
                } else if (row == 1) {
                    y0 = 277;
                } else if (row == 2) {
                    y0 = 482;
                } else if (row == 3) {
                    y0 = 679;
                } else if (row == 4) {
                    y0 = 876;
                } else if (row == 5) {
                    y0 = 1078;
                } else if (row == 6) {
                    y0 = 1273;
                } else if (row == 7) {
                    y0 = 1472;
                } else if (row == 8) {
                    y0 = 1729;
                } else if (row == 9) {
                    y0 = 1925;
                } else if (row == 10) {
                    y0 = 2120;
                } else if (row == 11) {
                    y0 = 2319;
                } else if (row == 12) {
                    y0 = 2516;
                } else if (row == 13) {
                    y0 = 2709;
                } else if (row == 14) {
                    y0 = 2910;
                } else if (row == 15) {
                    y0 = 3105;
                } else if (row == 16) {
                    y0 = 3301;
                } else if (row == 17) {
                    y0 = 3496;
                } else if (row == 18) {
                    y0 = 3695;
                } else if (row == 19) {
                    y0 = 3891;
                } else if (row == 20) {
                    y0 = 4086;
                }
            }
        }
        // The hit box is 93 wide and 113 tall, tall enough to cover the 92-pixel figure plus the
        // 20-pixel badge drawn at y0 + 93. For example, x0 = 661 and y0 = 876 give the box (661,
        // 876) to (754, 989).
        personBean.mRectF = new RectF(x0, y0, x0 + 93, y0 + 113);

        // The figure is 70x92 and is drawn from the top-left corner of the seat box.
        canvas.drawBitmap(getSeat(people, sex), x0, y0, mPaint);

        if (personBean.type != -1) {
            // A type of -1 means no badge. Other types are drawn as a 90x20 strip just below the
            // figure.
            canvas.drawBitmap(getDanger(personBean.type), x0, y0 + 93, mPaint);
        }

        if (isBaby) {
            // The 30x30 overlay sits at x0 + 60, so it reaches x0 + 90 and stays inside the
            // 93-pixel box.
            canvas.drawBitmap(getBaby(), x0 + 60, y0, mPaint);
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo clientBean) {
        // Called on every onDraw. It rewrites row, column and mRectF on each passenger that
        // qualifies, so touch handling always sees the layout from the latest draw.
        List<PersonBean> beans = clientBean.getPerson();
        if (beans == null || beans.size() == 0) {
            return;
        }
        for (PersonBean personBean : beans) {
            boolean isBaby = false;
            String people = personBean.getTier();
            String sex = personBean.getGender();
            // The overlay flag depends only on an exact match of this subcategory code. A null or
            // different code leaves it false.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                isBaby = true;
            }
            String seatnumber = personBean.getSeatnumber();
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }
            // Seat numbers are split as row digits plus one trailing letter: "35K" gives the row
            // text "35" and the letter 'K'.
            char c = seatnumber.charAt(seatnumber.length() - 1);
            String substring = seatnumber.substring(0, seatnumber.length() - 1);

            Integer row;
            try {
                // A prefix that is not a number, such as a seat number made of one letter only,
                // skips that passenger without drawing it or setting its rectangle.
                row = Integer.valueOf(substring);
            } catch (NumberFormatException e) {
                continue;
            }
            // On the platform implementation this is c - 'A'. That makes 'A' to 'C' 0 to 2 and 'J'
            // to 'L' 9 to 11, which the matching below relies on.
            int col = Character.compare(c, 'A');

            // Rows before 31 belong to other cabin views and are skipped before row and column are
            // stored.
            if (row < 31) {
                continue;
            }
            personBean.row = row;
            personBean.column = col;
            //后舱
            for (int i = 0; i < 21; i++) {
                for (int j = 0; j < 6; j++) {//后舱
                    if (j < 3) {
                        // Left cells match when the column is 0 to 2 (letters A to C) and row
                        // minus 31 equals i.
                        if (personBean.row - 31 == i && personBean.column == j) { //L A B C
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean, people, sex, isBaby);
                        }
                    } else if (j >= 3 && j <= 5) {
                        if (personBean.row - 31 == i && personBean.column - 6 == j) {//R J K L
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean, people, sex, isBaby);
                        }
                    }
                }
            }
        }

    }

    /**
     * Decodes the resource at full size and scales it to 70x92 with filtering. Every figure bitmap
     * goes through this size.
     */
    private Bitmap setBitmapSize(int bitImg) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), bitImg), 70, 92, true);
    }


    /**
     * Chooses the figure from the gender code first, then the tier code. An empty or unrecognised
     * gender falls back to the plain men's figure. A recognised gender with an empty or
     * unrecognised tier falls back to the plain figure for that gender.
     */
    private Bitmap getSeat(String people, String sex) {
        Bitmap bitmap = null;
        if(!TextUtils.isEmpty(sex)){
            switch (sex){
                case "1001000001"://男
                    if(!TextUtils.isEmpty(people)){
                        // Converts the tier code into levels 0 to 3. Any other code leaves -1,
                        // which reaches the default branch below.
                        int level = -1;
                        switch (people){
                            case "1070000004":
                                level = 0;
                                break;
                            case "1070000003":
                                level = 1;
                                break;
                            case "1070000002":
                                level = 2;
                                break;
                            case "1070000001":
                                level = 3;
                                break;
                        }
                        switch (level){
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bitmap = mBitmapBJKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bitmap = mBitmapJKMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bitmap = mBitmapYKMan;
                                break;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmap = mBitmapMan;
                                break;
                            // Level -1 lands here and reuses the same plain figure as level 3.
                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmap = mBitmapMan;
                                break;
                        }
                    }else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                    }
                    break;
                case "1001000002"://女
                    if(!TextUtils.isEmpty(people)){
                        int level = -1;
                        switch (people){
                            case "1070000004":
                                level = 0;
                                break;
                            case "1070000003":
                                level = 1;
                                break;
                            case "1070000002":
                                level = 2;
                                break;
                            case "1070000001":
                                level = 3;
                                break;
                        }
                        switch (level){
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bitmap = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bitmap = mBitmapJKWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bitmap = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmap = mBitmapWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmap = mBitmapWoMen;
                                break;
                        }
                    }else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
                    }
                    break;
                // A gender code matching neither case gets the men's plain figure, just like an
                // empty gender.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmap = mBitmapMan;
                    break;
            }
        }else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmap = mBitmapMan;
        }
        return bitmap;
    }


    /**
     * Maps badge types 0 to 5 to their 90x20 images. Types 0 to 3 are cached in fields, while
     * types 4 and 5 are decoded and scaled inside this method on each request.
     */
    private Bitmap getDanger(int type) {
        Bitmap bitmap = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }

        return bitmap;

    }

    /**
     * The overlay is decoded and scaled once, then reused for every passenger flagged in
     * drawSeatLast.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }


    /**
     * Badge strips are scaled to 90x20, which fits under the 92-pixel figure inside the 113-pixel
     * seat box.
     */
    private Bitmap setBitmapSizeDangerLevel(int bitImg) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), bitImg), 90, 20, true);

    }

    /**
     * The overlay is scaled to 30x30 so it fits in the figure's top-right corner at x0 + 60.
     */
    private Bitmap setBitmapSizeBaby(int bitImg) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), bitImg), 30, 30, true);

    }

}
