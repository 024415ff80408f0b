/*
 * Maps a bottom-tab view id (index_a to index_e) to its page, starts that page with a fade
 * transition and finishes the calling activity, so tab pages replace each other instead of
 * stacking up. Any other id returns false without doing anything, which lets callers pass every
 * click through it.
 */
package com.apps.myindex;

import android.app.Activity;
import android.content.Intent;

import com.app.nav.NavigationHelper;
import com.zalravo.qc_yutonghang.R;

/**
 * 底部标签 index_a..index_e：打开对应页面并关闭当前页
 */
final class TabSwitcher {
    /**
     * A caller that passes its own tab id gets a new instance of its own page.
     */
    static boolean open(Activity from, int id) {
        Class<?> target;
        switch (id) {
            case R.id.index_a:
                target = index_a_home.class;
                break;
            case R.id.index_b:
                target = index_b_jingpai.class;
                break;
            case R.id.index_c:
                target = index_c_shopcart.class;
                break;
            case R.id.index_d:
                target = index_d_ucenter.class;
                break;
            case R.id.index_e:
                target = index_e_more.class;
                break;
            default:
                return false;
        }
        from.startActivity(new Intent(from, target));
        NavigationHelper.applyFadeTransition(from);
        from.finish();
        return true;
    }
}
