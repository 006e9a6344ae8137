/*
 * Gson factory that returns a BundleTypeAdapter for any requested type assignable to
 * android.os.Bundle, including subclasses, and null otherwise so Gson tries its remaining
 * factories.
 */
package com.obradex.android.toolkit.json;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class BundleTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        TypeAdapter adapter = null;
        if (Bundle.class.isAssignableFrom(typeToken.getRawType())) {
            adapter = new BundleTypeAdapter(gson);
        }
        return adapter;
    }

}
