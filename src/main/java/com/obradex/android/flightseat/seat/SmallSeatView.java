/*
 * Draws a compact seat map. For each person in a SecuUsersInfo, it finds the seat entry with the
 * same seat id, draws a 36 by 52 px icon at that entry's coordinates, and stores a hit rectangle
 * on the person. Icon choice runs through getSeat, which picks a resource family from the person's
 * gender and tier codes, then through getBitmapDangerMen, which picks one resource in that family
 * from a single letter. Touches are tested against the rectangles stored during the last draw and
 * reported through ShowUserInfo, so hit testing works only after onDraw has run.
 */
package com.obradex.android.flightseat.seat;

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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obradex.android.flightseat.FlightSeatUtil;
import com.obradex.android.flightseat.FlightSeatView;
import com.obradex.android.flightseat.MoveListerner;
import com.obradex.android.flightseat.PersonBean;
import com.obradex.android.flightseat.SeatInfo;
import com.obradex.android.flightseat.SecuUsersInfo;
import com.obradex.android.flightseatlib.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat bitmaps are decoded fresh on every draw; only the baby icon is cached, in babyImg. Both
 * constructors need a context that is an Activity, because initPaint casts getContext() to one.
 */
@SuppressLint("ViewConstructor") @NBSInstrumented public class SmallSeatView extends View {
	private static final String TAG = "SmallSeatView";
	private Context mContext;
	private Bitmap mBitmapWoMen;
	private Bitmap mBitmapMan;
	private Bitmap mBitmapBJKWoMen;
	private Bitmap mBitmapBJKMan;
	private Bitmap mBitmapJKWoMen;
	private Bitmap mBitmapJKMan;
	private Bitmap mBitmapYKWoMen;
	private Bitmap mBitmapYKMan;
	private Bitmap babyImg;
	private List<SeatInfo.SeatsBean> mSeats;
	private List<SeatInfo.SeatsBean> mAllSeats;
	private Paint mPaint;
	private Canvas mCanvas;
	private SecuUsersInfo mSecuUsersInfo;
	private Bitmap dangerRed, dangerBlue, dangerYellow, dangerGray;
	private Bitmap dangerE, dangerF;

