package cn.valmevik.sayingwrod.ui.fragment;

import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import cn.valmevik.sayingwrod.ui.activity.PanelActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens a panel in its host screen and reads what it shows.
 */
final class Panels {

    static ActivityController<PanelActivity> host(Class<? extends Fragment> panel, Bundle args) {
        return Robolectric.buildActivity(PanelActivity.class, PanelActivity.intent(RuntimeEnvironment.getApplication(), panel, args)).setup();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F open(Class<F> panel, Bundle args) {
        return (F) host(panel, args).get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }

    private Panels() {
    }
}
