/*
 * Wraps one SharedPreferences file: chainable setters stage values in a single Editor made in the
 * constructor, and getters read the saved file. Staged values, removals included, are neither
 * readable nor stored until commit(). Callers therefore chain their sets and end with commit().
 */
package com.melvevia.rechargeprimenew.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melvevia.rechargeprimenew.entity.ApplicationConstant;

import java.util.List;

/**
 * Class contain all function related to preferences
 */
public class Preferences {

    private SharedPreferences _preferences;
    private SharedPreferences.Editor _editor;
    private Context _context;
    private String prefName = "applicationDetails";

    /**
     * Constructor to initialize context for this class
     *
     * @param context
     */

    public Preferences(Context context) {
        _context = context;
        _preferences = _context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        _editor = _preferences.edit();
    }

    public Preferences(Context context, String prefName) {
        _context = context;
        this._preferences = _context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        this._editor = _preferences.edit();
    }


    /**
     * Turns the list into one JSON string with Gson and stages it under key. It still needs
     * commit() and is read back with get(key).
     */
    public <T> void setList(String key, List<T> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        set(key, json);
    }

    public Preferences commit() {
        // Writes synchronously on the calling thread and discards the boolean success result.
        _editor.commit();
        return this;
    }

    public Preferences set(String key, String value) {
        _editor.putString(key, value);
        return this;
    }

    /**
     * Missing keys read as an empty string here, 0 in getInt, -1 in getlong and false in
     * getBoolean. A stored value equal to one of these defaults cannot be told apart from an
     * absent one.
     */
    public String get(String key) {
        return _preferences.getString(key, "");
    }

    public Preferences set(String key, int value) {
        _editor.putInt(key, value);
        return this;
    }

    public Preferences set(String key, long value) {
        _editor.putLong(key, value);
        return this;
    }

    public int getInt(String key) {
        return _preferences.getInt(key, 0);
    }

    public long getlong(String key) {
        return _preferences.getLong(key, -1);
    }

    public Preferences setBoolean(String key, boolean value) {
        _editor.putBoolean(key, value);
        return this;
    }

    public void removeKey(String s) {
        _editor.remove(s);

    }

    public boolean getBoolean(String key) {
        return _preferences.getBoolean(key, false);
    }
}
