/*
 * Handles taps on the auction screen's bottom tabs. Each matched tab id starts its screen,
 * requests a fade transition and finishes the auction activity. Any other id is ignored.
 */
package com.apps.myindex;

import android.content.Intent;
import android.view.View;

import com.app.nav.NavigationHelper;
import com.zalravo.qc_yutonghang.R;

class IndexTabClickListener implements View.OnClickListener {
    final index_b_jingpai jingpai;

    IndexTabClickListener(index_b_jingpai jingpai) {
        this.jingpai = jingpai;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_a:
                Intent intent = new Intent(jingpai, index_a_home.class);
                // The fade is requested right after startActivity. finish() then removes the
                // auction screen, so pressing back from the new tab does not return to it.
                jingpai.startActivity(intent);
                NavigationHelper.applyFadeTransition(jingpai.context);
                jingpai.finish();
                break;
            case R.id.index_c:
                Intent intent4 = new Intent(jingpai, index_c_shopcart.class);
                jingpai.startActivity(intent4);
                NavigationHelper.applyFadeTransition(jingpai.context);
                jingpai.finish();
                break;
            case R.id.index_d:
                Intent intent5 = new Intent(jingpai, index_d_ucenter.class);
                jingpai.startActivity(intent5);
                NavigationHelper.applyFadeTransition(jingpai.context);
                jingpai.finish();
                break;
            case R.id.index_e:
                Intent intent6 = new Intent(jingpai, index_e_more.class);
                jingpai.startActivity(intent6);
                NavigationHelper.applyFadeTransition(jingpai.context);
                jingpai.finish();
                break;
        }

    }

}
