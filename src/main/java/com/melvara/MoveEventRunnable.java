/*
 * Dispatches a single ACTION_MOVE at (100, 400) to the activity's scrollContainer, using the
 * gesture's start time as its down time; SwipeThread posts it between the down and up events.
 */
package com.melvara;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * 一个move事件
 */

class MoveEventRunnable implements Runnable
{
 
	final SwipeThread thread;
    final long startTime;

    MoveEventRunnable(SwipeThread paramSwipeThread,long startTime)
      {
        thread = paramSwipeThread;
        this.startTime = startTime;
      }

    
    public void run()
    {
      // Going from y 80 to 400 drags 320 downward in the same gesture.
      MotionEvent event = MotionEvent.obtain(this.startTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100.0F, 400.0F, 0);
      thread.activity.scrollContainer.dispatchTouchEvent(event);
    }
  }
