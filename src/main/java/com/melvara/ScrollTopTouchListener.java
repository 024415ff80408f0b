/*
 * Touch listener that sets the shared atTop flag only when its ScrollView is at scrollY 0 while
 * page index 1 is current, clearing it otherwise; returning false leaves the event to the
 * ScrollView.
 */
package com.melvara;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滑动效果
 *
 */

class ScrollTopTouchListener
  implements View.OnTouchListener
{
	 final ScrollViewContainer container;
  ScrollTopTouchListener(ScrollViewContainer paramScrollViewContainer)
  {
    container = paramScrollViewContainer;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if ((((ScrollView)paramView).getScrollY() == 0) && (ScrollViewContainer.currentViewIndex == 1)){
      ScrollViewContainer.atTop = true;
    }else{
      ScrollViewContainer.atTop = false;
    }
    return false;
  }
}
