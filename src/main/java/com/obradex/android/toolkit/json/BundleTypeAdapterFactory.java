package com.obradex.android.toolkit.json;

import android.os.Bundle;

import com.google.gson.c.a_2;
import com.google.gson.f;
import com.google.gson.w;
import com.google.gson.x;

/**
 * Matches Bundle and any subclass through isAssignableFrom; every other type gets null.
 */
public class BundleTypeAdapterFactory implements x {

    @SuppressWarnings("unchecked")
    @Override
    public <T> w<T> create(f gson, a_2<T> typeToken) {
        w adapter = null;
        if (Bundle.class.isAssignableFrom(typeToken.getRawType())) {
            adapter = new BundleTypeAdapter(gson);
        }
        return adapter;
    }

}
