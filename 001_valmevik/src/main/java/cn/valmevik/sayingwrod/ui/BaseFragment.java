/*
 * Base fragment for screens driven by a presenter of type P: initInject lets the subclass create
 * the presenter and attaches this fragment to it, resume and pause are forwarded, and statistics
 * go straight to StatUtil.
 */
package cn.valmevik.sayingwrod.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.util.StatUtil;

public abstract class BaseFragment<P extends BasePresenter> extends SimpleFragment {
    protected P presenter;

    /**
     * inject() must assign presenter before the null check; left null, every presenter call here
     * is skipped.
     */
    @Override
    protected void initInject() {
        inject();
        if(getPresenter()!=null){
            getPresenter().attachView(this);
        }
    }

    /**
     * 注入
     */
    protected abstract void inject();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStatis(String id) {
        StatUtil.onStat(id);
    }

    @Override
    public void onStatis(String eventId, String eventLabel) {
        StatUtil.onStat(eventId, eventLabel);
    }

    @Override
    public void onStatis(String eventId, String idAttr, String idValua) {
        StatUtil.onStat(eventId, idAttr, idValua);
    }

    /**
     * Detaching with the view, not in onDestroy, ends the link even if the fragment instance lives
     * on; the field itself is kept.
     */
    @Override
    public void onDestroyView() {
        if(getPresenter()!=null){
            getPresenter().dettachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getPresenter()!=null){
            getPresenter().resumeView();
        }
    }

    @Override
    public void onPause() {
        if(getPresenter()!=null){
            getPresenter().pauseView();
        }
        super.onPause();
    }

    protected P getPresenter() {
        return presenter;
    }
}
