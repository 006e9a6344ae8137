/*
 * Shared base for the app's screens: it builds each window, binds views, registers the activity
 * with the App instance, and then hands control to the subclass through getLayout, isFullScreen
 * and initEventAndData. It also wires the common toolbar, whose entries depend on the concrete
 * screen type and on flags saved in SharedPreferencesManager, and a settings popup for switching
 * offline mode, showing the about dialog and logging out. The static isOffLine flag is shared by
 * every screen; onResume reloads it from the "isOffline" preference, and the settings checkbox
 * writes it back. On resume, most screens also ask the server for messages, at most once every
 * five minutes, and show a message dialog when any message is unread.
 */
package com.obradex.airprotection.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QuerydilgenceReadResponse;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.activity.DutyDocumentActivity;
import com.obradex.airprotection.ui.activity.LockActivity;
import com.obradex.airprotection.ui.activity.LoginActivity;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.activity.ManualDataActivity;
import com.obradex.airprotection.ui.activity.MessageListActivity;
import com.obradex.airprotection.ui.activity.SearchListActivity;
import com.obradex.airprotection.ui.activity.TrainingDocumentActivity;
import com.obradex.airprotection.ui.fragment.MessageListDialogFragment;
import com.obradex.airprotection.util.DateUtil;
import com.obradex.airprotection.util.DialogUtil;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.QrCodeUtil;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;
import com.ut.device.UTDevice;

import java.lang.reflect.Type;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply the layout, the full-screen choice and their own setup, and react to offline
 * switches through offLineModeChange.
 */
public abstract class BaseActivity extends SupportActivity {

    private static final String TAG = "BaseActivity";
    private static Gson gson;
    protected BaseActivity mActivity;
    /**
     * Static, so one value is seen by all activities; a subclass that reads it before onResume
     * gets whatever the last resumed screen loaded or the settings checkbox last set.
     */
    public static boolean isOffLine =false ;
    /**
     * Both this and mActivity are set to this activity in onCreate; toolbar lookups and dialog
     * builders go through mContext.
     */
    protected Activity mContext;
    private Unbinder mUnBinder;
    private AlertDialog mAboutDialog;
    /**
     * Reused or replaced by saveDataSuccess, which serves as the general one-button message
     * dialog, for example the prompt to go back online.
     */
    private AlertDialog mSaveSuccessDialog;
    /**
     * Built lazily by showSettingPopWindow and reset to null in every onResume, so the next open
     * rebuilds it with the current offline state.
     */
    protected PopupWindow mPopSetting;

    /**
     * Called after the about dialog is confirmed, in both the plain and the binding variant; it
     * may stay null.
     */
    private AboutDialogConfirmListener aboutDialogConfirmListener;

    public AboutDialogConfirmListener getAboutDialogConfirmListener() {
        return aboutDialogConfirmListener;
    }

    public void setAboutDialogConfirmListener(
            AboutDialogConfirmListener aboutDialogConfirmListener) {
        this.aboutDialogConfirmListener = aboutDialogConfirmListener;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Must run before setContentView, because Android rejects requestWindowFeature once the
        // content has been set.
        fullScreen(isFullScreen());
        // FLAG_SECURE keeps this window out of screenshots and away from non-secure displays, and
        // it applies to every subclass.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(getLayout());
        // Binding has to follow setContentView so that ButterKnife can find the annotated views in
        // the inflated layout.
        mUnBinder = ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so the App keeps a list of the activities that
        // are alive.
        App.getInstance().addActivity(this);
        // Runs last, so subclass setup can use the bound views, the full-screen window and
        // mContext.
        initEventAndData();
    }

    protected abstract int getLayout();


    /**
     * 是否全屏显示
     */
    protected abstract boolean isFullScreen();

    /**
     * Subclass setup hook, called once at the end of onCreate.
     */
    protected abstract void initEventAndData();

    /**
     * Called each time the settings checkbox toggles offline mode, after the flag, the stored
     * preference and the toolbar offline icon have all been updated.
     */
    protected abstract void offLineModeChange();

