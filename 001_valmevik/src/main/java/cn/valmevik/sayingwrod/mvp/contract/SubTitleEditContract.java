/*
 * Declares a subtitle-edit presenter whose getConfig returns a SubEditVideoObject, and a view
 * typed to AutoSaveVideoObjectView of that same class. The view receives converted sentences,
 * progress, the first theme and transition data, reports its height and media times, and manages
 * title stickers.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.ConfigAdapterBean;
import cn.valmevik.sayingwrod.bean.SubThemeConfigBean;
import cn.valmevik.sayingwrod.bean.event.AddTitleEvent;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.AutoSaveVideoObjectView;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.SentenceText;
import cn.valmevik.sayingwrod.view.bean.SubEditVideoObject;
import cn.valmevik.sayingwrod.view.gestureView.gesturenew.TextStickerView;

import java.util.List;

public class SubTitleEditContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        SubEditVideoObject getConfig();
    }

    public interface View extends AutoSaveVideoObjectView<SubEditVideoObject> {

        void convertSuccess(List<SentenceText> sentences);

        /**
         * Declared as a pair with the no-argument onProgress below, so implementers provide both.
         */
        void onProgress(long progress);

        void onProgress();

        FragmentActivity getViewContext();

        void onFirstThemeDone(SubThemeConfigBean config);

        void transDone(ConfigAdapterBean data);

        void showEffectPanel(int type);

        void hideEffectPanel();

        int getViewHeight();

        /**
         * Returns TextStickerView without a type argument, whereas SubMusicContract's version is
         * typed to TitleTextBehaviorNew.
         */
        TextStickerView addTitleView(AddTitleEvent data);

        boolean removeTitleView(android.view.View msgSticker);

        long getMeduaDuration();

        long getMediaCurrent();

        void sentencesUpdated();
    }
}
