/*
 * Holds one auction row's views and the record bound to it. bind fills the title, the status text
 * or countdown and the thumbnail, and sizes the image to the screen width. updateCountdown redraws
 * the remaining time from the bound record's end_time. bind calls it once, and
 * AdapterRefreshRunnable calls it on every tick.
 */
package com.apps.myindex;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalravo.qc_yutonghang.R;
import com.app.util.RemoteLogger;
import cn.iwgang.countdownview.CountdownView;

import java.util.HashMap;

class JingpaiViewHolder {
    public TextView title;
    public TextView timeInfo;

    public TextView startTime;

    public NetworkImageView thumbnail;
    private CountdownView countdown;

    /**
     * The record most recently passed to bind. The tick reads end_time from it through getData,
     * and getView calls bind before it registers the holder.
     */
    private HashMap<String, Object> data;
    final JingpaiAdapter adapter;

    JingpaiViewHolder(JingpaiAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Must run before bind, because bind writes into these views.
     */
    public void bindViews(View v) {
        title = (TextView) v.findViewById(R.id.hc_title);
        timeInfo = (TextView) v.findViewById(R.id.hc_xx_time_info);
        startTime = (TextView) v.findViewById(R.id.hc_xx_time);

        thumbnail = (NetworkImageView) v.findViewById(R.id.hc_thumbnail);
        countdown = (CountdownView) v.findViewById(R.id.cv_countdownView);
    }

    public void bind(HashMap<String, Object> _data) {
        this.data = _data;
        // The countdown is drawn immediately so a recycled row does not show the previous record's
        // time until the next tick.
        if (Long.valueOf(Long.parseLong(_data.get("end_time").toString())) > 0) {
            long current = System.currentTimeMillis();
            updateCountdown(current);
        } else {
            countdown.allShowZero();
        }
        title.setText(_data.get("huichang_title").toString());


        String pm_now_states = _data.get("pm_now_states").toString();
        // State "1" (not started) shows the start time, "2" (running) shows the countdown, and "3"
        // (ended) shows the end time in the same text view. Any other value leaves the visibility
        // the recycled view already had.
        if (pm_now_states.equals("1")) {

            timeInfo.setText("");
            startTime.setVisibility(View.VISIBLE);
            countdown.setVisibility(View.GONE);
            startTime.setText(_data.get("pm_start_time").toString());
        } else if (pm_now_states.equals("2")) {
            timeInfo.setText("");
            countdown.setVisibility(View.VISIBLE);
            startTime.setVisibility(View.GONE);
        } else if (pm_now_states.equals("3")) {
            timeInfo.setText("");
            startTime.setVisibility(View.VISIBLE);
            countdown.setVisibility(View.GONE);
            startTime.setText(_data.get("pm_end_time").toString());
        }

        String url = _data.get("huichang_thumbnail").toString();
        // With an empty URL, setImageUrl is not called, so the view keeps whatever it last
        // displayed.
        if (url != null && !url.equals("")) {
            this.thumbnail.setDefaultImageResId(R.drawable.image_error);
            this.thumbnail.setErrorImageResId(R.drawable.image_error);
            this.thumbnail.setImageUrl(url, adapter.imageLoader);
        }


        //根据设备像素和dp密度计算
        DisplayMetrics dm = new DisplayMetrics();
        adapter.jingpai.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;


        RemoteLogger.logRemote("服务器中的图片的宽与高比例为：2.5");
        RemoteLogger.logRemote("手机屏幕的宽度，也就是此手机中图片的宽度："+width);
        // imgWidth actually holds the derived height: screen width divided by 2.5. For example, a
        // screen 1080 pixels wide gives 432.
        double imgWidth=width/2.5;
        RemoteLogger.logRemote("由比例与宽度推算出此图片在手机中的高度为："+imgWidth);


        // The cast requires the thumbnail's parent to be a LinearLayout. Setting the params back
        // applies the new height.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) thumbnail.getLayoutParams();
        param.height=(int)imgWidth;

        thumbnail.setLayoutParams(param);


    }

    public void updateCountdown(long current) {

        // Once an end has been detected, this holder stops redrawing until new data resets
        // endMark.
        if (adapter.jingpai.endMark.equals("1")) {
            return;
        }
        Long endTime = Long.parseLong(data.get("end_time").toString());
        // Draws only while time remains. At or after end_time the last value stays on screen and
        // AdapterRefreshRunnable handles the expiry. Example: end 1060000 and current 1000500
        // shows 59500 ms.
        if (data != null && endTime > 0 && endTime - current > 0) {
            countdown.updateShow(endTime - current);
        }
    }

    public HashMap<String, Object> getData() {
        return this.data;
    }
}
