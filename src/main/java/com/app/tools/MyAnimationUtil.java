/*
 * Wraps Activity.overridePendingTransition with fixed pairs of enter and exit animation resources,
 * one static method per style. Each method casts the given Context to Activity, so passing any
 * other kind of Context throws ClassCastException. The transition only takes effect when the
 * method is called right after startActivity or finish on that activity.
 */
package com.app.tools;

import android.app.Activity;
import android.content.Context;

import com.example.aaaa_common.R;

/**
 * Holds no state, so these methods can be called from any activity in any order.
 */
public class MyAnimationUtil {


	/**
	 * 缩放至可见 (以最中心点）
	 * @param context
	 */
	public static void zoom_enter(Context context) {
		((Activity) context)
		.overridePendingTransition(R.anim.my_anim_sd_zoom_enter, R.anim.my_anim_sd_zoom_exit);
	}
	
	/**
	 * 淡入（透明度从0~1）
	 * @param context
	 */
	public static void fade_in(Context context) {
		((Activity) context)
		.overridePendingTransition(R.anim.my_anim_sd_fade_in, R.anim.my_anim_sd_fade_out);
	}
	/**
	 * Same as fade_in, but with the alternate fade resource pair.
	 */
	public static void fade_in_bak(Context context) {
		((Activity) context).overridePendingTransition(R.anim.my_anim_sd_fade_in_bak,
				R.anim.my_anim_sd_fade_out_bak);
	}
	
	/**
	 * 放大前出
	 * 
	 * @param context
	 */
	public static void magnify_fade_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_magnify_fade_in, R.anim.my_anim_sd_magnify_fade_out);
	}
	
	/**
	 * 缩小左上角入
	 * 
	 * @param context
	 */
	public static void magnify_left_top_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_magnify_left_top_in, R.anim.my_anim_sd_magnify_right_top_in);
	}
	

	/**
	 * 下进
	 * 
	 * @param context
	 */
	public static void push_down_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_push_down_in, R.anim.my_anim_sd_push_down_out);
	}
	
	
	/**
	 * 左进
	 * 
	 * @param context
	 */
	public static void push_left_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_push_left_in, R.anim.my_anim_sd_push_left_out);
	}
	/**
	 * 右进
	 * 
	 * @param context
	 */
	public static void push_right_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_push_right_in, R.anim.my_anim_sd_push_right_out);
	}
	
	/**
	 * 上进
	 * 
	 * @param context
	 */
	public static void push_up_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_push_up_in, R.anim.my_anim_sd_push_up_out);
	}

	/**
	 * 旋转淡入
	 * 
	 * @param context
	 */
	public static void rotate_fade_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_rotate_fade_in, R.anim.my_anim_sd_rotate_fade_out);
	}

	/**
	 * 缩小淡入
	 * 
	 * @param context
	 */
	public static void shrink_fade_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_shrink_fade_in, R.anim.my_anim_sd_shrink_fade_out);
	}

	/**
	 * 缩小左下角入
	 * 
	 * @param context
	 */
	public static void shrink_left_bottom_in(Context context) {
		((Activity) context).overridePendingTransition(
				R.anim.my_anim_sd_shrink_left_bottom_in, R.anim.my_anim_sd_shrink_right_bottom_in);
	}
	
	

}
