package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.BookResPicBean;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import com.google.gson.Gson;

import java.util.List;

/**
 * Presenter of the animated-text icon panel.
 */
public class AnimIconFragmentPresenter extends RxPresenter<BaseView> {

    private final Gson gson = new Gson();

    public List<BookResPicBean> parseIcons(String json) {
        return gson.fromJson(json, new AnimIconFragmentPresenter$1(this).getType());
    }
}
