/*
 * Presenter for the change-text dialog contract; attachView only delegates to RxPresenter, so
 * lifecycle handling comes entirely from that base class.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.ChangeTextDialogContract;

public class ChangeTextDialogPresenter extends RxPresenter<ChangeTextDialogContract.View> implements ChangeTextDialogContract.Presenter<ChangeTextDialogContract.View>{

    @Override
    public void attachView(ChangeTextDialogContract.View view) {
        super.attachView(view);
    }

}
