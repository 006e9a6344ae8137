/*
 * Holds one shared OkHttpClient behind a static instance and issues asynchronous GET requests,
 * forwarding OkHttp's callbacks to the caller's MyNetCall. The constructor builds the client from
 * the instrumentation helper's builder with 10-second read, connect and write timeouts and a
 * hostname verifier that delegates to the platform default. getInstance creates the instance on
 * the first call with that call's Context; later calls return the same instance. setRequestBody
 * turns a string map into a form-encoded body.
 */
package com.obradex.android.calendar.component.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 单例 okhttp
 */
@NBSInstrumented
public class OkhttpRequest {

    /**
     * Built once in the constructor and reused for every request from this instance.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static OkhttpRequest mInstance;

    public OkhttpRequest(Context context) {
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();

        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);

        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession session) {
                // Delegates to HttpsURLConnection's default verifier, so hostname checks follow
                // the platform's behaviour.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, session);//使用系统默认的主机名校验
            }
        });

        mOkHttpClient = builder.build();
    }

    /**
     * getInstance(Context context)
     *
     * @param context
     * @return OkhttpRequest 返回类型
     */
    public static OkhttpRequest getInstance(Context context) {
        Object lockObj = new Object();
        synchronized (lockObj) {
            // Only the first call constructs the client; the context passed on later calls has no
            // effect.
            if (mInstance == null) {
                synchronized (lockObj) {
                    mInstance = new OkhttpRequest(context);
                }
            }
        }
        return mInstance;
    }

    public interface MyNetCall {

        /**
         * May throw IOException, which onResponse passes back to OkHttp.
         */
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    /**
     * 异步的get请求 getDataAsynFromNet(String url)
     *
     * @param url
     * @param myNetCall
     */
    public void getDataAsynFromNet(final String url, final MyNetCall myNetCall) {
        try {
            Log.i ("getCalendarInfo","=============url--->"+url);
            final Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();
            // The call is created through the instrumentation wrapper instead of
            // mOkHttpClient.newCall. enqueue returns at once, and one of the two callbacks fires
            // later on an OkHttp worker thread.
            Call c = NBSOkHttp3Instrumentation.newCall(mOkHttpClient, request);
            c.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    myNetCall.failed(call, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    myNetCall.success(call, response);
                }
            });
        } catch (Exception e) {
            // A failure while building the request, such as a malformed url, is only printed and
            // neither MyNetCall method runs.
            ThrowableExtension.printStackTrace(e);
        }
    }

    private RequestBody setRequestBody(Map<String, String> BodyParams) {
        RequestBody body = null;
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        if (BodyParams != null) {
            for (Object key : BodyParams.keySet()) {
                String keyStr = key.toString();
                String valueStr = BodyParams.get(keyStr);
                // Null or empty values are sent as empty strings, so {"a": null} becomes a=.
                if (TextUtils.isEmpty(valueStr))
                    valueStr = "";

                formEncodingBuilder.add(keyStr, valueStr);
            }
        }
        body = formEncodingBuilder.build();
        return body;
    }
}
