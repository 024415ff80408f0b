/*
 * Advances the page-slide animation by one step per message. With moveState 0 it moves moveOffset
 * 6.5 px more negative until it reaches minus viewHeight, then marks page index 1. With moveState
 * 1 it moves 6.5 px back toward 0, then marks index 0. Reaching either end sets moveState 2, and a
 * later message with a nonzero offset then cancels the timer. For example, a viewHeight of 800
 * takes 124 steps.
 */
package com.melvara;

import android.os.Handler;
import android.os.Message;

/**
 * 下滑动画效果相关
 * 
 * 
 */

class ScrollAnimationHandler extends Handler
  {
final ScrollViewContainer container;
    ScrollAnimationHandler(ScrollViewContainer paramScrollViewContainer)
    {
        super();
        container = paramScrollViewContainer;
    }
    
    public void handleMessage(Message paramMessage)
    {
      if (container.moveOffset != 0.0F) {//滑动效果未完成  container.moveOffset为滑动偏移
    	  if (ScrollViewContainer.moveState == 0)//0 滑向第二页 1滑回第一页 其余为停止
    	  {
    		container.moveOffset = (container.moveOffset-6.5f);
        	//到第二页 划出一个完整的页面高度
            if(container.moveOffset <= (-container.viewHeight)){
            	// Clamping keeps the offset exactly one page height even when the last 6.5 px step
            	// overshoots.
            	container.moveOffset=(-container.viewHeight);
            	ScrollViewContainer.moveState = 2;
            	ScrollViewContainer.currentViewIndex = 1;
            	System.out.println("1___________+_>" + ScrollViewContainer.currentViewIndex);
              SlideTopBottom.titleView.setText("你在第二页   可以试一试到顶部");
            }
    	  }
        
        else if (ScrollViewContainer.moveState == 1)
        {//在第二页 划上去
        	container.moveOffset = (container.moveOffset+6.5f);
        	 if(container.moveOffset >= 0){
             	container.moveOffset= 0;
             	ScrollViewContainer.moveState = 2;
             	ScrollViewContainer.currentViewIndex = 0;
             	System.out.println("2_______________+_>" + ScrollViewContainer.currentViewIndex);
          SlideTopBottom.titleView.setText("你在第一页   向下滑动到第二页");
        	 }
        }else{
    	  ScrollViewContainer.timer.cancel();
        }
      }
      // A relayout is requested on every message, including ones that change nothing.
      container.requestLayout();
    }
  }
