/*
 * An AlertDialog that shows a waiting layout in place of the standard alert content.
 */
package com.app.ascommon;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.zalravo.qc_yutonghang.R;

public class LoadingDialog extends AlertDialog {
	
	private String message = null;

	public LoadingDialog(Context context) {
		super(context);
		this.message = "";
	}
	 
	
	// 设置提示框的布局  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        // This comes after super.onCreate so that the custom layout replaces the content
        // AlertDialog installs there.
        this.setContentView(R.layout.my_load_waiting_yutonghang);
	 }
	
	

	
}
