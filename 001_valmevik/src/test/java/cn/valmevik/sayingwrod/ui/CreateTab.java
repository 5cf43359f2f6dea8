/*
 * Test fixture for the create tab. The constructor starts AppServer, routes traffic through it,
 * launches MainActivity through AppRun, and takes the hosted MainCreateFragment and that
 * fragment's presenter. nextStarted, open and pick follow the screens the tab starts and hand
 * picker results back to it; close tears everything down and is called after each test. The static
 * media, shared, trak and box methods write small ISO media files that the pickers can list.
 */
package cn.valmevik.sayingwrod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import cn.valmevik.sayingwrod.AppRun;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.mvp.presenter.MainCreatePresenter;
import cn.valmevik.sayingwrod.ui.activity.MainActivity;
import cn.valmevik.sayingwrod.ui.fragment.MainCreateFragment;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;

/**
 * The create tab as the app shows it: the main screen (its start-up requests answered by the server stand-in), the
 * MainCreateFragment it hosts and the MainCreatePresenter that fragment attached itself to. Also small media files
 * (ISO box headers of a video and/or a sound track) for the pickers.
 */
final class CreateTab {
    private final AppServer server;
    final MainActivity activity;
    final MainCreateFragment fragment;
    final MainCreatePresenter presenter;

    CreateTab() throws Exception {
        // The server is started and made the proxy before the activity launches, so the main
        // screen's start-up requests reach it.
        server = AppServer.start();
        server.useAsProxy();
        activity = (MainActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The fragment is looked up in the main_content container, and its presenter field is read
        // directly.
        fragment = (MainCreateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        presenter = fragment.presenter;
    }

    /** Waits until the main screen starts another screen and returns the Intent it used. */
    Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the Intent it polled. getNextStartedActivity
        // removes the Intent it returns, so the value must be kept from the very poll that found
        // it.
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen the Intent names, as the system would, and checks that it stays open. */
    Activity open(Intent intent) throws Exception {
        Activity screen = AppRun.start(intent);
        assertFalse(screen.getClass().getSimpleName() + " closed at once", screen.isFinishing());
        return screen;
    }

    /**
     * Opens the picker the tab started, checks the names it lists, taps the one named and hands its result back to the
     * tab as the system would.
     */
    void pick(List<String> listed, String name) throws Exception {
        Intent request = nextStarted();
        Activity picker = open(request);
        ListView rows = picker.findViewById(R.id.lv_media);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add((String) rows.getItemAtPosition(i));
        }
        assertEquals(listed, names);
        // The row index comes from the name, so the order assertion above must pass before the
        // tap.
        rows.performItemClick(null, names.indexOf(name), 0);
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and data to the main activity for the request that
        // started the picker.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Closes every screen opened here and stops the server. */
    void close() {
        AppRun.closeAll();
        server.stop();
    }

    /** An ISO media file with a video track and/or a sound track of the given lengths (0: none). */
    static String media(File file, double videoSeconds, double audioSeconds) throws IOException {
        // Tracks are built first so the size of moov is known; the video track comes before the
        // sound track.
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        if (videoSeconds > 0) {
            moov.write(trak("vide", videoSeconds));
        }
        if (audioSeconds > 0) {
            moov.write(trak("soun", audioSeconds));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The ftyp body is a major brand, four zero bytes of version and one compatible brand.
            // mdat holds 2000 zero bytes.
            out.write(box("ftyp", "isom".getBytes(), new byte[4], "isom".getBytes()));
            out.write(box("moov", moov.toByteArray()));
            out.write(box("mdat", new byte[2000]));
        }
        return file.getAbsolutePath();
    }

    /** A media file as media() writes it, in the phone's shared storage folder (e.g. Environment.DIRECTORY_MOVIES). */
    static String shared(String folder, String name, double videoSeconds, double audioSeconds) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        // mkdirs lets the write succeed when the public folder does not exist yet.
        file.getParentFile().mkdirs();
        return media(file, videoSeconds, audioSeconds);
    }

    private static byte[] trak(String handler, double seconds) throws IOException {
        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        DataOutputStream t = new DataOutputStream(tkhd);
        // 76 zero bytes come before the width and height, which are 16.16 fixed point: 320 << 16
        // means 320.0. Sound tracks get 0 for both.
        t.write(new byte[76]);
        t.writeInt(handler.equals("vide") ? 320 << 16 : 0);
        t.writeInt(handler.equals("vide") ? 240 << 16 : 0);
        ByteArrayOutputStream mdhd = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(mdhd);
        // mdhd holds version and flags, creation and modification times (all zero), a timescale of
        // 1000 and the duration in milliseconds: 2.5 seconds gives 2500.
        m.writeInt(0);
        m.writeInt(0);
        m.writeInt(0);
        m.writeInt(1000);
        m.writeInt((int) Math.round(seconds * 1000));
        m.writeInt(0);
        ByteArrayOutputStream hdlr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(hdlr);
        // hdlr holds version and flags, a zero pre-defined field and the four-character handler
        // type, followed by 13 zero bytes: 12 reserved bytes and an empty, terminated name.
        h.writeInt(0);
        h.writeInt(0);
        h.writeBytes(handler);
        h.write(new byte[13]);
        return box("trak", box("tkhd", tkhd.toByteArray()),
                box("mdia", box("mdhd", mdhd.toByteArray()), box("hdlr", hdlr.toByteArray())));
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        // The size counts the 8-byte header (4 bytes of size and 4 of type) plus the body, so mdat
        // with 2000 bytes gets size 2008.
        d.writeInt(8 + body.size());
        d.writeBytes(type);
        body.writeTo(d);
        return out.toByteArray();
    }
}
