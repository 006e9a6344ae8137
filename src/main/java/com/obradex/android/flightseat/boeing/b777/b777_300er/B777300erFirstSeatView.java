/*
 * Draws the first-class seats of a seat map and answers taps on them. onDraw passes the passenger
 * list from SecuUsersInfo to drawSeatFirst, which parses each seat number into a row and a column.
 * For a matching seat it calls setSeat to place the seat at a fixed pixel position and draw a
 * passenger bitmap chosen by gender and tier, plus optional danger and baby badges. Drawing stores
 * each placed seat's hit rectangle and its row and column on the PersonBean, and the touch
 * listener from initPaint reads those fields, so a tap can match only after a draw pass. Most
 * bitmaps are decoded and scaled on first use and kept in fields.
 */
package com.obradex.android.flightseat.boeing.b777.b777_300er;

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

/**
 * The class has no (Context, AttributeSet) constructor, which XML inflation needs, so it must be
 * built in code; the annotation silences that lint check.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B777300erFirstSeatView extends View {

    /**
     * Source of the passenger list; read by both drawing and the touch listener, so it must not be
     * null.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Kept for resource lookups and for building the ImageView in the touch handler.
     */
    private Context mContext;
    /**
     * One shared paint for every drawBitmap call; only anti-aliasing matters for bitmaps, so its
     * white fill colour has no visible effect.
     */
    private Paint mPaint;
    /**
     * Passenger bitmaps scaled to 70 by 92, one per gender and tier combination, each created the
     * first time getSeat needs it.
     */
    private Bitmap mBitmapBJKMan, mBitmapJKMan, mBitmapYKMan, mBitmapMan, mBitmapBJKWoMen, mBitmapJKWoMen,
            mBitmapYKWoMen, mBitmapWoMen;

    /**
     * Badge bitmaps scaled to 90 by 20, chosen by PersonBean.type in getDanger.
     */
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF;
    /**
     * 30 by 30 icon drawn on a seat's top edge when the passenger has the baby subcategory.
     */
    private Bitmap babyImg;


    public B777300erFirstSeatView(Context context, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo
            showUserInfo) {
        // Passes null attributes and style 0, so no XML attributes apply.
        this(context, null, 0, mSecuUsersInfo, showUserInfo);
    }

    public B777300erFirstSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo
            mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        mContext = context;
        // initPaint casts getContext(), which super has already set, so it must run after the
        // super call.
        initPaint(showUserInfo);
    }

    /**
     * dp转换为px
     *
     * @param dip dp
     * @return 转化后为px
     */
    private int dip2px(float dip) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }


    /**
     * 适配wrap_content
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a default size first; when neither dimension is AT_MOST, none of the branches
        // below runs and that default stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int wivthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSpeSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSpeSize = MeasureSpec.getSize(heightMeasureSpec);
        // With a height of 800 px and a width that is AT_MOST, case 2 gives a width of 600; a
        // width of 600 that is EXACTLY with an AT_MOST height gives a height of 800 through case
        // 3.
        if (wivthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            //情况1、宽高都为AT_MOST时，设置默认值150*200dp
            //注意:两个参数的单位为px，不是dp
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (wivthMode == MeasureSpec.AT_MOST) {
            //情况2 宽度为AT_MOST时，按3:4的宽高比例计算宽度
            setMeasuredDimension((int) (heightSpeSize * 3 / (float) 4), heightSpeSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //情况3 高度为AT_MOST时，按3:4的宽高比例计算高度
            setMeasuredDimension(widthSpeSize, (int) (widthSpeSize / (float) 0.75));
        }
    }

    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // The cast needs the view's context to be an Activity; any other Context throws
        // ClassCastException while the view is being built.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int moveToDir, float x, float y) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int disX, int disY) {
                System.out.println("-----moveUpAndDownDistance:" + disX + "----:" + disY);

            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Tests the tap against every passenger in row 1 or 2 that has a rectangle from an
            // earlier draw. It calls showUserInfo for each rectangle that contains the point, and
            // it does not stop after the first match.
            @Override
            public void Touch(float x, float y) {
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    List<PersonBean> person = mSecuUsersInfo.getPerson();
                    for (int i = 0; i < person.size(); i++) {
                        PersonBean personBean = person.get(i);
                        RectF mRectF = personBean.mRectF;
                        // row and mRectF are filled in only by drawSeatFirst and setSeat, so
                        // passengers whose seats were never placed are skipped here.
                        if (mRectF != null && personBean.row <= 2) {
                            if (mRectF.contains(x, y)) {
                                ImageView imageview = new ImageView(mContext);
                                imageview.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));

                                imageview.setX(personBean.mRectF.left);
                                imageview.setY(personBean.mRectF.top);

                                showUserInfo.showUserInfo(personBean, x, y);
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
        // save and restore leave the canvas matrix and clip as they were for whatever draws after
        // this view.
        canvas.save();
        drawSeatFirst(canvas, mSecuUsersInfo);
        canvas.restore();
    }


    /**
     * i is the row index (0 for row 1, 1 for row 2) and i1 is the seat slot (0 left, 1 D, 2 H, 3
     * right). Left and right seats are placed by row, middle seats by slot.
     */
    private void setSeat(int i, int i1, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType
            cabinType, PersonBean personBean, String tier, String gender, boolean hasBaby) {
        float y = 0;
        float x = 0;
        // Coordinates are raw canvas pixels and are not scaled by density, so the layout assumes a
        // canvas at least about 1030 by 1590 px to show every seat.
        if (cabinType == FlightSeatUtil.CabinType.Frist) { //头等舱
            if (seatType == FlightSeatUtil.SeatType.Left) {//左
                if (i == 0) {
                    x = 67;
                    y = 1057;
                } else if (i == 1) {
                    x = 58;
                    y = 1469;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Middle) {//中间
                // drawSeatFirst only passes 1 or 2 here; any other slot would leave x at 0 with y
                // at 1469.
                if (i1 == 1) {
                    x = 409;
                    y = 1469;
                } else if (i1 == 2) {
                    x = 586;
                    y = 1469;
                } else {
                    y = 1469;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Right) {//右
                if (i == 0) {
                    y = 1057;
                    x = 920;
                } else if (i == 1) {
                    x = 932;
                    y = 1469;
                }

            }
        }

        // The hit box is 93 px wide and 113 px tall, the seat plus the 20 px danger strip below
        // it. For seat 2L at (932, 1469) it spans (932, 1469) to (1025, 1582).
        personBean.mRectF = new RectF(x, y, x + 93, y + 93 + 20);

        Bitmap b = getSeat(tier, gender);

        canvas.drawBitmap(b, x, y, mPaint);

        // A type of -1 means no badge; otherwise getDanger's 90 by 20 strip goes directly under
        // the seat at y + 93.
        if (personBean.type != -1) {
            Bitmap danger = getDanger(personBean.type);
            canvas.drawBitmap(danger, x, y + 93, mPaint);
        }

        // The 30 px icon starts at x + 60, so it overlaps the top-right of the 70 px seat bitmap
        // and reaches 20 px past its right edge.
        if (hasBaby) {
            Bitmap danger = getBaby();
            canvas.drawBitmap(danger, x + 60, y, mPaint);
        }


    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void drawSeatFirst(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {

        // An empty or null list draws nothing, so no rectangles are set and taps find nothing.
        List<PersonBean> person = mSecuUsersInfo.getPerson();
        if (person != null && person.size() != 0) {
            for (int i = 0; i < person.size(); i++) {

                boolean hasBaby = false;
                PersonBean personBean = person.get(i);
                String tier = personBean.getTier(); //人物等级
                String gender = personBean.getGender();//人物性别
                String ssrsubcategory = personBean.getSsrsubcategory();
                // Only this exact subcategory value turns on the baby icon; TextUtils.equals
                // treats a null value as no match rather than throwing.
                if (TextUtils.equals(ssrsubcategory, "1111010128")) {
                    hasBaby = true;
                }

                String seatnumber = personBean.getSeatnumber();//座位号
                // Null or empty seat numbers are skipped, so charAt below never sees an empty
                // string.
                if (TextUtils.isEmpty(seatnumber)) continue;

                // The seat number is split as row digits plus one trailing column letter. "2D"
                // gives row 2 and letter 'D'. A seat number whose part before the letter is not
                // all digits is skipped, and that includes a one-character seat number.
                char c = seatnumber.charAt(seatnumber.length() - 1);
                String substring = seatnumber.substring(0, seatnumber.length() - 1);
                Integer row;
                try {
                    // Integer.valueOf accepts a leading sign, so "-1A" parses to row -1, which
                    // matches no seat slot and is not drawn.
                    row = Integer.valueOf(substring);
                } catch (NumberFormatException e) {
                    continue;
                }
                //0-A   3-D   7-H
                //11-L
                Integer column = Character.compare(c, 'A');

                // Character.compare returns c minus 'A', so 'A' gives 0, 'D' 3, 'H' 7 and 'L' 11;
                // lowercase letters come out 32 higher and match no slot. These values are stored
                // for the touch handler as well as used below.
                personBean.row = row;
                personBean.column = column;

                // j stands for rows 1 and 2 and k for the four slots. Each passenger fits at most
                // one (j, k) pair, so setSeat runs at most once per passenger, and seats in other
                // rows or letters get no bitmap.
                for (int j = 0; j < 2; j++) {
                    for (int k = 0; k < 4; k++) {
                        if (k == 0 && personBean.column == 0 && personBean.row - 1 == j) {//左
                            setSeat(j, k, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Frist,
                                    personBean, tier, gender, hasBaby);
                        } else if (k == 1 || k == 2) {
                            if (personBean.row - 1 == j && personBean.column == (k == 1 ? 3 : 7)) {
                                // Middle seats are placed only for row 2; a D or H seat in row 1
                                // is not drawn here.
                                if (j == 1) {
                                    if (personBean.column == 3) {

                                        setSeat(j, 1, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil
                                                        .CabinType.Frist
                                                , personBean
                                                , tier, gender, hasBaby);

                                    } else if (personBean.column == 7) {
                                        setSeat(j, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil
                                                        .CabinType.Frist
                                                , personBean
                                                , tier, gender, hasBaby);
                                    }
                                }


                            }
                        } else if (k == 3) { //右侧

                            if (personBean.column == 11 && personBean.row - 1 == j) {
                                setSeat(j, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType
                                                .Frist
                                        , personBean, tier, gender, hasBaby);
                            }

                        }

                    }
                }

            }
        }

    }

    /**
     * 将资源图片缩放为70*92
     *
     * @param id 资源图片ID
     */
    private Bitmap setBitmapSize(int id) {
        // Decodes the resource at full size through the instrumentation wrapper, then scales it to
        // 70 by 92 with filtering. The result is the same size whatever the density.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id), 70, 92, true);
    }

    /**
     * 根据等级和性别获取座椅人物图片
     *
     * @param tier 等级
     * @param gen  性别
     */
    private Bitmap getSeat(String tier, String gen) {
        // Empty gender, an unrecognised gender code or an unrecognised tier all fall back to the
        // plain bitmap for the matching gender, and to the male bitmap when the gender itself is
        // not one of the two known codes.
        Bitmap bmp;

        if (TextUtils.isEmpty(gen)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bmp = mBitmapMan;
        } else {
            switch (gen) {
                case "1001000001"://男
                    if (!TextUtils.isEmpty(tier)) {

                        // Maps the tier code to 0 to 3 and leaves -1 for any other code, which the
                        // next switch sends to its default branch.
                        int i = -1;
                        switch (tier) {
                            case "1070000004"://白金卡
                                i = 0;
                                break;

                            case "1070000003": //金卡
                                i = 1;
                                break;

                            case "1070000002": //银卡
                                i = 2;
                                break;

                            case "1070000001":
                                i = 3;
                                break;

                        }
                        switch (i) {
                            case 0: //白金卡
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bmp = mBitmapBJKMan;
                                break;
                            case 1: //金卡
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bmp = mBitmapJKMan;
                                break;
                            case 2: //银卡
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bmp = mBitmapYKMan;
                                break;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bmp = mBitmapMan;
                                break;
                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bmp = mBitmapMan;
                                break;
                        }

                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bmp = mBitmapMan;
                    }
                    break;
                case "1001000002"://女
                    if (!TextUtils.isEmpty(tier)) {
                        int i = -1;
                        switch (tier) {
                            case "1070000004"://白金卡
                                i = 0;
                                break;
                            case "1070000003": //金卡
                                i = 1;
                                break;
                            case "1070000002": //银卡
                                i = 2;
                                break;
                            case "1070000001":
                                i = 3;
                                break;
                        }

                        switch (i) {
                            case 0: //白金卡
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bmp = mBitmapBJKWoMen;
                                break;

                            case 1: //金卡
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bmp = mBitmapJKWoMen;
                                break;

                            case 2: //银卡
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bmp = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bmp = mBitmapWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bmp = mBitmapWoMen;
                                break;
                        }


                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bmp = mBitmapWoMen;
                    }
                    break;
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bmp = mBitmapMan;
                    break;
            }
        }

        return bmp;
    }

    /**
     * 根据危险等级获取标识图片
     *
     * @param type 危险等级
     */
    private Bitmap getDanger(int type) {
        // Returns null for any type outside 0 to 5.
        Bitmap tempBitmap = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            tempBitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            tempBitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            tempBitmap = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                // Type 3 is kept in the dangerGray field but loaded from the danger_green
                // resource.
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            tempBitmap = dangerGray;
        } else if (type == 4) {
            // Unlike types 0 to 3, types 4 and 5 are decoded again on every call instead of being
            // taken from their field.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            tempBitmap = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);

            tempBitmap = dangerF;
        }
        return tempBitmap;
    }

    /**
     * 婴儿标识图片
     */
    private Bitmap getBaby() {
        Bitmap tempBitmap;

        // The icon is decoded once and reused for every passenger with the baby subcategory.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        tempBitmap = babyImg;

        return tempBitmap;
    }

    /**
     * 将资源图片缩放为90*20
     *
     * @param id 资源图片ID
     */
    private Bitmap setBitmapSizeDangerLevel(int id) {
        // Fixed 90 by 20 px, matching the 20 px strip that setSeat adds under each seat's 93 px
        // height.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id), 90, 20, true);
    }

    /**
     * 将资源图片缩放为30*30
     *
     * @param id 资源图片ID
     */
    private Bitmap setBitmapSizeBaby(int id) {

        // Fixed 30 by 30 px, drawn by setSeat 60 px from the seat's left edge.
        return Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id), 30, 30, true);
    }

}
