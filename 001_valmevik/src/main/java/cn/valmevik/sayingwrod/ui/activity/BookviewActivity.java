/*
 * Takes a book template and an origin code from its parameters, and reports success from
 * obtainData only when the template is there.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.http.bean.BookTemplateBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Book viewer (extras "origin", "extra_param_key").
 */
public class BookviewActivity extends BaseActivity<BasePresenter> {
    private int origin;
    private BookTemplateBean bookTemplate;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // origin falls back to 0. The template is read under the base class's EXTRA_KEY, and a
        // missing template gives false.
        origin = getIntParams(savedInstanceState, "origin", 0);
        bookTemplate = getParcelParam(savedInstanceState, EXTRA_KEY);
        return bookTemplate != null;
    }
}
