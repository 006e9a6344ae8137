/*
 * Draws the rear cabin of a six-abreast seat map as a custom view, placing an icon for each
 * passenger seated in rows 31 to 55 and answering taps on those icons. Each draw pass reads the
 * passenger list from the shared SecuUsersInfo and parses every seat number into a row and a
 * letter offset. setSeat turns that pair into fixed canvas coordinates, draws the tier-and-gender
 * icon plus optional danger and infant badges, and stores a hit rectangle back into the
 * PersonBean. The touch listener hit-tests those stored rectangles, so a tap only finds a seat
 * once at least one onDraw has placed it. Most icons are decoded on first use and kept in fields.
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
import com.obradex.android.flightseat.FlightSeatUtil.CabinType;
import com.obradex.android.flightseat.FlightSeatUtil.SeatType;
import com.obradex.android.flightseat.FlightSeatView;
import com.obradex.android.flightseat.MoveListerner;
import com.obradex.android.flightseat.PersonBean;
import com.obradex.android.flightseat.SecuUsersInfo;
import com.obradex.android.flightseatlib.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * Built only through the custom constructors, which take the passenger data and a ShowUserInfo
 * callback; the annotation silences the lint warning about the missing standard View constructors.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B73780012150LastSeatView extends View {

    private Paint mPaint;

    private Context mContext;

    /**
     * Seat icons at 70x92 for each gender and card tier, each filled the first time getSeat needs
     * it and reused on later draws.
     */
    private Bitmap mBitmapMan, mBitmapWoMen;
    private Bitmap mBitmapBJKMan, mBitmapJKMan, mBitmapYKMan;
    private Bitmap mBitmapBJKWoMen, mBitmapJKWoMen, mBitmapYKWoMen;

    private Bitmap babyImg;

    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Danger badges at 90x20; the four for levels 0 to 3 are kept once created, while dangerE and
     * dangerF are reassigned on every lookup.
     */
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF;

    /**
     * Passes null attributes and style 0 to the full constructor, which already stores the
     * passenger data and installs the touch handling.
     */
    public B73780012150LastSeatView(Context context, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, mSecuUsersInfo, showUserInfo);
        this.mSecuUsersInfo = mSecuUsersInfo;
    }

    /**
     * The context is kept for the dip conversion in onMeasure and for the drawable lookup inside
     * the tap handler.
     */
    public B73780012150LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a default size first; it stands when neither dimension is AT_MOST,
        // since no branch below overrides it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With both dimensions AT_MOST the view asks for 150x200 dp; otherwise the free side
        // follows a 3:4 width-to-height ratio from the fixed one, e.g. an 800 px height gives a
        // width of 600, and a 600 px width gives a height of 600 / 0.75 = 800.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (heightSize * (0.75f)), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, (int) (widthSize / (0.75f)));
        }
    }

    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        // One shared paint serves every drawBitmap call in setSeat.
        mPaint = new Paint();

        mPaint.setAntiAlias(true); //消除锯齿
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The listener is built with getContext() cast to Activity, so this view must be created
        // with an Activity context or construction throws ClassCastException.
        setOnTouchListener(new MoveListerner((Activity) getContext()){
            @Override
            public void moveDirection(View v, int direction, float x, float y) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int up, int down) {
                System.out.println("-----moveUpAndDownDistance:" + up + "----:" + down);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }

                // Hit-tests against the mRectF that setSeat stored during drawing; passengers
                // never drawn keep a null rectangle and are skipped. Two passengers with the same
                // seat number share one rectangle, so a tap there fires the callback for both.
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF mRectF = personBean.mRectF;
                    if (mRectF != null) {
                        if (mRectF.contains(x, y)) {
                            // 仅响应31-55排
                            if (personBean.row >= 31 && personBean.row <= 55) {
                                ImageView imageView = new ImageView(mContext);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.man_checked);
                                imageView.setBackground(drawable);
                                imageView.setX(personBean.mRectF.left);
                                imageView.setY(personBean.mRectF.top);

                                // Hands the tapped passenger and the raw tap point to the callback
                                // supplied at construction.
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

        //保存状态
        canvas.save();

        // Drawn between save and restore so any canvas state change stays confined to this pass.
        drawSeatLast(canvas, mSecuUsersInfo);

        //复原状态
        canvas.restore();
    }

    /**
     * Maps a zero-based row (0 to 24, meaning seat rows 31 to 55) and a column index to fixed
     * canvas coordinates, draws the passenger's seat icon there, and records a 90x113 hit
     * rectangle in personBean for the tap handler. A row or index outside the tables below falls
     * through with that coordinate left at 0.
     */
    private void setSeat(int row, int index, Canvas canvas, SeatType seatType, CabinType cabinType, PersonBean personBean, String ty_gd_code, String ssrcode, boolean flag) {
        float leftX = 0f, topY = 0f;
        int leftWidth = 90, leftHeight = 113;

        // Only the Last cabin has coordinates; any other cabin type leaves the seat at (0, 0).
        if (cabinType == CabinType.Last) {
            if (seatType == SeatType.Left) {
                if (index == 0) {
                    leftX = 29;
                } else if (index == 1) {
                    leftX = 146;
                } else if (index == 2) {
                    leftX = 268;
                }

                // Row pitch is about 200 to 210 px, except the steps from row 7 to 8 and from 8 to
                // 9, which are 255 px (1512 to 1767 to 2022).
                if (row == 0) {
                    topY = 88;
                } else if (row == 1) {
                    topY = 288;
                } else if (row == 2) {
                    topY = 490;
                } else if (row == 3) {
                    topY = 692;
                } else if (row == 4) {
                    topY = 895;
                } else if (row == 5) {
                    topY = 1098;
                } else if (row == 6) {
                    topY = 1307;
                } else if (row == 7) {
                    topY = 1512;
                } else if (row == 8) {
                    topY = 1767;
                } else if (row == 9) {
                    topY = 2022;
                } else if (row == 10) {
                    topY = 2230;
                } else if (row == 11) {
                    topY = 2438;
                } else if (row == 12) {
                    topY = 2644;
                } else if (row == 13) {
                    topY = 2846;
                } else if (row == 14) {
                    topY = 3052;
                } else if (row == 15) {
                    topY = 3254;
                } else if (row == 16) {
                    topY = 3457;
                } else if (row == 17) {
                    topY = 3652;
                } else if (row == 18) {
                    topY = 3855;
                } else if (row == 19) {
                    topY = 4061;
                } else if (row == 20) {
                    topY = 4263;
                } else if (row == 21) {
                    topY = 4466;
                } else if (row == 22) {
                    topY = 4664;
                } else if (row == 23) {
                    topY = 4866;
                } else if (row == 24) {
                    topY = 5068;
                }

            } else if (seatType == SeatType.Right) {
                // Right-hand x positions sit 507 px to the right of their left-hand counterparts
                // (29 to 536, 146 to 653, 268 to 775), leaving a gap between index 2's right edge
                // at 358 and index 3 at 536.
                if (index == 3) {
                    leftX = 536;
                } else if (index == 4) {
                    leftX = 653;
                } else if (index == 5) {
                    leftX = 775;
                }

                // Same row table as the left side, so both halves of a row share one top edge.
                if (row == 0) {
                    topY = 88;
                } else if (row == 1) {
                    topY = 288;
                } else if (row == 2) {
                    topY = 490;
                } else if (row == 3) {
                    topY = 692;
                } else if (row == 4) {
                    topY = 895;
                } else if (row == 5) {
                    topY = 1098;
                } else if (row == 6) {
                    topY = 1307;
                } else if (row == 7) {
                    topY = 1512;
                } else if (row == 8) {
                    topY = 1767;
                } else if (row == 9) {
                    topY = 2022;
                } else if (row == 10) {
                    topY = 2230;
                } else if (row == 11) {
                    topY = 2438;
                } else if (row == 12) {
                    topY = 2644;
                } else if (row == 13) {
                    topY = 2846;
                } else if (row == 14) {
                    topY = 3052;
                } else if (row == 15) {
                    topY = 3254;
                } else if (row == 16) {
                    topY = 3457;
                } else if (row == 17) {
                    topY = 3652;
                } else if (row == 18) {
                    topY = 3855;
                } else if (row == 19) {
                    topY = 4061;
                } else if (row == 20) {
                    topY = 4263;
                } else if (row == 21) {
                    topY = 4466;
                } else if (row == 22) {
                    topY = 4664;
                } else if (row == 23) {
                    topY = 4866;
                } else if (row == 24) {
                    topY = 5068;
                }

            }
        }

        // The rectangle covers the icon plus its badge: the 70x92 icon starts at the top-left
        // corner, and the 90-wide, 20 px tall danger badge drawn at topY + 93 ends at topY + 113,
        // the rectangle's bottom.
        RectF mRect = new RectF(leftX, topY, leftX + leftWidth, topY + leftHeight);
        personBean.mRectF = mRect;
        canvas.drawBitmap(getSeat(ty_gd_code, ssrcode), leftX, topY, mPaint);

        // A type of -1 means no badge; getDanger returns null for any value outside 0 to 5.
        if (personBean.type != -1) {
            canvas.drawBitmap(getDanger(personBean.type), leftX, topY + 93, mPaint);
        }

        // 携带婴儿标识
        if (flag){
            // The 30x30 infant badge at leftX + 60 overlaps the icon's last 10 px and reaches the
            // rectangle's right edge at leftX + 90.
            canvas.drawBitmap(getBaby(), leftX + 60, topY, mPaint);
        }
    }


    /**
     * Walks every passenger, derives row and column from the seat number, and draws those in rows
     * 31 to 55 through setSeat; passengers with an empty seat number or a row below 31 are skipped
     * and keep whatever mRectF they had before.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {

        List<PersonBean> persons = mSecuUsersInfo.getPerson();
        if (persons == null || persons.size() == 0) {
            return;
        }

        String seat = null;
        String ty_gd_code = null;
        String ssrcode = null;
        for (PersonBean personBean : persons) {

            ty_gd_code = personBean.getTier();
            ssrcode = personBean.getGender();
            // 携带婴儿
            boolean b = TextUtils.equals(personBean.getSsrsubcategory(), "1111010128");
            seat = personBean.getSeatnumber();

            if (TextUtils.isEmpty(seat)) {
                continue;
            }
            // A seat string such as 31K splits into the trailing letter and the numeric prefix; a
            // non-numeric prefix makes parseInt throw NumberFormatException, and a one-character
            // string leaves an empty prefix, which throws as well.
            char s = seat.charAt(seat.length() - 1);
            int row = Integer.parseInt(seat.substring(0, seat.length() - 1));
            // Character.compare returns the difference of the two chars, so the column is the
            // letter's offset from A: A is 0, C is 2, J is 9, L is 11.
            int column = Character.compare(s, 'A');

            if (row < 31) {
                continue;
            }

            // Row and column are stored on the bean before drawing, and the tap handler uses row
            // to limit responses to 31 to 55; rows above 55 are stored here too but match no cell
            // below and are never drawn.
            personBean.row = row;
            personBean.column = column;

            for (int i = 0; i < 25; i++) {      // 共25排
                for (int g = 0; g < 6; g++) {   // 每行6人
                    if (g < 3) {
                        if (personBean.row - 31 == i && personBean.column == g) {
                            setSeat(i, g, canvas, SeatType.Left, CabinType.Last, personBean, ty_gd_code, ssrcode, b);
                        }
                    } else if (g >= 3 && g <= 5) {
                        if (personBean.row - 31 == i && personBean.column - 6 == g) {
                            setSeat(i, g, canvas, SeatType.Right, CabinType.Last, personBean, ty_gd_code, ssrcode, b);
                        }
                    }
                }
            }
        }
    }


    /**
     * 设置尺寸
     *
     * @param id
     * @return
     */
    private Bitmap setBitmapSize(int id) {
        // Gets the resource bitmap through the instrumentation wrapper and scales it with
        // filtering to the 70x92 seat-icon size; each call builds a new bitmap, which is why
        // callers keep the result in fields.
        Bitmap srcBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        int newWidth = 70;
        int newHeight = 92;
        return Bitmap.createScaledBitmap(srcBitmap, newWidth, newHeight, true);
    }

    /**
     * 获取座位对应的乘机人员符号图标
     *
     * @return
     */
    private Bitmap getSeat(String ty_gd_code, String ssrcode) {
        // Picks the icon by gender code first and card tier second: an empty or unrecognised
        // gender code falls back to the plain male icon, and within a gender an empty or
        // unrecognised tier falls back to that gender's plain icon.
        Bitmap bitmap = null;

        if (!TextUtils.isEmpty(ssrcode)) {
            switch (ssrcode) {
                //男性
                case "1001000001":
                    if (!TextUtils.isEmpty(ty_gd_code)) {
                        int type = -1;
                        // The tier codes map in reverse order to type: 1070000004 becomes 0
                        // (platinum) and 1070000001 becomes 3 (plain); anything else stays -1.
                        switch (ty_gd_code) {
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

                        // Type 3 and the default case load the same icon, so an unmatched tier
                        // code renders like the plain tier.
                        switch (type) {
                            case 0:     //白金卡
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bitmap = mBitmapBJKMan;
                                break;
                            case 1:     //金卡
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bitmap = mBitmapJKMan;
                                break;
                            case 2:     //银卡
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bitmap = mBitmapYKMan;
                                break;
                            case 3:     //普通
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
                //女性
                case "1001000002":
                    // Same tier mapping as the male branch, choosing from the women's icon set.
                    if (!TextUtils.isEmpty(ty_gd_code)) {
                        int type = -1;
                        switch (ty_gd_code) {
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

                        switch (type) {
                            case 0:     //白金卡
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bitmap = mBitmapBJKWoMen;
                                break;
                            case 1:     //金卡
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bitmap = mBitmapJKWoMen;
                                break;
                            case 2:     //银卡
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bitmap = mBitmapYKWoMen;
                                break;
                            case 3:     //普通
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
                // Any other gender code uses the plain male icon.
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
     * 获取座位对应的危险标识符
     *
     * @param which 危险等级(0-5)
     */
    private Bitmap getDanger(int which) {
        // Levels 0 to 3 are created once and kept; level 3 is held in dangerGray but loads the
        // danger_green resource. Levels 4 and 5 have no null check, so they are decoded and scaled
        // on every call.
        Bitmap bitmap = null;
        if (which == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (which == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;

        } else if (which == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (which == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;

        } else if (which == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (which == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }

        return bitmap;
    }

    /**
     * Creates the 30x30 infant badge on first use and returns the same bitmap on later draws.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }

        return babyImg;
    }

    /**
     * 设置尺寸
     *
     * @param id
     * @return
     */
    private Bitmap setBitmapSizeDangerLevel(int id) {
        // Same decode-and-scale step as setBitmapSize, sized 90x20 so the badge spans the full
        // hit-rectangle width beneath the icon.
        Bitmap srcBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        int newWidth = 90;
        int newHeight = 20;
        return Bitmap.createScaledBitmap(srcBitmap, newWidth, newHeight, true);
    }

    /**
     * 设置尺寸
     *
     * @param id
     * @return
     */
    private Bitmap setBitmapSizeBaby(int id) {
        // Scaled to 30x30 for the infant badge drawn over the icon's top-right corner.
        Bitmap srcBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        int newWidth = 30;
        int newHeight = 30;
        return Bitmap.createScaledBitmap(srcBitmap, newWidth, newHeight, true);
    }
}
