package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.view.bean.template.DrawTextSampleBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<DrawTextSampleBean> as a runtime type so Gson can build the list.
 */
class DrawTextSampleListToken extends TypeToken<List<DrawTextSampleBean>> {

    final SubTextColorPresenter presenter;

    DrawTextSampleListToken(SubTextColorPresenter presenter) {
        this.presenter = presenter;
    }
}
