/*
 * Custom view that draws passengers seated in rows 6 and 7 onto a fixed pixel grid of two rows by
 * four seat slots, two on the left and two on the right, and reports taps on those seats. On each
 * draw, every person in the shared SecuUsersInfo with a parsable seat number gets its row and
 * column written back, and persons in a drawable slot also get the rectangle of their seat. The
 * touch listener reads those rectangles to find the tapped person and hands it to the ShowUserInfo
 * callback, so taps only find seats after at least one draw. Seat, danger-level and baby icons are
 * decoded from resources, scaled to fixed sizes and mostly cached in fields after first use.
 */
package com.obradex.android.flightseat.airbus.a319.inch39;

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
 * None of the constructors matches the standard View signatures, because each one also takes the
 * passenger data and the callback; the ViewConstructor suppression covers that.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A319Inch39SecondSeatView extends View {

    private Paint mPaint;
    /**
     * Passenger data shared between drawing and touch handling: drawSeatSecond writes row, column
     * and mRectF into its PersonBean objects and the touch handler reads them back.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;
    /**
     * Scaled icon cache filled lazily by getSeat, getDanger and getBaby; a null field means that
     * bitmap has not been decoded yet.
     */
    private Bitmap dangerRed, danderGray, dangerBlue, dangerYellow, dangerF, dangerE, mBitmapMan, mBitmapBJKMan, mBitmapJKMan, mBitmapYKMan, mBitmapWoMen, mBitmapBJKWoMen, mBitmapJKWoMen, mBitmapYKWoMen, babyImg;

    /**
     * Delegates to the four-argument constructor with null attributes, which in turn passes a zero
     * default style attribute.
     */
    public A319Inch39SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo,showUserInfo);
    }

    public A319Inch39SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }

    /**
     * The SecuUsersInfo must not be null, since onDraw and the touch handler both dereference it
     * without a check; showUserInfo is captured by the listener and stays fixed for the view's
     * lifetime.
     */
    public A319Inch39SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Keeps a 3:4 width-to-height shape whenever a side is AT_MOST; when neither side is AT_MOST
     * the size chosen by super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // With both sides AT_MOST the given sizes are ignored and the view asks for 150 by 200
            // passed through FlightSeatUtil.dip2px, the same 3:4 shape.
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150.0f), FlightSeatUtil.dip2px(mContext, 200.0f));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            float ratio = 0.75f;
            // Width follows height: a height of 800 pixels gives a width of (int)(800 * 0.75) =
            // 600.
            setMeasuredDimension((int) (heightSize * ratio), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            float ratio = 0.75f;
            // Height follows width, reached only when width is not AT_MOST: a width of 600 pixels
            // gives (int)(600 / 0.75) = 800.
            setMeasuredDimension(widthSize, (int) (widthSize / ratio));
        }
    }

    /**
     * Besides setting up the single white, anti-aliased fill paint used for every drawBitmap call,
     * this installs the touch listener; only its Touch callback acts, the other callbacks do
     * nothing or print to standard output.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The view's context is cast to Activity here, so building the view with any other kind of
        // Context throws ClassCastException.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int direction, float starX, float starY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int distance, int distance1) {
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + distance1);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {

                // A tap when the person list is null or empty does nothing.
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    List<PersonBean> person = mSecuUsersInfo.getPerson();
                    for (PersonBean personBean : person) {
                        RectF rectF = personBean.mRectF;
                        // Persons that setSeat has never placed have a null mRectF and are
                        // skipped, as are rows outside 6 to 8.
                        if (rectF != null && personBean.row <= 8 && personBean.row >= 6) {
                            // The rectangles are in the canvas pixels laid out by setSeat, so x
                            // and y must be in that same space; for example a tap at (100, 700)
                            // falls in the row 6, letter A rectangle from (47, 671) to (140, 784).
                            if (rectF.contains(x, y)){
                                ImageView imageView = new ImageView(mContext);
                                imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                imageView.setX(personBean.mRectF.left);
                                imageView.setY(personBean.mRectF.top);
                                // The loop does not stop at the first hit, so every person whose
                                // rectangle contains the point is reported, for example two
                                // persons listed with the same seat number.
                                showUserInfo.showUserInfo(personBean,x, y);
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
        // Saving and restoring around the seat drawing leaves the canvas state after onDraw the
        // same as before it.
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();

    }

    /**
     * Computes a fixed pixel rectangle for one seat slot, stores it on the person for touch
     * lookup, then draws the seat icon, an optional danger bar and an optional baby badge inside
     * it. firstRow is the row index 0 or 1 and fourColumn the slot 0 to 3, with 0 and 1 on the
     * Left side and 2 and 3 on the Right.
     */
    private void setSeat(final int firstRow, int fourColumn, Canvas mCanvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, final PersonBean personBean, String tier, String sex, boolean isBaby) {
        // The slot is 93 wide and 113 tall, larger than the 70 by 92 seat icon drawn at its
        // top-left corner.
        int h = 113;
        int w = 93;
        float seatLeft = 0.0f;
        float seatTop = 0.0f;
        // Any cabin type other than Second, or a row index other than 0 or 1, leaves the left or
        // top coordinate at 0.
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {//左侧
                if (firstRow == 0) {
                    seatTop = 671;
                } else if (firstRow == 1) {
                    seatTop = 877;
                }
                // Left slots step 137 pixels apart: slot 0 starts at 47 and slot 1 at 184.
                seatLeft = 47 + fourColumn * 137;
            } else if (seatType == FlightSeatUtil.SeatType.Right) {//右侧
                if (firstRow == 0) {
                    seatTop = 672;
                } else if (firstRow == 1) {
                    seatTop = 878;
                }
                // Right slots count from slot 2, so slot 2 starts at 460 and slot 3 at 597; their
                // tops of 672 and 878 sit one pixel below the left side.
                seatLeft = 460 + (fourColumn - 2) * 137;
            }
        }
        RectF rect = new RectF(seatLeft, seatTop, seatLeft + w, seatTop + h);
        // Storing the rectangle is what makes the seat tappable; a new one replaces it on every
        // draw.
        personBean.mRectF = rect;
        mCanvas.drawBitmap(getSeat(tier, sex), seatLeft, seatTop, mPaint);
        // A type of -1 means no danger bar; any other value is handed to getDanger.
        if (personBean.type != -1) {
            Bitmap danger = getDanger(personBean.type);
            // The bar is 20 pixels tall and starts 93 below the top, so it fills the bottom of the
            // 113-pixel slot just under the 92-pixel seat icon.
            mCanvas.drawBitmap(danger, seatLeft, seatTop + 93, mPaint);
        }
        if (isBaby) {
            Bitmap baby = getBaby();
            int babyleft = 60;
            int babytop = 0;
            // The 30 by 30 baby badge starts 60 pixels in, spanning 60 to 90 of the 93-pixel slot
            // width at its top.
            mCanvas.drawBitmap(baby, seatLeft + babyleft, seatTop + babytop, mPaint);
        }
    }


    /**
     * 画第二舱位（第6、7排）的座位
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Each person is decoded and drawn on their own and nothing is cleared first, so a person
        // who reaches no slot keeps any mRectF an earlier draw gave them.
        List<PersonBean> persons = secuUsersInfo.getPerson();
        if (persons == null || persons.size() == 0) {
            return;
        }
        for (PersonBean personBean : persons) {
            // hasBaby is reset for every person and becomes true only when the subcategory exactly
            // equals the fixed code below; TextUtils.equals treats a null subcategory as no match.
            boolean hasBaby = false;
            if (!TextUtils.isEmpty(personBean.getSeatnumber())) {
                String tierCode = personBean.getTier();
                String sexCode = personBean.getGender();

                String ssrsubcategory = personBean.getSsrsubcategory();
                if (TextUtils.equals(ssrsubcategory, "1111010128")) {
                    hasBaby = true;
                }

                String seatNum = personBean.getSeatnumber();
                if (!TextUtils.isEmpty(seatNum)) {
                    // The seat number must be digits followed by one letter. For example, "7J"
                    // gives row 7 and column 9. A seat number with no leading digits is skipped.
                    char fourColumn = seatNum.charAt(seatNum.length() - 1);
                    Integer firstRow;
                    try {
                        firstRow = Integer.valueOf(seatNum.substring(0, seatNum.length() - 1));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // 列号取座位字母相对 A 的偏移
                    int column = Character.compare(fourColumn, 'A');
                    // Row and column are written back even when the seat falls outside the drawn
                    // slots; the touch handler's row check reads this row.
                    personBean.row = firstRow;
                    personBean.column = column;
                    // i runs over the two drawn rows (row 6 gives i = 0, row 7 gives i = 1) and j
                    // over the four slots; a person reaches setSeat only with row 6 or 7 and
                    // column 0, 2, 9 or 11, that is letters A, C, J or L.
                    for (int i = 0; i < 2; i++) {
                        for (int j = 0; j < 4; j++) {
                            if (j < 2) {
                                if (i == personBean.row - 6 && j == 0 && personBean.column == j) {
                                    setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tierCode, sexCode, hasBaby);
                                } else if (i == personBean.row - 6 && j == 1 && personBean.column - 1 == j) {
                                    setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tierCode, sexCode, hasBaby);
                                }
                            } else if (personBean.column == 9 && i == personBean.row - 6) {
                                setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tierCode, sexCode, hasBaby);
                            } else if (personBean.column == 11 && i == personBean.row - 6) {
                                setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tierCode, sexCode, hasBaby);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes a resource and returns a copy scaled to the 70 by 92 seat icon size.
     */
    private Bitmap setBitmapSize(int id) {
        Bitmap temp = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        Bitmap bitmap = Bitmap.createScaledBitmap(temp, 70, 92, true);
        return bitmap;
    }

    /**
     * Chooses the seat icon by gender code first and tier code second: the two recognised gender
     * codes pick the men's or women's set, and inside a set the four recognised tier codes pick
     * one of four icons. An empty or unrecognised gender falls back to the men's base icon, and an
     * empty or unrecognised tier to the base icon of the chosen set; each icon is decoded once and
     * then reused from its field.
     */
    private Bitmap getSeat(String tierCode, String sexCode) {
        Bitmap bitmap;
        if (!TextUtils.isEmpty(sexCode)) {
            switch (sexCode) {
                case "1001000001"://男
                    if (!TextUtils.isEmpty(tierCode)) {
                        // charTire stays -1 when the tier code is none of the four listed, and the
                        // default branch below then gives the same icon as tier 3.
                        int charTire = -1;
                        switch (tierCode) {
                            case "1070000001"://普通会员
                                charTire = 3;
                                break;
                            case "1070000002"://银卡
                                charTire = 2;
                                break;
                            case "1070000003"://金卡
                                charTire = 1;
                                break;
                            case "1070000004"://白金卡
                                charTire = 0;
                                break;
                            default://普通

                                break;
                        }
                        switch (charTire) {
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
                case "1001000002"://女
                    if (!TextUtils.isEmpty(tierCode)) {
                        int charTire = -1;
                        switch (tierCode) {
                            case "1070000001"://普通会员
                                charTire = 3;
                                break;
                            case "1070000002"://银卡
                                charTire = 2;
                                break;
                            case "1070000003"://金卡
                                charTire = 1;
                                break;
                            case "1070000004"://白金卡
                                charTire = 0;
                                break;
                            default://普通

                                break;
                        }
                        switch (charTire) {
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

    // 按危险等级取对应图标，未知等级返回 null
    private Bitmap getDanger(int type) {
        Bitmap danger = null;
        // Types 0 to 3 are decoded once and cached; types 4 and 5 are decoded again on every call,
        // with the field holding only the latest copy.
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
            if (danderGray == null) {
                danderGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            danger = danderGray;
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
     * Decodes the baby badge on first use and returns the same 30 by 30 bitmap afterwards.
     */
    private Bitmap getBaby() {
        if (null == babyImg) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Danger icons are scaled to 90 by 20, which fits the 93-pixel slot width and the 20 pixels
     * left below the bar's offset of 93.
     */
    private Bitmap setBitmapSizeDangerLevel(int id) {
        Bitmap temp = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        Bitmap bitmap = Bitmap.createScaledBitmap(temp, 90, 20, true);
        return bitmap;
    }

    private Bitmap setBitmapSizeBaby(int id) {
        Bitmap temp = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        Bitmap bitmap = Bitmap.createScaledBitmap(temp, 30, 30, true);
        return bitmap;
    }
}
