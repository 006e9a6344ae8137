/*
 * Holds watermark settings as public fields. enableWatermark and watermarkType start at 1, while
 * the other numbers start at 0.
 */
package com.nq.model;

import java.util.Arrays;
import java.util.List;

public class WatermarkConfig {
    public int enableWatermark = 1;
    public int watermarkType = 1;

    //水印内容：
    public int[] contentType;
    public String watermarkText;

    public int watermarkShowDensity;
    public int fontSize;
    public int fontColor;
    public int fontDiaphaneity;
    public int fontStyle;

    /**
     * A raw List, so the compiler does not fix the element type.
     */
    public List layers;
    public String watermarkStyle;

    public boolean isDefault;

    /**
     * Lists settings for logging, printing contentType element by element through Arrays.toString;
     * watermarkText and layers are not included.
     */
    @Override
    public String toString() {
        return "WatermarkConfig{" +
                "enableWatermark=" + enableWatermark +
                ", watermarkType=" + watermarkType +
                ", contentType=" + Arrays.toString(contentType) +
                ", watermarkShowDensity=" + watermarkShowDensity +
                ", fontSize=" + fontSize +
                ", fontColor=" + fontColor +
                ", fontDiaphaneity=" + fontDiaphaneity +
                ", fontStyle=" + fontStyle +
                ", watermarkStyle='" + watermarkStyle + '\'' +
                ", isDefault=" + isDefault +
                '}';
    }
}
