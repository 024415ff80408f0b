package com.melvara;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 *  向容器派发一个MotionEvent.ACTION_DOWN事件
 */

class DownEventRunnable implements Runnable
{
    final SwipeThread thread;
    final long startTime;
    
    DownEventRunnable(SwipeThread paramSwipeThread, long startTime)
    {
      this.thread = paramSwipeThread;
      this.startTime = startTime;
    }
    
    public void run()
    {
      // The down at (100, 80) is the gesture's start point. The event time is read
      // when this runs on the UI thread.
      MotionEvent event = MotionEvent.obtain(this.startTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100.0F, 80.0F, 0);
      thread.activity.scrollContainer.dispatchTouchEvent(event);
    }
  }
