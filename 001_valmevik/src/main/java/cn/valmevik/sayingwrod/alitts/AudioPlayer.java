package cn.valmevik.sayingwrod.alitts;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays 16 kHz 16-bit mono PCM as it arrives. A loop thread (AudioPlayer$1) writes queued data to
 * the AudioTrack while playing and calls playOver once the sender has marked the stream finished and
 * the queue has run dry.
 */
public class AudioPlayer {
    public static final int SAMPLE_RATE = 16000;

    enum PlayState {
        idle, playing, pause, release
    }

    volatile PlayState playState = PlayState.idle;
    final BlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    volatile boolean isFinishSend;
    final AudioPlayerCallback audioPlayerCallback;
    byte[] tempData;
    final AudioTrack audioTrack;

    public AudioPlayer(AudioPlayerCallback callback) {
        audioPlayerCallback = callback;
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * 2 / 5);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        Thread playThread = new Thread(new AudioPlayer$1(this), "ali-tts-player");
        playThread.setDaemon(true);
        playThread.start();
    }

    public void setAudioData(byte[] data) {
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
        isFinishSend = false;
        audioTrack.play();
        playState = PlayState.playing;
        audioPlayerCallback.playStart();
    }

    public void pause() {
        if (playState == PlayState.playing) {
            playState = PlayState.pause;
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
        audioQueue.clear();
        audioTrack.flush();
        audioTrack.stop();
    }

    public void releaseAudioTrack() {
        stop();
        playState = PlayState.release;
        audioTrack.release();
    }
}
