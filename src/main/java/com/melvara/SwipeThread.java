/*
 * Replays one drag on the UI thread: a down, then a move 50 ms later, then an up 150 ms after
 * that, all sharing the start time taken when run begins.
 */
package com.melvara;

import android.os.SystemClock;

/**
 * 模拟一次滑动手势的线程
 * 
 * 
 */

class SwipeThread extends Thread
{
    final SlideTopBottom activity;
    
    SwipeThread(SlideTopBottom paramSlideTopBottom)
    {
        super();
        activity = paramSlideTopBottom;
    }
    
    public void run()
    {
      long startTime = SystemClock.uptimeMillis();
      activity.runOnUiThread(new DownEventRunnable(this,startTime));
      SystemClock.sleep(50L);
      activity.runOnUiThread(new MoveEventRunnable(this, startTime));
      SystemClock.sleep(150L);
      activity.runOnUiThread(new UpEventRunnable(this, startTime));
      
    }
}
