/*
 * Connects Alibaba TTS to playback. init gets a ticket and initializes the engine in TTS mode with
 * this object as callback. startTts then sends one text, and the engine calls back with events and
 * PCM chunks that go to the AudioPlayer owned by this manager. pause and resume act on playback
 * only, cancel stops both engine and player, and release ends both.
 */
package cn.valmevik.sayingwrod.alitts;

import android.content.Context;

import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;

/**
 * Speaks texts through Alibaba speech synthesis: the audio streams into an AudioPlayer as it is made.
 */
public class AliTTSTxtManager implements INativeTtsCallback {

    private final NativeNui ttsNui = new NativeNui(Constants.ModeType.MODE_TTS);
    /**
     * Building the player starts its loop thread, so each manager owns one daemon thread from
     * construction on.
     */
    private final AudioPlayer audioPlayer = new AudioPlayer(new NoOpPlayerCallback(this));
    private boolean inited;

    /**
     * Gets a token for the account and starts the engine; returns the engine's code, 0 on success.
     * Reaches the network, so it must not run on the main thread.
     */
    public int init(Context context, String appKey, String akId, String akSecret) {
        String ticket = Auth.getAliYunTicket(appKey, akId, akSecret, context.getFilesDir().getAbsolutePath()).toString();
        int ret = ttsNui.tts_initialize(this, ticket, Constants.LogLevel.LOG_LEVEL_INFO, false);
        // Every later startTts depends on this flag; a failed init leaves it false.
        inited = ret == Constants.NuiResultCode.SUCCESS;
        return ret;
    }

    public int startTts(String text) {
        if (!inited) {
            // -1 is returned without touching the engine before a successful init or after
            // release.
            return -1;
        }
        return ttsNui.startTts("1", "", text);
    }

    public void pause() {
        audioPlayer.pause();
    }

    public void resume() {
        audioPlayer.resume();
    }

    public void cancel() {
        ttsNui.cancelTts("");
        // stop also clears the player's queue, so chunks already received are dropped rather than
        // played.
        audioPlayer.stop();
    }

    public void release() {
        // Cleared first, so startTts returns -1 from here on.
        inited = false;
        ttsNui.tts_release();
        audioPlayer.releaseAudioTrack();
    }

    @Override
    public void onTtsEventCallback(TtsEvent event, String taskId, int retCode) {
        if (event == TtsEvent.TTS_EVENT_START) {
            // The start event opens playback and clears the finish flag. Every other event marks
            // the stream finished, so the player drains its queue and then calls playOver.
            audioPlayer.play();
        } else {
            audioPlayer.isFinishSend(true);
        }
    }

    @Override
    public void onTtsDataCallback(String info, int infoLen, byte[] data) {
        // LinkedBlockingQueue rejects null, and empty chunks add nothing, so both are skipped.
        if (data != null && data.length > 0) {
            audioPlayer.setAudioData(data);
        }
    }

    /**
     * Both callbacks are empty, so playback start and end are not acted on.
     */
    private static class NoOpPlayerCallback implements AudioPlayerCallback {
        NoOpPlayerCallback(AliTTSTxtManager manager) {
        }

        public void playStart() {
        }

        public void playOver() {
        }
    }
}
