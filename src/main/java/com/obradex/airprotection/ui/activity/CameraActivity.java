/*
 * Runs a full-screen camera screen whose CameraView is started in onResume when camera permission
 * is already held; otherwise it shows a rationale dialog or requests the permission. The options
 * menu changes aspect ratio, flash and facing. Tapping the shutter starts a 500 ms vibration and
 * asks the view for a picture. The view's callback cancels the vibration and passes the bytes to a
 * background thread, which writes them to picture.png in the app's external pictures directory and
 * finishes with a result only if the write succeeds. Back stores the same "key_caream" flag but
 * finishes with no result.
 */
package com.obradex.airprotection.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obradex.airprotection.R;
import com.obradex.airprotection.camera.AspectRatioFragment;
import com.obradex.airprotection.camera.PermissionDialog;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.CameraView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

/**
 * 自定义相机
 */
@NBSInstrumented
public class CameraActivity extends BaseActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        AspectRatioFragment.AspectRatioListener,
        TraceFieldInterface {
    /**
     * Views are filled by ButterKnife.bind in initEventAndData and are null before that call.
     */
    @BindView(R.id.view_back)
    TextView viewBack;
    @BindView(R.id.view_camera_root)
    RelativeLayout viewCameraRoot;
    @BindView(R.id.view_camera_camera)
    CameraView viewCameraCamera;
    @BindView(R.id.view_camera_take_picture)
    FloatingActionButton viewCameraTakePicture;
    @BindView(R.id.view_camera_toolbar)
    Toolbar viewCameraToolbar;

    private static final String TAG = "CameraActivity";
    private static final String FRAGMENT_DIALOG = "dialog";
    /**
     * Matched in onRequestPermissionsResult to pick out the camera request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Created on the first save by getBackgroundHandler and cleared in onDestroy, so at most one
     * save thread exists per activity.
     */
    private Handler mBackgroundHandler;
    // flash modes in the order auto, off, on
    private static final int[] flashModes = {
            3,
            0,
            1
    };
    /**
     * Index-aligned with flashModes and flashTitles, so one flashIndex selects a matching mode,
     * icon and title.
     */
    private static final int[] flashIcons = {
            R.drawable.camera_ic_flash_auto,
            R.drawable.camera_ic_flash_off,
            R.drawable.camera_ic_flash_on
    };
    private static final int[] flashTitles = {
            R.string.camera_flash_auto,
            R.string.camera_flash_off,
            R.string.camera_flash_on
    };
    /**
     * Starts at 0, so the first flash tap moves to index 1.
     */
    private int flashIndex;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Binding must come first, because every listener registration below reads the bound fields.
     */
    @Override
    protected void initEventAndData() {
        ButterKnife.bind(this);
        if (viewCameraCamera != null) {
            viewCameraCamera.addCallback(cameraListener);
        }

        if (viewCameraTakePicture != null) {
            viewCameraTakePicture.setOnClickListener(clickListener);
        }

        if (viewBack != null) {
            viewBack.setOnClickListener(clickListener);
        }

        // The toolbar becomes the action bar, so its menu items reach onOptionsItemSelected; the
        // title is hidden so only the items show.
        setSupportActionBar(viewCameraToolbar);
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera_main;
    }

    @Override
    protected void offLineModeChange() {

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.view_back:
                    if (viewBack != null) {
                        // Sets the same flag as a successful save, then closes with no result set.
                        SharedPreferencesManager.build().set("key_caream","1");
                        finish();
                    }
                    break;
                case R.id.view_camera_take_picture:
                    if (viewCameraCamera != null) {
                        // The vibrator is stored in a field because onPictureTaken cancels it, so
                        // that callback relies on the shutter tap having run first.
                        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        // Vibrates for up to 500 ms; a picture that arrives sooner stops it early
                        // through cancel().
                        vibrator.vibrate(500);
                        viewCameraCamera.takePicture();
                    }
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private CameraView.Callback cameraListener = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Log.d(TAG, "onPictureTaken " + data.length);
            vibrator.cancel();
            savePicture(data);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the camera restarts after each onPause stop once permission is
        // held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewCameraCamera.start();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Uses the FRAGMENT_DIALOG tag, the same tag the aspect-ratio dialog uses, so the
            // check in onOptionsItemSelected also blocks opening that dialog while this one shows.
            PermissionDialog.newInstance(R.string.camera_permission_confirmation,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION,
                    R.string.camera_permission_not_granted)
                    .show(getSupportFragmentManager(), FRAGMENT_DIALOG);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause so the camera is released on every pause and reopened in
        // onResume.
        viewCameraCamera.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBackgroundHandler != null) {
            // On API 18 and later quitSafely lets already queued work, such as a pending picture
            // write, finish before the looper stops; on older versions quit drops pending
            // messages.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
                mBackgroundHandler.getLooper().quitSafely();
            else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // Only one permission is ever requested under this code, so any other array length
                // throws.
                if (permissions.length != 1 || grantResults.length != 1) {
                    throw new RuntimeException("Error on requesting camera permission.");
                }
                // A denial only shows a toast; the camera is left stopped.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.camera_permission_not_granted,
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.aspect_ratio:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The tag lookup keeps a second dialog from stacking when the item is tapped again
                // while one is open.
                if (viewCameraCamera != null && fragmentManager.findFragmentByTag(FRAGMENT_DIALOG) == null) {
                    final Set<AspectRatio> ratios = viewCameraCamera.getSupportedAspectRatios();
                    final AspectRatio currentRatio = viewCameraCamera.getAspectRatio();
                    AspectRatioFragment.newInstance(ratios, currentRatio)
                            .show(fragmentManager, FRAGMENT_DIALOG);
                }
                return true;
            case R.id.switch_flash:
                if (viewCameraCamera != null) {
                    // Cycles through the three entries: index 0 goes to 1, 1 to 2, and 2 wraps to
                    // 0.
                    flashIndex = (flashIndex + 1) % flashModes.length;
                    item.setTitle(flashTitles[flashIndex]);
                    item.setIcon(flashIcons[flashIndex]);
                    viewCameraCamera.setFlash(flashModes[flashIndex]);
                }
                return true;
            case R.id.switch_camera:
                if (viewCameraCamera != null) {
                    // toggle between the two camera facings
                    int facing = viewCameraCamera.getFacing();
                    // A facing of 1 switches to 0, and any other value switches to 1.
                    viewCameraCamera.setFacing(facing == 1 ? 0 : 1);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onAspectRatioSelected(@NonNull AspectRatio ratio) {
        if (viewCameraCamera != null) {
            Toast.makeText(this, ratio.toString(), Toast.LENGTH_SHORT).show();
            viewCameraCamera.setAspectRatio(ratio);
        }
    }

    /**
     * Creates the thread and its handler once and then reuses them, so all saves run one after
     * another on the same thread.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    Vibrator vibrator;

    public void savePicture(final byte[] data) {
        getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                // The file name is fixed, so each new picture overwrites the previous one.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        + "/" + "picture.png");
                OutputStream os = null;
                // Becomes true only after write and close both succeed; the finally block reads it
                // to decide whether to return a result.
                boolean saved = false;
                try {
                    os = new FileOutputStream(file);
                    os.write(data);
                    os.close();
                    saved = true;
                } catch (IOException e) {
                    Log.w(TAG, "Cannot write to " + file, e);
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                            // Returning here skips setting the result and finishing when opening
                            // or writing failed.
                            if (!saved) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.putExtra("path", getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                    + "/" + "picture.png");
                            // The caller gets result code 10000 plus the "path" extra. This runs
                            // only if all bytes were written. If opening or writing failed, no
                            // result is set and the screen stays open.
                            setResult(10000, intent);
                            // Marks the same flag the back button sets before the screen closes.
                            SharedPreferencesManager.build().set("key_caream", "1");
                            finish();
                        } catch (IOException e) {
                            // Ignore
                        }
                    }
                }
            }
        });
    }

    /**
     * Each lifecycle override reports the event to the NBS tracing agent before calling super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
