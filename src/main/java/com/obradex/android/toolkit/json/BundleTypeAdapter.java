/*
 * Gson TypeAdapter between Bundle and JSON objects. Writing emits each key, then its value
 * serialized by the given Gson according to the value's runtime class. Reading walks the object
 * recursively, turning nested objects into nested Bundles, passing every other value to a
 * MapTypeAdapter's readValue, and storing the result with the Bundle put method for its Java type.
 */
package com.obradex.android.toolkit.json;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Bundle与JSON对象互转：值按其运行时类型交给Gson写出；读入时嵌套对象成为Bundle，
 * 其余值按MapTypeAdapter的规则解析（整数为Integer/Long，数组为ArrayList）
 */
public class BundleTypeAdapter extends TypeAdapter<Bundle> {

    private final Gson gson;
    private final MapTypeAdapter valueAdapter = new MapTypeAdapter(Map.class);

    public BundleTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, Bundle bundle) throws IOException {
        if (bundle == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            out.name(key);
            if (value == null) {
                out.nullValue();
            } else {
                // The concrete class picks Gson's adapter, so an Integer becomes a JSON number and
                // a String a JSON string.
                gson.toJson(value, value.getClass(), out);
            }
        }
        out.endObject();
    }

    @Override
    public Bundle read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Bundle bundle = new Bundle();
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            // Objects are caught here before valueAdapter sees them, so nested objects always
            // become Bundles, never maps.
            if (in.peek() == JsonToken.BEGIN_OBJECT) {
                bundle.putBundle(key, read(in));
                continue;
            }
            Object value = valueAdapter.readValue(in);
            if (value == null || value instanceof String) {
                // JSON null is stored as a null String entry, so the key still exists in the
                // Bundle.
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                // Everything left is cast to ArrayList, which holds only if readValue returns
                // arrays as ArrayList; any other type throws ClassCastException.
                bundle.putSerializable(key, (ArrayList) value);
            }
        }
        in.endObject();
        return bundle;
    }
}
