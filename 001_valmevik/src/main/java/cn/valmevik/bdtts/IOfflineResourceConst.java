/*
 * Shares one engine mode constant, online, among implementing classes.
 */
package cn.valmevik.bdtts;

import com.baidu.tts.client.TtsMode;

public interface IOfflineResourceConst {
    /**
     * Online synthesis: no offline model files are needed.
     */
    TtsMode DEFAULT_SDK_TTS_MODE = TtsMode.ONLINE;
}