    /**
     * Subclasses call this after their layout is set; it expects every toolbar id it looks up to
     * exist in that layout, because findViewById returns null for a missing id and the following
     * call would then throw.
     */
    protected void initToolBarView() {
        //标题上栏按钮适配
        if (mContext instanceof SearchListActivity || mContext instanceof MainActivity) {
            // The quality and training entries appear only on the search and main screens, and
            // only when the saved value is exactly the string "true"; null or any other value
            // hides them.
            String a = SharedPreferencesManager.build().get("check_person");
            //质量
            boolean aB = TextUtils.equals(a, "true");
            if (aB) {
                mContext.findViewById(R.id.ll_toolbar_quality).setVisibility(View.VISIBLE);
            } else {
                mContext.findViewById(R.id.ll_toolbar_quality).setVisibility(View.GONE);
            }
            //培训
            String b = SharedPreferencesManager.build().get("check_person_train");
            boolean bB = TextUtils.equals(b, "true");
            if (bB) {
                mContext.findViewById(R.id.ll_toolbar_train).setVisibility(View.VISIBLE);
            } else {
                mContext.findViewById(R.id.ll_toolbar_train).setVisibility(View.GONE);
            }

        } else if (mContext instanceof TrainingDocumentActivity || mContext instanceof DutyDocumentActivity) {
            // The two document screens hide every toolbar entry except the offline icon, so no
            // user can open a second document screen or the settings from inside one.
            mContext.findViewById(R.id.ll_toolbar_manual).setVisibility(View.GONE);
            mContext.findViewById(R.id.ll_toolbar_message).setVisibility(View.GONE);
            mContext.findViewById(R.id.iv_toolbar_setting).setVisibility(View.GONE);
            mContext.findViewById(R.id.ll_toolbar_train).setVisibility(View.GONE);
            mContext.findViewById(R.id.ll_toolbar_muvideo).setVisibility(View.GONE);
            mContext.findViewById(R.id.ll_toolbar_quality).setVisibility(View.GONE);
        } else if (mContext instanceof MessageListActivity) {
            // On the message list, the message entry is hidden because the user is already there.
            mContext.findViewById(R.id.ll_toolbar_message).setVisibility(View.GONE);
            mContext.findViewById(R.id.ll_toolbar_train).setVisibility(View.GONE);
            mContext.findViewById(R.id.ll_toolbar_quality).setVisibility(View.GONE);

        } else {
            // Every other screen hides only the training and quality entries.
            mContext.findViewById(R.id.ll_toolbar_train).setVisibility(View.GONE);
            mContext.findViewById(R.id.ll_toolbar_quality).setVisibility(View.GONE);
        }

        //工具栏点击事件
        mContext.findViewById(R.id.ll_toolbar_muvideo).setOnClickListener(this::showVideoConnectDialog);
        // The training and quality entries are hidden on most screens, so these handlers can only
        // be reached where initToolBarView left those entries visible.
        mContext.findViewById(R.id.ll_toolbar_train).setOnClickListener(this::onTrainClick);
        mContext.findViewById(R.id.ll_toolbar_quality).setOnClickListener(this::onDutyClick);
        mContext.findViewById(R.id.ll_toolbar_quality).setOnClickListener(this::onDutyClickAgain);
        mContext.findViewById(R.id.ll_toolbar_manual).setOnClickListener(this::onManualClick);
        mContext.findViewById(R.id.ll_toolbar_message).setOnClickListener(this::onMessageClick);
        mContext.findViewById(R.id.iv_toolbar_setting).setOnClickListener(this::onSettingClick);
    }

