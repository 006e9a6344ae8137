/*
 * Shows a toast's view by adding it straight to the WindowManager instead of going through
 * Toast.show, and lets its own timer decide when the view disappears. The constructor builds the
 * view through MToast.getToast and prepares the window parameters. show removes any earlier UToast
 * view, adds the new one and starts a Timer whose task posts a message to a static Handler, and
 * that handler calls cancel on its own thread. The shown view, its toast, the timer and the
 * handler are static, so only one UToast view is tracked at a time.
 */
package com.obradex.android.widget.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.obradex.android.widget.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Float Toast 实现方法
 */
public class UToast {

    private static Toast mToast;

    private WindowManager mWindowManager;

    private WindowManager.LayoutParams params;

    private MToast mMToast;

    private static View contentView;

    private static Timer mTimer;

    private static Handler mHandler;

    /**
     * Display time in milliseconds, set by the constructor.
     */
    private int mTime = 2000;


	public UToast(Context context, CharSequence text, int duration, String style) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取MToast 和View
        mMToast = MToast.getToast(context, text, duration, style);

        // 0 (Toast.LENGTH_SHORT) gives 2000 ms; any other value, e.g. 1 or 5000, gives 3500 ms.
        // MToast's own duration plays no part, since this class never calls show on the Toast.
        mTime = (duration == 0) ? 2000 : 3500;

        // 设置 WindowManager
        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = -1;
        // The window neither takes focus nor receives touches, so input goes to the app beneath,
        // and it keeps the screen on while visible.
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = Gravity.CENTER;
        // Handler
        if (mHandler == null) {
	        mHandler = new Handler() {
		        @Override
		        public void handleMessage(Message msg) {
			        cancel();
		        }
	        };
        }
    }

	public static UToast makeText(Context context, int resId) {
		return new UToast(context, context.getString(resId), 0, "0");
	}

	public static UToast makeText(Context context, CharSequence text) {
		return new UToast(context, text, 0, "0");
	}

	public static UToast makeText(Context context, int resId, String style) {
		return new UToast(context, context.getString(resId), 0, style);
	}

	public static UToast makeText(Context context, CharSequence text, String style) {
		return new UToast(context, text, 0, style);
	}

	public static UToast makeText(Context context, int resId, int duration) {
		return new UToast(context, context.getString(resId), duration, "0");
	}

	public static UToast makeText(Context context, CharSequence text, int duration) {
		return new UToast(context, text, duration, "0");
	}

	public static UToast makeText(Context context, int resId, int duration, String style) {
		return new UToast(context, context.getString(resId), duration, style);
	}

	public static UToast makeText(Context context, CharSequence text, int duration, String style) {
		return new UToast(context, text, duration, style);
	}

    public void show() {

        // Only one UToast is shown at a time: the earlier view and its timer are released first.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler != null) {
            // Drops a timeout already posted for the earlier toast, so it cannot remove the view
            // added below.
            mHandler.removeMessages(1);
        }
        if (mToast != null && mToast.getView() != null) {
            try {
                // removeView throws IllegalArgumentException when the view is no longer attached;
                // that case is ignored.
                mWindowManager.removeView(mToast.getView());
            } catch (IllegalArgumentException e) {
            }
        }
        mToast = mMToast;
        contentView = mMToast.getView();

        mWindowManager.addView(contentView, params);

        // cancel clears mHandler, so the handler is recreated here once an earlier toast has timed
        // out.
        if (mHandler == null) {
	        mHandler = new Handler() {
		        @Override
		        public void handleMessage(Message msg) {
			        cancel();
		        }
	        };
        }
        // The TimerTask runs on the timer's background thread and only posts message 1; the view
        // is removed on the handler's thread.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, mTime);
    }

    /**
     * Removes the view through this instance's WindowManager and resets all static state, so the
     * next show or constructor starts afresh, with a new Handler.
     */
    public void cancel() {
        try {
            if (mWindowManager != null) {
                mWindowManager.removeView(contentView);
            }
        } catch (IllegalArgumentException e) {
        }
        if (mTimer != null) {
	        mTimer.cancel();
        }
        if (mToast != null) {
	        mToast.cancel();
        }
        mTimer = null;

        mMToast = null;
        mToast = null;
        contentView = null;
        mHandler = null;

    }

    /**
     * Sets the text of the toast's own view (Toast.setText refuses a custom view). Does nothing
     * after cancel.
     */
    public void setText(CharSequence s) {
        if (mMToast != null) ((TextView) mMToast.getView().findViewById(R.id.tv_toast_text)).setText(s);
    }
}
