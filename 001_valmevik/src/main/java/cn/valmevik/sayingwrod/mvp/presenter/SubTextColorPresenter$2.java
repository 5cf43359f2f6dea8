package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.view.bean.template.ColorfulBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<ColorfulBean> as a runtime type so Gson can build the list.
 */
class ColorfulBeanListToken extends TypeToken<List<ColorfulBean>> {

    final SubTextColorPresenter presenter;

    ColorfulBeanListToken(SubTextColorPresenter presenter) {
        this.presenter = presenter;
    }
}
