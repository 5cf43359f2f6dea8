/*
 * Drives the create tab's picker-result handlers with real files and checks what each result
 * starts: which editor screen, with what extras, or which toast explains a rejection. Each test
 * makes media files through CreateTab. It then either feeds picker results to tab.presenter or
 * taps a banner and picks from the picker's list. opened() reads the next started intent and also
 * starts that screen. A fresh CreateTab is built before each test and closed after it, and shows()
 * matches toasts and clears them one at a time.
 */
package cn.valmevik.sayingwrod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;

import cn.valmevik.sayingwrod.AppRun;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.UploadMediaBean;
import cn.valmevik.sayingwrod.http.bean.ScreenSongBean;
import cn.valmevik.sayingwrod.ui.activity.FlowPhotoActivity;
import cn.valmevik.sayingwrod.ui.activity.MattingImageActivity;
import cn.valmevik.sayingwrod.ui.activity.SpleeterActivity;
import cn.valmevik.sayingwrod.ui.activity.SubMusicActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoEditActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoEditorActivity3;
import cn.valmevik.sayingwrod.util.mediaSelect.CursorData;
import cn.valmevik.sayingwrod.view.bean.SubEditVideoObject;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the pickers hand back to the create tab: each file is probed (MediaInfo) and held against the shortest length
 * (Constant.MIN_MEDIA_DURATION, 3 s), then the editor opens with the object built; a file that fails shows why. The
 * video picker is reached from the tab's type-1 banner and lists the videos in shared storage.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCreatePickedTest {
    /**
     * Files made here are removed after each test, so one test's media never shows up in another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Gson gson = new Gson();
    /**
     * A new tab is built for every test, and tearDown closes it.
     */
    private CreateTab tab;

    @Before
    public void setUp() throws Exception {
        tab = new CreateTab();
    }

    @After
    public void tearDown() {
        tab.close();
    }

    /**
     * Creates the named file in the temporary folder through CreateTab.media, with the given video
     * and audio lengths in seconds, and returns the path it reports. The tests use 0 video seconds
     * for audio-only files such as song.m4a.
     */
    private String media(String name, double videoSeconds, double audioSeconds) throws Exception {
        return CreateTab.media(folder.newFile(name), videoSeconds, audioSeconds);
    }

    /** The result a picker hands back: the picked file under "result_media". */
    private static Intent picked(String path, long durationMs) {
        // The duration is in milliseconds, so a 5 s clip is passed as 5000. The length checks
        // below rest on the file made by media(), which is probed again.
        return new Intent().putExtra("result_media", new CursorData(path, durationMs, 1));
    }

    /**
     * Takes the next intent the tab started and fails unless it names the expected screen. It then
     * hands the intent to tab.open so that screen actually starts and reads its extras, and
     * returns the intent so its extras can be checked.
     */
    private Intent opened(Class<?> screen) throws Exception {
        Intent intent = tab.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        tab.open(intent);
        return intent;
    }

    /**
     * Serializes the object to a Gson JSON tree, so tests can read fields such as filePath and
     * sentenceList by name instead of through getters.
     */
    private static JsonObject fields(Object object) {
        return new Gson().toJsonTree(object).getAsJsonObject();
    }

    /**
     * Waits until the latest toast reads the message, then resets the toast record so the next
     * call can't be satisfied by the same toast.
     */
    private void shows(String message) throws InterruptedException {
        AppRun.waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void aType1BannerPicksAVideoForTheEditorOrSaysWhyNot() throws Exception {
        // Storage is granted first, so the banner's video picker opens at once rather than behind
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three files go to shared storage: a 5 s clip, a 2 s clip under the 3 s minimum, and a
        // song with no video. Only the two .mp4 names are passed to tab.pick.
        String clip = CreateTab.shared(Environment.DIRECTORY_MOVIES, "clip.mp4", 5, 5);
        CreateTab.shared(Environment.DIRECTORY_DCIM, "Camera/short.mp4", 2, 2);
        CreateTab.shared(Environment.DIRECTORY_MUSIC, "song.m4a", 0, 40);
        LinearLayout banners = tab.activity.findViewById(R.id.ll_create_banners);
        // Banners appear asynchronously, so three must be laid out before the third one (index 2)
        // can be tapped.
        AppRun.waitUntil(() -> banners.getChildCount() == 3);

        banners.getChildAt(2).performClick();
        tab.pick(Arrays.asList("clip.mp4", "short.mp4"), "clip.mp4");
        List<?> videos = (List<?>) opened(VideoEditorActivity3.class).getSerializableExtra("video");
        UploadMediaBean video = (UploadMediaBean) videos.get(0);
        assertEquals(1, videos.size());
        assertEquals(clip, video.getCompletePath());
        // The picked 5 s clip reaches the editor as the only entry, with destination 261 and a
        // file duration of 5000 ms.
        assertEquals(261, video.getDestination());
        assertEquals(5000, video.getFileDuration());

        // In the second round short.mp4 is 2 s, below the 3 s minimum, so the toast appears and
        // nothing is started.
        banners.getChildAt(2).performClick();
        tab.pick(Arrays.asList("clip.mp4", "short.mp4"), "short.mp4");
        shows("选中文件不能小于3秒");
        assertNull(shadowOf(tab.activity).getNextStartedActivity());
    }

    @Test
    public void eachPickedFileOpensItsEditor() throws Exception {
        String clip = media("clip.mp4", 5, 5);
        String song = media("song.m4a", 0, 40);
        String photo = folder.newFile("photo.png").getPath();
        // The request code alone decides the screen for the same photo: 12 opens
        // MattingImageActivity, 278 opens FlowPhotoActivity and 280 opens SpleeterActivity. Each
        // screen carries the photo path in its object.
        tab.presenter.handleImgSelect(picked(photo, 0), 12);
        assertEquals(photo, fields(opened(MattingImageActivity.class).getSerializableExtra("extra_key")).get("filePath").getAsString());
        tab.presenter.handleImgSelect(picked(photo, 0), 278);
        assertEquals(photo, fields(opened(FlowPhotoActivity.class).getSerializableExtra("extraVideoObject")).get("filePath").getAsString());
        tab.presenter.handleImgSelect(picked(photo, 0), 280);
        assertEquals(photo, fields(opened(SpleeterActivity.class).getSerializableExtra("extraVideoObject")).get("filePath").getAsString());

        // Code 263 with a SubEditVideoObject under RESULT_ASSETS goes straight to
        // VideoEditActivity.
        tab.presenter.handleSelectAssets(new Intent().putExtra("RESULT_ASSETS", new SubEditVideoObject()), 263);
        opened(VideoEditActivity.class);

        // A recommended song cropped to 10-40 s: its lyrics are cut to that window and moved to start at 0.
        ScreenSongBean bean = gson.fromJson("{\"name\":\"晴天\",\"localPath\":\"" + song + "\",\"duration\":30000,"
                + "\"cropAudio\":true,\"cropStartTime\":10000,\"cropEndTime\":40000,\"sentenceTexts\":["
                + "{\"startTime\":8000,\"endTime\":12000},{\"startTime\":15000,\"endTime\":20000},"
                + "{\"startTime\":38000,\"endTime\":42000},{\"startTime\":42000,\"endTime\":45000}]}", ScreenSongBean.class);
        // The song comes with request_from 10054 and request code 262, and that pairing opens
        // SubMusicActivity.
        tab.presenter.handleMusic(new Intent().putExtra("request_from", 10054).putExtra("musicData", bean), 262);
        JsonObject music = fields(opened(SubMusicActivity.class).getSerializableExtra("extraVideoObject"));
        assertEquals(song, music.get("filePath").getAsString());
        assertEquals("晴天", music.getAsJsonArray("addTitleEvents").get(0).getAsJsonObject().get("hint").getAsString());
        // Traced against the 10000-40000 crop: 8000-12000 is clipped to 10000-12000 and shifted to
        // 0-2000, and 15000-20000 becomes 5000-10000. 38000-42000 is clipped to 38000-40000 and
        // becomes 28000-30000. 42000-45000 lies wholly past the end and is dropped.
        List<String> lyrics = new ArrayList<>();
        music.getAsJsonArray("sentenceList").forEach(line -> lyrics.add(line.getAsJsonObject().get("startTime") + "-" + line.getAsJsonObject().get("endTime")));
        assertEquals(Arrays.asList("0-2000", "5000-10000", "28000-30000"), lyrics);

        // The matting picker says where its pick goes: 2 = image matting, 0 = video with its sound.
        tab.presenter.handleMattingSelect(picked(photo, 0).putExtra("result", new CursorData(photo, 0, 0)).putExtra("type", 1).putExtra("from", 2));
        opened(MattingImageActivity.class);
        // Here the clip arrives under "result" with from 0. The editor gets it with destination 9
        // and its audio kept.
        tab.presenter.handleMattingSelect(new Intent().putExtra("type", 0).putExtra("result", new CursorData(clip, 5000, 1)).putExtra("from", 0));
        UploadMediaBean matting = (UploadMediaBean) ((List<?>) opened(VideoEditorActivity3.class).getSerializableExtra("video")).get(0);
        assertEquals(9, matting.getDestination());
        assertTrue(matting.isNeedAudio());
    }

    @Test
    public void severalClipsAreCheckedEachAndOpenTogether() throws Exception {
        ArrayList<CursorData> clips = new ArrayList<>();
        clips.add(new CursorData(media("a.mp4", 5, 5), 5000, 1));
        clips.add(new CursorData(media("b.mov", 8, 0), 8000, 1));
        // Every clip is checked on its own. Both pass (5 s and 8 s, each above 3 s), so one editor
        // opens with both in pick order, and the second clip's crop end equals its full 8000 ms.
        tab.presenter.handleManyVideoSelect(new Intent().putParcelableArrayListExtra("result_media", clips), 5);

        List<?> videos = (List<?>) opened(VideoEditorActivity3.class).getSerializableExtra("video");
        assertEquals(2, videos.size());
        assertEquals(clips.get(1).getPath(), ((UploadMediaBean) videos.get(1)).getCompletePath());
        assertEquals(8000, ((UploadMediaBean) videos.get(1)).getCropEndTime());
    }

    @Test
    public void aTooShortOrUnsupportedFileShowsWhyAndOpensNothing() throws Exception {
        // This rejection is by format, not length: the .avi is 10 s long yet gets the
        // unsupported-video toast.
        tab.presenter.handleVideoSelect(picked(media("old.avi", 10, 10), 10000), 256);
        shows("不支持该视频格式");
        // An audio pick whose file has 10 s of video but no audio is refused with the
        // unsupported-audio toast.
        tab.presenter.handleAudioSelect(new Intent().putExtra("result_audio", new CursorData(media("silent.mp4", 10, 0), 10000, 1)), 257);
        shows("不支持该音频格式");

        ArrayList<CursorData> clips = new ArrayList<>();
        clips.add(new CursorData(media("good.mp4", 5, 5), 5000, 1));
        clips.add(new CursorData(media("voice.m4a", 0, 5), 5000, 1));
        // One bad clip fails the whole batch: voice.m4a has no video, so the unsupported-video
        // toast shows and even good.mp4 opens nothing.
        tab.presenter.handleManyVideoSelect(new Intent().putParcelableArrayListExtra("result_media", clips), 5);
        shows("不支持的视频");
        assertNull(shadowOf(tab.activity).getNextStartedActivity());
    }
}
