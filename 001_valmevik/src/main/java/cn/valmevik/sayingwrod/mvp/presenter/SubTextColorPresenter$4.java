package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.bean.FluorBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<FluorBean> as a runtime type for Gson deserialization.
 */
class FluorBeanListToken extends TypeToken<List<FluorBean>> {

    final SubTextColorPresenter presenter;

    FluorBeanListToken(SubTextColorPresenter presenter) {
        this.presenter = presenter;
    }
}
