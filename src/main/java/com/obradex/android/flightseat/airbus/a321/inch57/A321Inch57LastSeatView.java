/*
 * Draws the rear-cabin seat map for passengers in rows 31 and later, and reports taps on a drawn
 * passenger. onDraw walks the passenger list of the shared SecuUsersInfo and parses each seat
 * number into a row and a column. setSeat maps these to fixed pixel positions and paints a seat
 * icon chosen by gender and tier, plus optional danger and infant badges. setSeat also stores each
 * drawn seat's rectangle in its PersonBean, and the touch handler hit-tests those rectangles, so
 * taps can only match after a draw. Icons are decoded and scaled on demand, and most are kept in
 * fields for reuse.
 */
package com.obradex.android.flightseat.airbus.a321.inch57;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.obradex.android.flightseat.FlightSeatUtil.CabinType;
import com.obradex.android.flightseat.FlightSeatUtil.SeatType;
import com.obradex.android.flightseat.FlightSeatView;
import com.obradex.android.flightseat.MoveListerner;
import com.obradex.android.flightseat.PersonBean;
import com.obradex.android.flightseat.SecuUsersInfo;
import com.obradex.android.flightseatlib.R;

import java.util.Iterator;
import java.util.List;

/**
 * Description: 后舱座椅
 */

@SuppressLint("ViewConstructor")
public class A321Inch57LastSeatView extends View {
    /**
     * One white, anti-aliased fill paint, built once in initPaint and shared by every bitmap draw.
     */
    private Paint mPaint;
    /**
     * Passenger source read by both onDraw and the touch handler; its PersonBean objects also
     * carry the row, column and hit rectangle written during drawing.
     */
    private SecuUsersInfo mSecuUsersInfo;
    /**
     * Seat icon caches: each stays null until getSeat first needs it, then is reused on later
     * draws; all are scaled to 70 by 92.
     */
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapBJKWoMen;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapYKWoMen;

    /**
     * Badge fields used by getDanger; the level in each trailing comment is one more than the type
     * value that selects it, so type 0 gives dangerRed.
     */
    private Bitmap dangerRed;//危险等级1
    private Bitmap dangerYellow;//2
    private Bitmap dangerBlue;//3
    private Bitmap dangerGray;//4
    private Bitmap dangerE;//5
    private Bitmap dangerF;//6
    /**
     * Infant badge, built on first use by getBaby and then reused.
     */
    private Bitmap babyImg;
    /**
     * Used for dp conversion in onMeasure and for resources in the touch handler.
     */
    private Context mContext;

