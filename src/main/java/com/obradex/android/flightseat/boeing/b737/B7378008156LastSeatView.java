/*
 * Draws the passengers whose seat rows run from 31 to 56 as icons on a fixed pixel grid of two
 * three-seat blocks, and reports a passenger when one of those icons is touched. Each draw runs
 * onDraw, then drawSeatLast, which parses each person's seat number and passes matches to setSeat.
 * setSeat places the seat icon, records its rectangle on the PersonBean, and adds an optional
 * badge and baby icon. The touch handler reads those same PersonBean rectangles from the shared
 * SecuUsersInfo list, so a touch can only hit a seat after at least one draw has stored its
 * rectangle. Icon bitmaps are decoded on first use and kept in fields.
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
 * Seat view for the rear block of rows; all positions are absolute canvas pixels with no scaling
 * to the measured size, so a seat at row index 25 starts at y 5405 whatever the view height is.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class B7378008156LastSeatView extends View {

    /**
     * Shared by every drawBitmap call; set up once in initPaint as an anti-aliased white fill.
     */
    private Paint mPaint;
    /**
     * Source of the person list for both drawing and touch hit-testing; each PersonBean in it gets
     * row, column and mRectF written during drawing.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Lazily decoded seat icons, scaled to 70 by 92; mBitmapMan also serves as the fallback for
     * unknown or empty gender and tier values.
     */
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapWoMen;
    /**
     * Lazily decoded 90 by 20 badges drawn under a seat, chosen by PersonBean.type in getDanger.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    /**
     * 30 by 30 icon drawn at the seat's upper right when the person's sub-category marks a baby.
     */
    private Bitmap babyImg;
    private Context mContext;

    /**
     * Delegates with null attributes and style 0, so no XML attributes are applied.
     */
    public B7378008156LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
        this.mSecuUsersInfo = secuUsersInfo;
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity for the
     * touch listener; any other context throws ClassCastException here.
     */
    public B7378008156LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = secuUsersInfo;
        this.mContext = context;
        initPaint(showUserInfo);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that an EXACTLY spec for both sides keeps its measurement, because
        // none of the branches below matches that case.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWithMeasureSpec = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWithSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeightMeasureSpec = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
        // With both sides AT_MOST, a fixed 150 by 200 dp size is used, which keeps the same 3:4
        // width-to-height ratio as the other branches.
        if (modeWithMeasureSpec == MeasureSpec.AT_MOST && modeHeightMeasureSpec == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        } else if (modeWithMeasureSpec == MeasureSpec.AT_MOST) {
            // Width follows height at 3:4; for example, a height of 800 px gives a width of
            // (int)(0.75 * 800) = 600.
            setMeasuredDimension((int) (0.75f * sizeHeightMeasureSpec), sizeHeightMeasureSpec);
        } else if (modeHeightMeasureSpec == MeasureSpec.AT_MOST) {
            // Height follows width at 4:3; for example, a width of 600 px gives a height of
            // (int)(600 / 0.75) = 800.
            setMeasuredDimension(sizeWithSpecSize, (int) (sizeWithSpecSize / 0.75f));
        }
    }

    /**
     * Sets up the shared paint and installs the touch listener; showUserInfo is captured here and
     * is the only way a touched seat is reported out.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setColor(Color.WHITE);//前景颜色
        mPaint.setStyle(Paint.Style.FILL);
        // Only Touch does real work; the other callbacks print or do nothing.
        this.setOnTouchListener(new MoveListerner((Activity) getContext()) {

            @Override
            public void moveDirection(View view, int i, float distanceX, float distanceY) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent event, int position, int downTouch) {
                System.out.println("-----moveUpAndDownDistance:" + position + "----:" + downTouch);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Hit-tests the point against the rectangles that setSeat stored in drawing
            // coordinates; the loop does not stop at the first hit, so every rectangle containing
            // the point is reported.
            @Override
            public void Touch(float a, float b) {
                // A null or empty list means nothing has been drawn, so there is nothing to hit.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (int i = 0; i < mSecuUsersInfo.getPerson().size(); i++) {
                    RectF item = mSecuUsersInfo.getPerson().get(i).mRectF;
                    // Persons never placed by setSeat have no rectangle and are skipped.
                    if (item == null) {
                        continue;
                    }
                    if (item.contains(a, b)) {
                        // Limits reports to rows 31 to 56, the same range drawSeatLast maps to row
                        // indexes 0 to 25.
                        if (mSecuUsersInfo.getPerson().get(i).row >= 31 && mSecuUsersInfo.getPerson().get(i).row <= 56) {
                            ImageView view = new ImageView(mContext);
                            view.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                            view.setX(mSecuUsersInfo.getPerson().get(i).mRectF.left);
                            view.setY(mSecuUsersInfo.getPerson().get(i).mRectF.top);
                            // The person and the raw touch point are passed on; the ImageView
                            // built above is not attached to any layout.
                            showUserInfo.showUserInfo(mSecuUsersInfo.getPerson().get(i), a, b);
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
        // save and restore bracket the drawing so that canvas state changes made in drawSeatLast
        // cannot leak out.
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
        canvas.restore();
    }


    /**
     * Maps a zero-based row index (seat row minus 31) and a column 0 to 5 to a fixed pixel origin,
     * then draws. Origins are only assigned for CabinType.Last; other cabin types, or columns
     * outside a side's three values, leave x or y at 0.
     */
    private void setSeat(int row, int column, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean persons,
                         String tier, String gender, boolean isBaby) {
        float paintY = 0;
        float paindX = 0;
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // Left block x origins for columns 0, 1 and 2; the right block starts at 537,
                // leaving an aisle gap of 537 - 266 - 93 = 178 px.
                if (column == 0) {
                    paindX = 27;
                } else if (column == 1) {
                    paindX = 144;
                } else if (column == 2) {
                    paindX = 266;
                }

                // Rows 0 to 4 follow 210 * row + 119; for example, row 2 gives 539. Rows 5 to 7
                // sit one pixel lower on this side only, and row 8 sits two pixels higher, 1797.
                if (row < 5) {
                    paintY = 210 * row + 119;
                } else if (row == 8) {
                    paintY = 210 * row + 119 - 2;
                } else if (row == 5 || row == 6 || row == 7) {
                    paintY = 210 * row + 119 + 1;
                } else if (row == 9) {
                    paintY = 2054;
                } else if (row == 10) {
                    paintY = 2313;
                } else if (row == 11) {
                    paintY = 2521;
                } else if (row == 12) {
                    paintY = 2728;
                } else if (row == 13) {
                    paintY = 2931;
                } else if (row == 14) {
                    paintY = 3137;
                } else if (row == 15) {
                    paintY = 3344;
                } else if (row == 16) {
                    paintY = 3551;
                } else if (row == 17) {
                    paintY = 3758;
                } else if (row == 18) {
                    paintY = 3961;
                } else if (row == 19) {
                    paintY = 4168;
                } else if (row == 20) {
                    paintY = 4375;
                } else if (row == 21) {
                    paintY = 4581;
                } else if (row == 22) {
                    paintY = 4787;
                } else if (row == 23) {
                    paintY = 4992;
                } else if (row == 24) {
                    paintY = 5198;
                } else if (row == 25) {
                    paintY = 5405;
                }
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                if (column == 3) {
                    paindX = 537;
                } else if (column == 4) {
                    paindX = 654;
                } else if (column == 5) {
                    paindX = 776;
                }

                // The right block uses the plain formula for rows 0 to 7, with no one-pixel shift,
                // and shares the listed y values from row 9 onward.
                if (row < 8) {
                    paintY = 210 * row + 119;
                } else if (row == 8) {
                    paintY = 210 * row + 119 - 2;
                } else if (row == 9) {
                    paintY = 2054;
                } else if (row == 10) {
                    paintY = 2313;
                } else if (row == 11) {
                    paintY = 2521;
                } else if (row == 12) {
                    paintY = 2728;
                } else if (row == 13) {
                    paintY = 2931;
                } else if (row == 14) {
                    paintY = 3137;
                } else if (row == 15) {
                    paintY = 3344;
                } else if (row == 16) {
                    paintY = 3551;
                } else if (row == 17) {
                    paintY = 3758;
                } else if (row == 18) {
                    paintY = 3961;
                } else if (row == 19) {
                    paintY = 4168;
                } else if (row == 20) {
                    paintY = 4375;
                } else if (row == 21) {
                    paintY = 4581;
                } else if (row == 22) {
                    paintY = 4787;
                } else if (row == 23) {
                    paintY = 4992;
                } else if (row == 24) {
                    paintY = 5198;
                } else if (row == 25) {
                    paintY = 5405;
                }
            }

        }
        // The 93 by 113 rectangle is the touch target; it covers the 70 by 92 seat icon, plus the
        // badge drawn below it, whose 20 px height at offset 93 ends exactly at 113.
        persons.mRectF = new RectF(paindX, paintY, paindX + 93, paintY + 113);
        canvas.drawBitmap(getSeat(tier, gender), paindX, paintY, mPaint);
        // A type of -1 means no badge; getDanger maps 0 to 5 to a badge image.
        if (persons.type != -1) {
            canvas.drawBitmap(getDanger(persons.type), paindX, paintY + 93, mPaint);
        }
        // The baby icon spans x + 60 to x + 90, overlapping the seat icon's right 10 px and
        // staying inside the 93 px rectangle.
        if (isBaby) {
            canvas.drawBitmap(getBaby(), paindX + 60, paintY, mPaint);
        }

    }


    /**
     * Parses each person's seat number into a row and a column letter and draws those in rows 31
     * to 56. Row and column are written onto the PersonBean for every row from 31 up, even where
     * no grid cell matches.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        List<PersonBean> persons = secuUsersInfo.getPerson();
        if (persons == null || persons.size() == 0) {
            return;
        }
        String mTier;
        String mSsrSubCategory;
        String mGender;
        // isBaby is reset for each person so the flag cannot carry over from the previous one.
        for (PersonBean item : persons) {
            boolean isBaby = false;
            mTier = item.getTier();
            mGender = item.getGender();
            mSsrSubCategory = item.getSsrsubcategory();
            // The sub-category is matched by exact string equality against a single code.
            if (TextUtils.equals(mSsrSubCategory, "1111010128")) {
                isBaby = true;
            }
            String seatNumber = item.getSeatnumber();
            // Persons with no seat number are neither drawn nor given a rectangle.
            if (TextUtils.isEmpty(seatNumber)) {
                continue;
            }
            // seat number is the row followed by a single column letter
            char mSeatType = seatNumber.charAt(seatNumber.length() - 1);
            // The part before the letter must be digits. Otherwise the seat number is skipped.
            Integer mSeatRow;
            try {
                // A one-character seat number yields an empty substring, which also throws and is
                // skipped.
                mSeatRow = Integer.valueOf(seatNumber.substring(0, seatNumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns the character difference, so 'A' to 'C' give 0 to 2 and
            // 'J' to 'L' give 9 to 11. For example, "32K" gives row 32 and column 10.
            int mSeatColumn = Character.compare(mSeatType, 'A');
            if (mSeatRow >= 31) {
                item.row = mSeatRow;
                item.column = mSeatColumn;
                // Scans all 26 by 6 cells and calls setSeat only for the single cell that matches,
                // so each person is drawn at most once. Rows above 56 match no cell.
                for (int i = 0; i < 26; i++) {
                    for (int j = 0; j < 6; j++) {
                        if (j < 3) {
                            if ((item.row - 31) != i || item.column != j) {
                                continue;
                            }
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, item, mTier, mGender, isBaby);
                        } else if (j >= 3 && j <= 5) {
                            // Right-side letters are shifted by 6. For example, "32K" gives column
                            // 10 - 6 = 4, so x is 654 and y is 210 * 1 + 119 = 329, and the stored
                            // rectangle is (654, 329, 747, 442).
                            if ((item.row - 31) != i || item.column - 6 != j) {
                                continue;
                            }
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, item, mTier, mGender, isBaby);
                        }
                    }
                }
            }
        }

    }

    /**
     * Decodes a seat icon resource and scales it, with filtering, to the fixed 70 by 92 seat icon
     * size.
     */
    private Bitmap setBitmapSize(int res) {
        Bitmap mMan = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);
        Bitmap newMan = Bitmap.createScaledBitmap(mMan, 70, 92, true);
        return newMan;
    }

    /**
     * Picks a seat icon from the gender code and the tier code. An empty tier returns the plain
     * man or woman icon at once, while a tier not in the list leaves mTierCheck at -1 and falls to
     * the same plain icon.
     */
    private Bitmap getSeat(String mTier, String mGender) {
        int mTierCheck = -1;
        Bitmap mBitmap;
        if (!TextUtils.isEmpty(mGender)) {
            switch (mGender) {
                case "1001000001":
                    // The four tier codes map to checks 3 down to 0; check 3 and the default both
                    // yield the plain icon.
                    if (!TextUtils.isEmpty(mTier)) {
                        switch (mTier) {
                            case "1070000001":
                                mTierCheck = 3;
                                break;
                            case "1070000002":
                                mTierCheck = 2;
                                break;
                            case "1070000003":
                                mTierCheck = 1;
                                break;
                            case "1070000004":
                                mTierCheck = 0;
                                break;
                        }
                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        return mBitmapMan;
                    }
                    switch (mTierCheck) {
                        case 0:
                            if (mBitmapBJKMan == null) {
                                mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                            }
                            mBitmap = mBitmapBJKMan;
                            break;
                        case 1:
                            if (mBitmapJKMan == null) {
                                mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                            }
                            mBitmap = mBitmapJKMan;
                            break;
                        case 2:
                            if (mBitmapYKMan == null) {
                                mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                            }
                            mBitmap = mBitmapYKMan;
                            break;
                        case 3:
                            if (mBitmapMan == null) {
                                mBitmapMan = setBitmapSize(R.mipmap.man);
                            }
                            mBitmap = mBitmapMan;
                            break;
                        default:
                            if (mBitmapMan == null) {
                                mBitmapMan = setBitmapSize(R.mipmap.man);
                            }
                            mBitmap = mBitmapMan;
                            break;
                    }
                    break;
                case "1001000002":
                    if (!TextUtils.isEmpty(mTier)) {
                        switch (mTier) {
                            case "1070000001":
                                mTierCheck = 3;
                                break;
                            case "1070000002":
                                mTierCheck = 2;
                                break;
                            case "1070000003":
                                mTierCheck = 1;
                                break;
                            case "1070000004":
                                mTierCheck = 0;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        return mBitmapWoMen;
                    }

                    switch (mTierCheck) {
                        case 0:
                            if (mBitmapBJKWoMen == null) {
                                mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                            }
                            mBitmap = mBitmapBJKWoMen;
                            break;
                        case 1:
                            if (mBitmapJKWoMen == null) {
                                mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                            }
                            mBitmap = mBitmapJKWoMen;
                            break;
                        case 2:
                            if (mBitmapYKWoMen == null) {
                                mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                            }
                            mBitmap = mBitmapYKWoMen;
                            break;
                        case 3:
                            if (mBitmapWoMen == null) {
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            }
                            mBitmap = mBitmapWoMen;
                            break;
                        default:
                            if (mBitmapWoMen == null) {
                                mBitmapWoMen = setBitmapSize(R.mipmap.women);
                            }
                            mBitmap = mBitmapWoMen;
                            break;
                    }
                    break;
                // Any gender code other than the two listed is drawn with the man icon, as is an
                // empty gender.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    mBitmap = mBitmapMan;
                    break;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            mBitmap = mBitmapMan;
        }
        return mBitmap;
    }

    /**
     * Returns the badge for types 0 to 5, caching types 0 to 3 in their fields. Types 4 and 5 are
     * decoded again on every call, and any other value returns null.
     */
    private Bitmap getDanger(int mDangerCheck) {
        if (mDangerCheck == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            return dangerRed;
        } else if (mDangerCheck == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            return dangerYellow;
        } else if (mDangerCheck == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            return dangerBlue;
        } else if (mDangerCheck == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            return dangerGray;
        } else if (mDangerCheck == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return dangerE;
        } else if (mDangerCheck == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return dangerF;
        }
        return null;
    }

    /**
     * Decoded once and reused for every baby drawn.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    /**
     * Scales a badge resource to 90 by 20, nearly the full 93 px seat width, so it sits under the
     * seat icon.
     */
    private Bitmap setBitmapSizeDangerLevel(int res) {
        Bitmap mMan = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);//load图片
        Bitmap newMan = Bitmap.createScaledBitmap(mMan, 90, 20, true);
        return newMan;
    }

    /**
     * Scales the baby icon to 30 by 30 so it fits the seat rectangle's upper right corner.
     */
    private Bitmap setBitmapSizeBaby(int res) {
        Bitmap mBaby = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), res);//load图片
        Bitmap newBaby = Bitmap.createScaledBitmap(mBaby, 30, 30, true);
        return newBaby;
    }
}
