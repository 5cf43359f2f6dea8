/*
 * Presenter for the card point view. addTask passes a Disposable to RxPresenter's addDisposable,
 * so callers can register Rx subscriptions with it.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.CardPointContract;

import io.reactivex.disposables.Disposable;

public class CardPointFragmentPresenter extends RxPresenter<CardPointContract.View> implements CardPointContract.Presenter<CardPointContract.View> {

    public void addTask(Disposable d){
        addDisposable(d);
    }

}
