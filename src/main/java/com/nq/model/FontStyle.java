/*
 * Plain holder pairing a font name and Typeface with size and color.
 */
package com.nq.model;

import android.graphics.Typeface;

public class FontStyle {
    public  String fontName;
    public  Typeface typeface;
    public  int fontSize;
    public  int fontColor;
}
