/*
 * Wraps one Alibaba NUI instance for push-to-talk recognition. init must come first: it starts the
 * ali_asr_work thread, gets a ticket, initializes the engine with this object as callback and
 * applies the recognition parameters. start, stop and release only post work to that thread, so
 * they run in call order off the caller's thread. During a dialog the engine calls back to open
 * and close the microphone and to pull audio, and the final text or error code goes to the
 * listener.
 */
package cn.valmevik.sayingwrod.alitts;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;

import cn.valmevik.sayingwrod.bean.NuiAsrResult;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-shot (push-to-talk) Alibaba speech recognition from the microphone: start(), speak, stop();
 * the recognized text then reaches the listener.
 */
public class AliSTTxtManager implements INativeNuiCallback {

    /**
     * Shared by the recognition config and the AudioRecord, so the engine is told the same rate
     * the microphone records at.
     */
    private static final int SAMPLE_RATE = 16000;

    /**
     * Receives the outcome of each recognition, on the engine's thread.
     */
    public interface OnRecognizeListener {
        void onResult(String text);

        void onError(int code);
    }

    /**
     * Package-private field, reached by the StartDialogTask and ReleaseTask that hold this
     * manager.
     */
    NativeNui nativeNui = new NativeNui();
    private HandlerThread workThread;
    private Handler workHandler;
    private AudioRecord audioRecorder;
    private OnRecognizeListener listener;

    /**
     * Gets a token for the account and starts the engine; returns the engine's code, 0 on success.
     * Reaches the network, so it must not run on the main thread.
     */
    public int init(Context context, String appKey, String akId, String akSecret, OnRecognizeListener listener) {
        this.listener = listener;
        workThread = new HandlerThread("ali_asr_work");
        workThread.start();
        // start, stop and release all use this handler, so calling them before init throws
        // NullPointerException.
        workHandler = new Handler(workThread.getLooper());
        String params = Auth.getAliYunTicket(appKey, akId, akSecret, context.getFilesDir().getAbsolutePath()).toString();
        int ret = nativeNui.initialize(this, params, Constants.LogLevel.LOG_LEVEL_INFO, false);
        // Parameters are applied only after a successful initialize; otherwise the code is
        // returned as is.
        if (ret == Constants.NuiResultCode.SUCCESS) {
            nativeNui.setParams(genParams());
        }
        return ret;
    }

    public void start() {
        workHandler.post(new StartDialogTask(this));
    }

    public void stop() {
        workHandler.post(() -> nativeNui.stopDialog());
    }

    public void release() {
        workHandler.post(new ReleaseTask(this));
        // quitSafely lets messages already queued, including the release task just posted, finish
        // before the looper ends; anything posted later is dropped.
        workThread.quitSafely();
    }

    private String genParams() {
        try {
            JSONObject nlsConfig = new JSONObject();
            // No partial-result events are requested, and punctuation prediction is switched on.
            nlsConfig.put("enable_intermediate_result", false);
            nlsConfig.put("enable_punctuation_prediction", true);
            nlsConfig.put("sample_rate", SAMPLE_RATE);
            return new JSONObject().put("nls_config", nlsConfig).put("service_type", 0).toString();
        } catch (JSONException e) {
            // On a JSON failure the engine gets an empty JSON object instead of the config.
            return "{}";
        }
    }

    String genDialogParams() {
        return new JSONObject().toString();
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult) {
        // With no listener every event is dropped, errors included.
        if (listener == null) {
            return;
        }
        if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
            String text = "";
            try {
                // Any failure here, whether a null asrResult, bad JSON or a missing payload or
                // result, leaves text empty, so each result event still reaches onResult exactly
                // once.
                NuiAsrResult result = new Gson().fromJson(asrResult.asrResult, NuiAsrResult.class);
                if (result != null && result.payload != null && result.payload.result != null) {
                    text = result.payload.result;
                }
            } catch (Exception ignored) {
            }
            listener.onResult(text);
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            // Only the code is passed on; all other events are ignored.
            listener.onError(resultCode);
        }
    }

    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        // Returns -1 while the recorder is missing or failed to initialize; otherwise the byte
        // count read, or AudioRecord's negative error code, is passed back.
        if (audioRecorder == null || audioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            return -1;
        }
        return audioRecorder.read(buffer, 0, len);
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        if (state == Constants.AudioState.STATE_OPEN) {
            // The recorder is made lazily on the first open and reused by later dialogs until a
            // close releases it.
            if (audioRecorder == null) {
                // Mono 16-bit audio at 16000 Hz is 32000 bytes per second, so 16000 × 2 / 5 = 6400
                // bytes is 0.2 s; the larger of that and the platform minimum is used.
                int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * 2 / 5);
                audioRecorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            }
            audioRecorder.startRecording();
        } else if (audioRecorder != null) {
            audioRecorder.stop();
            if (state == Constants.AudioState.STATE_CLOSE) {
                audioRecorder.release();
                audioRecorder = null;
            }
        }
    }

    private static class StartDialogTask implements Runnable {
        final AliSTTxtManager manager;

        StartDialogTask(AliSTTxtManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            // Dialog parameters are built when the task runs, not when it is created.
            this.manager.nativeNui.startDialog(Constants.VadMode.TYPE_P2T, this.manager.genDialogParams());
        }
    }

    private static class ReleaseTask implements Runnable {
        final AliSTTxtManager manager;

        ReleaseTask(AliSTTxtManager manager) {
            this.manager = manager;
        }

        public void run() {
            // After this runs, nativeNui should not be used again.
            this.manager.nativeNui.release();
        }
    }
}
