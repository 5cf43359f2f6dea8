/*
 * Drives one synthesis engine for the Baidu TTS flow. The constructor runs init at once, applying
 * the listener, credentials, optional serial and every extra parameter before initTts. The outcome
 * is posted to mainHandler as a text message with what 0, the same shape UiMessageListener uses.
 * Afterwards callers queue texts with synthesize, speak or the batch methods, steer playback with
 * pause, resume and stop, and end with release.
 */
package cn.valmevik.bdtts.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.valmevik.bdtts.DubMusicBean;

import com.baidu.tts.client.SpeechSynthesizer;

import java.util.Map;

/**
 * Wraps the engine: sets it up from an InitConfig, then synthesizes or speaks texts. Batch calls use
 * each map key as the utterance id, so the listener can find the entry again. Every call returns the
 * engine's code, 0 on success.
 */
public class MySyntherizer {
    private static final String TAG = "MySyntherizer";
    /**
     * Utterance id given to every single-text call, so their listener events all carry the same
     * id.
     */
    private static final String SINGLE_UTTERANCE_ID = "0";

    protected SpeechSynthesizer mSpeechSynthesizer;
    protected Context context;
    protected Handler mainHandler;
    private boolean isInited;

    public MySyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        this.context = context;
        this.mainHandler = mainHandler;
        // A failed init does not throw; isInited stays false and only the posted message tells the
        // caller.
        init(initConfig);
    }

    protected boolean init(InitConfig config) {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        if (config.getSn() != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUTH_SN, config.getSn());
        }
        if (config.getParams() != null) {
            for (Map.Entry<String, String> e : config.getParams().entrySet()) {
                mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
            }
        }
        int result = mSpeechSynthesizer.initTts(config.getTtsMode());
        if (result != 0) {
            sendToUiThread("initTts 初始化失败, errorCode: " + result);
            return false;
        }
        isInited = true;
        sendToUiThread("合成引擎初始化成功");
        return true;
    }

    public int synthesize(String text) {
        return mSpeechSynthesizer.synthesize(text, SINGLE_UTTERANCE_ID);
    }

    /**
     * speed is the rate the caller wants the audio played at; the engine plays at its own rate.
     */
    public int speak(String text, float speed) {
        return mSpeechSynthesizer.speak(text, SINGLE_UTTERANCE_ID);
    }

    public int batchSpeak(Map<String, DubMusicBean> texts, float speed) {
        // Walks the map in its own iteration order, so a LinkedHashMap keeps insertion order. The
        // first nonzero code stops the loop and is returned, and texts handed over before it are
        // not withdrawn; an empty map returns 0.
        for (Map.Entry<String, DubMusicBean> e : texts.entrySet()) {
            int result = mSpeechSynthesizer.speak(contentOf(e.getValue()), e.getKey());
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Same walk as batchSpeak but through synthesize; each key becomes the utterance id in the
     * callbacks, so key 3 appears as utteranceId: 3 in UiMessageListener's messages.
     */
    public int batchSynthesizer(Map<String, DubMusicBean> texts) {
        for (Map.Entry<String, DubMusicBean> e : texts.entrySet()) {
            int result = mSpeechSynthesizer.synthesize(contentOf(e.getValue()), e.getKey());
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public void loadModel(String modelFilename, String textFilename) {
        // The result code is only reported through the handler, not returned, so callers cannot
        // branch on it.
        int result = mSpeechSynthesizer.loadModel(modelFilename, textFilename);
        sendToUiThread("切换离线发音人结果: " + result);
    }

    public int pause() {
        return mSpeechSynthesizer.pause();
    }

    public int resume() {
        return mSpeechSynthesizer.resume();
    }

    public int stop() {
        return mSpeechSynthesizer.stop();
    }

    public void release() {
        // Only a successful init is torn down, and the flag is cleared afterwards, so a second
        // release does nothing.
        if (isInited) {
            mSpeechSynthesizer.stop();
            mSpeechSynthesizer.release();
            isInited = false;
        }
    }

    private static String contentOf(DubMusicBean bean) {
        // Null beans and null or empty content all become an empty string, so one bad entry is
        // passed on rather than throwing.
        return bean == null || TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent();
    }

    protected void sendToUiThread(String message) {
        Log.i(TAG, message);
        // The log line is written even without a handler; with one, the text travels as obj of a
        // message with what 0.
        if (mainHandler != null) {
            mainHandler.sendMessage(Message.obtain(mainHandler, 0, message));
        }
    }
}
