/*
 * Singleton that checks a remote store for a newer app version, asks the user to upgrade and
 * downloads the package while showing its progress. init must run first: it sets the context and
 * UpdateUtils, then starts an asynchronous version request. When that request answers, the
 * response is parsed with Gson and both dialogs are built, the prompt first and then the progress
 * dialog. The prompt shows only if UpdateUtils accepts the reported version. Confirming hands this
 * object to the download as its listener, so progress and completion come back to onProgress and
 * onFinish, which update and close the progress dialog.
 */
package com.obradex.airprotection.update;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.upgradeApp.UpgradeAppModel;
import com.obradex.airprotection.download.DownloadListener;
import com.obradex.airprotection.http.HttpDownLoadListener;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.FileUtils;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.OpenFileUtils;
import com.obradex.airprotection.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description:升级弹窗
 */
public class UpdateAlertDialog implements DownloadListener {
    /**
     * Volatile so that, under double-checked locking, another thread never sees a partly built
     * instance.
     */
    private static volatile UpdateAlertDialog instance;
    private static final String TAG = UpdateAlertDialog.class.getSimpleName();
    private DownloadTask task;
    private Context mContext;
    private AlertDialog progressDialog;
    private ProgressBar updateProgressBar;
    private TextView updateTextView;
    private AlertDialog mUpdateDialog;
    private UpgradeAppModel upgradeAppModel;
    private UpdateUtils updateUtils;

    private UpdateAlertDialog() {
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from creating two instances.
     */
    public static UpdateAlertDialog getInstance() {
        if (instance == null) {
            synchronized (UpdateAlertDialog.class) {
                if (instance == null) {
                    instance = new UpdateAlertDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Later calls rely on the context and UpdateUtils set here. The singleton keeps this context
     * in a field until init is called again.
     */
    public void init(Context context, XExecutor.OnAllTaskEndListener onAllTaskEndListener) {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "升级", "初始化升级参数", context);
        updateUtils = UpdateUtils.getInstance();
        mContext = context;
        updateUtils.setDownLoadParm(onAllTaskEndListener);
        whetherTheTestNeedsToBeUpgraded();
    }

    /**
     * The callbacks run after this method returns. Parse or dialog errors inside onResponse are
     * only logged, and a failed request does nothing.
     */
    public void whetherTheTestNeedsToBeUpgraded() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "获取app更新", mContext);
        RetrofitHelper.getInstance().appstoreVersion("android", "aaama10075").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Object body = response.body();
                try {

                    if (body != null) {
                        Type type = new TypeToken<UpgradeAppModel>() {
                        }.getType();
                        upgradeAppModel = new Gson().fromJson(response.body(), type);
                        // Passing this instance as the listener routes download events to the
                        // callbacks at the end of the class.
                        pgradeTheApplicationPopup(UpdateAlertDialog.this);

                        // This dialog must exist before the user can press confirm, because
                        // confirm shows it straight away.
                        pgradeProgressTheApplicationPopup();
                        // The dialogs are rebuilt on every response, but the prompt is shown only
                        // when data is present and the version check returns true.
                        if (upgradeAppModel != null && upgradeAppModel.getData() != null && updateUtils.detWhetherTheCurrentAppIsAskTheLatestVer(upgradeAppModel.getData().getVersion(),mContext)) {
                            mUpdateDialog.show();
                            updateUtils.setDialogWide(mUpdateDialog);
                        }

                    }

                } catch (Exception e) {
                    Log.d(TAG, "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Neither the back key nor a touch outside closes this dialog, so the user must press one of
     * its two buttons.
     */
    public void pgradeTheApplicationPopup(DownloadListener listener) {
        View updateView = LayoutInflater.from(mContext).inflate(R.layout.activity_pgrade_and_update, null);
        mUpdateDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogStyle).setView(updateView).create();
        mUpdateDialog.setCanceledOnTouchOutside(false);
        mUpdateDialog.setCancelable(false);
        TextView markedWords = (TextView) updateView.findViewById(R.id.marked_words_id);
        if (upgradeAppModel != null && upgradeAppModel.getData() != null) {
            markedWords.setText(upgradeAppModel.getData().getDesc());
        }
        updateView.findViewById(R.id.update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a forced update, cancelling exits the app instead of only closing the
                // prompt.
                if (upgradeAppModel.getData().isForce()) {
                    App.getInstance().exitApp();
                    TalkingData.userEvent("空保勤务通", "空保勤务通", "取消", "退出应用", mContext);
                } else {
                    mUpdateDialog.dismiss();
                    TalkingData.userEvent("空保勤务通", "空保勤务通", "取消", "取消升级", mContext);
                }
            }
        });
        updateView.findViewById(R.id.update_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is swapped for the progress dialog before the URL is checked. With an
                // empty URL or the literal text "null", the progress dialog stays open and no task
                // is started.
                if (upgradeAppModel != null) {
                    mUpdateDialog.dismiss();
                    progressDialog.show();
                    updateUtils.setDialogProgressWide(progressDialog);
                    if (upgradeAppModel != null && upgradeAppModel.getData() != null) {
                        String updateUrl = upgradeAppModel.getData().getUrl();
                        if (!TextUtils.isEmpty(updateUrl) && !"null".equalsIgnoreCase(updateUrl)) {
                            downLoadFile(updateUrl, listener);
                            TalkingData.userEvent("空保勤务通", "空保勤务通", "确认", "确认升级", mContext);
                        }
                    }


                }
            }
        });
    }

