/*
 * Shows an order's logistics screen. onCreate inflates the layout and binds the annotated views,
 * and the click handler closes the screen when the back image is tapped.
 */
package com.zs.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * @description:订单详情的物流信息类
 */
public class zs_WuLiuInfoActivity extends AsCommonActivity {


    @ViewInject(R.id.wuliuinfo_back_img)
    private ImageView mBackImageView;//返回按钮

    @ViewInject(R.id.wuliuinfo_kuaiditext2)
    private TextView mDingdanTextView;//订单

    @ViewInject(R.id.wuliuinfo_wuliutext2)
    private TextView mWuliuTextView;//物流信息

    @ViewInject(R.id.wuliuinfo_relativelayout)
    private RelativeLayout mSuRelativeLayout;//订单号布局




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zs_activity_wuliuinfo);
        // Injection must come after setContentView, because the ids are looked up in the inflated
        // layout.
        ViewUtils.inject(this);
    }


    //点击事件
    @OnClick({R.id.wuliuinfo_back_img,R.id.wuliuinfo_relativelayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wuliuinfo_back_img:
                finish();
                break;
            default:
                break;
        }
    }

}