	/**
	 * Delegates with no attributes and the default style, then keeps the seat list from seat. That
	 * list must be non-null before any draw with people, since drawSeatLast copies it with new
	 * ArrayList.
	 */
	public SmallSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo,
						 SeatInfo seat) {
		this(context, null, 0, secuUsersInfo, showUserInfo);
		mSecuUsersInfo = secuUsersInfo;
		// Each draw copies this list, and setSeat removes entries only from that copy.
		this.mAllSeats = seat.getSeats();
	}

	public SmallSeatView(Context context, AttributeSet attrs, int defStyleAttr,
						 SecuUsersInfo secuUsersInfo,
						 FlightSeatView.ShowUserInfo showUserInfo) {
		super(context, attrs, defStyleAttr);
		mSecuUsersInfo = secuUsersInfo;
		this.mContext = context;
		initPaint(showUserInfo);


	}

	/**
	 * Keeps a 3:4 width-to-height ratio when one side is AT_MOST. For example, an AT_MOST width
	 * with a 400 px height gives 300 px wide, and an AT_MOST height with a 300 px width gives 400
	 * px tall. When neither mode is AT_MOST, the size set by super.onMeasure stands.
	 */
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Neither side has an exact size, so a fixed 150 by 200 dp is used.
		if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));

		} else if (widthMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension((int) (heightSize * 0.75f), heightSize);
		} else if (heightMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSize, (int) (widthSize / 0.75f));
		}
	}

	private void initPaint(FlightSeatView.ShowUserInfo showUserInfo) {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStyle(Paint.Style.FILL);

		// The listener is built on MoveListerner, which takes an Activity. Only Touch does any
		// work; the other callbacks print or do nothing.
		setOnTouchListener(new MoveListerner((Activity) getContext()) {
			@Override public void moveDirection(View view, int direction, float x, float y) {

			}

			@Override public void moveUpAndDownDistance(MotionEvent ev, int startY, int currentY) {
				System.out.println("-----moveUpAndDownDistance:" + startY + "----:" + currentY);
			}

			@Override public void moveOver() {
				System.out.println("-----moveOver:");
			}

			@Override public void Touch(float x, float y) {

				// Rectangles are assigned only when onDraw places a person, so before the first
				// draw every mRectF is null and no person can match.
				if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0) {
					return;
				}
				// The loop does not stop at a hit, so where rectangles overlap, each person
				// containing the point triggers its own showUserInfo call.
				for (PersonBean personBean : mSecuUsersInfo.getPerson()) {
					RectF mRectF = personBean.mRectF;
					if (mRectF != null && mRectF.contains(x, y)) {

						ImageView imageView = new ImageView(mContext);
						imageView.setImageBitmap(setBitmapSize(R.mipmap.man_checked));
						imageView.setX(personBean.mRectF.left);
						imageView.setY(personBean.mRectF.top);
						showUserInfo.showUserInfo(personBean, x, y);
					}
				}

			}
		});
	}

	/**
	 * Keeps the canvas so saveStatus can call save on it later. Each draw rebuilds the seat
	 * rectangles from scratch.
	 */
	@Override @RequiresApi(api = Build.VERSION_CODES.KITKAT) protected void onDraw(Canvas canvas) {
		mCanvas = canvas;
		mCanvas.save();
		drawSeatLast(mCanvas, mSecuUsersInfo);
		super.onDraw(mCanvas);
	}

	/**
	 * Looks up the person's seat number among the remaining copied seats, searching from the end,
	 * so with duplicate seat ids the later list entry is used. If no entry matches, nothing is
	 * drawn and the person's previous mRectF is left unchanged.
	 */
	private void setSeat(Canvas canvas, PersonBean seat, String zhuangtaiId, String xingbieId, boolean hasBaby) {
		for (int i = mSeats.size() - 1; i >= 0; i--) {
			if (TextUtils.equals(seat.getSeatnumber(), mSeats.get(i).getSeatId())) {

				float y = Float.parseFloat(mSeats.get(i).getSeatY());
				float x = Float.parseFloat(mSeats.get(i).getSeatX());
				// The rectangle is 46 by 67 px from the seat origin; for example, a seat at (100,
				// 50) gets (100, 50, 146, 117). The extra 10 px of width covers the 10 px baby
				// icon drawn at x + 36.
				seat.mRectF = new RectF(x, y, x + ((36 + 10) * 1.00f), y + ((52 + 15) * 1.00f));
				try {
					// With a non-empty color, the first letter of getHcbdjgdm() picks the variant
					// icon. Otherwise the empty letter gives the plain icon of the family.
					if (!TextUtils.isEmpty(seat.color)) {

						canvas.drawBitmap(getSeat(zhuangtaiId, xingbieId, seat.getHcbdjgdm().substring(0, 1)), x, y,
								mPaint);
					} else {
						canvas.drawBitmap(getSeat(zhuangtaiId, xingbieId, ""), x, y, mPaint);
					}

					if (hasBaby) {
						canvas.drawBitmap(getBaby(), x + 36, y, mPaint);
					}

				} catch (Exception e) {
					Log.e(TAG, "setSeat: " + e.getMessage());
				}
				// A matched entry is removed from this draw's copy in mSeats, so each seat id is
				// drawn for the first person that matches it and is not found again by later people.
				mSeats.remove(i);
				break;
			}
		}
		canvas.save();
	}

	/**
	 * Copies mAllSeats afresh on every draw, so setSeat's removals never shrink the full list and
	 * each redraw can place every person again. With a null or empty person list, nothing is
	 * copied or drawn.
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT) private void drawSeatLast(Canvas canvas, SecuUsersInfo secuUsersInfo) {
		List<PersonBean> people = secuUsersInfo.getPerson();
		if (people != null && people.size() != 0) {
			mSeats = new ArrayList<>(mAllSeats);
			// People are processed from the last index down. Together with the removal in setSeat,
			// this means two people with the same seat number leave the seat to the one later in
			// the list.
			for (int i = people.size() - 1; i >= 0; i--) {
				boolean isHasBaby = false;
				// The baby icon is drawn only on an exact match with this subcategory code.
				if (TextUtils.equals(people.get(i).getSsrsubcategory(), "1111010128")) {   //有婴儿
					isHasBaby = true;
				}
				setSeat(canvas, people.get(i), people.get(i).getTier(), people.get(i).getGender(),
						isHasBaby);
			}
		}
		canvas.save();
	}

	/**
	 * Decodes the resource and scales it to a fixed 36 by 52 px, whatever the screen density. Each
	 * call produces a new bitmap.
	 */
	private Bitmap setBitmapSize(int id) {
		Bitmap image = NBSBitmapFactoryInstrumentation
				.decodeResource(getContext().getResources(), id);
		image = Bitmap.createScaledBitmap(image, 36, 52, true);
		return image;
	}

	/**
	 * Chooses a family of nine resources, first from the gender code and then from the tier code.
	 * Code 1001000002 selects the woman resources, while 1001000001, any other code or an empty
	 * one selects the man resources. Within either family, an empty or unmatched tier code uses
	 * the plain family, and 1070000002 to 1070000004 select the other three.
	 */
	private Bitmap getSeat(String zhuangtaiId, String xingBieId, String checked) {
		Bitmap image = null;
		if (!TextUtils.isEmpty(xingBieId)) {
			switch (xingBieId) {
				case "1001000001":
					if (!TextUtils.isEmpty(zhuangtaiId)) {
						switch (zhuangtaiId) {
							case "1070000001":
								image =
										getBitmapDangerMen(checked, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
												R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
								break;
							case "1070000002":
								image = getBitmapDangerMen(checked, R.mipmap.yinka_man_a, R.mipmap.yinka_man_b,
										R.mipmap.yinka_man_c, R.mipmap.yinka_man_d, R.mipmap.yinka_man_e,
										R.mipmap.yinka_man_f, R.mipmap.yinka_man_h, R.mipmap.yinka_man_w, R.mipmap.yk);
								break;
							case "1070000003":   //jk
								image =
										getBitmapDangerMen(checked, R.mipmap.jingka_man_a, R.mipmap.jingka_man_b, R.mipmap.jingka_man_c,
												R.mipmap.jingka_man_d, R.mipmap.jingka_man_e, R.mipmap.jingka_man_f,
												R.mipmap.jingka_man_h, R.mipmap.jingka_man_w, R.mipmap.jk);
								break;
							case "1070000004":
								image = getBitmapDangerMen(checked, R.mipmap.baijingka_man_a, R.mipmap.baijingka_man_b,
										R.mipmap.baijingka_man_c, R.mipmap.baijingka_man_d, R.mipmap.baijingka_man_e,
										R.mipmap.baijingka_man_f, R.mipmap.baijingka_man_h, R.mipmap.baijingka_man_w,
										R.mipmap.bjk);
								break;
							default:
								image =
										getBitmapDangerMen(checked, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
												R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
								break;
						}
					} else {
						image = getBitmapDangerMen(checked, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
								R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
					}
					break;
				case "1001000002":
					if (!TextUtils.isEmpty(zhuangtaiId)) {
						switch (zhuangtaiId) {
							case "1070000001":
								image = getBitmapDangerMen(checked, R.mipmap.woman_a, R.mipmap.woman_b,
										R.mipmap.woman_c, R.mipmap.woman_d, R.mipmap.woman_e,
										R.mipmap.woman_f, R.mipmap.woman_h, R.mipmap.woman_w,
										R.mipmap.women);
								break;
							case "1070000002":
								image = getBitmapDangerMen(checked, R.mipmap.yinka_woman_a, R.mipmap.yinka_woman_b,
										R.mipmap.yinka_woman_c, R.mipmap.yinka_woman_d, R.mipmap.yinka_woman_e,
										R.mipmap.yinka_woman_f, R.mipmap.yinka_woman_h, R.mipmap.yinka_woman_w,
										R.mipmap.yk_women);
								break;
							case "1070000003":
								image = getBitmapDangerMen(checked, R.mipmap.jingka_woman_a, R.mipmap.jingka_woman_b,
										R.mipmap.jingka_woman_c, R.mipmap.jingka_woman_d, R.mipmap.jingka_woman_e,
										R.mipmap.jingka_woman_f, R.mipmap.jingka_woman_h, R.mipmap.jingka_woman_w,
										R.mipmap.jk_women);
								break;
							case "1070000004":
								image = getBitmapDangerMen(checked, R.mipmap.baijingka_woman_a, R.mipmap.baijingka_woman_b,
										R.mipmap.baijingka_woman_c, R.mipmap.baijingka_woman_d, R.mipmap.baijingka_woman_e,
										R.mipmap.baijingka_woman_f, R.mipmap.baijingka_woman_h, R.mipmap.baijingka_woman_w,
										R.mipmap.bjk_women);
								break;
							default:
								image = getBitmapDangerMen(checked, R.mipmap.woman_a, R.mipmap.woman_b,
										R.mipmap.woman_c, R.mipmap.woman_d, R.mipmap.woman_e,
										R.mipmap.woman_f, R.mipmap.woman_h, R.mipmap.woman_w,
										R.mipmap.women);
								break;
						}
					} else {
						image = getBitmapDangerMen(checked, R.mipmap.woman_a, R.mipmap.woman_b,
								R.mipmap.woman_c, R.mipmap.woman_d, R.mipmap.woman_e,
								R.mipmap.woman_f, R.mipmap.woman_h, R.mipmap.woman_w,
								R.mipmap.women);
					}
					break;
				default:
					image = getBitmapDangerMen(checked, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
							R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
					break;
			}
		} else {

			image = getBitmapDangerMen(checked, R.mipmap.man_a, R.mipmap.man_b, R.mipmap.man_c, R.mipmap.man_d,
					R.mipmap.man_e, R.mipmap.man_f, R.mipmap.man_h, R.mipmap.man_w, R.mipmap.man);
		}
		return image;
	}

	/**
	 * Maps the letter to one of nine resource ids: A to F, H and W pick the matching argument, and
	 * any other string, including the empty one, picks the last. checked must not be null, since a
	 * switch on a null String throws.
	 */
	private Bitmap getBitmapDangerMen(String checked, int a, int b, int c, int d, int e, int f, int h, int w,
									  int man) {
		Bitmap image = null;
		switch (checked) {
			case "A":
				image = setBitmapSize(a);
				break;
			case "B":
				image = setBitmapSize(b);
				break;
			case "C":
				image = setBitmapSize(c);
				break;
			case "D":
				image = setBitmapSize(d);
				break;
			case "E":
				image = setBitmapSize(e);
				break;
			case "F":
				image = setBitmapSize(f);
				break;
			case "H":
				image = setBitmapSize(h);
				break;
			case "W":
				image = setBitmapSize(w);
				break;
			default:
				image = setBitmapSize(man);
				break;
		}
		return image;
	}

	/**
	 * Decodes the baby icon once and reuses it on later draws.
	 */
	private Bitmap getBaby() {
		if (babyImg == null) {
			babyImg = setBitmapSizeBaby(R.mipmap.baby);
		}
		return babyImg;
	}

	/**
	 * Scales the icon to 10 by 10 px, matching the width margin added to each seat rectangle.
	 */
	private Bitmap setBitmapSizeBaby(int id) {
		Bitmap image = NBSBitmapFactoryInstrumentation
				.decodeResource(getContext().getResources(), id);
		image = Bitmap.createScaledBitmap(image, 10, 10, true);
		return image;
	}

	/**
	 * Uses the canvas from the last onDraw, so a draw must have run first; before that, mCanvas is
	 * null.
	 */
	public void saveStatus() {
		mCanvas.save();
	}

	/**
	 * Requests a redraw, which copies the seats again and recomputes every rectangle.
	 */
	@SuppressLint("NewApi") public void restore() {
		invalidate();
	}

}
