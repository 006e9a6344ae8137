/*
 * Provides static helpers for files on device storage: renaming, hiding and showing by adding or
 * removing a leading dot, appending and reading text, deleting single files or whole trees,
 * copying, and finding the app's private external directories. The hide and show methods are built
 * on the two renameFile overloads, and deleteDirectory recurses through itself and deleteFile.
 * Most methods catch exceptions, log them and return false or an empty result instead of throwing,
 * so callers must check return values.
 */
package com.obradex.airprotection.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileUtils {
    private static final String TAG = "FileUtils";
    /**
     * Resolved once when the class loads, from the external storage root.
     */
    public static final String TEMP_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com/obradex/air/protection/download/";
    /**
     * Uses the same relative path as TEMP_FILE, but under the system root directory.
     */
    public static final String TEMP_FILE_ROOT = Environment.getRootDirectory().getAbsolutePath() + "/com/obradex/air/protection/download/";
    public static final String FILE_APK = Environment.getExternalStorageDirectory().getAbsolutePath() + "/kongbao/";

    /**
     * 重命名文件
     */
    @SuppressLint("LongLogTag")
    public static boolean renameFile(String oldDirectory, String oldFileName, String newDirectory, String newFileName) {
        // Stays false if the source is missing or an exception occurs, and otherwise takes
        // renameTo's own result, which is also false on failure.
        boolean result = false;
        try {
            File oldFile = new File(oldDirectory, oldFileName);
            if (oldFile.exists()) {
                File newFile = new File(newDirectory, newFileName);
                result = oldFile.renameTo(newFile);
            } else {
                Log.d(TAG, "\u6e90\u6587\u4ef6\u4e0d\u5b58\u5728");
            }
        } catch (Exception e) {
            Log.d(TAG, "renameFile: " + e.getMessage());
        }
        return result;
    }

    /**
     * 检查SDCard是否可用
     */
    public static boolean avaiableMedia() {
        // Only MEDIA_MOUNTED counts, so storage that is mounted read-only also returns false.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    /**
     * 重命名文件
     */
    @SuppressLint("LongLogTag")
    public static boolean renameFile(String oldfileName, String newFileName) {
        // Same as the four-argument overload, but takes two full paths instead of directory and
        // name pairs.
        boolean result = false;
        try {
            File oldFile = new File(oldfileName);
            if (oldFile.exists()) {
                File newFile = new File(newFileName);
                result = oldFile.renameTo(newFile);
            } else {
                Log.d(TAG, "\u6e90\u6587\u4ef6\u4e0d\u5b58\u5728");
            }
        } catch (Exception e) {
            Log.d(TAG, "renameFile: " + e.getMessage());
        }
        return result;
    }

    /**
     * 隐藏文件
     */
    public static boolean hideFile(String filePath, String fileName) {
        // The name must contain a non-blank character, or charAt(0) throws. A name that already
        // starts with a dot returns true without touching the disk; otherwise "log.txt" is renamed
        // to ".log.txt" in the same directory.
        if (fileName.trim().charAt(0) == '.') {
            return true;
        } else {
            return renameFile(filePath, fileName, filePath, "." + fileName);
        }
    }


    /**
     * 显示文件
     */
    public static boolean showFile(String filePath, String fileName) {
        if (fileName.trim().charAt(0) == '.') {
            // Strips the dot, so ".log.txt" becomes "log.txt"; a name without a dot is left alone
            // and reports success.
            return renameFile(filePath, fileName, filePath, fileName.substring(1));
        } else {
            return true;
        }
    }

    /**
     * 写文本到文件
     */
    @SuppressLint("LongLogTag")
    public static void writeTxtToFile(String strContent, String filePath, String fileName) {
        // The two parts are joined directly, so filePath must end with a separator, as in
        // "/sdcard/a/" plus "b.txt".
        String strFilePath = filePath + fileName;
        // Each call appends one CRLF-terminated line.
        String strContentTail = strContent + "\r\n";
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                Log.d(TAG, "Create the file:" + strFilePath);
                // Missing parent directories are created before the file itself.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // "rwd" mode writes each change to the content through to the device.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            // Seeking to the current length makes the write an append instead of an overwrite.
            raf.seek(file.length());
            raf.write(strContentTail.getBytes());
            raf.close();
        } catch (Exception e) {
            Log.e(TAG, "Error on write File:" + e);
        }
    }

    /**
     * Returns true only when a new file was created; an existing file or an error gives false.
     */
    public static Boolean createfile(String filePath, String fileName) {
        try {
            File file = new File(filePath + fileName);
            if (!file.exists()) {
                return file.createNewFile();
            }
        } catch (Exception e) {
            Log.d(TAG, "createfile: " + e.getMessage());
        }
        return false;
    }

    /**
     * 读取文本
     */
    public static String readTxtFromFile(String filePath, String fileName) {
        String line = "";
        StringBuilder result = new StringBuilder("");
        // When external storage is not mounted, the empty string comes back without checking the
        // path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //Check external storage
            try {
                FileInputStream inputStream = new FileInputStream(filePath + fileName);
                byte[] buffer = new byte[1024];
                int charNumber = 0;
                // 将读取的内容放入缓冲区
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                while ((charNumber = inputStream.read(buffer)) > 0) {
                    bytes.write(buffer, 0, charNumber);
                }
                // Converted with the platform default charset.
                line = bytes.toString();
                result.append(line);
                inputStream.close();
            } catch (IOException e) {
                // Any read error, including a missing file, leaves the result empty, because the
                // text is appended only after the full read.
                Log.e("ReadTxtFromSDCard", "ReadTxtFromSDCard");
            }
        }

        return result.toString();
    }

    /**
     * 隐藏文件夹
     */
    @SuppressLint("LongLogTag")
    public static boolean hideDirectory(String directoryPath) {
        // The path must end with '/'. For "/sdcard/data/", tempPath is "/sdcard/data", source is
        // "/sdcard/", target is "data", and the rename goes to "/sdcard/.data/".
        if (directoryPath.endsWith("/")) {
            int lastIndex = directoryPath.length();
            String tempPath = directoryPath;
            if (directoryPath.charAt(lastIndex - 1) == '/') {
                tempPath = directoryPath.substring(0, lastIndex - 1);
            }
            String source = tempPath.substring(0, tempPath.lastIndexOf('/') + 1);
            String target = tempPath.substring(tempPath.lastIndexOf('/') + 1, tempPath.length());
            // A directory whose name already starts with a dot is reported as hidden without any
            // rename.
            if (target.trim().charAt(0) == '.') {
                Log.d(TAG, target);
                Log.d(TAG, directoryPath);
                return true;
            } else {
                return renameFile(directoryPath, source + "." + target + "/");
            }
        } else {
            Log.d(TAG, "\u6587\u4ef6\u5939\u8def\u5f84\u5e94\u4ee5/\u7ed3\u5c3e");
            return false;
        }
    }

    /**
     * 显示文件夹
     */
    @SuppressLint("LongLogTag")
    public static boolean showDirectory(String directoryPath) {
        if (directoryPath.endsWith("/")) {
            int lastIndex = directoryPath.length();
            String tempPath = directoryPath;
            if (directoryPath.charAt(lastIndex - 1) == '/') {
                tempPath = directoryPath.substring(0, lastIndex - 1);
            }
            String source = tempPath.substring(0, tempPath.lastIndexOf('/') + 1);
            String target = tempPath.substring(tempPath.lastIndexOf('/') + 1, tempPath.length());
            // For "/sdcard/.data/", the dot is removed and the directory is renamed to
            // "/sdcard/data/"; a name without a dot returns true unchanged.
            if (target.trim().charAt(0) == '.') {
                target = target.substring(1);
                target = source + target + "/";
                Log.d(TAG, target);
                return renameFile(directoryPath, target);
            } else {
                Log.d(TAG, target);
                Log.d(TAG, directoryPath);
                return true;
            }
        } else {
            Log.e(TAG, "\u6587\u4ef6\u5939\u8def\u5f84\u5e94\u4ee5/\u7ed3\u5c3e");
            return false;
        }
    }

    /**
     * 删除文件夹
     */
    public static boolean deleteDirectory(String directoryPath) {
        boolean result = false;
        // A trailing separator is added so paths with and without one are treated the same.
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        File file = new File(directoryPath);
        if (!(file.exists() && file.isDirectory())) {
            return result;
        }

        File[] fileList = file.listFiles();
        // an empty directory counts as successfully emptied
        result = true;
        // Depth-first: files are deleted directly and subdirectories recursively. The loop stops
        // at the first failure, leaving the tree partly deleted and returning false.
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isFile()) {
                result = deleteFile(fileList[i].getAbsolutePath());
                if (!result) {
                    break;
                }
            } else {
                result = deleteDirectory(fileList[i].getAbsolutePath());
                if (!result) {
                    break;
                }
            }
        }
        if (result) {
            // The directory itself is removed last, only once all its entries are gone, because
            // File.delete fails on a directory that is not empty.
            result = file.delete();
        }
        return result;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths both give false.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath, String sdcardfileName) {
        // Resolves the name against filePath before the same check as the one-argument overload.
        File file = new File(filePath, sdcardfileName);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径如：c:/fqf.txt
     * @param newPath String 复制后路径如：f:/fqf.txt
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            // Missing parent directories of the target are created first.
            if (!newFile.isDirectory() && !newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }
            // A missing source does nothing and reports no error.
            if (oldFile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                // An existing target file is truncated and overwritten.
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[4096];
                int byteread = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            System.out.println("\u590d\u5236\u5355\u4e2a\u6587\u4ef6\u64cd\u4f5c\u51fa\u9519");
            Log.d(TAG, "copyFile: " + e.getMessage());
            // Besides logging, the error text goes to ToastUtil.shortShow.
            ToastUtil.shortShow("\u590d\u5236\u5355\u4e2a\u6587\u4ef6\u64cd\u4f5c\u51fa\u9519" + e.getMessage());
        }
    }

    public static File createFileInPrivateExternalStorage(Context context, String type, String file) {
        // If getExternalFilesDir returns null, for example when storage is unavailable, the file
        // name is used as a plain path, relative to the process's working directory.
        return new File(context.getExternalFilesDir(type), file);
    }

    public static String getPrivateExternalStoragePath(Context context, String type) {
        File externalFilesDir = context.getExternalFilesDir(type);
        // Null when the app's external files directory cannot be obtained.
        if (externalFilesDir != null) {
            return externalFilesDir.getAbsolutePath();
        }
        return null;
    }

    public static File getFileFromAssetsFile(Context context, String fileName) {
        try {
            context.getAssets().open(fileName);
        } catch (IOException e) {
            Log.d(TAG, "getFileFromAssetsFile: " + e.getMessage());
        }

        return new File((String) null);
    }

}
