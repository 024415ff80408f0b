package com.app.util;

import android.text.TextUtils;

public class PhoneValidator {
	/**
	 * 判断电话号
	 * <p>
	 * 这个实现只检查是否为以1开头的11位数字，不检查运营商号段。
	 *
	 * @param tel 手机电话号码
	 * @return 电话号有效返回true，否则返回false
	 */
	 public
	static boolean isValidPhone (String tel) {
		// Null and "" both count as invalid.
		if(TextUtils.isEmpty(tel)) {
			return false;
		}else {
			// matches needs the whole string to fit: exactly 11 characters, so a leading + or
			// spaces fail.
			return tel.matches("[1]\\d{10}");  //[1]表示第一位为1    \d表示任意数字  {10}匹配了10次
		}
	}
}
