/*
 * Click handler for the home page's bottom tabs; it hands the clicked view id to TabSwitcher,
 * which opens the matching page and finishes home.
 */
package com.apps.myindex;

import android.view.View;

class HomeTabClickListener implements View.OnClickListener {
    final index_a_home home;

    HomeTabClickListener(index_a_home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        TabSwitcher.open(home, view.getId());
    }
}
