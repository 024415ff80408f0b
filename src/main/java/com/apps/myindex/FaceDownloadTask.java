/*
 * Runnable that copies the bytes at a network URL into a local file. Only when the copy finishes
 * without an exception does it ask the user-centre activity to show the local face image, on that
 * activity's UI thread. The network calls block, so it belongs on a background thread.
 */
package com.apps.myindex;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 下载头像到本地，然后显示 */
class FaceDownloadTask implements Runnable {
    final index_d_ucenter ucenter;
    private final String netUrl;
    private final String localPath;

    FaceDownloadTask(index_d_ucenter ucenter, String netUrl, String localPath) {
        this.ucenter = ucenter;
        this.netUrl = netUrl;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(netUrl).openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(5000);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(localPath);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips showLocalFace, so a failed download shows nothing new.
            return;
        }
        // runOnUiThread posts the display step to the main thread.
        ucenter.runOnUiThread(new Runnable() {
            public void run() {
                ucenter.showLocalFace();
            }
        });
    }
}
