/*
 * Runs 650 ms after PageFlipHandler receives message 22 and reads the shared page index. Index 0
 * is only logged as success; any other index is logged and shown in a short toast.
 */
package com.melvara;

import android.widget.Toast;

/**
 * 翻页检查
 * 
 * 
 */

class PageFlipCheckRunnable implements Runnable
{
  final PageFlipHandler owner;

  PageFlipCheckRunnable(PageFlipHandler paramPageFlipHandler) { owner = paramPageFlipHandler; }

  public void run()
  {
    System.out.println("ScrollViewContainer.mCurrentViewIndex__>" + ScrollViewContainer.currentViewIndex);
    if (ScrollViewContainer.currentViewIndex == 0)
    {
      System.out.println("翻页完成");
    }
    else
    {
      System.out.println("翻页失败");
      Toast.makeText(owner.activity, "翻页失败", Toast.LENGTH_SHORT).show();
      System.out.println("ScrollViewContainer__>" + ScrollViewContainer.currentViewIndex);
    }
    // Re-enabling taps after either outcome releases the lock that TopTextClickListener set.
    owner.activity.canSlide = true;
  }
}
