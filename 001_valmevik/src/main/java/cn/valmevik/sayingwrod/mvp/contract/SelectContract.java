/*
 * Pairs a presenter that loads local pictures and videos with a view that receives the query
 * results.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.VideoTemplateMaterial;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;
import java.util.Map;

public class SelectContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {


        void loadLocalPictureAndVideo(int parseInt, long bucketId);
    }

    public interface View extends BaseView {
        FragmentActivity getViewContext();

        /**
         * Receives the materials twice: grouped in a Map keyed by String, and as one flat List.
         */
        void onQueryResult(Map<String, List<VideoTemplateMaterial>> floderMap, List<VideoTemplateMaterial> allMaterials);
    }
}
