/*
 * Draws passenger seat icons for rows 6 to 8 of a cabin on a canvas and reports taps on those
 * icons. onDraw passes the passenger list to drawSeatSecond. That method parses each seat number
 * into a row and column, stores them on the passenger, and calls setSeat to draw the icon at
 * hard-coded pixel positions. setSeat also records each passenger's tap rectangle, which the touch
 * listener set up in initPaint later tests against tap coordinates, so taps can only match after
 * at least one draw. Icons are decoded and scaled on first use and kept in fields for later draws.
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
public class B73780012150SecondSeatView extends View {
    /**
     * Seat icons for each gender and tier, decoded lazily by getSeat and reused across draws; a
     * null field means the icon is not loaded yet.
     */
    private Bitmap mBitmapMan, mBitmapWoMen;
    private Bitmap mBitmapBJKMan, mBitmapJKMan, mBitmapYKMan;
    private Bitmap mBitmapBJKWoMen, mBitmapJKWoMen, mBitmapYKWoMen;
    private Paint mPaint;
    /**
     * Passenger list read both when drawing and when handling taps; the same PersonBean objects
     * carry the tap rectangles from one to the other.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;

    public B73780012150SecondSeatView(Context context, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, mSecuUsersInfo, showUserInfo);
    }

    public B73780012150SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, mSecuUsersInfo, showUserInfo);
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity when it
     * builds the touch listener.
     */
    public B73780012150SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Keeps the parent's measurement unless a dimension is AT_MOST, and then keeps a 3:4
     * width-to-height ratio; when neither dimension is AT_MOST, the result from super stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // For example, a fixed height of 800 px with an AT_MOST width measures 600 wide, and a
        // fixed width of 600 px with an AT_MOST height measures 800 tall.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 宽高都是wrap_content
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // When both dimensions are AT_MOST, the view is a fixed 150 by 200 dp box, the same
            // 3:4 ratio as the branches below.
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        }
        else if (widthMode == MeasureSpec.AT_MOST) {
            // 高度一定，等比例显示宽度
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        }
        else if (heightMode == MeasureSpec.AT_MOST) {
            // 宽度一定，等比例显示高度
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Besides setting up the white fill paint, installs the touch listener; the listener captures
     * showUserInfo, so that callback receives every matched tap.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // Throws ClassCastException when the view was built with a context that is not an
        // Activity.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int direction, float x, float y) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int distance, int distanceY) {
                // Drag gestures are only logged; they do not move or redraw the seats.
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + distanceY);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // Scans every passenger instead of stopping at the first hit, so overlapping
                // rectangles would each trigger the callback.
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                        RectF rectF = personBean.mRectF;
                        // Only rows 6 to 8 are drawn by this view. A null mRectF means setSeat has
                        // not placed the passenger yet, either because no draw has run or because
                        // the seat column is not one of the four drawn columns.
                        if (rectF != null && personBean.row <= 8 && personBean.row >= 6) {
                            if (rectF.contains(x, y)) {
                                ImageView imgSeat = new ImageView(mContext);
                                imgSeat.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                imgSeat.setX(personBean.mRectF.left);
                                imgSeat.setY(personBean.mRectF.top);
                                // Passes the tapped passenger and the raw view coordinates of the
                                // tap to the callback.
                                showUserInfo.showUserInfo(personBean,x,y);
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
        // Save and restore bracket the seat drawing so that canvas state stays unchanged for any
        // later drawing.
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Maps a block row (0 to 2) and a slot (0 and 1 on the left, 2 and 3 on the right) to fixed
     * pixel coordinates. It records the passenger's tap rectangle there and draws the seat icon,
     * an optional level bar and an optional baby badge. A row or slot value that matches no branch
     * leaves that coordinate at 0.
     */
    private void setSeat(int row, int l, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean personInfo
            , String tier, String gender, boolean isBaby) {
        float positionX = 0;
        float positionY = 0;
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                if(row == 0){
                    // The y offsets for block rows 0, 1 and 2 are 806, 1104 and 1404 px, and the
                    // right side repeats the same values.
                    positionY = 806;
                }
                else if(row == 1){
                    positionY = 276 * 4;
                }
                else if(row == 2){
                    positionY = 702 * 2;
                }
                if(l == 0){
                    positionX = 57;
                }
                else if(l == 1){
                    // Left slots sit at x 57 and x 236.
                    positionX = 118  * 2;
                }
            }
            else if (seatType == FlightSeatUtil.SeatType.Right) {
                if(row == 0){
                    positionY = 806;
                }
                else if(row == 1){
                    positionY = 276 * 4;
                }
                else if(row == 2){
                    positionY = 702 * 2;
                }
                if(l == 2){
                    positionX = 567;
                }
                else if(l == 3){
                    // Right slots sit at x 567 and x 746, so slot 3 on block row 1, for example,
                    // is drawn at (746, 1104).
                    positionX  = 373 * 2;
                }
            }
        }
        // The rectangle is 90 by 113 while the seat icon is 70 by 92, so it also covers the 90 by
        // 20 level bar drawn 93 px below the top, since 93 + 20 = 113.
        personInfo.mRectF = new RectF(positionX, positionY, positionX + 90, positionY + 113);
        canvas.drawBitmap(getSeat(tier, gender), positionX, positionY, mPaint);
        // A type of -1 means no level bar; any other value is looked up through getDanger.
        if (personInfo.type != -1) {
            //危险等级
            canvas.drawBitmap(getDanger(personInfo.type), positionX, positionY + 93, mPaint);
        }
        //有婴儿
        if (isBaby) {
            // The 30 px badge spans x + 60 to x + 90, so its left 10 px lie over the 70 px seat
            // icon.
            canvas.drawBitmap(getBaby(), positionX + 60, positionY, mPaint);
        }
    }


    /**
     * For each passenger, derives the row and column from the seat number, stores them on the
     * bean, and calls setSeat when they fall in the drawn block. A null or empty list draws
     * nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        List<PersonBean> listSeatBean = secuUsersInfo.getPerson();
        if (listSeatBean == null || listSeatBean.size() == 0) return;
        boolean isBabay;
        for (PersonBean listSeatBean2 : listSeatBean) {
            //旅客等级
            String tier = listSeatBean2.getTier();
            //旅客性别
            String gender = listSeatBean2.getGender();
            // The baby badge is drawn only when the passenger's subcategory equals this exact
            // code.
            if (TextUtils.equals(listSeatBean2.getSsrsubcategory(), "1111010128")) {
                isBabay = true;
            }
            else {
                isBabay = false;
            }

            String seatString = listSeatBean2.getSeatnumber();
            if (!TextUtils.isEmpty(seatString)) {
                // The seat number must be digits followed by exactly one letter. For example, "7C"
                // gives row 7 and column 'C'. A seat number with a non-numeric prefix, such as "C"
                // on its own, is skipped.
                char l = seatString.charAt(seatString.length() - 1);
                Integer seatRow;
                try {
                    seatRow = Integer.valueOf(seatString.substring(0, seatString.length() - 1));
                }
                catch (NumberFormatException e) {
                    continue;
                }
                // Character.compare returns the difference of the two chars, so 'A' gives 0, 'C'
                // gives 2, 'J' gives 9 and 'L' gives 11.
                int seatColumn = Character.compare(l, 'A');
                // Row and column are written to the bean even when the seat falls outside the
                // drawn block.
                listSeatBean2.row = seatRow;
                listSeatBean2.column = seatColumn;
                // The nested loop matches at most one cell per passenger. Here i is the block row
                // (seat row minus 6) and j is the slot, and column 0 fills slot 0, column 2 slot
                // 1, column 9 slot 2 and column 11 slot 3. For example, "7J" gives row 7 and
                // column 9, so setSeat(1, 2, ...) draws it at (567, 1104). Any other column, or a
                // row outside 6 to 8, is not drawn and gets no new rectangle.
                for(int i = 0; i < 3; i++){
                    for (int j = 0; j < 4; j++) {
                        if(j < 2){
                            if(i == listSeatBean2.row - 6){
                                if(j == 0 && j == listSeatBean2.column){
                                    setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, listSeatBean2, tier, gender, isBabay);
                                }
                                else if(j == 1 && listSeatBean2.column == 2){
                                    setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, listSeatBean2, tier, gender, isBabay);
                                }
                            }
                        }
                        else if(j >= 2){
                            if(listSeatBean2.column == 9  && i == listSeatBean2.row - 6){
                                if(j == 2){
                                    setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, listSeatBean2, tier, gender, isBabay);
                                }
                            }
                            else if(listSeatBean2.column == 11  && i == listSeatBean2.row - 6){
                                if(j == 3){
                                    setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, listSeatBean2, tier, gender, isBabay);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes a resource and scales it to the 70 by 92 seat icon size that getSeat hands to
     * setSeat.
     */
    private Bitmap setBitmapSize(int res) {
        Bitmap result = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        //缩放减少内存
        return Bitmap.createScaledBitmap(result, 70, 92, true);
    }

    /**
     * Picks a seat icon from the gender code and the tier code. A null, empty or unrecognised
     * gender falls back to mBitmapMan. For the two recognised gender codes, the four tier codes
     * map to levels 3 down to 0 and choose among four icons; level 3, an unknown tier and an empty
     * tier all share that gender's plain icon.
     */
    private Bitmap getSeat(String tier, String gender) {
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            return mBitmapMan;
        }
        // The isEmpty check above keeps a null gender from reaching this string switch, which
        // would throw.
        switch (gender) {
            case "1001000001":
                if(!TextUtils.isEmpty(tier)){
                    int tierInt = 0;
                    // The four tier codes, in order, map to levels 3, 2, 1 and 0; any other code
                    // maps to -1 and takes the default branch.
                    switch (tier) {
                        case "1070000001":
                            tierInt = 3;
                            break;
                        case "1070000002":
                            tierInt = 2;
                            break;
                        case "1070000003":
                            tierInt = 1;
                            break;
                        case "1070000004":
                            tierInt = 0;
                            break;
                        default:
                            tierInt = -1;
                            break;
                    }
                    switch (tierInt) {
                        case 0:
                            if (mBitmapBJKMan == null) {
                                mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                            }
                            return mBitmapBJKMan;
                        case 1:
                            if (mBitmapJKMan == null) {
                                mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                            }
                            return mBitmapJKMan;
                        case 2:
                            if (mBitmapYKMan == null) {
                                mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                            }
                            return mBitmapYKMan;
                        case 3:
                            if (mBitmapMan == null) {
                                mBitmapMan = setBitmapSize(R.mipmap.man);
                            }
                            return mBitmapMan;
                        default:
                            if (mBitmapMan == null) {
                                mBitmapMan = setBitmapSize(R.mipmap.man);
                            }
                            return mBitmapMan;
                    }
                }
                else {
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    return mBitmapMan;
                }
            // Uses the same tier mapping as the case above but returns icons from the *_women
            // resources and their own cached fields.
            case "1001000002":
                if(!TextUtils.isEmpty(tier)){
                    int tierInt = -1;
                    switch (tier) {
                        case "1070000001":
                            tierInt = 3;
                            break;
                        case "1070000002":
                            tierInt = 2;
                            break;
                        case "1070000003":
                            tierInt = 1;
                            break;
                        case "1070000004":
                            tierInt = 0;
                            break;
                        default:
                            tierInt = -1;
                            break;
                    }
                    switch (tierInt) {
                        case 0:
                            if (mBitmapBJKWoMen == null) {
                                mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                            }
                            return mBitmapBJKWoMen;
                        case 1:
                            if (mBitmapJKWoMen == null) {
                                mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                            }
                            return mBitmapJKWoMen;
                        case 2:
                            if (mBitmapYKWoMen == null) {
                                mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                            }
                            return mBitmapYKWoMen;
                        case 3:
                            if (mBitmapWoMen == null) {
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            }
                            return mBitmapWoMen;
                        default:
                            if (mBitmapWoMen == null) {
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            }
                            return mBitmapWoMen;
                    }
                }
                else {
                    if (mBitmapWoMen == null) {
                        mBitmapWoMen = setBitmapSize(R.mipmap.women);
                    }
                    return mBitmapWoMen;
                }
            default:
                if (mBitmapMan == null) {
                    mBitmapMan = setBitmapSize(R.mipmap.man);
                }
                return mBitmapMan;
        }
    }

    /**
     * Level-bar icons, cached in these fields by getDanger.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;

    /**
     * Maps type 0 to 5 to a 90 by 20 level bar and returns null for any other type; the first four
     * types are decoded once and then reused.
     */
    private Bitmap getDanger(int type) {
        Bitmap result = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            return dangerRed;
        }
        else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            return dangerYellow;
        }
        else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            return dangerBlue;
        }
        else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            return dangerGray;
        }
        else if (type == 4) {
            // Types 4 and 5 decode their icon on every call, replacing the earlier field value
            // instead of reusing it.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return dangerE;
        }
        else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return dangerF;
        }
        return result;
    }

    private Bitmap babyImg;

    /**
     * Decodes the 30 by 30 baby badge on first use and returns the same bitmap afterwards.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scales to 90 by 20, matching the width of the tap rectangle, so the bar spans it fully below
     * the seat icon.
     */
    private Bitmap setBitmapSizeDangerLevel(int res) {
        Bitmap result = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        //缩放减少内存
        return Bitmap.createScaledBitmap(result, 90, 20, true);
    }

    /**
     * Scales to 30 by 30, the size setSeat assumes when it places the badge at x + 60.
     */
    private Bitmap setBitmapSizeBaby(int res) {
        Bitmap result = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        //缩放减少内存
        return Bitmap.createScaledBitmap(result, 30, 30, true);
    }

}
