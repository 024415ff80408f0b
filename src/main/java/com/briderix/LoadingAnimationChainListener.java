/*
 * Animator listener that acts only in onAnimationEnd: it calls startAnimation on the given view's
 * shapeView, then continueLoading on the view itself; the cancel, repeat and start callbacks are
 * empty.
 */
package com.briderix;

import android.animation.Animator;

/**
 * 开启链接效果
 * 
 */

class LoadingAnimationChainListener implements Animator.AnimatorListener
{
	final SquareLoadingView view;
   LoadingAnimationChainListener(SquareLoadingView paramSquareLoadingView)
   {
     view = paramSquareLoadingView;
   }
   public void onAnimationCancel(Animator paramAnimator)
   {
   }

   public void onAnimationEnd(Animator paramAnimator)
   {
     view.shapeView.startAnimation();
     view.continueLoading();
   }

   public void onAnimationRepeat(Animator paramAnimator)
   {
   }

   public void onAnimationStart(Animator paramAnimator)
   {
   }
}
