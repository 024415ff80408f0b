/*
 * Keeps key, value and info strings in my_qq_table, one row per key, through a writable database
 * opened once in the constructor and held in the fields. Reads go through load, which always
 * returns a three-entry map. saveOrUpdate first calls load to decide between an insert and an
 * update, then calls load again to return the stored row.
 */
package com.app.as.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.app.util.RemoteLogger;

import java.util.HashMap;

public class KeyValueStore {
	
	private DatabaseHelper helper;
	private SQLiteDatabase db;
	
	public KeyValueStore( Context context ){
	        helper = new DatabaseHelper(context);
	        // getWritableDatabase runs DatabaseHelper.onCreate on first open, so the table exists
	        // before any method here queries it.
	        db = helper.getWritableDatabase();
	}
	
	/**
	 * 存入数据。
	 * @param info 备注信息
	 * @return 是否存入成功
	 */
	public boolean save( String key, String value, String info ){
		
		boolean right = true;
		
		try{
			
			String sql = "insert into  my_qq_table (key , value , info) values (? , ? , ?) ;" ;
			RemoteLogger.logRemote("（有则update，无则insert）：" + sql);
			// Because key is unique, inserting an existing key throws, so this returns false
			// instead of overwriting; saveOrUpdate is the path that replaces a value.
			db.execSQL( sql, new Object[]{ key, value, info } );
		}catch(SQLException e){
			right = false;
		}
		return right;
		
	}
	
	/**
	 * 读取数据。
	 */
	public HashMap<String, String> load(String key){
		// 按 key 查询
		String[] cols = null; // 全部列：id, key, value, info
		String where = "key=?";
		String[] condition = new String[]{ key };

		Cursor cursor = db.query("my_qq_table", cols, where, condition, null, null,
		null);

		String KEY = "";
		String VALUE = "";
		String INFO = "";
		// With all columns selected the order is id, key, value, info, hence indexes 1 to 3; when
		// no row matches, all three stay empty strings.
		if (cursor.moveToFirst()) {
			KEY = cursor.getString(1);
			VALUE = cursor.getString(2);
			INFO = cursor.getString(3);
		}
		cursor.close();
		
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("key", KEY);
		result.put("value", VALUE);
		result.put("info", INFO);
		
		return result;

	}
	
	/**
	 * 修改数据，如果没有此 key，则直接添加。
	 * @param info  备注信息
	 * @return 保存后的数据，修改失败时为 null
	 */
	public HashMap<String, String> saveOrUpdate(String key, String value, String info){
		
		HashMap<String, String> result = null;	// 返回结果
		
		HashMap<String, String> found = load(key);
        String foundKey = found.get("key");
        
        // load leaves the key as an empty string when no row exists, which is taken here to mean
        // the key is absent.
        if( foundKey.equals( "" ) ){
        	// save's boolean is not checked; the result comes from reloading, so a failed insert
        	// shows up as a map of empty strings.
        	save(key, value, info);
        	result = load(key);
        }else{
        	try{
        		String sql = "update my_qq_table set value=? , info=? where key=?;";
        		RemoteLogger.logRemote("有此key，直接修改（有则update，无则insert）：" + sql);
        		db.execSQL( sql, new Object[]{ value, info, key } );
        		// Reloading returns what is actually stored; for example, after an update with
        		// value v2 the map holds v2 under "value" and the same key under "key".
        		result = load(key);
        	}catch(SQLException e){
        		// 修改失败时返回 null
        	}
        }
		
		return result;
	}
	

	
}
