/*
 * Keeps error-log rows in one SQLite table and hands them back as maps keyed by column name.
 * open() builds the helper, gets a writable handle (or a readable one if that throws) and then
 * makes sure the table exists; every other method uses that db field, so open() must run first and
 * close() last. insert stamps savetime with the current time in milliseconds. Queries go through
 * readLogs or readSavetimes, which return null instead of an empty list when nothing matches.
 */
package com.as.myexception;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class UpLoadDBAdapterData {

	 
	/**
	 * Passed to UpLoadDBOpenHelper; raising db_version makes the helper's onUpgrade drop db_table,
	 * and the next createTable call rebuilds it empty.
	 */
	public final static String db_name = "my_qc_yutonghang_dbname.db";
	public final static int db_version = 1;
	public final static String db_table = "my_yutonghang_log_error";
	
	private Context xContext = null;
	
	public UpLoadDBAdapterData(Context context)
	{
		this.xContext =context;	
	}
	
	/**
	 * Null until open() and again after close(); insert, delete and the queries dereference it
	 * without checking.
	 */
	private SQLiteDatabase db;
	private UpLoadDBOpenHelper dbOpenHelper;

	/**
	 * 打开数据库
	 */
	public void open() throws SQLiteException
	{
		dbOpenHelper = new UpLoadDBOpenHelper(xContext, db_name, null, db_version);
		try
		{
			db = dbOpenHelper.getWritableDatabase();
			
			// The table is made here rather than in the helper's onCreate, which only logs, so
			// every open() runs this; "if not exists" makes repeated opens harmless.
			createTable();
		}
		catch (Exception e)
		{
			// Fallback when the writable open throws; createTable is still run on whatever handle
			// this returns.
			db = dbOpenHelper.getReadableDatabase();
			
			createTable();
		}
	}

	
	/**
	 * 关闭数据库
	 */
	public void close()
	{
		if (db != null)
		{
			db.close();
			// Clearing the field makes a second close() do nothing.
			db = null;
		}
	}

	/**
	 * 创建表
	 */
	public void createTable()
	{
		

		RemoteLogger.logRemote("创建表(if not exists)：" + db_table);
		
		// savetime is declared varchar(14) and receives an epoch millisecond count, which has 13
		// digits today; SQLite keeps it as text.
		String ad_CREATE ="create table if not exists  " + db_table + "(" 
		                +"info text default null," 
						+"project_name varchar(600) default null,"
						+"packgeName varchar(600) default null,"
						+"package_name varchar(600) default null," 
						+"activity_name varchar(600)  default null," 
						+"savetime varchar(14)  default null"
						+")";
		
		db.execSQL(ad_CREATE);
		
	}
	
	/**
	 * 向数据表中插入一条数据
	 */
	public long insert(HashMap<String, Object> oneData)
	{
		long timetamp = System.currentTimeMillis();
		
		ContentValues newValuse = new ContentValues();
		// All five keys must map to non-null values, since each is turned into a string with
		// toString().
		newValuse.put("info", oneData.get("info").toString());
		newValuse.put("project_name", oneData.get("project_name").toString());
		newValuse.put("packgeName", oneData.get("packgeName").toString());
		newValuse.put("package_name", oneData.get("package_name").toString());
		newValuse.put("activity_name", oneData.get("activity_name").toString());
		// The time comes from the clock; any savetime entry in oneData is ignored.
		newValuse.put("savetime", timetamp);
		
		// Returns the new row id, or -1 if SQLite reports an error.
		return db.insert(db_table, null, newValuse);
	}
	/**
	 * 删除db_table的所有数据
	 * 
	 * @return 删除的记录数
	 */
	public long deleteALLData()
	{
		// A null where clause removes every row; the result is the number removed.
		return db.delete(db_table, null, null );
		
	}
	/*======================查询操作=======================*/
	/**
	 * @return 所有记录，按savetime降序；没有记录时返回null
	 */
	public ArrayList<HashMap<String, Object>> getAllData()
	{
		// Sorting is on text, but equal-length digit strings order the same as numbers, so the
		// newest row comes first.
		Cursor result = db.query(db_table, new String[]
		{ "info", "project_name", "packgeName","package_name","activity_name","savetime" }, null, null, null, null, "savetime desc");//注意第一个参数，表名
		ArrayList<HashMap<String, Object>> allData = readLogs(result);
		result.close();
		return allData;
	}
	
	public ArrayList<HashMap<String, Object>> getOne()
	{
		// Reads at most one savetime; callers use it only to learn whether the table has any rows.
		String sql_select = "select savetime from " + db_table+" limit 1";
		Cursor result = db.rawQuery(sql_select, null);
		ArrayList<HashMap<String, Object>> oneData = readSavetimes(result);
		result.close();
		return oneData;
	}
	
	private ArrayList<HashMap<String, Object>> readSavetimes(Cursor cursor)
	{
		int resultCounts = cursor.getCount();
		// Callers must check for null; no rows never yields an empty list.
		if (resultCounts == 0 || !cursor.moveToFirst())
		{
			return null;
		}
		ArrayList<HashMap<String, Object>> DataArrayList = new ArrayList<HashMap<String, Object>>();
		
		for (int i = 0; i < resultCounts; i++)
		{
			
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			
			
			hashMap.put("savetime", cursor.getString(cursor.getColumnIndex("savetime")));
			
			DataArrayList.add(hashMap); // 添加对象
			
			cursor.moveToNext();
		}

		return DataArrayList;
	}
	private ArrayList<HashMap<String, Object>> readLogs(Cursor cursor)
	{
		int resultCounts = cursor.getCount();
		if (resultCounts == 0 || !cursor.moveToFirst())
		{
			return null;
		}
		ArrayList<HashMap<String, Object>> DataArrayList = new ArrayList<HashMap<String, Object>>();
		
		for (int i = 0; i < resultCounts; i++)
		{
			
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			
			
			hashMap.put("info", cursor.getString(cursor.getColumnIndex("info")));
			hashMap.put("project_name", cursor.getString(cursor.getColumnIndex("project_name")));
			hashMap.put("packgeName", cursor.getString(cursor.getColumnIndex("packgeName")));
			hashMap.put("package_name", cursor.getString(cursor.getColumnIndex("package_name")));
			hashMap.put("activity_name", cursor.getString(cursor.getColumnIndex("activity_name")));
			hashMap.put("savetime", cursor.getString(cursor.getColumnIndex("savetime")));
			
			DataArrayList.add(hashMap); // 添加对象
			
			cursor.moveToNext();
		}

		return DataArrayList;
	}
}
