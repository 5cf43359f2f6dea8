/*
 * Couples the create tab's presenter with its view. The presenter loads banners, handles media
 * picks that arrive as an Intent with a request code, opens recorders and pickers by request code,
 * and reacts to page clicks. The view supplies its activity and fragment and receives banners, a
 * refresh flag and four MainActionBean lists.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.BannerBean;
import cn.valmevik.sayingwrod.bean.FuntionJumpBean;
import cn.valmevik.sayingwrod.http.bean.MainActionBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class MainCreateContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void getBanner();

        void handleManyVideoSelect(Intent intent, int requestCode);

        void handleAudioSelect(Intent intent, int requestCode);

        void handleVideoSelect(Intent data, int requestCode);

        void openVideo(int id);

        void onPageClick();

        void openRecord(int requestCode);

        void openAudio(int requestCode);

        void onFreeHandPageClick();
    }

    /**
     * The create tab: a fragment that also exposes its activity.
     */
    public interface View extends BaseView {
        FragmentActivity getViewContext();

        Fragment getFragment();

        void getBannerSuccess(List<BannerBean> banners);

        void onRefresh(boolean refreshing);

        /**
         * The three recommend lists and the hot list arrive through separate callbacks, each
         * taking a full list of MainActionBean for its own section.
         */
        void refreshRecommand(List<MainActionBean> data);

        void refreshRecommand2(List<MainActionBean> data);

        void refreshRecommand3(List<MainActionBean> data);

        void refreshHot(List<MainActionBean> data);

        /**
         * Returns whether the jump was made.
         */
        boolean onFunctionJump(FuntionJumpBean.W w);
    }
}
