/*
 * Second-counting panel: from view creation a one-second RxJava interval writes the elapsed count
 * into the clock TextView, and the subscription goes to the presenter through addTask.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.mvp.contract.CardRowContract;
import cn.valmevik.sayingwrod.mvp.presenter.CardRowFragmentPresenter;
import cn.valmevik.sayingwrod.ui.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Card row panel: counts the seconds it has been open; the presenter holds the subscription and ends it
 * when the view goes.
 */
public class CardRowFragment extends BaseFragment<CardRowFragmentPresenter> implements CardRowContract.View {

    TextView clock;
    /**
     * The presenter, not this field, is what ends the subscription.
     */
    Disposable task;

    @Override
    protected int getLayout() {
        return R.layout.fragment_card_panel;
    }

    @Override
    protected void inject() {
        presenter = new CardRowFragmentPresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before subscribing, since each tick writes to it.
        clock = view.findViewById(R.id.card_clock);
        // interval emits 0 after the first second; observeOn moves each value to the main thread,
        // and the +1 makes the display read 1, 2, 3 and so on; every view that is created restarts
        // at 1.
        task = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> clock.setText(String.valueOf(seconds + 1)));
        presenter.addTask(task);
    }
}
