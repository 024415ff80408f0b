/*
 * Touch listener that sets the shared atBottom flag only while its ScrollView is scrolled exactly
 * to the end and page index 0 is current, and clears it otherwise; returning false lets the
 * ScrollView still handle the touch.
 */
package com.melvara;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滑动效果
 *
 */

class ScrollBottomTouchListener implements View.OnTouchListener
{
	
	 final ScrollViewContainer container;
	 
	 ScrollBottomTouchListener(ScrollViewContainer paramScrollViewContainer)
  {
    container = paramScrollViewContainer;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    ScrollView scrollView = (ScrollView)paramView;
  
    // The end offset is the child height minus the view height; for example, 2000 - 800 = 1200.
    if ((scrollView.getScrollY() == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) && (ScrollViewContainer.currentViewIndex == 0))
      ScrollViewContainer.atBottom = true;
      else
      ScrollViewContainer.atBottom = false;
    return false;
  }
}
