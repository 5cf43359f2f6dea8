// Stand-in for the Alibaba NUI SDK's constants (com.alibaba.idst.nui.Constants).
package com.alibaba.idst.nui;

public class Constants {
    public enum VadMode {
        TYPE_P2T
    }

    public enum LogLevel {
        LOG_LEVEL_INFO
    }

    public enum ModeType {
        MODE_TTS
    }

    public enum AudioState {
        STATE_OPEN, STATE_PAUSE, STATE_CLOSE
    }

    /**
     * Only these two events exist and are sent here; the NUI SDK has more, such as partial results
     * while speech is still coming in.
     */
    public enum NuiEvent {
        EVENT_ASR_RESULT, EVENT_ASR_ERROR
    }

    public static class NuiResultCode {
        public static final int SUCCESS = 0;
    }
}
