/*
 * Draws the rear cabin seat map for passengers in seat rows 31 to 57, and reports which passenger
 * seat was tapped. On each draw, drawSeatLast parses every passenger's seat number into a row and
 * a letter index, finds the matching cell in a grid of 27 rows by 6 columns, and calls setSeat.
 * setSeat looks up fixed pixel coordinates, stores the seat rectangle on the PersonBean, and
 * paints a seat image with an optional badge and infant icon. The touch listener installed by
 * initPaint later hit-tests taps against those stored rectangles, so a tap only finds a passenger
 * after at least one draw. Bitmaps are decoded and scaled on first use, then kept in fields and
 * reused.
 */
package com.obradex.android.flightseat.airbus.a321.inch155;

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
 * 类描述 :客舱布局整个SeatView
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class A321inch155LastSeatView extends View {
    /**
     * Passenger source shared by drawing and touch: drawSeatLast reads its person list and writes
     * row, column and mRectF into each bean, and the touch handler reads those rectangles back.
     */
    private SecuUsersInfo mSecuUsersInfo;
    private Context mContext;
    private Paint mPaint;
    /**
     * Seat images for each gender and tier code. Each field starts null and getSeat fills it on
     * first use with a 70x92 px scaled copy.
     */
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKMan;
    /**
     * Infant and badge images, filled on first use by getBaby and getDanger.
     */
    private Bitmap babyImg;
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;

    /**
     * Delegates with no attributes and default style 0. The context must be an Activity, because
     * initPaint casts it when it builds the touch listener.
     */
    public A321inch155LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
        mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * Stores the passenger source and context before calling initPaint, since the listener
     * installed there reads mSecuUsersInfo on every tap.
     */
    public A321inch155LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super records a default measurement first. When neither dimension is AT_MOST (both exact
        // or unspecified), that result is kept unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mW = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mH = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // When both dimensions wrap their content, the view uses a fixed 150x200 dp, which is the
        // same 3:4 ratio used by the other two branches.
        if (mW == MeasureSpec.AT_MOST && mH == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, (float) 150.0), FlightSeatUtil.dip2px(mContext, (float) 200.0));
        } else if (mW == MeasureSpec.AT_MOST) {
            // Width is derived from height at 3:4. For example, a height of 800 px gives a width
            // of 600 px.
            setMeasuredDimension((int) (height * 0.75f), height);
        } else if (mH == MeasureSpec.AT_MOST) {
            // Height is derived from width at the same ratio. For example, a width of 600 px gives
            // a height of 800 px.
            setMeasuredDimension(width, (int) (width / 0.75f));
        }
    }

    /**
     * Builds the one white, anti-aliased fill paint used for every bitmap, and installs the touch
     * listener that maps taps back to passengers through the rectangles setSeat stored.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        //添加触摸监听事件
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int direction, float x, float y) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int distance, int slideDistance) {
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + slideDistance);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Scans all passengers and calls showUserInfo for each bean in rows 31 to 59 whose
            // stored rectangle contains the tap. Beans that were never drawn have a null rectangle
            // and are skipped. Tap coordinates are compared directly with the unscaled pixel
            // positions the seats were drawn at.
            @Override
            public void Touch(float x, float y) {
                if (mSecuUsersInfo.getPerson() != null && mSecuUsersInfo.getPerson().size() != 0) {
                    for (PersonBean bean : mSecuUsersInfo.getPerson()) {
                        RectF rectF = bean.mRectF;
                        if ((bean.row >= 31 && bean.row <= 59) && rectF != null && rectF.contains(x, y)) {
                            if (bean.row >= 31) {
                                ImageView imageView = new ImageView(mContext);
                                imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                imageView.setX(bean.mRectF.left);
                                imageView.setY(bean.mRectF.top);
                                // Passes the matched bean together with the raw tap position, so
                                // the receiver can place its detail display at the touch point.
                                showUserInfo.showUserInfo(bean, x, y);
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
        // Every frame redraws each seat, which also refreshes every bean's mRectF that the touch
        // handler depends on.
        super.onDraw(canvas);
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
    }

    /**
     * 坐标点 row 行数，column 列数 canvas 画图 seatType 左还是右 cabinType 区域 bean 乘客信息
     */
    private void setSeat(int row, int column, Canvas canvas, float seatSize, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType
            cabinType, PersonBean bean, String tier, String gender, boolean isBaby) {
        // Maps a grid row and column to a hard-coded pixel origin. x and y stay 0 when no branch
        // below matches.
        int x = 0, y = 0;
        // The hit box is 93x113 px, larger than the 70x92 seat image. This lets it also cover the
        // badge drawn 93 px down, which is 20 px tall and so ends at 113.
        int sizeX = 93;
        int sizeY = 113;
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {//左侧
                // Left columns are 97 px apart: columns 0, 1 and 2 start at x 23, 120 and 217.
                if (column == 0) {
                    x = 23;
                } else if (column == 1) {
                    x = 120;
                } else if (column == 2) {
                    x = 217;
                }
                // Each row top is written as a base plus an offset. Most steps are about 160 to
                // 175 px, with larger jumps after row 1 (267 to 492) and after row 14 (2500 to
                // 2824).
                if (row == 0) {
                    y = 0 + 103;
                } else if (row == 1) {
                    y = 164 + 103;
                } else if (row == 2) {
                    y = 330 + 162;
                } else if (row == 3) {
                    y = 500 + 162;
                } else if (row == 4) {
                    y = 669 + 163;
                } else if (row == 5) {
                    y = 836 + 163;
                } else if (row == 6) {
                    y = 1004 + 163;
                } else if (row == 7) {
                    y = 1173 + 167;
                } else if (row == 8) {
                    y = 1341 + 167;
                } else if (row == 9) {
                    y = 1511 + 167;
                } else if (row == 10) {
                    y = 1672 + 167;
                } else if (row == 11) {
                    y = 1833 + 167;
                } else if (row == 12) {
                    y = 2003 + 167;
                } else if (row == 13) {
                    y = 2173 + 167;
                } else if (row == 14) {
                    y = 2333 + 167;
                } else if (row == 15) {
                    y = 2657 + 167;
                } else if (row == 16) {
                    y = 2827 + 167;
                } else if (row == 17) {
                    y = 2994 + 167;
                } else if (row == 18) {
                    y = 3164 + 167;
                } else if (row == 19) {
                    y = 3335 + 167;
                } else if (row == 20) {
                    y = 3502 + 167;
                } else if (row == 21) {
                    y = 3669 + 167;
                } else if (row == 22) {
                    y = 3843 + 167;
                } else if (row == 23) {
                    y = 4013 + 167;
                } else if (row == 24) {
                    y = 4177 + 167;
                } else if (row == 25) {
                    y = 4338 + 167;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {//右侧
                // Right seats also step 97 px. Normally column 3 starts at x 461, column 4 at 558
                // and column 5 at 655. In grid row 2 the formula shifts, so column 4 starts at 547
                // and column 5 at 644.
                if (row == 2) {
                    x = (column - 4) * 97 + 547;
                } else {
                    x = (column - 3) * 97 + 461;
                }
                // Right-side row tops differ slightly from the left ones; for example, row 2 is
                // 498 here versus 492 on the left. Only this side defines row 26, at 4643.
                if (row == 0) {
                    y = 0 + 103;
                } else if (row == 1) {
                    y = 164 + 103;
                } else if (row == 2) {
                    y = 330 + 168;
                } else if (row == 3) {
                    y = 504 + 168;
                } else if (row == 4) {
                    y = 674 + 168;
                } else if (row == 5) {
                    y = 837 + 168;
                } else if (row == 6) {
                    y = 1008 + 168;
                } else if (row == 7) {
                    y = 1183 + 167;
                } else if (row == 8) {
                    y = 1349 + 167;
                } else if (row == 9) {
                    y = 1517 + 167;
                } else if (row == 10) {
                    y = 1681 + 167;
                } else if (row == 11) {
                    y = 1842 + 167;
                } else if (row == 12) {
                    y = 2013 + 167;
                } else if (row == 13) {
                    y = 2173 + 167;
                } else if (row == 14) {
                    y = 2347 + 167;
                } else if (row == 15) {
                    y = 2657 + 167;
                } else if (row == 16) {
                    y = 2827 + 167;
                } else if (row == 17) {
                    y = 2994 + 167;
                } else if (row == 18) {
                    y = 3161 + 167;
                } else if (row == 19) {
                    y = 3328 + 167;
                } else if (row == 20) {
                    y = 3489 + 167;
                } else if (row == 21) {
                    y = 3654 + 167;
                } else if (row == 22) {
                    y = 3819 + 167;
                } else if (row == 23) {
                    y = 3983 + 167;
                } else if (row == 24) {
                    y = 4147 + 167;
                } else if (row == 25) {
                    y = 4311 + 167;
                } else if (row == 26) {
                    y = 4476 + 167;
                }
            }
        }
        // The rectangle is stored on the bean before drawing so the touch handler can find this
        // passenger later. It is replaced on every draw.
        bean.mRectF = new RectF(x, y, x + sizeX, y + sizeY);
        // The seat image is chosen from gender and tier, and drawn at the rectangle's top-left
        // corner.
        canvas.drawBitmap(getSeat(tier, gender), x, y, mPaint);
        // A type of -1 means no badge. Otherwise the 90x20 badge sits 93 px below the seat top,
        // just under the 92 px tall seat image.
        if (bean.type != -1) {
            canvas.drawBitmap(getDanger(bean.type), x, y + 93, mPaint);
        }
        // The 30x30 infant icon overlaps the seat's top-right area, starting 60 px in from its
        // left edge.
        if (isBaby) {
            canvas.drawBitmap(getBaby(), x + 60, y, mPaint);
        }
    }

    /**
     * Draws one seat per passenger whose seat number parses into rows 31 to 57. A passenger
     * outside that range, or in one of the skipped positions below, gets no rectangle and cannot
     * be tapped.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        List<PersonBean> data = secuUsersInfo.getPerson();
        if (data != null && data.size() != 0) {
            for (PersonBean person : data) {
                String tier = person.getTier();
                String gender = person.getGender();
                boolean isBaby = false;
                // A passenger whose sub-category equals this code gets the infant icon.
                // TextUtils.equals also handles a null sub-category without failing.
                if (TextUtils.equals(person.getSsrsubcategory(), "1111010128")) {
                    isBaby = true;
                }
                String seatnumber = person.getSeatnumber();
                // Null or empty seat numbers are skipped. A one-character number leaves an empty
                // prefix, which fails to parse and is skipped by the catch below.
                if (!TextUtils.isEmpty(seatnumber)) {
                    char x = seatnumber.charAt(seatnumber.length() - 1);
                    // The seat number must be a row number followed by one column letter, for
                    // example "45C" gives row 45 and letter 'C'. A seat number whose prefix is not
                    // an integer is skipped.
                    Integer y;
                    try {
                        y = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // Character.compare returns the difference of the two chars, so 'A' gives 0,
                    // 'C' gives 2 and 'K' gives 10. The letter is not range-checked here.
                    int my = Character.compare(x, 'A');
                    // Only rows 31 and up are handled here. The grid row index is the seat row
                    // minus 31; for example, row 45 gives index 14.
                    if (y >= 31) {
                        person.row = y;
                        person.column = my;
                        // The loop over the 27x6 grid only looks for the one cell equal to the
                        // passenger's position. Because the branches are exclusive, at most one
                        // setSeat call happens per passenger.
                        for (int row = 0; row < 27; row++) {
                            for (int column = 0; column < 6; column++) {
                                // Left half: letter index 0 to 2 maps directly to columns 0 to 2.
                                // Grid rows up to index 25 (seat row 56) are drawn.
                                if (column < 3) {
                                    //2个紧急出口座位图
                                    if (row == person.row - 31 && person.row - 31 == 1 && column == person.column) {
                                        if (column != 0) {
                                            setSeat(row, column, canvas, 72, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, person, tier, gender, isBaby);
                                        }
                                    } else if (row == person.row - 31 && person.row == 16 && person.column == column) {
                                        if (!(person.column == 0)) {
                                            if (person.column == column) {
                                                setSeat(row, column, canvas, 72, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, person, tier, gender, isBaby);
                                            }
                                        }
                                    } else if (person.row - 31 == row && person.column == column && row < 26) {
                                        setSeat(row, column, canvas, 72, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, person, tier, gender, isBaby);
                                    }
                                } else if (column >= 3) {
                                    //2个紧急出口座位图
                                    if (row == person.row - 31 && person.row - 31 == 1 && person.column - 6 == column) {
                                        if (column != 5) {
                                            setSeat(row, column, canvas, 72, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, person, tier, gender, isBaby);
                                        }
                                    } else if (row == person.row - 31 && person.row - 31 == 2 && person.column - 6 == column) {
                                        if (column != 3) {
                                            setSeat(row, column, canvas, 72, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, person, tier, gender, isBaby);
                                        }
                                    } else if (row == person.row - 31 && person.row - 31 == 14 && person.column - 6 == column) {
                                        if (column != 5) {
                                            setSeat(row, column, canvas, 72, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, person, tier, gender, isBaby);
                                        }
                                    } else if (person.row - 31 == row && person.column - 6 == column) {
                                        setSeat(row, column, canvas, 72, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, person, tier, gender, isBaby);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the resource at full size and returns a filtered 70x92 px copy, the size used for
     * every seat image.
     */
    private Bitmap setBitmapSize(int resId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * Picks a seat bitmap and caches it on first use. The first gender code selects from man, yk,
     * jk and bjk; the second selects from the women variants. Within each, the four tier codes
     * pick one of four images, and an unknown or empty tier falls back to the plain image of that
     * gender. An empty or unrecognised gender falls back to R.mipmap.man.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap bitmap;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001"://男
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000001":
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                bitmap = mBitmapMan;
                                break;
                            case "1070000002":
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                bitmap = mBitmapYKMan;
                                break;
                            case "1070000003":
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                bitmap = mBitmapJKMan;
                                break;
                            case "1070000004":
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                bitmap = mBitmapBJKMan;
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
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000001":
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                bitmap = mBitmapWoMen;
                                break;
                            case "1070000002":
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                bitmap = mBitmapYKWoMen;
                                break;
                            case "1070000003":
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                bitmap = mBitmapJKWoMen;
                                break;
                            case "1070000004":
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                bitmap = mBitmapBJKWoMen;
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
     * Maps a badge type from 0 to 5 to a 90x20 image. Types 0 to 3 are decoded once and then
     * reused. Any other value leaves the result null.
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
     * Decoded once into babyImg on first use, then returned on every later call.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }


    /**
     * Same decode-then-scale step as setBitmapSize, but to 90x20 px. setSeat's 93 px badge offset
     * and 113 px hit-box height assume this size.
     */
    private Bitmap setBitmapSizeDangerLevel(int resId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * Scales the infant icon to 30x30 px, which fits within the seat image's 92 px height when
     * drawn 60 px in from the seat's left edge.
     */
    private Bitmap setBitmapSizeBaby(int resId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }
}
