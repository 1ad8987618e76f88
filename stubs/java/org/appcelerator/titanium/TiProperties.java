/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): named values kept in memory, serving
 * as the system properties and as Ti.App.Properties.
 */
package org.appcelerator.titanium;

import java.util.HashMap;
import java.util.Map;

public class TiProperties {
    /**
     * In memory only, so values are lost between runs, unlike Titanium's persistent properties.
     */
    private final Map<String, Object> values = new HashMap<>();

    public boolean hasProperty(String key) {
        return values.containsKey(key);
    }

    public boolean getBool(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void setBool(String key, boolean value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }
}
