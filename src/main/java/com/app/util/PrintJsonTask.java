/*
 * Runnable that posts RemoteLogger's pending JSON and call-site text when run.
 */
package com.app.util;

final class PrintJsonTask implements Runnable {
	@Override
	public void run() {
		RemoteLogger.postJsonLog(RemoteLogger.pendingInfo,
				RemoteLogger.pendingRowInfo);
	}
}
