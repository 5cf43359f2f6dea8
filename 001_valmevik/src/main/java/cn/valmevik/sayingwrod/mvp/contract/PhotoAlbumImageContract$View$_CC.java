package cn.valmevik.sayingwrod.mvp.contract;

import java.util.List;

public final class PhotoAlbumImageContract$View$_CC {
    public static void $default$success(PhotoAlbumImageContract.View view, Object items) {
        // items must be a List, or this cast throws ClassCastException.
        view.success((List) items);
    }
}
