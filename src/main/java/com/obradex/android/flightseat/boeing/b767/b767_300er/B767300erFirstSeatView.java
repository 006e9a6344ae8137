/*
 * Draws the first-class part of a seat map as a custom View. onDraw passes the person list from
 * the SecuUsersInfo given at construction to drawSeatFirst. That method turns each seat number
 * into a row and a column letter, and for rows 6 to 10 in columns A, D or L it calls setSeat.
 * setSeat draws a scaled seat icon at fixed pixel coordinates, with an optional level bar and
 * infant badge, and stores the seat's hit rectangle on the PersonBean. The touch listener
 * installed in initPaint tests tap points against those stored rectangles, so taps find a seat
 * only after a draw has placed it.
 */
package com.obradex.android.flightseat.boeing.b767.b767_300er;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
public class B767300erFirstSeatView extends View {
    private Paint mPaint;
    private Context mContext;
    private SecuUsersInfo mSecuUsersInfo;


    /**
     * Passes null attributes and style 0, so no XML attributes or default style apply to this
     * view.
     */
    public B767300erFirstSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
    }

    public B767300erFirstSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo,
                                  FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        // initPaint casts getContext() to Activity for the touch listener, so the context passed
        // in must be an Activity, or construction throws ClassCastException.
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When neither mode is AT_MOST, the size from super.onMeasure stays as it is. Otherwise
        // the free side is derived from a 3:4 width-to-height ratio.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // With both sides wrap-content style, the view falls back to a fixed 150 x 200 dp,
            // converted to pixels by FlightSeatUtil.dip2px.
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150.0f), FlightSeatUtil.dip2px(mContext, 200.0f));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width follows height: for example, a height of 800 px gives a width of (int)(800 *
            // 0.75) = 600 px.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Height follows width: for example, a width of 600 px gives a height of (int)(600 /
            // 0.75) = 800 px.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // Only the Touch callback acts. The other movement callbacks either do nothing or print to
        // standard output.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float moveX_1, float moveY_1) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int moveUpDownDistance, int direction) {
                System.out.println("-----moveUpAndDownDistance:" + moveUpDownDistance + "----:" + direction);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float mMoveX, float mMoveY) {
                // A null or empty person list means there is nothing to hit, so the tap is
                // ignored.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF mRectF = personBean.mRectF;
                    // Only rows 6 to 10 are tested, matching the rows drawSeatFirst can place. A
                    // null mRectF means the person has not been drawn yet.
                    if (mRectF != null && personBean.row <= 10 && personBean.row >= 6) {
                        // The rectangle is in the same pixel space used for drawing, because
                        // onDraw applies no canvas transform.
                        if (mRectF.contains(mMoveX, mMoveY)) {
                            ImageView imageView = new ImageView(mContext);
                            imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            imageView.setX(personBean.mRectF.left);
                            imageView.setY(personBean.mRectF.top);
                            // The callback fires for every person whose rectangle contains the
                            // point, not only the first one found.
                            showUserInfo.showUserInfo(personBean, mMoveX, mMoveY);
                        }
                    }
                }

            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No transform is applied between save and restore, so setSeat's coordinates land directly
        // in view pixels and the stored hit rectangles line up with touch coordinates.
        canvas.save();
        drawSeatFirst(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * 设置每一个座位位置
     *
     * @param canvas      画布
     * @param seatType    座位类型
     * @param cabinType   舱位类型
     * @param personBean  乘客信息
     * @param spclflgcode 旅客类型
     * @param gender      性别
     * @param hasBaby     是否有婴儿
     */
    private void setSeat(int row1, int array, Canvas canvas, FlightSeatUtil.SeatType seatType,
                         FlightSeatUtil.CabinType cabinType,
                         PersonBean personBean,
                         String spclflgcode, String gender, boolean hasBaby) {
        float x = 0;
        float y = 0;
        // Only the First cabin type assigns coordinates. For any other cabin type, x and y stay 0
        // and the seat is drawn at the view's top-left corner.
        if (cabinType == FlightSeatUtil.CabinType.Frist) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Row indexes 0 to 4 stand for seat rows 6 to 10. Left and right seats share the
                // same y for each row.
                if (row1 == 0) {
                    y = 642;
                } else if (row1 == 1) {
                    y = 918;
                } else if (row1 == 2) {
                    y = 1196;
                } else if (row1 == 3) {
                    y = 1482;
                } else if (row1 == 4) {
                    y = 1763;
                }
                x = 22;
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (row1 == 0) {
                    y = 642;
                } else if (row1 == 1) {
                    y = 918;
                } else if (row1 == 2) {
                    y = 1196;
                } else if (row1 == 3) {
                    y = 1482;
                } else if (row1 == 4) {
                    y = 1763;
                }
                x = 753;
            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                if (row1 == 1) {
                    y = 831;
                } else if (row1 == 2) {
                    y = 1106;
                } else if (row1 == 3) {
                    y = 1383;
                } else if (row1 == 4) {
                    y = 1671;
                }
                x = 331;
            }
        }
        // The hit box is 93 x 113 px. The height equals the 93 px offset of the level bar plus the
        // bar's 20 px height, so a tap on the bar also counts. For example, the left seat in row
        // index 1 gets the box (22, 918, 115, 1031).
        personBean.mRectF = new RectF(x, y, x + 93, y + 113);

        // The seat icon is 70 x 92 px, and its top-left corner is at (x, y).
        canvas.drawBitmap(getSeat(spclflgcode, gender), x, y, mPaint);

        int seatType1 = personBean.type;
        // A type of -1 means no level bar. Any other value is drawn as a 90 x 20 px bar just below
        // the seat icon.
        if (seatType1 != -1) {
            canvas.drawBitmap(getDanger(seatType1), x, (y + 93), mPaint);
        }
        if (hasBaby) {
            // The 30 x 30 px badge sits at x + 60, so it overlaps the seat icon's top-right
            // corner.
            canvas.drawBitmap(getBaby(), x + 60, y, mPaint);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void drawSeatFirst(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Called on every draw. It also rewrites row, column and mRectF on each PersonBean it
        // places, and the touch handler depends on those fields.
        List<PersonBean> person = secuUsersInfo.getPerson();
        if (person == null || person.size() == 0) {
            return;
        }
        for (PersonBean personBean : person) {
            String spclflgcode = personBean.getTier();
            String gender = personBean.getGender();
            // The infant badge is shown only on an exact match of the sub-category string.
            boolean hasBaby = TextUtils.equals(personBean.getSsrsubcategory(), "1111010128");
            String seatnumber = personBean.getSeatnumber();
            // A person without a seat number is neither drawn nor given a hit rectangle.
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }
            // The last character is the seat letter. Everything before it is expected to be the
            // row.
            char c = seatnumber.charAt(seatnumber.length() - 1);
            // Everything before the last character must be a decimal row number, or the seat
            // number is skipped.
            Integer row;
            try {
                row = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns the difference of the two char codes, so the column is the
            // letter's offset from 'A'. For example, 'A' gives 0, 'D' gives 3 and 'L' gives 11,
            // which are the only columns matched below.
            int column = Character.compare(c, 'A');
            personBean.row = row;
            personBean.column = column;
            // The loops match exactly one (n, m) pair at most: n must equal row minus 6, and m
            // depends on the column. For seat "7D", row 7 and column 3 give n = 1 and m = 1, so
            // the seat is drawn as Middle at (331, 831). Rows outside 6 to 10, and other letters,
            // draw nothing.
            for (int n = 0; n < 5; n++) {
                for (int m = 0; m < 3; m++) {
                    if (m == 0 && personBean.column == 0 && personBean.row - 6 == n) {
                        setSeat(n, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Frist, personBean, spclflgcode, gender, hasBaby);
                    } else if (n >= 1 && m == 1 && personBean.column == 3 && personBean.row - 6 == n) {
                        setSeat(n, 1, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Frist, personBean, spclflgcode, gender, hasBaby);
                    } else if (m == 2 && personBean.column == 11 && personBean.row - 6 == n) {
                        setSeat(n, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Frist, personBean, spclflgcode, gender, hasBaby);
                    }
                }
            }
        }
    }

    /**
     * Scales to a fixed 70 x 92 px, whatever the screen density, to match the pixel coordinates
     * used in setSeat.
     */
    private Bitmap setBitmapSize(int ImgId) {
        Bitmap mProceedBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), ImgId);
        mProceedBitmap = Bitmap.createScaledBitmap(mProceedBitmap, 70, 92, true);
        return mProceedBitmap;
    }

    /**
     * Lazily filled caches, one per seat icon variant. Each one is decoded on first use and then
     * reused on later draws.
     */
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapWoMen;

    /**
     * Chooses the icon from two inputs. The gender string picks between the man and women sets,
     * and the tier string, named seatType here, picks the variant within the set.
     */
    private Bitmap getSeat(String seatType, String gender) {
        Bitmap mProceedBitmap = null;
        int seat = -1;
        // A missing gender, or any gender string other than the two listed, gets the plain man
        // icon.
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    // A missing tier gets the plain icon of that gender set.
                    if (TextUtils.isEmpty(seatType)) {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        return mBitmapMan;
                    }
                    // Four tier strings are mapped to indexes 0 to 3. Any other string maps to -1.
                    switch (seatType) {
                        case "1070000004":
                            seat = 0;
                            break;
                        case "1070000003":
                            seat = 1;
                            break;
                        case "1070000002":
                            seat = 2;
                            break;
                        case "1070000001":
                            seat = 3;
                            break;
                        default:
                            seat = -1;
                            break;
                    }
                    switch (seat) {
                        case 0:
                            if (mBitmapBJKMan == null) {
                                mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                            }
                            mProceedBitmap = mBitmapBJKMan;
                            break;
                        case 1:
                            if (mBitmapJKMan == null) {
                                mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                            }
                            mProceedBitmap = mBitmapJKMan;
                            break;
                        case 2:
                            if (mBitmapYKMan == null) {
                                mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                            }
                            mProceedBitmap = mBitmapYKMan;
                            break;
                        // Index 3 and unknown tiers both give the plain icon, so only indexes 0 to
                        // 2 produce a distinct image.
                        case 3:
                            if (mBitmapMan == null) {
                                mBitmapMan = setBitmapSize(R.mipmap.man);
                            }
                            mProceedBitmap = mBitmapMan;
                            break;
                        default:
                            if (mBitmapMan == null) {
                                mBitmapMan = setBitmapSize(R.mipmap.man);
                            }
                            mProceedBitmap = mBitmapMan;
                            break;
                    }
                    break;
                case "1001000002":
                    if (TextUtils.isEmpty(seatType)) {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        return mBitmapWoMen;
                    }
                    switch (seatType) {
                        case "1070000004":
                            seat = 0;
                            break;
                        case "1070000003":
                            seat = 1;
                            break;
                        case "1070000002":
                            seat = 2;
                            break;
                        case "1070000001":
                            seat = 3;
                            break;
                        default:
                            seat = -1;
                            break;
                    }
                    switch (seat) {
                        case 0:
                            if (mBitmapBJKWoMen == null) {
                                mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                            }
                            mProceedBitmap = mBitmapBJKWoMen;
                            break;
                        case 1:
                            if (mBitmapJKWoMen == null) {
                                mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                            }
                            mProceedBitmap = mBitmapJKWoMen;
                            break;
                        case 2:
                            if (mBitmapYKWoMen == null) {
                                mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                            }
                            mProceedBitmap = mBitmapYKWoMen;
                            break;
                        case 3:
                            if (mBitmapWoMen == null) {
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            }
                            mProceedBitmap = mBitmapWoMen;
                            break;
                        default:
                            if (mBitmapWoMen == null) {
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            }
                            mProceedBitmap = mBitmapWoMen;
                            break;
                    }
                    break;
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    mProceedBitmap = mBitmapMan;
                    break;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            mProceedBitmap = mBitmapMan;
        }
        return mProceedBitmap;
    }

    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;

    /**
     * Maps level types 0 to 5 to bar images. Any other value returns null. Type 3 loads the
     * danger_green resource into the field named dangerGray.
     */
    private Bitmap getDanger(int dangerType) {
        Bitmap mDangerBitmap = null;
        if (dangerType == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            mDangerBitmap = dangerRed;
        } else if (dangerType == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            mDangerBitmap = dangerYellow;
        } else if (dangerType == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            mDangerBitmap = dangerBlue;
        } else if (dangerType == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            mDangerBitmap = dangerGray;
        } else if (dangerType == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            mDangerBitmap = dangerE;
        } else if (dangerType == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            mDangerBitmap = dangerF;
        }
        return mDangerBitmap;
    }

    private Bitmap babyImg;

    /**
     * The infant badge is decoded once, then returned from the cache on later calls.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Level bars are scaled to 90 x 20 px. The 20 px height is what setSeat's 113 px hit-box
     * height accounts for.
     */
    private Bitmap setBitmapSizeDangerLevel(int Img) {
        Bitmap mProceedBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), Img);
        mProceedBitmap = Bitmap.createScaledBitmap(mProceedBitmap, 90, 20, true);
        return mProceedBitmap;
    }

    /**
     * The infant badge is scaled to 30 x 30 px. With setSeat's x + 60 offset, it spans x + 60 to x
     * + 90.
     */
    private Bitmap setBitmapSizeBaby(int Img) {
        Bitmap mProceedBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), Img);
        mProceedBitmap = Bitmap.createScaledBitmap(mProceedBitmap, 30, 30, true);
        return mProceedBitmap;
    }
}
