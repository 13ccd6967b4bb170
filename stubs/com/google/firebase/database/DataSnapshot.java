// Stand-in for Firebase Realtime Database's DataSnapshot: holds one node of the JSON tree that the
// stand-in database read from its file, and maps it onto a class by its public fields.
// Members: getValue(Class).
package com.google.firebase.database;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

/** An immutable copy of the data at a location. */
public final class DataSnapshot {
    private static final String TAG = "DataSnapshot";

    /** A JSONObject, JSONArray, String, Boolean or Number; null when there is no data. */
    private final Object value;

    /**
     * Only getValue(Class) is given here; Firebase's snapshot also has getKey, getChildren and
     * exists.
     */
    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The data as an instance of {@code valueType}, or null when there is no data. A String,
     * boolean, int, long or double type (boxed or not) takes a scalar node. Any other class takes
     * an object node: it is created by its no-argument constructor and each key fills the public
     * field of that name; keys without a field are skipped (with a warning unless the class is
     * marked {@link IgnoreExtraProperties}), fields without a key keep their default. A value of
     * the wrong JSON type throws IllegalArgumentException.
     */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T result = (T) convert(value, valueType, "/");
        return result;
    }

    private static Object convert(Object json, Class<?> type, String path) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            if (json instanceof String) {
                return json;
            }
            throw mismatch(json, type, path);
        }
        if (type == boolean.class || type == Boolean.class) {
            if (json instanceof Boolean) {
                return json;
            }
            throw mismatch(json, type, path);
        }
        if (type == int.class || type == Integer.class) {
            long n = integral(json, type, path);
            if (n < Integer.MIN_VALUE || n > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("value at " + path + " (" + n
                        + ") does not fit in an int");
            }
            return (int) n;
        }
        if (type == long.class || type == Long.class) {
            return integral(json, type, path);
        }
        if (type == double.class || type == Double.class) {
            if (json instanceof Number) {
                return ((Number) json).doubleValue();
            }
            throw mismatch(json, type, path);
        }
        // Enums are refused here, where Firebase maps a string onto the enum constant of that
        // name.
        if (type.isPrimitive() || type.isArray() || type.isInterface() || type.isEnum()
                || Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalArgumentException("cannot map the value at " + path + " onto "
                    + type.getName());
        }
        if (!(json instanceof JSONObject)) {
            throw mismatch(json, type, path);
        }
        return toObject((JSONObject) json, type, path);
    }

    private static Object toObject(JSONObject json, Class<?> type, String path) {
        Object instance;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName()
                    + " has no no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
        boolean ignoreExtra = type.isAnnotationPresent(IgnoreExtraProperties.class);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String childPath = path.endsWith("/") ? path + key : path + "/" + key;
            // Only public fields are filled here; Firebase also uses public setters.
            Field field = publicField(type, key);
            if (field == null) {
                if (!ignoreExtra) {
                    Log.w(TAG, "no public field for key " + childPath + " on " + type.getName());
                }
                continue;
            }
            Object fieldValue = convert(json.opt(key), field.getType(), childPath);
            if (fieldValue == null && field.getType().isPrimitive()) {
                continue; // a JSON null leaves a primitive field at its default
            }
            try {
                field.set(instance, fieldValue);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("cannot set " + type.getName() + "."
                        + field.getName(), e);
            }
        }
        return instance;
    }

    /** The public, non-static, non-final, non-transient field of that name, or null. */
    private static Field publicField(Class<?> type, String name) {
        Field field;
        try {
            field = type.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)
                || Modifier.isTransient(modifiers)) {
            return null;
        }
        return field;
    }

    /** A JSON number with no fractional part, as a long. */
    private static long integral(Object json, Class<?> type, String path) {
        if (json instanceof Integer || json instanceof Long || json instanceof Short
                || json instanceof Byte) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            double d = ((Number) json).doubleValue();
            if (d == Math.rint(d) && d >= Long.MIN_VALUE && d <= Long.MAX_VALUE) {
                return (long) d;
            }
        }
        throw mismatch(json, type, path);
    }

    /**
     * Failures throw IllegalArgumentException here, where Firebase throws DatabaseException.
     */
    private static IllegalArgumentException mismatch(Object json, Class<?> type, String path) {
        return new IllegalArgumentException("cannot convert the value at " + path + " ("
                + json.getClass().getSimpleName() + " " + json + ") to " + type.getName());
    }

    @Override
    public String toString() {
        return "DataSnapshot { value = " + value + " }";
    }
}
