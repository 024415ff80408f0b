/*
 * Fades the home screen header in as the scroll view moves. Over the first 250 pixels of scroll,
 * the title and search bar backgrounds go from transparent to opaque, with white titles and the
 * first icon set. Past that, the title bar is fully opaque, with dark titles and the second icon
 * set. Negative offsets leave everything as it is.
 */
package com.apps.myindex;

import android.widget.ScrollView;

import com.zalravo.qc_yutonghang.R;
import com.app.util.RemoteLogger;
import com.hc.actionbardemo.OnScrollListener;

class ScrollAlphaListener implements OnScrollListener {
    final index_a_home home;

    ScrollAlphaListener(index_a_home home) {
        this.home = home;
    }

    @Override
    public void onScroll(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y >= 0) {
            int fadeDistance = 250;


            if (y <= fadeDistance) {
                //y = 250时，为最高透明度，即255值


                float per = new Float(y) / new Float(fadeDistance);
                int alphaVal = (int) (255 * per);
                // mutate() gives this view its own drawable state, so changing the alpha does not
                // affect other views that share the same background resource.
                home.titleBar.getBackground().mutate().setAlpha(alphaVal);
                home.tabBar.getBackground().mutate().setAlpha(177);
                home.searchBar.getBackground().mutate().setAlpha(alphaVal);
                home.leftTitle.setTextColor(home.getResources().getColor(R.color.my_white));
                home.rightTitle.setTextColor(home.getResources().getColor(R.color.my_white));
                home.leftIcon.setImageResource(R.drawable.topleft1);
                home.rightIcon.setImageResource(R.drawable.topright1);
            } else {
                RemoteLogger.logRemote("111111111111");
                home.leftTitle.setTextColor(home.getResources().getColor(R.color.my_block));
                home.rightTitle.setTextColor(home.getResources().getColor(R.color.my_block));
                home.leftIcon.setImageResource(R.drawable.topleft2);
                home.rightIcon.setImageResource(R.drawable.topright2);
                home.titleBar.getBackground().mutate().setAlpha(255);
            }
        }
    }
}
