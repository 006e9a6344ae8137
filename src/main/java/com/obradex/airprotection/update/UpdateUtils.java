/*
 * Supports the update flow: it prepares the shared OkDownload downloader, decides whether a server
 * version string is newer than the installed version, and sizes the two update dialogs. Versions
 * are split on dots and compared part by part as integers, with separate branches for different
 * part counts.
 */
package com.obradex.airprotection.update;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obradex.airprotection.util.EsseInfoUtils;
import com.obradex.airprotection.util.FileUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

import java.util.List;

public class UpdateUtils {
    private static volatile UpdateUtils instance;

    private UpdateUtils() {
    }

    public static UpdateUtils getInstance() {
        if (instance == null) {
            synchronized (UpdateUtils.class) {
                if (instance == null) {
                    instance = new UpdateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Points downloads at FileUtils.FILE_APK and sets the thread pool's core size to 1. It then
     * reloads the stored download records into OkDownload and adds the listener for the end of all
     * tasks.
     */
    public void setDownLoadParm(XExecutor.OnAllTaskEndListener onAllTaskEndListener) {
        //配置下载目录
        OkDownload downloadInstance = OkDownload.getInstance();
        downloadInstance.setFolder(FileUtils.FILE_APK);
        downloadInstance.getThreadPool().setCorePoolSize(1);

        //配置数据
        List<Progress> progressList = DownloadManager.getInstance().getAll();
        OkDownload.restore(progressList);

        //添加全部任务结束监听
        OkDownload.getInstance().addOnAllTaskEndListener(onAllTaskEndListener);
    }


    public boolean detWhetherTheCurrentAppIsAskTheLatestVer(String vName, Context mContext) {
        boolean isUpdate = false;
        // Loads the installed version name that getVersionName then returns.
        EsseInfoUtils.initInfo(mContext);
        String[] serverVer = vName.split("\\.");
        String[] localVer = EsseInfoUtils.getVersionName().split("\\.");
        int sSize = serverVer.length;
        int lSize = localVer.length;
        if (sSize == lSize) {
            isUpdate = comparisonParameters(serverVer, localVer, lSize);
        } else if (sSize > lSize) {
            isUpdate = comparisonParameters(serverVer, localVer, lSize);
            if (!isUpdate && !comparisonParameters(localVer, serverVer, lSize)) {
                for (int i = lSize; i < sSize; i++) {
                    if (Integer.parseInt(serverVer[i]) > 0) {
                        isUpdate = true;
                    }
                }
            }
        } else if (sSize < lSize) {
            isUpdate = serverVersionIsLessThanLocalVersion(serverVer, localVer, sSize);
        }
        return isUpdate;
    }

    /**
     * Scans the first lSize parts in order, and the first differing part decides: true if the part
     * in serverVer is larger, false if it is smaller, and false when all are equal. Called with
     * the arrays swapped, it tests whether the local prefix is larger.
     */
    public boolean comparisonParameters(String[] serverVer, String[] localVer, int lSize) {
        boolean isUpdate = false;
        for (int i = 0; i < lSize; i++) {
            if (Integer.parseInt(serverVer[i]) > Integer.parseInt(localVer[i])) {
                isUpdate = true;
                break;
            } else if (Integer.parseInt(serverVer[i]) < Integer.parseInt(localVer[i])) {
                break;
            } else {
                continue;
            }
        }
        return isUpdate;
    }

    /**
     * Same part-by-part scan as comparisonParameters, limited to the server's sSize parts because
     * the local version has more parts.
     */
    public boolean serverVersionIsLessThanLocalVersion(String[] serverVer, String[] localVer, int sSize) {
        boolean isUpdate = false;
        for (int i = 0; i < sSize; i++) {
            if (Integer.parseInt(serverVer[i]) > Integer.parseInt(localVer[i])) {
                isUpdate = true;
                break;
            } else if (Integer.parseInt(serverVer[i]) < Integer.parseInt(localVer[i])) {
                break;
            } else {
                continue;
            }
        }
        return isUpdate;
    }

    /**
     * Call after show(): sets a fixed width of 790 pixels and a height that wraps the content on
     * the dialog's window.
     */
    public void setDialogWide(AlertDialog dialog) {
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = 790;    //宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Fixed size of 1000 by 500 pixels for the progress dialog, applied after it is shown.
     */
    public void setDialogProgressWide(AlertDialog dialog) {
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = 1000;    //宽度
        p.height = 500;    //高度
        dialog.getWindow().setAttributes(p);     //设置生效
    }
}
