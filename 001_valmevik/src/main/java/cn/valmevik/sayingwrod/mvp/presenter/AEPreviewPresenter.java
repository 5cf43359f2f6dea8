/*
 * Presenter for the AE preview contract; attachView only passes the view on to RxPresenter and
 * adds no behavior of its own.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AEPreviewContract;

public class AEPreviewPresenter extends RxPresenter<AEPreviewContract.View> implements AEPreviewContract.Presenter<AEPreviewContract.View>{

    @Override
    public void attachView(AEPreviewContract.View view) {
        super.attachView(view);
    }


}
