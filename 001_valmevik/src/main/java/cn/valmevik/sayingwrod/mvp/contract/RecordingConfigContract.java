/*
 * Contract for recording config tabs. The non-generic presenter fetches tab types by an int type,
 * and the view receives a VideoMatterType list plus loading, error and complete states.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.bean.video.VideoMatterType;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class RecordingConfigContract {

    public interface View extends BaseView{

        void loadTypeComplete(List<VideoMatterType> typeList);

        void showStateLoading();

        void showStateError(String msg);

        void showStateComplete();
    }

    public interface Presenter extends BasePresenter<View>{

        void fetchTabTypes(int type);
    }
    
}
