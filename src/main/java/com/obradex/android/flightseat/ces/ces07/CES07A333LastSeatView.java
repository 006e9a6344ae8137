/*
 * Draws the passengers seated in rows 31 and later as bitmaps on a canvas, and reports taps on
 * them to a callback. onDraw hands the shared SecuUsersInfo to drawSeatLast, which reads each
 * passenger's seat number as a row and a trailing column letter, then works out a block, a plane
 * index and a seat index and calls setSeat. setSeat looks up fixed pixel coordinates for that
 * slot, stores the hit rectangle in the PersonBean's mRectF, and draws the seat image, an optional
 * level marker and an optional infant badge. The touch listener installed at construction tests
 * taps against those stored rectangles, so a passenger can only be hit after a draw pass has
 * positioned them. Bitmaps are decoded and scaled on first need, and most are then kept in fields
 * for later draws.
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
 * Lint's constructor check is silenced because neither constructor has the standard (Context) or
 * (Context, AttributeSet) form, so this view can only be created in code, with passenger data and
 * a tap callback passed in.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES07A333LastSeatView extends View {

    /**
     * One paint is shared by every bitmap draw; initPaint sets it up once as white, filled and
     * anti-aliased.
     */
    private Paint mPaint;

    /**
     * Passenger source read on every draw and every tap; drawSeatLast writes row, column and
     * mRectF back onto the PersonBean entries it holds, and Touch reads them.
     */
    private SecuUsersInfo mSecuUsersInfo;

    private Context mContext;
    /**
     * Seat images by gender and tier; getSeat decodes and scales each one to 70x92 the first time
     * it is needed, and these fields stay null until then.
     */
    private Bitmap mBitmapMan;
    private Bitmap mBitmapJKMan;
    private Bitmap mBitmapYKMan;
    private Bitmap mBitmapBJKMan;
    private Bitmap mBitmapWoMen;
    private Bitmap mBitmapJKWoMen;
    private Bitmap mBitmapYKWoMen;
    private Bitmap mBitmapBJKWoMen;


    /**
     * Infant badge, filled on the first getBaby call and reused after that.
     */
    private Bitmap babyImg;

    /**
     * Level markers picked by PersonBean.type in getDanger, each scaled to 90x20.
     */
    private Bitmap dangerRed;
    private Bitmap dangerYellow;
    private Bitmap dangerBlue;
    private Bitmap dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;


    /**
     * Builds the view with no attributes and default style 0 by delegating to the full
     * constructor.
     */
    public CES07A333LastSeatView(Context context, SecuUsersInfo info, FlightSeatView.ShowUserInfo showUserInfo) {
        this(context, null, 0, info, showUserInfo);
        this.mSecuUsersInfo = info;
    }

    /**
     * Stores the data and the context, then builds the paint and the tap listener; showUserInfo is
     * the callback that receives a tapped passenger.
     */
    public CES07A333LastSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo info, FlightSeatView.ShowUserInfo showUserInfo) {
        super(context, attrs, defStyleAttr);
        this.mSecuUsersInfo = info;
        this.mContext = context;
        initPaint(showUserInfo);
    }

    /**
     * Starts from the default measurement and then overrides it when a side is wrap_content
     * (AT_MOST), keeping width:height at 3:4. For example, with only the width wrap_content and a
     * height of 800 px, the width becomes 600; with only the height wrap_content and a width of
     * 600 px, the height becomes 800. When neither side is AT_MOST, the result from super is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        //当布局参数设置为wrap_content时，设置默认值
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            // When both sides are wrap_content, the default size is 150 by 200, passed through
            // FlightSeatUtil.dip2px with the stored context.
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
        }
        //宽 或 高 一个定义为 wrap_content 的情况
        else if (wSpecMode == MeasureSpec.AT_MOST) {
            // 如果当前控件的宽设置成的是wrap_content
            // 将控件的高设置MeasureSpec中的高，边长设置成一个比例3/4
            setMeasuredDimension((int) (hSpecSize * (3.0f / 4)), hSpecSize);
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            // 保证 宽:高=3:4
            setMeasuredDimension(wSpecSize, (int) (wSpecSize / (3f / 4f)));

        }

    }

    /**
     * Sets up the paint and registers the gesture listener. getContext() is cast to Activity, so a
     * context that is not an Activity makes this throw ClassCastException during construction.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // Of the listener's callbacks, only Touch does any work; the movement callbacks are empty
        // or only print.
        setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveDirection(View v, int direction, float x, float y) {

            }

            @Override
            public void moveUpAndDownDistance(MotionEvent m, int distance, int count) {
                // Logs to standard output and changes nothing.
                System.out.println("-----moveUpAndDownDistance:" + distance + "----:" + count);
            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");
            }

            // Tests the tap point against every passenger's mRectF. That rectangle only exists
            // after setSeat has run for the passenger, so before the first draw every bean is
            // skipped by the null check.
            @Override
            public void Touch(float x, float y) {
                // A missing or empty passenger list means there is nothing to hit.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                List<PersonBean> personList = mSecuUsersInfo.getPerson();
                for (PersonBean bean : personList) {
                    RectF mRectF = bean.mRectF;

                    // Keeps only rows 31 to 78. row is written by drawSeatLast from the parsed
                    // seat number.
                    if (bean.row < 31 || bean.row > 78) {
                        continue;
                    }

                    // The loop does not stop at the first hit, so if rectangles overlap, every
                    // passenger whose rectangle contains the point is reported. For example, a tap
                    // at (100, 400) falls inside the rectangle for seat 31C (left 133? no, 31A:
                    // 30..120, 339..452) and is reported.
                    if (mRectF != null && mRectF.contains(x, y)) {

                        if (bean.row < 31) {
                            continue;
                        }
                        ImageView mImageView = new ImageView(mContext);
                        mImageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
                        //Set the location
                        mImageView.setX(bean.mRectF.left);
                        mImageView.setY(bean.mRectF.top);
                        // Passes the passenger and the raw tap coordinates to the callback given
                        // at construction.
                        showUserInfo.showUserInfo(bean, x, y);
                    }
                }

            }
        });
    }

    /**
     * The save/restore pair around the seat drawing leaves the canvas state as it was on entry.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        //画座椅
        drawSeatLast(canvas, mSecuUsersInfo);

        canvas.restore();
    }


    /**
     * @param plane 座椅所在的排（从31排起算的序号）
     * @param seat  机舱座椅A,B,C,D方向
     * @param canvas
     * @param seatType 左 中 右
     * @param cabinType 机舱类型
     * @param personBean
     * @param tier
     * @param gender
     * @param hasBaby
     */
    private void setSeat(int plane, int seat, Canvas canvas,
                         FlightSeatUtil.SeatType seatType,
                         FlightSeatUtil.CabinType cabinType,
                         PersonBean personBean,
                         String tier, String gender, boolean hasBaby) {

        // Coordinates are absolute canvas pixels and do not scale with the measured view size. A
        // coordinate with no matching table entry stays 0.
        float left = 0;
        float top = 0;
        // Only the Last cabin type has coordinates here; any other type leaves the rectangle and
        // the drawing at (0, 0).
        if (cabinType == FlightSeatUtil.CabinType.Last) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                // The left block gives planes 0 to 17 and 30 to 45 a fixed top each; planes 18 to
                // 29 have no entry, the same gap drawSeatLast skips. For example, row 31 is plane
                // 0, which gives top 339.
                if (plane == 0) {
                    top = 339;
                } else if (plane == 1) {
                    top = 512;
                } else if (plane == 2) {
                    top = 686;
                } else if (plane == 3) {
                    top = 860;
                } else if (plane == 4) {
                    top = 1031;
                } else if (plane == 5) {
                    top = 1204;
                } else if (plane == 6) {
                    top = 1370;
                } else if (plane == 7) {
                    top = 1539;
                } else if (plane == 8) {
                    top = 1709;
                } else if (plane == 9) {
                    top = 1879;
                } else if (plane == 10) {
                    top = 2048;
                } else if (plane == 11) {
                    top = 2218;
                } else if (plane == 12) {
                    top = 2387;
                } else if (plane == 13) {
                    top = 2557;
                } else if (plane == 14) {
                    top = 2726;
                } else if (plane == 15) {
                    top = 2896;
                } else if (plane == 16) {
                    top = 3066;
                } else if (plane == 17) {
                    top = 3234;
                }
                //第二部分
                else if (plane == 30) {
                    top = 3869;
                } else if (plane == 31) {
                    top = 4038;
                } else if (plane == 32) {
                    top = 4200;
                } else if (plane == 33) {
                    top = 4365;
                } else if (plane == 34) {
                    top = 4525;
                } else if (plane == 35) {
                    top = 4694;
                } else if (plane == 36) {
                    top = 4857;
                } else if (plane == 37) {
                    top = 5018;
                } else if (plane == 38) {
                    top = 5187;
                } else if (plane == 39) {
                    top = 5347;
                } else if (plane == 40) {
                    top = 5508;
                } else if (plane == 41) {
                    top = 5667;
                } else if (plane == 42) {
                    top = 5827;
                } else if (plane == 43) {
                    top = 5985;
                } else if (plane == 44) {
                    top = 6145;
                } else if (plane == 45) {
                    top = 6305;
                }
                // Seats are 103 px apart: seat 0 gives left 30 and seat 1 gives left 133.
                left = 103 * seat + 30;
            }
            //中
            else if (seatType == FlightSeatUtil.SeatType.Middle) {

                // The middle block's x positions shift with the row range: below plane 30, from 30
                // to 41, and from 42 on. In the last range only seats 2 to 4 have an x position,
                // so seat 5 keeps left 0.
                if (plane < 30) {
                    if (seat == 2) {
                        left = 347;
                    } else if (seat == 3) {
                        left = 450;
                    } else if (seat == 4) {
                        left = 565;
                    } else if (seat == 5) {
                        left = 667;
                    }
                } else if (plane <= 41) {
                    if (seat == 2) {
                        left = 343;
                    } else if (seat == 3) {
                        left = 446;
                    } else if (seat == 4) {
                        left = 561;
                    } else if (seat == 5) {
                        left = 664;
                    }
                } else {
                    if (seat == 2) {
                        left = 418;
                    } else if (seat == 3) {
                        left = 513;
                    } else if (seat == 4) {
                        left = 610;
                    }
                }

                // Planes up to 15, except 8 and 9, use a fixed 169.5 px pitch from plane 3. For
                // example, plane 5 gives 805 + 169.5 × 2 = 1144. drawSeatLast only sends planes 3
                // and up to this block.
                if (plane <= 15 && plane != 8 && plane != 9) {
                    top = 805 + 169.5f * (plane - 3);
                } else {
                    // Planes 8, 9, 16 and 17 use the same formula plus a small pixel correction.
                    // For example, plane 9 gives 805 + 169.5 × 6 + 3 = 1825.
                    if (plane == 8) {
                        top = 805 + 169.5f * (plane - 3) + 0.5f;
                    } else if (plane == 9) {
                        top = 805 + 169.5f * (plane - 3) + 3;
                    } else if (plane == 16) {
                        top = 805 + 169.5f * (plane - 3) - 1;
                    } else if (plane == 17) {
                        top = 805 + 169.5f * (plane - 3) - 4;
                    }

                    //第二部分
                    else if (plane == 30) {
                        // From plane 30 on, the middle block's tops come from a table instead of
                        // the formula, and they differ from the side blocks' values for the same
                        // plane.
                        top = 3796;
                    } else if (plane == 31) {
                        top = 3965;
                    } else if (plane == 32) {
                        top = 4137;
                    } else if (plane == 33) {
                        top = 4307;
                    } else if (plane == 34) {
                        top = 4478;
                    } else if (plane == 35) {
                        top = 4647;
                    } else if (plane == 36) {
                        top = 4816;
                    } else if (plane == 37) {
                        top = 4981;
                    } else if (plane == 38) {
                        top = 5147;
                    } else if (plane == 39) {
                        top = 5312;
                    } else if (plane == 40) {
                        top = 5472;
                    } else if (plane == 41) {
                        top = 5639;
                    } else if (plane == 42) {
                        top = 5806;
                    } else if (plane == 43) {
                        top = 5969;
                    } else if (plane == 44) {
                        top = 6134;
                    } else if (plane == 45) {
                        top = 6299;
                    } else if (plane == 46) {
                        top = 6463;
                    } else if (plane == 47) {
                        top = 6626;
                    } else if (plane == 48) {
                        top = 6788;
                    }
                }
            }
            //右
            else if (seatType == FlightSeatUtil.SeatType.Right) {
                // The right block uses the same top table as the left block, so the seats in a row
                // line up across the aisle.
                if (plane == 0) {
                    top = 339;
                } else if (plane == 1) {
                    top = 512;
                } else if (plane == 2) {
                    top = 686;
                } else if (plane == 3) {
                    top = 860;
                } else if (plane == 4) {
                    top = 1031;
                } else if (plane == 5) {
                    top = 1204;
                } else if (plane == 6) {
                    top = 1370;
                } else if (plane == 7) {
                    top = 1539;
                } else if (plane == 8) {
                    top = 1709;
                } else if (plane == 9) {
                    top = 1879;
                } else if (plane == 10) {
                    top = 2048;
                } else if (plane == 11) {
                    top = 2218;
                } else if (plane == 12) {
                    top = 2387;
                } else if (plane == 13) {
                    top = 2557;
                } else if (plane == 14) {
                    top = 2726;
                } else if (plane == 15) {
                    top = 2896;
                } else if (plane == 16) {
                    top = 3066;
                } else if (plane == 17) {
                    top = 3234;
                }
                //第二部分
                else if (plane == 30) {
                    top = 3869;
                } else if (plane == 31) {
                    top = 4038;
                } else if (plane == 32) {
                    top = 4200;
                } else if (plane == 33) {
                    top = 4365;
                } else if (plane == 34) {
                    top = 4525;
                } else if (plane == 35) {
                    top = 4694;
                } else if (plane == 36) {
                    top = 4857;
                } else if (plane == 37) {
                    top = 5018;
                } else if (plane == 38) {
                    top = 5187;
                } else if (plane == 39) {
                    top = 5347;
                } else if (plane == 40) {
                    top = 5508;
                } else if (plane == 41) {
                    top = 5667;
                } else if (plane == 42) {
                    top = 5827;
                } else if (plane == 43) {
                    top = 5985;
                } else if (plane == 44) {
                    top = 6145;
                } else if (plane == 45) {
                    top = 6305;
                }

                // Seat indices 6 and 7 run on from 870 at the same 103 px pitch: seat 6 gives left
                // 870 and seat 7 gives left 973.
                left = (seat - 6) * 103 + 870;
            }
        }
        // The 90x113 rectangle is what Touch tests. It is larger than the 70x92 seat image so that
        // it also covers the 20 px marker strip drawn 93 px below the top (93 + 20 = 113) across
        // its full 90 px width.
        personBean.mRectF = new RectF(left, top, left + 90, top + 113);
        //座椅
        canvas.drawBitmap(getSeat(tier, gender), left, top, mPaint);

        //画危险提示标记
        if (personBean.type != -1) {
            // A type of -1 means no marker. getDanger maps types 0 to 5 to images, and the marker
            // sits below the seat image inside the hit rectangle.
            canvas.drawBitmap(getDanger(personBean.type), left, top + 93, mPaint);
        }

        //携带婴儿标记
        if (hasBaby) {
            // The infant badge sits at the top, 60 px from the left edge. Being 30 px wide, it
            // spans 60 to 90, so it overlaps the right 10 px of the 70 px seat image.
            canvas.drawBitmap(getBaby(), left + 60, top, mPaint);
        }

    }


    /**
     * 飞机座椅的绘制
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
        // Each draw pass places every passenger that qualifies again, rewriting row, column and
        // mRectF on each bean.
        List<PersonBean> personList = secuUsersInfo.getPerson();

        // A null or empty list draws nothing and leaves any rectangles from earlier draws in
        // place.
        if (personList == null || personList.size() == 0) {
            return;
        }

        for (PersonBean bean : personList) {

            String tier = bean.getTier();
            String gender = bean.getGender();

            boolean hasBaby = false;
            // An exact string match on the sub-category sets the infant badge. A null sub-category
            // does not match the literal, so it counts as no infant.
            if (TextUtils.equals(bean.getSsrsubcategory(), "1111010128")) {
                hasBaby = true;
            }

            String seatnumber = bean.getSeatnumber();

            // A passenger with a null or empty seat number is not drawn and never gets a
            // rectangle.
            if(TextUtils.isEmpty(seatnumber)) {
                continue;
            }

            // The last character is taken as the seat letter; everything before it is the row.
            char c = seatnumber.charAt(seatnumber.length() - 1);
            // Everything before the last character must parse as an integer. A one-letter seat
            // number, or a non-digit before the last letter, is skipped.
            Integer y;
            try {
                y = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }

            // Character.compare returns c − 'A' here, so the letter becomes a zero-based column:
            // 'A' gives 0, 'C' gives 2 and 'L' gives 11. Lowercase letters give values that no
            // block matches.
            int r = Character.compare(c, 'A');
            // Rows under 31 are not drawn by this view. Row 31 maps to plane 0, since plane = row
            // − 31.
            if (y < 31) {
                continue;
            }

            // Storing the parsed row and column on the bean is what Touch later uses to filter.
            bean.row = y;
            bean.column = r;
            // a is the plane index, compared with row − 31, and b picks the block: 0–1 left, 2–5
            // middle, 6–7 right. A passenger is only drawn in the block whose b range and plane
            // limits allow its column.
            for (int a = 0; a < 48; a++) {
                for (int b = 0; b < 8; b++) {
                    // Planes 18 to 29, which are rows 49 to 60, have no slots in any block.
                    if (a > 17 && a < 30) {
                        continue;
                    }

                    // In the left block, up to plane 45 (row 76), columns 0 and 2 ('A' and 'C')
                    // become seats 0 and 1. For example, seat 31C gives row 31, column 2, plane 0
                    // and seat 1, which places it at left 133, top 339.
                    if (b < 2 && a <= 45) {
                        if (!((bean.row - 31) == a)) {
                            continue;
                        }
                        if (bean.column == 0) {
                            setSeat(a, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, bean, tier, gender, hasBaby);
                        } else if (bean.column == 2) {
                            setSeat(a, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Last, bean, tier, gender, hasBaby);
                        }
                    } else if (b >= 2 && b <= 5 && a >= 3) {
                        if (!((bean.row - 31) == a)) {
                            continue;
                        }
                        if (bean.column == 3) {
                            setSeat(a, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, bean, tier, gender, hasBaby);
                        } else if (bean.column == 5) {
                            setSeat(a, 3, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, bean, tier, gender, hasBaby);
                        } else if (bean.column == 6) {
                            setSeat(a, 4, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, bean, tier, gender, hasBaby);
                        } else if (bean.column == 7) {
                            setSeat(a, 5, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Last, bean, tier, gender, hasBaby);
                        }

                    } else if (b > 5 && a <= 45) {
                        if (!((bean.row - 31) == a)) {
                            continue;
                        }
                        // In the right block, columns 9 and 11 ('J' and 'L') become seats 6 and 7.
                        // The other letters, such as 'B', 'E', 'I' and 'K', match no block and are
                        // not drawn.
                        if (bean.column == 9) {
                            setSeat(a, 6, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, bean, tier, gender, hasBaby);
                        } else if (bean.column == 11) {
                            setSeat(a, 7, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Last, bean, tier, gender, hasBaby);
                        }
                    }
                }
            }
        }

    }

    /**
     * Decodes a drawable resource and scales it with filtering to the fixed 70x92 seat size; only
     * the scaled copy is returned.
     */
    private Bitmap setBitmapSize(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        return Bitmap.createScaledBitmap(bitmap, 70, 92, true);
    }

    /**
     * Picks the seat image from the gender code first and then the tier code, decoding each image
     * on first use and caching it in its own field. An empty gender, or a gender code that is not
     * listed, uses the mBitmapMan image.
     */
    private Bitmap getSeat(String tier, String gender) {
        Bitmap m = null;
        int manlevel = -1;
        int womanlevel = -1;
        if (!TextUtils.isEmpty(gender)) {
            //男，女
            switch (gender) {
                // For the first gender code, the four tier codes set manlevel to 0–3, and each
                // value picks one image. An empty or unlisted tier leaves manlevel at -1, which
                // falls to the default plain image.
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000004":
                                manlevel = 0;
                                break;
                            case "1070000003":
                                manlevel = 1;
                                break;
                            case "1070000002":
                                manlevel = 2;
                                break;
                            case "1070000001":
                                manlevel = 3;
                                break;
                            default:
                                break;
                        }

                        switch (manlevel) {
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                m = mBitmapBJKMan;
                                break;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                m = mBitmapJKMan;
                                break;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                m = mBitmapYKMan;
                                break;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                m = mBitmapMan;
                                break;
                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                m = mBitmapMan;
                                break;
                        }

                    } else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        m = mBitmapMan;

                    }
                    break;
                // The second gender code follows the same tier-to-level mapping as the first, but
                // uses the women image set, with mBitmapWoMen as its fallback.
                case "1001000002":
                    if (!TextUtils.isEmpty(tier)) {
                        switch (tier) {
                            case "1070000004":
                                womanlevel = 0;
                                break;
                            case "1070000003":
                                womanlevel = 1;
                                break;
                            case "1070000002":
                                womanlevel = 2;
                                break;
                            case "1070000001":
                                womanlevel = 3;
                                break;
                            default:

                                break;
                        }

                        switch (womanlevel) {
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                m = mBitmapBJKWoMen;
                                break;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                m = mBitmapJKWoMen;
                                break;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                m = mBitmapYKWoMen;
                                break;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                m = mBitmapWoMen;
                                break;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                m = mBitmapWoMen;
                                break;
                        }
                    } else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }

                        m = mBitmapWoMen;
                    }
                    break;
                // Any other non-empty gender code gets the same image as a missing gender.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    m = mBitmapMan;
                    break;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            m = mBitmapMan;
        }
        return m;
    }

    /**
     * Maps type 0 to 5 to a marker bitmap and returns null for any other value. Types 0 to 3 are
     * decoded once and then cached in their fields.
     */
    private Bitmap getDanger(int type) {
        Bitmap bitmap = null;
        //红色高危
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            bitmap = dangerRed;
        }
        //黄色高危
        else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            bitmap = dangerYellow;
        }
        //蓝色
        else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            bitmap = dangerBlue;
        }
        //绿色
        else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            bitmap = dangerGray;
        }
        //E级别
        else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            bitmap = dangerE;
        }
        //F级别
        else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            bitmap = dangerF;
        }

        return bitmap;
    }

    /**
     * Decodes the badge on the first call only; later calls return the same bitmap.
     */
    private Bitmap getBaby() {
        if (babyImg == null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }

        return babyImg;
    }

    /**
     * Markers are scaled to 90x20, the width of the hit rectangle, so that a marker drawn at top +
     * 93 ends exactly at the rectangle's bottom edge.
     */
    private Bitmap setBitmapSizeDangerLevel(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        return Bitmap.createScaledBitmap(bitmap, 90, 20, true);
    }

    /**
     * Scales the infant badge to a 30x30 square, which fits in the top-right corner of the hit
     * rectangle.
     */
    private Bitmap setBitmapSizeBaby(int id) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), id);
        return Bitmap.createScaledBitmap(bitmap, 30, 30, true);
    }


}
