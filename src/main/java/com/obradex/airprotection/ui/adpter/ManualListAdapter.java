/*
 * Lists manual documents in item_manual_list rows and lets each row download its file, or open it
 * once downloaded, through OkGo requests run by OkDownload. bindManualItem sets the striped
 * background, title size and labels, then looks up an OkDownload task keyed by the item's path to
 * choose between 打开 and 下载, and attaches a DownloadClickListener. A tap disables the button and
 * calls startDownload, which registers an HttpDownLoadListener wrapping that row listener; the
 * progress, error and finish callbacks change the row only while the button's tag still points at
 * the same item.
 */
package com.obradex.airprotection.ui.adpter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.ManualDataDBInfo;
import com.obradex.airprotection.download.DownloadListener;
import com.obradex.airprotection.http.HttpDownLoadListener;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.OpenFileUtils;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.List;

public class ManualListAdapter extends BaseQuickAdapter<ManualDataDBInfo, BaseViewHolder> {
    private static final String TAG = ManualListAdapter.class.getSimpleName();
    /**
     * Holds the task last looked up in bindManualItem or created in startDownload; it is
     * reassigned on every bind and every download start, so it does not track any one row.
     */
    private DownloadTask downloadTask;

    public ManualListAdapter(@Nullable List<ManualDataDBInfo> data) {
        super(R.layout.item_manual_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManualDataDBInfo item) {
        bindManualItem(helper, item);

    }

    /**
     * 绑定列表
     *
     * @param helper
     * @param item
     */
    protected void bindManualItem(BaseViewHolder helper, ManualDataDBInfo item) {
        // Stripes by adapter position: even rows are baby blue and odd rows prussian blue.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_item_manual_list, ContextCompat.getColor(mContext, R.color.list_item_baby_blue));
        } else {
            helper.setBackgroundColor(R.id.ll_item_manual_list, ContextCompat.getColor(mContext, R.color.list_item_prussian_blue));
        }

        // Any exception while binding, such as from a null caption, is logged, and the steps after
        // it are skipped for that row.
        try {
            // Title size steps down with caption length: up to 15 characters gets 16, 16 to 20
            // gets 14, longer gets 12, so an 18-character caption is shown at 14.
            if (item.getCaption().length() <= 15) {
                ((TextView) helper.getView(R.id.tv_item_manual_list_title)).setTextSize(16);
            } else if (item.getCaption().length() <= 20) {
                ((TextView) helper.getView(R.id.tv_item_manual_list_title)).setTextSize(14);
            } else {
                ((TextView) helper.getView(R.id.tv_item_manual_list_title)).setTextSize(12);
            }
            helper.setText(R.id.tv_item_manual_list_title, item.getCaption());
            helper.setText(R.id.tv_item_manual_list_type, item.getBookTypeCN());

            helper.setText(R.id.tv_item_manual_list_time, "阅读");
            // The bar runs from 0 to 100, matching the fraction * 100 values that onProgress
            // writes.
            helper.setMax(R.id.pb_item_manual_litst_item, 100);
            // Tasks are keyed by the item's path, the same tag startDownload passes to
            // OkDownload.request, so a task saved by an earlier download is found here.
            if (OkDownload.getInstance().hasTask(item.getPath())) {
                downloadTask = OkDownload.getInstance().getTask(item.getPath());
            } else {
                downloadTask = null;
            }
            // Only a task in the FINISH state makes the row openable; a missing task or one in any
            // other state shows the download label with the bar reset to 0.
            if (downloadTask != null && downloadTask.progress.status == Progress.FINISH) {
                helper.setText(R.id.tv_item_manual_litst_item_download, "打开");
                helper.getView(R.id.pb_item_manual_litst_item).setVisibility(View.INVISIBLE);
                downloadTask = null;
                // The analytics event fires on each bind, not on each tap: the open event for
                // finished rows and the download event for the others.
                TalkingData.userEvent("空保勤务通", "空保勤务通", "手册资料", "打开文件", mContext);


            } else {
                helper.setText(R.id.tv_item_manual_litst_item_download, "下载");
                helper.getView(R.id.pb_item_manual_litst_item).setVisibility(View.VISIBLE);
                helper.setProgress(R.id.pb_item_manual_litst_item, 0);
                TalkingData.userEvent("空保勤务通", "空保勤务通", "手册资料", "下载文件", mContext);


            }
            // The tag records which item the button shows now; the callbacks compare it with their
            // own item so they ignore updates for a row that has since been rebound to another
            // item.
            helper.getView(R.id.tv_item_manual_litst_item_download).setTag(item);
            // Re-enabled on every bind, since a recycled button may still be disabled by a tap
            // made for another item.
            helper.getView(R.id.tv_item_manual_litst_item_download).setEnabled(true);
            helper.getView(R.id.tv_item_manual_litst_item_download).setOnClickListener(new DownloadClickListener(helper, item));
        } catch (Exception e) {
            Log.d(TAG, "convert: " + e.getMessage());

        }
    }

