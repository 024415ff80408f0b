/*
 * Single-method callback that a holder invokes to trigger an action.
 */
package com.taobao.product.details;

public interface DetailsAction{

    public void onAction();

}
