/*
 * Fetches calendar date information over HTTP and delivers a parsed GsonModel to the caller's
 * BackModel, using a locally cached copy of the last response body as a fallback. getCalendarInfo
 * checks connectivity and then starts an asynchronous GET through the shared OkhttpRequest client,
 * using URL when the given url is empty. Response bodies are cached through Store before parsing;
 * a model with status "0" goes to backModel, anything else to calendarCallback.loadDataFailure. On
 * a network failure the cached body, or an empty GsonModel when there is none, is delivered
 * instead.
 */
package com.obradex.android.calendar.component.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.obradex.android.calendar.component.model.CalendarCallback;
import com.obradex.android.calendar.component.model.GsonModel;
import com.obradex.android.calendar.component.model.Store;
import com.obradex.android.calendar.mucalendar.CalendarPickerView;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class API {
    /**
     * Default endpoint, used when the url argument is null or empty.
     */
    public static final String URL = "https://store.example/public/calendarProject/queryDateInfo";

    /**
     * 请求网络
     * url 请求接口地址
     * backModel 回调结果
     * mContext 上下文
     */
    public static synchronized void getCalendarInfo(String url, final Context mContext, final CalendarPickerView.BackModel backModel, final CalendarCallback calendarCallback) {
        // 获取当前网络状态
        if (!isNetworkAvailable(mContext)) {
           // When offline, the cached model (or an empty one) is delivered at once. The request
           // below still runs, so backModel may be called again from the response callbacks.
           String cacheNetworkData = Store.getCacheNetworkData (mContext);
            if (!TextUtils.isEmpty (cacheNetworkData)){
                GsonModel gsonModel = (GsonModel) JsonUtil.parseBean (cacheNetworkData, GsonModel.class);
                backModel.backModel (gsonModel);
            }else {
                GsonModel gsonModel = new GsonModel ();
                backModel.backModel (gsonModel);
            }
        }

        // These callbacks come from OkHttp's enqueue, so they run on a background thread rather
        // than the main thread.
        OkhttpRequest.getInstance(mContext).getDataAsynFromNet(TextUtils.isEmpty(url)?URL:url, new OkhttpRequest.MyNetCall() {
            @Override
            public void success(Call call, Response response) {

                try {

                    String body = response.body().string();
                    // The raw body is cached even when its status is not "0", so later fallbacks
                    // return that body.
                    Store.setCacheNetworkData (mContext,body);
                    com.obradex.android.calendar.component.model.GsonModel gsonModel = (com.obradex.android.calendar.component.model.GsonModel) com.obradex.android.toolkit.utility.JsonUtil.parseBean(body, com.obradex.android.calendar.component.model.GsonModel.class);
                    if (gsonModel != null && "0".equals(gsonModel.getStatus())) {
                        backModel.backModel(gsonModel);
                    }else {
                        // A null parse result or any status other than "0" reports failure with
                        // code -1 and an empty message.
                        calendarCallback.loadDataFailure (null,-1,"");
                    }

                } catch (IOException e) {
                    // An IOException while reading the body is only printed; neither backModel nor
                    // loadDataFailure is called.
                    ThrowableExtension.printStackTrace(e);
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                String cacheNetworkData = Store.getCacheNetworkData (mContext);
                if (!TextUtils.isEmpty (cacheNetworkData)){
                    GsonModel gsonModel = (GsonModel) JsonUtil.parseBean (cacheNetworkData, GsonModel.class);
                    backModel.backModel (gsonModel);
                    // With cached data, backModel gets the cached model and failure is still
                    // signalled; without it only the empty model is delivered and no failure
                    // callback fires.
                    calendarCallback.loadDataFailure (null,-1,"");
                }else {
                    GsonModel gsonModel = new GsonModel ();
                    backModel.backModel (gsonModel);
                }
            }
        });
    }

    /**
     * 获取当前网络状态
     */
    public static boolean isNetworkAvailable(Context context) {

        boolean flag = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] networkinfo = cm.getAllNetworkInfo();
            if (networkinfo != null) {
                for (int i = 0; i < networkinfo.length; i++) {
                    // Returns true as soon as any network reports CONNECTED; the result is false
                    // when the service is missing or none is connected.
                    if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return flag;
    }
}
