/*
 * Fills the panel with GIF resource names. loadPanel asks the presenter through getGifList(false),
 * and the contract's setGifs and showEmpty both end in showItems with nothing checked. showEmpty
 * passes no rows, so the empty text shows.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.ResourceBean;
import cn.valmevik.sayingwrod.mvp.contract.SubGifFragmentContract;
import cn.valmevik.sayingwrod.mvp.presenter.SubGifFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Subtitle GIF panel: the cached resources of the first category, or those fetched from the server.
 */
public class SubGifFragment extends PanelListFragment<SubGifFragmentPresenter> implements SubGifFragmentContract.View {

    @Override
    protected void inject() {
        presenter = new SubGifFragmentPresenter();
    }

    @Override
    protected void loadPanel() {
        presenter.getGifList(false);
    }

    @Override
    public void setGifs(List<ResourceBean> data) {
        List<String> labels = new ArrayList<>();
        // Rows keep the order of data, so tap position i is data.get(i).
        for (ResourceBean gif : data) {
            labels.add(gif.getName());
        }
        showItems(labels, -1);
    }

    @Override
    public void showEmpty() {
        showItems(new ArrayList<>(), -1);
    }

    @Override
    public FragmentActivity getViewContext() {
        // getActivity is null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public Fragment getViewFragment() {
        return this;
    }
}
