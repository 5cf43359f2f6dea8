/*
 * Gets the audio bytes the speech engine makes for a text by calling NativeNui directly, so tests
 * can compare app output with them. Data callbacks append to a buffer. The first event other than
 * start releases the latch, after which the engine is released and the bytes are returned.
 */
package cn.valmevik.sayingwrod.alitts;

import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The audio the speech engine makes for a text, taken from the engine directly.
 */
final class EngineAudio {
    static byte[] of(String text) throws InterruptedException {
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        CountDownLatch end = new CountDownLatch(1);
        NativeNui engine = new NativeNui(Constants.ModeType.MODE_TTS);
        engine.tts_initialize(new INativeTtsCallback() {
            public void onTtsEventCallback(TtsEvent event, String taskId, int retCode) {
                if (event != TtsEvent.TTS_EVENT_START) {
                    end.countDown();
                }
            }

            public void onTtsDataCallback(String info, int infoLen, byte[] data) {
                audio.write(data, 0, data.length);
            }
        }, "{\"token\":\"fixture\"}", Constants.LogLevel.LOG_LEVEL_INFO, false);
        engine.startTts("1", "", text);
        // Waits at most 10 seconds and returns whatever was collected if that time runs out.
        end.await(10, TimeUnit.SECONDS);
        engine.tts_release();
        return audio.toByteArray();
    }
}
