/*
 * Loads images for Weex through Glide, showing a placeholder while loading and a broken-image
 * drawable on failure, and keeping only the final resource in the disk cache.
 */
package com.obradex.android.container.weex;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class WeexImageAdapter implements IWXImgLoaderAdapter {

    private final String TAG = "WeexImageAdapter";

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {

        // Failures, such as Glide rejecting a destroyed activity, are logged instead of
        // propagating into Weex rendering.
        try {
            // A view without a context is skipped, since Glide.with(view) needs one to pick the
            // request's lifecycle.
            if (view == null || view.getContext() == null){
                return;
            }

            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                    .with(view)
                    .load(url)
                    .placeholder(R.drawable.com_obradex_android_container_weex_placeholder_image))
                    .error(R.drawable.com_obradex_android_container_weex_broken_image))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(view);
        }
        catch (Exception e) {
            Log.w(TAG, "setImage", e);
        }
    }
}
