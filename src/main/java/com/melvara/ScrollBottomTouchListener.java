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
    ScrollView localScrollView = (ScrollView)paramView;
  
    // Bottom means scrolled to child height minus viewport height, for example 1500 - 800 = 700.
    // It counts only on the first page.
    if ((localScrollView.getScrollY() == localScrollView.getChildAt(0).getMeasuredHeight() - localScrollView.getMeasuredHeight()) && (ScrollViewContainer.currentViewIndex == 0))
      ScrollViewContainer.atBottom = true;
      else
      ScrollViewContainer.atBottom = false;
    // Returning false leaves the touch to the ScrollView, so scrolling still works.
    return false;
  }
}
