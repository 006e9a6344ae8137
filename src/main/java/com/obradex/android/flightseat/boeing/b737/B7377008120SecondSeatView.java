/*
 * Draws a fixed block of passenger seats, rows 6 and 7 in columns A, C, J and L, and lets the user
 * tap a drawn seat to show its passenger. onDraw walks the passenger list in the shared
 * SecuUsersInfo and parses each seat number into a row and column. setSeat then paints a seat
 * image, chosen by gender and tier codes, at fixed pixel coordinates, with an optional danger
 * badge and baby overlay. setSeat also stores each seat's rectangle on its PersonBean, and the
 * touch listener hit-tests those rectangles, so taps only find seats after a draw. Most bitmaps
 * are decoded and scaled on first use and then kept in fields.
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
public class B7377008120SecondSeatView extends View {
    /**
     * Shared by every drawBitmap call; initPaint sets it once as anti-aliased white fill.
     */
    private Paint mPaint;
    /**
     * The passenger source read by both onDraw and the touch listener, so both see the same
     * PersonBean objects and their stored rectangles.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;
    /**
     * Seat images cached per gender and tier code; each is null until getSeat first needs it.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapYKWoMen;
    /**
     * Danger badge cache, filled by getDanger. Badges are 90 by 20 pixels.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    private Bitmap babyImg;

    /**
     * The ShowUserInfo callback is not stored in a field; only the touch listener built in
     * initPaint captures it.
     */
    public B7377008120SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }

    public B7377008120SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity; any other
     * Context throws ClassCastException here.
     */
    public B7377008120SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // When both sides are AT_MOST, the view takes a fixed 150 by 200 dp. When both are EXACTLY
        // or UNSPECIFIED, no branch runs and the size from super.onMeasure stands.
        if ((widthMode == MeasureSpec.AT_MOST) && (heightMode == MeasureSpec.AT_MOST)) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {// 宽度按高度的 3/4 计算
            // Only the width is open, so it follows the height at 3:4; for example, a height of
            // 800 gives a width of 600.
            float k = 0.75f;
            setMeasuredDimension((int) (heightSize * k), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {// 高度按宽度的 4/3 计算
            // Only the height is open, so it is width / 0.75; for example, a width of 600 gives a
            // height of 800.
            float k = 0.75f;
            setMeasuredDimension(widthSize, (int) (widthSize / k));
        }
    }

    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The listener replaces any earlier touch listener on this view. Only Touch acts; the
        // other callbacks just log or do nothing.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int px, float dx, float dy) {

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
            public void Touch(float moveX, float moveY) {
                // With no passengers there is nothing to hit-test.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                // Each PersonBean whose rectangle contains the point fires the callback, so
                // overlapping rectangles give several calls for one tap.
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    // mRectF is set only by setSeat during a draw, so passengers never drawn have
                    // no rectangle and are skipped.
                    if (personBean.mRectF != null) {
                        // Only rows 6 to 8 are tested, using the row that drawSeatSecond parsed on
                        // the last draw.
                        if (personBean.row > 8 || personBean.row < 6) {
                            continue;
                        }
                        if (personBean.mRectF.contains(moveX, moveY)) {
                            ImageView imageView = new ImageView(mContext);
                            imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            imageView.setX(personBean.mRectF.left);
                            imageView.setY(personBean.mRectF.top);
                            // Passes the raw touch coordinates along with the passenger so the
                            // caller can place its info display.
                            showUserInfo.showUserInfo(personBean, moveX, moveY);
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
        // 保存画布相关信息 Java中使用LIFO栈来管理Canvas的状态，栈中的状态会作为绘制图形的依据
        canvas.save();
        // All seat drawing sits between save and restore, so canvas changes made while drawing do
        // not leak into later drawing.
        drawSeatSecond(canvas, mSecuUsersInfo);
        // 用于恢复最近的一次save()调用所保存的画布状态，不对save()之后的相关操作进行“撤销”恢复。
        canvas.restore();
    }

    /**
     * i is the drawing row (0 or 1) and j the drawing column (0 to 3). Together they pick fixed
     * pixel offsets; the seat image, badge and baby mark are drawn from that corner.
     */
    private void setSeat(int i, int j, Canvas canvas, FlightSeatUtil.SeatType type, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String tireCode, String gender, boolean ismineor) {
        float left = 0;
        float top = 0;
        // Offsets are defined only for the Second cabin and the matching side. Any other
        // combination leaves left and top at 0, so the seat is drawn at the top-left corner.
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (type == FlightSeatUtil.SeatType.Left) {
                if (i == 0) {
                    top = 793;
                } else if (i == 1) {
                    top = 1028;
                }
                if (j == 0) {
                    left = 53;
                } else if (j == 1) {
                    left = 224;

                }

            } else if (type == FlightSeatUtil.SeatType.Right) {
                if (i == 0) {
                    top = 793;
                } else if (i == 1) {
                    top = 1028;
                }
                if (j == 2) {
                    left = 523;
                } else if (j == 3) {
                    left = 694;
                }
            }
        }
        // The stored touch rectangle is 90 by 113 pixels, larger than the 70 by 92 seat bitmap, so
        // taps a little right of or below the image still hit.
        float width = 90;
        float height = 113;
        personBean.mRectF = new RectF(left, top, left + width, top + height);

        canvas.drawBitmap(getSeat(tireCode, gender), left, top, mPaint);

        // A type of -1 means no badge. Otherwise the badge sits under the seat at top + 93, the 90
        // width value plus 3.
        if (personBean.type != -1) {
            canvas.drawBitmap(getDanger(personBean.type), left, top + width + 3, mPaint);
        }
        // The 30-pixel baby mark is aligned to the rectangle's right edge: left + 90 - 30 = left +
        // 60.
        if (ismineor) {
            canvas.drawBitmap(getBaby(), left + width - 30, top, mPaint);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo usersInfo) {
        List<PersonBean> personList = usersInfo.getPerson();
        if (personList == null || personList.size() == 0) {
            return;
        }
        for (PersonBean personBean : personList) {
            String tireCode = personBean.getTier();
            String gender = personBean.getGender();
            // True only when the subcategory equals this exact code; it controls the baby overlay
            // in setSeat.
            boolean ismineor = TextUtils.equals(personBean.getSsrsubcategory(), "1111010128");

            String seatnumber = personBean.getSeatnumber();
            // Passengers with no seat number are skipped. A number whose prefix is not an integer
            // is skipped too.
            if (TextUtils.isEmpty(seatnumber)) continue;
            // The last character is the column letter and the rest is the row. For example, "12C"
            // gives row 12 and column 'C'. A one-character number like "C" leaves an empty prefix,
            // which throws NumberFormatException and is skipped.
            char lastChar = seatnumber.charAt(seatnumber.length() - 1);
            Integer integer;
            try {
                integer = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // The result is used as the offset from 'A'. The branches below expect 0 for A, 2 for
            // C, 9 for J and 11 for L; any other letter draws nothing.
            int cha = Character.compare(lastChar, 'A');
            // Row and column are written back onto the PersonBean, where the touch listener later
            // reads the row.
            personBean.row = integer;
            personBean.column = cha;

            // Drawing row i is the seat row minus 6, so only rows 6 and 7 are drawn. For example,
            // "7C" gives i = 1 and column 2, which maps to j = 1 and is drawn at left 224, top
            // 1028.
            for (int i = 0; i < 2; i++) {//行
                for (int j = 0; j < 4; j++) {//列
                    // Columns 0 and 1 are the left pair, taking seats A and C.
                    if (j < 2) {
                        if (i == personBean.row - 6) {
                            if (j == 0 && j == personBean.column) {
                                setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tireCode, gender, ismineor);
                            } else if (j == 1 && personBean.column == 2) {
                                setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tireCode, gender, ismineor);
                            }
                        }
                    } else {
                        if (j >= 2) {
                            // Columns 2 and 3 are the right pair: J maps to j = 2 (left 523) and L
                            // to j = 3 (left 694). The j checks make each passenger draw at most
                            // once.
                            if ((personBean.column) == 9 && i == (personBean.row - 6)) {
                                if (j == 2)
                                    setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tireCode, gender, ismineor);
                            } else if ((personBean.column) == 11 && i == (personBean.row - 6)) {
                                if (j == 3)
                                    setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tireCode, gender, ismineor);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the resource at full size each time it is called, then scales it to the 70 by 92
     * seat size. Callers cache the result so this runs once per image.
     */
    private Bitmap setBitmapSize(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * Resolves the image in two levels. The gender code picks a family of seat images, then the
     * tier code picks one image within it. An empty or unknown gender falls back to the man image.
     * An empty or unlisted tier falls back to the family's base image.
     */
    private Bitmap getSeat(String tireCode, String gender) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    if (TextUtils.isEmpty(tireCode)) {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        return mBitmapMan;
                    } else {
                        switch (tireCode) {
                            case "1070000001":
                                bitmap = mBitmapMan;
                                if (bitmap == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                    bitmap = mBitmapMan;
                                }
                                break;
                            case "1070000002":
                                bitmap = mBitmapYKMan;
                                if (bitmap == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                    bitmap = mBitmapYKMan;
                                }
                                break;
                            case "1070000003":
                                bitmap = mBitmapJKMan;
                                if (bitmap == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                    bitmap = mBitmapJKMan;
                                }
                                break;
                            case "1070000004":
                                bitmap = mBitmapBJKMan;
                                if (bitmap == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                    bitmap = mBitmapBJKMan;
                                }
                                break;
                            default:
                                bitmap = mBitmapMan;
                                if (bitmap == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                    bitmap = mBitmapMan;
                                }
                                break;
                        }
                        return bitmap;
                    }
                case "1001000002":
                    if (TextUtils.isEmpty(tireCode)) {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        return mBitmapWoMen;
                    } else {
                        switch (tireCode) {
                            case "1070000001":
                                bitmap = mBitmapWoMen;
                                if (bitmap == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                    bitmap = mBitmapWoMen;
                                }
                                break;
                            case "1070000002":
                                bitmap = mBitmapYKWoMen;
                                if (bitmap == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                    bitmap = mBitmapYKWoMen;
                                }
                                break;
                            case "1070000003":
                                bitmap = mBitmapJKWoMen;
                                if (bitmap == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                    bitmap = mBitmapJKWoMen;
                                }
                                break;
                            case "1070000004":
                                bitmap = mBitmapBJKWoMen;
                                if (bitmap == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                    bitmap = mBitmapBJKWoMen;
                                }
                                break;
                            default:
                                bitmap = mBitmapWoMen;
                                if (bitmap == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                    bitmap = mBitmapWoMen;
                                }
                                break;
                        }
                        return bitmap;
                    }

                // A non-empty but unrecognised gender code is handled like an empty one.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    return mBitmapMan;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            return mBitmapMan;
        }
    }

    /**
     * Values 0 to 3 are cached in their fields. Values 4 and 5 are decoded again on every call.
     * Any other value returns null, so callers must filter it out first; setSeat only filters -1.
     */
    private Bitmap getDanger(int type) {
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            return dangerRed;

        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            return dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            return dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            return dangerGray;
        } else if (type == 4) {
            return dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
        } else if (type == 5) {
            return dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
        }
        return null;
    }

    /**
     * Decoded and scaled once, then the same 30 by 30 bitmap is reused for every passenger with
     * the overlay.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scales a danger badge to 90 by 20, matching the seat rectangle's width so the badge spans
     * it.
     */
    private Bitmap setBitmapSizeDangerLevel(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * Scales the baby mark to 30 by 30, the size setSeat assumes when it aligns the mark to the
     * seat's right edge.
     */
    private Bitmap setBitmapSizeBaby(int res) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }

}
