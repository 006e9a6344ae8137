/*
 * Draws the economy block of a seat map from the passenger list in a SecuUsersInfo, and reports
 * taps on the seats it drew. onDraw passes each PersonBean to drawSeatLast, which parses its seat
 * number into a row and column and sends rows 31 to 50 on to setSeat. setSeat picks fixed pixel
 * coordinates, stores the seat's hit rectangle in the bean's mRectF, and paints the seat, the
 * hazard strip and the baby badge. The touch listener installed by initPaint tests taps against
 * those stored rectangles, so a seat can only be found after a draw pass has run. Bitmaps are
 * decoded and scaled on first request and then reused from fields.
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

/**
 * description:波音737-700 8120  经济座舱
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B7377008120LastSeatView extends View {
    private Context mContext;
    private Paint mPaint;
    /**
     * Seat images returned by getSeat, one field per gender and rank pair, each scaled to 70x92
     * and kept for the view's lifetime.
     */
    private Bitmap mBitmapMan;
    /**
     * Hazard-strip images built by getDanger at 90x20; dangerGray holds the danger_green resource.
     */
    private Bitmap dangerRed,
            dangerYellow,
            dangerBlue,
            dangerE,
            dangerF,
            dangerGray;
    private Bitmap mBitmapWoMen;
    /**
     * Badge drawn at the seat's top-right corner, scaled to 30x30.
     */
    private Bitmap babyImg;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKMan;


    /**
     * Read both by drawing and by the touch listener; taps are matched against the mRectF values
     * that drawing writes into these beans.
     */
    private SecuUsersInfo mSecuUsersInfo;

    /**
     * Delegates with no attributes and style 0; showUserInfo receives the passenger whose seat is
     * tapped.
     */
    public B7377008120LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
        this.mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * The listener installed by initPaint reads mSecuUsersInfo only when a tap arrives, not when
     * it is created.
     */
    public B7377008120LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);

        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);

        // Wrap-content on both axes gives a fixed 150x200 dp. With only one axis bounded, the
        // other follows a 3:4 width-to-height ratio: an 800 px height gives a 600 px width, and a
        // 600 px width gives an 800 px height. When neither axis is AT_MOST, the size set by
        // super.onMeasure stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (heightSpec * 0.75f), heightSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpec, (int) (widthSpec / 0.75f));
        }
    }

    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // getContext() is cast to Activity, so this view must be built with an Activity context or
        // construction throws ClassCastException.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float distanceX, float distanceY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int xinitDistance, int yinitDistance) {
                System.out.println("-----moveUpAndDownDistance:" + xinitDistance + "----:" + yinitDistance);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Reports every passenger whose row is 31 to 50 and whose last drawn rectangle
            // contains the tap, passing the raw tap coordinates along.
            @Override
            public void Touch(float x, float y) {
                if (mSecuUsersInfo.getPerson() != null) {
                    if (mSecuUsersInfo.getPerson().size() != 0) {
                        for (PersonBean personbean : mSecuUsersInfo.getPerson()
                                ) {
                            // In this class mRectF is only assigned by setSeat, so passengers who
                            // were skipped while drawing keep whatever value they had and are
                            // ignored when it is null.
                            if (personbean.mRectF != null) {
                                    if (personbean.row >= 31 && personbean.row <= 50 && personbean.mRectF.contains(x, y)) {

                                    ImageView imageView = new ImageView(mContext);
                                    imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                    imageView.setX(personbean.mRectF.left);
                                    imageView.setY(personbean.mRectF.top);
                                    showUserInfo.showUserInfo(personbean, x, y);
                                }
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
        // leaking into later drawing.
        canvas.save();
        /*经济舱*/
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * Maps a zero-based row slot (0 to 19, standing for rows 31 to 50) and a column slot (0 to 2
     * on the left, 3 to 5 on the right) to fixed positions in raw pixels, which are not scaled by
     * density or view size. It then records the hit box and paints the seat.
     */
    private void setSeat(int rows, int originY, Canvas canvas, FlightSeatUtil.SeatType mSeatType, FlightSeatUtil.CabinType mCabinType, PersonBean personBean, String rank, String sex, boolean isBaby) {
        float mLeft = 0;
        float mTop = 0;
        // Height of the seat image; the hazard strip starts one pixel below it, at mTop + 93.
        float height=92;
        if (mCabinType == FlightSeatUtil.CabinType.Last) {
            if (mSeatType == FlightSeatUtil.SeatType.Left) {
                if(originY==0){
                    // Left column slots 0, 1 and 2 sit at x 34, 147 and 262, about 113 px apart.
                    mLeft = 34;
                }else if(originY==1){
                    mLeft=147;
                }else if(originY==2){
                    mLeft=262;
                }

                // Row tops step roughly 200 px apart, with a wider 248 px gap between slots 6 and
                // 7 (1336 to 1584). A row outside 0 to 19 leaves mTop at 0.
                if (rows == 0) {
                    mTop = 113;
                } else if (rows == 1) {
                    mTop = 315;
                } else if (rows == 2) {
                    mTop = 522;
                } else if (rows == 3) {
                    mTop = 725;
                } else if (rows == 4) {
                    mTop = 927;
                } else if (rows == 5) {
                    mTop = 1132;
                } else if (rows == 6) {
                    mTop = 1336;
                } else if (rows == 7) {
                    mTop = 1584;
                } else if (rows == 8) {
                    mTop = 1779;
                } else if (rows == 9) {
                    mTop = 1974;
                } else if (rows == 10) {
                    mTop = 2173;
                } else if (rows == 11) {
                    mTop = 2369;
                } else if (rows == 12) {
                    mTop = 2564;
                } else if (rows == 13) {
                    mTop = 2763;
                } else if (rows == 14) {
                    mTop = 2959;
                } else if (rows == 15) {
                    mTop = 3155;
                } else if (rows == 16) {
                    mTop = 3350;
                } else if (rows == 17) {
                    mTop = 3548;
                } else if (rows == 18) {
                    mTop = 3743;
                } else if (rows == 19) {
                    mTop = 3939;
                }

            } else if (mSeatType == FlightSeatUtil.SeatType.Right) {
                mLeft = 462+(originY-3)*97;
                // Right column slots 3, 4 and 5 sit at x 546, 659 and 774, the same spacing as the
                // left block.
                if(originY==3){
                    mLeft=546;
                }else if(originY==4){
                    mLeft=659;
                }else if(originY==5){
                    mLeft=774;
                }
                // Uses the same row tops as the left block, so both halves of a row line up.
                switch (rows) {
                    case 0:
                        mTop = 113;
                        break;
                    case 1:
                        mTop = 315;
                        break;
                    case 2:
                        mTop = 522;
                        break;
                    case 3:
                        mTop = 725;
                        break;
                    case 4:
                        mTop = 927;
                        break;
                    case 5:
                        mTop = 1132;
                        break;
                    case 6:
                        mTop = 1336;
                        break;
                    case 7:
                        mTop = 1584;
                        break;
                    case 8:
                        mTop = 1779;
                        break;
                    case 9:
                        mTop = 1974;
                        break;
                    case 10:
                        mTop = 2173;
                        break;
                    case 11:
                        mTop = 2369;
                        break;
                    case 12:
                        mTop = 2564;
                        break;
                    case 13:
                        mTop = 2763;
                        break;
                    case 14:
                        mTop = 2959;
                        break;
                    case 15:
                        mTop = 3155;
                        break;
                    case 16:
                        mTop = 3350;
                        break;
                    case 17:
                        mTop = 3548;
                        break;
                    case 18:
                        mTop = 3743;
                        break;
                    case 19:
                        mTop = 3939;
                        break;
                    default:
                        break;
                }

            }
        }



        // The 90x113 hit box covers the 70x92 seat and the 90x20 strip drawn at mTop + 93, which
        // ends at exactly mTop + 113. For example, seat 31A gives the box (34, 113, 124, 226).
        personBean.mRectF = new RectF(mLeft, mTop, mLeft + 90, mTop + 113);
        canvas.drawBitmap(getSeat(rank, sex), mLeft, mTop, mPaint);
        // A type of -1 means no hazard strip is drawn.
        if (personBean.type != -1) {
            canvas.drawBitmap(getDanger(personBean.type), mLeft, mTop + height+1, mPaint);
        }
        if (isBaby) {
            // The 30 px badge placed at mLeft + 60 ends at mLeft + 90, the right edge of the hit
            // box.
            canvas.drawBitmap(getBaby(), mLeft + 60, mTop, mPaint);
        }
    }


    /*经济舱*/
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {
        List<PersonBean> personBeanList = mSecuUsersInfo.getPerson();
        boolean isBaby;
        if (personBeanList == null || personBeanList.size() == 0) {
            return;
        }

        for (PersonBean personBean : personBeanList) {
            isBaby = false;
            String passengerType = personBean.getSsrsubcategory();

            String cabinrank = personBean.getTier();
            String sex = personBean.getGender();
            // TextUtils.equals accepts a null subcategory; only an exact match with the fixed code
            // sets isBaby.
            if (TextUtils.equals(passengerType, "1111010128")) {
                isBaby = true;
            }
            String seatNumber = personBean.getSeatnumber();
            // Skipping null or empty seat numbers here keeps the charAt call below from running at
            // index -1.
            if (TextUtils.isEmpty(seatNumber))
                continue;

            char chindex = seatNumber.charAt(seatNumber.length() - 1);
            // The seat number must be digits followed by exactly one letter. The last character
            // becomes the column and the rest is parsed as the row, so "31A" gives row 31, column
            // 0. A seat number whose prefix isn't a number is skipped.
            Integer rows;
            // A single letter such as "A" leaves an empty prefix, which also lands in the catch
            // and is skipped.
            try {
                rows = Integer.valueOf(seatNumber.substring(0, seatNumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // The column is whatever Character.compare returns for the last character against 'A';
            // values that no grid slot matches are stored but never drawn.
            int comparec = Character.compare(chindex, 'A');
            /*经济舱判断*/
            if (rows >= 31) {
                // Row and column are written to the bean before the slot search, so they are kept
                // even when nothing is drawn, and the tap filter later reads row.
                personBean.row = rows;
                personBean.column = comparec;
            } else {
                continue;
            }

            // Scans every slot of a 20 by 6 grid, and at most one slot matches each passenger.
            // Rows above 50 never match.
            for (int i = 0; i < 20; i++) {
                for (int j = 0; j < 6; j++) {
                    if (j < 3) {
                        if (personBean.row - 31 == i && personBean.column == j) {
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, personBean, cabinrank
                                    , sex, isBaby);
                        }
                    } else if (j >= 3 && j <= 5) {
                        // Right slots match when column minus 6 equals j, so column values 9 to 11
                        // land in slots 3 to 5. For example, row 33 with column 10 draws at slot
                        // (2, 4), which is x 659, y 522.
                        if (personBean.row - 31 == i && personBean.column - 6 == j) {
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, personBean, cabinrank
                                    , sex, isBaby);
                        }
                    }
                }
            }


        }
    }

    /**
     * Decodes through the instrumented factory and scales to 70x92 with filtering; getSeat stores
     * the result so each image is decoded once.
     */
    private Bitmap setBitmapSize(int res) {
        Bitmap bitmap1 = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        //函数的返回值是图片缩放后的大小
        return Bitmap.createScaledBitmap(bitmap1, 70, 92, true);
    }

    /**
     * Resolves the tier code to a rank, which is -1 when empty or unknown, then picks an image
     * family by gender code. "1001000001" uses the man images and "1001000002" the women images,
     * each chosen by rank with the plain image as the default. An empty or other gender code gets
     * the plain man image.
     */
    private Bitmap getSeat(String cabinrank, String sex) {
        /*舱位rank 0:BJK 1:JK 2:YK 3:普通*/
        int rank;
        if (!TextUtils.isEmpty(cabinrank)) {
            rank = -1;
            // Switching on a null String throws, so this switch is only reached after the isEmpty
            // check above; the same holds for sex at the second switch.
            switch (cabinrank) {
                case "1070000004":
                    rank = 0;
                    break;
                case "1070000003":
                    rank = 1;
                    break;
                case "1070000002":
                    rank = 2;
                    break;
                case "1070000001":
                    rank = 3;
                    break;
            }
        } else {
            rank = -1;
        }
        if (TextUtils.isEmpty(sex)) {
            if (mBitmapMan == null)
                mBitmapMan = setBitmapSize(R.mipmap.man);
            return mBitmapMan;
        }
        switch (sex) {
            case "1001000001":
                switch (rank) {
                    case 0:
                        if (mBitmapBJKMan == null)
                            mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                        return mBitmapBJKMan;
                    case 1:
                        if (mBitmapJKMan == null)
                            mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                        return mBitmapJKMan;
                    case 2:
                        if (mBitmapYKMan == null)
                            mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                        return mBitmapYKMan;
                    case 3:
                        if (mBitmapMan == null)
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        return mBitmapMan;
                    default:
                        if (mBitmapMan == null)
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        return mBitmapMan;
                }
            case "1001000002":
                switch (rank) {
                    case 0:
                        if (mBitmapBJKWoMen == null)
                            mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                        return mBitmapBJKWoMen;
                    case 1:
                        if (mBitmapJKWoMen == null)
                            mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                        return mBitmapJKWoMen;
                    case 2:
                        if (mBitmapYKWoMen == null)
                            mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                        return mBitmapYKWoMen;
                    case 3:
                        if (mBitmapWoMen == null)
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        return mBitmapWoMen;
                    default:
                        if (mBitmapWoMen == null)
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        return mBitmapWoMen;
                }
            default:
                if (mBitmapMan == null)
                    mBitmapMan = setBitmapSize(R.mipmap.man);
                return mBitmapMan;
        }
    }

    /**
     * Maps each hazard type from 0 to 5 to its strip image.
     */
    private Bitmap getDanger(int type) {
        Bitmap bitmap = null;
        if (type == 0) {
            if (dangerRed == null)
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            bitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null)
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            bitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null)
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            bitmap = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null)
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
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
     * Decodes the badge on first request and reuses it afterwards.
     */
    private Bitmap getBaby() {
        if (babyImg == null)
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        return babyImg;
    }

    /**
     * The strip is scaled to 90 px wide, the same width as the seat hit box, so it spans the full
     * box under the seat.
     */
    private Bitmap setBitmapSizeDangerLevel(int res) {
        Bitmap bitmap1 = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        //函数的返回值是图片缩放后的大小
        return Bitmap.createScaledBitmap(bitmap1, 90, 20, true);
    }

    /**
     * Scaled to 30x30 so it fits in the hit box next to the 70 px seat image.
     */
    private Bitmap setBitmapSizeBaby(int res) {
        Bitmap bitmap1 = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        //函数的返回值是图片缩放后的大小
        return Bitmap.createScaledBitmap(bitmap1, 30, 30, true);
    }
}
