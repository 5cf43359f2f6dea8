// Stand-in for the Baidu TTS SDK's engine (com.baidu.tts.client.SpeechSynthesizer). No speech engine is run: each
// character of the text becomes a short tone of 16 kHz 16-bit mono PCM, delivered through the listener on the
// engine's own thread, one utterance after the other. Nothing is played.
package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_AUTH_SN = "auth_sn";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    static final int SAMPLE_RATE = 16000;
    /** First sample of each character's frame; the two samples after it carry the character. */
    static final short FRAME_MARK = 0x7A5A;
    private static final int ERROR_NOT_INIT = -1;
    private static final int ERROR_TEXT_EMPTY = -2;

    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private ExecutorService engine;
    private final Object pauseLock = new Object();
    private boolean paused;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    /**
     * The context is dropped here, though the Baidu SDK needs it to run its engine.
     */
    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * The appId here, and the keys in setApiKey, are ignored, and 0 is always returned; the Baidu
     * SDK authorizes the engine with them.
     */
    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public synchronized int initTts(TtsMode mode) {
        if (engine == null) {
            engine = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "bd-tts-engine");
                t.setDaemon(true);
                return t;
            });
        }
        return 0;
    }

    /**
     * Neither file is read: any paths succeed once initTts has run, while the Baidu SDK loads its
     * offline models from them.
     */
    public int loadModel(String modelFile, String textFile) {
        return engine == null ? ERROR_NOT_INIT : 0;
    }

    public int synthesize(String text, String utteranceId) {
        return enqueue(text, utteranceId, false);
    }

    public int speak(String text, String utteranceId) {
        return enqueue(text, utteranceId, true);
    }

    private synchronized int enqueue(String text, String utteranceId, boolean speak) {
        if (engine == null) {
            return ERROR_NOT_INIT;
        }
        if (text == null || text.isEmpty()) {
            return ERROR_TEXT_EMPTY;
        }
        engine.execute(() -> run(text, utteranceId, speak));
        return 0;
    }

    /**
     * onError is never called in this stub: a listener's RuntimeException ends the utterance and
     * is at most logged, while the Baidu SDK reports synthesis failures through onError.
     */
    private void run(String text, String utteranceId, boolean speak) {
        SpeechSynthesizerListener l = listener;
        if (l == null) {
            return;
        }
        try {
            l.onSynthesizeStart(utteranceId);
            int chars = text.codePointCount(0, text.length());
            int done = 0;
            for (int i = 0; i < text.length(); ) {
                int cp = text.codePointAt(i);
                i += Character.charCount(cp);
                waitIfPaused();
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                l.onSynthesizeDataArrived(utteranceId, frame(cp), ++done, 1);
            }
            l.onSynthesizeFinish(utteranceId);
            if (speak) {
                l.onSpeechStart(utteranceId);
                // Nothing is played, so speech start, progress and finish come at once, with
                // progress jumping straight to the full character count; the Baidu SDK reports
                // them as the audio plays.
                l.onSpeechProgressChanged(utteranceId, chars);
                l.onSpeechFinish(utteranceId);
            }
        } catch (RuntimeException e) {
            if (LoggerProxy.isPrintable()) {
                Log.w("SpeechSynthesizer", "utterance " + utteranceId + " stopped by its listener", e);
            }
        }
    }

    /**
     * One character: the frame mark, the code point in two samples, then a tone whose length follows
     * the speed, height the pitch and loudness the volume.
     */
    private byte[] frame(int codePoint) {
        int speed = param(PARAM_SPEED, 5);
        int pitch = param(PARAM_PITCH, 5);
        int volume = param(PARAM_VOLUME, 5);
        int samples = SAMPLE_RATE * (160 - speed * 8) / 1000;
        double freq = 200 + pitch * 20 + (codePoint % 32) * 15;
        double amp = 2000 + volume * 400;
        ByteArrayOutputStream out = new ByteArrayOutputStream(samples * 2 + 6);
        writeSample(out, FRAME_MARK);
        writeSample(out, (short) (codePoint >>> 16));
        writeSample(out, (short) (codePoint & 0xFFFF));
        for (int n = 0; n < samples; n++) {
            writeSample(out, (short) (amp * Math.sin(2 * Math.PI * freq * n / SAMPLE_RATE)));
        }
        return out.toByteArray();
    }

    private static void writeSample(ByteArrayOutputStream out, short s) {
        out.write(s & 0xFF);
        out.write((s >> 8) & 0xFF);
    }

    private int param(String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (Exception e) {
            return def;
        }
    }

    private void waitIfPaused() {
        synchronized (pauseLock) {
            while (paused) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public int pause() {
        synchronized (pauseLock) {
            paused = true;
        }
        return 0;
    }

    public int resume() {
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
        return 0;
    }

    /**
     * Drops the queued utterances and ends the one being made.
     */
    public synchronized int stop() {
        if (engine != null) {
            engine.shutdownNow();
            engine = null;
            initTts(null);
        }
        resume();
        return 0;
    }

    public synchronized int release() {
        if (engine != null) {
            engine.shutdownNow();
            engine = null;
        }
        resume();
        listener = null;
        params.clear();
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
        return 0;
    }
}