    /**
     * Shows a confirm dialog; on confirm it dismisses the dialog and then tries to open the video
     * app.
     */
    final void showVideoConnectDialog(View v) {
        DialogUtil.getInstance(mContext).initDialogNormal("是否打开云视频连接空防情报指挥中心?",
                "确认", "取消",
                dialog -> {
                    dialog.dismiss();
                    try {
                        // Opens the video app through its custom URI scheme; if no app handles
                        // that scheme, startActivity throws and the catch block runs.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "vidyomobile://com.vidyo.vidyomobile"));
                        startActivity(intent);
                    } catch (Exception e) {
                        // the video app is missing, open its download page instead
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(
                                "https://apps.example/uploadsstore/pkgFiles/000305_1581786094397.apk");
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }, dialog -> dialog.dismiss()).show();
    }

    /**
     * In offline mode, it shows the back-online prompt in the shared message dialog instead of
     * opening the training documents.
     */
    final void onTrainClick(View v) {
        if (!isOffLine) {
            startActivity(new Intent(mContext, TrainingDocumentActivity.class));
        } else {
            saveDataSuccess("请切换到在线状态再次尝试");
        }
    }

    /**
     * Same offline check as onTrainClick, but it opens the duty documents screen.
     */
    final void onDutyClick(View v) {
        if (!isOffLine) {
            startActivity(new Intent(mContext, DutyDocumentActivity.class));
        } else {
            saveDataSuccess("请切换到在线状态再次尝试");
        }
    }

    final void onDutyClickAgain(View v) {
        if (!isOffLine) {
            startActivity(new Intent(mContext, DutyDocumentActivity.class));
        } else {
            saveDataSuccess("请切换到在线状态再次尝试");
        }
    }

    /**
     * Not gated on offline mode, so the manual screen opens in both states.
     */
    final void onManualClick(View v) {
        startActivity(new Intent(mContext, ManualDataActivity.class));
    }

    final void onMessageClick(View v) {
        // The message list opens only when IsNetAvailableUtils reports false for the current
        // offline flag; otherwise a short toast is shown.
        if (!IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
            startActivity(new Intent(mContext, MessageListActivity.class));
        } else {
            ToastUtil.shortShow("离线状态下,不能使用消息功能!");
        }
    }

    /**
     * Anchors the popup to the settings icon; a second tap on the icon closes it through the
     * toggle in showSettingPopWindow.
     */
    final void onSettingClick(View v) {
        showSettingPopWindow(mContext.findViewById(R.id.iv_toolbar_setting));
    }

    /**
     * When enable is false, it changes nothing and the window keeps its default title and status
     * bar.
     */
    private void fullScreen(boolean enable) {
        if (enable) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the App list that onCreate registered with.
        App.getInstance().removeActivity(this);
    }

    /**
     * 设置pop
     */

    public void showSettingPopWindow(View anchor) {
        // The first call after each onResume inflates the popup, wires it and shows it; later
        // calls only toggle its visibility.
        if (mPopSetting == null) {
            View popView = LayoutInflater.from(mContext).inflate(
                    R.layout.popwindow_setting, null);
            CheckBox cbOffline = (CheckBox) popView.findViewById(R.id.cb_setting_offline);
            TextView tvAbout = (TextView) popView.findViewById(R.id.tv_setting_about_our);
            TextView tvLogOut = (TextView) popView.findViewById(R.id.tv_setting_logout);
            mPopSetting = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Together with setFocusable below, a touch outside the popup closes it.
            mPopSetting.setOutsideTouchable(true);

            //保存上次开关状态
            if (isOffLine) {
                cbOffline.setChecked(true);
            } else {
                cbOffline.setChecked(false);
            }

            // Every toggle logs an analytics event, stores the checked state, updates the toolbar
            // offline icon and then notifies the subclass.
            cbOffline.setOnCheckedChangeListener((buttonView, isChecked) -> {
                TalkingData.userEvent("空保勤务通", "空保勤务通",
                        "设置弹窗", "在线/离线状态切换", mContext);
                // The shared flag is flipped rather than copied from isChecked, while the stored
                // preference follows isChecked.
                isOffLine = !isOffLine;
                if(isChecked){
                    SharedPreferencesManager.build().set("isOffline","true");
                    mContext.findViewById(R.id.iv_toolbar_offline).setVisibility(View.VISIBLE);
                    offLineModeChange();
                } else {
                    SharedPreferencesManager.build().set("isOffline","false");
                    mContext.findViewById(R.id.iv_toolbar_offline).setVisibility(View.GONE);
                    offLineModeChange();
                }
            });

            tvAbout.setOnClickListener(settingClickListerner);
            tvLogOut.setOnClickListener(settingClickListerner);

            mPopSetting.setFocusable(true);
            // Placed at the top right of the window, offset by 20 horizontally and 220 vertically,
            // in pixels.
            mPopSetting.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, 20, 220);
        } else {
            // Tapping while the popup is open closes it; tapping while it is closed shows it again
            // at the same spot.
            if (!mPopSetting.isShowing()) {
                mPopSetting.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, 20, 220);
            } else
                mPopSetting.dismiss();
        }
    }

    /**
     * One listener serves both popup text items and tells them apart by view id.
     */
    View.OnClickListener settingClickListerner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_setting_about_our:
                    TalkingData.userEvent("空保勤务通", "空保勤务通",
                            "设置弹窗", "关于", mContext);
                    showAboutDialog();
                    break;
                case R.id.tv_setting_logout:
                    // 退出登录，重新登录
                    TalkingData.userEvent("空保勤务通", "空保勤务通",
                            "设置弹窗", "注销", mContext);
                    // The clear removes every stored value, including the offline flag, the
                    // message timestamp and the toolbar permission flags; "not_first_login" is
                    // written afterwards so that it survives the logout.
                    SharedPreferencesManager.build().clear();
                    SharedPreferencesManager
                            .build().set("not_first_login", "1");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    // Finishing only this activity; any other activities stay in the App list.
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows mess in a one-button dialog that touches outside cannot close; each call builds a new
     * dialog on a freshly inflated view.
     */
    public void saveDataSuccess(String mess) {
        // Inflated on every call, so the text and click listener always belong to the dialog that
        // is shown.
        View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
        if (mSaveSuccessDialog == null) {
            mSaveSuccessDialog = new AlertDialog.Builder(mContext).setView(view).create();
            mSaveSuccessDialog.setCanceledOnTouchOutside(false);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSaveDialog(v);
                }
            };
            view.findViewById(R.id.tv_dialog_true).setOnClickListener(listener);
            TextView content = (TextView) view.findViewById(R.id.tv_content);
            content.setText(mess);
            mSaveSuccessDialog.setContentView(view);
        } else {
            // An earlier dialog is dismissed before it is replaced, so at most one of these
            // dialogs is open from this activity.
            mSaveSuccessDialog.dismiss();
            mSaveSuccessDialog = new AlertDialog.Builder(mContext).setView(view).create();
            mSaveSuccessDialog.setCanceledOnTouchOutside(false);
            view.findViewById(R.id.tv_dialog_true).setOnClickListener(v -> mSaveSuccessDialog.dismiss());
            TextView content = (TextView) view.findViewById(R.id.tv_content);
            content.setText(mess);
            mSaveSuccessDialog.setContentView(view);
        }
        mSaveSuccessDialog.show();
    }

    final void dismissSaveDialog(View v) {
        mSaveSuccessDialog.dismiss();
    }

    /**
     * 关于我们对话框显示
     */
    public void showAboutDialog() {
        // A new dialog is built each time; any open one is closed first so that only the latest
        // reference is kept.
        if (mAboutDialog != null && mAboutDialog.isShowing()) {
            mAboutDialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_about, null);
        mAboutDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogStyle).setView(view).create();
        mAboutDialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_dialog_true).setOnClickListener(v -> onAboutConfirmClick(v));
        TextView versionView = (TextView) view.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.qr_content);
        // The QR image and the text below both encode the device id from UTDevice.
        QrCodeUtil.createQRImage(imageView, UTDevice.getUtdid(mContext));
        TextView infoTv = (TextView) view.findViewById(R.id.tv_info);
        infoTv.setText("设备UUID:" + UTDevice.getUtdid(mContext));
        versionView.setText("当前版本号:1.45.1");
        mAboutDialog.setContentView(view);
        mAboutDialog.show();
    }

    /**
     * Closes the dialog before it runs the optional callback, so the callback sees it already
     * dismissed.
     */
    final void onAboutConfirmClick(View v) {
        mAboutDialog.dismiss();
        if (aboutDialogConfirmListener != null) {
            aboutDialogConfirmListener.doSomeThing();
        }
    }


    /**
     * Same dialog as showAboutDialog, but it also shows the tip that the device is unbound and
     * uses slightly different label texts.
     */
    public void showAboutDialogBinding() {
        if (mAboutDialog != null && mAboutDialog.isShowing()) {
            mAboutDialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_about, null);
        mAboutDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogStyle).setView(view).create();
        mAboutDialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_dialog_true).setOnClickListener(v -> onBindingAboutConfirmClick(v));
        TextView versionView = (TextView) view.findViewById(R.id.tv_content);
        TextView unbindTips = (TextView) view.findViewById(R.id.tv_tip);
        // The tip view starts hidden in the layout, so only this variant shows it.
        unbindTips.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) view.findViewById(R.id.qr_content);
        QrCodeUtil.createQRImage(imageView, UTDevice.getUtdid(mContext));
        TextView infoTv = (TextView) view.findViewById(R.id.tv_info);
        infoTv.setText("当前设备UUID:\u3000" + UTDevice.getUtdid(mContext));
        versionView.setText("当前应用版本号:1.45.1");
        unbindTips.setText("当前设备未绑定，请前往设备管理员处绑定");
        mAboutDialog.setContentView(view);
        mAboutDialog.show();
    }

    /**
     * Shares its behaviour with onAboutConfirmClick: dismiss the dialog, then run the optional
     * listener.
     */
    final void onBindingAboutConfirmClick(View v) {
        mAboutDialog.dismiss();
        if (aboutDialogConfirmListener != null) {
            aboutDialogConfirmListener.doSomeThing();
        }
    }


    /**
     * Implemented by screens that need to act when the user confirms either about dialog.
     */
    public interface AboutDialogConfirmListener {
        void doSomeThing();
    }

    /**
     * Syncs the toolbar offline icon with the shared flag; subclasses call it after the toolbar is
     * set up.
     */
    public void initOffLineMode(){
        if(isOffLine){
            mContext.findViewById(R.id.iv_toolbar_offline).setVisibility(View.VISIBLE);
        } else {
            mContext.findViewById(R.id.iv_toolbar_offline).setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so analytics time each
        // visible period.
        TCAgent.onPageStart(this, "空防安全情报PAD版");
        // Any value other than the exact string "true", including null after a logout clear, means
        // online.
        String offlineStatus = SharedPreferencesManager.build().get("isOffline");
        if ("true".equals(offlineStatus)) {
            isOffLine = true;
        } else {
            isOffLine = false;
        }
        // Dropping the popup forces a rebuild, so its checkbox shows the state just loaded instead
        // of a stale one.
        mPopSetting = null;
        // The login, message list and lock screens never trigger the message check, and neither do
        // other screens in offline mode.
        if (!(mContext instanceof LoginActivity) && !(mContext instanceof MessageListActivity) && !(mContext instanceof LockActivity)) {
           if(!isOffLine) {
               initMessage();
           }
        }
    }

    /**
     * Throttled by the "message_update_time" preference; when that value is empty or missing, the
     * request always goes out.
     */
    private void initMessage() {
        String lastTime = SharedPreferencesManager.build().get("message_update_time");
        // query messages at most every 5 minutes
        if (!TextUtils.isEmpty(lastTime)) {
            // The gap between the stored time and now is turned into minutes; for example, a check
            // made 3 minutes ago gives 3, which is under 5, so the method returns without a
            // request, while a gap of 5 or more minutes sends one.
            long length = DateUtil.compareTimeForLength(lastTime, DateUtil.getTheCurrentTimeLocal());
            long minute = DateUtil.formatMs2Min(length);
            if (minute < 5) {
                return;
            }
        }
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "获取消息列表", mContext);
        // Needs App.loginUserInfo and its data to be set, which the screens excluded above are not
        // checked for.
        RetrofitHelper.getInstance().querydilgenceRead(App.loginUserInfo.getData().getUserCode())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // body() is null for a non-success response, and TextUtils.isEmpty treats
                        // that the same as an empty string.
                        String responseString = response.body();
                        QuerydilgenceReadResponse responseResponse;
                        if (!TextUtils.isEmpty(responseString)) {
                            Type type = new TypeToken<QuerydilgenceReadResponse>() {
                            }.getType();
                            responseResponse = new Gson().fromJson(responseString, type);
                            if (responseResponse != null) {
                                List<QuerydilgenceReadResponse.MessageBean.DateBean> date = responseResponse.getMessage().getDate();
                                if(date!=null && date.size() != 0) {
                                    boolean isRead = false;
                                    // Any entry whose isRead is "0" sets the flag, so one unread
                                    // message is enough to show the dialog once.
                                    for (QuerydilgenceReadResponse.MessageBean.DateBean bean : date) {
                                        if (TextUtils.equals(bean.getIsRead(), "0")) {
                                            isRead = true;
                                        }
                                    }
                                    if (isRead) {
                                        MessageListDialogFragment messageDialogFragment = MessageListDialogFragment.newInstance();
                                        // allowing state loss: the answer can come after the screen was left; it shows when the screen comes back
                                        getSupportFragmentManager().beginTransaction().add(messageDialogFragment, "").commitAllowingStateLoss();
                                    }
                                }
                            }
                        }
                        // Written after every response, including empty, unparsable or all-read
                        // ones, so the next check waits five minutes either way.
                        SharedPreferencesManager.build().set("message_update_time", DateUtil.getTheCurrentTimeLocal());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On a network failure only the message is logged and the timestamp stays
                        // unchanged, so the next onResume tries again.
                        Log.d(TAG, String.valueOf(t.getMessage()));
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics page that onResume opened.
        TCAgent.onPageEnd(this, "空防安全情报PAD版");
    }

    /**
     * Dismisses only while this activity reference is set and the dialog is non-null, and logs any
     * exception from dismiss instead of throwing it.
     */
    protected void dismissUserDialog(Dialog dialog) {
        try {
            if (mActivity != null && dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismissUserDialog: " + e.getMessage());
        }
    }

}
