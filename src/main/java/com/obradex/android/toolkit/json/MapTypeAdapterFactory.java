package com.obradex.android.toolkit.json;

import com.google.gson.c.a_2;
import com.google.gson.f;
import com.google.gson.w;
import com.google.gson.x;

import java.util.Map;

/**
 * Passes the raw requested type, which MapTypeAdapter instantiates unless it is an interface.
 */
public class MapTypeAdapterFactory implements x {

    @SuppressWarnings("unchecked")
    @Override
    public <T> w<T> create(f gson, a_2<T> typeToken) {
        w adapter = null;
        if (Map.class.isAssignableFrom(typeToken.getRawType())) {
            adapter = new MapTypeAdapter(typeToken.getRawType());
        }
        return adapter;
    }

}
