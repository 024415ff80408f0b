package com.melvara;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 上下两页的容器：两个 ScrollView 上下叠放 (slip_top_bottom 的 all_scrollView)。
 * A drag past the bottom of the first page, or past the top of the second, moves both pages by
 * moveOffset; on release the timer slides them on to the page the drag heads for (ScrollAnimationHandler).
 */
public class ScrollViewContainer extends ViewGroup
{
  /** The second page is at its top / the first page at its bottom; set by the touch listeners. */
  static boolean atTop;
  static boolean atBottom;
  /** 0 slides to the second page, 1 back to the first, 2 stopped. */
  static int moveState = 2;
  /** The page shown: 0 the first, 1 the second. */
  static int currentViewIndex;
  static ScrollTimer timer;

  /** How far both pages are moved up: 0 on the first page, -viewHeight on the second. */
  float moveOffset;
  int viewHeight;
  private float lastY;

  public ScrollViewContainer(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // A new container starts on the first page.
    atTop = false;
    atBottom = false;
    moveState = 2;
    currentViewIndex = 0;
    timer = new ScrollTimer(this, new ScrollAnimationHandler(this));
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    getChildAt(0).setOnTouchListener(new ScrollBottomTouchListener(this));
    getChildAt(1).setOnTouchListener(new ScrollTopTouchListener(this));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    measureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
    viewHeight = getMeasuredHeight();
    int top = (int) moveOffset;
    getChildAt(0).layout(0, top, getMeasuredWidth(), top + viewHeight);
    getChildAt(1).layout(0, top + viewHeight, getMeasuredWidth(), top + 2 * viewHeight);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    switch (ev.getActionMasked())
    {
    case MotionEvent.ACTION_DOWN:
      lastY = ev.getY();
      break;
    case MotionEvent.ACTION_MOVE:
      // Each page moves only away from itself, toward the other page.
      if (currentViewIndex == 0 && atBottom)
      {
        moveOffset = Math.min(0, moveOffset + ev.getY() - lastY);
        requestLayout();
      }
      else if (currentViewIndex == 1 && atTop)
      {
        moveOffset = Math.max(-viewHeight, moveOffset + ev.getY() - lastY);
        requestLayout();
      }
      lastY = ev.getY();
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      if (moveOffset != 0 && moveOffset != -viewHeight)
      {
        moveState = currentViewIndex == 0 ? 0 : 1;
        timer.schedule(2);
      }
      break;
    }
    return super.dispatchTouchEvent(ev);
  }
}
