/*
 * Runnable whose run calls startLoading on the SquareLoadingView given at construction.
 */
package com.briderix;

/**
 *  启动加载动画的任务
 * 
 * 
 */

class StartLoadingRunnable implements Runnable
{
	final SquareLoadingView view;

    StartLoadingRunnable(SquareLoadingView paramSquareLoadingView)
    {
      view = paramSquareLoadingView;
    }
    
    public void run()
    {
      view.startLoading();
    }
  }
