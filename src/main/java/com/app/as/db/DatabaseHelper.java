/*
 * Creates and opens the app's SQLite database file at schema version 1 and defines the one table
 * that KeyValueStore uses: an autoincrement id plus required key, value and info columns.
 */
package com.app.as.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.util.RemoteLogger;

public class DatabaseHelper  extends SQLiteOpenHelper {
	

    public DatabaseHelper(Context context) {
        super( context, "my_qq_databasee.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	
    	// The unique constraint on key makes a repeated insert of the same key fail with an
    	// SQLException, which KeyValueStore.save turns into false.
    	String sql = "create table if not exists my_qq_table (id integer primary key autoincrement ,  key varchar(50) not null unique,  value text not null ,  info text not null );";
		RemoteLogger.logRemoteWithTag( "数据库：my_qq_databasee.db；表：my_qq_table（无则创建，如果没有这张表的时候才调用 onCreate）<br>" + sql );
        db.execSQL( sql );
        
    }


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		
	}
}
