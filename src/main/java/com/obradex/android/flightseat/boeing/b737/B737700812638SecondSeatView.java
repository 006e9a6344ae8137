/*
 * Draws a two-row, four-column block of passenger seats on a canvas and reports taps on them.
 * onDraw passes the shared SecuUsersInfo person list to drawSeatSecond. That method parses each
 * seat number into a row and column and stores them on the PersonBean. For rows 6 and 7 in columns
 * A, C, J and L, it calls setSeat to draw a seat bitmap, an optional danger bar and a baby badge
 * at fixed pixel positions. setSeat also records each drawn seat's hit rectangle on the person,
 * and the touch listener set up by the constructor reads those rectangles, so taps can only match
 * seats after at least one draw. Bitmaps are decoded and scaled on first use and then cached in
 * fields.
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
 * Built only in code, with a SecuUsersInfo and a ShowUserInfo callback. The context must be an
 * Activity, because the constructor chain casts it when installing the touch listener.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B737700812638SecondSeatView extends View {
    private Paint mPaint;
    private Context mContext;
    /**
     * Person list shared by drawing and touch handling. Drawing writes row, column and mRectF onto
     * its PersonBean entries, and Touch reads them back.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Seat bitmaps, each scaled to 70 by 92 pixels. They stay null until getSeat first needs them
     * and are then kept for the view's lifetime.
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
     * Danger-bar bitmaps (90 by 20) and the baby badge (30 by 30), loaded through getDanger and
     * getBaby.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    private Bitmap babyImg;

    public B737700812638SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, secuUsersInfo, showUserInfo);
    }

    public B737700812638SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, attrs, 0, secuUsersInfo, showUserInfo);
    }

    /**
     * Every constructor ends here. showUserInfo is not stored in a field; it lives only inside the
     * listener that initPaint creates.
     */
    public B737700812638SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If neither dimension is AT_MOST, the size chosen by super.onMeasure stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides unconstrained up to a limit: a fixed 150 by 200 dp, converted to pixels.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150f), FlightSeatUtil.dip2px(mContext, 200f));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width follows height at a 3:4 ratio, for example a height of 800 gives a width of
            // 600.
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Height follows width at the same ratio, for example a width of 600 gives a height of
            // 800.
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    /**
     * Sets up the single fill paint used for every bitmap. It also installs a MoveListerner whose
     * Touch callback hit-tests a tap against each person's last drawn rectangle.
     */
    private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
        this.mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // The cast requires getContext() to be an Activity; any other Context throws
        // ClassCastException here.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int direction, float x_move_distance, float y_move_distance) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int moveUpDistance, int moveDownDistance) {
                System.out.println("-----moveUpAndDownDistance:" + moveUpDistance + "----:" + moveDownDistance);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
                    return;
                for (PersonBean person : mSecuUsersInfo.getPerson()) {
                    RectF rectF = person.mRectF;
                    // A person whose rectangle was never set by setSeat cannot be hit.
                    if (rectF != null) {
                        // Only rows 6 to 8 are hit-tested. The loop does not stop at a match, so
                        // every rectangle containing the point triggers showUserInfo.
                        if (person.row <= 8 && person.row >= 6) {
                            if (rectF.contains(x, y)) {
                                ImageView imageView = new ImageView(mContext);
                                imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                imageView.setX(person.mRectF.left);
                                imageView.setY(person.mRectF.top);
                                showUserInfo.showUserInfo(person, x, y);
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
        // save and restore bracket the drawing so that canvas state changed inside drawSeatSecond
        // does not carry over. Seats are redrawn from the current person list on every pass.
        super.onDraw(canvas);
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();
    }

    /**
     * 设置某一行的某一个座位数据
     */
    private void setSeat(int i, int j, Canvas canvas, FlightSeatUtil.SeatType Type, FlightSeatUtil.CabinType cabinType, PersonBean person, String tier, String gender, boolean isHaveBaby) {
        // i is the block row (0 for seat row 6, 1 for row 7), and j is the column slot: 0 and 1 on
        // the left, 2 and 3 on the right. x and y are absolute canvas pixels and are not scaled to
        // the measured view size.
        float x = 0;
        float y = 0;
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (Type == FlightSeatUtil.SeatType.Left) {
                // Rows are 251 pixels apart, at 699 for i 0 and 950 for i 1; any other i gives 0.
                y = i == 0 ? 699 : i == 1 ? 950f : 0;
                if (j == 0) {
                    x = 61;
                } else if (j == 1) {
                    x = 245;
                }
            } else if (Type == FlightSeatUtil.SeatType.Right) {
                y = i == 0 ? 699 : i == 1 ? 950f : 0;
                // Slot starts are 184 pixels apart within a side (61 to 245, 569 to 753) and 324
                // apart across the aisle.
                if (j == 2) {
                    x = 569;
                } else if (j == 3) {
                    x = 753;
                }
            }
        }
        // The hit rectangle is 90 by 113, larger than the 70 by 92 seat image. It also covers the
        // danger bar at y+93 (20 tall, ending at y+113) and the baby badge at x+60 (30 wide,
        // ending at x+90). For example, slot 3 in row 7 gives (753, 950, 843, 1063).
        person.mRectF = new RectF(x, y, x + 90, y + 113);
        canvas.drawBitmap(getSeat(tier, gender), x, y, mPaint);
        // A type of -1 means no danger bar; other values are passed to getDanger.
        if (person.type != -1) {
            canvas.drawBitmap(getDanger(person.type), x, y + 93, mPaint);
        }
        if (isHaveBaby)
            canvas.drawBitmap(getBaby(), x + 60, y, mPaint);
    }

    /**
     * 座位布局（2*4）
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // A null or empty list draws nothing and leaves every person's row, column and rectangle
        // as they were.
        List<PersonBean> persons = secuUsersInfo.getPerson();
        if (persons == null || persons.size() == 0)
            return;
        for (PersonBean person : persons) {
            String tier = person.getTier();
            String gender = person.getGender();
            String ssrSubCategory = person.getSsrsubcategory();
            boolean isHaveBaby = false;
            // Only this exact subcategory code adds the baby badge. TextUtils.equals treats a null
            // code as unequal, so it gives no badge.
            if (TextUtils.equals(ssrSubCategory, "1111010128")) {
                isHaveBaby = true;
            }
            String seatLocation = person.getSeatnumber();
            // Empty seat numbers are skipped. A number with no digits before the letter, such as
            // "A", is skipped too.
            if (TextUtils.isEmpty(seatLocation))
                continue;
            // The last character is the column letter and the rest is the row number, so "7L"
            // gives row 7 and letter 'L'.
            char column = seatLocation.charAt(seatLocation.length() - 1);
            Integer row;
            try {
                row = Integer.valueOf(seatLocation.substring(0, seatLocation.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // The standard Character.compare returns the difference of the two chars, so this is
            // the letter's offset from 'A': A is 0, C is 2, J is 9 and L is 11. Lowercase letters
            // give other offsets and are never drawn.
            int columnL = Character.compare(column, 'A');
            int rowL = row;
            // Row and column are written back even for seats that are not drawn, and Touch filters
            // on this row.
            person.row = rowL;
            person.column = columnL;

            // Each branch requires i to equal the row minus 6, so only rows 6 and 7 land in the
            // block. Each matched column offset maps to a single slot, so a person is drawn at
            // most once.
            for (int i = 0; i < 2; i++) {  //加载整个座位图
                for (int j = 0; j < 4; j++) {
                    if (j < 2) {//左边
                        if (i == (rowL - 6)) {
                            // Slot 0 takes only column A (offset 0) and slot 1 only column C
                            // (offset 2); column B is not drawn.
                            if (j == 0 && j == columnL) {
                                setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, person, tier, gender, isHaveBaby);
                            } else if (j == 1 && columnL == 2) {
                                setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, person, tier, gender, isHaveBaby);
                            }
                        }
                    } else if (j >= 2) {//右边
                        // Offset 9 (J) goes to slot 2 and offset 11 (L) to slot 3, so seat "6J" is
                        // drawn at (569, 699). K and other letters are skipped.
                        if (columnL == 9) {
                            if ((i == (rowL - 6))) {
                                if (j == 2) {
                                    setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, person, tier, gender, isHaveBaby);
                                }
                            }
                        } else if (columnL == 11) {
                            if ((i == (rowL - 6))) {
                                if (j == 3) {
                                    setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, person, tier, gender, isHaveBaby);
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 座位图像大小
     */
    private Bitmap setBitmapSize(int rid) {
        // Decodes the resource through the NBS instrumentation wrapper and scales it with
        // filtering. Callers store the result, so each seat resource is decoded once per view.
        Bitmap originalBmp = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                rid);
        return Bitmap.createScaledBitmap(originalBmp, 70, 92, true);
    }

    /**
     * 获取座位像素
     */
    private Bitmap getSeat(String tier, String gender) {
        // Starts from mBitmapMan, which may still be null, but every branch below assigns a loaded
        // bitmap before returning.
        Bitmap bitmap = mBitmapMan;
        if (!TextUtils.isEmpty(gender)) {
            // The first gender code selects the man-named bitmaps and the second the women-named
            // ones.
            switch (gender) {
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        int seat = -1;
                        // The tier code is first mapped to an index from 0 to 3 and then to a
                        // bitmap. An unknown tier leaves -1 and takes the default branch, which
                        // returns the same plain man bitmap as index 3.
                        switch (tier) {
                            case "1070000004":
                                seat = 0;
                                break;
                            case "1070000003":
                                seat = 1;
                                break;
                            case "1070000002":
                                seat = 2;
                                break;
                            case "1070000001":
                                seat = 3;
                                break;
                        }
                        switch (seat) {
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
                        // Empty tier: plain man bitmap.
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        bitmap = mBitmapMan;
                    }
                    break;
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        int seat = -1;
                        // Same tier mapping as above, but using the women-named bitmaps; index 3
                        // and unknown tiers both give the plain women bitmap.
                        switch (tier) {
                            case "1070000004":
                                seat = 0;
                                break;
                            case "1070000003":
                                seat = 1;
                                break;
                            case "1070000002":
                                seat = 2;
                                break;
                            case "1070000001":
                                seat = 3;
                                break;
                        }
                        switch (seat) {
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
                // Any other gender code is drawn with the plain man bitmap.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    bitmap = mBitmapMan;
                    break;
            }
        } else {
            // Empty gender: the tier is ignored and the plain man bitmap is used.
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            bitmap = mBitmapMan;
        }
        return bitmap;
    }

    /**
     * 获取危险等级像素
     */
    private Bitmap getDanger(int level) {
        // Levels 0 to 5 each map to one image; any other level returns null.
        Bitmap bitmap = null;
        if (level == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        } else if (level == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        } else if (level == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        } else if (level == 3) {
            // Level 3 loads danger_green into the dangerGray field.
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        } else if (level == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        } else if (level == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }
        return bitmap;
    }

    /**
     * 获取婴儿像素
     */
    private Bitmap getBaby() {
        // Loaded on first use and reused for every person flagged with a baby.
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * 危险等级像素设置
     */
    private Bitmap setBitmapSizeDangerLevel(int rid) {
        Bitmap originalBmp = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                rid);
        // 90 wide, the full width of setSeat's hit rectangle, so the bar spans it under the seat
        // starting at y+93.
        return Bitmap.createScaledBitmap(originalBmp, 90, 20, true);
    }

    /**
     * 婴儿像素设置
     */
    private Bitmap setBitmapSizeBaby(int rid) {
        Bitmap originalBmp = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(),
                rid);
        // 30 by 30, drawn at x+60 so that it ends at the rectangle's right edge, x+90.
        return Bitmap.createScaledBitmap(originalBmp, 30, 30, true);
    }

}
