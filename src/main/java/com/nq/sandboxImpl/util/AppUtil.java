/*
 * Wipes the app's stored data. clearAllData first has the native side delete its files. It then
 * removes a fixed set of folders under external storage and the app's shared_prefs, cache, files
 * and databases folders, and finally calls SandboxConfigManager.clearLocalConfig.
 * deleteRecursively does the work for each folder, depth first.
 */
package com.nq.sandboxImpl.util;

import android.content.Context;
import android.os.Environment;

import com.nq.sandboxImpl.jni.H;
import com.nq.sandboxImpl.sdk.SandboxConfigManager;

import java.io.File;

/**
 * 文件描述：App工具类<br>
 *
 */
public final class AppUtil {
  /**
   * 功能描述：清理所有数据<br>
   *
   * @param context 上下文
   */
  public static void clearAllData(Context context) {

    Logger.debug("AppUtil","==clearAllData==");

    long start_time = System.currentTimeMillis();
    // Native数据文件清理
    H.JniDeleteAllFiles();

    // 使用 ApplicationContext 清理
    Context applicationContext = context.getApplicationContext();
    // Falls back to the given context when it has no application context, so the data paths below
    // still resolve.
    if (applicationContext == null) {
      applicationContext = context;
    }

    final File externalStorage = Environment.getExternalStorageDirectory();
    Logger.debug("AppUtil","remove data under widgetone");

    File widgetone_folder = new File(externalStorage + "/widgetone");

    if (widgetone_folder.exists()) {
      deleteRecursively(widgetone_folder);
    }

    Logger.debug("AppUtil","remove data under .coral dir.");

    File coral_folder = new File(externalStorage + "/.coral");

    if (coral_folder.exists()) {
      // 递归清理 .coral 目录文件
      deleteRecursively(coral_folder);
    }

    Logger.debug("AppUtil","remove data under .coralSandboxFS dir.");
    File coralSandboxFSfile = new File(externalStorage + "/.coralSandboxFS");

    if (coralSandboxFSfile.exists()) {
      // 递归清理 .coralSandboxFS 目录文件
      deleteRecursively(coralSandboxFSfile);
    }

    Logger.debug("AppUtil","remove data under .coralLogFS dir.");
    File sandfile = new File(externalStorage + "/.coralLogFS");

    if (sandfile.exists()) {
      // 递归清理 .coralLogFS 目录文件
      deleteRecursively(sandfile);
    }

    Logger.debug("AppUtil","remove data under sandbox dir.");
    File sandboxFolder = new File(externalStorage + "/sandbox");
    if (sandboxFolder.exists()) {
      deleteRecursively(sandboxFolder);
    }

    // 删除/data/data下的文件
    Logger.debug("AppUtil","remove data under /data/data.");
    // The parent of the files dir is the app's data root; shared_prefs, files and databases are
    // built from it, while cache comes from getCacheDir.
    final String app_data = applicationContext.getFilesDir().getParent();
    Logger.debug("AppUtil","remove data under shared_prefs dir.");
    File shared_prefs_folder = new File(app_data + "/shared_prefs");
    if (shared_prefs_folder.exists()) {
      deleteRecursively(shared_prefs_folder);
    }
    Logger.debug("AppUtil","remove data under cache dir.");
    File cache_folder = applicationContext.getCacheDir();
    if (cache_folder.exists()) {
      deleteRecursively(cache_folder);
    }
    Logger.debug("AppUtil","remove data under files dir.");
    File files_folder = new File(app_data + "/files");
    if (files_folder.exists()) {
      deleteRecursively(files_folder);
    }
    Logger.debug("AppUtil","remove data under databases dir.");
    File databases_folder = new File(app_data + "/databases");
    if (databases_folder.exists()) {
      deleteRecursively(databases_folder);
    }

    // Uses the original context rather than applicationContext, and runs after shared_prefs was
    // already removed from disk.
    SandboxConfigManager.clearLocalConfig(context);
    long end_time = System.currentTimeMillis();
    Logger.debug("AppUtil","==clear all data spent time is===" + (end_time-start_time));
    Logger.debug("AppUtil","===clear all data over===");
  }

  /**
   * Deletes a file directly and a directory after its children. A null listFiles result is treated
   * like an empty directory. Delete results are ignored, so one undeletable child leaves its
   * parent in place without any error. A path that is neither file nor directory is left alone.
   */
  private static void deleteRecursively(File file) {
    Logger.debug("AppUtil","===recursionDeleteFile====" + file);
    //如果是文件,直接删除
    if (file.isFile()) {
      file.delete();
      return;
    }

    //如果是目录,空目录直接删除
    //否则先删除目录里的所有文件再删除目录
    if (file.isDirectory()) {
      File[] childFile = file.listFiles();
      if (childFile == null || childFile.length == 0) {
        file.delete();
        return;
      }
      //递归删除目录中的子目录
      for (File f : childFile) {
        deleteRecursively(f);
      }
      file.delete();
    }
  }
}
