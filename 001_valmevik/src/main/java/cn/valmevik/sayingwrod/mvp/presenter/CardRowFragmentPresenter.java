/*
 * Presenter for the card row view. addTask forwards a Disposable to RxPresenter's addDisposable,
 * registering callers' Rx subscriptions with the presenter.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.CardRowContract;

import io.reactivex.disposables.Disposable;

public class CardRowFragmentPresenter extends RxPresenter<CardRowContract.View> implements CardRowContract.Presenter<CardRowContract.View>{

    public void addTask(Disposable d){
        addDisposable(d);
    }
}
