/*
 * On message 22, sent by the top-text click, this handler posts a PageFlipCheckRunnable to itself
 * 650 ms later; it ignores all other messages.
 */
package com.melvara;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 翻页处理类
 * 
 * 
 */

class PageFlipHandler extends Handler
{
	
  final SlideTopBottom activity;

  PageFlipHandler(SlideTopBottom slideTopBottom) { activity = slideTopBottom; }

  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 22)
      activity.handler.postAtTime(new PageFlipCheckRunnable(this), SystemClock.uptimeMillis() + 650L);
  }
}
