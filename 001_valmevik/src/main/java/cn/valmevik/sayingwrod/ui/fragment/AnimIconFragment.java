/*
 * Icon panel whose list arrives through a callback: loadPanel only asks the presenter to fetch,
 * and the rows appear when fetchDone is called.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.http.bean.BookResPicBean;
import cn.valmevik.sayingwrod.mvp.contract.AnimIconFragmentContract;
import cn.valmevik.sayingwrod.mvp.presenter.AnimIconFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Animated-text icon panel: the icons shipped with the app.
 */
public class AnimIconFragment extends PanelListFragment<AnimIconFragmentPresenter> implements AnimIconFragmentContract.View {

    @Override
    protected void inject() {
        presenter = new AnimIconFragmentPresenter();
    }

    @Override
    protected void loadPanel() {
        presenter.fetchIcons();
    }

    @Override
    public void fetchDone(List<BookResPicBean> data) {
        List<String> labels = new ArrayList<>();
        // A null list shows an empty panel; rows keep the order of data, and none starts checked.
        for (int i = 0; data != null && i < data.size(); i++) {
            labels.add(data.get(i).getName());
        }
        showItems(labels, -1);
    }
}
