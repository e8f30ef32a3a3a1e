/*
 * Wraps SharedPreferences for Arad. Every read goes straight to the stored values. Every write,
 * remove and clear is queued on one editor, which the constructor creates and which lasts as long
 * as this object. Nothing queued is saved, or seen by the getters, until flush() commits it, so
 * callers batch their puts and then flush once.
 */
package com.welratec.arad;

import android.content.SharedPreferences;

import com.welratec.arad.core.IPreferences;

import java.util.Map;

/**
 * SharedPreferences存储, 写入操作先记入editor, 调用{@link #flush()}后保存
 */
public class Preferences implements IPreferences {

    private final SharedPreferences sp;
    private final SharedPreferences.Editor editor;

    public Preferences(SharedPreferences sp) {
        this.sp = sp;
        this.editor = sp.edit();
    }

    @Override
    public String getString(String key) {
        // When the key is missing, the one-argument getters fall back to null, 0, 0f or false.
        return sp.getString(key, null);
    }

    @Override
    public String getString(String key, String defValues) {
        return sp.getString(key, defValues);
    }

    @Override
    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    @Override
    public long getLong(String key) {
        return sp.getLong(key, 0);
    }

    @Override
    public long getLong(String key, long defValues) {
        return sp.getLong(key, defValues);
    }

    @Override
    public void putLong(String key, long value) {
        editor.putLong(key, value);
    }

    @Override
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defValues) {
        return sp.getBoolean(key, defValues);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    @Override
    public float getFloat(String key) {
        return sp.getFloat(key, 0);
    }

    @Override
    public float getFloat(String key, float defValues) {
        return sp.getFloat(key, defValues);
    }

    @Override
    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
    }

    @Override
    public int getInteger(String key) {
        return sp.getInt(key, 0);
    }

    @Override
    public int getInteger(String key, int defValues) {
        return sp.getInt(key, defValues);
    }

    @Override
    public void putInteger(String key, int value) {
        editor.putInt(key, value);
    }

    @Override
    public Map<String, ?> get() {
        return sp.getAll();
    }

    @Override
    public void put(Map<String, ?> values) {
        // Each value is stored by its runtime type. Anything else, such as a Double 1.5 or a Set,
        // goes in as its toString text ("1.5"). A null value is passed to putString as null.
        for (Map.Entry<String, ?> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) {
                editor.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Long) {
                editor.putLong(e.getKey(), (Long) v);
            } else if (v instanceof Float) {
                editor.putFloat(e.getKey(), (Float) v);
            } else if (v instanceof Integer) {
                editor.putInt(e.getKey(), (Integer) v);
            } else {
                editor.putString(e.getKey(), v == null ? null : v.toString());
            }
        }
    }

    @Override
    public void remove(String key) {
        editor.remove(key);
    }

    @Override
    public boolean contains(String key) {
        return sp.contains(key);
    }

    @Override
    public void flush() {
        // commit writes synchronously on the calling thread and applies all the queued changes
        // together.
        editor.commit();
    }

    @Override
    public void clear() {
        // Only queues the clear; the stored values stay until flush().
        editor.clear();
    }
}
