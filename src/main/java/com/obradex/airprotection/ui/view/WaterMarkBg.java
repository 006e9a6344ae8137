/*
 * Drawable that fills its bounds white, then tiles the given text in staggered rows on a canvas
 * rotated by -30 degrees; alpha and color filter go to the one shared paint.
 */
package com.obradex.airprotection.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 背景水印: 把文字(姓名 账号 工号)斜着铺满整个区域
 */
public class WaterMarkBg extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public WaterMarkBg(String text) {
        this.text = text;
        paint.setColor(Color.parseColor("#33999999"));
        paint.setTextSize(30);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().right;
        int height = getBounds().bottom;
        canvas.drawColor(Color.WHITE);
        canvas.save();
        // Rotation is about the canvas origin, so the loops span three times the width and height
        // to keep the rotated grid over every corner.
        canvas.rotate(-30);
        // Example: text measuring 80 px gives textWidth 100, so texts start every 150 px and odd
        // rows shift right by 50; rows are 120 px apart.
        float textWidth = Math.max(paint.measureText(text), 100);
        int row = 0;
        for (int y = -height; y <= 2 * height; y += 120) {
            float start = -width + (row++ % 2) * textWidth / 2;
            for (float x = start; x < 2 * width; x += textWidth * 1.5f) {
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
