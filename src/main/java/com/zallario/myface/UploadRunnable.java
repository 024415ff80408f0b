package com.zallario.myface;

import com.app.tools.FileUploader;

class UploadRunnable implements Runnable {
	final UploadMyface dialog;

	UploadRunnable(UploadMyface dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {

		FileUploader.upload((dialog.cropDir + dialog.cropFileName), "");
	}
}
