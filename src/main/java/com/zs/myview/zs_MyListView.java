package com.zs.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class zs_MyListView extends ListView {

	public zs_MyListView(Context context) {
		this(context, null);
	}

	public zs_MyListView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }
	// Measure with an unbounded height so every row is laid out (e.g. inside a ScrollView)
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
