/*
 * Scans the four public folders depth first into files, shows their names in a list, and returns
 * the tapped file. A subclass decides through accepts() which files count and through resultKey()
 * which extra carries the answer. files and the names given to the adapter share their order, so a
 * list position indexes files directly.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;
import cn.valmevik.sayingwrod.util.mediaSelect.CursorData;

import com.lansosdk.videoeditor.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A picker of the media files in the phone's shared storage (the public Movies, DCIM, Music and Download
 * folders with their sub-folders): a row with the name of each file it accepts, or the empty-state line.
 * A tap finishes with RESULT_OK and the file, its duration read from the file, as a CursorData under resultKey().
 */
abstract class MediaSelectActivity extends BaseActivity<BasePresenter> {
    private static final String[] FOLDERS = {Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS};
    /**
     * Filled by initData in the order of FOLDERS, and in sorted name order within each directory.
     */
    private final List<File> files = new ArrayList<>();

    /** Whether the picker lists the file at path. */
    protected abstract boolean accepts(String path);

    /** The extra the picked file is handed back under. */
    protected abstract String resultKey();

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_media_select;
    }

    @Override
    protected void initData() {
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder));
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView list = findViewById(R.id.lv_media);
        list.setEmptyView(findViewById(R.id.tv_media_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position).getPath()));
    }

    /**
     * listFiles gives null for a folder that is missing or can't be read, and such a folder is
     * skipped. Sorting the children places each sub-folder's files where that folder's name sorts,
     * so children a, b and c.mp3 yield a/x.mp3, then b/y.mp3, then c.mp3.
     */
    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child);
            } else if (accepts(child.getPath())) {
                files.add(child);
            }
        }
    }

    private void pick(String path) {
        MediaInfo info = new MediaInfo(path);
        // A file that fails prepare() gets a duration of 0. Otherwise the duration is the larger
        // of vDuration and aDuration times 1000, so 4.2 and 4.25 give 4250.
        long duration = info.prepare() ? (long) (Math.max(info.vDuration, info.aDuration) * 1000) : 0;
        // Released once the duration has been read, whichever way prepare() went.
        info.release();
        setResult(RESULT_OK, new Intent().putExtra(resultKey(), new CursorData(path, duration, 0)));
        finish();
    }
}
