package com.obradex.android.container.weex;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.b.j;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class WeexImageAdapter implements IWXImgLoaderAdapter {

    private final String TAG = "WeexImageAdapter";

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {

        try {
            // No view or context means nothing to load into, so it returns quietly.
            if (view == null || view.getContext() == null){
                return;
            }

            ((i) ((i) ((i) c_2
                    .a(view)
                    .a(url)
                    .a(R.drawable.com_obradex_android_container_weex_placeholder_image))
                    .b(R.drawable.com_obradex_android_container_weex_broken_image))
                    .a(j.d))
                    .a(view);
        }
        catch (Exception e) {
            Log.w(TAG, "setImage", e);
        }
    }
}
