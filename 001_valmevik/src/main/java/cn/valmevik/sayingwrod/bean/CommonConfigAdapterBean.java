/*
 * Contract for items shown by a multi-type list adapter covering templates, watermarks, filters
 * and music configuration. Implementations must supply the image reference, VIP, selection, extra,
 * more and clear answers. The defaults give type 0, a transparent colour, an empty description, a
 * resource counted as downloaded and zero padding.
 */
package cn.valmevik.sayingwrod.bean;

import android.graphics.Color;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Description: 统一集合模板，水印，滤镜，音乐类的配置信息显示
 */
public interface CommonConfigAdapterBean<I> extends MultiItemEntity {


    /**
     * The type constants run from 1 to 8, and none of them equals the default item type 0.
     */
    public static final int MULTI_TYPE_COLOR = 1;//用于显示纯色模板，界面纯色背景和封面色
    public static final int MULTI_TYPE_TEMPCOLOR = 2;//用于显示模板
    public static final int MULTI_TYPE_KARCOLOR = 3;//(卡拉OK直版）,字幕，音频配置
    public static final int MULTI_TYPE_DUOCAI = 4;//(矩阵流光，视频标签细边框使用，配合extra使用 )
    public static final int MULTI_TYPE_KARCOLOR_HORI = 5;//(卡拉OK横版）,字幕，音频配置
    public static final int MULTI_TYPE_FLUOR = 6;//(荧光）,封面增加荧光标签
    public static final int MULTI_TYPE_DAZZLING = 7;//(炫彩）,封面增加炫彩粒子特殊性，与extra使用
    public static final int MULTI_TYPE_JADE = 8;//(翡翠专用布局），封面中使用

    /**
     * The image reference is generic, so each implementation chooses what kind of value it
     * returns.
     */
    I imgRes();
    /**
     * Returns 0, which matches no MULTI_TYPE constant, so an implementation that wants one of
     * those types must override this.
     */
    @Override
    default int getItemType() {
        return 0;
    }

    boolean isVip();

    boolean isSelected();

    void setSelected(boolean selected);

    default int getItemColorValue() {
        return Color.TRANSPARENT;
    }

    default String getDesc() {
        return "";
    }

    /**
     * Returns true by default, so only an implementation that overrides it can report a resource
     * as not yet downloaded.
     */
    default boolean isResDownloaded() {
        return true;
    }

    default int contentPadding() {
        return 0;
    }

    boolean isExtra();

    boolean isMore();

    boolean isClear();
}
