/*
 * Follows a book banner on the create tab from jumpTargetLogic to the started BookviewActivity.
 * setUp grants storage permissions, initialises FileDownloader and binds its service to one that
 * Robolectric creates, all before CreateTab builds the screen; tearDown closes the tab. The test
 * first checks that a loading dialog shown and ended at once leaves no dialog behind. While it
 * waits for the next started screen, it records every loading text it sees and checks that each is
 * a valid progress line. Last, it checks that the template passed in the Intent points to unpacked
 * files.
 */
package cn.valmevik.sayingwrod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.valmevik.sayingwrod.AppRun;
import cn.valmevik.sayingwrod.bean.BannerBean;
import cn.valmevik.sayingwrod.http.bean.BookTemplateBean;
import cn.valmevik.sayingwrod.ui.activity.BookviewActivity;
import cn.valmevik.sayingwrod.ui.dialog.LoadingDialog;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A book template on the create tab: its zip comes from the server stand-in through FileDownloader, is unpacked,
 * with the download's progress shown, and the book screen opens with its picture, music and JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCreateBookTest {
    private CreateTab tab;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the tab opens, so the flow's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As DelayInitSDK does once the splash is done (once a process).
        FileDownloader.setupOnApplicationOnCreate(app);
        // Robolectric runs no services: the app's bind to the download service reaches one created here.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        // Any bind to this service component is answered with the binder of the service created
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        tab = new CreateTab();
    }

    @After
    public void tearDown() {
        tab.close();
    }

    @Test
    public void aBookTemplateIsDownloadedUnpackedAndOpened() throws Exception {
        // a loading ended in the same turn it began, before its add ran, leaves no dialog
        tab.fragment.showLoading("处理中...");
        tab.fragment.loadingCompelete();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.activity.getSupportFragmentManager().findFragmentByTag("activity_load_dialog"));

        BannerBean banner = new BannerBean();
        // Link type 6 with JSON naming an id, a title and a zip URL; the title reappears as the
        // folder name in the paths checked below.
        banner.setLinktype(6);
        banner.setContent("{\"id\":7,\"title\":\"书单示例\",\"file_url\":\"http://api.app.example/static/book/book_demo.zip\"}");
        tab.presenter.jumpTargetLogic(banner);

        Set<String> shown = new LinkedHashSet<>();
        Intent[] started = new Intent[1];
        // Each poll first adds the dialog text to the set, which keeps first-seen order and drops
        // repeats, and then checks for a started screen.
        AppRun.waitUntil(() -> {
            String loading = loadingText();
            if (loading != null) {
                shown.add(loading);
            }
            return (started[0] = shadowOf(tab.activity).getNextStartedActivity()) != null;
        });
        // the downloader may learn the length only at the end (then no percentage is shown), never a wrong one
        for (String line : shown) {
            // The regex accepts 0 to 100 with no leading zero: \d covers 0 to 9, [1-9]\d covers 10
            // to 99, and then 100. A line ending in "07%" fails.
            assertTrue(shown.toString(), line.equals("下载中...") || line.matches("下载中\\.\\.\\. (\\d|[1-9]\\d|100)%"));
        }
        Intent book = started[0];
        assertEquals(BookviewActivity.class.getName(), book.getComponent().getClassName());
        // The Intent must carry origin 1 and the template under "extra_param_key".
        assertEquals(1, book.getIntExtra("origin", 0));
        BookTemplateBean template = book.getParcelableExtra("extra_param_key");
        assertTrue(new File(template.getLocalPath()).isFile());
        assertTrue(template.getBackground().endsWith("/书单示例/bg.png"));
        assertTrue(template.getBgMusicPath().endsWith("/书单示例/bgm.mp3"));
        assertTrue(new File(template.getBgMusicPath()).isFile());
        assertNotNull(template.getJsonBean());
        // Opening the book screen checks that it does not finish at once.
        tab.open(book);
    }

    /** The message of the loading dialog on screen, or null. */
    private String loadingText() {
        // Returns the text of the first LoadingDialog that has a view, reading it from the last
        // child of the dialog's root view.
        for (Fragment fragment : tab.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoadingDialog && fragment.getView() != null) {
                ViewGroup root = (ViewGroup) fragment.getView();
                return ((TextView) root.getChildAt(root.getChildCount() - 1)).getText().toString();
            }
        }
        return null;
    }
}
