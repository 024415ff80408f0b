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

    UpEventRunnable(SwipeThread paramSwipeThread, long paramLong)
    {
      thread = paramSwipeThread;
      startTime = paramLong;
    }
    
    public void run()
    {
      // Action 1 is ACTION_UP at the move's point, which ends the gesture with no further
      // movement.
      MotionEvent localMotionEvent = MotionEvent.obtain(this.startTime, SystemClock.uptimeMillis(), 1, 100.0F, 400.0F, 0);
      thread.activity.scrollContainer.dispatchTouchEvent(localMotionEvent);
    }
}
