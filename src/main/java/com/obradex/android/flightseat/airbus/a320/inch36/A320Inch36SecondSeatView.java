/*
 * Draws the passenger seats of rows 6 and 7 onto a fixed pixel grid and reports which passenger
 * was tapped. onDraw walks the passenger list from SecuUsersInfo and turns each seat number into a
 * row and a column. setSeat then paints a seat image chosen from gender and tier codes, plus
 * optional danger and baby badges, and stores the painted rectangle on the PersonBean. The touch
 * listener registered in initPaint hit-tests those stored rectangles, so a passenger can only be
 * found by a tap after a draw has placed them. Bitmaps are decoded and scaled on first use, and
 * most are kept in fields for reuse.
 */
package com.obradex.android.flightseat.airbus.a320.inch36;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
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
 * The view needs an Activity context, because initPaint casts getContext() to Activity when it
 * builds the touch listener.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A320Inch36SecondSeatView extends View {
    /**
     * Used for dip-to-pixel conversion in onMeasure and for loading drawables in the touch
     * callback.
     */
    private Context           mContext;
    private Paint             mPaint;
    /**
     * Read by both onDraw and the touch callback, which call getPerson on it without a null check,
     * so it must be non-null.
     */
    private SecuUsersInfo     mSecuUsersInfo;
    /**
     * Seat images: each is decoded and scaled to 70 by 92 px on first request in getSeat, then
     * reused on later draws.
     */
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    /**
     * Danger badges of 90 by 20 px, drawn just below the seat image by setSeat.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    /**
     * Baby badge of 30 by 30 px, drawn over the top right corner of the seat.
     */
    private Bitmap babyImg;
    
    /**
     * Both shorter constructors chain down to the five-argument one, passing null attributes and
     * then default style 0.
     */
    public A320Inch36SecondSeatView(Context context, SecuUsersInfo secuUsersInfo,
                                    FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }
    
    public A320Inch36SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo,
                                    FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }
    
    /**
     * The fields are set before initPaint because the listener it registers reads mSecuUsersInfo
     * and mContext whenever a touch arrives.
     */
    public A320Inch36SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo,
                                    FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a default measured size first, and that size stays in effect when
        // neither dimension is AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With wrap_content in both directions the view asks for 150 by 200 dp, a 3:4 ratio.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Only the width is free, so it becomes three quarters of the height. For example, a
            // height of 800 px gives a width of 600.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Only the height is free, so it becomes width / 0.75. For example, a width of 600 px
            // gives a height of 800, which keeps the same 3:4 ratio.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }
    
    /**
     * Besides configuring the white fill paint, this registers the touch handling, and the
     * anonymous listener keeps showUserInfo for later taps.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The cast throws ClassCastException if the view was built with a context that is not an
        // Activity.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int Direction, float x, float y) {
            
            }
    
            @Override
            public void moveUpAndDownDistance(MotionEvent event, int distance, int distanceY) {
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + distanceY);
            }
    
            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }
    
            @Override
            public void Touch(float x, float y) {
                // With no passengers there is nothing to hit, so the tap is ignored.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF mRectF = personBean.mRectF;
                    // Passengers that were never drawn have no rectangle, and rows other than 6
                    // and 7 are never painted by this view, so both are skipped.
                    if (mRectF == null
                            || personBean.row > 7
                            || personBean.row < 6) {
                        continue;
                    }
                    // The tap point is in view-local pixels, the same fixed coordinates setSeat
                    // used. Every passenger whose rectangle contains it is reported, not just the
                    // first one.
                    if (mRectF.contains(x, y)) {
                        ImageView checkView = new ImageView(mContext);
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.man_checked);
                        checkView.setBackground(drawable);
                        checkView.setX(personBean.mRectF.left);
                        checkView.setY(personBean.mRectF.top);
                        // Hands the passenger and the raw tap point to the callback supplied at
                        // construction.
                        showUserInfo.showUserInfo(personBean, x, y);
                    }
                }
            }
        });
    }
    
    
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Saving and restoring keeps any canvas state changes made while drawing from leaking into
        // later drawing.
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
        
    }
    
    /**
     * row is the slot row (0 for seat row 6, 1 for seat row 7) and i is the seat slot 0 to 3.
     * Positions are raw pixels and do not scale with the measured view size.
     */
    private void setSeat(int row, int i, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType,PersonBean personBean,String tier,String gender,boolean baby) {
        float y = 0;
        float x = 0;
        
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Slot row 0 sits at y 671, and any other slot row sits 206 px lower, at 877.
                if (row != 0) {
                    y = 877;
                } else {
                    y = 671;
                }
                // Left seats are 137 px apart: slot 0 is at x 45 and slot 1 at x 182.
                x = 45 + (i * 137);
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (row != 0) {
                    y = 877;
                } else {
                    y = 671;
                }
                // The right block starts at slot 2, which gives x 458 for slot 2 and x 595 for
                // slot 3. This leaves a wider aisle gap than the 137 px step (182 + 137 = 319).
                x = 458 + (i - 2) * 137;
            }
        }
        // The stored hit area is 93 by 113 px. Its height covers the danger badge drawn at y + 93
        // with 20 px height, and its width covers the baby badge drawn at x + 63 with 30 px width.
        // If the cabin type is not Second, x and y stay 0.
        personBean.mRectF = new RectF(x, y, x + 93, y + 113);
        canvas.drawBitmap(getSeat(tier,gender), x, y, mPaint);
        // A type of -1 means no danger badge is drawn.
        if (personBean.type != -1) {
            canvas.drawBitmap(getDanger(personBean.type), x, y + 93, mPaint);
        }
        if(baby){
            canvas.drawBitmap(getBaby(), x+63, y, mPaint);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        List<PersonBean> personBeanList = secuUsersInfo.getPerson();
        // With a null or empty list nothing is drawn and no rectangles are updated, so earlier
        // rectangles stay on the beans.
        if (personBeanList == null || personBeanList.size() == 0) {
            return;
        }
        
        for (PersonBean personBean : personBeanList) {
            boolean isBaby = false;
            String tier = personBean.getTier();
            String gender = personBean.getGender();
            // TextUtils.equals accepts a null subcategory, which simply leaves isBaby false.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
                //婴儿
                isBaby = true;
            }
            String seatNumber = personBean.getSeatnumber();
            // A passenger without a seat number is skipped and keeps whatever rectangle it had
            // before.
            if (TextUtils.isEmpty(seatNumber)) {
                continue;
            }
            // The last character is the seat letter and the rest is the row number. For example,
            // "6J" gives row 6 and column 'J' - 'A' = 9. A seat number whose prefix is not
            // numeric is skipped, so seat numbers must be digits followed by one letter.
            char c = seatNumber.charAt(seatNumber.length() - 1);
            Integer row;
            try {
                row = Integer.valueOf(seatNumber.substring(0, seatNumber.length() - 1)) ;
            } catch (NumberFormatException e) {
                continue;
            }
            // The column relies on Character.compare returning the difference c - 'A', as the JDK
            // implementation does, so 'A' gives 0 and 'L' gives 11.
            int i = Character.compare(c, 'A');
            // The row and column are stored on the bean because the touch callback filters on row
            // and the loop below matches on both.
            personBean.row = row;
            personBean.column = i;
            
            
            
            // j runs over the two slot rows (j equals row - 6) and i1 over the four seat slots.
            // Columns 0 and 1 map to the left slots 0 and 1, while columns 9 and 11 map to the
            // right slots 2 and 3. Any other row or column draws nothing.
            for (int j = 0; j < 2; j++) {
                for (int i1 = 0; i1 < 4; i1++) {
                    if (j >= 0 && j < 2 && i1 < 2) {
                        if (j==personBean.row-6&&i1==personBean.column){
                            setSeat(j, i1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second,personBean,tier,gender,isBaby);
                        }
                    } else if (i1 == 2 || i1 == 3) {
                        // Example: "7L" gives row 7 and column 11, so j is 1 and the seat lands in
                        // slot 3 at x 595 and y 877.
                        if (personBean.column==9&&j==personBean.row-6){
                            setSeat(j,2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second,personBean,tier,gender,isBaby);
                        }else if(personBean.column==11&&j==personBean.row-6){
                            setSeat(j, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second,personBean,tier,gender,isBaby);
                        }
                    }
                }
            }
        }
        
    }

    /**
     * Every seat image is forced to 70 by 92 px, whatever its source size or the screen density.
     */
    private Bitmap setBitmapSize(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        bitmap = Bitmap.createScaledBitmap(bitmap, 70, 92, true);
        return bitmap;
    }
    /**
     * The gender code picks the women or the man image set, and the tier code picks an image
     * within that set. An empty or unknown gender, or an empty or unknown tier, falls back to the
     * plain image of the matching set, or to the man image when the gender is unknown. Each image
     * is decoded once and then cached in its field.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmap;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        int type;
                        // Each tier code is first turned into a type from 0 to 3, and an unknown
                        // code becomes -1. The next switch treats -1 the same as type 3.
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
                            default:
                                type = -1;
                                break;
                        }
                        switch (type) {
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
                case "1001000001": {
                    if (!TextUtils.isEmpty(tier)) {
                        int type;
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
                            default:
                                type = -1;
                                break;
                        }
                        switch (type) {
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
                }
                break;
                // Any other gender code uses the plain man image, the same result as an empty
                // gender.
                default: {
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmap = mBitmapMan;
                }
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
     * Types 0 to 3 are cached after their first decode, types 4 and 5 are decoded again on every
     * call, and any other type returns null.
     */
    private Bitmap getDanger(int type) {
        Bitmap danger = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            danger = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            danger = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            danger = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            danger = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            danger = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            danger = dangerF;
        }
        return danger;
    }
    /**
     * The baby badge is decoded on first use and then reused for every passenger who has one.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }
    /**
     * Danger badges are scaled to 90 by 20 px, slightly narrower than the 93 px hit width.
     */
    private Bitmap setBitmapSizeDangerLevel(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        bitmap = Bitmap.createScaledBitmap(bitmap, 90, 20, true);
        return bitmap;
    }
    /**
     * Scaled to 30 by 30 px, so that when drawn at x + 63 the badge ends at the 93 px right edge
     * of the seat rectangle.
     */
    private Bitmap setBitmapSizeBaby(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        bitmap = Bitmap.createScaledBitmap(bitmap, 30, 30, true);
        return bitmap;
    }
}
