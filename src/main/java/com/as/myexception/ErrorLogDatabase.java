/*
 * Wraps the SQLite table that holds crash reports waiting to be uploaded. open must be called
 * first, because it creates the helper and the database handle and makes sure the table exists.
 * LogUploader inserts a row when a report cannot be sent. UploadSavedLogsTask reads the rows back
 * newest first and clears the table after a fully successful upload. Query methods return lists of
 * column-name maps, or null when no rows exist.
 */
package com.as.myexception;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class ErrorLogDatabase { 
	private Context context = null;
	/**
	 * Both stay null until open runs, and every other method dereferences database.
	 */
	private ErrorLogOpenHelper helper = null;
	private SQLiteDatabase database = null;
	//构造方法，传入Context对象
	public ErrorLogDatabase(Context context){
		this.context = context;
	}
   

	//打开数据库
	public void open(){
		// Version 1; raising it triggers the helper's onUpgrade, which drops the table, and
		// createTable then recreates it empty.
		helper = new ErrorLogOpenHelper(this.context,"my_qc_yutonghang_dbname.db",null, 1);
		try {
			 
			// If opening for writing throws, a readable handle is requested instead and table
			// creation is attempted on it as well.
			database = helper.getWritableDatabase();
			//先创建表
			createTable();
		} catch (Exception e){
			//获取可写数据库失败时，改用只读数据库
			database = helper.getReadableDatabase();
			//先创建表
			createTable();
		}
	}

	//创建表
	public void createTable(){
		RemoteLogger.logRemote("创建表(if not exists)：my_yutonghang_log_error");
		// "if not exists" keeps repeated calls from failing once the table exists. savetime holds
		// epoch milliseconds as text, and current values have 13 digits, which fit in the declared
		// width.
		database.execSQL("create table if not exists  my_yutonghang_log_error(info text default null,project_name varchar(600) default null,packgeName varchar(600) default null,package_name varchar(600) default null,activity_name varchar(600)  default null,savetime varchar(14)  default null)");
	}

	//插入数据
	public long insertLog(HashMap<String, Object> hm){
		// The stored time is the moment of insertion, not the moment of the crash; readers parse
		// it back with Long.parseLong.
		long s = System.currentTimeMillis();
		ContentValues cv = new ContentValues();
		// All five keys must be present with non-null values, or toString throws
		// NullPointerException.
		cv.put("info", hm.get("info").toString());
		cv.put("project_name", hm.get("project_name").toString());
		cv.put("packgeName", hm.get("packgeName").toString());
		cv.put("package_name", hm.get("package_name").toString());
		cv.put("activity_name", hm.get("activity_name").toString());
		cv.put("savetime", s);
		
		// Returns the new row id, or -1 if SQLite rejects the insert.
		return database.insert("my_yutonghang_log_error", null, cv);
	}

	//清空all数据
	public long deleteAllLogs(){
		// A null where-clause deletes every row; the return value is the number of rows removed.
		return database.delete("my_yutonghang_log_error", null, null);
	}

	//查询数据
	public ArrayList<HashMap<String, Object>> queryAllLogs(){
		Cursor c = null;
		
		// savetime has text affinity, so ordering compares strings; this matches numeric order
		// only while all values have the same number of digits.
		c = database.query(
				"my_yutonghang_log_error", 
				new String[]{"info","project_name","packgeName","package_name","activity_name","savetime"}, 
				null, null, null, null, "savetime desc"
				);
		//将查询到的结果放入到ArrayList<HashMap<String, Object>>中
		return readLogs(c);
	}
	//查询数据
	public ArrayList<HashMap<String, Object>> queryLatestSavetime(){
		Cursor c = null;
		
		String sql= "select savetime from my_yutonghang_log_error order by savetime desc limit 1";

		// LIMIT 1 returns at most one row, so the result is null or a single-entry list holding
		// the newest savetime.
		c = database.rawQuery(sql, null);   
		//将查询到的结果放入到ArrayList<HashMap<String, Object>>中
		return readSavetimes(c);
	}
	
	
	
	private ArrayList<HashMap<String, Object>> readSavetimes(Cursor cursor){
		
		// A zero count returns null rather than an empty list, so callers must null-check the
		// result.
		int count = cursor.getCount();
		ArrayList<HashMap<String, Object>> rows = null;
		
		if(count != 0){
			if(cursor.moveToFirst()){ 
				rows = new ArrayList<HashMap<String, Object>>();
				for ( int i = 0; i < count; i++ ) {
					HashMap<String, Object> row = new HashMap<String, Object>();
					row.put("savetime", cursor.getString(cursor.getColumnIndex("savetime")));
					rows.add(row);
					cursor.moveToNext();
				}
			}
		} else{
			//没有数据！
		}
		return rows;
	}
	
	private ArrayList<HashMap<String, Object>> readLogs(Cursor cursor){
		
		// Same shape as readSavetimes: null for no rows, otherwise one map per row, stepping the
		// cursor count times from the first row.
		int count = cursor.getCount();
		ArrayList<HashMap<String, Object>> rows = null;
		
		if(count != 0){
			if(cursor.moveToFirst()){ 
				rows = new ArrayList<HashMap<String, Object>>();
				for ( int i = 0; i < count; i++ ) {
					HashMap<String, Object> row = new HashMap<String, Object>();
					row.put("info", cursor.getString(cursor.getColumnIndex("info")));
					row.put("project_name", cursor.getString(cursor.getColumnIndex("project_name")));
					row.put("packgeName", cursor.getString(cursor.getColumnIndex("packgeName")));
					row.put("package_name", cursor.getString(cursor.getColumnIndex("package_name")));
					row.put("activity_name", cursor.getString(cursor.getColumnIndex("activity_name")));
					row.put("savetime", cursor.getString(cursor.getColumnIndex("savetime")));
					rows.add(row);
					cursor.moveToNext();
				}
			}
		} else{
			//没有数据！
		}
		return rows;
	}
}