    /**
     * Delegates with no attributes and style 0; the context must be an Activity, because initPaint
     * casts getContext() to Activity and any other context throws ClassCastException.
     */
    public A321Inch57LastSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, secuUsersInfo, showUserInfo);
        mSecuUsersInfo = secuUsersInfo;
    }

    public A321Inch57LastSeatView(Context context, AttributeSet attrs, int defStyle, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
        // The passenger source and context are stored before initPaint, since the touch callback
        // reads both.
        super(context, attrs, defStyle);
        mSecuUsersInfo = secuUsersInfo;
        mContext = context;
        initPaint(showUserInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps a 3:4 width to height ratio when only one side is AT_MOST: an AT_MOST width with
        // height 800 gives width 600, and an AT_MOST height with width 600 gives 800. Both AT_MOST
        // asks for 150 by 200 dp; any other mode pair keeps the size set by super.onMeasure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽高都没有指定大小
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));

        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 指定高度，没有指定宽度
            setMeasuredDimension((int) (heightSize * 0.75f), heightSize);

        } else if (heightMode == MeasureSpec.AT_MOST) {
            // 没有指定高度，指定宽度
            setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
        }
    }

    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        // Builds the draw paint and installs the gesture listener; only Touch does real work, the
        // movement callbacks just print or do nothing.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View view, int direction, float ending_x, float ending_y) {
            }

            @Override
            public void moveUpAndDownDistance(MotionEvent motionEvent, int x, int y) {
                System.out.println("-----moveUpAndDownDistance:" + x + "----:" + y);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            @Override
            public void Touch(float x, float y) {
                // With no passengers there are no rectangles to test.
                if (null == mSecuUsersInfo.getPerson() || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                // Every passenger in rows 31 to 59 whose stored rectangle contains the tap is
                // passed to showUserInfo with the tap coordinates, so two passengers drawn at the
                // same seat both get reported.
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF rectF = personBean.mRectF;
                    // This range matches the rows drawSeatLast can place (row index 0 to 28); row
                    // and mRectF are only written during drawing.
                    if (personBean.row >= 31 && personBean.row <= 59) {
                        if (rectF != null && rectF.contains(x, y)) {
                            if (personBean.row >= 31) {
                                ImageView mImageView = new ImageView(mContext);
                                mImageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                                mImageView.setX(personBean.mRectF.left);
                                mImageView.setY(personBean.mRectF.top);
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
        // Each pass redraws every qualifying passenger, which also refreshes the hit rectangles
        // that the touch handler reads.
        super.onDraw(canvas);
        canvas.save();
        drawSeatLast(canvas, mSecuUsersInfo);
    }

    /**
     * Converts a row index i (row minus 31) and a block column j into fixed pixel coordinates,
     * draws the icons there and records the 90 by 113 hit rectangle in personBean. Left seats use
     * x 23, 120 and 218 for j 0 to 2. Right seats start at j 3, so j - 3 is the offset within that
     * block. Any cabin type other than Last leaves x and y at 0.
     */
    private void setSeat(int i, int j, Canvas canvas, SeatType seatType, CabinType cabinType, PersonBean personBean, String tier, String gender, boolean booleanBaby) {
        float x = 0, y = 0;
        if (cabinType == CabinType.Last) {
            if (seatType == SeatType.Left) {
                if (j == 0) {
                    x = 23;
                } else if (j == 1) {
                    x = 24 + 96;
                } else if (j == 2) {
                    x = 24 + 96 + 98;
                }

                // Row spacing is uneven, so y comes from a table: i 2 gives 378, i 3 gives 660, i
                // 14 gives 11 * 163 + 661 = 2454, i 16 gives 2883 and i 28 gives 4842; any index
                // above 28 leaves y at 0.
                if (i == 0) {
                    y = 40;
                } else if (i == 1) {
                    y = 40 + 167;
                } else if (i == 2) {
                    y = 40 + 2 * 169;
                } else if (i >= 3 && i < 13) {
                    y = (i - 3) * 163 + 660;
                } else if (i >= 13 && i < 16) {
                    y = (i - 3) * 163 + 661;
                } else if (i >= 16 && i <= 18) {
                    y = (i - 16) * 161 + 2883;
                } else if (i == 19) {
                    y = 3371;
                } else if (i == 20) {
                    y = 3371 + 163;
                } else if (i == 21) {
                    y = 3698;
                } else if (i == 22) {
                    y = 3861;
                } else if (i == 23) {
                    y = 4024;
                } else if (i == 24) {
                    y = 4188;
                } else if (i == 25) {
                    y = 4351;
                } else if (i == 26) {
                    y = 4514;
                } else if (i == 27) {
                    y = 4678;
                } else if (i == 28) {
                    y = 4842;
                }
            } else if (seatType == SeatType.Right) {
                // The first three rows sit 3 px further right: j 4 gives 558 while i is below 3,
                // and 555 from i 3 on.
                if (i < 3) {
                    x = 461 + (j - 3) * 97;
                } else {
                    x = 458 + (j - 3) * 97;
                }

                // Same y table as the left block, so both blocks of a row share one top edge.
                if (i == 0) {
                    y = 40;
                } else if (i == 1) {
                    y = 40 + 167;
                } else if (i == 2) {
                    y = 40 + 2 * 169;
                } else if (i >= 3 && i < 13) {
                    y = (i - 3) * 163 + 660;
                } else if (i >= 13 && i < 16) {
                    y = (i - 3) * 163 + 661;
                } else if (i >= 16 && i <= 18) {
                    y = (i - 16) * 161 + 2883;
                } else if (i == 19) {
                    y = 3371;
                } else if (i == 20) {
                    y = 3371 + 163;
                } else if (i == 21) {
                    y = 3698;
                } else if (i == 22) {
                    y = 3861;
                } else if (i == 23) {
                    y = 4024;
                } else if (i == 24) {
                    y = 4188;
                } else if (i == 25) {
                    y = 4351;
                } else if (i == 26) {
                    y = 4514;
                } else if (i == 27) {
                    y = 4678;
                } else if (i == 28) {
                    y = 4842;
                }

            }
        }
        // The rectangle is larger than the 70 by 92 seat icon so it also covers the 90 by 20
        // danger badge drawn at y + 93, whose bottom edge lands on y + 113.
        personBean.mRectF = new RectF(x, y, x + 90, y + 113);
        canvas.drawBitmap(getSeat(tier, gender), x, y, mPaint);
        // A type of -1 means no badge.
        if (personBean.type != -1)
            canvas.drawBitmap(getDanger(personBean.type), x, y + 93, mPaint);
        // The 30 by 30 infant badge starts at x + 60, so its right edge meets the rectangle's edge
        // at x + 90.
        if (booleanBaby) {
            canvas.drawBitmap(getBaby(), x + 60, y, mPaint);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo mSecuUsersInfo) {
        List<PersonBean> person = mSecuUsersInfo.getPerson();
        if (null == person || person.size() == 0) {
            return;
        }

        Iterator<PersonBean> iterator = person.iterator();
        while (iterator.hasNext()) {
            PersonBean mPersonBean = iterator.next();
            boolean booleanBaby = false;
            String tier = mPersonBean.getTier();
            String gender = mPersonBean.getGender();//性别

            // A passenger with this service subcategory gets the infant badge.
            if (TextUtils.equals(mPersonBean.getSsrsubcategory(), "1111010128")) {//婴儿服务类型
                booleanBaby = true;
            }
            String seatnumber = mPersonBean.getSeatnumber();//座位号
            // Passengers without a seat number are not drawn and keep any rectangle they already
            // had.
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }
            // The seat number is split so that the last character is the column letter and
            // everything before it is the row. For example, "45C" gives row 45 and column 'C' -
            // 'A' = 2. A seat number whose row part is not a plain integer is skipped.
            char s = seatnumber.charAt(seatnumber.length() - 1);//最后一个字符
            String mRow = seatnumber.substring(0, seatnumber.length() - 1);//排数
            Integer mRowInt;
            try {
                mRowInt = Integer.valueOf(mRow);//整型排数
            } catch (NumberFormatException e) {
                continue;
            }
            // Character.compare returns s - 'A', so A to C give 0 to 2 and J to L give 9 to 11.
            int mColumn = Character.compare(s, 'A');//列数

            // Rows above 59 pass this check, but no index i below 29 matches them, so they are
            // never drawn.
            if (mRowInt < 31) {//只绘制31排及以后的座位
                continue;
            }
            mPersonBean.row = mRowInt;
            mPersonBean.column = mColumn;

            // Example "45K": row index 14, column 10; only j 4 equals column - 6, so setSeat gets
            // i 14 and j 4, and the seat lands at x 555, y 2454.
            for (int i = 0; i < 29; i++) {
                for (int j = 0; j < 6; j++) {
                    if (j < 3) {
                        // Row 33 draws the passenger at left j 1 and 2 whatever its column, and
                        // the right block adds j 3 and 4, so the passenger appears at four places;
                        // j counts upward, so the stored rectangle is the last one drawn, at j 4.
                        if (i == mPersonBean.row - 31 && (mPersonBean.row - 31) == 2) {
                            if (j == 0) {
                                continue;
                            }
                            setSeat(i, j, canvas, SeatType.Left, CabinType.Last, mPersonBean, tier, gender, booleanBaby);
                        } else if (i == mPersonBean.row - 31 && mPersonBean.row == 16) {
                            if (mPersonBean.column == 0) {
                                continue;
                            }
                            setSeat(i, j, canvas, SeatType.Left, CabinType.Last, mPersonBean, tier, gender, booleanBaby);
                        } else if ((mPersonBean.row - 31) == i && mPersonBean.column == j) {
                            if (i < 28) {
                                setSeat(i, j, canvas, SeatType.Left, CabinType.Last, mPersonBean, tier, gender, booleanBaby);
                            }
                        }
                    } else if (j >= 3 && j <= 5) {
                        // For rows 33 and 46, the right block draws the passenger at both j = 3
                        // and j = 4, whatever the column. mRectF keeps the j = 4 rectangle. Row 47
                        // draws only a J or K passenger, at that column.
                        if (i == mPersonBean.row - 31 && (mPersonBean.row - 31) == 2) {
                            if (j == 5) {
                                continue;
                            }
                            setSeat(i, j, canvas, SeatType.Right, CabinType.Last, mPersonBean, tier, gender, booleanBaby);
                        } else if (i == mPersonBean.row - 31 && (mPersonBean.row - 31) == 15) {
                            if (j == 5) {
                                continue;
                            }
                            setSeat(i, j, canvas, SeatType.Right, CabinType.Last, mPersonBean, tier, gender, booleanBaby);
                        } else if (i == mPersonBean.row - 31 && (mPersonBean.row - 31) == 16) {
                            if (j == 5 || mPersonBean.column - 6 != j) {
                                continue;
                            }
                            setSeat(i, j, canvas, SeatType.Right, CabinType.Last, mPersonBean, tier, gender, booleanBaby);
                        } else if ((mPersonBean.row - 31) == i && (mPersonBean.column - 6) == j) {
                            setSeat(i, j, canvas, SeatType.Right, CabinType.Last, mPersonBean, tier, gender, booleanBaby);
                        }
                    }
                }
            }
        }

    }


    /**
     * Decodes a seat icon and scales it with filtering to the fixed 70 by 92 size that setSeat's
     * layout relies on.
     */
    private Bitmap setBitmapSize(int mipmapresource) {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), mipmapresource);
        bitmap = Bitmap.createScaledBitmap(bitmap, 70, 92, true);
        return bitmap;
    }

    /**
     * The gender code picks the man or women set, and the tier code picks one of four icons within
     * that set. An empty or unmatched tier gives the set's plain icon, and an empty or unmatched
     * gender gives the plain man icon. Each icon is decoded on first request and then reused from
     * its field.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap mBitmap;
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000004":
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                mBitmap = mBitmapBJKMan;
                                break;
                            case "1070000003":
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                mBitmap = mBitmapJKMan;
                                break;
                            case "1070000002":
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                mBitmap = mBitmapYKMan;
                                break;
                            // This tier code falls through to default and gets the plain icon.
                            case "1070000001":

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
                    break;
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000004":
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                mBitmap = mBitmapBJKWoMen;
                                break;
                            case "1070000003":
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                mBitmap = mBitmapJKWoMen;
                                break;
                            case "1070000002":
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                mBitmap = mBitmapYKWoMen;
                                break;
                            case "1070000001":

                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                mBitmap = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        mBitmap = mBitmapWoMen;
                    }
                    break;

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
     * Types 0 to 3 are decoded once and reused; types 4 and 5 decode their badge again on every
     * call and overwrite the field; any other type returns null.
     */
    private Bitmap getDanger(int type) {
        Bitmap mBitmap = null;
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            mBitmap = dangerRed;
        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            mBitmap = dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            mBitmap = dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            mBitmap = dangerGray;
        } else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            mBitmap = dangerE;
        } else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            mBitmap = dangerF;
        }
        return mBitmap;
    }

    /**
     * Decodes the infant badge on the first call only and returns the same bitmap afterwards.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    private Bitmap setBitmapSizeDangerLevel(int mipmapresource) {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), mipmapresource);
        // Scaled to 90 wide so the badge spans the full width of the seat rectangle.
        bitmap = Bitmap.createScaledBitmap(bitmap, 90, 20, true);
        return bitmap;
    }

    private Bitmap setBitmapSizeBaby(int mipmapresource) {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), mipmapresource);
        // 30 by 30, so it fits the space between x + 60 and the rectangle's right edge.
        bitmap = Bitmap.createScaledBitmap(bitmap, 30, 30, true);
        return bitmap;
    }
}
