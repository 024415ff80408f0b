/*
 * Animator listener whose only work is in onAnimationEnd, where it calls startLoading on the
 * SquareLoadingView passed at construction; the other three callbacks do nothing.
 */
package com.briderix;

import android.animation.Animator;

/**
 * 加载动画监听class
 */

class LoadingAnimationRestartListener implements Animator.AnimatorListener
{
	final SquareLoadingView view;
  LoadingAnimationRestartListener(SquareLoadingView paramSquareLoadingView){view = paramSquareLoadingView;}
  
  public void onAnimationCancel(Animator paramAnimator)
  {
  }

  public void onAnimationEnd(Animator paramAnimator)
  {
    view.startLoading();
  }

  public void onAnimationRepeat(Animator paramAnimator)
  {
  }

  public void onAnimationStart(Animator paramAnimator)
  {
  }
}
