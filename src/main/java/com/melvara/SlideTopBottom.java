/*
 * Activity holding two ScrollViews inside a ScrollViewContainer, where tapping the top text
 * replays a scripted flip. TopTextClickListener locks canSlide, saves and forces the container's
 * edge flags, sends message 22 so the page index is checked 650 ms later, and calls swipeBack(0).
 * swipeBack starts two SwipeThreads that replay drag gestures on the container, then restores the
 * saved flags.
 */
package com.melvara;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;

/**
 * 上下两页滑动切换的页面
 */

public class SlideTopBottom extends Activity
{
  /**
   * Static so that ScrollAnimationHandler can change the title without an activity reference;
   * onCreate sets it.
   */
  public static TextView titleView;
  /*
   * 是否准许触摸
   */
  boolean   canSlide = true;

  private TextView topText;

  private ScrollView scroll1;
  ScrollView                     scroll2;
  ScrollViewContainer            scrollContainer;
  boolean                        savedTop;                                                                         // 保存顶部flag
  boolean                        savedBottom;                                                                       // 保存底flag
  /**
   * Both message 22 and the delayed flag restore are handled by this one handler on the UI thread.
   */
  Handler                        handler = new PageFlipHandler(SlideTopBottom.this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.slip_top_bottom);
    titleView = ((TextView) findViewById(R.id.title));
    this.topText = ((TextView) findViewById(R.id.top_text));
    scrollContainer = ((ScrollViewContainer) findViewById(R.id.all_scrollView));
    scroll1 = ((ScrollView) findViewById(R.id.scr1));
    scroll2 = ((ScrollView) findViewById(R.id.scr2));
    this.topText.setOnClickListener(new TopTextClickListener(this));
  }

  /**
   * Pass 0 starts one swipe, sleeps, then calls itself with pass 2, which starts a second swipe,
   * schedules the restore and scrolls scroll1 to the top; any other pass value only starts one
   * swipe. The sleeps block the caller, which is the UI thread when this is reached from the
   * click.
   */
  final void swipeBack(int pass) {
    SystemClock.sleep(50L);
      new SwipeThread(this).start();
      if(pass==2){
          // Put back the edge flags the click listener saved before forcing them true, once the
          // swipes' events, which the threads post to this thread within 250 ms, have run.
          handler.postDelayed(new Runnable() { public void run() {
          ScrollViewContainer.atBottom = savedBottom;
          ScrollViewContainer.atTop = savedTop;
          } }, 250L);
          this.scroll1.scrollTo(0, 0);
      }
      
      if(pass==0){
          SystemClock.sleep(50L);
          swipeBack(2);
      }
  }
}
