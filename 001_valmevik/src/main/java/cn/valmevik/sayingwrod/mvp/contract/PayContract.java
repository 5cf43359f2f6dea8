/*
 * Contract for the payment page, where the view exposes only its Activity.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.app.Activity;

import cn.valmevik.sayingwrod.http.bean.WXPayData;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

//支付页面
public class PayContract {

    public interface View extends BaseView {
        Activity getViewContext();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{


        /**
         * Each of the four payment entry points pairs a payType string with its own input: an SDK
         * body string, a WXPayData object, a payment id, or an H5 url.
         */
        void payALISDK(String payBody,String payType);
        void payWXSDK(WXPayData data,String payType);
        void fetchPay(String payId,String payType);
        void payH5(String url,String payType);

    }

}
