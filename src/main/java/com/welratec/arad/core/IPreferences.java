/*
 * Contract for key-value settings storage, with typed getters and setters for strings, longs,
 * booleans, floats and ints; each getter has an overload that takes a default.
 */
package com.welratec.arad.core;

import java.util.Map;

/**
 * 
 * @incomming SharedPreferences通用存储设施
 *
 */
public interface IPreferences {
	
	public String getString(String key);
	
	public String getString(String key, String defValues);
	
	public void putString(String key, String value);
	
	public long getLong(String key);
	
	public long getLong(String key, long defValues);
	
	public void putLong(String key, long value);
	
	public boolean getBoolean(String key);
	
	public boolean getBoolean(String key, boolean defValues);
	
	public void putBoolean(String key, boolean value);
	
	public float getFloat(String key);
	
	public float getFloat(String key, float defValues);
	
	public void putFloat(String key, float value);
	
	public int getInteger(String key);
	
	public int getInteger(String key, int defValues);
	
	public void putInteger(String key, int value);
	
	/**
	 * Bulk access: get returns the stored pairs as a map, and put writes a whole map at once.
	 */
	public Map<String, ?> get();
	
	public void put(Map<String, ?> values);
	
	/**
	 * remove drops one key, while clear empties the whole store.
	 */
	public void remove(String key);
	
	public boolean contains(String key);
	
	public void flush();
	
	public void clear();
}
