/*
 * Forwards each onAction call to the actionReceiver of the TaobaoProductDetails passed in.
 */
package com.taobao.product.details;

class DetailsActionHandler implements DetailsAction {
	final TaobaoProductDetails details;

	DetailsActionHandler(TaobaoProductDetails details) {
		this.details = details;
	}

	@Override
	public void onAction() {
		details.actionReceiver.handleAction();
	}
}
