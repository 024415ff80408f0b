package com.android.view.ext;

/**
 * 获取对应的角度
 */

public interface IDegreeProvider {
    /**
     * @param numBtn 第几个按钮
     * @param degree 按钮的默认角度
     * @return 长度为2的数组  result[0] 按钮开始角度，result[1] 按钮结束角度
     */
    float[] getDegrees(int numBtn, float degree);
}
