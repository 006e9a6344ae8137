/*
 * Draws one block of cabin seats, rows 6 to 10, as passenger icons on a canvas and reports which
 * passenger was tapped. onDraw walks the passenger list in the shared SecuUsersInfo and turns each
 * seat number into a row and a column. setSeat then places an icon chosen by gender and tier at
 * fixed pixel positions, adding a level badge and a child marker where the data calls for them.
 * setSeat also stores each drawn seat's bounds in its PersonBean, and the touch listener set up in
 * initPaint hit-tests those bounds, so taps can only find seats after at least one draw. Icons are
 * decoded and scaled on demand, most of them once and then cached in fields.
 */
package com.obradex.android.flightseat.ces.ces06.a332;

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
 * 客舱第二主要视图view
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES06A332SecondSeatView extends View {

    /**
     * Used by every drawBitmap call; initPaint sets it once to a white, anti-aliased fill.
     */
    private Paint mPaint;

    /**
     * Passenger icons, each decoded and scaled to 70 by 92 pixels the first time getSeat asks for
     * it and reused after that; null until then.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;

    /**
     * Level badges for PersonBean.type 0 to 5, scaled to 90 by 20 so they span the full width of a
     * seat's hit box.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;

    /**
     * Child marker, 30 by 30, loaded the first time getBaby is called.
     */
    private Bitmap babyImg;


    /**
     * Passenger list read on every draw and every tap; drawSeatSecond and setSeat write row,
     * column and hit bounds back into its PersonBean entries.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;

    /**
     * Convenience constructor with no attributes or style. The context must be an Activity because
     * initPaint casts it for the touch listener.
     */
    public CES06A332SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
    }

    /**
     * Stores the passenger data and context before initPaint runs, because the touch callback that
     * initPaint installs reads mSecuUsersInfo.
     */
    public CES06A332SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = secuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Keeps a 3:4 width-to-height ratio when only one side is bounded. A height of 800 with an
        // AT_MOST width gives a width of 600, and a width of 600 with an AT_MOST height gives a
        // height of 800. When both sides are AT_MOST it falls back to 150 by 200 dp; when neither
        // is, the size set by super.onMeasure stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            //both are at_most
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // Sends taps to the Touch callback below. The cast requires an Activity context, and the
        // move callbacks only log or do nothing.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int direction, float downX, float downY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int distance, int direction) {
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + direction);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // Returns quietly when there are no passengers, the same guard drawSeatSecond
                // uses.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF rectF = personBean.mRectF;
                    // mRectF is set only by setSeat, so passengers never drawn have no bounds and
                    // are skipped. Passengers outside rows 6 to 12 are skipped as well.
                    if (rectF == null || personBean.row > 12 || personBean.row < 6)
                        continue;
                    // Each passenger whose stored bounds contain the tap triggers showUserInfo,
                    // which receives the bean and the tap point.
                    if (rectF.contains(x, y)) {
                        // 设置背景为选中图片
                        ImageView imageView = new ImageView(mContext);
                        imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        imageView.setX(personBean.mRectF.left);
                        imageView.setY(personBean.mRectF.top);
                        // 显示乘客信息
                        showUserInfo.showUserInfo(personBean, x, y);
                    }
                }
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawSeatSecond does all its drawing between save and restore, so any canvas state it
        // changes cannot leak into later drawing on the same canvas.
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Maps a grid cell to fixed pixel coordinates and draws one seat. i picks the vertical
     * position; seatType, together with j for the middle block, picks the horizontal one. Middle
     * seats sit 30 pixels lower than the side seats of the same row and have only four rows. An i
     * or j outside the listed cases, or a cabin type other than Second, leaves that coordinate at
     * 0.
     */
    private void setSeat(int i, int j, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean personBean, String tier, String ssrsubcategory, boolean flag) {
        float baseX = 0;
        float baseY = 0;
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                if (i == 0) {
                    baseY = 916.f;
                } else if (i == 1) {
                    baseY = 1158.f;
                } else if (i == 2) {
                    baseY = 1401.f;
                } else if (i == 3) {
                    baseY = 1644.f;
                } else if (i == 4) {
                    baseY = 1894.f;
                }
                baseX = 112f;
            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                if (i == 0) {
                    baseY = 946.f;
                } else if (i == 1) {
                    baseY = 1188.f;
                } else if (i == 2) {
                    baseY = 1431.f;
                } else if (i == 3) {
                    baseY = 1685.f;
                }
                if (j == 1) {
                    baseX = 351f;
                } else if (j == 2) {
                    baseX = 658f;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (i == 0) {
                    baseY = 916.f;
                } else if (i == 1) {
                    baseY = 1158.f;
                } else if (i == 2) {
                    baseY = 1401.f;
                } else if (i == 3) {
                    baseY = 1644.f;
                } else if (i == 4) {
                    baseY = 1894.f;
                }
                baseX = 889f;
            }
        }
        // The hit box is 90 by 113, larger than the 70 by 92 icon, so it also covers the badge
        // drawn 93 pixels down (93 plus 20 is 113). For seat 9L the seat lands at x 889, y 1644,
        // and the box runs to 979, 1757.
        personBean.mRectF = new RectF(baseX, baseY, baseX + 90, baseY + 113);
        canvas.drawBitmap(getSeat(tier, ssrsubcategory), baseX, baseY, mPaint);
        // A type of -1 means no badge is drawn.
        if (personBean.type != -1) {
            canvas.drawBitmap(getDanger(personBean.type), baseX, baseY + 93, mPaint);
        }
        //儿童
        if (flag) {
            // The child marker sits in the top-right corner: an offset of 60 plus its width of 30
            // ends exactly at the 90-pixel edge of the box.
            canvas.drawBitmap(getBaby(), baseX + 60, baseY, mPaint);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        List<PersonBean> person = secuUsersInfo.getPerson();
        if (person == null || person.size() == 0)
            return;
        for (PersonBean personBean : person) {
            boolean flagBaby = false;
            // The local named ssrsubcategory actually holds the gender, and that is the value
            // getSeat switches on.
            String tier = personBean.getTier();//等级
            String ssrsubcategory = personBean.getGender();//性别
            // The child flag is set only on an exact match of the subcategory string; a null
            // subcategory never matches.
            if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128"))
                flagBaby = true;//儿童

            String seatnumber = personBean.getSeatnumber();
            // Passengers without a seat number are skipped and keep whatever row, column and
            // bounds an earlier draw gave them.
            if (TextUtils.isEmpty(seatnumber))
                continue;
            // 座位号 = 排号 + 末位字母
            char c = seatnumber.charAt(seatnumber.length() - 1);
            // Everything before the last character must parse as an integer, so "7D" gives row 7
            // and column 3. A seat number with a non-numeric prefix, or a one-character seat
            // number, is skipped.
            Integer rowS;
            try {
                rowS = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns c minus 'A', so the letter becomes a zero-based column: A
            // is 0, H is 7, L is 11. Only columns 0, 3, 7 and 11 are ever drawn.
            int column = Character.compare(c, 'A');

            // These are stored on the bean even when the seat turns out not to be drawn.
            personBean.row = rowS;
            personBean.column = column;
            // Grid row i equals seat row minus 6. With i from 0 to 4, only rows 6 to 10 reach
            // setSeat, and row 10 only at the side columns. Seats in other rows, or other
            // columns, are parsed but not drawn.
            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 6; j++) {
                    // Only one i can equal the row minus 6, and within that row the column picks
                    // the block: 0 goes to the left, 3 and 7 to the two middle columns, 11 to the
                    // right. The check i < 4 keeps row 10 out of the middle block, which has no
                    // fifth position in setSeat. For example, seat 8H gives i 2 and j 2 and is
                    // drawn at x 658, y 1431.
                    if (j == 0 && i == personBean.row - 6) {
                        if (personBean.column != 0)
                            continue;
                        setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, ssrsubcategory, flagBaby);
                    } else if (j >= 1 && j <= 2 && i == personBean.row - 6 && i < 4) {
                        if (j == 1) {
                            if (personBean.column != 3)
                                continue;
                            setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, ssrsubcategory, flagBaby);
                        } else if (j == 2) {
                            if (personBean.column != 7)
                                continue;
                            setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, ssrsubcategory, flagBaby);
                        }
                    } else if (j == 3 && i == personBean.row - 6) {
                        if (personBean.column != 11)
                            continue;
                        setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, ssrsubcategory, flagBaby);
                    }
                }
            }
        }
    }

    /**
     * Seat icons are forced to 70 by 92 pixels whatever the resource density, matching the raw
     * pixel coordinates used in setSeat.
     */
    private Bitmap setBitmapSize(int resource) {
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resource);
        return Bitmap.createScaledBitmap(mBitmap, 70, 92, true);
    }

    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Maps a badge type to its image. Types 0 to 3 are decoded once and cached, and any type
     * outside 0 to 5 returns null.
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
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return dangerF;
        }
        return null;
    }

    private Bitmap setBitmapSizeDangerLevel(int resource) {
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resource);
        return Bitmap.createScaledBitmap(mBitmap, 90, 20, true);
    }

    private Bitmap setBitmapSizeBaby(int resource) {
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resource);
        return Bitmap.createScaledBitmap(mBitmap, 30, 30, true);
    }

    /**
     * Picks the passenger icon by the gender code first and the tier code second. An empty or
     * unhandled gender gives the plain man icon. Within a handled gender, an empty tier,
     * tierResult 3 or an unknown tier gives that gender's plain icon, while the other three tier
     * codes each get their own image.
     */
    private Bitmap getSeat(String tier, String ssrsubcategory) {
        Bitmap bitmap;
        if (TextUtils.isEmpty(ssrsubcategory)) {

            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            return mBitmapMan;
        }
        // tierResult stays -1 when the tier matches none of the four codes, which sends it to the
        // default branch.
        int tierResult = -1;
        switch (ssrsubcategory) {
            case "1001000001"://男
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    return mBitmapMan;
                }
                switch (tier) {
                    case "1070000004":
                        tierResult = 0;
                        break;
                    case "1070000003":
                        tierResult = 1;
                        break;
                    case "1070000002":
                        tierResult = 2;
                        break;
                    case "1070000001":
                        tierResult = 3;
                        break;
                }
                switch (tierResult) {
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
                return bitmap;
            // Follows the same steps as the branch above, using the women images.
            case "1001000002"://女
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapWoMen == null) {
                        mBitmapWoMen = setBitmapSize(R.mipmap.women);
                    }
                    return mBitmapWoMen;
                }
                switch (tier) {
                    case "1070000004":
                        tierResult = 0;
                        break;
                    case "1070000003":
                        tierResult = 1;
                        break;
                    case "1070000002":
                        tierResult = 2;
                        break;
                    case "1070000001":
                        tierResult = 3;
                        break;
                }
                switch (tierResult) {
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
                return bitmap;
            default:
                if (mBitmapMan == null) {
                    mBitmapMan = setBitmapSize(R.mipmap.man);
                }
                return mBitmapMan;
        }
    }


}
