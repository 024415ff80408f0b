/*
 * SQLiteOpenHelper for the crash-log database. onCreate creates nothing, because ErrorLogDatabase
 * creates its table after opening. On a version change the helper drops that table.
 */
package com.as.myexception;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.util.RemoteLogger;

public class ErrorLogOpenHelper extends SQLiteOpenHelper {

	//构造方法
    public ErrorLogOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
		RemoteLogger.logRemote("如果有数据库，，直接返回：：：没有数据库，创建好之后返回");
    }
    //数据库首次创建时调用
    @Override
    public void onCreate(SQLiteDatabase db) {
    	RemoteLogger.logRemote("");
    } 

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		RemoteLogger.logRemote("onUpgrade");
        db.execSQL("DROP TABLE IF EXISTS my_yutonghang_log_error");   
        onCreate(db);   
    }
}
