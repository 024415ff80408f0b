/*
 * Each run on the Timer's background thread sends one empty message to the given handler, so every
 * tick is handled on that handler's thread.
 */
package com.melvara;

import android.os.Handler;

import java.util.TimerTask;

/**
 * 定时器任务
 * 
 */

 class ScrollTimerTask extends TimerTask
  {
	 final ScrollTimer owner;
	  private Handler handler;

	  
	  public ScrollTimerTask(ScrollTimer paramScrollTimer,Handler paramHandler)
	  {
	    this.owner = paramScrollTimer;
	    this.handler = paramHandler;
	  }

	  public void run()
	  {
	    this.handler.obtainMessage().sendToTarget() ;
	    
	  }
  }
