/*
 * View contract that also supplies the screen's current video object.
 */
package cn.valmevik.sayingwrod.mvp.view;

import cn.valmevik.sayingwrod.view.bean.VideoObject;

public interface AutoSaveVideoObjectView<Video extends VideoObject> extends BaseView{
    Video getVideoObject();
}
