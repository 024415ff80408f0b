package com.melvara;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * 离开事件
 * 
 * 
 */

class UpEventRunnable implements Runnable
{
final SwipeThread thread;
    final long startTime;

    UpEventRunnable(SwipeThread paramSwipeThread, long startTime)
    {
      thread = paramSwipeThread;
      this.startTime = startTime;
    }
    
    public void run()
    {
      // The up at the move's point ends the gesture with no further
      // movement.
      MotionEvent event = MotionEvent.obtain(this.startTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100.0F, 400.0F, 0);
      thread.activity.scrollContainer.dispatchTouchEvent(event);
    }
}
