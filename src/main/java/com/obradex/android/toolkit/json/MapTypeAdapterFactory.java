/*
 * Gson factory that routes every type assignable to java.util.Map, interface or concrete class, to
 * a MapTypeAdapter built with that raw class; other types get null and fall through.
 */
package com.obradex.android.toolkit.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MapTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        TypeAdapter adapter = null;
        if (Map.class.isAssignableFrom(typeToken.getRawType())) {
            adapter = new MapTypeAdapter(typeToken.getRawType());
        }
        return adapter;
    }

}
