/*
 * Contract for the shooting template page. The presenter's fetchTransitionTabs takes an int type,
 * and the view receives a VideoMatterType category list through fetchBackImageType.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.video.VideoMatterType;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

/**
 * 拍摄模板页
 */
public class PatternContract {

    public interface View extends BaseView {

        /**
         * The view exposes both its hosting activity and its fragment to whoever holds it.
         */
        FragmentActivity getViewContext();
        Fragment getViewFragment();

        /**
         * 获取背景图分类
         */
        void fetchBackImageType(List<VideoMatterType> list);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        /**
         * 获取背景图分类
         */
        void fetchTransitionTabs(int type);
    }

}
