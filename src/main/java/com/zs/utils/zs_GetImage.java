/*
 * Adds an image view to a linear layout with a fixed width of 280 pixels, full height and centered
 * gravity. Its clicks go to one callback set through setClicklistener, which is read only at click
 * time and so must be set before the first click.
 */
package com.zs.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class zs_GetImage {
	doImageClick clicklistener;

	public void setClicklistener(doImageClick clicklistener) {
		this.clicklistener = clicklistener;
	}

	public void showImage(ImageView image, final int resId, LinearLayout layout) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				280, LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		image.setImageResource(resId);
		
		image.setLayoutParams(params);
		layout.addView(image);
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clicklistener.onclick();
				
			}
		});
	}

	public interface doImageClick {
		public void onclick();
	}
}
