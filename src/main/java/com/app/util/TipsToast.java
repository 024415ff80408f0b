package com.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalravo.qc_yutonghang.R;

/**
 * 提示气泡view封装
 */
public class TipsToast extends Toast {

	public TipsToast(Context context) {
		super(context);
	}

	/**
	 * 创建气泡
	 * 
	 * @param context 上下文
	 * @param info 提示文字
	 * @param duration 显示时长
	 * @return 创建的气泡
	 */
	public static TipsToast create(Context context, CharSequence info,
			int duration) {
		// The custom layout replaces the default toast view, which is why the overridden setText
		// and setIcon look up their own ids.
		TipsToast toast = new TipsToast(context);
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; the toast owns the view.
		View view = inflate.inflate(R.layout.my_toast_view_tips, null);
		TextView tv = (TextView) view.findViewById(R.id.tips_msg);
		tv.setText(info);
		toast.setView(view);
		// Centred vertically with no offset, whatever gravity the platform default uses.
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}

	/**
	 * 设置图标
	 * 
	 * @param resId 图标资源id
	 * @throws RuntimeException
	 */
	public void setIcon(int resId) {
		// Requires a view set by create(); a plain Toast without one throws here.
		if (this.getView() == null) {
			throw new RuntimeException(
					"This Toast was not created with Toast.makeText()");
		}
		// Throws if the layout set as the view has no tips_icon.
		ImageView icon = (ImageView) this.getView().findViewById(R.id.tips_icon);
		if (icon == null) {
			throw new RuntimeException(
					"This Toast was not created with Toast.makeText()");
		}
		icon.setImageResource(resId);
	}

	/**
	 * Update the text in a Toast that was previously created using create().
	 * 
	 * @param s
	 *            The new text for the Toast.
	 */
	@Override
	public void setText(CharSequence s) {
		// Overrides Toast.setText so the text goes into tips_msg of the custom layout rather than
		// the default one.
		if (this.getView() == null) {
			throw new RuntimeException(
					"This Toast was not created with Toast.makeText()");
		}
		TextView tv = (TextView) this.getView().findViewById(R.id.tips_msg);
		if (tv == null) {
			throw new RuntimeException(
					"This Toast was not created with Toast.makeText()");
		}
		tv.setText(s);
	}
}
