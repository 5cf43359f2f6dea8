/*
 * Contract for the gradient progress page. The presenter fetches categories and resources by type
 * and child id, each call carrying a flag for resetting the page or showing loading. The view
 * receives pageLoading, pageError, a ProgressBean list, and a style result through dauDone.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.ProgressStyleBean;
import cn.valmevik.sayingwrod.http.bean.ProgressBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

/**
 * 渐变进度页面
 */
public class ProgressFragmentContract {

    public interface View extends BaseView{
        FragmentActivity getViewContext();
        //加载效果
        void pageLoading();
        //出错提示
        void pageError(String errorMsg);

        void setProgressList(List<ProgressBean> list);
        //设置设置
        void dauDone(ProgressStyleBean styleBean,ProgressBean progressBean);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{
        //获取一级分类
        void fetchCats(boolean resetPage);
        //请求资源
        void fetchResources(String type,String sonId,boolean showLoading);
        void getProgressList(boolean isNeedAsync);
    }

}
