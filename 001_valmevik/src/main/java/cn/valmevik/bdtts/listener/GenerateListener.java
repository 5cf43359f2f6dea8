/*
 * Callbacks that FileSaveListener uses to report a batch: onTotalStart, then onItemStart and
 * onItemEnd for each utterance with onProgress percentages capped at 100, then onTotalEnd after
 * the last entry, or onGenError on failure.
 */
package cn.valmevik.bdtts.listener;

import cn.valmevik.bdtts.DubBehavior;
import cn.valmevik.bdtts.DubMusicBean;

import java.util.Map;

public interface GenerateListener {
    void onItemStart(String utteranceId,DubMusicBean data, DubBehavior dubEnum);//单项合成开始回调
    void onProgress(int totalProgress);//合成进度回调
    void onItemEnd(String utteranceId,DubMusicBean data, DubBehavior dubEnum);//单项合成结束回调
    void onTotalEnd(Map<String, DubMusicBean> pathMap, DubBehavior dubEnum);//合成结束回调
    void onTotalStart(Map<String, DubMusicBean> pathMap, DubBehavior dubEnum);//合成开始回调
    void onGenError(String utteranceId,DubBehavior dubEnum, String errorMessage);//合成错误回调

}
