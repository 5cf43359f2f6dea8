package cn.valmevik.sayingwrod.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Shows one editing panel (extra EXTRA_PANEL, the panel fragment's class name); the other extras
 * become the panel's arguments.
 */
public class PanelActivity extends BaseActivity<BasePresenter> {

    public static final String EXTRA_PANEL = "panel";

    public static Intent intent(Context context, Class<? extends Fragment> panel, @Nullable Bundle args) {
        Intent intent = new Intent(context, PanelActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        return intent.putExtra(EXTRA_PANEL, panel.getName());
    }

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(@Nullable Bundle savedInstanceState) {
        return getIntent().getStringExtra(EXTRA_PANEL) != null;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(android.R.id.content) == null) {
            Fragment panel = manager.getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_PANEL));
            panel.setArguments(getIntent().getExtras());
            manager.beginTransaction().add(android.R.id.content, panel).commitNow();
        }
    }
}
