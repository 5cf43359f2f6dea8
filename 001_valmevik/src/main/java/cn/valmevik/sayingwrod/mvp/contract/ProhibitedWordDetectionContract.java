/*
 * Contract for checking text. The presenter takes a keyword string either for detection or for
 * pinyin replacement. The view receives a WordResultBean or a SpannableStringBuilder respectively,
 * and it exposes a plain Context rather than an activity.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.content.Context;
import android.text.SpannableStringBuilder;

import cn.valmevik.sayingwrod.bean.WordResultBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class ProhibitedWordDetectionContract {

    public interface View extends BaseView{
        Context getViewContext();

        void onDetectionSuccess(WordResultBean result);

        void onReplacePinyinSuccess(SpannableStringBuilder spannableString);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{
        void onDetectionStart(String keyword);

        void onReplacePinyin(String keyword);
    }

}
