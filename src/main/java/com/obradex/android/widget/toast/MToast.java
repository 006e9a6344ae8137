/*
 * Builds centered toasts with a custom view, optionally showing a white-tinted success, failure or
 * warning icon, and keeps the latest one in a static slot. Every makeText overload goes through
 * getToast, which calls initToast to cancel the previous toast, create a new one and inflate
 * either the text-only or the icon layout, and then sets the icon and the duration. The toast and
 * its views are static, so each call replaces the one before, and cancelToast can reach only the
 * last toast created.
 */
package com.obradex.android.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obradex.android.widget.R;

public class MToast extends Toast {

	/**
	 * Shared by all callers; each getToast replaces it.
	 */
	private static MToast mMToast;

	private static LayoutInflater mLayoutInflater;

	private static TextView tvToastText;

	private static AppCompatImageView mToastImg;

	private static View mView;

	public MToast(Context context) {
		super(context);
	}

	public static MToast makeText(Context context, int resId) {
		return getToast(context, context.getString(resId), LENGTH_SHORT, "0");
	}

	public static MToast makeText(Context context, CharSequence text) {
		return getToast(context, text, LENGTH_SHORT, "0");
	}

	public static MToast makeText(Context context, int resId, String style) {
		return getToast(context, context.getString(resId), LENGTH_SHORT, style);
	}

	public static MToast makeText(Context context, CharSequence text, String style) {
		return getToast(context, text, LENGTH_SHORT, style);
	}

	public static MToast makeText(Context context, int resId, int duration) {
		return getToast(context, context.getString(resId), duration, "0");
	}

	public static MToast makeText(Context context, CharSequence text, int duration) {
		return getToast(context, text, duration, "0");
	}

	public static MToast makeText(Context context, int resId, int duration, String style) {
		return getToast(context, context.getString(resId), duration, style);
	}

	public static MToast makeText(Context context, CharSequence text, int duration, String style) {
		return getToast(context, text, duration, style);
	}

	public static MToast getToast(Context context, CharSequence text, int duration, String style) {
		initToast(context, text, style);
		// style must be non-null, because a switch on a null String throws NullPointerException.
		// "0" is text only; "1", "2" and "3" set an icon; any other value inflates the icon layout
		// but leaves the image empty.
		switch (style) {
			case "0":

				break;
			case "1": {
				VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.svg_icon_toast_success_tip, null);
				vectorDrawableCompat.setTint(Color.WHITE);
				mToastImg.setBackgroundDrawable(vectorDrawableCompat);

				break;
			}
			case "2": {
				VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.svg_icon_toast_failure_tip, null);
				vectorDrawableCompat.setTint(Color.WHITE);
				mToastImg.setBackgroundDrawable(vectorDrawableCompat);
				break;
			}
			case "3": {
				VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.svg_icon_toast_warning_tip, null);
				vectorDrawableCompat.setTint(Color.WHITE);
				mToastImg.setBackgroundDrawable(vectorDrawableCompat);
				break;
			}
			default: {
				break;
			}
		}
		// Any duration other than LENGTH_LONG, such as 5000, is treated as LENGTH_SHORT.
		if (duration == LENGTH_LONG) {
			mMToast.setDuration(LENGTH_LONG);
		} else {
			mMToast.setDuration(LENGTH_SHORT);
		}
		return mMToast;
	}

	private static void initToast(Context context, CharSequence text, String style) {
		// Any exception while building is swallowed, so getToast still returns mMToast in whatever
		// state it reached.
		try {
			cancelToast();
			mMToast = new MToast(context);
			mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The text-only layout has no image view, so mToastImg keeps its previous value;
			// getToast reads it only for styles that took the icon branch here.
			if ("0".equals(style)) {// 纯文本
				mView = mLayoutInflater.inflate(R.layout.com_obradex_android_widget_toast_texttoast_layout, null);
			} else {// 带图标
				mView = mLayoutInflater.inflate(R.layout.com_obradex_android_widget_toast_imgtoast_layout, null);
				mToastImg = (AppCompatImageView) mView.findViewById(R.id.iv_toast_img);
			}
			tvToastText = (TextView) mView.findViewById(R.id.tv_toast_text);
			tvToastText.setText(text);
			mMToast.setView(mView);
			mMToast.setGravity(Gravity.CENTER, 0, 0);
		} catch (Exception e) {
		}
	}

	public static void cancelToast() {
		if (mMToast != null) {
			mMToast.cancel();
		}
	}

	/**
	 * Exceptions from the platform cancel and show are swallowed, so neither call passes a failure
	 * on to callers.
	 */
	@Override
	public void cancel() {
		try {
			super.cancel();
		} catch (Exception e) {
		}
	}

	@Override
	public void show() {
		try {
			super.show();
		} catch (Exception e) {
		}
	}
}
