/*
 * Keeps a key/value/info table in one writable SQLite database, opened once in the constructor and
 * shared by every method. update is the main entry point. It looks the key up with FindOneByKey,
 * inserts through add when the key is not found and otherwise runs an UPDATE, then returns the row
 * as read back. getAllData hands its open cursor to the caller.
 */
package com.app.as.mysqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.app.util.RemoteLogger;

import java.util.HashMap;

public class SQLManage {
	
	public static final int version = 1;
	public static final String db_name = "my_qq_databasee.db";
	public static final String table_name = "my_qq_table";
	private MyDb_OpenHelper dbOpenHelper;
	private SQLiteDatabase MyDb;

	public SQLManage(Context context) {
		dbOpenHelper = new MyDb_OpenHelper(context);
		// On a new database getWritableDatabase runs MyDb_OpenHelper.onCreate first, so the table
		// exists before any other method touches MyDb.
		MyDb =  dbOpenHelper.getWritableDatabase();
	}

	/**插入一条记录，成功返回 true*/
	public boolean add(String key,String value,String info) {
        boolean result = false;
        try {
            String sql_String = "insert into"+"  "+table_name+" "+"(" +
            		"key , value , info"+
            		") values (" +
            		"? , ? , ?"+
            		")" +
            		" ;";
            RemoteLogger.logRemote("（有则update，无则insert）："+sql_String);
            
            // Values are bound as parameters, not spliced into the SQL. A duplicate key breaks the
            // unique constraint and throws an SQLException subclass, which the catch turns into
            // false.
            MyDb.execSQL(sql_String, new Object[] { key, value, info });
            
            result = true;
        }catch (SQLException e) {
            result=false;
        }
        
        
        return result;

    }
    
    
	/**获取全部数据*/
    public Cursor getAllData(){
         return MyDb.rawQuery(
                 "select * from "+table_name, null);
     }
    
    /**获取表的列表*/
    public String getTablesList() {
    	Cursor c = MyDb.rawQuery("select name from sqlite_master where type='table' order by name", null);
    	String str = "";
    	while (c.moveToNext()) {  
		      str += c.getString(0) + "\n";  
		    }
    	c.close();
    	
    	return "表的名称为:\n"+str;
    }
    
    /**获取表中的字段列名*/
    public String getTableColumns() {
    	// The full select is used only to read the column names, which need no rows, so the cursor
    	// can be closed at once; the result is "id\nkey\nvalue\ninfo\n".
    	Cursor c =  getAllData();
    	String[] columns = c.getColumnNames();
    	c.close();
    	String str = "";
    	for(String i : columns){
    	    str += i + "\n";
    	}
    	return str;
    }
   
    /**根据key值获得相应的value值*/
    public HashMap<String, String> FindOneByKey(String key) {
    	Cursor cur;
	    String[] columns = { "id", "key", "value", "info"};
	    String selection = "key=?";
	    String[] selectionArgs = {key};
	    String groupBy = null;
	    String having = null;
	    String orderBy = null;
	    
	    cur = MyDb.query(table_name, columns, selection, selectionArgs,
	      groupBy, having, orderBy);
	    
	    String get_key = "";
	    String get_value = "";
	    String get_info = "";
	    
		    // When no row matches, all three values stay "" so the map always has the three keys;
		    // update treats the empty key as "not found".
		    if (cur.moveToFirst()) {
		    	get_key = cur.getString(1);
		    	get_value = cur.getString(2);
		    	get_info = cur.getString(3);
		    }
		    cur.close();
	    
	    HashMap<String, String> my_map = new HashMap<String, String>();
	   	my_map.put("key", get_key);
	   	my_map.put("value", get_value);
	   	my_map.put("info", get_info);
	   	return my_map;
	}
    
    /**有则update，无则insert*/
    public HashMap<String, String> update(String key, String value, String info) {
    	String foundKey = FindOneByKey(key).get("key");
    	HashMap<String, String> my_map = null;
    	
    	// Example: update("a","1","x") with no row for "a" gets key "", inserts, and re-reads,
    	// returning key "a", value "1", info "x".
    	if (foundKey.equals("")) {
    		
    		add(key, value, info);
    		
    		my_map = FindOneByKey(key);
		}else {
			try {
		        String sql_String = "update "+table_name+" set "+"" +
		        		"value=? , info=?" +
		        " where key=?;";
		        RemoteLogger.logRemote("有此key，直接修改（有则update，无则insert）："+sql_String);
		        
		        MyDb.execSQL(sql_String, new Object[] { value, info, key });
		        
		        
		        // The map is re-read from the table; if the UPDATE throws, the exception is
		        // swallowed and my_map stays null.
		        my_map = FindOneByKey(key);
		    }catch (SQLException e) {
		    }
		}
		return my_map;
	}
	
}
