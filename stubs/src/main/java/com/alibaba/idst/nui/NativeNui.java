// Stand-in for the Alibaba NUI SDK's engine (com.alibaba.idst.nui.NativeNui). No speech service is reached.
// Synthesis turns each character of the text into a short tone of 16 kHz 16-bit mono PCM whose first samples carry
// the character; recognition pulls 20 ms of audio through the callback every 20 ms until stopDialog and "recognizes" the
// characters carried that way (so the stand-in's own synthesized audio is read back; any other audio gives "").
// Both need a ticket or init parameters with a non-empty "token", as the service does.
package com.alibaba.idst.nui;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeNui {
    static final int SAMPLE_RATE = 16000;
    static final short FRAME_MARK = 0x7A5A;
    private static final int ERROR = -1;
    private static final int CHUNK_BYTES = SAMPLE_RATE * 2 / 50;
    private static final long MAX_DIALOG_MS = 60_000;

    private final boolean ttsMode;
    private INativeNuiCallback nuiCallback;
    private INativeTtsCallback ttsCallback;
    private ExecutorService worker;
    private volatile boolean stopRequested;
    private volatile boolean cancelRequested;

    public NativeNui() {
        this.ttsMode = false;
    }

    public NativeNui(Constants.ModeType modeType) {
        this.ttsMode = modeType == Constants.ModeType.MODE_TTS;
    }

    public synchronized int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        if (ttsMode || callback == null || !hasToken(parameters)) {
            return ERROR;
        }
        nuiCallback = callback;
        startWorker();
        return Constants.NuiResultCode.SUCCESS;
    }

    /**
     * The params string is ignored here, and only a prior successful initialize decides the
     * result, while the NUI SDK parses and applies the given settings.
     */
    public int setParams(String params) {
        return nuiCallback == null ? ERROR : Constants.NuiResultCode.SUCCESS;
    }

    /**
     * Starts one push-to-talk dialog: audio is pulled until stopDialog, then the result is sent.
     */
    public synchronized int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (nuiCallback == null || worker == null) {
            return ERROR;
        }
        stopRequested = false;
        INativeNuiCallback callback = nuiCallback;
        worker.execute(() -> dialog(callback));
        return Constants.NuiResultCode.SUCCESS;
    }

    public int stopDialog() {
        stopRequested = true;
        return Constants.NuiResultCode.SUCCESS;
    }

    public synchronized int release() {
        stopRequested = true;
        nuiCallback = null;
        stopWorker();
        return Constants.NuiResultCode.SUCCESS;
    }

    public synchronized int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        if (!ttsMode || callback == null || !hasToken(ticket)) {
            return ERROR;
        }
        ttsCallback = callback;
        startWorker();
        return Constants.NuiResultCode.SUCCESS;
    }

    public synchronized int startTts(String priority, String taskId, String text) {
        if (ttsCallback == null || worker == null || text == null || text.isEmpty()) {
            return ERROR;
        }
        cancelRequested = false;
        INativeTtsCallback callback = ttsCallback;
        worker.execute(() -> synthesize(callback, taskId, text));
        return Constants.NuiResultCode.SUCCESS;
    }

    public int cancelTts(String taskId) {
        cancelRequested = true;
        return Constants.NuiResultCode.SUCCESS;
    }

    public synchronized int tts_release() {
        cancelRequested = true;
        ttsCallback = null;
        stopWorker();
        return Constants.NuiResultCode.SUCCESS;
    }

    private void synthesize(INativeTtsCallback callback, String taskId, String text) {
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
        for (int i = 0; i < text.length(); ) {
            if (cancelRequested) {
                callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL, taskId, 0);
                return;
            }
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            byte[] data = frame(cp);
            callback.onTtsDataCallback("", 0, data);
        }
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
    }

    private void dialog(INativeNuiCallback callback) {
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        byte[] buffer = new byte[CHUNK_BYTES];
        long chunks = 0;
        int error = 0;
        while (!stopRequested && chunks * 20 < MAX_DIALOG_MS) {
            int read = callback.onNuiNeedAudioData(buffer, buffer.length);
            if (read < 0) {
                error = read;
                break;
            }
            audio.write(buffer, 0, read);
            chunks++;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        AsrResult result = new AsrResult();
        result.finish = true;
        result.resultCode = error;
        if (error != 0) {
            callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, error, 0, new KwsResult(), result);
            return;
        }
        try {
            JSONObject payload = new JSONObject().put("result", read(audio.toByteArray()));
            result.asrResult = new JSONObject().put("header", new JSONObject().put("name", "RecognitionCompleted"))
                    .put("payload", payload).toString();
        } catch (Exception e) {
            result.asrResult = "{}";
        }
        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, new KwsResult(), result);
    }

    /** The characters carried by frames in the PCM. */
    private static String read(byte[] pcm) {
        StringBuilder text = new StringBuilder();
        int samples = pcm.length / 2;
        for (int i = 0; i + 2 < samples; i++) {
            if (sample(pcm, i) == FRAME_MARK) {
                int cp = ((sample(pcm, i + 1) & 0xFFFF) << 16) | (sample(pcm, i + 2) & 0xFFFF);
                if (Character.isValidCodePoint(cp)) {
                    text.appendCodePoint(cp);
                }
                i += 2;
            }
        }
        return text.toString();
    }

    private static short sample(byte[] pcm, int index) {
        return (short) ((pcm[index * 2] & 0xFF) | (pcm[index * 2 + 1] << 8));
    }

    /** One character: the frame mark, the code point in two samples, then 120 ms of tone. */
    private static byte[] frame(int codePoint) {
        int samples = SAMPLE_RATE * 120 / 1000;
        double freq = 300 + (codePoint % 32) * 15;
        ByteArrayOutputStream out = new ByteArrayOutputStream(samples * 2 + 6);
        writeSample(out, FRAME_MARK);
        writeSample(out, (short) (codePoint >>> 16));
        writeSample(out, (short) (codePoint & 0xFFFF));
        for (int n = 0; n < samples; n++) {
            writeSample(out, (short) (6000 * Math.sin(2 * Math.PI * freq * n / SAMPLE_RATE)));
        }
        return out.toByteArray();
    }

    private static void writeSample(ByteArrayOutputStream out, short s) {
        out.write(s & 0xFF);
        out.write((s >> 8) & 0xFF);
    }

    private static boolean hasToken(String json) {
        try {
            return !new JSONObject(json).optString("token", "").isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private void startWorker() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "nui-engine");
                t.setDaemon(true);
                return t;
            });
        }
    }

    private void stopWorker() {
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
    }
}
