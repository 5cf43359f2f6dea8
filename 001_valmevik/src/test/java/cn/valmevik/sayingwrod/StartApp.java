/*
 * Drives the whole app inside Robolectric against AppServer and records each screen it reaches.
 * The single start method walks through the launcher, the main screen, the main screen's dialog
 * and a second launch, in that order. The order matters because the second launch relies on the
 * splash_bg preference the main screen saved. show turns a view tree into text through the
 * recursive dump and draws the same root into a PNG; native graphics mode is what makes that
 * drawing produce real pixels. The finally block closes every activity and the server even when a
 * wait fails.
 */
package cn.valmevik.sayingwrod;

import static cn.valmevik.sayingwrod.AppRun.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valmevik.sayingwrod.util.sp.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.AppServer;

/**
 * Runs the app (README "Start"): starts the server stand-in, opens the launcher screen and follows it to the main
 * screen, then starts the app once more to show the splash picture the main screen fetched. For each screen it
 * prints the views shown and writes NAME.txt and NAME.png into target/start (or -Dstart.out=DIR).
 * Not a test: it runs only when named, {@code -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File out = new File(System.getProperty("start.out", "target/start"));
        // The result of mkdirs is ignored; an existing directory is fine, and a failure shows up
        // later when the files are written.
        out.mkdirs();
        AppServer server = AppServer.start();
        // Routes the app's network traffic through the server just started.
        server.useAsProxy();
        try {
            Activity splash = AppRun.launch();
            AppRun.waitUntil(() -> true);
            show(splash.getWindow().getDecorView(), new File(out, "1-splash"));
            Activity main = AppRun.next(splash);
            // Waits until three text views are filled, a dialog has been shown and splash_bg has
            // been saved. Only then is the main screen fully loaded and the next launch able to
            // show the splash picture.
            AppRun.waitUntil(() -> !text(main, R.id.tv_create_hot).isEmpty() && !text(main, R.id.tv_main_marketing).isEmpty()
                    && !text(main, R.id.tv_main_square).isEmpty() && ShadowAlertDialog.getLatestAlertDialog() != null
                    && !SPUtil.getInstance().getAppPreferences().getString("splash_bg", "").isEmpty());
            show(main.getWindow().getDecorView(), new File(out, "2-main"));
            Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            show(dialog.getWindow().getDecorView(), new File(out, "3-main-vip-dialog"));
            // Dismissed before the second launch so it does not stay over the next screen.
            dialog.dismiss();
            Activity again = AppRun.launch();
            AppRun.waitUntil(() -> true);
            show(again.getWindow().getDecorView(), new File(out, "4-splash-next-start"));
        } finally {
            AppRun.closeAll();
            server.stop();
        }
    }

    private static void show(View root, File name) throws Exception {
        String tree = dump(root, 0, new StringBuilder()).toString();
        System.out.println("=== " + name.getName() + "\n" + tree);
        Files.write(new File(name.getPath() + ".txt").toPath(), tree.getBytes(StandardCharsets.UTF_8));
        try (OutputStream png = new FileOutputStream(name.getPath() + ".png")) {
            // The bitmap takes the root's laid-out size; a root with zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** One line per shown view: its class, id, and text or whether it has a picture. */
    private static StringBuilder dump(View view, int depth, StringBuilder out) {
        // Views that are invisible or gone are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        // Views with no id are skipped. An id with no resource entry throws NotFoundException,
        // which is swallowed so the line simply has no name.
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView) {
            out.append(((ImageView) view).getDrawable() == null ? " (no picture)" : " (picture)");
        }
        out.append('\n');
        // Children are listed one level deeper, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
        return out;
    }
}
