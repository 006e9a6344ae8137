/*
 * Draws passenger seat icons for rows 6 to 12 of one cabin section and turns taps on those icons
 * into callbacks. onDraw hands the passenger list from the SecuUsersInfo to drawSeatSecond. That
 * method parses each seat number into a row and a column, matches it to one of six seat slots, and
 * calls setSeat to paint the icon at fixed pixel coordinates. setSeat also stores each drawn
 * seat's hit rectangle on its PersonBean. The touch listener installed by initPaint tests taps
 * against those rectangles, so a seat can only be tapped after it has been drawn. Icon bitmaps are
 * decoded and scaled on first use and then kept in fields for later draws.
 */
package com.obradex.android.flightseat.ces.ces03.a333;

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
 * The view must be built with an Activity context, because initPaint casts getContext() to
 * Activity when it creates the touch listener.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES03A333SecondSeatView extends View {
    /**
     * One anti-aliased fill paint is shared by every drawBitmap call in setSeat.
     */
    private Paint mPaint;
    /**
     * This object supplies the passenger list, which is read on every draw and every tap. Drawing
     * writes row, column and mRectF back onto each PersonBean in it.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;
    /**
     * These are seat icon caches, null until getSeat first needs them. Each one is then reused for
     * every passenger whose gender and tier pick it.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    /**
     * These are danger bar bitmaps, filled by getDanger and placed under the seat icon.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    /**
     * This is the baby badge cache, filled by getBaby on first use.
     */
    private Bitmap babyImg;

    /**
     * This constructor passes no attributes and style 0. The passenger data and the tap callback
     * are required because initPaint wires the callback at once.
     */
    public CES03A333SecondSeatView(Context context, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, mSecuUsersInfo, showUserInfo);
    }

    public CES03A333SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo mSecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = mSecuUsersInfo;
        this.mContext = context;
        // Besides setting up the paint, this call attaches the touch listener that reports taps
        // through showUserInfo.
        initPaint(showUserInfo);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only AT_MOST (wrap_content) dimensions are changed here. When neither dimension is
        // AT_MOST, the size set by super.onMeasure stands.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // When both dimensions wrap, the size is a fixed 150 x 200 dp, the same 3:4 ratio the
        // other branches keep.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            int width = FlightSeatUtil.dip2px(mContext, 150);
            int height = FlightSeatUtil.dip2px(mContext, 200);
            setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width is derived from height at 3:4. For example, heightSize 800 gives width 600.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Height is derived from width. For example, widthSize 600 gives 600 / 0.75 = 800.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // A non-Activity context fails this cast with a ClassCastException. Of the callbacks, only
        // Touch acts; the move callbacks only log or do nothing.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float v1, float v2) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int distance, int position) {
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + position);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");

            }

            @Override
            public void Touch(float x, float y) {
                // A tap is ignored when the passenger list is null or empty.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                List<PersonBean> person = mSecuUsersInfo.getPerson();
                for (PersonBean personBean : person) {
                    RectF rectF = personBean.mRectF;
                    // mRectF is assigned only by setSeat, so passengers that were never drawn
                    // cannot be hit. The row test limits hits to rows 6 to 12.
                    if (rectF != null && personBean.row <= 12 && personBean.row >= 6) {
                        if (rectF.contains(x, y)) {
                            {
                                ImageView view = new ImageView(mContext);
                                view.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                view.setX(personBean.mRectF.left);
                                view.setY(personBean.mRectF.top);
                                // Every passenger whose rectangle contains the tap is reported,
                                // together with the raw tap coordinates.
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
        // The save and restore pair keeps any canvas state changed while drawing seats from
        // leaking past this view's draw.
        canvas.save();

        drawSeatSecond(canvas, mSecuUsersInfo);

        canvas.restore();
    }

    /**
     * Maps a seat's grid position to fixed pixel coordinates, records its hit box, then paints the
     * icon, an optional danger bar and an optional baby badge. j is row - 6, and seat is the 0 to
     * 5 slot chosen by drawSeatSecond. A cabin type other than Second, or a j or seat value with
     * no case, leaves that coordinate at 0.
     */
    private void setSeat(int j, int seat, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean person, String tier, String gender, boolean haveBaby) {
        float y = 0.0f;
        float x = 0.0f;
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // The left and right pairs share the same row offsets for j 0 to 5, spaced about
                // 200 px apart.
                if (j == 0) {
                    y = 652.0f;
                } else if (j == 1) {
                    y = 855.0f;
                } else if (j == 2) {
                    y = 1062.0f;
                } else if (j == 3) {
                    y = 1266.0f;
                } else if (j == 4) {
                    y = 1466.0f;
                } else if (j == 5) {
                    y = 1667.0f;
                }

                // Example: seat 1 at j 2 gives x = 1 * 97 + 9 = 106 and y = 1062.
                if (j == 0) {
                    x = seat * 97 + 12;
                } else {
                    x = seat * 97 + 9;

                }

            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                // The middle pair uses its own row offsets, which start 77 px higher than the side
                // pairs (575 against 652). Only this pair has a case for j 6, that is, row 12.
                if (j == 0) {
                    y = 575.0f;
                } else if (j == 1) {
                    y = 775.0f;
                } else if (j == 2) {
                    y = 975.0f;
                } else if (j == 3) {
                    y = 1175.0f;
                } else if (j == 4) {
                    y = 1378.0f;
                } else if (j == 5) {
                    y = 1580.0f;
                } else if (j == 6) {
                    y = 1780.0f;
                }

                // The middle slots are placed by seat alone, 97 px apart like the side seats.
                if (seat == 2) {
                    x = 277.0f;
                } else if (seat == 3) {
                    x = 374.0f;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (j == 0) {
                    y = 652.0f;
                } else if (j == 1) {
                    y = 855.0f;
                } else if (j == 2) {
                    y = 1062.0f;
                } else if (j == 3) {
                    y = 1266.0f;
                } else if (j == 4) {
                    y = 1466.0f;
                } else if (j == 5) {
                    y = 1667.0f;
                }

                // Subtracting 4 turns right slots 4 and 5 into offsets 0 and 1. For example, seat
                // 5 at j 2 gives x = 97 + 538 = 635.
                if (j == 0) {
                    x = (seat - 4) * 97 + 535;

                } else {
                    x = (seat - 4) * 97 + 538;
                }

            }

        }
        // The 90 x 113 hit box is larger than the 70 x 92 icon. It also covers the 20 px danger
        // bar drawn at y + 93, since 93 + 20 = 113.
        person.mRectF = new RectF(x, y, x + 90.0f, y + 113.0f);

        canvas.drawBitmap(getSeat(tier, gender), x, y, mPaint);
        // A type of -1 means no danger bar. Any other value picks a bar through getDanger.
        if (person.type != -1) {
            canvas.drawBitmap(getDanger(person.type), x, y + 93, mPaint);
        }
        // 抱婴
        if (haveBaby) {
            // The badge starts at x + 60 and is 30 px wide, so its right edge meets the hit box
            // edge at x + 90.
            canvas.drawBitmap(getBaby(), x + 60, y, mPaint);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo curSecuUsersInfo) {
        // An empty list draws nothing and leaves every hit rectangle as it was.
        List<PersonBean> person = curSecuUsersInfo.getPerson();
        if (person == null || person.size() == 0) {
            return;
        }
        for (PersonBean personBean : person) {
            String tier = personBean.getTier();
            String gender = personBean.getGender();
            // The baby flag is set only when the subcategory equals this exact code.
            // TextUtils.equals also accepts a null subcategory and returns false for it.
            boolean haveBaby = TextUtils.equals(personBean.getSsrsubcategory(), "1111010128");
            String seatnumber = personBean.getSeatnumber();
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }
            // The last character is taken as the seat letter before the row prefix is parsed.
            char index = seatnumber.charAt(seatnumber.length() - 1);
            // The seat number must be digits followed by exactly one letter, e.g. "12C" gives row
            // 12. A lone letter or a seat number with a non-digit prefix is skipped.
            int row;
            try {
                row = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns index - 'A', so A is 0, C is 2, D is 3, H is 7, J is 9 and
            // L is 11. Any other letter, including lowercase, gives a column that no slot matches,
            // so that passenger is not drawn.
            int column = Character.compare(index, 'A');
            // Row and column are stored on the bean so the touch listener can filter by row later.
            personBean.row = row;
            personBean.column = column;
            // rows 6-12 of this cabin; columns split into left pair, middle pair and right pair
            for (int j = 0; j < 7; j++) {
                for (int seat = 0; seat < 6; seat++) {
                    // At most one (j, seat) pair can match a given row and column, so each
                    // passenger is drawn at most once. The j < 6 test limits the left and right
                    // pairs to rows 6 to 11; the middle branch has no such limit and reaches row
                    // 12. Example: "8L" gives row 8 and column 11, so j 2 and seat 5 draw it on
                    // the right.
                    if (seat < 2 && j == personBean.row - 6 && j < 6) {
                        if (seat == 0 && personBean.column == 0) {
                            setSeat(j, seat, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, haveBaby);
                        } else if (seat == 1 && personBean.column == 2) {
                            setSeat(j, seat, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, haveBaby);
                        }
                    } else if (seat >= 2 && seat <= 3 && j == personBean.row - 6) {
                        if (seat == 2 && personBean.column == 3) {
                            setSeat(j, seat, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, gender, haveBaby);
                        } else if (seat == 3 && personBean.column == 7) {
                            setSeat(j, seat, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, gender, haveBaby);
                        }
                    } else if (seat > 3 && j == personBean.row - 6 && j < 6) {
                        if (seat == 4 && personBean.column == 9) {
                            setSeat(j, seat, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, haveBaby);
                        } else if (seat == 5 && personBean.column == 11) {
                            setSeat(j, seat, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, haveBaby);
                        }
                    }
                }
            }

        }

    }


    /**
     * Decodes the resource through the instrumented decoder and scales it to a fixed 70 x 92 px,
     * regardless of screen density. The scaled bitmap is what the callers cache.
     */
    private Bitmap setBitmapSize(int inputId) {

        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), inputId);

        bitmap = Bitmap.createScaledBitmap(bitmap, 70, 92, true);

        return bitmap;
    }

    /**
     * Picks a seat icon from the gender code and the tier code. An empty or unrecognised gender
     * code gives the plain man icon. An empty or unrecognised tier gives the plain icon for the
     * matched gender.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmap = mBitmapMan;
        } else {
            switch (gender) {
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        // The tier code maps to a type from 0 to 3. An unmatched tier leaves type
                        // at -1 and falls to the default branch below, which gives the same icon
                        // as type 3.
                        int type = -1;
                        switch (tier) {
                            case "1070000004":
                                type = 0;
                                break;
                            case "1070000003":
                                type = 1;

                                break;
                            case "1070000002":
                                type = 2;

                                break;
                            case "1070000001":
                                type = 3;

                                break;
                        }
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
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                    }
                    break;
                // This branch uses the same tier mapping as the branch above, with the women icon
                // set.
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        int type = -1;
                        switch (tier) {
                            case "1070000004":
                                type = 0;
                                break;
                            case "1070000003":
                                type = 1;

                                break;
                            case "1070000002":
                                type = 2;

                                break;
                            case "1070000001":
                                type = 3;

                                break;
                        }
                        switch (type) {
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

        }
        return bitmap;
    }

    /**
     * Maps a danger type from 0 to 5 to a bar bitmap. Any other type leaves the result null.
     */
    private Bitmap getDanger(int type) {
        Bitmap bitmap = null;
        if (type == 0) {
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

    /**
     * The badge is decoded and scaled once and then shared by every passenger with a baby.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }


    /**
     * The bar is scaled to 90 px wide to match the hit box, and 20 px high to fit below the icon.
     */
    private Bitmap setBitmapSizeDangerLevel(int inputId) {

        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), inputId);

        bitmap = Bitmap.createScaledBitmap(bitmap, 90, 20, true);

        return bitmap;
    }

    /**
     * The badge is scaled to a fixed 30 x 30 px square.
     */
    private Bitmap setBitmapSizeBaby(int inputId) {

        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), inputId);

        bitmap = Bitmap.createScaledBitmap(bitmap, 30, 30, true);

        return bitmap;
    }

}
