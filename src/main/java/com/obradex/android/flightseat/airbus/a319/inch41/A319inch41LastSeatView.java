/*
 * Draws the passengers of the rear cabin as small figures on a canvas and forwards taps on them to
 * a callback. On each draw, drawSeatLast parses every passenger's seat number into a row and a
 * column and writes them onto the PersonBean. It then calls setSeat, which turns that position
 * into pixel coordinates, stores the hit rectangle on the same bean, and draws the figure, an
 * optional danger badge and an optional baby icon. The touch listener later tests tap points
 * against those stored rectangles, so a passenger can only be tapped after at least one draw has
 * placed them. Figure, badge and baby bitmaps are decoded, scaled and mostly cached in fields on
 * first use.
 */
package com.obradex.android.flightseat.airbus.a319.inch41;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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
 * A custom View that lays out one SecuUsersInfo passenger list at fixed pixel positions, with
 * two-block rows separated by an aisle offset, and reports a tapped passenger through
 * FlightSeatView.ShowUserInfo.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A319inch41LastSeatView extends View {
    /**
     * Used for dp-to-px conversion in onMeasure and for drawable lookup in the touch handler.
     */
    private Context mContext;
    /**
     * Holds the passenger list that both drawing and touch handling read; the row, column and
     * mRectF values written onto its beans during drawing are what taps are matched against.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * One white, anti-aliased fill paint, shared by every bitmap drawn in setSeat.
     */
    private Paint mPaint;
    /**
     * Lazily filled caches of the male figures, each scaled to 70x92 px by setBitmapSize; they
     * stay null until getSeat first needs them.
     */
    private Bitmap mBitmapMan, mBitmapBJKMan, mBitmapJKMan, mBitmapYKMan;
    /**
     * Female counterparts of the figure caches above, filled the same way.
     */
    private Bitmap mBitmapWoMen, mBitmapBJKWoMen, mBitmapJKWoMen, mBitmapYKWoMen;

    /*----高危险等级------*/
    private Bitmap dangerRed;
    /*---中危险等级-------*/
    private Bitmap dangerYellow;
    /*---低危险等级-------*/
    private Bitmap dangerBlue;
    /*---无危险等级-------*/
    private Bitmap dangerGray;

    /**
     * Unlike the four cached badges above, this field and dangerF are reassigned on every
     * getDanger call for type 4 or 5.
     */
    private Bitmap dangerE;
    private Bitmap dangerF;
    /**
     * Cached 30x30 baby icon, created on the first getBaby call.
     */
    private Bitmap babyImg;

    /**
     * 构造
     *
     * @param context
     * @param lastSeatView
     * @param showUserInfo
     */
    public A319inch41LastSeatView(Context context, SecuUsersInfo lastSeatView, FlightSeatView.ShowUserInfo showUserInfo) {
        // Delegates with no attributes and default style 0, so all setup, including the touch
        // listener, happens in the full constructor.
        this(context, null, 0, lastSeatView, showUserInfo);
        this.mSecuUsersInfo = lastSeatView;
    }

    /**
     * 构造
     *
     * @param context
     * @param attrs
     * @param lastSeatView
     * @param showUserInfo
     */
    public A319inch41LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo lastSeatView, FlightSeatView.ShowUserInfo showUserInfo) {
        // Stores the data before initPaint, because the touch listener created there reads
        // mSecuUsersInfo on every tap.
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = lastSeatView;
        mContext = context;
        //2初始化画笔
        initPaint(showUserInfo);
    }

    /**
     * 测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Both dimensions wrap_content: uses a fixed 150x200 dp, which is a 3:4 width-to-height
        // ratio.
        if (modeWidth == MeasureSpec.AT_MOST && modeHeight == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (modeWidth == MeasureSpec.AT_MOST) {  // width = wrap_content and height = xx
            // Width is derived from the fixed height to keep the 3:4 ratio; for example, a height
            // of 800 px gives a width of 600 px.
            setMeasuredDimension((int) (sizeHeight * 0.75F), sizeHeight);
        } else if (modeHeight == MeasureSpec.AT_MOST) {  // width = xx and height = wrap_content
            // Height is derived from the fixed width; for example, a width of 600 px gives 600 /
            // 0.75 = 800 px. When neither dimension is AT_MOST, the size chosen by super.onMeasure
            // is kept.
            setMeasuredDimension(sizeWidth, (int) (sizeWidth / 0.75F));
        }
    }

    /**
     * 初始化画笔
     *
     * @param showUserInfo
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The context is cast to Activity, so constructing this view with any other kind of
        // Context throws ClassCastException here.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int leftOrRightMove, float left, float top) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int leftOrRightDisstance, int upOrDownDistance) {
                System.out.println("-----moveUpAndDownDistance:" + leftOrRightDisstance + "----:" + upOrDownDistance);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // Ignores taps when there are no passengers.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                // Every passenger whose rectangle contains the point is reported, so overlapping
                // rectangles would trigger several callbacks for one tap.
                for (PersonBean person : mSecuUsersInfo.getPerson()) {
                    RectF rectF = person.mRectF;
                    // Only beans whose row was set to 31–59 are considered; drawing gives
                    // rectangles only to rows 31–49, and a bean keeps whatever mRectF an earlier
                    // draw gave it.
                    if (person.row < 31 || person.row > 59) {
                        continue;
                    }
                    if (rectF != null && rectF.contains(x, y)) {
                        if (person.row < 31) {
                            continue;
                        }
                        ImageView imageView = new ImageView(mContext);
                        imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        imageView.setX(person.mRectF.left);
                        imageView.setY(person.mRectF.top);
                        // Hands the matched passenger and the raw tap coordinates to the caller's
                        // callback.
                        showUserInfo.showUserInfo(person, x, y);
                    }
                }
            }
        });
    }

    /**
     * 绘制图形
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The save/restore pair keeps any canvas state changes made while drawing seats from
        // leaking into later drawing on this canvas.
        canvas.save();

        /*--- last---*/
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * 3设置座椅
     * XY
     */
    private void setSeat(int row, int col, Canvas canvas, FlightSeatUtil.SeatType seatType,
                         FlightSeatUtil.CabinType cabinType, PersonBean person, String tier, String sex, boolean isBaby) {
        // Both coordinates stay 0 unless the cabin type is Last and the row index is 0–18, so
        // other inputs draw at the top-left corner.
        float xValue = 0;
        float yValue = 0;

        //全经济舱
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                int x = 22;
                // Left block: each column step is 98 px (a 22 px gap plus a 76 px seat), starting
                // 22 px in; columns 0, 1 and 2 land at x = 22, 120 and 218.
                xValue = col * (x + 76) + x;
                if (row <= 5) {
                    // Row index 0 is seat row 31; for example, index 2 gives 2*164 + 117 = 445.
                    // After index 5 (y = 937), the table jumps 209 px to 1146 and then steps
                    // 165–167 px per row.
                    yValue = row * 164 + 36 * 3 + 9;
                } else if (row == 6) {
                    yValue = 1146;
                } else if (row == 7) {
                    yValue = 1312;
                } else if (row == 8) {
                    yValue = 1478;
                } else if (row == 9) {
                    yValue = 1644;
                } else if (row == 10) {
                    yValue = 1810;
                } else if (row == 11) {
                    yValue = 1975;
                } else if (row == 12) {
                    yValue = 2142;
                } else if (row == 13) {
                    yValue = 2307;
                } else if (row == 14) {
                    yValue = 2474;
                } else if (row == 15) {
                    yValue = 2639;
                } else if (row == 16) {
                    yValue = 2805;
                } else if (row == 17) {
                    yValue = 2972;
                } else if (row == 18) {
                    yValue = 3137;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                int x = 22;
                int rightOffset = 386;
                // Right block: uses the same 98 px step but starts at 461 px for column index 3,
                // so indexes 3, 4 and 5 land at x = 461, 559 and 657.
                xValue = ((col - 3) * (x + 76) + x + rightOffset + 53);
                if (row <= 5) {
                    yValue = row * 164 + 36 * 3 + 9;
                } else if (row == 6) {
                    yValue = 1146;
                } else if (row == 7) {
                    yValue = 1312;
                } else if (row == 8) {
                    yValue = 1478;
                } else if (row == 9) {
                    yValue = 1644;
                } else if (row == 10) {
                    yValue = 1810;
                } else if (row == 11) {
                    yValue = 1975;
                } else if (row == 12) {
                    yValue = 2142;
                } else if (row == 13) {
                    yValue = 2307;
                } else if (row == 14) {
                    yValue = 2474;
                } else if (row == 15) {
                    yValue = 2639;
                } else if (row == 16) {
                    yValue = 2805;
                } else if (row == 17) {
                    yValue = 2972;
                } else if (row == 18) {
                    yValue = 3137;
                }
            }
        }
        // The 93x113 hit rectangle covers the 70x92 figure, the badge drawn below it (y+93 to
        // y+113, up to x+90) and the baby icon (x+60 to x+90), so a tap on any of them matches
        // this passenger.
        person.mRectF = new RectF(xValue, yValue, xValue + 78 + 15, yValue + 92 + 21);
        canvas.drawBitmap(getSeat(tier, sex), xValue, yValue, mPaint);

        // A type of -1 means no badge; types 0–5 select one of the badges in getDanger.
        if (person.type != -1) {
            /**
             * xValue不动(与座椅对齐)，yValue向下偏移，与人物图片高度相加
             */
            canvas.drawBitmap(getDanger(person.type), xValue, yValue + 93, mPaint);
        }

        //显示婴儿
        if (isBaby) {
            /**
             * yValue不动与人物图片顶部对齐，xValue向右偏移，与人物图片宽度相加
             */
            canvas.drawBitmap(getBaby(), xValue + 60, yValue, mPaint);
        }
    }

    /**
     * 绘制后舱座椅
     *
     * @param canvas
     * @param vbijBeans
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo vbijBeans) {
        // Does nothing when the list is null or empty, leaving every bean's row, column and mRectF
        // unchanged.
        List<PersonBean> person = vbijBeans.getPerson();
        if (person == null || person.size() == 0) {
            return;
        }

        // type为-1表示正常, 0-5对应需要显示的危险等级
        // isBaby表示是否有婴儿
        for (PersonBean person1 : person) {
            boolean isBaby = false;

            String tier = person1.getTier();//会员等级
            String sex = person1.getGender();//性别
            String ssrsubcategory = person1.getSsrsubcategory();
            // The baby icon is shown only when the subcategory exactly equals this fixed code;
            // TextUtils.equals also handles a null subcategory.
            if (TextUtils.equals(ssrsubcategory, "1111010128")) {
                isBaby = true;
            }
            String seatNum = person1.getSeatnumber();//座位号

            // Passengers without a seat number are skipped, so they get no position and cannot be
            // tapped.
            if (TextUtils.isEmpty(seatNum)) {
                continue;
            }

            char c = seatNum.charAt(seatNum.length() - 1);
            // The seat number must be digits followed by exactly one letter, or it is skipped.
            // For example, "31C" gives num 31 and letter 'C'.
            Integer num;
            try {
                num = Integer.valueOf(seatNum.substring(0, seatNum.length() - 1));
            } catch (NumberFormatException e) {
                // A seat number with no digits before the letter (for example "C") or with
                // non-numeric text falls here and is skipped.
                continue;
            }
            // For chars, Character.compare returns c - 'A', so 'A' gives 0, 'C' gives 2 and 'J'
            // gives 9; a lowercase letter gives 32 or more and is never drawn.
            int column = Character.compare(c, 'A');
            int row;
            // Rows below 31 belong to another view and are skipped before any field on the bean is
            // written.
            if (num < 31) {
                continue;
            } else {
                row = num;
            }
            // Written onto the bean so the touch handler can filter taps by row without parsing
            // the seat number again.
            person1.row = row;
            person1.column = column;//座椅对应哪一列

            //绘制座位
            for (int i = 0; i < 19; i++) {
                for (int j = 0; j < 6; j++) {
                    if (j < 3) {
                        if (person1.row - 31 == i && person1.column == j) {
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, person1, tier, sex, isBaby);
                        }
                    } else if (j >= 3) {
                        if (person1.row - 31 == i && person1.column - 6 == j) {
                            // The loop index j (3–5), not the raw column, is passed on, which is
                            // why setSeat subtracts 3 for the right block.
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, person1, tier, sex, isBaby);
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes a drawable resource and scales it with filtering to the 70x92 px figure size that
     * setSeat's layout assumes.
     */
    private Bitmap setBitmapSize(int drawableId) {
        Context context = getContext();
        Resources res = context.getResources();
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(res, drawableId);
        Bitmap d = Bitmap.createScaledBitmap(bmp, 70, 92, true);
        return d;
    }

    /**
     * Picks a figure by the gender code, then the tier code. Unknown or empty genders fall back to
     * the plain male figure, and an unknown tier falls back to the plain figure of that gender.
     */
    private Bitmap getSeat(String vipType, String sex) {
        Bitmap bitmap;
        if (!TextUtils.isEmpty(sex)) {
            switch (sex) {
                case "1001000001":
                    // Starting at -1 means a tier code that matches no case reaches the default
                    // branch, which shares the plain figure with tier case 3.
                    int typeMan = -1;
                    if (!TextUtils.isEmpty(vipType)) {
                        switch (vipType) {
                            case "1070000001":
                                typeMan = 3;
                                break;
                            case "1070000002":
                                typeMan = 2;
                                break;
                            case "1070000003":
                                typeMan = 1;
                                break;
                            case "1070000004":
                                typeMan = 0;
                                break;
                        }

                        switch (typeMan) {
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
                            default://普通
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmap = mBitmapMan;
                        }
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                    }
                    break;
                case "1001000002":
                    int typeWoMen = -1;
                    if (!TextUtils.isEmpty(vipType)) {
                        switch (vipType) {
                            case "1070000001":
                                typeWoMen = 3;
                                break;
                            case "1070000002":
                                typeWoMen = 2;
                                break;
                            case "1070000003":
                                typeWoMen = 1;
                                break;
                            case "1070000004":
                                typeWoMen = 0;
                                break;
                        }
                        switch (typeWoMen) {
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
                            default://普通
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmap = mBitmapWoMen;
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
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmap = mBitmapMan;
        }

        return bitmap;
    }

    //-----------新增危险等级------------
    private Bitmap getDanger(int type) {
        // Maps types 0–3 to cached badges, decodes types 4 and 5 again on each call, and returns
        // null for any other type.
        Bitmap bitmap;
        if (type == 0) { //高等(红)
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (type == 1) { //中等(黄)
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (type == 2) { //低危(蓝)
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (type == 3) { //无危(灰)
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        } else if (type == 4) {
            // Assigned without a null check, so this badge is decoded and scaled again on every
            // draw of a type-4 passenger; type 5 below works the same way.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 获取图标
     *
     * @return
     */
    private Bitmap getBaby() {
        // Loaded once per view and then reused for every passenger with a baby.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    private Bitmap setBitmapSizeDangerLevel(int res) {
        Context context = getContext();
        Resources res1 = context.getResources();
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(res1, res);
        // The 90x20 badge is drawn 93 px below the figure's top, just under the 92 px figure.
        Bitmap d = Bitmap.createScaledBitmap(bmp, 90, 20, true);
        return d;
    }

    private Bitmap setBitmapSizeBaby(int drawableId) {
        Context context = getContext();
        Resources res = context.getResources();
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(res, drawableId);
        // The 30x30 size fits inside the hit rectangle when the icon is drawn at x+60.
        Bitmap d = Bitmap.createScaledBitmap(bmp, 30, 30, true);
        return d;
    }
}
