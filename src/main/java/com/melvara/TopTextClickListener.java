/*
 * Handles taps on the top text and starts one scripted flip. While canSlide is false, taps are
 * ignored; PageFlipCheckRunnable sets it back to true after its check.
 */
package com.melvara;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击事件类
 * 
 * 
 */

class TopTextClickListener implements View.OnClickListener
{
     final SlideTopBottom activity;
     
     TopTextClickListener(SlideTopBottom paramSlideTopBottom)
     {
         activity = paramSlideTopBottom;
       }
     
    public void onClick(View paramView)
    {
      if (activity.canSlide) {
        activity.canSlide = false;
        activity.savedBottom = ScrollViewContainer.atBottom;
        activity.savedTop = ScrollViewContainer.atTop;
        // Both edge flags are forced true for the synthetic swipe; swipeBack(2) restores the
        // saved values.
        ScrollViewContainer.atTop = true;
        ScrollViewContainer.atBottom = true;
        // Message 22 is handled only after this click returns, because the sleeps below keep the
        // UI thread busy until then.
        activity.handler.sendEmptyMessage(22);
        activity.scroll2.scrollTo(0, 0);
        SystemClock.sleep(50L);
        activity.swipeBack(0);
      }
    }
}
