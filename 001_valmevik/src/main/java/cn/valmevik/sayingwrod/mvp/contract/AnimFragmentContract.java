/*
 * Groups an empty View with a Presenter whose only addition is the Type enum naming three
 * animation groups, with lower-case constants as declared.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class AnimFragmentContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        /**
         * Which animation group is asked for: entering, leaving or looping.
         */
        enum Type {
            in, out, repeat
        }
    }

    public interface View extends BaseView {
    }
}
