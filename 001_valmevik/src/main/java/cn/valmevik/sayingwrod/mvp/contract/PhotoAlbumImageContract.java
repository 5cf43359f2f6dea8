/*
 * Contract for picking album images. The presenter exposes fetchImages, while the view is also a
 * LoadCallback over a List of CursorData. Results reach the view through success or failure, and
 * onImgAuditSuccess reports an ImageAtionBean together with its list position.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.ImageAtionBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.util.mediaSelect.CursorData;
import cn.valmevik.sayingwrod.util.mediaSelect.LoadCallback;

import java.util.List;

/**
 * 相册选择图片
 */
public class PhotoAlbumImageContract {

    public interface View extends BaseView, LoadCallback<List<CursorData>> {

        FragmentActivity getViewContext();
        void failure(Throwable throwable);
        void success(List<CursorData> list);

        void onImgAuditSuccess(ImageAtionBean imageBean,int position);

        /**
         * Hands an untyped load result to the view's success.
         */
        static void deliverSuccess(View view, Object items) {
            // The cast to a raw List checks only the outer type. An items value that is not a List
            // throws ClassCastException here, and null reaches success as null. Elements that are
            // not CursorData fail only later, when they are read as CursorData.
            view.success((List) items);
        }
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void fetchImages();

    }

}
