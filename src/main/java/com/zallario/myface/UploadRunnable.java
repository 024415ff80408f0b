/*
 * Background task that passes the given activity's cropDir plus cropFileName to
 * FileUploader.upload; uploadFace starts it.
 */
package com.zallario.myface;

import com.app.tools.FileUploader;

class UploadRunnable implements Runnable {
	final UploadMyface activity;

	UploadRunnable(UploadMyface activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		FileUploader.upload((activity.cropDir + activity.cropFileName), "");
	}
}
