/*
 * Draws the rear cabin seat map for rows 31 to 60 and reports which passenger's seat was touched.
 * On each onDraw, drawSeatLast parses every PersonBean's seat number into a row and a letter
 * offset, then maps the letter to a slot in the left, middle or right block. setSeat then places
 * the icon at fixed pixel coordinates, picks the image from the gender and tier codes, and adds a
 * type badge and an overlay flag. setSeat also stores each drawn seat's rectangle in the bean's
 * mRectF, and the touch listener installed by initPaint hit-tests those rectangles and hands
 * matching beans to the ShowUserInfo callback, so touches only find seats after a draw has
 * happened. Bitmaps are decoded from resources on demand, and most are kept in fields for later
 * draws.
 */
package com.obradex.android.flightseat.boeing.b767.b767_300er;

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
public class B767300erLastSeatView extends View {
    /**
     * Used by every drawBitmap call in this view; initPaint configures it once as an anti-aliased
     * white fill.
     */
    private Paint mPaint;
    /**
     * Read on every onDraw and every touch, so changes to its person list appear on the next
     * redraw and the next hit test.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Seat icons for the two sex codes and four tier grades. Each is decoded and scaled to 70 by
     * 92 pixels the first time getSeat needs it, then reused across draws.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapBJKWoMen;
    /**
     * Badge bitmaps selected by PersonBean.type in getDanger, each decoded through
     * setBitmapSizeDangerLevel at 90 by 20 pixels.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    /**
     * Overlay bitmap for flagged passengers, created on first use by getBaby.
     */
    private Bitmap babyImg;
    private Context mContext;

