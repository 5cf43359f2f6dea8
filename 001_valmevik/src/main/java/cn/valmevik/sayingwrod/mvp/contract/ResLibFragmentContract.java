/*
 * Contract for a paged resource library list. The view gets a first page or a page error. When
 * more data is requested, it receives appended items, a load-more error, or an end marker. The
 * view exposes its activity and fragment, and the presenter declares no methods of its own.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.ResLibFileData;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

/**
 * 资源库
 */
public class ResLibFragmentContract {

    public interface View extends BaseView{

        void pageError(String errorMsg);

        void showPageLoading();

        void showResult(List<ResLibFileData> data);
        void showMoreComplete(List<ResLibFileData> newData);
        void showMoreError(String errorMsg);
        void showMoreEnd();


        FragmentActivity getViewContext();
        Fragment getViewFragment();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

    }

}
