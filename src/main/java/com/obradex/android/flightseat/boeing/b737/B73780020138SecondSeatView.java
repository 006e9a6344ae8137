/*
 * Draws a fixed block of passenger seats (rows 6 to 10, columns A, C, J and L) onto a canvas and
 * reports taps on them. During onDraw each passenger's seat number is split into a row and a
 * column letter and mapped to a fixed pixel slot. The seat is drawn with an icon picked from
 * gender and tier codes, plus an optional danger-level band and baby icon. Drawing also stores
 * each drawn seat's hit rectangle on its PersonBean, and the touch listener set up in the
 * constructor tests taps against those stored rectangles. Icon bitmaps are decoded and scaled on
 * first use, then kept in fields for later draws.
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

/**
 * Every constructor also needs a SecuUsersInfo and a ShowUserInfo callback, and there is no plain
 * (Context, AttributeSet) form, so this view cannot be inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B73780020138SecondSeatView extends View {
    /**
     * Scaled icon caches: each is null until the getter that owns it first decodes it, and is then
     * reused on later draws.
     */
    private Bitmap dangerE;
    private Bitmap dangerF;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap babyImg;
        private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray;
    /**
     * Shared by every drawBitmap call; its white fill colour has no visible effect on bitmaps
     * drawn without alpha.
     */
    private Paint mPaint;

    /**
     * Read by onDraw to lay out seats and by the touch listener to hit-test them; drawing writes
     * row, column and mRectF into its PersonBeans.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;

    public B73780020138SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo ShowUserInfo) {
        this(context, null, secuUsersInfo, ShowUserInfo);
    }

    public B73780020138SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo ShowUserInfo) {
        this(context, attrs, 0, secuUsersInfo, ShowUserInfo);
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity when it
     * builds the touch listener.
     */
    public B73780020138SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo ShowUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(ShowUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only AT_MOST sides are resized, keeping a 3:4 width-to-height ratio: a height of 400 px
        // under AT_MOST width gives a width of 300 px. With neither side AT_MOST, the size chosen
        // by super.onMeasure stays.
        if ((widthSpecMode == MeasureSpec.AT_MOST) && (heightSpecMode == MeasureSpec.AT_MOST)) {
            //Measure width and height at the same time
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));

        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            //Only width
            setMeasuredDimension((int) (((float) heightSpecSize) * 0.75f), heightSpecSize);

        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            //Only height
            setMeasuredDimension(widthSpecSize, (int) (((float) widthSpecSize) / 0.75f));
        }
    }


    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // Only Touch does real work; the move callbacks are empty or just print to standard
        // output.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float mX, float mY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent ev, int distance, int direction) {
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + direction);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // No passengers means no rectangles to test, so the tap is ignored.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;


                for (PersonBean p : mSecuUsersInfo.getPerson()) {
                    // A null rectangle means the person was never placed in a slot, for example
                    // because the seat number was empty or did not parse.
                    if (p.mRectF == null)
                        continue;
                    // Rows outside 6 to 10 are never drawn by this view, so any rectangle they
                    // carry is not tested here.
                    if (p.row > 10 || p.row < 6)
                        continue;

                    // The loop does not stop at the first match, so overlapping rectangles would
                    // each trigger the callback.
                    if (p.mRectF.contains(x, y)) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        imageView.setX(p.mRectF.left);
                        imageView.setY(p.mRectF.top);
                        showUserInfo.showUserInfo(p, x, y);
                    }
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Saving and restoring keeps any canvas state changes made while drawing seats from
        // leaking into later drawing on the same canvas.
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Draws one passenger in a slot: point is the row index 0 to 4, meaning rows 6 to 10, and
     * point1 is the slot index 0 to 3. Left seats use slots 0 and 1, right seats use slots 2 and
     * 3. Coordinates are raw canvas pixels and do not depend on the measured size.
     */
    private void setSeat(int point, int point1, Canvas canvas, FlightSeatUtil.SeatType leftSeat, FlightSeatUtil.CabinType cabinType, PersonBean p, String tier, String gender, boolean bool) {
        float finalX;

        //X and Y  positions
        float seatX = 0, seatY = 0;
        // An index outside these cases leaves its coordinate at 0, placing the seat at the canvas
        // edge.
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (leftSeat == FlightSeatUtil.SeatType.Left) {
                if (point == 0) {
                    seatY = 674; //6排
                } else if (point == 1) {
                    seatY = 881; //7排
                } else if (point == 2) {
                    seatY = 1092; //8排
                } else if (point == 3) {
                    seatY = 1302;  //9排
                } else if (point == 4) {
                    seatY = 1513;  //10排
                }

                if (point1 == 0) {
                    seatX = 42;  //A列
                } else if (point1 == 1) {
                    seatX = 194;  //C列
                }
            } else if (leftSeat == FlightSeatUtil.SeatType.Right) {
                if (point == 0) {
                    seatY = 674; //6排

                } else if (point == 1) {
                    seatY = 881; //7排
                } else if (point == 2) {
                    seatY = 1092; //8排
                } else if (point == 3) {
                    seatY = 1302;  //9排
                } else if (point == 4) {
                    seatY = 1513;  //10排
                }

                if (point1 == 2) {
                    seatX = 474;  //J列
                } else if (point1 == 3) {
                    seatX = 626;  //L列
                }
            }
        }
        // The slot's left edge is used unchanged as the x for every bitmap drawn below.
        finalX = seatX;

        // The hit box is 90 by 113 px, wider and taller than the 70 by 92 seat icon, so it also
        // covers the 90 px danger band drawn 93 px below the seat top. For example, slot (2, 2)
        // gives left 474, top 1092, right 564, bottom 1205.
        p.mRectF = new RectF(seatX, seatY, seatX + 90, seatY + 113);
        canvas.drawBitmap(getSeat(tier, gender), finalX, seatY, mPaint);
        // A type of -1 means no danger band is drawn.
        if (p.type != -1)
            canvas.drawBitmap(getDanger(p.type), finalX, seatY + 93, mPaint);
        // The 30 px baby icon sits at x + 60, overlapping the right part of the 70 px seat icon.
        if (bool)
            canvas.drawBitmap(getBaby(), finalX + 60, seatY, mPaint);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Each call redraws every passenger from scratch, re-parsing seat numbers and rewriting
        // row, column and hit rectangles.
        List<PersonBean> PersonBeans = secuUsersInfo.getPerson();
        if (PersonBeans == null || PersonBeans.size() == 0)
            return;

        for (PersonBean p : PersonBeans) {
            String tier;
            String gender;
            boolean bool;
            tier = p.getTier();
            gender = p.getGender();
            // Only an exact match of the special-service code turns on the baby icon; null or any
            // other value leaves it off.
            bool = TextUtils.equals(p.getSsrsubcategory(), "1111010128");
            String seatNumber = p.getSeatnumber();
            if (TextUtils.isEmpty(seatNumber))
                continue;
            // The seat number is split into its last character (the column letter) and everything
            // before it (the row). For example, "8J" gives c = 'J' and s1 = "8".
            char c = seatNumber.charAt(seatNumber.length() - 1);
            String s1 = seatNumber.substring(0, seatNumber.length() - 1);
            // Everything before the last character must parse as an integer, or the seat number
            // is skipped. The last character must be an uppercase letter, because a lowercase one
            // gives an offset that matches no slot.
            Integer row;
            try {
                row = Integer.valueOf(s1);
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns c - 'A', so A gives 0, C gives 2, J gives 9 and L gives
            // 11.
            int i = Character.compare(c, 'A');
            // Row and column are stored even when they match no slot, such as row 12 or column B;
            // in that case nothing is drawn and mRectF keeps its earlier value.
            p.row = row;
            p.column = i;

            // At most one (x, y) pair can match a given row and column, so each passenger is drawn
            // at most once. Tracing "8J": row 8 makes x = 2, column 9 matches at y = 2, and
            // setSeat(2, 2, Right) places it at (474, 1092).
            for (int x = 0; x < 5; x++) {
                for (int y = 0; y < 4; y++) {
                    if (y < 2) {
                        if (x == p.row - 6) {
                            // The test y == 0 && y == p.column holds only for column 0 (A). Column
                            // 2 (C) maps to left slot 1.
                            if (y == 0 && y == p.column) {
                                //打印x行的数据
                                setSeat(x, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, p, tier, gender, bool);
                            } else if (y == 1 && p.column == 2) {
                                setSeat(x, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, p, tier, gender, bool);
                            }
                        }
                    } else if (y >= 2) {
                        // Column 9 (J) maps to right slot 2 and column 11 (L) to right slot 3.
                        if (p.column == 9 && x == (p.row - 6)) {
                            if (y == 2) {
                                //打印x行的数据
                                setSeat(x, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, p, tier, gender, bool);
                            }
                        } else if (p.column == 11 && x == (p.row - 6) && y == 3) {
                            //打印x行的数据
                            setSeat(x, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, p, tier, gender, bool);
                        }
                    }
                }
            }
        }
    }

    /**
     * Scale the seat
     *
     * @return Bitmap
     */
    private Bitmap setBitmapSize(int point) {
        // Seat icons are scaled to 70 by 92 px with filtering, whatever the resource's own size.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), point), 70, 92, true);
    }

    /**
     * Callers pass the tier code as category and the gender code as subCategory. The gender code
     * picks the men's or women's icon set, and any other or empty gender falls back to the men's
     * plain icon.
     */
    private Bitmap getSeat(String category, String subCategory) {
        if (!TextUtils.isEmpty(subCategory)) {
            switch (subCategory) {
                case "1001000001":
                    if (!TextUtils.isEmpty(category)) {
                        // Tier codes are first turned into an index from 3 to 0. An unknown tier
                        // leaves -1, which the next switch sends to the plain icon of the set.
                        int kk = -1;
                        switch (category) {
                            case "1070000001":
                                kk = 3;
                                break;
                            case "1070000002":
                                kk = 2;
                                break;
                            case "1070000003":
                                kk = 1;
                                break;
                            case "1070000004":
                                kk = 0;
                                break;
                        }
                        switch (kk) {
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                return mBitmapMan;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                return mBitmapYKMan;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                return mBitmapJKMan;
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                return mBitmapBJKMan;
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
                    if (!TextUtils.isEmpty(category)) {
                        int kk = -1;
                        switch (category) {
                            case "1070000001":
                                kk = 3;
                                break;
                            case "1070000002":
                                kk = 2;
                                break;
                            case "1070000003":
                                kk = 1;
                                break;
                            case "1070000004":
                                kk = 0;
                                break;
                        }
                        switch (kk) {
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                return mBitmapWoMen;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                return mBitmapYKWoMen;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                return mBitmapJKWoMen;
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                return mBitmapBJKWoMen;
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
                // Any gender code other than the two handled above is drawn with the men's plain
                // icon.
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
     * Maps a danger type to a 90 by 20 px band. Types 0 to 3 keep their bitmap in a field after
     * the first decode; types 4 and 5 decode again on each call.
     */
    private Bitmap getDanger(int type) {
        if (type == 0) {
            return this.dangerRed == null ? this.dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red) : dangerRed;
        } else if (type == 1) {  //标记为黄色
            return this.dangerYellow == null ? this.dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow) : dangerYellow;
        } else if (type == 2) {  //标记为蓝色
            return this.dangerBlue == null ? this.dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue) : dangerBlue;
        } else if (type == 3) {
            return this.dangerGray == null ? this.dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green) : dangerGray;
        } else if (type == 4) { //标记为E
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return dangerE;
        } else if (type == 5) { //标记为F
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return dangerF;
        } else {
            // Any type other than 0 to 5 yields no bitmap.
            return null;
        }

    }

    /**
     * Decodes the 30 by 30 px baby icon on first use, then returns the same bitmap.
     */
    private Bitmap getBaby() {
        return this.babyImg == null ? this.babyImg = setBitmapSizeBaby(R.mipmap.baby) : babyImg;
    }

    /**
     * The 90 px width matches the hit-box width used in setSeat.
     */
    private Bitmap setBitmapSizeDangerLevel(int point) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), point), 90, 20, true);
    }

    /**
     * Scaled square so it fits in the corner of the seat icon at the offset setSeat uses.
     */
    private Bitmap setBitmapSizeBaby(int point) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), point), 30, 30, true);
    }
}
