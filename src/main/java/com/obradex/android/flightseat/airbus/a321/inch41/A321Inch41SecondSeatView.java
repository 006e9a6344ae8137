/*
 * Draws passenger avatars for rows 6 to 8 of one cabin section on a Canvas and reports taps on
 * them. onDraw walks the passenger list held in the shared SecuUsersInfo, parses each seat number
 * into a row and a column, and setSeat places a gender- and tier-specific avatar at fixed pixel
 * positions, with an optional level badge beneath and an infant marker beside it. While drawing,
 * setSeat stores each passenger's hit rectangle in PersonBean.mRectF, and the touch listener
 * installed in initPaint later tests tap points against those rectangles. Taps can therefore only
 * match after at least one draw pass has run. Bitmaps are decoded and scaled on first use and kept
 * in fields.
 */
package com.obradex.android.flightseat.airbus.a321.inch41;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

@NBSInstrumented
public class A321Inch41SecondSeatView extends View {

    /**
     * The single fill paint shared by every drawBitmap call; it is created in initPaint before any
     * drawing.
     */
    private Paint                                                  mPaint;

    /**
     * Read by both onDraw and the touch handler; the PersonBean objects in it get row, column and
     * mRectF written during drawing.
     */
    private SecuUsersInfo                                          mSecuUsersInfo;
    /**
     * Lazily filled avatar cache for getSeat: each field stays null until its resource is first
     * needed, then holds a 70x92 scaled bitmap.
     */
    private Bitmap                                                 mBitmapMan;
    private Bitmap                                                 mBitmapWoMen;
    private Bitmap                                                 mBitmapBJKMan;
    private Bitmap                                                 mBitmapJKMan;
    private Bitmap                                                 mBitmapYKMan;
    private Bitmap                                                 mBitmapBJKWoMen;
    private Bitmap                                                 mBitmapJKWoMen;
    private Bitmap                                                 mBitmapYKWoMen;
    /**
     * Level badges cached by getDanger, each scaled to 90x20 so it spans the width of a seat
     * rectangle.
     */
    private Bitmap                                                 dangerRed;
    private Bitmap                                                 dangerYellow;
    private Bitmap                                                 dangerBlue;
    private Bitmap                                                 dangerGray;
    private Bitmap dangerE;
    private Bitmap dangerF;
    private Context mContext;
    /**
     * Infant marker, decoded once by getBaby at 30x30.
     */
    private Bitmap babyImg;

