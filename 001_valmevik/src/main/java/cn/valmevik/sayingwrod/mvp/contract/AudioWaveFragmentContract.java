/*
 * The presenter returns its WaveColorEnum choices synchronously from getWaveColorList, and the
 * view adds nothing to BaseView.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.template.WaveColorEnum;

import java.util.List;

public class AudioWaveFragmentContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        List<WaveColorEnum> getWaveColorList();
    }

    public interface View extends BaseView {
    }
}
