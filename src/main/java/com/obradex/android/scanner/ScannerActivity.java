/*
 * Camera preview plus zxing decoding, with the camera opened only while camera permission is held,
 * a preview surface exists and no camera is already open. startPreview is called from onResume,
 * surfaceCreated and the permission result, and whichever call first finds all three conditions
 * opens the camera; stopPreview releases it on pause, surface loss, open failure and a successful
 * decode.
 */
package com.obradex.android.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫码页面：相机预览帧交给 zxing 识别，识别到后以 RESULT_OK 返回 code（内容）与 type（码制）；
 * 返回键、没有相机权限或相机打不开时以 RESULT_CANCELED 结束
 */
public class ScannerActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final String TAG = "ScannerActivity";

    private static final int REQUEST_CODE_CAMERA = 1;

    /**
     * One reader reused for every frame, reset in the finally block after each attempt.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();

    private SurfaceHolder mSurfaceHolder;

    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
        if (!hasCameraPermission()) {
            // The answer arrives in onRequestPermissionsResult; until then startPreview declines
            // to open the camera.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    private boolean hasCameraPermission() {
        return Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission is re-checked instead of reading grantResults; when denied, the activity
        // finishes without setResult, so the caller gets RESULT_CANCELED.
        if (hasCameraPermission()) {
            startPreview();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    protected void onPause() {
        // Releasing on pause frees the camera; onResume reopens it if the surface still exists.
        stopPreview();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before stopping so a later startPreview waits for a new surface.
        mSurfaceHolder = null;
        stopPreview();
    }

    /**
     * 有权限且预览界面已就绪时打开相机
     */
    private void startPreview() {
        if (mCamera != null || mSurfaceHolder == null || !hasCameraPermission()) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Rotates only the on-screen preview; bytes given to onPreviewFrame keep the sensor's
            // orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "startPreview", e);
            // stopPreview releases a partly opened camera, and finishing without setResult reports
            // RESULT_CANCELED.
            stopPreview();
            finish();
        }
    }

    private void stopPreview() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 识别一帧预览（NV21，亮度在前）；未识别到时等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The whole frame is used as the crop area, without horizontal reversal.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            Intent intent = new Intent();
            intent.putExtra("code", result.getText());
            intent.putExtra("type", result.getBarcodeFormat().name());
            setResult(RESULT_OK, intent);
            stopPreview();
            // stopPreview also clears the preview callback, so no more frames are decoded after a
            // result.
            finish();
        } catch (ReaderException e) {
            // 本帧没有可识别的码
        } finally {
            mReader.reset();
        }
    }
}