    /**
     * Constructor with no attributes and the default style. The context must be an Activity
     * because initPaint casts it when installing the touch listener.
     */
    public B767300erLastSeatView(Context context, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, mSecuUsersInfo, showUserInfo);
        this.mSecuUsersInfo = mSecuUsersInfo;
    }

    /**
     * The info object and context are stored before initPaint runs, because the listener it
     * installs reads both mSecuUsersInfo and mContext. showUserInfo is captured by that listener
     * and receives each touched bean.
     */
    public B767300erLastSeatView(Context context, AttributeSet attrs, int defStyleAttr, final SecuUsersInfo mSecuUsersInfo, final FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measurement stands whenever neither mode is AT_MOST, for example when
        // both are EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With both sides open, the view falls back to 150 by 200 dp, the same 3:4 ratio used by
        // the branches below.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150f),
                    FlightSeatUtil.dip2px(mContext, 200f));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Only the width is open, so it is three quarters of the height: an 800 px height
            // gives a 600 px width.
            float rate = (float) 0.75;
            setMeasuredDimension((int) (heightSize * rate), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            float rate = (float) 0.75;
            // Only the height is open, so it is the width divided by 0.75: a 600 px width gives an
            // 800 px height.
            setMeasuredDimension(widthSize, (int) (widthSize / rate));
        }
    }

    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // getContext() must be an Activity for this cast. Touch is the only callback here that
        // acts on the seats; the others are empty or only print.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int tag, float moveDistance, float moveTime) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int tag, int pos) {
                System.out.println("-----moveUpAndDownDistance:" + tag + "----:" + pos);
            }

            ImageView imageView;

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // With no passengers there is nothing to hit-test.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                // Every bean whose rectangle contains the point is reported, not just the first
                // one found.
                for (PersonBean seatBean : mSecuUsersInfo.getPerson()) {
                    RectF rectF = seatBean.mRectF;
                    // Only rows this view draws (31 to 60) are considered. mRectF is null until
                    // setSeat has drawn that bean, and the null check below skips it.
                    if (seatBean.row >= 31 && seatBean.row <= 60) {
                        if (rectF != null && rectF.contains(x, y) && seatBean.row >= 31) {
                            imageView = new ImageView(mContext);
                            imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            imageView.setX(seatBean.mRectF.left);
                            imageView.setY(seatBean.mRectF.top);
                            showUserInfo.showUserInfo(seatBean, x, y);
                        }
                    }
                }
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onDraw(Canvas canvas) {
        // Every seat is redrawn from the current list on each pass, which also refreshes the
        // mRectF of every drawn bean used by Touch.
        super.onDraw(canvas);
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    // ii is the row index (vertical position), jj the seat index across the cabin (horizontal position)
    private void setSeat(int ii, int jj, Canvas canvas, FlightSeatUtil.SeatType seatType,
                         FlightSeatUtil.CabinType cabinType, PersonBean seatBean,
                         String tier, String sex, boolean isBaby) {
        // The slot becomes the top-left corner of the seat icon in absolute canvas pixels,
        // independent of the measured size. Any case not matched below leaves loX or loY at 0.
        float loX = 0f, loY = 0f;

        // Only the Last cabin type has coordinates; any other type places the seat at (0, 0).
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // In the left block, jj is 0 or 1 with a 101 px step, so jj 1 gives x = 124. Rows
                // use a 178 px pitch, so ii 3 gives y = 3 * 178 + 59 = 593.
                loX = jj * 101 + 23;
                if (ii <= 7) {
                    loY = ii * 178 + 59;
                } else if (ii == 8) {
                    // Row 8 sits at a fixed y that leaves a 240 px gap after row 7 (1305). Rows 9
                    // to 13 then restart from 1782.
                    loY = 1545;
                } else if (ii >= 9 && ii <= 13) {
                    loY = (ii - 9) * 178 + 1782;
                } else if (ii == 14) {
                    loY = 2671;
                } else if (ii >= 15 && ii <= 19) {
                    // From ii 15 the pitch drops to 177 px from 2671, so ii 16 gives 2 * 177 +
                    // 2671 = 3025.
                    loY = (ii - 14) * 177 + 2671;
                } else if (ii > 19 && ii < 28) {
                    // Past row 19, one extra pixel per row is added, so ii 22 gives 8 * 177 + 2671
                    // + 3 = 4090.
                    loY = (ii - 14) * 177 + 2671 + (ii - 19);
                } else if (ii == 28) {
                    // ii 28 subtracts 22 instead of 19, giving 2478 + 2671 + 6 = 5155.
                    loY = (ii - 14) * 177 + 2671 + (ii - 22);
                }
            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                // The middle block has a fixed x for jj 2, 3 and 4; any other jj leaves x at 0.
                if (jj == 2) {
                    loX = 347;
                } else if (jj == 3) {
                    loX = 448;
                } else if (jj == 4) {
                    loX = 553;
                }

                // The caller sends only ii of 2 or more here. ii 2 to 5 use a 180 px pitch from
                // 378, so ii 4 gives 738, and ii 6 to 8 take off 1 to 3 px, so ii 8 gives 1455.
                if (ii < 6) {
                    loY = (ii - 2) * 180 + 378;
                } else if (ii == 6) {
                    loY = (ii - 2) * 180 + 378 - 1;
                } else if (ii == 7) {
                    loY = (ii - 2) * 180 + 378 - 2;
                } else if (ii == 8) {
                    loY = (ii - 2) * 180 + 378 - 3;
                } else if (ii == 9) {
                    // From ii 9 each row has its own y, roughly 175 px apart. An ii beyond 29
                    // keeps y at 0.
                    loY = 1732;
                } else if (ii == 10) {
                    loY = 1906;
                } else if (ii == 11) {
                    loY = 2080;
                } else if (ii == 12) {
                    loY = 2257;
                } else if (ii == 13) {
                    loY = 2432;
                } else if (ii == 14) {
                    loY = 2608;
                } else if (ii == 15) {
                    loY = 2783;
                } else if (ii == 16) {
                    loY = 2962;
                } else if (ii == 17) {
                    loY = 3139;
                } else if (ii == 18) {
                    loY = 3313;
                } else if (ii == 19) {
                    loY = 3488;
                } else if (ii == 20) {
                    loY = 3665;
                } else if (ii == 21) {
                    loY = 3841;
                } else if (ii == 22) {
                    loY = 4020;
                } else if (ii == 23) {
                    loY = 4195;
                } else if (ii == 24) {
                    loY = 4371;
                } else if (ii == 25) {
                    loY = 4546;
                } else if (ii == 26) {
                    loY = 4722;
                } else if (ii == 27) {
                    loY = 4897;
                } else if (ii == 28) {
                    loY = 5072;
                } else if (ii == 29) {
                    loY = 5251;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right block repeats the left block's row positions. jj 5 and 6 start at x
                // 772 with the same 101 px step, so jj 6 gives 873.
                loX = (jj - 5) * 101 + 772;
                if (ii <= 7) {
                    loY = ii * 178 + 59;
                } else if (ii == 8) {
                    loY = 1545;
                } else if (ii >= 9 && ii <= 13) {
                    loY = (ii - 9) * 178 + 1782;
                } else if (ii == 14) {
                    loY = 2671;
                } else if (ii >= 15 && ii <= 19) {
                    loY = (ii - 14) * 177 + 2671;
                } else if (ii > 19 && ii < 28) {
                    loY = (ii - 14) * 177 + 2671 + (ii - 19);
                } else if (ii == 28) {
                    loY = (ii - 14) * 177 + 2671 + (ii - 22);
                }
            }
        }
        // The 93 by 113 px rectangle covers the 70 by 92 icon, the 90 by 20 badge drawn at y + 93
        // (ending at 113), and the 30 by 30 overlay at x + 60 (ending at 90). It is written into
        // the bean so Touch can hit-test it later.
        seatBean.mRectF = new RectF(loX, loY, loX + 93, loY + 113);
        canvas.drawBitmap(getSeat(tier, sex), loX, loY, mPaint);
        // A type of -1 means no badge; values 0 to 5 choose one in getDanger.
        if (seatBean.type != -1) {
            canvas.drawBitmap(getDanger(seatBean.type), loX, loY + 93, mPaint);
        }
        if (isBaby) {
            // The overlay sits in the icon's top-right corner.
            canvas.drawBitmap(getBaby(), loX + 60, loY, mPaint);
        }
    }

    /**
     * Rows below 31 are skipped. For each remaining person the row and letter offset are written
     * back into the bean, and the letter is mapped to a block and slot for setSeat. Letters A and
     * C go to the left pair; D, F and H to the middle three; J and L to the right pair. Any other
     * letter is not drawn.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {
        List<PersonBean> list = mSecuUsersInfo.getPerson();
        // With an empty list nothing is drawn and no bean rectangle is updated.
        if (list == null || list.size() == 0) {
            return;
        }
        for (PersonBean bean : list) {
            boolean isBaby = false;
            String tier = bean.getTier();
            String sex = bean.getGender();
            String ssrsubcategory = bean.getSsrsubcategory();
            // An exact match on this subcategory code sets the overlay flag; a null subcategory
            // never matches.
            if (TextUtils.equals(ssrsubcategory, "1111010128")) {
                isBaby = true;
            }
            int row;
            String seat = bean.getSeatnumber();
            if (!TextUtils.isEmpty(seat)) {
                // Seat numbers are expected as digits followed by one letter: "45C" gives row 45
                // and column 'C'. A seat number with a non-numeric prefix, or a one-character
                // seat, is skipped.
                char userDetailBeanSeatCol = seat.charAt(seat.length() - 1);//列
                String rowStrUserInfo = seat.substring(0, seat.length() - 1);
                Integer rowIntUserInfo;
                try {
                    rowIntUserInfo = Integer.valueOf(rowStrUserInfo);//行
                } catch (NumberFormatException e) {
                    continue;
                }
                // column index as offset from 'A'
                int comp = Character.compare(userDetailBeanSeatCol, 'A');

                // Rows below 31 are skipped before anything is written to the bean, so those beans
                // keep their earlier row and column. For example, "45C" stores row 45 and column
                // 2.
                if (rowIntUserInfo >= 31) {
                    row = rowIntUserInfo;
                    bean.row = row;
                    bean.column = comp;
                } else {
                    continue;
                }

                // row1 is the index within this section (bean row minus 31, so row 31 is 0 and row
                // 60 is 29), and only the iteration where it matches does anything. col1 only
                // decides which block's branch is tested; the seat letter alone picks the slot.
                for (int row1 = 0; row1 < 30; row1++) {
                    for (int col1 = 0; col1 < 7; col1++) {
                        // The left pair exists for section rows 0 to 28 (rows 31 to 59): column 2
                        // goes to slot 1 and column 0 to slot 0.
                        if (row1 < 29 && col1 < 2 && bean.row - 31 == row1) {
                            if (bean.column == 2) {
                                setSeat(row1, 1, canvas,
                                        FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, bean, tier, sex, isBaby);
                            } else if (bean.column == 0) {
                                setSeat(row1, 0, canvas,
                                        FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, bean, tier, sex, isBaby);
                            }
                        } else if (row1 >= 2 && col1 >= 2 && col1 <= 4
                                && bean.row - 31 == row1) {
                            if (bean.column == 3) {
                                setSeat(row1, 2, canvas,
                                        FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, bean, tier, sex, isBaby);
                            } else if (bean.column == 5) {
                                setSeat(row1, 3, canvas,
                                        FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, bean, tier, sex, isBaby);
                            } else if (bean.column == 7) {
                                setSeat(row1, 4, canvas,
                                        FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, bean, tier, sex, isBaby);
                            }
                        } else if (row1 < 29 && col1 >= 5
                                && bean.row - 31 == row1) {
                            if (bean.column == 9) {
                                setSeat(row1, 5, canvas,
                                        FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, bean, tier, sex, isBaby);
                            } else if (bean.column == 11) {
                                setSeat(row1, 6, canvas,
                                        FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, bean, tier, sex, isBaby);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the resource at full size and returns a copy scaled with filtering to 70 by 92
     * pixels. getSeat stores the result so each icon is decoded once.
     */
    private Bitmap setBitmapSize(int res) {
        Bitmap bt = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        bt = Bitmap.createScaledBitmap(bt, 70, 92, true);
        return bt;
    }

    /**
     * The sex code is checked first: "1001000001" uses the Man bitmaps, "1001000002" the WoMen
     * bitmaps, and any other value, empty or null falls back to mBitmapMan. Within a set, the four
     * tier codes map to grades 3, 2, 1 and 0, which select the plain, YK, JK and BJK bitmaps.
     */
    private Bitmap getSeat(String tier, String sex) {
        Bitmap bitmap;
        // The grade stays -1 when the tier matches none of the four codes, which lands in the
        // default branch and the plain icon.
        int grade = -1;
        if (!TextUtils.isEmpty(sex)) {
            switch (sex) {
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000001":
                                grade = 3;
                                break;
                            case "1070000002":
                                grade = 2;
                                break;
                            case "1070000003":
                                grade = 1;
                                break;
                            case "1070000004":
                                grade = 0;
                                break;
                        }
                        switch (grade) {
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
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000001":
                                grade = 3;
                                break;
                            case "1070000002":
                                grade = 2;
                                break;
                            case "1070000003":
                                grade = 1;
                                break;
                            case "1070000004":
                                grade = 0;
                                break;
                        }
                        switch (grade) {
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

    /**
     * Maps type 0 to 5 onto a badge bitmap. Types 0 to 3 are decoded once and reused, and any
     * value outside 0 to 5 returns null.
     */
    private Bitmap getDanger(int type) {
        Bitmap temp = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            temp = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            temp = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            temp = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            temp = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            temp = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            temp = dangerF;
        }
        return temp;
    }

    /**
     * Decoded once at 30 by 30 and reused for every flagged seat.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }

        return babyImg;
    }

    /**
     * Same decode-and-scale as setBitmapSize, but to the 90 by 20 badge size that fits under the
     * seat icon within the 113 px hit rectangle.
     */
    private Bitmap setBitmapSizeDangerLevel(int res) {
        Bitmap bt = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        bt = Bitmap.createScaledBitmap(bt, 90, 20, true);
        return bt;
    }

    /**
     * Scales the overlay to 30 by 30 so it fits in the corner of the 70 px wide icon when drawn at
     * x + 60.
     */
    private Bitmap setBitmapSizeBaby(int res) {
        Bitmap bt = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        bt = Bitmap.createScaledBitmap(bt, 30, 30, true);
        return bt;
    }
}
