/*
 * Runs a permission request as its own screen, then reports one granted-or-not result for a
 * transaction before it finishes. A PermissionData object arrives as JSON in the intent. onResume
 * decides each time what to do next: it completes at once when everything is granted, asks the
 * system on the first pass, and on later passes either shows a dialog that points to the settings
 * page or gives up when the permissions are optional. The result and the transaction key go to the
 * PermissionHelper singleton, which also does the granted check and opens the settings page. The
 * remaining lifecycle overrides only add tracing hooks around the super calls.
 */
package com.obradex.android.platform.permission;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.obradex.android.platform.R;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.obradex.android.toolkit.utility.StringUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class PermissionActivity extends AppCompatActivity {

    public NBSTraceUnit _nbs_trace;

    private final String TAG = "PermissionActivity";
    private final int REQUEST_CODE_PERMISSION = 1;

    /**
     * Starts true in onCreate, and applyPermission clears it. That way the system prompt appears
     * at most once for each instance. Later resumes, such as the one after the system prompt
     * closes, take the dialog-or-complete branch.
     */
    private boolean mNeverRequestPermission;
    /**
     * An opaque key from the intent that is passed back unchanged to
     * PermissionHelper.requestPermissionComplete, so the caller can match the result to its
     * request.
     */
    private String mTransaction;
    private PermissionData mPermissionData;
    private PermissionDialog mPermissionDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        mNeverRequestPermission = true;
        mTransaction = getIntent().getStringExtra("KEY_TRANSACTION");
        // onResume and the helpers read mPermissionData without a null check. A missing or
        // unparsable extra therefore leaves nothing for them to work with.
        mPermissionData = JsonUtil.parseBean(getIntent().getStringExtra("KEY_PERMISSION_DATA"), PermissionData.class);

        Log.d(TAG, "onCreate");
        NBSTraceEngine.exitMethod();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // onResume runs again when the system prompt closes and when the user returns from the
        // settings page. That is why the grant state is checked here rather than in
        // onRequestPermissionsResult.
        if (checkPermission()) {
            requestPermissionComplete();
        } else {
            if (mNeverRequestPermission) {
                applyPermission();
            } else {
                // Required permissions that are still denied after the one system prompt lead to
                // the settings dialog. Optional ones end the flow at once, with a false result.
                if (mPermissionData.isRequired()) {
                    showPermissionDialog();
                } else {
                    requestPermissionComplete();
                }
            }
        }

    }

    /**
     * Asks only for codes not yet granted. For example, with camera granted and microphone denied,
     * only the microphone code goes to requestPermissions.
     */
    private void applyPermission() {
        // Cleared before the request so that the resume that follows the system prompt does not
        // ask again.
        mNeverRequestPermission = false;

        List<Permission> eachList = new ArrayList<>();
        for (Permission permission : mPermissionData.getPermissionList()) {
            if (ActivityCompat.checkSelfPermission(this, permission.getCode()) != PackageManager.PERMISSION_GRANTED) {
                eachList.add(permission);
            }
        }

        // Can happen when PermissionHelper.checkPermission reports false even though every code
        // passes checkSelfPermission. In that case the flow completes instead of making an empty
        // request.
        if (eachList.isEmpty()) {
            requestPermissionComplete();
            return;
        }

        String[] permissions = new String[eachList.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = eachList.get(i).getCode();
        }

        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // the outcome is checked again in onResume
    }

    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new PermissionDialog(this);
            mPermissionDialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Cancel ends the flow, and requestPermissionComplete reports whatever the
                    // grant state is at that moment.
                    hidePermissionDialog();
                    requestPermissionComplete();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            mPermissionDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The dialog is hidden only when the settings page opened. The activity stays
                    // alive, so the next onResume checks again and shows the same dialog instance
                    // once more if the permissions are still denied.
                    if (forwardPermissionSetting()) {
                        hidePermissionDialog();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // The dialog is built once per activity, so these texts, including the computed
            // description, stay fixed for later shows even after some permissions are granted in
            // the meantime.
            if (StringUtil.isNotEmpty(mPermissionData.getTitle())) {
                mPermissionDialog.setTitle(mPermissionData.getTitle());
            }

            if (StringUtil.isNotEmpty(mPermissionData.getSubTitle())) {
                mPermissionDialog.setSubTitle(mPermissionData.getSubTitle());
            } else {
                // The formatted app label fills the default subtitle. If the label can't be
                // resolved, getAppName returns an empty string instead.
                mPermissionDialog.setSubTitle(getString(R.string.com_obradex_android_platform_permission_dialog_sub_title, getAppName()));
            }

            if (StringUtil.isNotEmpty(mPermissionData.getDescription())) {
                mPermissionDialog.setDescription(mPermissionData.getDescription());
            } else {
                mPermissionDialog.setDescription(makePermissionDescription());
            }

            if (StringUtil.isNotEmpty(mPermissionData.getCancelText())) {
                mPermissionDialog.setCancelText(mPermissionData.getCancelText());
            }

            if (StringUtil.isNotEmpty(mPermissionData.getConfirmText())) {
                mPermissionDialog.setConfirmText(mPermissionData.getConfirmText());
            }

        }
        mPermissionDialog.show();
    }

    private void hidePermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
    }

    private boolean checkPermission() {
        return PermissionHelper.getInstance().checkPermission(this, mPermissionData.getPermissionList());
    }

    private boolean forwardPermissionSetting() {
        return PermissionHelper.getInstance().forwardPermissionSetting(getApplicationContext());
    }

    /**
     * Checks the permissions again at the moment of reporting, so the result matches the actual
     * state rather than the path that got here. Then it finishes the activity.
     */
    private void requestPermissionComplete() {
        PermissionHelper.getInstance().requestPermissionComplete(mTransaction, checkPermission());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Reports the result and finishes before the default back handling runs.
        requestPermissionComplete();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Lists the distinct, non-empty names of the permissions still denied, each as "- name",
     * joined by newlines with no trailing one. For example, denied entries named Camera,
     * Microphone and Camera again give "- Camera\n- Microphone".
     */
    private String makePermissionDescription() {
        StringBuilder builder = new StringBuilder();

        List<String> eachList = new ArrayList<>();
        for (Permission permission : mPermissionData.getPermissionList()) {
            if (ActivityCompat.checkSelfPermission(this, permission.getCode()) != PackageManager.PERMISSION_GRANTED) {
                if (StringUtil.isNotEmpty(permission.getName()) && !eachList.contains(permission.getName())) {
                    eachList.add(permission.getName());
                }
            }
        }

        Iterator<String> iterator = eachList.iterator();
        while (iterator.hasNext()) {
            String each = iterator.next();
            builder.append("-").append(" ").append(each);
            if (iterator.hasNext()) {
                builder.append("\n");
            }
        }

        return builder.toString();
    }

    /**
     * Reads the application label through its resource id. Any exception is caught, and then the
     * result is "", for example when the label has no resource id for getString to resolve.
     */
    private String getAppName() {
        String appName;
        try {
            ApplicationInfo info = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo;
            appName = getResources().getString(info.labelRes);
        } catch (Exception e) {
            Log.w(TAG, "getAppName", e);
            appName = "";
        }
        return appName;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
