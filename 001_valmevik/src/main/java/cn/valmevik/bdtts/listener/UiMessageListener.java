/*
 * Forwards each engine callback for an utterance to a Handler as readable text, so the handler's
 * thread can show synthesis and playback stages. It is the listener an InitConfig hands to
 * MySyntherizer, and its messages share what 0 with MySyntherizer's own status texts.
 */
package cn.valmevik.bdtts.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * Logs each engine event and, when a handler is given, sends it there as a text message (what 0).
 */
public class UiMessageListener implements SpeechSynthesizerListener {

    private static final String TAG = "UiMessageListener";

    private final Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        sendMessage("准备开始合成, utteranceId: " + utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType) {
        Log.d(TAG, "合成进度回调, progress: " + progress + ", utteranceId: " + utteranceId);
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        sendMessage("合成结束, utteranceId: " + utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        sendMessage("播放开始, utteranceId: " + utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        Log.d(TAG, "播放进度回调, progress: " + progress + ", utteranceId: " + utteranceId);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        sendMessage("播放结束, utteranceId: " + utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        // The error is embedded through its string form, and the utterance id lets a batch caller
        // tell which map entry failed.
        sendMessage("错误发生: " + error + ", utteranceId: " + utteranceId);
    }

    /**
     * Protected, so subclasses may override it; whatever thread calls back, Message.obtain with
     * the handler as target moves the text onto that handler's looper.
     */
    protected void sendMessage(String message) {
        Log.i(TAG, message);
        if (mainHandler != null) {
            mainHandler.sendMessage(Message.obtain(mainHandler, 0, message));
        }
    }
}
