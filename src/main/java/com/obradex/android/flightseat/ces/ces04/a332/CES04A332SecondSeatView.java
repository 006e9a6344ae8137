/*
 * Draws one cabin section's passengers on a canvas: a person icon picked by gender and tier, an
 * optional danger-level strip and an optional baby badge, at fixed pixel positions for rows 6 to 9
 * and seat letters A, C, D, H, J and K. onDraw calls drawSeatSecond, which parses each
 * PersonBean's seat number into row and column, then setSeat, which works out the position, stores
 * the hit rectangle on the PersonBean and draws the bitmaps. The touch listener reads those stored
 * rectangles to report a tapped passenger through ShowUserInfo. Icons are decoded, scaled and kept
 * in fields on first use.
 */
package com.obradex.android.flightseat.ces.ces04.a332;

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
 * Built only in code with a SecuUsersInfo and a ShowUserInfo callback, so it has no XML-inflation
 * constructor.
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
public class CES04A332SecondSeatView extends View {
	/**
	 * White, anti-aliased fill paint shared by every bitmap draw.
	 */
	private Paint mPaint;
	private SecuUsersInfo mSecuUsersInfo;
	private Context mContext;
	/**
	 * Scaled icon caches, each null until getSeat, getDanger or getBaby first needs it, then
	 * reused on every later draw.
	 */
	private Bitmap mBitmapBJKMan;
	private Bitmap mBitmapBJKWoMen;
	private Bitmap mBitmapJKMan;
	private Bitmap mBitmapJKWoMen;
	private Bitmap mBitmapYKMan;
	private Bitmap mBitmapYKWoMen;
	private Bitmap mBitmapWoMen;
	private Bitmap mBitmapMan;
	private Bitmap babyImg;
	private Bitmap dangerRed;
	private Bitmap dangerYellow;
	private Bitmap dangerBlue;
	private Bitmap dangerGray;
	private Bitmap dangerE;
	private Bitmap dangerF;

	public CES04A332SecondSeatView(Context context, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
		this(context, null, 0, secuUsersInfo, showUserInfo);
	}

