/*
 * Encodes a string as a QR code with ZXing and shows it in the given ImageView. The text is
 * encoded as UTF-8 into a square BitMatrix whose side is the value from Util.dip2px(50.0F). Each
 * module is mapped to one ARGB pixel, and the result is copied into a bitmap that is set on the
 * view and made visible.
 */
package com.obradex.airprotection.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 *二维码工具类
 */

public class QrCodeUtil {
    private static final String TAG = "QrCodeUtil";
    /**
    * 生成二维码图片
    */
    public static void createQRImage(ImageView qrImage, String url) {
        try {
            // Null or empty input returns without changing the view.
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, Util.dip2px(50.0F), Util.dip2px(50.0F), hst);
            // Row-major buffer: the pixel for module (x, y) sits at side * y + x.
            int[] pixels = new int[Util.dip2px(50.0F) * Util.dip2px(50.0F)];
            for (int y = 0; y < Util.dip2px(50.0F); y++) {
                for (int x = 0; x < Util.dip2px(50.0F); x++) {
                    if (bitMatrix.get(x, y)) {
                        // Dark modules are opaque black.
                        pixels[Util.dip2px(50.0F) * y + x] = 0xff000000;
                    } else {
                        // Light modules have a zero alpha byte, so they are fully transparent
                        // whatever their RGB part.
                        pixels[Util.dip2px(50.0F) * y + x] = 0x0000a0e9;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(Util.dip2px(50.0F), Util.dip2px(50.0F), Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, Util.dip2px(50.0F), 0, 0, Util.dip2px(50.0F), Util.dip2px(50.0F));
            qrImage.setVisibility(View.VISIBLE);
            qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the message is logged and the view keeps its previous image
            // and visibility.
            Log.d(TAG, "createQRImage: " + e.getMessage());
        }
    }
}
