package com.obradex.airprotection.http;

import com.obradex.airprotection.util.SharedPreferencesManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

class CookieSaveInterceptor implements Interceptor {

    final RetrofitHelper helper;

    CookieSaveInterceptor(RetrofitHelper retrofitHelper) {
        helper = retrofitHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The cookie is read after the response arrives. Only responses carrying Set-Cookie
        // replace the stored value, and others keep it.
        Response originalResponse = chain.proceed(chain.request());
        List<String> cookies = originalResponse.headers("Set-Cookie");
        if(cookies != null && cookies.size() > 0) {
            String cookie = "";
            // Each header keeps its name=value and ends in "path=/", so "a=1; path=/; HttpOnly"
            // and "b=2" are stored as "a=1; path=/b=2; path=/".
            for(int i = 0; i < cookies.size(); i++) {
                cookie += cookies.get(i).split(";")[0] + "; path=/";
            }
            SharedPreferencesManager.build().setCookie(cookie);
        }
        return originalResponse;
    }
}
