/*
 * Contract for the recording background page. The view adds nothing, and the presenter's only
 * method returns a PureBackgroundEnum list, taking three boolean flags: hasEditPic, showRecord and
 * isGif.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.template.PureBackgroundEnum;

import java.util.List;

/**
 * 录屏背景
 */
public class PureBgFragmentContract {

    public interface View extends BaseView{

    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        /**
         * 获取本地数据源
         */
        List<PureBackgroundEnum> getBgList(boolean hasEditPic,boolean showRecord,boolean isGif);

    }

}
