// Stand-in for OkServer (not served): downloads one URL into the folder with OkHttp, resuming a paused
// file with a Range request, and reports start, progress, finish or error to its listeners on the main
// thread. Once save() is called its Progress is kept by DownloadManager.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Has no remove, so onRemove is never called here; OkServer's DownloadTask has remove(), which
 * drops the record and reports onRemove.
 */
public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Progress progress;
    private Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private boolean saved;
    private volatile Call call;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        this.request = request;
    }

    /** A saved task brought back; an interrupted download counts as paused. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = OkGo.get(progress.url);
        saved = true;
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    /** Takes the newer request (its headers and parameters) unless the download is under way. */
    public void setRequest(Request<File, ? extends Request> request) {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) {
            this.request = request;
        }
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask save() {
        saved = true;
        persist();
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download; a finished task whose file is still there reports onFinish at once. */
    public void start() {
        // Runs without a prior save(), whereas OkServer's own start throws IllegalStateException
        // unless save() was called first.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        if (progress.status == Progress.FINISH) {
            final File file = progress.filePath == null ? null : new File(progress.filePath);
            if (file != null && file.exists()) {
                post(new Event() {
                    @Override
                    public void on(DownloadListener listener) {
                        listener.onFinish(file, progress);
                    }
                });
                return;
            }
            progress.currentSize = 0;
            progress.fraction = 0;
        }
        progress.status = Progress.WAITING;
        persist();
        post(new Event() {
            @Override
            public void on(DownloadListener listener) {
                listener.onStart(progress);
            }
        });
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /** Downloads the whole file again. */
    public void restart() {
        pause();
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.totalSize = -1;
        progress.status = Progress.NONE;
        start();
    }

    public void pause() {
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().getThreadPool().remove(this);
        }
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            // Tells no listener of the pause, whereas OkServer's DownloadTask reports it through
            // onProgress with status PAUSE.
            progress.status = Progress.PAUSE;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
            persist();
        }
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        progress.status = Progress.LOADING;
        File partial = progress.filePath == null ? null : new File(progress.filePath);
        long resumeFrom = partial != null && partial.exists() ? partial.length() : 0;
        okhttp3.Request.Builder builder = request.generateRequest().newBuilder();
        if (resumeFrom > 0) {
            builder.header("Range", "bytes=" + resumeFrom + "-");
        }
        call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            boolean append = resumeFrom > 0 && response.code() == 206;
            if (progress.fileName == null) {
                progress.fileName = fileName(response);
            }
            File folder = new File(progress.folder);
            folder.mkdirs();
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            progress.currentSize = append ? resumeFrom : 0;
            progress.totalSize = body.contentLength() < 0 ? -1 : progress.currentSize + body.contentLength();
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (progress.status != Progress.LOADING) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        persist();
                        postProgress();
                    }
                }
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            persist();
            postProgress();
            final File done = file;
            post(new Event() {
                @Override
                public void on(DownloadListener listener) {
                    listener.onFinish(done, progress);
                }
            });
        } catch (Exception e) {
            if (progress.status == Progress.PAUSE) {
                return;
            }
            progress.status = Progress.ERROR;
            progress.exception = e;
            persist();
            post(new Event() {
                @Override
                public void on(DownloadListener listener) {
                    listener.onError(progress);
                }
            });
        } finally {
            call = null;
        }
    }

    /** The name from Content-Disposition, else the last segment of the URL. */
    private static String fileName(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                String value = part.trim();
                if (value.startsWith("filename=")) {
                    String name = value.substring("filename=".length()).replace("\"", "").trim();
                    if (!TextUtils.isEmpty(name)) {
                        return new File(name).getName();
                    }
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? "download_" + System.currentTimeMillis() : last;
    }

    private void persist() {
        if (saved) {
            DownloadManager.getInstance().replace(progress);
        }
    }

    private void postProgress() {
        post(new Event() {
            @Override
            public void on(DownloadListener listener) {
                listener.onProgress(progress);
            }
        });
    }

    private interface Event {
        void on(DownloadListener listener);
    }

    private void post(final Event event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<DownloadListener> current;
                synchronized (listeners) {
                    current = new ArrayList<>(listeners.values());
                }
                for (DownloadListener listener : current) {
                    event.on(listener);
                }
            }
        });
    }
}
