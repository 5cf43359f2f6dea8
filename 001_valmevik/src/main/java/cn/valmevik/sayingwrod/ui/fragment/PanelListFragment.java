/*
 * Base for one-list editing panels. A subclass creates its presenter in inject and implements
 * loadPanel. When its data is ready, it turns each item into a string and calls showItems or
 * showImgsAndFonts, which put a fresh adapter on the single ListView. Tap positions index the
 * label list last passed to showItems, so a subclass that overrides onChoose must keep its own
 * items in that same order.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * An editing panel that lists what its presenter gives, one row per item, the chosen one checked; a tap
 * goes to onChoose.
 */
public abstract class PanelListFragment<P extends BasePresenter> extends BaseFragment<P> {

    /**
     * Bound in onViewCreated and null before it, so showItems must not run earlier.
     */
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
        // Only the row position is passed on; the adapter's row id is ignored.
        list.setOnItemClickListener((parent, row, position, id) -> onChoose(position));
        // Runs after both views are bound, because a subclass may call showItems from inside
        // loadPanel straight away.
        loadPanel();
    }

    /**
     * A tap on row position; what the choice changes, if anything.
     */
    protected void onChoose(int position) {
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
        // Drops any row checked by an earlier call, so at most the row given as checked ends up
        // marked.
        list.clearChoices();
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
    }

    /**
     * Shows the background pictures, then the fonts, by name.
     */
    protected void showImgsAndFonts(ImgAndFontBeans data) {
        List<String> labels = new ArrayList<>();
        // Null data or a null picture list just gives no picture rows. Fonts follow the pictures,
        // so with 2 pictures and 3 fonts, rows 0 to 1 are pictures and rows 2 to 4 are fonts.
        for (int i = 0; data != null && data.getImgs() != null && i < data.getImgs().size(); i++) {
            labels.add(data.getImgs().get(i).getName());
        }
        for (int i = 0; data != null && data.getFonts() != null && i < data.getFonts().size(); i++) {
            labels.add(data.getFonts().get(i).getName());
        }
        showItems(labels, -1);
    }

    /**
     * The row text of an item, marked when it needs VIP.
     */
    protected String label(String name, boolean vip) {
        return vip ? getString(R.string.panel_vip_item, name) : name;
    }
}
