/*
 * Draws the rear section of a seat map on a Canvas. Each passenger whose seat row is 31 or higher
 * and falls in a drawn band gets an avatar chosen by gender and tier, plus an optional danger
 * badge and baby icon, all at fixed pixel coordinates. Drawing runs onDraw → drawSeatLast, which
 * parses the seat number into row and column, → setSeat, which looks up coordinates and stores the
 * drawn rectangle in the passenger's mRectF. The touch handler hit-tests those same mRectF values,
 * so a tap finds a passenger only after a draw has placed it. Bitmaps are decoded and scaled on
 * first request, and most are kept in fields.
 */
package com.obradex.android.flightseat.ces.ces06.a332;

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
 * A View for the rear seat block whose drawing and touch handling share one SecuUsersInfo. Drawing
 * writes row, column and mRectF into each PersonBean, and touch handling later reads them back.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES06A332LastSeatView extends View {


    /**
     * Avatar bitmaps, one per gender and tier variant. Each stays null until getSeat first needs
     * it, then is reused on later draws.
     */
    private Paint mPaint;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    /**
     * Danger badges chosen by PersonBean.type 0–5 in getDanger. Each is 90×20 px and sits under
     * the avatar.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;

    /**
     * Passenger source read by both drawSeatLast and the touch handler. Its PersonBean objects are
     * changed in place while drawing.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * 30×30 px icon, loaded once by getBaby.
     */
    private Bitmap babyImg;
    /**
     * Used for dip conversion in onMeasure and for building views in the touch handler.
     */
    private Context mContext;

    /**
     * Delegates with no attributes and default style 0. The delegate already stores response, and
     * the assignment after it sets the same value again.
     */
    public CES06A332LastSeatView(Context context, SecuUsersInfo response, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, response, showUserInfo);
        mSecuUsersInfo = response;
    }

    /**
     * Fields are set before initPaint because the touch listener built there reads mSecuUsersInfo
     * and mContext. The context must be an Activity, since initPaint casts getContext() to
     * Activity.
     */
    public CES06A332LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo SecuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = SecuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Keeps a 3:4 width-to-height ratio when one side is wrap_content. For example, a height of
     * 800 with AT_MOST width gives width 600, and a width of 300 with AT_MOST height gives height
     * 400. Both AT_MOST gives 150×200 dp. In every other mode combination the size from
     * super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //如果宽或者高是wrap_content，按默认计算
        if ((widthMode == MeasureSpec.AT_MOST) && (heightMode == MeasureSpec.AT_MOST)) {
            //计算wrap_content的大小
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //按照比例计算view的宽度
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //按照比例计算view的高度
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Sets up the white, filled, anti-aliased paint used for every bitmap draw. It also installs
     * the touch listener that maps a tap to a passenger.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // MoveListerner takes an Activity, so a non-Activity context fails here with
        // ClassCastException.
        MoveListerner moveListerner = new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int type, float dx, float dy) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int moveDistance, int maxHeight)  {
                System.out.println("-----moveUpAndDownDistance:" + moveDistance + "----:" + maxHeight);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Receives tap coordinates and checks them against the rectangles that setSeat
            // recorded during drawing.
            @Override
            public void Touch(float x, float y) {
                // With no passengers there is nothing to hit-test.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                // The loop does not stop at the first match. If several recorded rectangles
                // contain the point, showUserInfo is called once for each of them.
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF mRectF = personBean.mRectF;
                    // Only rows 31–78 are tested. Passengers outside that range are ignored even
                    // if they have a rectangle.
                    if (personBean.row < 31 || personBean.row > 78) {
                        continue;
                    }
                    // mRectF stays null for passengers that drawSeatLast never placed, so they
                    // cannot match.
                    if (mRectF != null && mRectF.contains(x, y)) {
                        if (personBean.row >= 31) {
                            ImageView imageView = new ImageView(mContext);
                            imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            imageView.setX(personBean.mRectF.left);
                            imageView.setY(personBean.mRectF.top);
                            //菜单
                            showUserInfo.showUserInfo(personBean, x, y);
                        }
                    }
                }
            }
        };
        setOnTouchListener(moveListerner);
    }

    /**
     * Saves the canvas state and restores it after drawing, so transforms made while drawing do
     * not leak to later drawing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }


    /**
     * Turns a section row index (row − 31) and a logical column 0–7 into fixed pixel coordinates
     * and draws the seat there. Indexes missing from a table leave that coordinate at 0. The
     * recorded rectangle is 90×113: the 70×92 avatar sits at the top, the 20 px badge at y+93 ends
     * exactly at y+113, and the 30 px baby icon at x+60 ends at the 90 px right edge.
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean persion, String tier, String gender, boolean baby) {
        float x = 0;
        float y = 0;
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                if (row == 0) {
                    y = 81;
                } else if (row == 1) {
                    y = 246;
                } else if (row == 2) {
                    y = 409;
                } else if (row == 3) {
                    y = 572;
                } else if (row == 4) {
                    y = 743;
                } else if (row == 5) {
                    y = 912;
                } else if (row == 6) {
                    y = 1085;
                } else if (row == 7) {
                    y = 1251;
                } else if (row == 8) {
                    y = 1421;
                } else if (row == 9) {
                    y = 1592;
                } else if (row == 10) {
                    y = 1759;
                } else if (row == 11) {
                    y = 1931;
                } else if (row == 30) {
                    y = 2556;
                } else if (row == 31) {
                    y = 2722;
                } else if (row == 32) {
                    y = 2888;
                } else if (row == 33) {
                    y = 3051;
                } else if (row == 34) {
                    y = 3212;
                } else if (row == 35) {
                    y = 3375;
                } else if (row == 36) {
                    y = 3545;
                } else if (row == 37) {
                    y = 3727;
                } else if (row == 38) {
                    y = 3889;
                } else if (row == 39) {
                    y = 4049;
                } else if (row == 40) {
                    y = 4210;
                } else if (row == 41) {
                    y = 4371;
                } else if (row == 42) {
                    y = 4533;
                }
                // Left seats are spaced 103 px apart. Column 0 gives x=35 and column 1 gives
                // x=138.
                x = 35 + column * 103;
            } else if (seatType == FlightSeatUtil.SeatType.Middle) {
                // Row index 11 and rows from 40 on use a shifted x layout with only columns 2–4.
                // Column 5 in those rows leaves x at 0.
                if (row == 11 || row >= 40) {
                    if (row == 11) {
                        if (column == 2) {
                            x = 360;
                        } else if (column == 3) {
                            x = 457;
                        } else if (column == 4) {
                            x = 553;
                        }
                    } else {
                        if (column == 2) {
                            x = 412;
                        } else if (column == 3) {
                            x = 509;
                        } else if (column == 4) {
                            x = 605;
                        }
                    }
                } else {
                    if (column == 2) {
                        x = 347;
                    } else if (column == 3) {
                        x = 450;
                    } else if (column == 4) {
                        x = 566;
                    } else if (column == 5) {
                        x = 669;
                    }
                }

                // The middle block has its own y table, covering index 0–11 and 30–44.
                // drawSeatLast only reaches up to index 43.
                if (row == 0) {
                    y = 138;
                } else if (row == 1) {
                    y = 309;
                } else if (row == 2) {
                    y = 480;
                } else if (row == 3) {
                    y = 646;
                } else if (row == 4) {
                    y = 817;
                } else if (row == 5) {
                    y = 988;
                } else if (row == 6) {
                    y = 1159;
                } else if (row == 7) {
                    y = 1324;
                } else if (row == 8) {
                    y = 1496;
                } else if (row == 9) {
                    y = 1667;
                } else if (row == 10) {
                    y = 1834;
                } else if (row == 11) {
                    y = 2004;
                } else if (row == 30) {
                    y = 2451;
                } else if (row == 31) {
                    y = 2621;
                } else if (row == 32) {
                    y = 2793;
                } else if (row == 33) {
                    y = 2964;
                } else if (row == 34) {
                    y = 3131;
                } else if (row == 35) {
                    y = 3297;
                } else if (row == 36) {
                    y = 3468;
                } else if (row == 37) {
                    y = 3634;
                } else if (row == 38) {
                    y = 3805;
                } else if (row == 39) {
                    y = 3977;
                } else if (row == 40) {
                    y = 4154;
                } else if (row == 41) {
                    y = 4324;
                } else if (row == 42) {
                    y = 4500;
                } else if (row == 43) {
                    y = 4677;
                } else if (row == 44) {
                    y = 4848;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right y table matches the left one except at indexes 1, 3, 4, 6 and 11.
                if (row == 0) {
                    y = 81;
                } else if (row == 1) {
                    y = 243;
                } else if (row == 2) {
                    y = 409;
                } else if (row == 3) {
                    y = 576;
                } else if (row == 4) {
                    y = 747;
                } else if (row == 5) {
                    y = 912;
                } else if (row == 6) {
                    y = 1080;
                } else if (row == 7) {
                    y = 1251;
                } else if (row == 8) {
                    y = 1421;
                } else if (row == 9) {
                    y = 1592;
                } else if (row == 10) {
                    y = 1759;
                } else if (row == 11) {
                    y = 1925;
                } else if (row == 30) {
                    y = 2556;
                } else if (row == 31) {
                    y = 2722;
                } else if (row == 32) {
                    y = 2888;
                } else if (row == 33) {
                    y = 3051;
                } else if (row == 34) {
                    y = 3212;
                } else if (row == 35) {
                    y = 3375;
                } else if (row == 36) {
                    y = 3545;
                } else if (row == 37) {
                    y = 3727;
                } else if (row == 38) {
                    y = 3889;
                } else if (row == 39) {
                    y = 4049;
                } else if (row == 40) {
                    y = 4210;
                } else if (row == 41) {
                    y = 4371;
                } else if (row == 42) {
                    y = 4533;
                }
                // Right seats use logical columns 6 and 7. For example, 881 + (7 − 6) × 103 gives
                // x=984.
                x = 881 + (column - 6) * 103;
            }
        }
        // Recorded before drawing. The touch handler uses this rectangle later as the seat's hit
        // area.
        persion.mRectF = new RectF(x, y, x + 90, y + 113);
        canvas.drawBitmap(getSeat(tier, gender), x, y, mPaint);
        // Type −1 means no badge. Any other type goes to getDanger.
        if (persion.type != -1) {
            canvas.drawBitmap(getDanger(persion.type), x, y + 93, mPaint);
        }
        if (baby)
            canvas.drawBitmap(getBaby(), x + 60, y, mPaint);
    }

    /**
     * For each passenger with a parsable seat number in row 31 or higher, stores row and column on
     * the PersonBean and draws the seat in its band. Trace for "32A": row 32, column 0, index 1,
     * Left column 0, x=35, y=246. Trace for "62H": row 62, column 7, index 31, Middle column 5,
     * x=669, y=2621.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {
        List<PersonBean> person = mSecuUsersInfo.getPerson();
        if (person == null || person.size() == 0) return;//null直接返回
        for (PersonBean persion : person) {
            String tier = persion.getTier();
            String gender = persion.getGender();
            // When the subcategory equals this fixed code, setSeat adds the baby icon. A null
            // subcategory simply does not match.
            boolean baby = TextUtils.equals(persion.getSsrsubcategory(), "1111010128");
            String seatnumber = persion.getSeatnumber();
            // A null or empty seat number is skipped before charAt, which would otherwise fail on
            // index −1.
            if (TextUtils.isEmpty(seatnumber)) continue;
            char lastChar = seatnumber.charAt(seatnumber.length() - 1);
            // Everything before the last character must parse as an integer. Otherwise the
            // seat number is skipped.
            Integer row;
            try {
                row = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns lastChar − 'A'. So 'A'→0, 'C'→2, 'D'→3, 'F'→5, 'G'→6,
            // 'H'→7, 'J'→9 and 'L'→11, and only these letters reach setSeat below.
            int column = Character.compare(lastChar, 'A');
            // Rows below 31 are skipped before row and column are stored on the PersonBean.
            if (row < 31) continue;
            // Stored even when no band below matches, for example for rows 43–60. In that case the
            // passenger gets no rectangle from this pass.
            persion.row = row;
            persion.column = column;
            // i is the section row index (row − 31), and j only picks the left (0–1), middle (2–5)
            // or right (6–7) band. Inside a band every j gives the same setSeat call, so that seat
            // is drawn again at the same spot. Indexes 12–17 fall through all branches and 18–29
            // are skipped.
            for (int i = 0; i < 44; i++) {
                for (int j = 0; j < 8; j++) {
                    if (i > 17 && i < 30) continue;
                    // Left seats are drawn only for rows 31–42 and 61–73. Letter A maps to
                    // position 0 and C to position 1.
                    if (j < 2 && (i <= 11 || i >= 30)) {
                        if (persion.row - 31 == i && persion.row <= 73) {
                            if (persion.column == 0) {
                                setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, persion, tier, gender, baby);
                            } else if (persion.column == 2) {
                                setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, persion, tier, gender, baby);
                            }
                        }
                    } else if ((j >= 2 && j <= 5) && (i <= 11 || i >= 30)) {
                        // Middle seats have no row ≤ 73 limit, so row 74 (index 43) is drawn here.
                        // Letters D, F, G and H map to positions 2–5.
                        if (persion.row - 31 == i) {
                            if (persion.column == 3) {
                                setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, persion, tier, gender, baby);
                            } else if (persion.column == 5) {
                                setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, persion, tier, gender, baby);
                            } else if (persion.column == 6) {
                                setSeat(i, 4, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, persion, tier, gender, baby);
                            } else if (persion.column == 7) {
                                setSeat(i, 5, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, persion, tier, gender, baby);
                            }
                        }
                    } else if (j > 5 && (i <= 11 || i >= 30)) {
                        // Right seats have the same 73 limit as the left band. J maps to position
                        // 6 and L maps to position 7.
                        if (persion.row <= 73) {
                            if (persion.row - 31 == i && persion.column == 9) {
                                setSeat(i, 6, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, persion, tier, gender, baby);
                            } else if (persion.row - 31 == i && persion.column == 11) {
                                setSeat(i, 7, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, persion, tier, gender, baby);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Decodes the resource through the instrumented BitmapFactory wrapper and scales it to exactly
     * 70×92 px, regardless of screen density.
     */
    private Bitmap setBitmapSize(int drawable) {
        Resources res = getContext().getResources();
        Bitmap bt0 = NBSBitmapFactoryInstrumentation.decodeResource(res, drawable);
        return Bitmap.createScaledBitmap(bt0, 70, 92, true);
    }

    /**
     * 绘制头像
     *
     * @param tier   等级
     * @param gender 性别
     * @return 对应性别等级的头像
     */
    private Bitmap getSeat(String tier, String gender) {
        // Code "1001000001" selects the male set, "1001000002" the female set, and anything else
        // the plain male avatar. Within each set, a known tier code picks a variant, while an
        // empty or unknown tier falls back to the plain avatar.
        Bitmap bitmap;
        if (TextUtils.isEmpty(gender)) {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            return mBitmapMan;
        }
        switch (gender) {
            case "1001000001":
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmap = mBitmapMan;
                    break;
                }
                switch (tier) {
                    case "1070000004":
                        if (mBitmapBJKMan == null) {
                            mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                        }
                        bitmap = mBitmapBJKMan;
                        break;
                    case "1070000003":
                        if (mBitmapJKMan == null) {
                            mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                        }
                        bitmap = mBitmapJKMan;
                        break;
                    case "1070000002":
                        if (mBitmapYKMan == null) {
                            mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                        }
                        bitmap = mBitmapYKMan;
                        break;
                    case "1070000001":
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
                break;
            case "1001000002":
                if (TextUtils.isEmpty(tier)) {
                    if (mBitmapWoMen == null) {
                        mBitmapWoMen = setBitmapSize(R.mipmap.women);
                    }
                    bitmap = mBitmapWoMen;
                    break;
                }
                switch (tier) {
                    case "1070000004":
                        if (mBitmapBJKWoMen == null) {
                            mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                        }
                        bitmap = mBitmapBJKWoMen;
                        break;
                    case "1070000003":
                        if (mBitmapJKWoMen == null) {
                            mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                        }
                        bitmap = mBitmapJKWoMen;
                        break;
                    case "1070000002":
                        if (mBitmapYKWoMen == null) {
                            mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                        }
                        bitmap = mBitmapYKWoMen;
                        break;
                    case "1070000001":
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
                break;
            default:
                if (mBitmapMan == null) {
                    mBitmapMan = setBitmapSize(R.mipmap.man);
                }
                bitmap = mBitmapMan;
                break;
        }
        return bitmap;
    }

    /**
     * 绘制危机等级
     *
     * @param dangerLevel 危机等级
     * @return 对应颜色的危机等级图
     */
    private Bitmap getDanger(int dangerLevel) {
        // Values outside 0–5 return null, and setSeat only leaves out type −1. Unlike levels 0–3,
        // levels 4 and 5 are decoded and scaled again on every call.
        Bitmap bitmap = null;
        if (dangerLevel == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (dangerLevel == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (dangerLevel == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (dangerLevel == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        } else if (dangerLevel == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (dangerLevel == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }
        return bitmap;
    }

    /**
     * 绘制婴儿图标
     *
     * @return 婴儿图
     */
    private Bitmap getBaby() {
        // Decoded once, then the same 30×30 bitmap is returned for every infant seat.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * 90×20 px matches the seat rectangle's width. Drawn at y+93, the badge fills the rectangle
     * down to its bottom at y+113.
     */
    private Bitmap setBitmapSizeDangerLevel(int danger_red) {
        Resources res = getContext().getResources();
        Bitmap bt0 = NBSBitmapFactoryInstrumentation.decodeResource(res, danger_red);
        return Bitmap.createScaledBitmap(bt0, 90, 20, true);
    }

    /**
     * 30×30 px, drawn at x+60 so its right edge meets the rectangle's 90 px width.
     */
    private Bitmap setBitmapSizeBaby(int baby) {
        Resources res = getContext().getResources();
        Bitmap bt0 = NBSBitmapFactoryInstrumentation.decodeResource(res, baby);
        return Bitmap.createScaledBitmap(bt0, 30, 30, true);
    }

}
