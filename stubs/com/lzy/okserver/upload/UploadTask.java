// Stand-in for OkServer (not served): sends one request with OkHttp, counting the body's bytes as they go,
// converts the answer with the request's converter and reports to its listeners on the main thread.
package com.lzy.okserver.upload;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkUpload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class UploadTask<T> implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Progress progress = new Progress();
    private final Request<T, ? extends Request> request;
    private final List<UploadListener<T>> listeners = new ArrayList<>();

    public UploadTask(String tag, Request<T, ? extends Request> request) {
        progress.tag = tag;
        progress.url = request.getUrl();
        this.request = request;
    }

    public UploadTask<T> priority(int priority) {
        progress.priority = priority;
        return this;
    }

    /** Nothing reads uploads back after a restart, so they are not written anywhere. */
    public UploadTask<T> save() {
        // Returns at once, unlike OkServer, whose save stores the task's progress in its upload
        // database.
        return this;
    }

    public UploadTask<T> register(UploadListener<T> listener) {
        // Each call adds to the list, so two listeners with the same tag both hear every event;
        // OkServer keys listeners by tag, and a later one replaces an earlier one.
        listeners.add(listener);
        return this;
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        progress.status = Progress.WAITING;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (UploadListener<T> listener : listeners) {
                    listener.onStart(progress);
                }
            }
        });
        OkUpload.getInstance().getThreadPool().execute(this);
    }

    @Override
    public void run() {
        progress.status = Progress.LOADING;
        okhttp3.Request generated = request.generateRequest();
        okhttp3.Request counted = generated.body() == null ? generated
                : generated.newBuilder().method(generated.method(), new CountingBody(generated.body())).build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(counted).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            final T result = request.getConverter() == null ? null : request.getConverter().convertResponse(response);
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    for (UploadListener<T> listener : listeners) {
                        listener.onFinish(result, progress);
                    }
                }
            });
        } catch (Throwable e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    for (UploadListener<T> listener : listeners) {
                        listener.onError(progress);
                    }
                }
            });
        }
    }

    private void postProgress() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (UploadListener<T> listener : listeners) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    /** Hands the body on and moves the progress as its bytes are written. */
    private class CountingBody extends RequestBody {
        private final RequestBody body;

        CountingBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            progress.totalSize = contentLength();
            progress.currentSize = 0;
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // Only the sizes and the fraction move here; the speed that OkServer also
                    // keeps up to date in Progress is never set.
                    progress.currentSize += byteCount;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        postProgress();
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
