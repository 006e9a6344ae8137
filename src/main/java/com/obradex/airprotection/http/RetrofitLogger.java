/*
 * Writes each message from OkHttp's HttpLoggingInterceptor to Android's info log under the tag
 * RetrofitLog, prefixed with "retrofitBack = ".
 */
package com.obradex.airprotection.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

class RetrofitLogger implements HttpLoggingInterceptor.Logger {

    final RetrofitHelper helper;

    RetrofitLogger(RetrofitHelper retrofitHelper) {
        helper = retrofitHelper;
    }

    @Override
    public void log(String message) {
        //这里用户打印retrofit请求返回信息
        Log.i("RetrofitLog","retrofitBack = "+message);
    }
}
