/*
 * Catches uncaught exceptions once installed. handleCrash shows a toast on a helper thread, fills
 * deviceInfo from the package info and Build fields, formats that together with the full cause
 * chain, and hands the text to LogUploader. After handling, the handler waits two seconds,
 * schedules AsException404 through AlarmManager and finishes every registered activity. A null
 * throwable goes to the previously installed default handler instead. The activity passed to the
 * constructor supplies the package and class names sent with each report.
 */
package com.as.myexception;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
    /**
     * Captured in the constructor from whichever handler was installed before this one; it is the
     * fallback used when handleCrash returns false.
     */
    private Thread.UncaughtExceptionHandler defaultHandler; 
    AsExceptionApplication application;
    Activity activity;// 当前的activity，用于获取包名、类名。
    private Map<String,String> deviceInfo = new HashMap<String,String>();//设备信息包含版本号
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss");
    private int randomSuffix = (int)(Math.random() * 10000);
    /**
     * appPackageName and appName are placeholders that collectDeviceInfo replaces; they stay
     * unchanged if the package lookup throws NameNotFoundException.
     */
    private String appPackageName = "aaa";
    private String packageNameKey = "my_packageName";
    private String appName = "bbb";
    private String activityPackage;
    private String activityClass;
    
    public CrashHandler(AsExceptionApplication application,Activity activity)
    {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); 
        this.application = application; 
        this.activity = activity;
        Class<? extends Activity> aClass = activity.getClass();
        Package p = aClass.getPackage();
        // Package.toString() prefixes the name with "package " and Class.toString() prefixes it
        // with "class ", so both prefixes end up in the report.
        activityPackage = p.toString();//留作上报用
        activityClass = aClass.toString(); 
    }
  
    /**
     * 当 UncaughtExceptionHandler 接口的实现处理一个未捕获的异常时，会调用这个方法。 
     */
	@Override
	public void uncaughtException(Thread thread, Throwable ex){	
        // handleCrash returns false only for a null throwable, so every real exception takes the
        // error-page path below rather than the default handler.
        if (!handleCrash(ex) && defaultHandler != null) { //异常处理 或 未捕获异常处理交给默认的异常处理器
            defaultHandler.uncaughtException(thread, ex);//用系统默认处理异常;
        } else {
            try {
  				// The pause gives the toast thread and the upload thread started in handleCrash
  				// time to run before the activities are finished.
  				Thread.sleep(2000);
  			} catch (InterruptedException e) {
  				 Log.e("CatchExcep", "error : ", e);   
  			}  
            //创建启动一个新的activity
        	Intent intent = new Intent(application.getApplicationContext(),AsException404.class);  
        	//创建一个延时处理。用AlarmManager
        	PendingIntent restartIntent = PendingIntent.getActivity(application.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        	//退出程序
        	AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        	// RTC alarms use wall-clock time and do not wake a sleeping device.
        	mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,restartIntent); // 1秒钟后打开404页面
        	// This runs after the alarm is set because the pending intent is what brings the error
        	// page back once every activity is closed.
        	application.finishAllActivities();//清空创建的activity	
        }   
	}
  
     
    private boolean handleCrash(Throwable ex) { 
        if (ex == null) {  
            return false;  
        }  
       // The toast runs on its own thread with a Looper because this method executes on whichever
       // thread crashed, and that thread may have no Looper.
       new ToastThread(this).start();
       //收集设备参数信息
       collectDeviceInfo(application);
       //生成并上报异常信息
       buildCrashReport(ex,application); 
       return true;  
    }
  
     
    //收集设备参数信息
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            
            // loadLabel returns the label shown to users, or the package name when no label is
            // set.
            appName = pi.applicationInfo.loadLabel(pm).toString();
            appPackageName = ctx.getPackageName();
            
            if (pi != null) {
                // A missing versionName is stored as the text "null"; versionCode is converted to
                // text, so 12 becomes "12".
                String versionName = pi.versionName == null ? "null" : pi.versionName;  
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
                deviceInfo.put("my_name", "");
            }
        } catch (PackageManager.NameNotFoundException e) { 
            e.printStackTrace();
        }
        // Reads every declared field of android.os.Build by reflection; for static fields the
        // object passed to get is ignored. Array-valued fields are stored as the array's default
        // toString, not its elements.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get("").toString());
                Log.d("CatchExcep", field.getName() + ":" + field.get(""));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
 
    private String buildCrashReport(Throwable ex,Context ctx) {
        //获取手机设备信息
        StringBuffer sb = new StringBuffer();
        // HashMap order decides the line order; each entry becomes one CRLF-terminated line, such
        // as "versionCode=12".
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\r\n");
        }
        //获取异常信息
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // printStackTrace already prints the "Caused by" sections; the loop then prints each cause
        // again as a separate trace, from the direct cause down to the deepest one.
        ex.printStackTrace(pw);
        //可能存在多层嵌套的异常异常，通过循环追溯获取最底层的异常信息
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter so the StringWriter holds the complete text.
        pw.close();
        String result = writer.toString();
        Log.e("", result);
        sb.append(result); 
        //上报异常信息
        sendReport(sb.toString());
        // Always returns null; handleCrash ignores the result.
        return null;
    }
    
    //上报异常信息
    private void sendReport(String s){
    	// A new LogUploader is created for each report, and startReport sends from a background
    	// thread, so this call returns immediately.
    	new LogUploader().startReport(s,appName,appPackageName,activityPackage,activityClass,activity);
    }
    
    
}
