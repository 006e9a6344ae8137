/*
 * Draws passengers seated in rows 31 and above as seat icons on a canvas, and reports taps on
 * them. onDraw passes the shared SecuUsersInfo to drawSeatLast. That method splits each
 * passenger's seat number into a row and a column letter, maps it to a grid cell and calls
 * setSeat. setSeat takes pixel coordinates from fixed tables, draws the seat, danger and baby
 * icons, and stores the hit rectangle in the PersonBean. The touch listener installed at
 * construction scans those stored rectangles, so a tap can only find seats that have been drawn at
 * least once.
 */
package com.obradex.android.flightseat.airbus.a321.inch41;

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

/**
 * Data and the tap callback come in only through the constructors. The Context must be an
 * Activity, because initPaint casts getContext() to Activity and any other Context throws
 * ClassCastException.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A321Inch41LastSeatView extends View {

    /**
     * One paint is shared by every drawBitmap call. It is white, filled and anti-aliased, set up
     * in initPaint.
     */
    private Paint mPaint;
    /**
     * Icon caches. Each stays null until getSeat, getDanger or getBaby first needs it, and then
     * holds a bitmap scaled to a fixed pixel size.
     */
    private Bitmap  mBitmapWoMen,
                    mBitmapMan,
                    mBitmapBJKMan,
                    mBitmapJKMan,
                    mBitmapYKMan,
                    mBitmapBJKWoMen,
                    mBitmapJKWoMen,
                    mBitmapYKWoMen,
                            dangerRed,
                            dangerYellow,
                            dangerBlue,
                            dangerGray,
                            dangerE,
                            dangerF,
                            babyImg;

    /**
     * Passenger list read by both drawing and touch handling. setSeat writes each drawn bean's
     * mRectF into these beans, and the touch handler reads it back.
     */
    private SecuUsersInfo mSecuUsersInfo;

    private Context mContext;

    /**
     * Passes null attributes and style 0 to the full constructor, so no XML attributes or default
     * style apply.
     */
    public A321Inch41LastSeatView(Context context,SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo iu) {
        this(context, null, 0,mSecuUsersInfo,iu);
        this.mSecuUsersInfo = mSecuUsersInfo;
    }

    /**
     * iu is captured by the touch listener built in initPaint and receives each tapped passenger.
     */
    public A321Inch41LastSeatView(Context context, AttributeSet attrs, int defStyleAttr,SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo iu) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        this.mContext = context;
        initPaint(iu);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the default size first; the branches below only replace it when a
        // side is AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width_mode = MeasureSpec.getMode(widthMeasureSpec);//获取宽度模式
        int width_size = MeasureSpec.getSize(widthMeasureSpec);//获取宽度
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);//获取高度模式
        int height_size = MeasureSpec.getSize(heightMeasureSpec);//获取高度


        // When both sides are AT_MOST the view takes a fixed 150 × 200 dp. Otherwise the AT_MOST
        // side follows the other at a 3:4 width-to-height ratio: an exact height of 800 px gives
        // width 600, and an exact width of 600 px gives height 800. With no AT_MOST side the size
        // from super stands.
        if (width_mode == MeasureSpec.AT_MOST && height_mode == MeasureSpec.AT_MOST) {
            int width = FlightSeatUtil.dip2px(mContext,150);
            int height = FlightSeatUtil.dip2px(mContext,200);
            setMeasuredDimension(width, height);
        }else if(width_mode == MeasureSpec.AT_MOST){
            setMeasuredDimension((int)(height_size*0.75f), height_size);
        }else if(height_mode == MeasureSpec.AT_MOST){
            setMeasuredDimension(width_size, (int)(width_size/0.75f));
        }
    }

    private void initPaint(FlightSeatView.ShowUserInfo iu) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // Only Touch does real work; the two move callbacks just print distances or a marker to
        // standard output.
        setOnTouchListener(new MoveListerner((Activity)getContext()) {
            @Override
            public void moveDirection(View v, int direction, float startX, float startY) {

            }
            @Override
            public void moveUpAndDownDistance(MotionEvent event, int distanceY1, int distanceY2) {
                System.out.println("-----moveUpAndDownDistance:"+distanceY1+"----:"+distanceY2);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }
            @Override
            public void Touch(float x, float y) {
                // Coordinates arrive in view space, the same raw-pixel space setSeat uses for
                // mRectF. Every bean whose rectangle holds the point gets a callback, so
                // overlapping rectangles would report more than one passenger.
                if(mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;
                for (PersonBean pb : mSecuUsersInfo.getPerson()) {
                    if (pb.mRectF != null) {
                        if(pb.mRectF.contains(x,y)){
                            // drawSeatLast assigns row only for seat numbers 31 and above, so this
                            // limits hits to passengers this view places.
                            if(pb.row >= 31){
                                ImageView imageView = new ImageView(mContext);
                                Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.man_checked);
                                imageView.setBackground(drawable);
                                imageView.setX(pb.mRectF.left);
                                imageView.setY(pb.mRectF.top);
                                // The raw tap coordinates go along with the bean, so the callback
                                // can position its output near the finger.
                                iu.showUserInfo(pb,x,y);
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
        // Every frame lays out all seats again, so each drawn bean's mRectF is refreshed on each
        // draw.
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }
    /**
     * Coordinates are raw pixels, not scaled by density, and they match the hit rectangles used by
     * Touch. If cabinType is not Last, or the column falls outside the block for its side, that
     * coordinate stays 0 and the icon lands on the view's edge.
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean bean, String tier, String sex,boolean hasBaby) {
        float startX = 0;
        float startY = 0;
        if(cabinType == FlightSeatUtil.CabinType.Last) {
        if(seatType == FlightSeatUtil.SeatType.Left) {
            // Left block: columns 0, 1 and 2 sit at x 23, 120 and 218.
            if (column == 0) {
                startX = 23;
            } else if (column == 1) {
                startX = 120;
            } else if (column == 2) {
                startX = 218;
            }
            // Rows 0 to 5 take fixed y values. Rows 6 to 15 step 168 px from 1030, so row 10 gives
            // 1030 + 5 × 168 = 1870.
            if (row == 0) {
                startY = 108;
            } else if (row == 1) {
                startY = 276;
            } else if (row == 2) {
                startY = 443;
            } else if (row == 3) {
                startY = 611;
            } else if (row == 4) {
                startY = 768;
            } else if (row == 5) {
                startY = 1030;
            } else if (row < 16) {
                startY = 1030 + (row - 5) * 168;
            } else if (row == 16) {
                // Row 16 jumps to y 3209, 499 px below row 15 at 2710. Rows 17 to 23 step 165 px
                // from there, so row 20 gives 3869. Rows 24 and up sit one pixel lower, so row 24
                // gives 4530.
                startY = 3320 - 111;
            } else if (row >= 24) {
                //第16排往后的 间距为165
                startY = 3320 - 110 + (row - 16) * 165;
            } else {
                //第16排往后的 间距为165
                startY = 3320 - 111 + (row - 16) * 165;
            }
        }else if(seatType == FlightSeatUtil.SeatType.Right) {
            // Right block: columns 3, 4 and 5 sit at x 462, 559 and 656, spaced 97 px. Its row
            // table is identical to the left one.
            startX = 462 + (column - 3) * 97;
            if (row == 0) {
                startY = 108;
            } else if (row == 1) {
                startY = 276;
            } else if (row == 2) {
                startY = 443;
            } else if (row == 3) {
                startY = 611;
            } else if (row == 4) {
                startY = 768;
            } else if (row == 5) {
                startY = 1030;
            } else if (row < 16) {
                startY = 1030 + (row - 5) * 168;
            } else if (row == 16) {
                startY = 3320 - 111;
            } else if (row >= 24) {
                //第16排往后的 间距为165
                startY = 3320 - 110 + (row - 16) * 165;
            } else {
                //第16排往后的 间距为165
                startY = 3320 - 111 + (row - 16) * 165;
            }
        }
        }
        // The 93 × 113 hit box spans the 92 px seat icon plus the 20 px danger strip drawn 93 px
        // lower (93 + 20 = 113).
        bean.mRectF = new RectF(startX, startY, startX + 93,  startY + 113);
        // Every path in getSeat assigns a bitmap, so a seat icon is always drawn even for an
        // unknown gender or tier.
        canvas.drawBitmap(getSeat(tier,sex),startX,startY, mPaint);
        // A type of -1 means no danger strip. Other values pick a strip through getDanger, placed
        // just under the 92 px tall seat icon.
        if(bean.type != -1)
            canvas.drawBitmap(getDanger(bean.type),startX,startY+93, mPaint);
        if(hasBaby){
            // The 30 px baby badge at x + 60 overlaps the right edge of the 70 px seat icon and
            // reaches x + 90.
            canvas.drawBitmap(getBaby(),startX+60,startY, mPaint);
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo o) {
        // A null or empty list draws nothing, and no bean gets a hit rectangle.
        if(o.getPerson() == null || o.getPerson().size() == 0)
            return;
        for (PersonBean bean : o.getPerson()) {
            String tier = "";
            String sex = "";
            boolean hasBaby = false;
            tier = bean.getTier();
            sex = bean.getGender();
            // Only this exact sub-category code turns on the baby badge; any other value,
            // including null, leaves it off.
            if("1111010128".equals(bean.getSsrsubcategory())){
                hasBaby = true;
            }
            String seatNumber = bean.getSeatnumber();
            if(!TextUtils.isEmpty(seatNumber)) {
                // The final character is taken as the seat letter, so "45K" gives 'K' with row
                // text "45".
                char number = seatNumber.charAt(seatNumber.length() - 1);
                // Everything before the final letter must be a decimal row number; a seat number
                // with anything else is skipped.
                Integer row;
                try {
                    row = Integer.valueOf(seatNumber.substring(0, seatNumber.length() - 1));
                } catch (NumberFormatException e) {
                    continue;
                }
                // Character.compare returns the difference of the two chars, so 'A' gives 0, 'C'
                // gives 2, 'J' gives 9 and 'L' gives 11.
                int column = Character.compare(number, 'A');
                // Seats below row 31 are skipped entirely: no row or column is stored on the bean,
                // and nothing is drawn.
                if(row >= 31) {
                    bean.row = row;
                    bean.column = column;
                    // The loop scans a 29 × 6 grid with rowIx = row − 31, so only rows 31 to 59
                    // can be drawn. Left cells 0 to 2 take letters A to C directly; right cells 3
                    // to 5 take the letter offset minus 6, so J to L. For example, "45K" gives
                    // rowIx 14 and column 10, which lands in columnIx 4 and draws at x 559, y
                    // 2542.
                    for (int rowIx = 0; rowIx < 29; rowIx++) {
                        for (int columnIx = 0; columnIx < 6; columnIx++) {
                            if (columnIx < 3) {
                                if (rowIx == bean.row && bean.row - 31 == 4) {
                                    if (columnIx != 0) {
                                        setSeat(rowIx, columnIx, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, bean, tier, sex,hasBaby);
                                    }
                                } else if (rowIx == bean.row - 31 && bean.row == 16) {
                                    if (bean.column != 0) {
                                        setSeat(rowIx, columnIx, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, bean, tier, sex,hasBaby);
                                    }
                                } else {
                                    // On the left the letter offset is the cell index itself, so
                                    // at most one cell matches each passenger.
                                    if (bean.row - 31 == rowIx && bean.column == columnIx) {
                                        setSeat(rowIx, columnIx, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, bean, tier, sex,hasBaby);
                                    }
                                }
                            } else if (columnIx >= 3 && columnIx <= 5) {
                                if (rowIx == bean.row && bean.row - 31 == 16) {
                                    //最下一排没有最右边的座位
                                    if (columnIx != 5) {
                                        setSeat(rowIx, columnIx, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, bean, tier, sex,hasBaby);
                                    }
                                } else if (rowIx == bean.row - 31 && bean.row - 31 == 16) {
                                    if (columnIx != 5 && bean.column - 6 == columnIx) {
                                        setSeat(rowIx, columnIx, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, bean, tier, sex,hasBaby);
                                    }
                                } else {
                                    //正常写
                                    if (bean.row - 31 == rowIx && bean.column - 6 == columnIx) {
                                        setSeat(rowIx, columnIx, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, bean, tier, sex,hasBaby);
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
     * 设置矩形图片尺寸，根据自己的需要进行设置
     *
     * @param resourceID 图片ID
     * @return
     */
    private Bitmap setBitmapSize(int resourceID) {
        // Decodes the resource and rescales it to exactly 70 × 92 px with filtering, whatever the
        // screen density.
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                resourceID);

        bm = Bitmap.createScaledBitmap(bm,
                70,
                92,
                true);
        return bm;
    }

    /**
     * 设置长方形图片尺寸，根据自己的需要进行设置
     *
     * @param resourceID 图片ID
     * @return
     */
    private Bitmap setBitmapSizeDangerLevel(int resourceID) {
        // Same decode-and-scale as setBitmapSize, but to a 90 × 20 px strip for the danger marks.
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                resourceID);

        bm = Bitmap.createScaledBitmap(bm,
                90,
                20,
                true);
        return bm;
    }

    /**
     * 婴儿
     * @param resourceID
     * @return
     */
    private Bitmap setBitmapSizeBaby(int resourceID) {
        // Scales the badge to 30 × 30 px, which fits inside the seat icon's height at its right
        // edge.
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                resourceID);

        bm = Bitmap.createScaledBitmap(bm,
                30,
                30,
                true);
        return bm;
    }

    //设置图标
    private Bitmap getSeat(String tier, String sex) {
        // Picks the icon from gender and tier. Of the two gender codes, one uses the plain set and
        // the other the *_women set. An empty gender, or any other code, falls back to the plain
        // man icon.
        Bitmap returnBitmap = null;
        if(!TextUtils.isEmpty(sex)){
            switch (sex){
                case "1001000001":
                    if(!TextUtils.isEmpty(tier)){
                        // A tier outside the four codes leaves ix at -1 and takes the default
                        // branch, which gives the same icon as ix 3.
                        int ix = -1;
                        switch (tier){
                            case "1070000004":
                                ix = 0;
                                break;
                            case "1070000003":
                                ix = 1;
                                break;
                            case "1070000002":
                                ix = 2;
                                break;
                            case "1070000001":
                                ix = 3;
                                break;

                        }
                        switch (ix){
                            case 0:
                                if(mBitmapBJKMan == null){
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                returnBitmap = mBitmapBJKMan;
                                break;
                            case 1:
                                if(mBitmapJKMan == null){
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                returnBitmap = mBitmapJKMan;
                                break;
                            case 2:
                                if(mBitmapYKMan == null){
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                returnBitmap = mBitmapYKMan;
                                break;
                            case 3:
                                if(mBitmapMan == null){
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                returnBitmap = mBitmapMan;
                                break;
                            default:
                                if(mBitmapMan == null){
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                returnBitmap = mBitmapMan;
                                break;
                        }
                    }else{
                        if(mBitmapMan == null){
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        returnBitmap = mBitmapMan;
                    }
                    break;
                case "1001000002":
                    // Same tier mapping as the other gender code, pointed at the *_women
                    // resources, with the same fallback to the plain icon.
                    if(!TextUtils.isEmpty(tier)){
                        int ix = -1;
                        switch (tier){
                            case "1070000004":
                                ix = 0;
                                break;
                            case "1070000003":
                                ix = 1;
                                break;
                            case "1070000002":
                                ix = 2;
                                break;
                            case "1070000001":
                                ix = 3;
                                break;

                        }
                        switch (ix){
                            case 0:
                                if(mBitmapBJKWoMen == null){
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                returnBitmap = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if(mBitmapJKWoMen == null){
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                returnBitmap = mBitmapJKWoMen;
                                break;
                            case 2:
                                if(mBitmapYKWoMen == null){
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                returnBitmap = mBitmapYKWoMen;
                                break;
                            case 3:
                                if(mBitmapWoMen == null){
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                returnBitmap = mBitmapWoMen;
                                break;
                            default:
                                if(mBitmapWoMen == null){
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                returnBitmap = mBitmapWoMen;
                                break;
                        }
                    }else{
                        if(mBitmapWoMen == null){
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        returnBitmap = mBitmapWoMen;
                    }
                    break;
                default:
                    if(mBitmapMan == null){
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    returnBitmap = mBitmapMan;
                    break;
            }
        }else{
            if(mBitmapMan == null){
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            returnBitmap = mBitmapMan;
        }
        return returnBitmap;
    }

    /**
     * Indexes 0 to 3 are decoded once and cached. Indexes 4 and 5 are decoded and scaled again on
     * every call, overwriting their fields. Any other index returns null.
     */
    private Bitmap getDanger(int index){
        Bitmap bitmap = null;
        if(index == 0){
            if(dangerRed == null){
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        }else if(index == 1){
            if(dangerYellow == null){
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        }else if(index == 2){
            if(dangerBlue == null){
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        }else if(index == 3){
            if(dangerGray == null){
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        }else if(index == 4){
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        }else if(index == 5){
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }
        return bitmap;
    }
    /**
     * Decoded and scaled once, then reused for every passenger with the baby badge.
     */
    private Bitmap getBaby(){
        if(babyImg == null){
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }

        return babyImg;
    }
}
