package cn.valmevik.sayingwrod.alitts;

class AudioPlayer$1 implements Runnable {
    final AudioPlayer player;

    AudioPlayer$1(AudioPlayer player) {
        this.player = player;
    }

    public void run() {
        // This loop never exits. It polls every 20 ms while not playing and every 10 ms while the
        // queue is empty.
        while(true) {
            if (this.player.playState == AudioPlayer.PlayState.playing) {
                if (this.player.audioQueue.size() == 0) {
                    // The flag is cleared after playOver, so the end fires once for each finished
                    // stream.
                    // The queue is checked again after the flag: a last chunk queued just before
                    // the flag was set is played first.
                    if (this.player.isFinishSend && this.player.audioQueue.size() == 0) {
                        this.player.audioPlayerCallback.playOver();
                        this.player.isFinishSend = false;
                        continue;
                    }

                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                try {
                    // The queue was just seen non-empty, so take() returns without waiting while
                    // this loop is the only consumer.
                    this.player.tempData = (byte[])this.player.audioQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                this.player.audioTrack.write(this.player.tempData, 0, this.player.tempData.length);
            } else {
                try {
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
