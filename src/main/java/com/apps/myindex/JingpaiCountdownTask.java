/*
 * Timer task scheduled by JingpaiDataLoader to first fire at the auction start and then every
 * second. Each run decrements ticksBeforeReload and sends message 1002, which JingpaiHandler
 * checks to decide when to reload.
 */
package com.apps.myindex;

import android.os.Message;

import java.util.TimerTask;

class JingpaiCountdownTask extends TimerTask {
    final index_b_jingpai jingpai;

    JingpaiCountdownTask(index_b_jingpai jingpai) {
        this.jingpai = jingpai;
    }

    @Override
    public void run() {
        jingpai.ticksBeforeReload--;
        Message message = new Message();
        message.what = 1002;
        jingpai.handler.sendMessage(message);
    }

}
