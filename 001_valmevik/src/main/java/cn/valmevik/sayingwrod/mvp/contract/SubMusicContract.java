/*
 * Declares an empty presenter and a subtitle-music view typed to AutoSaveVideoObjectView of
 * SubEditVideoObject. Its methods add and remove title stickers, report media position and
 * duration, take theme and transition data, and show or hide an effect panel.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.ConfigAdapterBean;
import cn.valmevik.sayingwrod.bean.SubThemeBean;
import cn.valmevik.sayingwrod.bean.SubThemeConfigBean;
import cn.valmevik.sayingwrod.bean.event.AddTitleEvent;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.AutoSaveVideoObjectView;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.SubEditVideoObject;
import cn.valmevik.sayingwrod.view.gestureView.gesturenew.TextStickerView;
import cn.valmevik.sayingwrod.view.gestureView.gesturenew.TitleTextBehaviorNew;

public class SubMusicContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends AutoSaveVideoObjectView<SubEditVideoObject> {

        TextStickerView<TitleTextBehaviorNew> addTitleView(AddTitleEvent event);

        /**
         * Takes a plain android.view.View, written fully qualified because the nested View
         * interface shadows that name here.
         */
        boolean removeTitleView(android.view.View msgSticker);

        FragmentActivity getViewContext();

        void musicInitDone(SubThemeConfigBean data);

        long getMediaCurrent();

        long getMeduaDuration();

        void sentencesUpdated();

        void defaultTheme(SubThemeBean data);

        /**
         * Two onProgress overloads exist, so implementers provide both the no-argument form and
         * the long form, and each call picks one by argument count.
         */
        void onProgress();

        void onProgress(long progress);



        int getViewHeight();

        void transDone(ConfigAdapterBean data);

        void hideEffectPanel();

        void showEffectPanel(int type);
    }
}