	/**
	 * The context must be an Activity, because initPaint casts it when it builds the touch
	 * listener.
	 */
	public CES04A332SecondSeatView(Context context, AttributeSet attrs, int defStyleAttr, SecuUsersInfo secuUsersInfo, FlightSeatView.ShowUserInfo showUserInfo) {
		super(context, attrs, defStyleAttr);
		mSecuUsersInfo = secuUsersInfo;
		mContext = context;
		initPaint(showUserInfo);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 获取宽度测量规格中的mode
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		// 获取高度测量规格中的mode
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		// Both dimensions AT_MOST gives a fixed 150 x 200 dp. Only width AT_MOST keeps a 3:4
		// ratio, so height 800 gives width 600. Only height AT_MOST gives width 600 and height
		// 800. With neither, the size from super.onMeasure stands.
		if ((widthSpecMode == MeasureSpec.AT_MOST)
				&& (heightSpecMode == MeasureSpec.AT_MOST)) {
			setMeasuredDimension(FlightSeatUtil.dip2px(mContext, 150), FlightSeatUtil.dip2px(mContext, 200));
		} else if (widthSpecMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension((int) (heightSpecSize * 0.75f), heightSpecSize);
		} else if (heightSpecMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSpecSize, (int) (widthSpecSize / 0.75f));
		}
	}

	private void initPaint(final FlightSeatView.ShowUserInfo showUserInfo) {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStyle(Paint.Style.FILL);

		setOnTouchListener(new MoveListerner((Activity) getContext()) {

			@Override
			public void moveUpAndDownDistance(MotionEvent e, int upOrDown, int distance) {
				System.out.println("-----moveUpAndDownDistance:"+upOrDown + "----:"+distance);
			}

			@Override
			public void moveOver() {
				System.out.println("-----moveOver:");
			}

			@Override
			public void Touch(float x, float y) {
				// With no passengers, a touch does nothing.
				if (mSecuUsersInfo.getPerson() == null || mSecuUsersInfo.getPerson().size() == 0)
					return;
				for (PersonBean person : mSecuUsersInfo.getPerson()) {
					// A hit needs a rectangle set by a draw, a row from 6 to 12, and the touch
					// point inside the rectangle. Each matching passenger is reported, so
					// overlapping rectangles give more than one callback.
					if (person.mRectF != null && person.row <= 12 && person.row >= 6 && person.mRectF.contains(x, y)) {
						ImageView imageView = new ImageView(mContext);
						imageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
						imageView.setX(person.mRectF.left);
						imageView.setY(person.mRectF.top);
						// Reports the passenger with the raw touch point; the ImageView built
						// above is never added to any layout.
						showUserInfo.showUserInfo(person, x, y);
					}
				}
			}

			@Override
			public void moveDirection(View v, int direction, float distanceX, float distanceY) {

			}
		});
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Save and restore keep the drawing from leaving canvas state changed for later draws.
		canvas.save();
		drawSeatSecond(canvas, mSecuUsersInfo);
		canvas.restore();
	}

	/**
	 * 绘制座位，并按需叠加紧急程度和婴儿标记
	 */
	private void setSeat(int i, int j, Canvas canvas, FlightSeatUtil.SeatType leftorRight, FlightSeatUtil.CabinType cabinType, PersonBean person, String tier, String gender, boolean hasBaby) {
		// Row index i (0 to 3) and column index j (0 to 5) select fixed pixel offsets for each
		// block. For seat 8C, i is 2 and j is 1 on the left, so top is 1353 and start is 1 * 126 +
		// 26 = 152.
		float top = 0;
		float start = 0;
		if (cabinType == FlightSeatUtil.CabinType.Second) {
			if (leftorRight == FlightSeatUtil.SeatType.Left) {
				if (i == 0) {
					top = 805;
				} else if (i == 1) {
					top = 1079;
				} else if (i == 2) {
					top = 1353;
				} else if (i == 3) {
					top = 1629;
				}
				if (i == 0) {
					start = j * 126 + 30;
				} else {
					start = (float) (j * 126 + 26.0);
				}
			} else if (leftorRight == FlightSeatUtil.SeatType.Middle) {
				if (i == 0) {
					top = 789;
				} else if (i == 1) {
					top = 1063;
				} else if (i == 2) {
					top = 1339;
				} else if (i == 3) {
					top = 1605;
				}
				// Middle seats count from j = 2, so 7D (i 1, j 2) gives start 378 and top 1063.
				start = (float) ((j - 2) * 126 + 378.0);
			} else if (leftorRight == FlightSeatUtil.SeatType.Right) {
				if (i == 0) {
					top = 801;
				} else if (i == 1) {
					top = 1078;
				} else if (i == 2) {
					top = 1354;
				} else if (i == 3) {
					top = 1629;
				}
				if (i == 0) {
					// Right seats count from j = 4, so 6K (i 0, j 5) gives start 126 + 717 = 843
					// and top 801.
					start = (float) ((j - 4) * 126 + 717);
				} else {
					start = (float) ((j - 4) * 126 + 721);
				}
			}
		}
		// The 90 x 113 hit rectangle is written back onto the person for the touch listener. The
		// danger strip (20 tall at top + 93) ends at its bottom, and the baby badge (30 wide at
		// start + 60) ends at its right edge.
		person.mRectF = new RectF(start, top, start + 90, top + 113);
		canvas.drawBitmap(getSeat(tier, gender), start, top, mPaint);
		// A type of -1 means no danger strip is drawn.
		if (person.type != -1) {
			// 紧急程度类型
			canvas.drawBitmap(getDanger(person.type), start, top + 93, mPaint);
		}
		if (hasBaby) {
			// 婴儿
			canvas.drawBitmap(getBaby(), start + 60, top, mPaint);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	private void drawSeatSecond(Canvas canvas, SecuUsersInfo secuUsersInfo) {
		List<PersonBean> personInfoList = secuUsersInfo.getPerson();
		if (personInfoList == null || personInfoList.size() == 0)
			return;
		for (PersonBean personBean : personInfoList) {
			String tier = personBean.getTier();
			String gender = personBean.getGender();
			boolean hasBaby = false;
			// hasBaby is set only when the subcategory equals this one fixed code.
			if (TextUtils.equals(personBean.getSsrsubcategory(), "1111010128")) {
				hasBaby = true;
			}
			String seatnumber = personBean.getSeatnumber();
			// Persons with no seat number are skipped and keep their earlier row and column.
			if (TextUtils.isEmpty(seatnumber))
				continue;
			// The last character is the seat letter and the rest is the row. A one-character value
			// such as "A" leaves an empty row string, which throws and is skipped.
			char col = seatnumber.charAt(seatnumber.length() - 1);
			Integer row;
			try {
				row = Integer.valueOf(seatnumber.substring(0, seatnumber.length() - 1));
			} catch (NumberFormatException e) {
				continue;
			}
			// Character.compare returns the letter's distance from 'A' here, so A, C, D, H, J and
			// K give columns 0, 2, 3, 7, 9 and 10.
			final int column = Character.compare(col, 'A');
			personBean.row = row;
			personBean.column = column;
			// The 4 x 6 scan matches at most one cell per person: row minus 6 must equal i, and
			// the column must fit j's letter. Rows outside 6 to 9 and other letters draw nothing,
			// though row and column are still stored.
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 6; j++) {
					if (j < 2 && i == (personBean.row - 6)) {
						if (j == 0 && personBean.column == 0) {
							setSeat(i, 0, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
						} else if (j == 1 && personBean.column == 2) {
							setSeat(i, 1, canvas, FlightSeatUtil.SeatType.Left, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
						}
					} else if (j >= 2 && j <= 3 && i == (personBean.row - 6)) {
						if (j == 2 && personBean.column == 3) {
							setSeat(i, 2, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);

						} else if (j == 3 && personBean.column == 7) {
							setSeat(i, 3, canvas, FlightSeatUtil.SeatType.Middle, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
						}
					} else if (j > 3 && i == (personBean.row - 6)) {
						if (j == 4 && personBean.column == 9) {
							setSeat(i, 4, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
						} else if (j == 5 && personBean.column == 10) {
							setSeat(i, 5, canvas, FlightSeatUtil.SeatType.Right, FlightSeatUtil.CabinType.Second, personBean, tier, gender, hasBaby);
						}
					}
				}
			}
		}
	}

	/**
	 * Decodes the resource and scales it to the 70 x 92 person icon size.
	 */
	private Bitmap setBitmapSize(int mipmap) {
		Bitmap mBitmapBJK = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), mipmap);
		Bitmap bitmapBJK = Bitmap.createScaledBitmap(mBitmapBJK, 70, 92, true);
		return bitmapBJK;
	}

	private Bitmap getSeat(String tier, String gender) {
		Bitmap bitmap;
		// Any gender other than the two codes, or an empty gender, falls back to the plain male
		// icon. Within a gender, an empty or unknown tier falls back to that gender's plain icon.
		if (!TextUtils.isEmpty(gender)) {
			switch (gender) {
				case "1001000001": //男性
					if (!TextUtils.isEmpty(tier)) {
						switch (tier) {
							case "1070000004":
								if (mBitmapBJKMan == null)
									mBitmapBJKMan = setBitmapSize(R.mipmap.bjk);
								bitmap = mBitmapBJKMan;
								break;
							case "1070000003":
								if (mBitmapJKMan == null)
									mBitmapJKMan = setBitmapSize(R.mipmap.jk);
								bitmap = mBitmapJKMan;
								break;
							case "1070000002":
								if (mBitmapYKMan == null)
									mBitmapYKMan = setBitmapSize(R.mipmap.yk);
								bitmap = mBitmapYKMan;
								break;
							default:
								if (mBitmapMan == null)
									mBitmapMan = setBitmapSize(R.mipmap.man);
								bitmap = mBitmapMan;
								break;
						}
					} else {
						if (mBitmapMan == null)
							mBitmapMan = setBitmapSize(R.mipmap.man);
						bitmap = mBitmapMan;
					}
					break;
				case "1001000002":    //女性
					if (!TextUtils.isEmpty(tier)) {
						switch (tier) {
							case "1070000004":
								if (mBitmapBJKWoMen == null)
									mBitmapBJKWoMen = setBitmapSize(R.mipmap.bjk_women);
								bitmap = mBitmapBJKWoMen;
								break;
							case "1070000003":
								if (mBitmapJKWoMen == null)
									mBitmapJKWoMen = setBitmapSize(R.mipmap.jk_women);
								bitmap = mBitmapJKWoMen;
								break;
							case "1070000002":
								if (mBitmapYKWoMen == null)
									mBitmapYKWoMen = setBitmapSize(R.mipmap.yk_women);
								bitmap = mBitmapYKWoMen;
								break;
							default:
								if (mBitmapWoMen == null)
									mBitmapWoMen = setBitmapSize(R.mipmap.women);
								bitmap = mBitmapWoMen;
								break;
						}
					} else {
						if (mBitmapWoMen == null)
							mBitmapWoMen = setBitmapSize(R.mipmap.women);
						bitmap = mBitmapWoMen;
					}
					break;
				default:
					if (mBitmapMan == null)
						mBitmapMan = setBitmapSize(R.mipmap.man);
					bitmap = mBitmapMan;
					break;
			}
		} else {
			if (mBitmapMan == null)
				mBitmapMan = setBitmapSize(R.mipmap.man);
			bitmap = mBitmapMan;
		}
		return bitmap;
	}

	private Bitmap getDanger(int type) {
		Bitmap bitmap = null;
		// Types 0 to 3 are cached after the first decode. Type 3 uses the danger_green resource,
		// stored in dangerGray.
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
			// Types 4 and 5 decode and scale their resource on every call.
			dangerE = setBitmapSizeDangerLevel(R.mipmap.danger_e);
			bitmap = dangerE;
		} else if (type == 5) {
			dangerF = setBitmapSizeDangerLevel(R.mipmap.danger_f);
			bitmap = dangerF;
		}
		return bitmap;
	}

	private Bitmap getBaby() {
		if (babyImg == null)
			babyImg = setBitmapSizeBaby(R.mipmap.baby);
		return babyImg;
	}

	/**
	 * Scales to 90 x 20, the full seat width, for the strip under each seat.
	 */
	private Bitmap setBitmapSizeDangerLevel(int mipmap) {
		Bitmap mBitmapBJK = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), mipmap);
		Bitmap bitmapBJK = Bitmap.createScaledBitmap(mBitmapBJK, 90, 20, true);
		return bitmapBJK;
	}

	/**
	 * Scales to the 30 x 30 badge drawn in the seat's top-right corner.
	 */
	private Bitmap setBitmapSizeBaby(int mipmap) {
		Bitmap mBitmapBJK = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), mipmap);
		Bitmap bitmapBJK = Bitmap.createScaledBitmap(mBitmapBJK, 30, 30, true);
		return bitmapBJK;
	}
}
