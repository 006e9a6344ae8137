/*
 * Draws one block of a seat map, rows 6 to 10, from the passengers in a SecuUsersInfo, and reports
 * taps on those seats. onDraw walks each passenger and turns the seat number into a grid row and
 * column. setSeat then paints a seat image chosen by gender and tier codes, plus an optional badge
 * and baby icon, at fixed pixel offsets. While drawing, setSeat stores each seat's rectangle on
 * its PersonBean, and the touch listener later hit-tests those rectangles, so a seat only responds
 * to taps after it has been drawn at least once. Scaled bitmaps are loaded lazily and kept in
 * fields across draws.
 */
package com.obradex.android.flightseat.airbus.a321.inch155;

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
 * Every constructor needs a SecuUsersInfo and a ShowUserInfo callback, so the view has no standard
 * two-argument constructor and can't be inflated from XML; it must be built in code.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A321Inch155SecondSeatView extends View {
    /**
     * Shared by every drawBitmap call; it is set up once in initPaint.
     */
    private Paint mPaint;
    private Context mContext;
    /**
     * The passenger list is read by both onDraw and the touch listener, so the same PersonBean
     * objects are drawn and hit-tested.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Lazy caches: each is decoded and scaled on first need and reused by later draws, except
     * dangerE and dangerF, which getDanger reloads on every call.
     */
    private Bitmap mBitmapBJKMan, mBitmapBJKWoMen, mBitmapJKMan, mBitmapJKWoMen,
            mBitmapYKMan, mBitmapYKWoMen, mBitmapMan, mBitmapWoMen, babyImg, dangerE, dangerF, dangerRed, dangerYellow,
            dangerBlue, dangerGray;

    public A321Inch155SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }

    public A321Inch155SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }

    /**
     * initPaint casts this context to Activity, so it must be an Activity or construction fails
     * with a ClassCastException.
     */
    public A321Inch155SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so that, when neither spec is AT_MOST, the size chosen by View stays in
        // place.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // The three branches keep a 3:4 width-to-height ratio. With both specs AT_MOST the size is
        // 150 by 200 dp. With only width AT_MOST, a height of 800 gives a width of 600. With only
        // height AT_MOST, a width of 600 gives a height of 800.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (heightSpecSize * 0.75f), heightSpecSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, (int) (widthSpecSize / 0.75f));
        }
    }

    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // Taps arrive through MoveListerner; only Touch acts on them, and the move callbacks are
        // empty or only print.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float dx, float dy) {
            }


            @Override
            public void moveUpAndDownDistance(MotionEvent event, int down, int up) {
                System.out.println("-----moveUpAndDownDistance:" + down+"----:"+up);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // A null or empty list means nothing has been drawn, so there is nothing to hit.
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    for (PersonBean bean : mSecuUsersInfo.getPerson()) {
                        RectF mRectF = bean.mRectF;
                        // mRectF stays null until setSeat has drawn this passenger, so undrawn
                        // passengers are ignored.
                        if (mRectF != null) {
                            // Only seats in rows 6 to 10 respond to taps. Every bean whose rect
                            // contains the point is reported, not just the first.
                            if (bean.row <= 10 && bean.row >= 6) {
                                if (mRectF.contains(x, y)) {
                                    ImageView view = new ImageView(mContext);
                                    view.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));

                                    view.setX(bean.mRectF.left);
                                    view.setY(bean.mRectF.top);
                                    // Passes the raw tap point along with the bean; it is in view
                                    // pixels, the same space as the stored rectangles.
                                    showUserInfo.showUserInfo(bean, x, y);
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
        // Brackets the drawing with save and restore so the canvas state after onDraw matches the
        // state before it.
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Places one seat on a fixed pixel grid. Grid rows 0 to 4 give a top of 739, 936, 1131, 1326
     * or 1523, and any other row gives 0. Left-side columns 0 and 1 start at x 51 and 195;
     * right-side columns 2 and 3 start at 483 and 627. For example, grid row 2 and column 3 on the
     * right give the rectangle 627,1131 to 720,1244. Coordinates are raw canvas pixels and are not
     * scaled to the measured size.
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String tier, String gender, boolean isBaby) {
        float seatHeight = 113;
        float seatWidth = 93;
        float left = 0, top = 0;
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                top = 739;
                if (row != 0) {
                    if (row == 1) {
                        top = top + 197;
                    } else if (row == 2) {
                        top = top + 197 + 195;
                    } else if (row == 3) {
                        top = top + 197 + 195 + 195;
                    } else if (row == 4) {
                        top = top + 197 + 195 + 195 + 197;
                    } else {
                        top = 0;
                    }
                }
                left = 51 + column * 144;
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                top = 739;
                if (row != 0) {
                    if (row == 1) {
                        top = top + 197;
                    } else if (row == 2) {
                        top = top + 197 + 195;
                    } else if (row == 3) {
                        top = top + 197 + 195 + 195;
                    } else if (row == 4) {
                        top = top + 197 + 195 + 195 + 197;
                    } else {
                        top = 0;
                    }
                }
                left = 483 + (column - 2) * 144;
            }
        }
        // A new rectangle replaces the old one on every draw. The hit area is 93 by 113 while the
        // seat image is 70 by 92, so taps a little right of or below the image still count.
        personBean.mRectF = new RectF(left, top, left + seatWidth, top + seatHeight);
        Bitmap bitmap = getSeat(tier, gender);
        canvas.drawBitmap(bitmap, left, top, mPaint);
        // A type of -1 means no badge; any other value goes to getDanger. The badge is drawn 93
        // pixels below the seat top, using the seat width as the vertical offset.
        if (personBean.type != -1) {
            Bitmap bitmapDangerLevel = getDanger(personBean.type);
            canvas.drawBitmap(bitmapDangerLevel, left, top + seatWidth, mPaint);
        }
        if (isBaby) {
            Bitmap babyImg = getBaby();
            // The 30-pixel baby icon sits 60 pixels in from the seat's left edge, over the right
            // part of the seat image.
            canvas.drawBitmap(babyImg, left + 60, top, mPaint);
        }
    }

    /**
     * 绘制第二舱段座位
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo info) {
        // Turns each passenger's seat number into a grid position and hands it to setSeat.
        // Passengers outside rows 6 to 10 or the four drawn columns are never drawn here and keep
        // whatever rectangle they already had.
        List<PersonBean> persons = info.getPerson();
        if (persons == null || persons.size() == 0) {
            return;
        }
        for (PersonBean personBean : persons) {
            String tier = personBean.getTier();
            String gender = personBean.getGender();
            boolean isBaby = false;
            // The infant icon is shown only when the SSR subcategory equals this exact code;
            // TextUtils.equals treats a null subcategory as no match.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                isBaby = true;
            } else {
                isBaby = false;
            }
            String seatNumber = personBean.getSeatnumber();
            // Passengers with a null or empty seat number are not drawn.
            if (!TextUtils.isEmpty(seatNumber)) {
                // The last character is the seat letter, for example 'C' in "7C".
                char column = seatNumber.charAt(seatNumber.length() - 1);
                // Everything before the last character must parse as an integer. For example, "7C"
                // gives row 7. A seat number such as "C" or "7A1" is skipped.
                Integer row;
                try {
                    row = Integer.valueOf(seatNumber.substring(0, seatNumber.length() - 1));
                } catch (NumberFormatException e) {
                    continue;
                }
                // Character.compare returns the difference of the two chars, so 'A' gives 0, 'B'
                // gives 1, 'J' gives 9 and 'L' gives 11; these four letters are the only ones the
                // loops below draw.
                int columnNew = Character.compare(column, 'A');
                // Row and column are written back to the bean, and the Touch filter in initPaint
                // checks this row.
                personBean.row = row;
                personBean.column = columnNew;
                // i walks grid rows, where i is the seat row minus 6, so rows 6 to 10 map to 0 to
                // 4; j walks four grid columns.
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 4; j++) {
                        // Letters A and B, columns 0 and 1, are drawn on the left side with j as
                        // the grid column.
                        if (i >= 0 && i < 5 && j < 2) {
                            if (i == personBean.row - 6 && j == personBean.column) {
                                setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, isBaby);
                            }
                        } else if (i >= 0 && i < 5 && j >= 2 && j <= 3) {
                            // Letters J and L map to right-side grid columns 2 and 3. This test
                            // does not use j, so it matches on both j = 2 and j = 3, and setSeat
                            // runs for both.
                            if (personBean.column == 9 && i == personBean.row - 6) {
                                setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, isBaby);
                            } else if (personBean.column == 11 && i == personBean.row - 6) {
                                setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, isBaby);

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Decodes the resource and scales it to the 70 by 92 seat image size; only the scaled bitmap
     * is returned.
     */
    private Bitmap setBitmapSize(int mipmap) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), mipmap), 70, 92, true);
    }


    /**
     * Picks the seat image from two codes. Only two gender codes select an image set, and within
     * each set the four tier codes map to positions 3, 2, 1 and 0, each with its own image. For a
     * known gender, an empty or unknown tier falls back to that set's plain image. An empty or
     * unknown gender gives the plain man image.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        int mposition = -1;
                        switch (tier) {
                            case "1070000001":
                                mposition = 3;
                                break;
                            case "1070000002":
                                mposition = 2;
                                break;
                            case "1070000003":
                                mposition = 1;
                                break;
                            case "1070000004":
                                mposition = 0;
                                break;
                        }
                        switch (mposition) {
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
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        int mposition = -1;
                        switch (tier) {
                            case "1070000001":
                                mposition = 3;
                                break;
                            case "1070000002":
                                mposition = 2;
                                break;
                            case "1070000003":
                                mposition = 1;
                                break;
                            case "1070000004":
                                mposition = 0;
                                break;
                        }
                        switch (mposition) {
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
     * Maps badge types 0 to 5 to six images scaled to 90 by 20; any other type returns null. Type
     * 3 loads danger_green into the field named dangerGray.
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
     * The baby icon is decoded and scaled to 30 by 30 once, then reused.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    private Bitmap setBitmapSizeDangerLevel(int mipmap) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), mipmap), 90, 20, true);
    }

    private Bitmap setBitmapSizeBaby(int mipmap) {
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), mipmap), 30, 30, true);
    }

}
