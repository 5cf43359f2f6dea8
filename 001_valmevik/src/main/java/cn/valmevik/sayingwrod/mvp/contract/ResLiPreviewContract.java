/*
 * Contract for previewing a resource library file. The presenter downloads a ResLibFileData in a
 * given int mode. The view receives progress as an int and then either done or failed, each
 * carrying a ResLibFileData.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.ResLibFileData;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class ResLiPreviewContract {

    public interface View extends BaseView{
        FragmentActivity getViewContext();

        void onDownloadDone(ResLibFileData data);
        void onDownloadFailed(ResLibFileData data);
        void onDownloadProgress(int progress);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        void downloadTemplate(ResLibFileData fileData,int mode);

    }

}
