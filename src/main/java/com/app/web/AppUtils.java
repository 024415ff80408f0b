/*
 * Converts a date-time string in the yyyy-MM-dd HH:mm:ss pattern to epoch milliseconds, returned
 * as decimal text, and holds the app's folder path on external storage.
 */
package com.app.web;

import android.os.Environment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
	
	/** 
     * 将时间转换为时间戳
     */        
    public static String dateToTimestamp(String date) {   
        String result = null;
        // The text is parsed in the device's default time zone, so the same text gives different
        // milliseconds in different zones; text that fails to parse returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
        try {    
            Date d = sdf.parse(date);   
            result = String.valueOf(d.getTime());
        } catch (ParseException e) {   
            e.printStackTrace();   
        }       
        return result;      
    }   
	
	
	// 应用在外部存储中的根目录
    public static final String appDirectory = Environment.getExternalStorageDirectory().toString() + "/app_sample_shop/";
}
