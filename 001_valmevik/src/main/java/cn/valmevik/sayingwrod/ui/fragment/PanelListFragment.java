package cn.valmevik.sayingwrod.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseFragment;

import java.util.List;

/**
 * An editing panel that lists what its presenter gives, one row per item, the chosen one checked.
 */
public abstract class PanelListFragment<P extends BasePresenter> extends BaseFragment<P> {

    ListView list;
    TextView empty;

    @Override
    protected int getLayout() {
        return R.layout.fragment_panel_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = view.findViewById(R.id.panel_list);
        empty = view.findViewById(R.id.panel_empty);
        loadPanel();
    }

    /**
     * Asks the presenter for the panel's items.
     */
    protected abstract void loadPanel();

    /**
     * Shows the rows; checked is the chosen row, or -1.
     */
    protected void showItems(List<String> labels, int checked) {
        empty.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, labels));
        list.clearChoices();
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
    }

    /**
     * The row text of an item, marked when it needs VIP.
     */
    protected String label(String name, boolean vip) {
        return vip ? getString(R.string.panel_vip_item, name) : name;
    }
}
