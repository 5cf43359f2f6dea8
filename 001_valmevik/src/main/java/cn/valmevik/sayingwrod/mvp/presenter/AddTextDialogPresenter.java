/*
 * Presenter for the add-text dialog contract; attachView just hands the view to RxPresenter, so
 * all lifecycle handling comes from that base class.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AddTextDialogContract;

public class AddTextDialogPresenter extends RxPresenter<AddTextDialogContract.View> implements AddTextDialogContract.Presenter<AddTextDialogContract.View>{

    @Override
    public void attachView(AddTextDialogContract.View view) {
        super.attachView(view);
    }

}
