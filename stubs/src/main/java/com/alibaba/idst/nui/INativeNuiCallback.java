// Stand-in for the Alibaba NUI SDK's recognition callback (com.alibaba.idst.nui.INativeNuiCallback).
package com.alibaba.idst.nui;

public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    /**
     * Fills buffer with up to len bytes of 16 kHz 16-bit mono PCM; returns the count, or a negative value on error.
     */
    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiAudioStateChanged(Constants.AudioState state);
}
