package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.bean.DazzlingSubtitleBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<DazzlingSubtitleBean> as a runtime type so Gson can build the list.
 */
class DazzlingSubtitleListToken extends TypeToken<List<DazzlingSubtitleBean>> {

    final SubTextColorPresenter presenter;

    DazzlingSubtitleListToken(SubTextColorPresenter presenter) {
        this.presenter = presenter;
    }
}
