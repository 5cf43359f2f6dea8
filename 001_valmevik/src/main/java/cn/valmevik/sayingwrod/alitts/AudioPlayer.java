/*
 * Plays streamed PCM on one AudioTrack through a small state machine. play moves to playing and
 * clears the finish flag, pause and resume switch between playing and pause, and stop returns to
 * idle and drops queued data. releaseAudioTrack ends in release, after which play does nothing.
 * Producers call setAudioData from any thread and only the loop thread drains the queue; state and
 * flag are volatile, so the loop sees changes.
 */
package cn.valmevik.sayingwrod.alitts;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays 16 kHz 16-bit mono PCM as it arrives. A loop thread (PlayLoop) writes queued data to
 * the AudioTrack while playing and calls playOver once the sender has marked the stream finished and
 * the queue has run dry.
 */
public class AudioPlayer {
    /**
     * 16000 samples per second at 2 bytes each is 32000 bytes per second of audio.
     */
    public static final int SAMPLE_RATE = 16000;

    enum PlayState {
        idle, playing, pause, release
    }

    /**
     * Written by callers' threads and read by the loop thread; volatile makes each change visible
     * on the loop's next pass.
     */
    volatile PlayState playState = PlayState.idle;
    final BlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    volatile boolean isFinishSend;
    final AudioPlayerCallback audioPlayerCallback;
    /**
     * Holds the chunk being written; only the loop thread touches it.
     */
    byte[] tempData;
    final AudioTrack audioTrack;

    public AudioPlayer(AudioPlayerCallback callback) {
        audioPlayerCallback = callback;
        // 16000 × 2 / 5 = 6400 bytes, which is 0.2 s of audio; the larger of that and the platform
        // minimum becomes the track buffer.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * 2 / 5);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        Thread playThread = new Thread(new PlayLoop(this), "ali-tts-player");
        // Daemon, so the never-ending loop does not keep the process alive.
        playThread.setDaemon(true);
        playThread.start();
    }

    public void setAudioData(byte[] data) {
        // offer on this unbounded queue always succeeds, so producers never block; a null chunk
        // throws NullPointerException.
        audioQueue.offer(data);
    }

    /**
     * Marks whether the sender has pushed the whole stream.
     */
    public void isFinishSend(boolean finish) {
        isFinishSend = finish;
    }

    public void play() {
        if (playState == PlayState.release) {
            return;
        }
        // Cleared before the state turns to playing, so a finish flag left from the previous
        // stream cannot end the new one at once.
        isFinishSend = false;
        audioTrack.play();
        playState = PlayState.playing;
        // playStart runs on the thread that called play, not on the loop thread.
        audioPlayerCallback.playStart();
    }

    public void pause() {
        if (playState == PlayState.playing) {
            playState = PlayState.pause;
            // While paused the loop stops writing and chunks keep collecting in the queue until
            // resume.
            audioTrack.pause();
        }
    }

    public void resume() {
        if (playState == PlayState.pause) {
            audioTrack.play();
            playState = PlayState.playing;
        }
    }

    public void stop() {
        if (playState == PlayState.release) {
            return;
        }
        playState = PlayState.idle;
        // Queued chunks are dropped and the state leaves playing, so the loop writes nothing more
        // and playOver is not called.
        audioQueue.clear();
        audioTrack.flush();
        audioTrack.stop();
    }

    public void releaseAudioTrack() {
        stop();
        // The loop already stopped writing when stop set idle; the release state keeps play from
        // starting it again.
        playState = PlayState.release;
        audioTrack.release();
    }

    private static class PlayLoop implements Runnable {
        final AudioPlayer player;

        PlayLoop(AudioPlayer player) {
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
                        this.player.tempData = this.player.audioQueue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // In stream mode write blocks until the track accepts the bytes, so the loop
                    // runs at playback pace.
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
}