    /**
     * Acts both as the button's click handler and as the download callback for one holder and item
     * pair.
     */
    @NBSInstrumented
    public class DownloadClickListener implements View.OnClickListener, DownloadListener {
        private BaseViewHolder holder;
        private ManualDataDBInfo info;

        public DownloadClickListener(BaseViewHolder holder, ManualDataDBInfo info) {
            this.holder = holder;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // 直接下载
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // The button stays disabled until onFinish or onError re-enables it, so repeated taps
            // cannot start the download again.
            v.setEnabled(false);

            // Passes itself as the listener so the download callbacks reach this same holder and
            // item.
            startDownload(info, holder, this);
            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void onProgress(Progress progress) {
            // Identity check on the tag: if the holder now shows another item, the update is
            // dropped. The bar gets fraction * 100 truncated, so a fraction of 0.456 shows 45.
            if (holder.getView(R.id.tv_item_manual_litst_item_download).getTag() != info) {
                return;
            }
            holder.setProgress(R.id.pb_item_manual_litst_item, (int) (progress.fraction * 100));
            Log.i("progress", "progress" + (int) (progress.fraction * 100));
        }

        @Override
        public void onError(Progress progress) {
            if (holder.getView(R.id.tv_item_manual_litst_item_download).getTag() != info) {
                return;
            }
            // Re-enabling the button lets the user start the download again after it failed.
            holder.getView(R.id.tv_item_manual_litst_item_download).setEnabled(true);
        }

        @Override
        public void onFinish(final File file, Progress progress) {
            if (holder.getView(R.id.tv_item_manual_litst_item_download).getTag() != info) {
                return;
            }
            holder.getView(R.id.tv_item_manual_litst_item_download).setEnabled(true);
            // The file is opened only if the bar is already INVISIBLE and the file exists; after a
            // download started from a 下载 row the bar is still VISIBLE, so the else branch only
            // relabels the row to 打开 and hides the bar.
            if (holder.getView(R.id.pb_item_manual_litst_item).getVisibility() == View.INVISIBLE && file.exists()) {
                holder.setText(R.id.tv_item_manual_litst_item_download, "打开");
                holder.getView(R.id.pb_item_manual_litst_item).setVisibility(View.INVISIBLE);

                if (file.exists()) {
                    SharedPreferencesManager.build().set("true", "true");
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted through runOnUiThread so the file opens on the UI thread
                            // whatever thread delivered onFinish; mContext must be an Activity for
                            // the cast to succeed.
                            OpenFileUtils.openFile(file, mContext);
                        }
                    });
                }
            } else {
                holder.setText(R.id.tv_item_manual_litst_item_download, "打开");
                holder.getView(R.id.pb_item_manual_litst_item).setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * 注销所有下载任务的监听
     */
    public void cancelAllTasks() {
        // Removes, from each task OkDownload holds, the listener registered under that task's tag;
        // the loop calls nothing that pauses or deletes a task.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(getTaskTag(task));
        }
    }


    /**
     * A task's progress tag is the tag it was requested with, here the item path.
     */
    private String getTaskTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * 手册文件下载
     *
     * @param item
     * @param holder
     * @param listener
     */
    public void startDownload(ManualDataDBInfo item, BaseViewHolder holder, DownloadListener listener) {
        //OkGo请求
        GetRequest<File> request = OkGo.<File>get(item.getPath())
                .headers("Air", "111")
                .params("kongbao", "222");

        //下载请求
        downloadTask = OkDownload.request(item.getPath(), request)
                .priority(10000)
                .save()
                .register(new HttpDownLoadListener(item.getPath(), listener));
        // When online, the task starts at once; the request was built with a fixed header and
        // parameter, priority 10000 and save(), so the task is kept by OkDownload and hasTask
        // finds it on later binds.
        if (!IsNetAvailableUtils.getOfflineOrNoNet(BaseActivity.isOffLine)) {
            downloadTask.start();
        } else {
            // Offline, only a task whose status is already FINISH is started; any other status is
            // refused.
            if (downloadTask != null && downloadTask.progress.status == Progress.FINISH) {
                downloadTask.start();
            } else {
                ToastUtil.shortShow("请切换到在线模式进行下载");
                // onClick disabled the button and a refused start brings no callback, so it is
                // re-enabled here to allow another try.
                holder.getView(R.id.tv_item_manual_litst_item_download).setEnabled(true);
            }
        }
    }


}
