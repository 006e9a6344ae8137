/*
 * Runs the camera permission flow end to end under Robolectric. PermissionHelper answers at once
 * when the permission is already held; otherwise it starts PermissionActivity, and the test drives
 * that activity's lifecycle. Grants and denials are switched on the shadow application between
 * steps. Outcomes collect in results through one shared callback, so each list assertion covers
 * every callback fired so far in the test. A last test checks the content URI the public file
 * provider gives for a file in the app files directory.
 */
package com.obradex.android.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.obradex.android.platform.permission.Permission;
import com.obradex.android.platform.permission.PermissionActivity;
import com.obradex.android.platform.permission.PermissionCallback;
import com.obradex.android.platform.permission.PermissionDialog;
import com.obradex.android.platform.permission.PermissionForm;
import com.obradex.android.platform.permission.PermissionHelper;
import com.obradex.android.platform.provider.PublicFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Example of a caller asking for the camera through PermissionHelper, PermissionActivity and PermissionDialog. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();
    /**
     * A single callback serves every request in the test instance, so results keeps growing across
     * steps.
     */
    private final PermissionCallback callback = new PermissionCallback() {
        public void onGranted() { results.add("granted"); }
        public void onDenied() { results.add("denied"); }
    };

    private PermissionForm cameraForm(boolean required) {
        PermissionForm form = new PermissionForm();
        // The required flag decides whether a denial shows the explanation dialog before denied is
        // reported.
        form.setRequired(required);
        form.addPermission(new Permission(Manifest.permission.CAMERA, "相机"));
        return form;
    }

    /** Runs the started PermissionActivity: first resume asks the system, the next resume decides. */
    private ActivityController<PermissionActivity> askSystem(PermissionForm form) {
        PermissionHelper.getInstance().requestPermission(caller, form, callback);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, intent).setup();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
        return controller;
    }

    @Test
    public void grantedWithoutAskingOrInTheSystemPrompt() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With the camera already granted, granted is reported at once and no activity is started.
        PermissionHelper.getInstance().requestPermission(caller, cameraForm(true), callback);
        assertNull(shadowOf(caller).getNextStartedActivity());
        // Revokes the camera again so the next request has to go through PermissionActivity.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);

        ActivityController<PermissionActivity> controller = askSystem(cameraForm(true));
        // Granting between the two resumes stands for the user accepting the system prompt, and
        // the second resume then reports granted and finishes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(List.of("granted", "granted"), results);
    }

    @Test
    public void deniedDirectlyOrAfterTheRequiredDialog() {
        // An optional permission that stays denied ends the activity and reports denied, with no
        // dialog.
        ActivityController<PermissionActivity> optional = askSystem(cameraForm(false));
        optional.pause().resume();
        assertTrue(optional.get().isFinishing());
        assertEquals(List.of("denied"), results);

        ActivityController<PermissionActivity> required = askSystem(cameraForm(true));
        required.pause().resume();
        // A required permission that stays denied shows PermissionDialog instead of finishing. Its
        // description lists each permission label after "- ", and its subtitle starts with the
        // app's label.
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("- 相机", ((TextView) dialog.findViewById(R.id.txt_description)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.txt_sub_title)).getText().toString()
                .startsWith(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString()));
        // Cancelling the dialog finishes the activity and reports the second denied.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(required.get().isFinishing());
        assertEquals(List.of("denied", "denied"), results);
    }

    @Test
    public void publicFileProviderServesAppFiles() {
        File file = new File(app.getFilesDir(), "report.pdf");
        // A file directly under getFilesDir maps to the provider authority, then the files path
        // segment, then the file name.
        assertEquals("content://com.obradex.airprotection.file.provider.public/files/report.pdf",
                PublicFileProvider.getUriForFile(app, file).toString());
    }
}
