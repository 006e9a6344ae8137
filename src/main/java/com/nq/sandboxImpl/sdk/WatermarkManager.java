/*
 * setWatermarkConfig builds the watermark text once per config. It then registers this object once
 * for activity lifecycle callbacks, so each later resume replaces the decor view's overlay with a
 * new WatermarkDrawable. The drawable reads the shared config and text fields each time it draws,
 * so a new config shows on the next resume or redraw. setWatermarkConfig must run before any
 * resume is seen, because onActivityResumed reads config directly.
 */
package com.nq.sandboxImpl.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nq.model.DeviceInfo;
import com.nq.model.WatermarkConfig;
import com.nq.sandboxImpl.util.Logger;

/**
 * Draws the configured watermark over every resumed activity of the sandboxed app: the text is
 * the device fields chosen by contentType (1 name, 2 loginId, 3 mobile, 4 email, 5 shortUdid,
 * other: the custom text), tiled at -30 degrees in fontColor/fontSize with fontDiaphaneity (0-100)
 * as transparency. Activities are followed once the sandbox context is there.
 */
public final class WatermarkManager implements Application.ActivityLifecycleCallbacks {
    private static WatermarkManager instance;
    WatermarkConfig config;
    String text = "";
    /**
     * Stops the callbacks from being added twice when the config is set again.
     */
    private boolean registered = false;

    public static synchronized WatermarkManager getInstance() {
        if (instance == null) {
            instance = new WatermarkManager();
        }
        return instance;
    }

    public void setWatermarkConfig(WatermarkConfig config, DeviceInfo deviceInfo) {
        this.config = config;
        StringBuilder sb = new StringBuilder();
        // A null contentType becomes {0}, which falls through to the custom-text branch.
        int[] types = config.contentType == null ? new int[]{0} : config.contentType;
        for (int type : types) {
            String part = type == 1 ? deviceInfo.name : type == 2 ? deviceInfo.loginId : type == 3 ? deviceInfo.mobile
                    : type == 4 ? deviceInfo.email : type == 5 ? deviceInfo.shortUdid : config.watermarkText;
            // Empty or null parts are skipped, and the rest are joined with single spaces.
            // Example: types {1,4} with name "A" and an empty email give "A"; with email "b" they
            // give "A b".
            if (!TextUtils.isEmpty(part)) {
                sb.append(sb.length() > 0 ? " " : "").append(part);
            }
        }
        text = sb.toString();
        Logger.debug("WatermarkManager", "==watermark==" + text);
        Context context = SandboxSdkImpl.getContext();
        // If the sandbox context is still null, nothing is registered, and a later call made once
        // a context exists registers then.
        if (!registered && context != null) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clearing first removes the drawable added on an earlier resume, so overlays don't pile
        // up on the same activity.
        decor.getOverlay().clear();
        // Only enableWatermark equal to 1 draws, and only when the text is non-empty; anything
        // else leaves the overlay empty.
        if (config.enableWatermark == 1 && text.length() > 0) {
            decor.getOverlay().add(new WatermarkDrawable(decor));
        }
    }

    final class WatermarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final View view;

        WatermarkDrawable(View view) {
            this.view = view;
            // Multiplying by scaledDensity makes fontSize behave like sp units.
            float density = view.getResources().getDisplayMetrics().scaledDensity;
            paint.setColor(config.fontColor);
            // fontDiaphaneity is clamped to 0-100 and inverted into alpha: 0 gives 255, 30 gives
            // 255*70/100 = 178 after integer division, and 100 gives 0.
            paint.setAlpha(255 * (100 - Math.max(0, Math.min(100, config.fontDiaphaneity))) / 100);
            // A fontSize of 0 or less falls back to 14.
            paint.setTextSize((config.fontSize > 0 ? config.fontSize : 14) * density);
            setBounds(0, 0, view.getWidth(), view.getHeight());
        }

        @Override
        public void draw(Canvas canvas) {
            // Bounds are reset on every draw, because the view can still have zero size when the
            // drawable is constructed.
            setBounds(0, 0, view.getWidth(), view.getHeight());
            // The horizontal step is the text width plus a gap measured in text heights. The gap
            // is 8/watermarkShowDensity heights, so a density of 4 gives 2 heights and 1 gives 8.
            // A density of 0 or less gives 4.
            float step = paint.measureText(text) + paint.getTextSize() * (config.watermarkShowDensity > 0 ? 8f / config.watermarkShowDensity : 4);
            // The grid spans from minus half to plus twice the larger side. After the rotation
            // about the centre, this still fills the corners.
            int size = Math.max(getBounds().width(), getBounds().height()) * 2;
            canvas.save();
            canvas.rotate(-30, getBounds().centerX(), getBounds().centerY());
            // Rows are six text heights apart.
            for (float y = -size / 2f; y < size; y += paint.getTextSize() * 6) {
                for (float x = -size / 2f; x < size; x += step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Only the resume callback does any work; the rest exist only because the interface requires
     * them.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
