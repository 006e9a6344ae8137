/*
 * Draws one person icon for each passenger whose parsed seat row is 31 or higher, at fixed pixel
 * positions on a rear-cabin seat map, and reports taps on those icons to a callback. Each onDraw
 * walks the passenger list in mSecuUsersInfo. drawSeatLast turns each seat number into a row index
 * and column slot, and setSeat looks up the coordinates, draws the bitmaps and stores a hit
 * rectangle on the PersonBean. The touch listener reads those stored rectangles, so a tap can only
 * resolve to a passenger after at least one draw. The icon, badge and baby bitmaps come from
 * getters that decode and scale each resource into a field the first time it is needed.
 */
package com.obradex.android.flightseat.ces.ces05.a332;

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
 * 后舱座位和乘客信息View
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES05A332LastSeatView extends View {
    /**
     * Kept for dip2px in onMeasure and for building drawables inside the touch callback.
     */
    private Context mContext;
    /**
     * One paint shared by every drawBitmap call in setSeat; only its anti-aliasing affects bitmap
     * drawing.
     */
    private Paint mPaint;
    /**
     * Person icons for each gender and tier. Each starts null and is decoded and scaled by getSeat
     * on first use, then reused on later draws.
     */
    private Bitmap mBitmapWoMen,mBitmapMan,mBitmapBJKWoMen,mBitmapJKWoMen,mBitmapYKWoMen,mBitmapBJKMan,mBitmapJKMan,mBitmapYKMan;//人
    /**
     * Danger-level badges, filled in by getDanger.
     */
    private Bitmap dangerRed,dangerYellow,dangerBlue,dangerGray,dangerE,dangerF;
    private Bitmap babyImg;
    /**
     * Passenger list read both by drawSeatLast, which writes row, column and mRectF onto each
     * PersonBean, and by the touch callback, which reads them back.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Delegates with no attributes and default style 0; the assignment after the call stores the
     * same object the delegate already stored.
     */
    public CES05A332LastSeatView(Context context, SecuUsersInfo data, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, data, showUserInfo);
        mSecuUsersInfo = data;
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity for the
     * touch listener; any other context type throws ClassCastException here.
     */
    public CES05A332LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo data, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = data;
        mContext=context;
        initPaint(showUserInfo);
    }

    /**
     * The aspect ratio is kept at width:height = 3:4 whenever one side is AT_MOST. If both specs
     * are EXACTLY or UNSPECIFIED, the size from super.onMeasure stands unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides unconstrained beyond a maximum: a fixed 150 by 200 dp, which is also 3:4.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext,150), FlightSeatUtil.dip2px(mContext,200));
        }  else if (widthMode == MeasureSpec.AT_MOST) {
            // Width is derived from height; for example, heightSize 800 gives width (int)(800 *
            // 0.75) = 600.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        }  else if (heightMode == MeasureSpec.AT_MOST) {
            // Height is derived from width; for example, widthSize 600 gives height (int)(600 /
            // 0.75) = 800.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    //初始化画笔
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        // Fill style and white color do not tint bitmaps; anti-aliasing smooths scaled bitmap
        // edges.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);     //设置画笔的锯齿效果
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // Only the Touch callback acts on input; the other overrides are empty or just print.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v,int direction, float x, float y) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int changeLen, int startY) {
                System.out.println("-----moveUpAndDownDistance:"+changeLen+"----:"+startY);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // A null or empty passenger list makes a tap do nothing. mRectF is set only by
                // setSeat, so a passenger that has never been drawn has a null rect and is
                // skipped.
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                        RectF r = personBean.mRectF;
                        // Only passengers whose stored row is in 31 to 78 are tested. drawSeatLast
                        // stores row only for seats numbered 31 or higher.
                        if(personBean.row>=31&&personBean.row<=78){
                            if (r != null) {
                                // x and y are tested against the rect in the view's drawing
                                // coordinates, the same numbers setSeat used.
                                if (r.contains(x, y)) {
                                    if(personBean.row>=31){
                                        ImageView imageView=new ImageView(mContext);
                                        imageView.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.man_checked));
                                        imageView.setX(personBean.mRectF.left);
                                        imageView.setY(personBean.mRectF.top);
                                        // The loop keeps running after a hit, so if two stored
                                        // rects contain the point, showUserInfo is called once for
                                        // each of them.
                                        showUserInfo.showUserInfo(personBean, x, y);
                                    }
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
        // save and restore bracket the drawing so any canvas state changes inside drawSeatLast do
        // not leak out of onDraw.
        canvas.save();
        drawSeatLast(canvas,mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * 按行列计算座位位置，绘制乘客、危险等级和婴儿标记
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String tier, String gender, boolean isBaby) {
        // row is the index drawSeatLast passes, which is seat row minus 31, not the printed row.
        // column is the slot 0 to 7. Any row or slot with no entry in the tables below leaves its
        // coordinate at 0.
        float startW=0;
        float startH=0;
        // Only the Last cabin type has positions. Any other cabin type draws at (0, 0).
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Left block vertical offsets. Indices 0 to 11 and 30 to 42 have entries, stepping
                // about 180 px per row; index 12 and 43 and up fall through to 0.
                if(row==0){
                    startH=127;
                }else if(row==1){
                    startH=314;
                }else if(row==2){
                    startH=495;
                }else if(row==3){
                    startH=677;
                }else if(row==4){
                    startH=859;
                }else if(row==5){
                    startH=1037;
                }else if(row==6){
                    startH=1215;
                }else if(row==7){
                    startH=1395;
                }else if(row==8){
                    startH=1578;
                }else if(row==9){
                    startH=1759;
                }else if(row==10){
                    startH=1941;
                }else if(row==11){
                    startH=2120;
                }else if(row==30){
                    startH=2778;
                }else if(row==31){
                    startH=2965;
                }else if(row==32){
                    startH=3141;
                }else if(row==33){
                    startH=3319;
                }else if(row==34){
                    startH=3497;
                }else if(row==35){
                    startH=3670;
                }else if(row==36){
                    startH=3852;
                }else if(row==37){
                    startH=4030;
                }else if(row==38){
                    startH=4202;
                }else if(row==39){
                    startH=4374;
                }else if(row==40){
                    startH=4545;
                }else if(row==41){
                    startH=4716;
                }else if(row==42){
                    startH=4888;
                }
                // Index 0 always gets x 26, whatever the slot. Otherwise slots are spaced 109 or
                // 110 px apart; for example, index 5, slot 1 gives 109 * 1 + 26 = 135, and index
                // 40, slot 1 gives 110 + 21 = 131.
                if(row==0){
                    startW=26;
                }else if(row<=12){
                    startW=109*column+26;
                }else if(row>=30&&row<37){
                    startW=110*column+26;
                }else{
                    startW=110*column+21;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                // Middle block x positions per slot 2 to 5. At index 0, only slots 3 and 4 have
                // positions; a slot-2 or slot-5 passenger there gets x 0.
                if(row==0){
                    if(column==3){
                        startW=488;
                    }else if(column==4){
                        startW=598;
                    }
                }else if(row==1){
                    if(column==2){
                        startW=371;
                    }else if(column==3){
                        startW=481;
                    }else if(column==4){
                        startW=606;
                    }else if(column==5){
                        startW=716;
                    }
                }else if(row<12){
                    if(column==2){
                        startW=367;
                    }else if(column==3){
                        startW=477;
                    }else if(column==4){
                        startW=602;
                    }else if(column==5){
                        startW=712;
                    }
                }else if(row==12){
                    if(column==2){
                        startW=367;
                    }else if(column==3){
                        startW=470;
                    }else{
                        startW=574;
                    }
                }
                else if(row<40){
                    if(column==2){
                        startW=367;
                    }else if(column==3){
                        startW=477;
                    }else if(column==4){
                        startW=602;
                    }else if(column==5){
                        startW=712;
                    }
                }else{
                    // From index 40 on, the middle block has three positions, for slots 2, 3 and
                    // 4; slot 5 falls through to x 0.
                    if(column==2){
                        startW=462;
                    }else if(column==3){
                        startW=565;
                    }else if(column==4){
                        startW=667;
                    }
                }

                // The middle block has its own vertical table, offset upward from the side blocks,
                // with entries for indices 0 to 12 and 30 to 44.
                if(row==0){
                    startH=28;
                }else if(row==1){
                    startH=206;
                }else if(row==2){
                    startH=397;
                }else if(row==3){
                    startH=575;
                }else if(row==4){
                    startH=757;
                }else if(row==5){
                    startH=934;
                }else if(row==6){
                    startH=1117;
                }else if(row==7){
                    startH=1298;
                }else if(row==8){
                    startH=1475;
                }else if(row==9){
                    startH=1657;
                }else if(row==10){
                    startH=1840;
                }else if(row==11){
                    startH=2021;
                }else if(row==12){
                    startH=2209;
                }
                else if(row==30){
                    startH=2666;
                }else if(row==31){
                    startH=2863;
                }else if(row==32){
                    startH=3039;
                }else if(row==33){
                    startH=3221;
                }else if(row==34){
                    startH=3403;
                }else if(row==35){
                    startH=3580;
                }else if(row==36){
                    startH=3762;
                }else if(row==37){
                    startH=3944;
                }else if(row==38){
                    startH=4126;
                }else if(row==39){
                    startH=4304;
                }else if(row==40){
                    startH=4502;
                }else if(row==41){
                    startH=4678;
                }else if(row==42){
                    startH=4855;
                }else if(row==43){
                    startH=5031;
                }else if(row==44){
                    startH=5211;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right block uses the same vertical offsets as the left block, with the same
                // gaps.
                if(row==0){
                    startH=127;
                }else if(row==1){
                    startH=314;
                }else if(row==2){
                    startH=495;
                }else if(row==3){
                    startH=677;
                }else if(row==4){
                    startH=859;
                }else if(row==5){
                    startH=1037;
                }else if(row==6){
                    startH=1215;
                }else if(row==7){
                    startH=1395;
                }else if(row==8){
                    startH=1578;
                }else if(row==9){
                    startH=1759;
                }else if(row==10){
                    startH=1941;
                }else if(row==11){
                    startH=2120;
                }else if(row==30){
                    startH=2778;
                }else if(row==31){
                    startH=2965;
                }else if(row==32){
                    startH=3141;
                }else if(row==33){
                    startH=3319;
                }else if(row==34){
                    startH=3497;
                }else if(row==35){
                    startH=3670;
                }else if(row==36){
                    startH=3852;
                }else if(row==37){
                    startH=4030;
                }else if(row==38){
                    startH=4202;
                }else if(row==39){
                    startH=4374;
                }else if(row==40){
                    startH=4545;
                }else if(row==41){
                    startH=4716;
                }else if(row==42){
                    startH=4888;
                }
                // Slots 6 and 7 are 109 px apart from a base of 945. For example, index 5, slot 7
                // gives 945 + 109 - 4 = 1050, and index 38 or more shifts the block 5 px right.
                if(row<38){
                    startW=945+(column-6)*109-4;
                }else{
                    startW=945+(column-6)*109+1;
                }
            }
        }

        // The 90 by 113 hit box covers the 70 by 92 person icon plus the badge strip below it. The
        // touch callback uses this rect, so it must match where the bitmaps are drawn.
        personBean.mRectF = new RectF(startW, startH, startW + 90, startH + 113);
        // getSeat never returns null; unknown or empty gender and tier fall back to a plain icon.
        canvas.drawBitmap(getSeat(tier, gender), startW, startH, mPaint);
        if(personBean.type!=-1){
          // A type of -1 means no badge. The 90 by 20 badge starts 93 px down, so its bottom edge
          // at 93 + 20 = 113 meets the bottom of the hit box.
          canvas.drawBitmap(getDanger(personBean.type),startW, startH + 90+3, mPaint);
        }
        if(isBaby){
            // The 30 by 30 baby mark sits at the top, from x + 60 to x + 90, flush with the right
            // edge of the hit box.
            canvas.drawBitmap(getBaby(),startW+60, startH , mPaint);
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo info) {
        // Passengers with an empty seat number, an unparsable row or a row below 31 are not drawn
        // and keep whatever row, column and mRectF they already had.
        List<PersonBean> personBeanList = info.getPerson();
        if (personBeanList != null && personBeanList.size() != 0) {
            for (PersonBean personBean : personBeanList) {
                String tier = personBean.getTier();
                String gender = personBean.getGender();
                boolean baby=false;
                // The baby mark is shown only when the SSR subcategory equals this exact code;
                // TextUtils.equals treats a null value as not equal.
                if(TextUtils.equals(personBean.getSsrsubcategory(),"1111010128")){
                    baby=true;
                }
                String seatnumber = personBean.getSeatnumber();
                if (!TextUtils.isEmpty(seatnumber)) {
                    // The last character is the seat letter, used as is, so a lowercase letter
                    // yields a different offset and matches no slot.
                    char column = seatnumber.charAt(seatnumber.length() - 1);
                    // The seat number must be digits followed by exactly one letter, such as
                    // "33D". Everything before the last character is parsed as the row. A
                    // one-character value or a value with a non-numeric prefix is skipped.
                    Integer row;
                    try {
                        row = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // Character.compare returns the difference of the two chars, so this is the
                    // letter's offset from 'A': for example 'A' gives 0, 'D' gives 3 and 'L' gives
                    // 11.
                    int compare = Character.compare(column, 'A');
                    //后舱从第31排开始
                    if(row>=31){
                        // Storing row and column lets the touch callback filter by row; mRectF is
                        // stored later by setSeat.
                        personBean.row=row;
                        personBean.column=compare;
                        // i is the row index (seat row minus 31) from 0 to 44, and j picks the
                        // block: 0 and 1 left, 2 to 5 middle, 6 and 7 right. The seat test inside
                        // uses the passenger's own column, not j, so a match repeats setSeat at
                        // the same spot for each j in that block.
                        for (int i = 0; i <45; i++) {//行
                            for (int j = 0; j < 8; j++) {//列
                                // Indices 13 to 29 are skipped entirely, so seat rows 44 to 60
                                // never draw.
                                if (i > 12 && i < 30) {
                                    continue;
                                }
                                // The left block accepts indices 0 to 11 and 30 and up.
                                if (j<2&&i<=45) {
                                    if(i<=11||i>=30){
                                        // For example, seat "33D" gives row 33, so it matches i =
                                        // 2.
                                        if (personBean.row - 31 == i) {
                                            // Offset 0 ('A') goes to slot 0 and offset 2 ('C') to
                                            // slot 1. Any other letter draws nothing in this
                                            // block.
                                            if (personBean.column == 0) {
                                                setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean,tier,gender,baby);
                                            } else if (personBean.column == 2) {
                                                setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean,tier,gender,baby);
                                            }
                                        }
                                    }
                                } else if (j>=2&&j<=5) {
                                    // The middle block also accepts index 12, giving three middle
                                    // seats there.
                                    if(i<=12||i>=30){
                                        if (personBean.row - 31 == i) {
                                            // Offsets 3, 5, 6 and 7 ('D', 'F', 'G', 'H') go to
                                            // slots 2 to 5. For example, "33D" lands at i = 2,
                                            // slot 2, which is x 367 and y 397.
                                            if (personBean.column == 3) {
                                                setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean,tier,gender,baby);
                                            } else if (personBean.column == 5) {
                                                setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean,tier,gender,baby);
                                            } else if (personBean.column == 6) {
                                                setSeat(i, 4, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean,tier,gender,baby);
                                            } else if (personBean.column == 7) {
                                                setSeat(i, 5, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, personBean,tier,gender,baby);
                                            }
                                        }

                                    }
                                } else if (j > 5){
                                    // The right block stops at index 10, one row before the left
                                    // block, then resumes at 30.
                                    if(i<=10||i>=30){
                                        // Offset 9 ('J') goes to slot 6 and offset 11 ('L') to
                                        // slot 7.
                                        if (personBean.row - 31 == i && personBean.column == 9) {
                                            setSeat(i, 6, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean,tier,gender,baby);
                                        } else if (personBean.row - 31 == i && personBean.column == 11) {
                                            setSeat(i, 7, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean,tier,gender,baby);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The three helpers decode a resource and scale it to a fixed pixel size, unaffected by screen
     * density. The sizes fit the 90 by 113 cell laid out in setSeat.
     */
    private Bitmap setBitmapSize(int group_e_in) {
        Bitmap useButNew = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), group_e_in);
        // The person icon is 70 by 92 px, leaving a 1 px gap above the badge that starts at y +
        // 93.
        Bitmap bitmap = Bitmap.createScaledBitmap(useButNew, 70, 92, true);
        return bitmap;
    }
    private Bitmap setBitmapSizeDangerLevel(int group_e_in) {
        Bitmap useButNew = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), group_e_in);
        // The badge is 90 by 20 px, the full width of the hit box.
        Bitmap bitmap = Bitmap.createScaledBitmap(useButNew, 90, 20, true);
        return bitmap;
    }
    private Bitmap setBitmapSizeBaby(int group_e_in) {
        Bitmap useButNew = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), group_e_in);
        // The baby mark is 30 by 30 px.
        Bitmap bitmap = Bitmap.createScaledBitmap(useButNew, 30, 30, true);
        return bitmap;
    }

    /**
     * The gender code is resolved first, then the tier code picks one of four icons for that
     * gender. An empty gender or any unlisted gender code falls back to the plain male icon.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap tempBitmap=null;
        if(!TextUtils.isEmpty(gender)){
            switch (gender){
                case "1001000001"://男
                    if(!TextUtils.isEmpty(tier)){
                        int manTier=-1;
                        // Each of the four tier codes maps to an index 0 to 3; any other value
                        // leaves -1 and reaches the default case.
                        switch (tier){
                            case "1070000004":
                                manTier=0;
                                break;
                            case "1070000003":
                                manTier=1;
                                break;
                            case "1070000002":
                                manTier=2;
                                break;
                            case "1070000001":
                                manTier=3;
                                break;
                        }
                        // Each case decodes its bitmap only while the field is still null, so each
                        // icon is scaled once per view and shared by all seats that use it.
                        switch (manTier){
                            case 0:
                                if(mBitmapBJKMan==null){
                                    mBitmapBJKMan=setBitmapSize(R.mipmap.bjk);
                                }
                                tempBitmap=mBitmapBJKMan;
                                break;
                            case 1:
                                if(mBitmapJKMan==null){
                                    mBitmapJKMan=setBitmapSize(R.mipmap.jk);
                                }
                                tempBitmap=mBitmapJKMan;
                                break;
                            case 2:
                                if(mBitmapYKMan==null){
                                    mBitmapYKMan=setBitmapSize(R.mipmap.yk);
                                }
                                tempBitmap=mBitmapYKMan;
                                break;
                            case 3:
                                if(mBitmapMan==null){
                                    mBitmapMan=setBitmapSize(R.mipmap.man);
                                }
                                tempBitmap=mBitmapMan;
                                break;
                            // An unknown tier gives the same plain icon as index 3.
                            default:
                                if(mBitmapMan==null){
                                    mBitmapMan=setBitmapSize(R.mipmap.man);
                                }
                                tempBitmap=mBitmapMan;
                                break;
                        }
                    }else{
                        if(mBitmapMan==null){
                            mBitmapMan=setBitmapSize(R.mipmap.man);
                        }
                        tempBitmap=mBitmapMan;
                    }
                    break;
                case "1001000002"://女
                    if(!TextUtils.isEmpty(tier)){
                        int womenTier=-1;
                        switch (tier){
                            case "1070000004":
                                womenTier=0;
                                break;
                            case "1070000003":
                                womenTier=1;
                                break;
                            case "1070000002":
                                womenTier=2;
                                break;
                            case "1070000001":
                                womenTier=3;
                                break;
                        }
                        switch (womenTier){
                            case 0:
                                if(mBitmapBJKWoMen==null){
                                    mBitmapBJKWoMen=setBitmapSize(R.mipmap.bjk_women);
                                }
                                tempBitmap=mBitmapBJKWoMen;
                                break;
                            case 1:
                                if(mBitmapJKWoMen==null){
                                    mBitmapJKWoMen=setBitmapSize(R.mipmap.jk_women);
                                }
                                tempBitmap=mBitmapJKWoMen;
                                break;
                            case 2:
                                if(mBitmapYKWoMen==null){
                                    mBitmapYKWoMen=setBitmapSize(R.mipmap.yk_women);
                                }
                                tempBitmap=mBitmapYKWoMen;
                                break;
                            case 3:
                                if(mBitmapWoMen==null){
                                    mBitmapWoMen=setBitmapSize(R.mipmap.women);
                                }
                                tempBitmap=mBitmapWoMen;
                                break;
                            default:
                                if(mBitmapWoMen==null){
                                    mBitmapWoMen=setBitmapSize(R.mipmap.women);
                                }
                                tempBitmap=mBitmapWoMen;
                                break;
                        }
                    }else{
                        if(mBitmapWoMen==null){
                            mBitmapWoMen=setBitmapSize(R.mipmap.women);
                        }
                        tempBitmap=mBitmapWoMen;
                    }
                    break;
                // Any gender code other than the two listed is drawn with the male icon.
                default:
                    if(mBitmapMan==null){
                        mBitmapMan=setBitmapSize(R.mipmap.man);
                    }
                    tempBitmap=mBitmapMan;
                    break;

            }
        }else{
            // A null or empty gender is treated like an unknown code.
            if(mBitmapMan==null){
                mBitmapMan=setBitmapSize(R.mipmap.man);
            }
            tempBitmap=mBitmapMan;
        }
        return tempBitmap;
    }
    /**
     * Types 0 to 3 are cached in fields after the first decode.
     */
    private Bitmap getDanger(int type){//0、1、2、3分别为红、黄、蓝、灰
        Bitmap tempBitmap=null;
        if(type==0){
            if(dangerRed==null){
                dangerRed=setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            tempBitmap=dangerRed;
        }else if(type==1){
            if(dangerYellow==null){
                dangerYellow=setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            tempBitmap=dangerYellow;
        }else if(type==2){
            if(dangerBlue==null){
                dangerBlue=setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            tempBitmap=dangerBlue;
        }else if(type==3){
            if(dangerGray==null){
                dangerGray=setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            tempBitmap=dangerGray;
        }else if(type==4){
            // Types 4 and 5 have no null check, so they are decoded and scaled again on every
            // call.
            dangerE=setBitmapSizeDangerLevel(R.mipmap.danger_e);
            tempBitmap=dangerE;
        } else if(type==5){
            dangerF=setBitmapSizeDangerLevel(R.mipmap.danger_f);
            tempBitmap=dangerF;
        }
        // Any type other than 0 to 5 returns null.
        return tempBitmap;
    }
    /**
     * Decoded once on first request and reused for every baby mark.
     */
    private Bitmap getBaby(){
        if(babyImg==null){
            babyImg=setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }
}
