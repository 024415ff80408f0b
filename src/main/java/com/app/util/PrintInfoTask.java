/*
 * Runnable that posts RemoteLogger's pending text message when its thread runs.
 */
package com.app.util;

final class PrintInfoTask implements Runnable {
	@Override
	public void run() {
		RemoteLogger.postPrintLog(RemoteLogger.pendingMessage);
	}
}
