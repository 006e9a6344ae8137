/*
 * Draws one cabin section of passenger seats onto a canvas and lets a tap on a drawn seat report
 * that passenger. On each draw, every PersonBean from the shared SecuUsersInfo has its seat number
 * parsed into a row and a letter offset, which selects a cell in a fixed 5-row, 6-column pixel
 * layout. setSeat draws a seat bitmap chosen by gender and tier codes, an optional danger badge
 * and an optional baby icon there, and stores the cell rectangle on the bean. The touch listener
 * later hit-tests those stored rectangles and passes the matching passenger to the ShowUserInfo
 * callback, so hit-testing depends on an earlier draw. Bitmaps are decoded and scaled on first
 * use, then cached in fields.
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

@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES05A332SecondSeatView extends View {

    //设置画笔
    private Paint mPaint;
    /**
     * Read by both onDraw and the touch listener; the PersonBeans it returns are also written to
     * during drawing (row, column, mRectF).
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Each seat, badge and baby bitmap field starts null and is filled the first time its getter
     * needs it, so every resource is decoded at most once.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap babyImg;

    private Bitmap dangerYellow;//左右横着的
    private Bitmap dangerBlue;//左右横着的
    private Bitmap dangerGray;//左右横着的
    private Bitmap dangerRed;//左右横着的
    private Bitmap dangerE;//左右横着的
    private Bitmap dangerF;//左右横着的

    private Context mContext;

    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;

    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;

    public CES05A332SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }

    /**
     * Delegates with defStyle 0; all constructors end in the full one, which wires the touch
     * listener.
     */
    public CES05A332SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }

    /**
     * initPaint runs after mSecuUsersInfo is set, because the listener it installs reads that
     * field on every touch.
     */
    public CES05A332SecondSeatView(Context context, AttributeSet attrs, int defStyle, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyle);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Keeps a 3:4 width-to-height ratio when one side is wrap_content; when neither side is
     * AT_MOST, the size from super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both sides wrap_content: a fixed 150 by 200 size passed through FlightSeatUtil.dip2px,
        // which is also 3:4.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {  //都为wrap_content
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {//宽度为wrap_content
            // Width follows height, e.g. heightSize 800 gives width (int)(800 * 0.75) = 600.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) { //高度为wrap_content
            // Height follows width, e.g. widthSize 600 gives height (int)(600 / 0.75) = 800.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Sets up the shared fill paint used for every bitmap draw, then attaches a MoveListerner
     * built on the hosting Activity; the cast requires the view's context to be an Activity.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//防锯齿
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);  //设置绘制的也是空心或者实心圆

        // Only Touch does real work here; the move callbacks just print to standard output or do
        // nothing.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveUpAndDownDistance(MotionEvent event, int upAndDown, int totalDistane) {
                System.out.println("-----moveUpAndDownDistance:" + upAndDown + "----:" + totalDistane);
            }

            @Override
            public void moveDirection(View view, int upOrDown, float startY, float endY) {

            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Hit-tests a tap at (x, y) in view coordinates against every passenger's stored seat
            // rectangle.
            @Override
            public void Touch(float x, float y) {
                // No passengers means nothing to test; returns early instead of iterating a null
                // list.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                // Rectangles exist only for beans that setSeat has drawn; beans still holding no
                // rectangle are skipped by the null check.
                List<PersonBean> personList = mSecuUsersInfo.getPerson();
                for (PersonBean personBean : personList) {
                    RectF mRectF = personBean.mRectF;
                    if (mRectF != null) {
                        // Only rows 6 to 12 are accepted; row was written by drawSeatSecond during
                        // the last draw.
                        if (personBean.row <= 12 && personBean.row >= 6) {
                            // Every bean whose rectangle contains the point triggers the callback,
                            // so overlapping rectangles would report more than one passenger.
                            if (mRectF.contains(x, y)) {
                                //判断那个区域
                                ImageView seatSelect = new ImageView(mContext);
                                seatSelect.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                //得到新view的坐标设置新的位置
                                seatSelect.setX(personBean.mRectF.left);
                                // The tap point itself, not the seat corner, is what gets handed
                                // to the callback.
                                seatSelect.setY(personBean.mRectF.top);
                                //传递坐标，进行弹窗
                                showUserInfo.showUserInfo(personBean, x, y);
                            }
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
        // Brackets the seat drawing so any canvas state change made during it is undone before
        // returning.
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Places one seat: computes its top-left pixel position from the grid cell (i = row index 0 to
     * 4, j = column 0 to 5) and block type, stores a 90 by 113 hit rectangle on personBean, and
     * draws the seat bitmap, then the badge and the baby icon over it.
     */
    private void setSeat(int i, int j, Canvas canvas, FlightSeatUtil.SeatType SeatType, FlightSeatUtil.CabinType CabinType, PersonBean personBean, String tier, String gender, boolean hasBaby) {
        float seatTop = 0;
        float seatLeft = 0;
        // Only the Second cabin type sets coordinates; for any other type both stay 0 and the seat
        // is drawn at the view's origin.
        if (CabinType == FlightSeatUtil.CabinType.Second) {
            if (SeatType == FlightSeatUtil.SeatType.Left) {
                if (i == 0) { //y坐标
                    seatTop = 894 + 13;
                } else if (i == 1) {
                    seatTop = 1296 + 13;
                } else if (i == 2) {
                    seatTop = 1694 + 13;
                } else if (i == 3) {
                    seatTop = 2867 + 13;
                } else if (i == 4) {
                    seatTop = 3264 + 13;
                }

                // Left block columns are 153 px apart, e.g. j = 1 gives 11 + 13 + 153 = 177.
                seatLeft = 11 + 13 + j * 153 ;
            } else if (SeatType == FlightSeatUtil.SeatType.Middle) {
                if (i == 0) { //y坐标
                    seatTop = 879 + 13;
                } else if (i == 1) {
                    seatTop = 1281 + 13;
                } else if (i == 2) {
                    seatTop = 1679 + 13;
                } else if (i == 3) {
                    seatTop = 2780 + 13;
                } else if (i == 4) {
                    seatTop = 3183 + 13;
                }

                // Middle seats use explicit x positions for j = 2 and 3 rather than a spacing
                // formula.
                if (j == 2) {
                    seatLeft = 404 + 13;
                } else if (j == 3) {
                    seatLeft = 557 + 13;
                }
            } else if (SeatType == FlightSeatUtil.SeatType.Right) {
                if (i == 0) { //y坐标
                    seatTop = 888 + 13;
                } else if (i == 1) {
                    seatTop = 1290 + 13;
                } else if (i == 2) {
                    seatTop = 1688 + 13;
                } else if (i == 3) {
                    seatTop = 2867 + 13;
                } else if (i == 4) {
                    seatTop = 3264 + 13;
                }

                // Right block columns restart from 808, e.g. j = 5 gives 795 + 13 + 153 = 961.
                seatLeft = 795 + 13 + (j - 4) * 153;
            }
        }

        // Example: seat "8C" is i = 2, j = 1 in the Left block, giving rectangle (177, 1707, 267,
        // 1820).
        RectF rectF = new RectF(seatLeft, seatTop, seatLeft + 90, seatTop + 113);
        // Written back so the touch listener can hit-test this seat later.
        personBean.mRectF = rectF;

        // Seat bitmaps are scaled to 70 by 92, so they sit in the top-left of the 90 by 113
        // rectangle.
        canvas.drawBitmap(getSeat(tier, gender), seatLeft, seatTop, mPaint);
        //危险等级
        if (personBean.type != -1) {
            // A type of -1 means no badge. The 90 by 20 badge drawn at seatTop + 93 ends exactly
            // at the rectangle's bottom edge (93 + 20 = 113).
            canvas.drawBitmap(getDanger(personBean.type), seatLeft, seatTop + 93, mPaint);
        }
        if (hasBaby) {
            // The 30 by 30 icon at seatLeft + 60 ends at the rectangle's right edge (60 + 30 =
            // 90).
            canvas.drawBitmap(getBaby(), seatLeft + 60, seatTop, mPaint);
        }
    }

    /**
     * 画座位
     * //  ◎  ◎      ◎◎      ◎◎
     * //  ◎  ◎      ◎◎      ◎◎
     * //  ◎  ◎      ◎◎      ◎◎
     * //  ◎  ◎      ◎◎      ◎◎
     * //  ◎  ◎      ◎◎      ◎◎
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Draws every passenger with a parseable seat number; a null or empty list draws nothing.
        List<PersonBean> personList = secuUsersInfo.getPerson();
        if (personList == null || personList.size() == 0) {
            return;
        }

        for (PersonBean personBean : personList) {

            String tier = personBean.getTier();//舱位等级
            String gender = personBean.getGender();//男女
            boolean hasBaby = false;
            // The flag is true only when the subcategory equals this exact literal code;
            // TextUtils.equals also treats a null subcategory as not equal.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {//是否抱婴 婴儿
                hasBaby = true;
            }

            // A seat number is read as digits for the row followed by one trailing letter; an
            // empty or null seat number skips the passenger.
            String seatnumber = personBean.getSeatnumber();
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }

            //判断最后一个字母是哪一列（比较ASCII码）
            char s = seatnumber.charAt(seatnumber.length() - 1);
            //获得前面是第几排
            Integer intValue;
            // Anything before the last character must parse as an integer. A lone letter such as
            // "A" gives an empty string, which throws and skips the passenger.
            try {
                intValue = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            //判断哪个区域
            int compare = Character.compare(s, 'A');
            // Character.compare returns s - 'A', so A, C, D, H, J and L become 0, 2, 3, 7, 9 and
            // 11, the only values the grid below accepts.
            personBean.row = intValue;
            personBean.column = compare;

            // The loops draw at most one cell per passenger: i must equal row - 6, so only rows 6
            // to 10 are drawn, and any other row or letter draws nothing.
            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 6; j++) {
                    // Left block: letter A goes to column 0 and C to column 1.
                    if (j < 2 && i == (personBean.row - 6)) {  //左边
                        if (j == 0 && personBean.column == 0) {
                            setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
                        } else if (j == 1 && personBean.column == 2) {
                            setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
                        }
                        continue;
                    }
                    // Middle block: letter D goes to column 2 and H to column 3.
                    if (j >= 2 && j <= 3 && i == (personBean.row - 6)) {  //中间
                        if (j == 2 && personBean.column == 3) {
                            setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
                        } else if (j == 3 && personBean.column == 7) {
                            setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
                        }
                        continue;
                    }
                    // Right block: letter J goes to column 4 and L to column 5; e.g. "10L" gives i
                    // = 4, j = 5.
                    if (j > 3 && i == (personBean.row - 6)) {   //右边
                        if (j == 4 && personBean.column == 9) {
                            setSeat(i, 4, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
                        } else if (j == 5 && personBean.column == 11) {
                            setSeat(i, 5, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Decodes a drawable resource and scales it to the 70 by 92 seat size (60 + 10 by 80 + 12).
     */
    private Bitmap setBitmapSize(int id) {
        Bitmap bitmapori = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        int with = 60;
        int height = 80;
        with += 10;
        height += 12;
        return Bitmap.createScaledBitmap(bitmapori, with, height, true);
    }

    /**
     * Picks the seat bitmap from the gender code first, then the tier code. An empty or
     * unrecognised gender falls back to the default man bitmap.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001"://男性 man
                    if (TextUtils.isEmpty(tier)) {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                    } else {
                        // Each of the four known tier codes maps to a type 0 to 3; any other tier
                        // keeps -1.
                        int type = -1;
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
                                break;
                        }
                        // Types 0 to 2 select their own bitmaps; type 3 and an unknown tier both
                        // use the plain man bitmap, the same one used when tier is empty.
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
                    }
                    break;
                case "1001000002"://女性 women
                    if (TextUtils.isEmpty(tier)) {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
                    } else {
                        int type2 = -1;
                        switch (tier) {
                            case "1070000001":
                                type2 = 3;
                                break;
                            case "1070000002":
                                type2 = 2;
                                break;
                            case "1070000003":
                                type2 = 1;
                                break;
                            case "1070000004":
                                type2 = 0;
                                break;
                            default:
                                break;
                        }
                        // Mirrors the branch above with the women bitmaps: types 0 to 2 differ,
                        // and type 3 or unknown uses the plain women bitmap.
                        switch (type2) {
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
     * Maps a badge type 0 to 5 to its resource bitmap; any other value returns null.
     */
    private Bitmap getDanger(int type) {
        Bitmap bitmap = null;
        if (type == 0) { //左右横着的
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
                // Type 3 is cached in the dangerGray field but decoded from the danger_green
                // resource.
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

    //婴儿
    private Bitmap getBaby() {
        // The baby icon is decoded and scaled once, then reused for every passenger who has one.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scales a badge resource to 90 by 20 (45 + 45 by 10 + 10), matching the seat rectangle's
     * width.
     */
    private Bitmap setBitmapSizeDangerLevel(int id) { //左右横着的
        Bitmap bitmapori = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        int with = 45;
        int height = 10;
        with += 45;
        height += 10;
        return Bitmap.createScaledBitmap(bitmapori, with, height, true);
    }

    //婴儿小图片
    private Bitmap setBitmapSizeBaby(int id) {
        // Scales the baby resource to 30 by 30 (15 + 15 on each side).
        Bitmap bitmapori = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        int with = 15;
        int height = 15;
        with += 15;
        height += 15;
        return Bitmap.createScaledBitmap(bitmapori, with, height, true);
    }

}
