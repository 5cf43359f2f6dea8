/*
 * The presenter exposes fetchConfig, which returns nothing. The view supplies its FragmentActivity
 * and receives, through vipSale, a sale combo together with an interval counted in days.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.VipSaleBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class MainContracat {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void fetchConfig();
    }

    public interface View extends BaseView {
        FragmentActivity getViewContext();

        /**
         * The first sale combo and the number of days between two offers.
         */
        void vipSale(VipSaleBean.VipSale vipSale, int intervalDay);
    }
}