    /**
     * Convenience constructor with no attributes; the passenger data and tap listener are still
     * required.
     */
    public A321Inch41SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfoListener) {
        this(context, null,secuUsersInfo,showUserInfoListener);
    }

    public A321Inch41SecondSeatView(Context context, AttributeSet attrs, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfoListener) {
        this(context, attrs, 0,secuUsersInfo,showUserInfoListener);
    }

    /**
     * The context must be an Activity, because initPaint casts getContext() to Activity for the
     * touch listener and would throw ClassCastException otherwise.
     */
    public A321Inch41SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfoListener) {
        super(context, attrs, defStyleAttr);
        mSecuUsersInfo = secuUsersInfo;
        mContext=context;
        initPaint(showUserInfoListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if ((widthSpecMode == MeasureSpec.AT_MOST)
                && (heightSpecMode == MeasureSpec.AT_MOST)) {
            // dip2px converts density-independent units, so the physical size stays the same
            // across screen densities.
            setMeasuredDimension(FlightSeatUtil.dip2px(mContext,150), FlightSeatUtil.dip2px(mContext,200));

        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            // 只要宽度MeasureSpec模式为AT_MOST对应的View大小

            setMeasuredDimension((int) (heightSpecSize * 0.75f), heightSpecSize);

        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            // 只要高度MeasureSpec模式为AT_MOST对应的View大小

            setMeasuredDimension(widthSpecSize, (int) (widthSpecSize / 0.75f));
        }

    }

    /**
     * Sets up the drawing paint and registers the tap handler; the listener is captured by the
     * anonymous class and called on every matching tap.
     */
    private void initPaint(final FlightSeatView.ShowUserInfo showUserInfoListener) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xffffffff);
        mPaint.setStyle(Paint.Style.FILL);

        // Of the MoveListerner callbacks, only Touch acts on data; the move callbacks only print
        // or do nothing.
        this.setOnTouchListener(new MoveListerner((Activity) getContext()) {
            @Override
            public void moveUpAndDownDistance(MotionEvent event, int offsetYSum, int moveYSum) {
                System.out.println("-----moveUpAndDownDistance:" + offsetYSum + "----:" + moveYSum);
            }

            @Override
            public void moveDirection(View view, int direction, float offsetX, float offsetY) {

            }

            @Override
            public void moveOver() {
                System.out.println("-----moveOver:");

            }

            // Hit-tests a tap at view coordinates (x, y) against the rectangles that the last draw
            // pass stored on each passenger.
            @Override
            public void Touch(float x, float y) {
                // With no passengers there is nothing to hit-test, so it returns early.
                if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
                    return;
                }
                for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
                    RectF mRectF = personBean.mRectF;
                    // A passenger whose seat was never drawn has no rectangle and is skipped.
                    if (mRectF != null) {
                        // Matches the rows drawSeatSecond can place, 6 to 8, so a rectangle left
                        // by another layout for a different row is ignored here.
                        if ((personBean.row <= 8 && personBean.row >= 6)) {
                            // For example, a passenger in 7L has the rectangle (624, 850, 714,
                            // 963), so a tap at (650, 900) reports that passenger. Overlapping
                            // rectangles would each fire the listener.
                            if (mRectF.contains(x, y)) {
                                ImageView img = new ImageView(mContext);
                                img.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.man_checked));
                                img.setX(personBean.mRectF.left);
                                img.setY(personBean.mRectF.top);
                                showUserInfoListener.showUserInfo(personBean,x,y);
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * save and restore bracket the drawing so that any canvas state changed during it does not
     * leak to later drawing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawSeatSecond(canvas, mSecuUsersInfo);
        canvas.restore();

    }

    /**
     * Maps grid cell (i, j) to pixels: i is row minus 6 and selects y 624, 850 or 1069, and j
     * selects the column. It then records the hit rectangle and draws the avatar with its optional
     * overlays.
     */
    private void setSeat(int i, int j, Canvas canvas, FlightSeatUtil.SeatType seatType, FlightSeatUtil.CabinType cabinType, PersonBean mInfoBean, String tier, String gender, boolean isBaby) {
        float x = 0, y = 0;
        // Only the Second cabin has coordinates; any other cabin type or seat side leaves x and y
        // at 0.
        if (cabinType == FlightSeatUtil.CabinType.Second) {
            if (seatType == FlightSeatUtil.SeatType.Left) {
                switch (i) {
                    case 0:
                        y = 624F;
                        break;
                    case 1:
                        y = 850F;
                        break;
                    default:
                        y = 1069F;
                        break;
                }
                // Left block columns are 144 px apart from x 50, so j 0 gives 50 and j 1 gives
                // 194.
                x = j * 144 + 50;
            } else if (seatType == FlightSeatUtil.SeatType.Right) {
                switch (i) {
                    case 0:
                        y = 624F;
                        break;
                    case 1:
                        y = 850F;
                        break;
                    default:
                        y = 1069F;
                        break;
                }
                // The right block restarts from x 480 at j 2, so j 2 gives 480 and j 3 gives 624.
                x = (j - 2) * 144 + 480;
            }
        }
        // The 90x113 rectangle covers the 70x92 avatar plus the 20 px badge drawn at y+93 (93+20 =
        // 113). The 30 px infant marker at x+60 ends at x+90.
        mInfoBean.mRectF = new RectF(x, y, x + 90F, y + 113F);
        canvas.drawBitmap(getSeat(tier,gender), (float) x, (float) y, mPaint);
        //扰乱等级显示在头像下面
        if (mInfoBean.type != -1) {
            // A type of -1 means no badge. getDanger only has images for 0 to 5 and returns null
            // for other values.
            canvas.drawBitmap(getDanger(mInfoBean.type), (float) x, (float) y + 93F, mPaint);
        }
        //婴儿预订座位显示在头像右边
        if (isBaby){
            // Drawn after the avatar so that it sits on top at the avatar's upper right.
            canvas.drawBitmap(getBaby(), (float) x + 60F, (float) y, mPaint);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void drawSeatSecond(Canvas canvas, SecuUsersInfo mInfo) {
        List<PersonBean> userInfoBeans = mInfo.getPerson();
        if (userInfoBeans == null || userInfoBeans.size() == 0) {
            return;
        }
        String tier;
        String gender;
        boolean isBaby;
        for (PersonBean mInfoBean : userInfoBeans) {
            isBaby=false;
            tier = mInfoBean.getTier();
            gender = mInfoBean.getGender();
            // A passenger whose subcategory equals this fixed code gets the infant marker. A null
            // subcategory simply fails the comparison.
            if (TextUtils.equals(mInfoBean.getSsrsubcategory(), "1111010128")){
                isBaby=true;
            }
            String seatnumber = mInfoBean.getSeatnumber();
            // Passengers without a seat number get no row, no column and no rectangle, so they
            // cannot be tapped.
            if (TextUtils.isEmpty(seatnumber)) {
                continue;
            }

            //最后一位字母
            char str = seatnumber.charAt(seatnumber.length() - 1);
            //前面的数字
            Integer rows;
            try {
                // Everything before the final letter is the row, so "12C" gives 12. A bare letter
                // such as "C" leaves an empty string, which throws NumberFormatException, and that
                // passenger is skipped.
                rows = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
            } catch (NumberFormatException e) {
                continue;
            }
            //字母相对'A'的列号
            int result=Character.compare(str,'A');
            // Character.compare returns the character difference, so A is 0, B is 1, J is 9 and L
            // is 11. These values are stored on the bean for later use.
            mInfoBean.row = rows;
            mInfoBean.column = result;
            // Grid of rows 6 to 8 by four columns. Row 5 or 9 gives i -1 or 3, which never
            // matches, so nothing is drawn.
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 4; j++) {
                    if (i >= 0 && i < 3 && j < 2) {
                        // Left block: columns A and B, 0 and 1, map directly to j. For example,
                        // "6B" gives i 0 and j 1, drawn at (194, 624).
                        if (i == mInfoBean.row - 6 && j == mInfoBean.column) {
                            setSeat(i, j, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, mInfoBean, tier, gender,isBaby);
                        }
                    } else if (i >= 0 && i < 3 && j >= 2 && j <= 3) {
                        // Right block: only column 9 (J) and column 11 (L) are placed, at j 2 and
                        // j 3. Any other letter is not drawn.
                        if (mInfoBean.column == 9 && i == mInfoBean.row - 6) {
                            setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, mInfoBean, tier, gender,isBaby);
                        } else if (mInfoBean.column == 11 && i == mInfoBean.row - 6) {
                            setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, mInfoBean, tier, gender,isBaby);
                        }
                    }
                }
            }
        }
    }

    //设置座位头像的大小
    private Bitmap setBitmapSize(int resId) {
        // Decodes the resource and scales it to a fixed 70x92 px avatar, independent of screen
        // density.
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        mBitmap = Bitmap.createScaledBitmap(mBitmap, 70, 92, true);
        return mBitmap;
    }

    //头像类型
    private Bitmap getSeat(String tier, String gender) {
        // Picks the avatar from gender and tier and decodes each variant once. An empty or
        // unrecognised gender falls back to the man bitmap.
        if (!TextUtils.isEmpty(gender)) {
            switch (gender){
                //男
                case "1001000001":
                    if (!TextUtils.isEmpty(tier)) {
                        int i=-1;
                        // Converts the tier code to an index 0 to 3. Unknown tiers keep -1 and use
                        // the default branch, which returns the plain bitmap for that gender.
                        switch (tier){
                            case "1070000004":
                                i=0;
                                break;
                            case "1070000003":
                                i=1;
                                break;
                            case "1070000002":
                                i=2;
                                break;
                            case "1070000001":
                                i=3;
                                break;
                            default:
                                break;
                        }
                        switch (i) {
                            case 0:
                                if (mBitmapBJKMan == null) {
                                    mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
                                }
                                return mBitmapBJKMan;
                            case 1:
                                if (mBitmapJKMan == null) {
                                    mBitmapJKMan = setBitmapSize(R.mipmap.jk);
                                }
                                return mBitmapJKMan;
                            case 2:
                                if (mBitmapYKMan == null) {
                                    mBitmapYKMan = setBitmapSize(R.mipmap.yk);
                                }
                                return mBitmapYKMan;
                            case 3:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                return mBitmapMan;
                            default:
                                if (mBitmapMan == null) {
                                    mBitmapMan = setBitmapSize(R.mipmap.man);
                                }
                                return mBitmapMan;
                        }
                    }else {
                        if (mBitmapMan == null) {
                            mBitmapMan = setBitmapSize(R.mipmap.man);
                        }
                        return mBitmapMan;
                    }
                //女
                case "1001000002":

                    if (!TextUtils.isEmpty(tier)) {
                        // Same tier-to-index mapping as the first gender branch, but it selects
                        // the women bitmaps.
                        int j=-1;
                        switch (tier){
                            case "1070000004":
                                j=0;
                                break;
                            case "1070000003":
                                j=1;
                                break;
                            case "1070000002":
                                j=2;
                                break;
                            case "1070000001":
                                j=3;
                                break;
                            default:
                                break;
                        }
                        switch (j) {
                            case 0:
                                if (mBitmapBJKWoMen == null) {
                                    mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
                                }
                                return mBitmapBJKWoMen;
                            case 1:
                                if (mBitmapJKWoMen == null) {
                                    mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
                                }
                                return mBitmapJKWoMen;
                            case 2:
                                if (mBitmapYKWoMen == null) {
                                    mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
                                }
                                return mBitmapYKWoMen;
                            case 3:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                return mBitmapWoMen;
                            default:
                                if (mBitmapWoMen == null) {
                                    mBitmapWoMen = setBitmapSize(R.mipmap.women);
                                }
                                return mBitmapWoMen;
                        }
                    }else {
                        if (mBitmapWoMen == null) {
                            mBitmapWoMen = setBitmapSize(R.mipmap.women);
                        }
                        return mBitmapWoMen;
                    }
                // Any gender code other than the two handled above uses the man bitmap.
                default:
                    if (mBitmapMan == null) {
                        mBitmapMan = setBitmapSize(R.mipmap.man);
                    }
                    return mBitmapMan;
            }
        } else {
            if (mBitmapMan == null) {
                mBitmapMan = setBitmapSize(R.mipmap.man);
            }
            return mBitmapMan;
        }

    }

    /**
     * Maps the level type 0 to 5 to a badge image. Type 3 is stored in dangerGray but loads the
     * danger_green resource.
     */
    private Bitmap getDanger(int type) {
        if (type == 0) {
            if (dangerRed == null) {
                dangerRed = setBitmapSizeDangerLevel(R.mipmap.danger_red);
            }
            return dangerRed;

        } else if (type == 1) {
            if (dangerYellow == null) {
                dangerYellow = setBitmapSizeDangerLevel(R.mipmap.danger_yellow);
            }
            return dangerYellow;
        } else if (type == 2) {
            if (dangerBlue == null) {
                dangerBlue = setBitmapSizeDangerLevel(R.mipmap.danger_blue);
            }
            return dangerBlue;
        } else if (type == 3) {
            if (dangerGray == null) {
                dangerGray = setBitmapSizeDangerLevel(R.mipmap.danger_green);
            }
            return dangerGray;
        }else if (type == 4) {
            dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
            return dangerE;
        }else if (type == 5) {
            dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
            return dangerF;
        }
        // Out-of-range types yield null; setSeat only filters out -1 before drawing the result.
        return null;
    }

    //获取婴儿图片
    private Bitmap getBaby() {
        // Decoded on first use and then reused for every infant passenger.
        if (babyImg== null) {
            babyImg = setBitmapSizeBaby(R.mipmap.baby);
        }
        return babyImg;
    }

    //设置危险等级图片的大小
    private Bitmap setBitmapSizeDangerLevel(int resId) {
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        // The 90x20 size matches the seat rectangle's width and the 20 px gap below the avatar.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, 90, 20, true);
        return mBitmap;
    }

    //设置婴儿图片的大小
    private Bitmap setBitmapSizeBaby(int resId) {
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        // The 30x30 px marker fits within the seat rectangle beside the avatar, from x+60 to x+90.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, 30,30, true);
        return mBitmap;
    }

}
