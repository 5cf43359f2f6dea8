package cn.valmevik.sayingwrod.track;

import cn.valmevik.sayingwrod.multitrack.bean.TrackBean;
import cn.valmevik.sayingwrod.multitrack.bean.TrackGroup;

import java.util.List;

/**
 * Durations are in milliseconds. scroll2Right is passed to updateMaxDuration together with the new
 * length. addTrackGroup receives the whole group list plus the index of the clicked track.
 */
public interface TrackViewListener {

    /**
     * 添加调色板控制轨道
     * @param trackGroups 轨道集合
     * @param track 当前点击选中轨道
     */
    void addTrackGroup(List<TrackGroup> trackGroups, int track);

    /**
     * 添加主轨道
     * @param trackBeans 要添加的主轨轨道
     */
    void addMainTrack(List<TrackBean> trackBeans);

    /**
     * 移除轨道
     * @param trackBean 要移除的轨道
     */
    void removeTrack(TrackBean trackBean);

    /**
     * 移除单个主轨轨道
     * @param trackBean 要移除的主轨轨道
     */
    void removeMainTrack(TrackBean trackBean);

    /**
     * 更新轨道属性
     * @param trackBean 属性变化的轨道
     */
    void updateTrack(TrackBean trackBean);

    /**
     * 更新最大时长
     * @param duration 毫秒
     */
    void updateMaxDuration(long duration, boolean scroll2Right);

    /**
     * 取消选中轨道
     */
    void cancelSelectTrackByClick();

    /**
     * Must not change state when queried, since callers may ask at any time during a touch.
     */
    boolean isClicked();

}