    /**
     * Keeps the bar and text views in fields so onProgress can update them. Like the prompt, this
     * dialog can only be closed with its button.
     */
    public void pgradeProgressTheApplicationPopup() {
        View progressView = LayoutInflater.from(mContext).inflate(R.layout.activity_pgrade_and_progress, null);
        updateProgressBar = (ProgressBar) progressView.findViewById(R.id.pb_item_update_item);
        updateTextView = (TextView) progressView.findViewById(R.id.tv_item_update_download);
        progressDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogStyle).setView(progressView).create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressView.findViewById(R.id.update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // task is null when the answer had no download URL: nothing was started
                if (upgradeAppModel.getData().isForce()) {
                    // The task is paused before exiting, so it is no longer running when the app
                    // closes.
                    if (task != null) task.pause();
                    App.getInstance().exitApp();
                } else {
                    if (task != null) task.pause();
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a GET request with a fixed header and parameter, saves it as a task keyed by the URL,
     * and registers a wrapper that forwards events to the given listener. Any exception is logged
     * and nothing else happens.
     */
    public void downLoadFile(String url, DownloadListener listener) {
        try {
            GetRequest<File> request = OkGo.<File>get(url)
                    .headers("Air", "111")
                    .params("kongbao", "222");
            task = OkDownload.request(url, request).priority(10000).save().register(new HttpDownLoadListener(url, listener));
            // When the network check reports offline, the task stays registered but unstarted and
            // a toast asks the user to switch to online mode.
            if (!IsNetAvailableUtils.getOfflineOrNoNet(BaseActivity.isOffLine)) {
                task.restart();
            } else {
                ToastUtil.shortShow("请切换到在线模式进行下载");
            }
        } catch (Exception e) {
            Log.d(TAG, "downLoadFile: " + e.getMessage());
        }
    }

    /**
     * No action is needed when the download starts.
     */
    public void onStart(Progress progress) {

    }

    /**
     * The fraction (0 to 1) is scaled to a whole percent, so 0.375 gives (int) 37.5 = 37: the bar
     * is set to 37 and the text to "37 %".
     */
    @Override
    public void onProgress(Progress progress) {
        Log.i("onProgress", "progress===" + (int) (progress.fraction * 100));
        updateProgressBar.setProgress((int) (progress.fraction * 100));
        updateTextView.setText((int) (progress.fraction * 100) + " %");
    }

    /**
     * Download errors are ignored, so the progress dialog stays open.
     */
    @Override
    public void onError(Progress progress) {

    }

    @Override
    public void onFinish(File file, Progress progress) {
        // The path is rebuilt from the FileUtils APK directory and the progress file name, rather
        // than taken from the file argument. The file is then opened with the application context
        // before the dialog is dismissed.
        String mPath = FileUtils.FILE_APK + progress.fileName;
        OpenFileUtils.openFile(new File(mPath), mContext.getApplicationContext());
        progressDialog.dismiss();
    }

}
