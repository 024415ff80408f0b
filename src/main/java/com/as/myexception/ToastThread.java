/*
 * Shows the crash toast from its own thread, which prepares a Looper because Toast needs one;
 * Looper.loop then keeps the thread alive while the toast is displayed.
 */
package com.as.myexception;

import android.os.Looper;
import android.widget.Toast;

class ToastThread extends Thread
{
	final CrashHandler crashHandler;
	
	ToastThread(CrashHandler crashHandler)
	{
		this.crashHandler = crashHandler;	
	}
	
	@Override
	public void run(){
        //在子线程中显示Toast
        Looper.prepare();
        Toast.makeText(crashHandler.application.getApplicationContext(), "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_SHORT).show();
        Looper.loop();
	}
}
