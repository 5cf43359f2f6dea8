// Stand-in for the Alibaba NUI SDK's synthesis callback (com.alibaba.idst.nui.INativeTtsCallback).
package com.alibaba.idst.nui;

public interface INativeTtsCallback {
    enum TtsEvent {
        TTS_EVENT_START, TTS_EVENT_END, TTS_EVENT_CANCEL, TTS_EVENT_ERROR
    }

    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    /**
     * data: 16 kHz 16-bit mono PCM.
     */
    void onTtsDataCallback(String info, int infoLen, byte[] data);
}
