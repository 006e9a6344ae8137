package com.obradex.android.toolkit.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapTypeAdapter extends TypeAdapter<Map> {

    @SuppressWarnings("rawtypes")
    private Class<Map> clazz;

    @SuppressWarnings("rawtypes")

    public MapTypeAdapter(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public void write(JsonWriter out, Map bundle) throws IOException {

    }

    @Override
    @SuppressWarnings("unchecked")
    public Map read(JsonReader in) throws IOException {
        // A top-level JSON null gives null. A top-level array or primitive throws IOException
        // carrying the reader path.
        switch (in.peek()) {
            case NULL:
                in.nextNull();
                return null;
            case BEGIN_OBJECT:
                return readMap(in);
            default:
                throw new IOException("expecting object: " + in.getPath());
        }
    }

    /**
     * <p>
     * read and parse a json object into base type map
     * </p>
     */
    private Map readMap(JsonReader in) throws IOException {
        Map map;
        try {
            // An interface cannot be instantiated, so LinkedTreeMap is used instead. A concrete class needs an
            // accessible no-arg constructor; otherwise the checked exception is rethrown wrapped
            // in an unchecked RuntimeException, not an IOException.
            if (clazz.isInterface()) {
                map = new LinkedTreeMap<String, Object>();
            } else {
                map = clazz.newInstance();
            }
            in.beginObject();
            while (in.hasNext()) {
                // With a repeated key, put keeps the later value.
                map.put(in.nextName(), readValue(in));
            }
            in.endObject();
            return (Map<String, Object>) map;
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * <p>
     * parse json element to base type
     * </p>
     */
    public Object readValue(JsonReader in) throws IOException {
        Object object = null;
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(readValue(in));
                }
                in.endArray();
                object = list;
                break;
            case BEGIN_OBJECT:
                // Nested objects always become LinkedTreeMap, whatever clazz was requested.
                Map<String, Object> map = new LinkedTreeMap<String, Object>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), readValue(in));
                }
                in.endObject();
                object = map;
                break;
            case STRING:
                object = in.nextString();
                break;
            case NUMBER:
                /**
                 * parse number as double in gson, detail see: {@link JsonReader#nextDouble()}
                 */
                double dbNum = in.nextDouble();
                // Values are narrowed to the smallest fitting type: 3 gives Integer, 3000000000
                // gives Long, 2.5 gives Double, and 1e19 stays Double because it is outside long
                // range. Parsing goes through double first, so 9007199254740993 arrives as
                // 9007199254740992.
                if ((dbNum >= -9.223372036854776E18D) && (dbNum <= 9.223372036854776E18D)) {
                    long lNum = (long) dbNum;
                    if (dbNum == lNum) {
                        // no decimal
                        if (lNum >= Integer.MIN_VALUE && lNum <= Integer.MAX_VALUE) { // Number is within Integer
                            // range
                            object = (int) lNum;
                        } else { // Number is outside integer range
                            object = lNum;
                        }
                    } else {
                        object = dbNum;
                    }
                } else {
                    object = dbNum;
                }
                break;
            case BOOLEAN:
                object = in.nextBoolean();
                break;
            // JSON null becomes a null entry in the enclosing map or list.
            case NULL:
                in.nextNull();
                break;
            default:
                throw new IllegalStateException();
        }
        return object;
    }
}
