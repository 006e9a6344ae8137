package com.obradex.airprotection.http;

import android.text.TextUtils;

import com.obradex.airprotection.util.SharedPreferencesManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class CookieSendInterceptor implements Interceptor {

    final RetrofitHelper helper;

    CookieSendInterceptor(RetrofitHelper retrofitHelper) {
        helper = retrofitHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // getCookie must not return null here, because split is called on it directly.
        String cookie = SharedPreferencesManager.build().getCookie();
        // Joins every part split on "path=/". "a=1; path=/b=2; path=/" becomes "a=1;
        // b=2; ". A single "a=1; path=/" splits into one part and is kept whole.
        cookie = cookie.split("path=/").length >= 2?cookie.replace("path=/", ""):cookie;
        // An empty cookie sends the request unchanged. Otherwise every space is stripped, and the
        // result replaces any existing Cookie header.
        return !TextUtils.isEmpty(cookie)?chain.proceed(chain.request().newBuilder().header("Cookie",cookie.replace(" ","")).build())
                :chain.proceed(chain.request());
    }
}
