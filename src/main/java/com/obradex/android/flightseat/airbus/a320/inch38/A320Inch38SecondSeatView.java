/*
 * Draws a fixed block of passenger seats for rows 6 and 7 onto a canvas and reports taps on them.
 * On each draw pass it reads the people list from the shared SecuUsersInfo and parses each seat
 * number into a row and column. It maps that position to one of four pixel slots per row, then
 * draws a seat image there, plus an optional risk-level strip and an optional infant badge. The
 * slot rectangle is written back into each PersonBean's mRectF, and the touch handler later
 * hit-tests those rectangles, so taps only find seats after at least one onDraw. Bitmaps are
 * decoded on first use, and most are kept in fields for later draws.
 */
package com.obradex.android.flightseat.airbus.a320.inch38;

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
 * Every constructor also needs the passenger data and a tap callback, so there is no standard
 * (Context, AttributeSet) constructor and the lint warning for that is suppressed.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A320Inch38SecondSeatView extends View{
    /**
     * One paint shared by every drawBitmap call; it is configured once in initPaint.
     */
    private Paint mPaint;
    /**
     * Passenger source read on every draw and every touch; drawSeatSecond writes row, column and
     * mRectF back into its PersonBean entries.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Bitmap mBitmapBJKWoMen;

    /**
     * 以下是用户的不同座位
     */
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapYKWoMen;

    /**
     * Plain seat images, also used when gender or tier is empty or not recognised; like the other
     * bitmap fields they stay null until first needed.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    /**
     * Risk-level strips of 90 by 20 pixels, filled by getDanger for levels 0 to 5.
     */
    private Bitmap dangerRed;

    /**
     * Used for dip2px in onMeasure and for the ImageView and drawable lookups in the touch
     * handler.
     */
    private Context mContext;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    /**
     * Infant badge of 30 by 30 pixels, loaded once by getBaby.
     */
    private Bitmap babyImg;
    private Bitmap dangerE;
    private Bitmap dangerF;


    /**
     * Constructor for views built in code; it chains with null attributes and default style 0.
     */
    public A320Inch38SecondSeatView(Context context, SecuUsersInfo mSecuUsersInfoSecond, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, mSecuUsersInfoSecond, showUserInfo);
    }

    public A320Inch38SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo mSecuUsersInfoSecond, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs,0,mSecuUsersInfoSecond, showUserInfo);
    }

    /**
     * The data source is stored before initPaint runs, so the touch listener it installs can read
     * mSecuUsersInfo. The context must be an Activity, because initPaint casts getContext() to
     * one.
     */
    public A320Inch38SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr,SecuUsersInfo mSecuUsersInfoSecond, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs,defStyleAttr);
        this.mSecuUsersInfo=mSecuUsersInfoSecond;
        mContext=context;
        initPaint(showUserInfo);

    }

    /**
     * Keeps a 3:4 width-to-height ratio when exactly one side is AT_MOST, for example an EXACTLY
     * width of 300 px with an AT_MOST height gives 300 by 400. When both sides are AT_MOST it uses
     * 150 by 200 dp. When neither side is AT_MOST, the size set by super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int ws = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int hs = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (ws == MeasureSpec.AT_MOST && hs == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext,150),
                    FlightSeatUtil.dip2px(mContext,200));
        } else if (ws == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (height * 0.75f), height);
        } else if (hs == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, (int) (width / 0.75f));
        }
    }

    /**
     * Sets up a white, anti-aliased fill paint and installs the touch listener. The listener
     * captures showUserInfo and calls it for each seat that is hit.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        //触摸事件
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveUpAndDownDistance(MotionEvent event, int secondDistance, int realMoveDistance) {
                // Logs only; the vertical drag distances are not used by this view.
                System.out.println("-----moveUpAndDownDistance:" + secondDistance + "----:" + realMoveDistance);
            }

            @Override
            public void moveDirection(View v, int left, float rawX, float rawY) {

            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                //查找被点击的第6、7排座位并显示乘客信息
                if (null==mSecuUsersInfo.getPerson()||0==mSecuUsersInfo.getPerson().size())return;
                // The early return above covers a null or empty list. Each person whose mRectF was
                // set by a draw and whose row is 6 or 7 is tested against the tap point. Every
                // match, not only the first, calls showUserInfo with the tap coordinates.
                List<PersonBean> personList =mSecuUsersInfo.getPerson();
                for (PersonBean person : personList) {
                    RectF mRectF = person.mRectF;
                    if (null != mRectF &&person.row<=7&&person.row>=6&& mRectF.contains(x, y)) {
                        ImageView imageView=new ImageView(mContext);
                        imageView.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.man_checked));
                        imageView.setX(person.mRectF.left);
                        imageView.setY(person.mRectF.top);
                        showUserInfo.showUserInfo(person, x, y);
                    }
                }
            }
        });
    }

    /**
     * Saves and restores the canvas state around the seat drawing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Places one seat in a fixed pixel slot: i picks the top (671 for row 6, 877 for row 7) and j
     * the x position in steps of 141, so slots 0 to 3 start at x 45, 186, 456 and 597. The box is
     * 93 by 113; slot 1 in row 7 gives left 186, top 877, right 279, bottom 990. The box is stored
     * in personBean.mRectF for tap hit-testing. The infant badge at left+63 ends at left+93, the
     * box's right edge.
     */
    private void setSeat(int i, int j, Canvas canvas,
                         FlightSeatUtil.SeatType seatType,
                         FlightSeatUtil.CabinType cabinType,
                         PersonBean personBean, String ssrcategory,
                         String gender, boolean isBaby) {
        // If cabinType is not Second, or seatType is neither Left nor Right, left and top stay 0
        // and the seat is drawn at the origin.
        float left = 0, right=0,top = 0,bottom=0;

        if (cabinType==FlightSeatUtil.CabinType.Second) {//二等舱
            if (seatType == FlightSeatUtil.SeatType.Left) {
                if (i==0){
                    top = 671;//第一排座位的上方距离
                }else{
                    top=877;
                }
                //左侧座位的横向位置
                left = 45 + j * 141;
            }else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (i==0){
                    top = 671;//第一排座位的上方距离
                }else{
                    top=877;
                }
                //右侧座位的横向位置
                left = 456 + (j-2) * 141;
            }
        }
        bottom=113+top;
        right=93+left;

        personBean.mRectF = new RectF(left, top, right, bottom);
        //画左右的静态图
        canvas.drawBitmap(getSeat(ssrcategory, gender), left, top, mPaint);
        // A type of -1 means no risk strip. The 20-pixel strip drawn at top+93 ends at top+113,
        // the bottom of the box.
        if (personBean.type !=-1){
            //画座位下方的风险级别图
            canvas.drawBitmap(getDanger(personBean.type), left, top + 93,mPaint);
        }
        //处理怀抱婴儿
        if (isBaby) {
            //画出婴儿配图
            canvas.drawBitmap(getBaby(), left+63,
                          top, mPaint);
        }

    }

    /**
     * Walks every passenger, skipping blank or unparsable seat numbers, and writes the parsed row
     * and column into each PersonBean before matching it to a slot.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo mSecuUsersInfoFirst){
        //添加数据进入画布
        List<PersonBean> allPerson =mSecuUsersInfoFirst.getPerson();
        if (allPerson==null||allPerson.size()==0) {
            return;
        }

        String ssrcategory;//类型
        String gender;//性别
        String seatnumber;//座位号
        boolean isBaby;//是否是婴儿
        for (PersonBean personBean:allPerson){
            ssrcategory=personBean.getTier();
            gender=personBean.getGender();
            // Only this exact subcategory code marks an infant; a null subcategory does not match.
            isBaby =TextUtils.equals("1111010128",personBean.getSsrsubcategory())? true:false;
            seatnumber=personBean.getSeatnumber();

            if (TextUtils.isEmpty(seatnumber)){
                continue;
            }
            // The last character is the seat letter; everything before it must parse as an integer
            // row.
            char cabin=seatnumber.charAt(seatnumber.length()-1);
            // The seat number must be digits followed by exactly one letter, as in "7L". Any other
            // seat number, including a single letter, is skipped.
            Integer integer;
            try {
                integer=Integer.valueOf(seatnumber.substring(0, seatnumber.length()-1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns the difference between the two chars, so A gives column 0,
            // B gives 1, J gives 9 and L gives 11.
            int col=Character.compare(cabin,'A');
            personBean.row = integer;//row\column的位置是按照最基础的画布顺序的来的
            personBean.column = col;//row\column的位置是按照最基础的画布顺序的来的
            // The loops scan 2 rows by 4 slots. Row 6 maps to i 0 and row 7 to i 1, so other rows
            // match no slot and are not drawn. Columns 0 and 1 go straight to the left slots, and
            // only columns 9 and 11 reach the right slots; other letters are not drawn.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 4; j++) {//j值代表第几列，i值代表第几排
                    if (i>=0&&i<2&&j<2){
                        //二等舱
                        if (i==(personBean.row-6)&&j==personBean.column) {
                            setSeat(i,j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, ssrcategory, gender, isBaby);
                        }
                    }else if (j>=2&&j<=3){
                        //右侧两列：列号9、11分别画在第3、4个位置
                        if (personBean.column == 9 && i==(personBean.row-6)){
                            setSeat(i,2,canvas,FlightSeatUtil.SeatType.Right,FlightSeatUtil.CabinType.Second, personBean, ssrcategory, gender, isBaby);
                        }else if (personBean.column == 11 && i==(personBean.row-6)){
                            setSeat(i,3,canvas, FlightSeatUtil.SeatType.Right,FlightSeatUtil.CabinType.Second, personBean, ssrcategory, gender, isBaby);
                        }
                    }
                }
            }
        }
    }
    /**
     * 加载资源并缩放为座位图大小
     *
     * @param drawable 图片资源id
     * @return 缩放后的图片
     */
    private Bitmap setBitmapSize(int drawable) {
        // Decodes the resource at full size, then scales it to a fixed 70 by 92 seat image that
        // fits inside the 93 by 113 slot box.
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), drawable);
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 70, 92, true);
        return newBitmap;
    }

    /**
     * 根据变量加载座位图像
     * @param ssrcategory 座位等级
     * @param gender 性别
     * @return 座位图像
     */
    private Bitmap getSeat(String ssrcategory, String gender) {
        // An empty gender gives the plain man image. Otherwise the first gender code picks from
        // the man, yk, jk and bjk images and the second from the women variants, in each case by
        // tier code. An empty or unknown tier falls back to that gender's plain image, and any
        // other gender code gets the man image. Each image is decoded once and then reused.
        Bitmap bitmap=null;
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan==null) {
                mBitmapMan=setBitmapSize(R.mipmap.man);
            }
            bitmap= mBitmapMan;
            return bitmap;
        }
        switch (gender) {
            case "1001000001":
                if (TextUtils.isEmpty(ssrcategory)) {
                    if (mBitmapMan==null) {
                        mBitmapMan=setBitmapSize(R.mipmap.man);
                    }
                    bitmap= mBitmapMan;
                    break;
                }
                switch (ssrcategory) {
                    case "1070000001":
                        if (mBitmapMan==null) {
                            mBitmapMan=setBitmapSize(R.mipmap.man);
                        }
                        bitmap= mBitmapMan;
                        break;
                    case "1070000002":
                        if (mBitmapYKMan==null) {
                            mBitmapYKMan=setBitmapSize(R.mipmap.yk);
                        }
                        bitmap= mBitmapYKMan;
                        break;
                    case "1070000003":
                        if (mBitmapJKMan==null) {
                            mBitmapJKMan=setBitmapSize(R.mipmap.jk);
                        }
                        bitmap= mBitmapJKMan;
                        break;
                    case "1070000004":
                        if (mBitmapBJKMan==null) {
                            mBitmapBJKMan=setBitmapSize(R.mipmap.bjk);
                        }
                        bitmap= mBitmapBJKMan;
                        break;
                    default:
                        if (mBitmapMan==null) {
                            mBitmapMan=setBitmapSize(R.mipmap.man);
                        }
                        bitmap= mBitmapMan;
                        break;
                }
                break;
            case "1001000002":
                if (TextUtils.isEmpty(ssrcategory)) {
                    if (mBitmapWoMen==null) {
                        mBitmapWoMen=setBitmapSize(R.mipmap.women);
                    }
                    bitmap= mBitmapWoMen;
                    break;
                }
                switch (ssrcategory) {
                    case "1070000001":
                        if (mBitmapWoMen==null) {
                            mBitmapWoMen=setBitmapSize(R.mipmap.women);
                        }
                        bitmap= mBitmapWoMen;
                        break;
                    case "1070000002":
                        if (mBitmapYKWoMen==null) {
                            mBitmapYKWoMen=setBitmapSize(R.mipmap.yk_women);
                        }
                        bitmap= mBitmapYKWoMen;
                        break;
                    case "1070000003":
                        if (mBitmapJKWoMen==null) {
                            mBitmapJKWoMen=setBitmapSize(R.mipmap.jk_women);
                        }
                        bitmap= mBitmapJKWoMen;
                        break;
                    case "1070000004":
                        if (mBitmapBJKWoMen==null) {
                            mBitmapBJKWoMen=setBitmapSize(R.mipmap.bjk_women);
                        }
                        bitmap= mBitmapBJKWoMen;
                        break;
                    default:
                        if (mBitmapWoMen==null) {
                            mBitmapWoMen=setBitmapSize(R.mipmap.women);
                        }
                        bitmap= mBitmapWoMen;
                        break;
                }
                break;
            default:
                if (mBitmapMan==null) {
                    mBitmapMan=setBitmapSize(R.mipmap.man);
                }
                bitmap= mBitmapMan;
                break;

        }
        return bitmap;
    }

    /**
     * 根据dangerLevel登载图像风险级别图片
     * @param dangerLevel 风险级别
     * @return 风险级别图片，未知级别为null
     */
    private Bitmap getDanger(int dangerLevel) {
        //红色是0，黄色是1，蓝色是2，灰色是3
        Bitmap bitmap=null;
        // Levels 0 to 3 are decoded once and cached, while levels 4 and 5 are decoded and scaled
        // again on every call. Level 3 uses the danger_green resource. Any other value returns
        // null.
        if (dangerLevel==0){
            if (dangerRed==null){
                dangerRed=setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap=dangerRed;
        }else if (dangerLevel==1){
            if (dangerYellow==null) {
                dangerYellow=setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap=dangerYellow;
        }else if (dangerLevel==2){
            if (dangerBlue==null) {
                dangerBlue=setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap=dangerBlue;
        }else if (dangerLevel==3){
            if (dangerGray==null) {
                dangerGray=setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap=dangerGray;
        }else if (dangerLevel==4){
            dangerE=setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        }else if (dangerLevel==5){
            dangerF=setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }
        return bitmap;
    }

    /**
     * 获取婴儿图片
     * @return 婴儿图片
     */
    private Bitmap getBaby() {
        // Decoded on the first infant seat and reused for all later ones.
        if (babyImg==null) {
            babyImg=setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * 加载资源并缩放为风险级别图大小
     *
     * @param drawable 图片资源id
     * @return 缩放后的图片
     */
    private Bitmap setBitmapSizeDangerLevel(int drawable) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), drawable);
        // At 90 by 20 the strip fits under the seat image inside the 93-pixel-wide box; drawn at
        // top+93 it reaches top+113.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 90, 20, true);
        return newBitmap;
    }
    /**
     * 加载资源并缩放为婴儿图大小
     *
     * @param drawable 图片资源id
     * @return 缩放后的图片
     */
    private Bitmap setBitmapSizeBaby(int drawable) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), drawable);
        // A 30 by 30 badge; drawn at left+63 it overlaps the right side of the 70-pixel seat
        // image.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 30, 30, true);
        return newBitmap;
    }

}
