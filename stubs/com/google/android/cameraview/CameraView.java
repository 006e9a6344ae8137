// Stand-in for Google CameraView (not served by any registry). There is no camera device here:
// start/stop report opened/closed, and takePicture hands back a plain PNG of the chosen aspect
// ratio (one solid colour) through Callback.onPictureTaken, as the real view does with a photo.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CameraView extends FrameLayout {

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private AspectRatio aspectRatio = AspectRatio.of(4, 3);
    private int facing;
    private int flash;
    private boolean opened;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /**
     * Opens no camera device, unlike CameraView: it only marks the view opened and calls
     * onCameraOpened at once.
     */
    public void start() {
        opened = true;
        setBackgroundColor(Color.DKGRAY);
        for (Callback callback : callbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (opened) {
            opened = false;
            for (Callback callback : callbacks) {
                callback.onCameraClosed(this);
            }
        }
    }

    public void takePicture() {
        if (!opened) {
            return;
        }
        int width = 640;
        // Gives a solid grey PNG 640 wide (480 high at 4:3), where CameraView gives the camera's
        // JPEG photo.
        Bitmap picture = Bitmap.createBitmap(width, width * aspectRatio.getY() / aspectRatio.getX(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        picture.recycle();
        for (Callback callback : callbacks) {
            callback.onPictureTaken(this, out.toByteArray());
        }
    }

    public Set<AspectRatio> getSupportedAspectRatios() {
        Set<AspectRatio> ratios = new LinkedHashSet<>();
        // A fixed pair, not the ratios a camera reports.
        ratios.add(AspectRatio.of(4, 3));
        ratios.add(AspectRatio.of(16, 9));
        return ratios;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }
}
