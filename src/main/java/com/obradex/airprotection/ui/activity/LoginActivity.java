/*
 * Sign-in screen with two modes, chosen by a pair of checkboxes and persisted as the "isOffline"
 * preference. Online mode sends the credentials through ApiClient and accepts the account only if
 * the server lists this device's id with NORMAL status. It then stores the user name, password and
 * cleaned response in shared preferences and asks RetrofitHelper for the inspector flags before
 * opening SearchListActivity. Offline mode checks the typed credentials against those stored
 * values and rebuilds App.loginUserInfo from the saved response. initEventAndData builds the
 * loading dialog before anything can call login(), because login() shows it.
 */
package com.obradex.airprotection.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.LoginUserInfo;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.util.Constant;
import com.obradex.airprotection.net.ApiClient;
import com.obradex.airprotection.monitor.SessionWatcher;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.ui.view.CustomLoadingDialog;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
        , XExecutor.OnAllTaskEndListener, TraceFieldInterface {
    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.iv_login_logo)
    ImageView mIvLogoLogin;
    @BindView(R.id.et_username_login)
    EditText mEtUsernameLogin;
    @BindView(R.id.et_password_login)
    EditText mEtPasswordLogin;
    @BindView(R.id.cb_online_login)
    CheckBox mCbOnlineLogin;
    @BindView(R.id.tv_online_login)
    TextView mTvOnlineLogin;
    @BindView(R.id.ll_online_login)
    LinearLayout mLlOnlineLogin;
    @BindView(R.id.cb_offline_login)
    CheckBox mCbOfflineLogin;
    @BindView(R.id.tv_offline_login)
    TextView mTvOfflineLogin;
    @BindView(R.id.ll_offline_login)
    LinearLayout mLlOfflineLogin;
    @BindView(R.id.rl_toggle_login)
    LinearLayout mRlToggleLogin;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.rl_login_activity)
    RelativeLayout mRlLoginActivity;
    @BindView(R.id.tv_login_version_name)
    TextView mTvLoginVersionName;
    @BindView(R.id.tv_login_exit)
    TextView mTvLoginExit;

    /**
     * Created once in initEventAndData; shown for an online login and dismissed by both network
     * callbacks.
     */
    private Dialog loadingDialog;
    /**
     * Set by the first back press and cleared two seconds later; a second press inside that window
     * exits the app.
     */
    private boolean isExiting = false;
    /**
     * Built on the first unauthorized result and reused afterwards, so repeated failures show one
     * dialog.
     */
    private AlertDialog unauthorizedDialog;
    /**
     * Only written to the log; the label on screen takes its version from a string resource.
     */
    private final String appVersion = "1.0.9";

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        Log.i("VERSION", "VERSION====" + appVersion);
        // Non-cancelable, so the user cannot dismiss it while an online login is pending; only the
        // callbacks close it.
        loadingDialog = CustomLoadingDialog.createLoadingDialog(this, "正在登录");
        loadingDialog.setCancelable(false);
        requestStoragePermission();
        SessionWatcher.getInstance().register(this, this);
        // Runs last, after the dialog exists and the session watcher is registered.
        restoreLoginState();
    }

    /**
     * Fills in the saved user name and reflects the stored mode. The password field is never
     * prefilled here.
     */
    public void restoreLoginState() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "登录界面", mContext);
        String deviceId = Util.getDeviceId(mContext);
        Log.d(TAG, "deviceId: " + deviceId);
        mTvLoginVersionName.setText("版本号：V " + getString(R.string.sample_ver_name));
        String userName = SharedPreferencesManager.build().get("userName");
        String userPwd = SharedPreferencesManager.build().get("userPwd");
        if (!TextUtils.isEmpty(userName)) {
            mEtUsernameLogin.setText(userName);
        }
        if (!TextUtils.isEmpty(userPwd)) {
        }
        // Only the exact string "true" selects offline mode; a missing or other value falls back
        // to online.
        if ("true".equals(SharedPreferencesManager.build().get("isOffline"))) {
            isOffLine = true;
            mCbOnlineLogin.setChecked(false);
            mCbOfflineLogin.setChecked(true);
            mTvOnlineLogin.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
            mTvOfflineLogin.setTextColor(ContextCompat.getColor(mContext, R.color.blue_437));
        } else {
            isOffLine = false;
            mCbOnlineLogin.setChecked(true);
            mCbOfflineLogin.setChecked(false);
            mTvOnlineLogin.setTextColor(ContextCompat.getColor(mContext, R.color.blue_437));
            mTvOfflineLogin.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
        }
        // Listeners are attached only after the initial setChecked calls. Restoring state
        // therefore fires no onCheckedChanged, logs no analytics and does not rewrite the
        // preference.
        mCbOnlineLogin.setOnCheckedChangeListener(this);
        mCbOfflineLogin.setOnCheckedChangeListener(this);
        // Enter on the password field starts login; only ACTION_UP counts, so one press gives one
        // attempt.
        mEtPasswordLogin.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    login();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 申请储存和读取手机状态权限
     */
    protected void requestStoragePermission() {
        // Only write-storage is checked; phone-state is requested alongside it in the same dialog,
        // with request code 1.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_online_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "在线登录", mContext);
                if (isChecked) {
                    mTvOnlineLogin.setTextColor(ContextCompat.getColor(mContext, R.color.blue_437));
                    mTvOfflineLogin.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
                    mCbOfflineLogin.setChecked(false);
                    //isOffLine变量用来区分当前是在线登录或者离线登录,true=离线,false=在线
                    isOffLine = false;
                    SharedPreferencesManager.build().set("isOffline", "false");
                }
                break;
            case R.id.cb_offline_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "离线登录", mContext);
                if (isChecked) {
                    mTvOfflineLogin.setTextColor(ContextCompat.getColor(mContext, R.color.blue_437));
                    mTvOnlineLogin.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
                    mCbOnlineLogin.setChecked(false);
                    //isOffLine变量用来区分当前是在线登录或者离线登录,true=离线,false=在线
                    isOffLine = true;
                    SharedPreferencesManager.build().set("isOffline", "true");
                }
                break;
        }
    }

    @OnClick({R.id.cb_online_login, R.id.cb_offline_login,
            R.id.ll_online_login, R.id.ll_offline_login,
            R.id.btn_login, R.id.tv_online_login,
            R.id.tv_offline_login,
            R.id.tv_login_exit}
    )
    public void onViewClicked(View view) {
        // Label and checkbox taps route to setChecked(true), so onCheckedChanged does the mode
        // switch. Tapping an already checked box toggles it off, then re-checks it, so one mode
        // always stays selected. The row cases also set isOffLine and the other box directly.
        switch (view.getId()) {
            case R.id.cb_online_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "在线登录", mContext);
                mCbOnlineLogin.setChecked(true);
                break;
            case R.id.cb_offline_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "离线登录", mContext);
                mCbOfflineLogin.setChecked(true);
                break;
            case R.id.ll_online_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "离线登录", mContext);
                isOffLine = false;
                mCbOnlineLogin.setChecked(true);
                mCbOfflineLogin.setChecked(false);
                break;
            case R.id.ll_offline_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "离线登录", mContext);
                isOffLine = true;
                mCbOfflineLogin.setChecked(true);
                mCbOnlineLogin.setChecked(false);
                break;
            case R.id.btn_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "登录", mContext);
                login();
                break;
            case R.id.tv_online_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "在线登录", mContext);
                mCbOnlineLogin.setChecked(true);
                break;
            case R.id.tv_offline_login:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "离线登录", mContext);
                mCbOfflineLogin.setChecked(true);
                break;
            case R.id.tv_login_exit:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "登录", "退出app", mContext);
                // Exits the whole app, not just this screen.
                App.getInstance().exitApp();
                break;
        }
    }

    /**
     * 是否质量/培训检查人员: 工具栏的质量、培训按钮按 check_person / check_person_train 显示; 之后进入航班列表
     */
    private void checkInspector(String userCode) {
        // 查询失败或答复读不出时不留上一用户的质量/培训按钮
        SharedPreferencesManager.build().set(Constant.CHECK_PERSON, "false");
        // Both flags are reset to "false" before the request, so a failed query or unreadable
        // reply never shows the previous user's buttons.
        SharedPreferencesManager.build().set(Constant.CHECK_PERSON_TRAIN, "false");
        // The reply is expected to be JSON with a "data" object holding both flags; optString
        // stores an empty string when a key is absent. Both callbacks open SearchListActivity and
        // finish, so this query never blocks entry.
        RetrofitHelper.getInstance().checkCrewCodeIsInspector(userCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A body that is not a JSON object with a data member lands in the catch,
                    // leaving the false defaults.
                    JSONObject check = new JSONObject(response.body()).getJSONObject("data");
                    SharedPreferencesManager.build().set(Constant.CHECK_PERSON, check.optString(Constant.CHECK_PERSON));
                    SharedPreferencesManager.build().set(Constant.CHECK_PERSON_TRAIN, check.optString(Constant.CHECK_PERSON_TRAIN));
                } catch (Exception e) {
                    Log.i("checkInspector", String.valueOf(e));
                }
                startActivity(new Intent(LoginActivity.this, SearchListActivity.class));
                finish();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the false defaults written above stay in place.
                Intent intent = new Intent(LoginActivity.this, SearchListActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void login() {
        //判断账号密码是否为空
        if (TextUtils.isEmpty(mEtUsernameLogin.getText().toString()) ||
                TextUtils.isEmpty(mEtPasswordLogin.getText().toString())
                ) {
            // Both fields must be non-empty in either mode before anything is sent or compared.
            Toast.makeText(mContext, "账号&密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //在线登录
        if (!isOffLine) {
            // Shown before the request; every onResponse path reaches the dismiss at its end, and
            // onFailure dismisses too.
            loadingDialog.show();
            ApiClient.getInstance().login(mEtUsernameLogin.getText().toString(), mEtPasswordLogin.getText().toString())
                    .enqueue(new Callback<String>() {

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.body() != null) {
                                try {
                                    // The server nests JSON as escaped strings. Removing
                                    // backslashes and the quotes around brackets and braces turns
                                    // {"data":"{\"msg\":\"x\"}"} into {"data":{"msg":"x"}}, so
                                    // data can be read as an object. This cleaned text is also
                                    // what gets saved for offline login.
                                    String backData = response.body().replace("\\", "")
                                            .replace("\"[", "[")
                                            .replace("]\"", "]")
                                            .replace("\"{", "{")
                                            .replace("}\"", "}");
                                    Log.i("backData", "backData====" + backData);
                                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(backData);
                                    JSONObject date = jsonObject.getJSONObject("data");
                                    // A missing data object or msg throws a JSONException, which
                                    // ends in the generic failure toast.
                                    String dateMsg = date.getString("msg");
                                    // Success is decided only by msg containing the success word;
                                    // any other msg means wrong credentials.
                                    if (dateMsg.contains("成功")) {
                                        Type type = new TypeToken<LoginUserInfo>() {
                                        }.getType();
                                        Gson gson = new Gson();
                                        // Parses the same cleaned text into LoginUserInfo for the
                                        // device check and for App.loginUserInfo.
                                        LoginUserInfo userInfo = (LoginUserInfo) NBSGsonInstrumentation.fromJson(gson, backData, type);
                                        LoginUserInfo.DataBean data = userInfo.getData();
                                        List<LoginUserInfo.DataBean.IpadDataBean> ipadData = userInfo.getData().getIpadData();
                                        // A missing or empty device list means no device is
                                        // authorized for this account.
                                        if (data == null || ipadData == null || ipadData.size() == 0) {
                                            //没有数据,表示设备没有权限
                                            showDeviceNotAuthorizedDialog();
                                        } else {
                                            // Scans for an entry whose number equals this device's
                                            // id; the first match saves the credentials and hands
                                            // off, and break ends the scan. With three entries and
                                            // no match, the dialog appears when i is 2, since size
                                            // 3 equals i + 1.
                                            for (int i = 0; i < ipadData.size(); i++) {
                                                LoginUserInfo.DataBean.IpadDataBean ipadDataBean = ipadData.get(i);
                                                String ipadStatus = ipadDataBean.getIpadStatus();
                                                // Any entry whose status is not NORMAL, whether or
                                                // not it is this device, clears preferences and the
                                                // database and exits the app.
                                                if (!TextUtils.equals("NORMAL", ipadStatus)) {
                                                    //NORMAL 设备是正常的, 非NORMAL 设备是异常的: 清除数据并退出
                                                    SharedPreferencesManager.build().clear();
                                                    App.getInstance().dbManager.clearAll();
                                                    App.getInstance().exitApp();
                                                }
                                                String ipadNumber = ipadDataBean.getIpadNumber();
                                                if (TextUtils.equals(ipadNumber, Util.getDeviceId(LoginActivity.this.mContext))) {
                                                    //如果查询到设备有权限设备
                                                    SharedPreferencesManager.build().set("userName", mEtUsernameLogin.getText().toString());
                                                    SharedPreferencesManager.build().set("userPwd", mEtPasswordLogin.getText().toString());
                                                    SharedPreferencesManager.build().set("userInfo", backData);
                                                    //离线登录和锁屏获取到后台返回的用户数据
                                                    App.loginUserInfo = userInfo;
                                                    // Navigation happens inside checkInspector's
                                                    // callbacks, after the inspector flags are stored.
                                                    checkInspector(data.getUserCode());
                                                    break;
                                                } else {
                                                    if (userInfo.getData().getIpadData().size() == i + 1) {//遍历完IpadDataBean数据并且没有匹配上
                                                        //设备没有权限
                                                        showDeviceNotAuthorizedDialog();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(mContext, "用户名或密码错误", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Any exception while parsing or checking devices ends here
                                    // with the generic retry toast.
                                    Toast.makeText(mContext, "登录失败,请重新尝试登录!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "登录失败,请重新尝试登录!", Toast.LENGTH_SHORT).show();
                            }
                            // Reached after every branch of a received response, including the
                            // failures above.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, "无法连接到服务器,请检查网络状态!", Toast.LENGTH_SHORT).show();
                        }
                    });
            //离线登录
        } else {
            // Offline mode only accepts credentials equal to those saved by the last successful
            // online login.
            if (SharedPreferencesManager.build().get("userName").equals(mEtUsernameLogin.getText().toString()) &&
                    SharedPreferencesManager.build().get("userPwd").equals(mEtPasswordLogin.getText().toString())) {
                String userInfo = SharedPreferencesManager.build().get("userInfo");
                // No saved response means no online login ever succeeded on this device.
                if (userInfo != null && !TextUtils.isEmpty(userInfo)) {
                    try {
                        // Parsing to a JSONObject first means malformed saved text throws a
                        // JSONException and the screen stays without navigating.
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(userInfo);
                        Type type = new TypeToken<LoginUserInfo>() {
                        }.getType();
                        Gson gson = new Gson();
                        LoginUserInfo userInfo4m = (LoginUserInfo) NBSGsonInstrumentation.fromJson(gson, userInfo, type);
                        // Rebuilds the global user info from the response saved at online login,
                        // just as online login sets it.
                        App.loginUserInfo = userInfo4m;
                        Intent intent = new Intent(this, SearchListActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (JSONException e) {
                    }
                } else {
                    // The saved response is required because offline mode has no other source of
                    // user data.
                    Toast.makeText(mContext, getString(R.string.need_login_online_before), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(mContext, getString(R.string.username_and_pwd_must_equal_last_time_login_online), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The second press within the window exits; the first only arms the flag.
        if (isExiting) {
            App.getInstance().exitApp();
        } else {
            isExiting = true;
            // The Handler is created on the main thread, so the reset runs on the main looper two
            // seconds later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    //两秒内未再次按返回键则重置
                    isExiting = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the download manager's all-task-end listeners when the
        // screen is destroyed.
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
    }

    @Override
    protected void offLineModeChange() {

    }

    //显示用户设备没权限的弹窗
    public void showDeviceNotAuthorizedDialog() {
        // Built only when no dialog exists and the mode is online; later calls reuse it and
        // re-show it only if hidden. In offline mode with no dialog yet, nothing is shown.
        if (unauthorizedDialog == null && !isOffLine) {
            View dialogView = mContext.getLayoutInflater().inflate(R.layout.dialog_refresh, null);
            unauthorizedDialog = new AlertDialog.Builder(mContext)
                    .setView(dialogView).create();
            unauthorizedDialog.setCanceledOnTouchOutside(false);
            TextView tv_refresh = (TextView) dialogView.findViewById(R.id.tv_dialog_refresh);
            TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
            // The message includes this device's id, the same value matched against ipadNumber
            // during login.
            tv_content.setText("请联系管理员添加该设备的登录权限，设备码:" + Util.getDeviceId(mContext));
            tv_refresh.setText("确定");
            dialogView.findViewById(R.id.tv_dialog_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Instrumentation brackets the click, which only dismisses the dialog so it
                    // can be shown again later.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    unauthorizedDialog.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            unauthorizedDialog.show();
        } else {
            if (unauthorizedDialog != null) {
                if (!unauthorizedDialog.isShowing()) {
                    unauthorizedDialog.show();
                }

            }
        }
    }

    @Override
    public void onAllTaskEnd() {

    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Instrumentation hooks report each lifecycle event before delegating to the superclass.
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
