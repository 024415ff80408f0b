package com.melvara;

import android.os.Handler;

import java.util.Timer;

/**
 * 定时器
 *
 */

class ScrollTimer
{
	final ScrollViewContainer container;
	  private Handler       handler;
	  private Timer         timer;
	  private ScrollTimerTask   task;

	  public ScrollTimer(ScrollViewContainer paramScrollViewContainer, Handler paramHandler)
	  {
	    this.container = paramScrollViewContainer;
	    this.handler = paramHandler;
	    this.timer = new Timer();
	  }

	  /**
	   * Any running task is replaced, so at most one task sends ticks. The first tick fires at
	   * once, then one every period ms.
	   */
	  public void schedule(long period)
	  {
	    if (this.task != null)
	    {
	      this.task.cancel();
	      this.task = null;
	    }
	    this.task = new ScrollTimerTask(this,this.handler);
	    this.timer.schedule(this.task, 0L, period);
	  }

	  /**
	   * Only the task stops; the Timer thread stays for later schedule calls.
	   */
	  public void cancel()
	  {
	    if (this.task != null)
	    {
	      this.task.cancel();
	      this.task = null;
	    }
	  }
}
