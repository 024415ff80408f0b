/*
 * Supplies the SQLiteOpenHelper for the error-log database: onCreate only logs, so the table is
 * made by UpLoadDBAdapterData.createTable, and onUpgrade drops that table and leaves rebuilding it
 * to the next createTable call.
 */
package com.as.myexception;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.util.RemoteLogger;

public class UpLoadDBOpenHelper extends SQLiteOpenHelper {

	
	
	public UpLoadDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, name, factory, version);
		RemoteLogger.logRemote("如果有数据库，，直接返回：：：没有数据库，创建好之后返回");
	}

	@Override
	public void onCreate(SQLiteDatabase oneDatabase)
	{
		RemoteLogger.logRemote("创建数据库，并返回！");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		RemoteLogger.logRemote("onUpgrade");
		
		db.execSQL("DROP TABLE IF EXISTS " + UpLoadDBAdapterData.db_table);
		onCreate(db);
	}
}
