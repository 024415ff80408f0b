/*
 * Opens the app's SQLite database with the name and version constants from SQLManage and, when the
 * database is first created, builds its single table of key, value and info text columns.
 */
package com.app.as.mysqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.util.RemoteLogger;

public class MyDb_OpenHelper extends SQLiteOpenHelper {

	public MyDb_OpenHelper(Context context) {
		super(context, SQLManage.db_name, null, SQLManage.version);
	}

	@Override
	public void onCreate(SQLiteDatabase MyDb) {
		
		 // "if not exists" keeps the statement harmless when the table is already there, and the
		 // unique constraint on key means each key maps to at most one row.
		 String sql_string = "" +
		 		"create table if not exists "+SQLManage.table_name+" " +
		 		"(" +
		 		"id integer primary key autoincrement ,"+
		 		"  key varchar(50) not null unique,"+
		 		"  value text not null ,"+
		 		"  info text not null "+
		 		");" +
		 		"";
		RemoteLogger.logRemoteWithTag("数据库："+SQLManage.db_name+"；表："+SQLManage.table_name+"（无则创建，" +
				"如果没有这张表的时候才调用 onCreate）<br>"+sql_string);
		 MyDb.execSQL(sql_string);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
