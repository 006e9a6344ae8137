/*
 * Draws part of a cabin seat map onto a custom View. Each passenger in the shared SecuUsersInfo
 * whose seat falls in rows 6 to 12 and a mapped column gets a seat icon, an optional danger badge
 * below it and an optional baby icon, all at fixed canvas pixel positions. onDraw passes the
 * canvas to drawSeatSecond. That method parses each seat number into row and column, stores them
 * on the PersonBean and calls setSeat, which picks coordinates, records the hit rectangle in
 * person.mRectF and draws the bitmaps. The touch listener set up at construction reads those
 * rectangles back, so a tap can only match seats once a draw has run. Seat, baby and most badge
 * bitmaps are decoded on first use and kept in fields.
 */
package com.obradex.android.flightseat.ces.ces07;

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
 * Shares one passenger list between drawing and touch handling, along with one Paint and the
 * bitmap fields that are filled lazily.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES07A333SecondSeatView extends View {
    private Paint mPaint;
    private Context mContext;
    private Bitmap babyImg;
    private Bitmap mBitmapMan, mBitmapWoMen;
    private Bitmap mBitmapBJKMan, mBitmapBJKWoMen;
    private Bitmap mBitmapJKMan, mBitmapJKWoMen;
    private Bitmap mBitmapYKMan, mBitmapYKWoMen;
    private Bitmap dangerRed, dangerYellow, dangerBlue, dangerGray, dangerE, dangerF;
    /**
     * Drawing and touch both read its person list, and drawing writes row, column and mRectF back
     * onto each PersonBean in it.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity for the
     * touch listener; attrs is null and defStyleAttr is 0.
     */
    public CES07A333SecondSeatView(Context context, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, mSecuUsersInfo, showUserInfo);
    }

    public CES07A333SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super stays in place when neither dimension is AT_MOST, for example when
        // both are EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 根据模式判断摆放的位置，保证宽高比例为  3:4
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // When both dimensions wrap content, the view is fixed at 150 by 200 dp.
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width follows height: a height of 800 gives a width of 600.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Height follows width: a width of 600 gives 600 / 0.75 = 800.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // MoveListerner receives touch events and reports each tap through Touch with
        // view-relative coordinates.
        setOnTouchListener((new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float viewX, float viewY) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int moveX, int moveY) {
                System.out.println("-----moveUpAndDownDistance:" + moveX + "----:" + moveY);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");

            }

            @Override
            public void Touch(float viewX, float viewY) {
                // Any rectangle containing the tap triggers the callback, so overlapping
                // rectangles would each report their person.
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    for (PersonBean person : mSecuUsersInfo.getPerson()) {
                        RectF rectF = person.mRectF;
                        // The row limits match the rows drawSeatSecond places (6 to 12). A null
                        // mRectF means setSeat has not yet given this person a position.
                        if (rectF != null && person.row <= 12 && person.row >= 6) {
                            if (rectF.contains(viewX, viewY)) {
                                ImageView imageView = new ImageView(mContext);
                                imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                imageView.setX(person.mRectF.left);
                                imageView.setY(person.mRectF.top);
                                showUserInfo.showUserInfo(person, viewX, viewY);
                            }
                        }
                    }
                }
            }
        }));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * count is row minus 6 and j is the slot from 0 to 5: 0 and 1 are the left block, 2 and 3 the
     * middle, 4 and 5 the right. The positions are raw canvas pixels and are not scaled to the
     * measured size. A count with no listed branch leaves y at 0.
     */
    private void setSeat(int count, int j, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean person, String tier, String gender, boolean flag) {
        float x = 0, y = 0;

        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                if (count == 0) {
                    y = 1021;
                } else if (count == 1) {
                    y = 1325;
                } else if (count == 2) {
                    y = 1628;
                } else if (count == 3) {
                    y = 1933;
                } else if (count == 4) {
                    y = 2241;
                } else if (count == 5) {
                    y = 2538;
                }
                // The first left row sits 13 px further right than the rows after it: slot 1 gives
                // x 199 at count 0 and 186 at count 3.
                if (count == 0) {
                    x = 56 + (j) * 143;
                } else {
                    x = 43 + (j) * 143;

                }

            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                // Only the middle block has a seventh row, count 6 (row 12), at y 2699.
                if (count == 0) {
                    y = 877;
                } else if (count == 1) {
                    y = 1186;
                } else if (count == 2) {
                    y = 1492;
                } else if (count == 3) {
                    y = 1795;
                } else if (count == 4) {
                    y = 2099;
                } else if (count == 5) {
                    y = 2404;
                } else if (count == 6) {
                    y = 2699;
                }
                // The middle x depends only on the slot, so seat D is at 434 and seat F at 577.
                if (j == 2) {
                    x = 434;
                } else if (j == 3) {
                    x = 577;
                }

            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (count == 0) {
                    y = 1021;
                } else if (count == 1) {
                    y = 1325;
                } else if (count == 2) {
                    y = 1628;
                } else if (count == 3) {
                    y = 1933;
                } else if (count == 4) {
                    y = 2241;
                } else if (count == 5) {
                    y = 2538;
                }

                if (count == 0) {
                    // For count 0 and slot 5 this gives 809 + 143 = 952, and later rows give 822 +
                    // 143 = 965.
                    x = 933 - 124 + (j - 4) * 143;
                } else {
                    x = 822 + (j - 4) * 143;
                }
            }
        }
        // The 93 by 113 rectangle covers the 70 by 92 seat, the 90 by 20 badge from y+93 to y+113,
        // and the baby icon from x+60 to x+90. Seat "8D" gives (434, 1492, 527, 1605).
        person.mRectF = new RectF(x, y, x + 70 + 23, y + 92 + 21);

        canvas.drawBitmap(getSeat(tier, gender), x, y, mPaint);
        // A type of -1 means the person has no badge.
        if (person.type != -1) {
            canvas.drawBitmap(getDanger(person.type), x, y + 92 + 1, mPaint);
        }
        // The 30 px baby icon overlays the top right corner of the seat icon.
        if (flag)
            canvas.drawBitmap(getBaby(), x + 20 * 3, y, mPaint);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo user) {
        List<PersonBean> person = user.getPerson();
        // A null or empty list draws nothing, and every PersonBean keeps its previous mRectF.
        if (person == null || person.size() == 0)
            return;
        String tier;
        String gender;
        boolean flag;
        for (PersonBean personBean : person) {
            tier = personBean.getTier();
            gender = personBean.getGender();
            // TextUtils.equals treats null as unequal, so a missing subcategory gives no baby
            // icon.
            flag = TextUtils.equals(personBean.getSsrsubcategory(), "1111010128");//宝宝
            String seatnumber = personBean.getSeatnumber();
            // A null or empty seat number is skipped before charAt could throw.
            if (TextUtils.isEmpty(seatnumber))
                continue;
            // Character.compare returns the difference of the two chars, so the trailing letter
            // becomes a 0-based column: 'A' is 0, 'C' is 2, 'F' is 5 and 'L' is 11. Everything
            // before the letter must parse as an integer, so "12C" gives row 12 and column 2, and
            // a seat number with a non-numeric prefix is skipped.
            int j = Character.compare(seatnumber.charAt(seatnumber.length() - 1), 'A');
            Integer row;
            try {
                row = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Row and column are written even for seats that are not drawn, and the touch filter
            // relies on this row.
            personBean.row = row;
            personBean.column = j;

            // Only the pass where count equals row minus 6 does anything, so rows outside 6 to 12
            // draw nothing. Each column is tested against a single i, so a person is drawn at most
            // once per frame.
            for (int count = 0; count < 7; count++) {
                for (int i = 0; i < 6; i++) {
                    // Left block: column A (0) maps to slot 0 and column C (2) to slot 1, for rows
                    // 6 to 11 only.
                    if (i < 2 && count == personBean.row - 6) {

                        if (count < 6) {
                            if (i == 0) {
                                if (personBean.column == 0) {
                                    setSeat(count, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, flag);
                                }
                            } else if (i == 1) {
                                if (personBean.column == 2) {
                                    setSeat(count, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, flag);
                                }
                            }
                        }
                    } else if (i >= 2 && i <= 3 && count == personBean.row - 6) {
                        // Middle block: column D (3) maps to slot 2 and column F (5) to slot 3,
                        // for rows 6 to 12. "8D" gives count 2 and is drawn at (434, 1492).
                        if (i == 2) {
                            if (personBean.column == 3) {
                                setSeat(count, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, gender, flag);

                            }
                        } else if (i == 3) {
                            if (personBean.column == 5) {
                                setSeat(count, 3, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, gender, flag);

                            }
                        }
                    } else if (i > 3 && count == personBean.row - 6) {
                        // Right block: column J (9) maps to slot 4 and column L (11) to slot 5,
                        // for rows 6 to 11. Any other column, such as B or E, is never drawn.
                        if (count < 6) {
                            if (i == 4) {
                                if (personBean.column == 9) {
                                    setSeat(count, 4, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, flag);
                                }
                            } else if (i == 5) {
                                if (personBean.column == 11) {
                                    setSeat(count, 5, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, flag);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the resource through the instrumented BitmapFactory wrapper, then scales it with
     * filtering to the 70 by 92 px seat size that setSeat assumes.
     */
    private Bitmap setBitmapSize(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);
        // createScaledBitmap(bitmap,width,height,isFilter)
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * Picks a 70 by 92 seat icon from gender and then tier, decoding each variant once and reusing
     * it from its field.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmap;
        int i = -1;
        // A null or empty gender falls back to the plain man icon without looking at the tier.
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmap = mBitmapMan;
            return bitmap;
        }
        switch (gender) {
            // This gender code selects the women's set of icons. An empty tier gives the plain
            // women icon.
            case "1001000002":
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapWoMen == null) {
                        mBitmapWoMen = setBitmapSize(R.mipmap.women);
                    }
                    bitmap = mBitmapWoMen;
                    return bitmap;
                }
                // Each tier code becomes an index: 1070000004 gives 0 (bjk), 1070000003 gives 1
                // (jk), 1070000002 gives 2 (yk) and 1070000001 gives 3. An unknown code leaves -1.
                switch (tier) {
                    case "1070000001":
                        i = 3;
                        break;
                    case "1070000002":
                        i = 2;
                        break;
                    case "1070000003":
                        i = 1;
                        break;
                    case "1070000004":
                        i = 0;
                        break;
                    default:
                        break;
                }
                switch (i) {
                    case 0:
                        if (mBitmapBJKWoMen == null) {
                            mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                        }
                        bitmap = mBitmapBJKWoMen;
                        return bitmap;
                    case 1:
                        if (mBitmapJKWoMen == null) {
                            mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                        }
                        bitmap = mBitmapJKWoMen;
                        return bitmap;
                    case 2:
                        if (mBitmapYKWoMen == null) {
                            mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                        }
                        bitmap = mBitmapYKWoMen;
                        return bitmap;
                    case 3:
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
                        return bitmap;
                    // Index 3 and an unknown tier both end up on the plain women icon.
                    default:
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        bitmap = mBitmapWoMen;
                        return bitmap;
                }
            // This gender code selects the men's set, using the same tier indexes with the bjk,
            // jk, yk and man resources.
            case "1001000001":
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmap = mBitmapMan;
                    return bitmap;
                }
                switch (tier) {
                    case "1070000001":
                        i = 3;
                        break;
                    case "1070000002":
                        i = 2;
                        break;
                    case "1070000003":
                        i = 1;
                        break;
                    case "1070000004":
                        i = 0;
                        break;
                    default:
                        break;
                }
                switch (i) {
                    case 0:
                        if (mBitmapBJKMan == null) {
                            mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                        }
                        bitmap = mBitmapBJKMan;
                        return bitmap;
                    case 1:
                        if (mBitmapJKMan == null) {
                            mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                        }
                        bitmap = mBitmapJKMan;
                        return bitmap;
                    case 2:
                        if (mBitmapYKMan == null) {
                            mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                        }
                        bitmap = mBitmapYKMan;
                        return bitmap;
                    case 3:
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                        return bitmap;
                    default:
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                        return bitmap;
                }
            // Any other gender code gets the plain man icon.
            default:
                if (mBitmapMan == null) {
                    mBitmapMan = setBitmapSize(R.mipmap.man);
                }
                bitmap = mBitmapMan;
                return bitmap;
        }
    }

    /**
     * Returns a 90 by 20 px badge for values 0 to 5. Any other value leaves the result null.
     */
    private Bitmap getDanger(int danger) {
        Bitmap bitmap = null;

        // 0,:红 1:黄 2:蓝 3:灰 4:e 5:f
        if (danger == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (danger == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (danger == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (danger == 3) {
            if (dangerGray == null) {
                // Value 3 loads the danger_green resource into the dangerGray field.
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        } else if (danger == 4) {
            // Unlike the cases above, the E and F badges are decoded again on every call instead
            // of being reused from the field.
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (danger == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }

        return bitmap;
    }

    /**
     * Decodes the 30 by 30 px baby icon on first use and returns the same bitmap after that.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * The 90 px width keeps the badge inside the 93 px wide hit rectangle under the seat.
     */
    private Bitmap setBitmapSizeDangerLevel(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);
        // createScaledBitmap(bitmap,width,height,isFilter)
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * The 30 by 30 px size fits between x+60 and x+90 at the top of the seat.
     */
    private Bitmap setBitmapSizeBaby(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.getContext().getResources(), id);
        // createScaledBitmap(bitmap,width,height,isFilter)
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }

}
