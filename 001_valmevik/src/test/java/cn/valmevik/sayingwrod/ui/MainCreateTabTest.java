/*
 * Checks where each tap on the create tab leads. This covers jumpTargetLogic's dispatch on a
 * banner or square-item type, the pickers that open for a result only once permissions are
 * granted, and the choice dialogs behind the tab's entry buttons. setUp grants storage and
 * microphone before building the tab, so pickers open directly unless a test revokes them. Dialogs
 * are found by scanning the activity's fragments for a showing DialogChoose, and items are clicked
 * through Robolectric's dialog shadow. tearDown closes the tab and clears sticky EventBus events,
 * because the template preview hands over its data as a sticky event.
 */
package cn.valmevik.sayingwrod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.AppRun;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.BannerBean;
import cn.valmevik.sayingwrod.bean.UploadMediaBean;
import cn.valmevik.sayingwrod.bean.event.VideoTemplatePreviewEvent;
import cn.valmevik.sayingwrod.http.bean.SqureBean;
import cn.valmevik.sayingwrod.http.bean.SystemConfig;
import cn.valmevik.sayingwrod.ui.activity.AudioEditorActivity2;
import cn.valmevik.sayingwrod.ui.activity.AudioSelectActivity;
import cn.valmevik.sayingwrod.ui.activity.BookTemplateActivity;
import cn.valmevik.sayingwrod.ui.activity.ImageSelectActivity;
import cn.valmevik.sayingwrod.ui.activity.RecordingActivity;
import cn.valmevik.sayingwrod.ui.activity.SplitScreenSelectMusicActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoSelectActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoTemplateActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoTemplatePreviewActivity;
import cn.valmevik.sayingwrod.ui.activity.WebTencentActivity;
import cn.valmevik.sayingwrod.ui.dialog.DialogChoose;
import cn.valmevik.sayingwrod.util.cache.ACache;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The create tab's taps: the item dispatch (banners and square items), the pickers behind the permission request, and
 * the choice dialogs. Each opened screen is started as the system would start it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCreateTabTest {
    /**
     * The two storage permissions are always granted or denied together in these tests.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private CreateTab tab;

    @Before
    public void setUp() throws Exception {
        // Granted before the tab is built, so every request in a test already finds them held
        // unless the test denies them.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tab = new CreateTab();
    }

    @After
    public void tearDown() {
        tab.close();
        // The template branch posts a sticky VideoTemplatePreviewEvent, and without this call it
        // would stay on the default bus for later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The tests vary only link type, content and link URL to steer jumpTargetLogic.
     */
    private static BannerBean banner(int type, String content, String link) {
        BannerBean banner = new BannerBean();
        banner.setLinktype(type);
        banner.setContent(content);
        banner.setLinkurl(link);
        return banner;
    }

    /** Waits for the choice dialog (DialogChoose) and returns its items. */
    private String dialogItems() throws InterruptedException {
        // Polls until a DialogChoose is showing, then returns its items as one string such as
        // "[录音, 音频, 视频]" for comparison.
        AppRun.waitUntil(() -> choiceDialog() != null);
        return Arrays.toString(shadowOf(choiceDialog()).getItems());
    }

    private AlertDialog choiceDialog() {
        // Only an added DialogChoose whose dialog exists and is showing counts. A dismissed one
        // still in the manager is skipped, and null means none is on screen.
        for (Fragment fragment : tab.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogChoose && fragment.isAdded() && ((DialogChoose) fragment).getDialog() != null
                    && ((DialogChoose) fragment).getDialog().isShowing()) {
                return (AlertDialog) ((DialogChoose) fragment).getDialog();
            }
        }
        return null;
    }

    /** Taps item `index` of the choice dialog on screen; the dialog closes. */
    private void choose(int index) throws InterruptedException {
        AlertDialog dialog = choiceDialog();
        // The click must close the dialog at once. The wait then makes sure no showing choice
        // dialog is left before the next one is looked up.
        shadowOf(dialog).clickOnItem(index);
        assertFalse(dialog.isShowing());
        AppRun.waitUntil(() -> choiceDialog() == null);
    }

    @Test
    public void eachItemTypeOpensWhatItsBranchNames() throws Exception {
        LinearLayout banners = tab.activity.findViewById(R.id.ll_create_banners);
        // Banners load asynchronously. The second one (index 1) opens the help page, whose URL
        // travels in extra_param_key.
        AppRun.waitUntil(() -> banners.getChildCount() == 3);
        banners.getChildAt(1).performClick();
        assertEquals("http://api.app.example/h5/howto.html", tab.nextStarted().getStringExtra("extra_param_key"));

        // Type 1 opens the video picker with requestCode 261. This is the same destination the
        // picked-file test sees on the returned clip.
        tab.presenter.jumpTargetLogic(banner(1, null, null));
        Intent video = tab.nextStarted();
        assertEquals(VideoSelectActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(261, video.getIntExtra("requestCode", 0));

        // Type 2 with a compress URL opens the preview screen and leaves the template on a sticky
        // event. Its local path keeps the zip's file name under a videotemplate folder.
        tab.presenter.jumpTargetLogic(banner(2, "{\"compress\":\"http://api.app.example/static/tpl/new_year.zip\"}", null));
        Intent preview = tab.nextStarted();
        assertEquals(VideoTemplatePreviewActivity.class.getName(), preview.getComponent().getClassName());
        VideoTemplatePreviewEvent event = EventBus.getDefault().getStickyEvent(VideoTemplatePreviewEvent.class);
        assertTrue(new Gson().toJsonTree(event.getData().get(0)).getAsJsonObject().get("localPath").getAsString().endsWith("/videotemplate/new_year.zip"));
        tab.open(preview);

        // Type 2 with empty content opens the template list instead of the preview.
        tab.presenter.jumpTargetLogic(banner(2, "", null));
        assertEquals(VideoTemplateActivity.class.getName(), tab.nextStarted().getComponent().getClassName());

        tab.presenter.jumpTargetLogic(banner(3, null, null));
        assertEquals(SplitScreenSelectMusicActivity.class.getName(), tab.nextStarted().getComponent().getClassName());

        // Type 4 asks first: the matting dialog's third item (index 2) opens the image picker with
        // request_type 276.
        tab.presenter.jumpTargetLogic(banner(4, null, null));
        assertEquals("[视频抠像, 绿幕抠像, 图片抠像]", dialogItems());
        choose(2);
        Intent img = tab.nextStarted();
        assertEquals(ImageSelectActivity.class.getName(), img.getComponent().getClassName());
        assertEquals(276, img.getIntExtra("request_type", 0));

        // Type 5 shows the audio-source dialog, and choosing recording (index 0) starts with
        // RECORD_KEY 11.
        tab.presenter.jumpTargetLogic(banner(5, null, null));
        assertEquals("[录音, 视频中提取音频, 音频匹配视频]", dialogItems());
        choose(0);
        assertEquals(11, tab.nextStarted().getIntExtra("RECORD_KEY", 0));

        tab.presenter.jumpTargetLogic(banner(6, null, null));
        assertEquals(BookTemplateActivity.class.getName(), tab.nextStarted().getComponent().getClassName());

        // Type 7 offers record, audio or video, and choosing audio (index 1) opens a picker with
        // request_type 257.
        tab.presenter.jumpTargetLogic(banner(7, null, null));
        assertEquals("[录音, 音频, 视频]", dialogItems());
        choose(1);
        assertEquals(257, tab.nextStarted().getIntExtra("request_type", 0));

        // Types 8 and 9 ask nothing and open at once, with requestCode 265 and 273.
        tab.presenter.jumpTargetLogic(banner(8, null, null));
        assertEquals(265, tab.nextStarted().getIntExtra("requestCode", 0));
        tab.presenter.jumpTargetLogic(banner(9, null, null));
        assertEquals(273, tab.nextStarted().getIntExtra("requestCode", 0));

        tab.presenter.jumpTargetLogic(banner(10, null, "http://api.app.example/h5/howto.html"));
        Intent web = tab.nextStarted();
        assertEquals(WebTencentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.app.example/h5/howto.html", web.getStringExtra("extra_param_key"));
        tab.open(web);

        // A square item of type "11" names its target by class name in its content, and that class
        // is what starts.
        SqureBean named = new SqureBean();
        named.setType("11");
        named.setContent(BookTemplateActivity.class.getName());
        tab.presenter.jumpTargetLogic(named);
        assertEquals(BookTemplateActivity.class.getName(), tab.nextStarted().getComponent().getClassName());

        // An unknown type starts nothing and shows a toast naming the type, here 99.
        tab.presenter.jumpTargetLogic(banner(99, null, null));
        AppRun.waitUntil(() -> "该功能暂不支持(type=99)".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickersOpenForAResultBehindThePermissionRequest() throws Exception {
        // Pickers are opened for a result, so started intents are read from the activity shadow's
        // for-result queue.
        ShadowActivity main = shadowOf(tab.activity);
        // The user refuses: storage for the video picker, the microphone for the recorder.
        Application app = RuntimeEnvironment.getApplication();
        // Denied before the calls, so each open call raises a permission request instead of a
        // picker.
        shadowOf(app).denyPermissions(STORAGE);
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        tab.presenter.openVideo(7);
        // A refused storage request shows file_permission_denied, and a refused microphone request
        // shows permission_denied.
        refuseAsked();
        assertEquals(App.instance.getString(R.string.file_permission_denied), ShadowToast.getTextOfLatestToast());
        tab.presenter.openRecord(2);
        refuseAsked();
        assertEquals(App.instance.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // Drains every intent started for a result. Each must be the system permission request,
        // which proves neither picker opened while denied.
        for (ShadowActivity.IntentForResult asked; (asked = main.getNextStartedActivityForResult()) != null; ) {
            assertEquals("no picker opens", "android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.getAction());
        }

        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once granted, openVideo(7) starts the picker at once with requestCode 7 and jump_direct
        // true. openVideoNoJumpDirect below sets jump_direct false.
        tab.presenter.openVideo(7);
        ShadowActivity.IntentForResult video = main.getNextStartedActivityForResult();
        assertEquals(VideoSelectActivity.class.getName(), video.intent.getComponent().getClassName());
        assertEquals(7, video.intent.getIntExtra("requestCode", 0));
        assertTrue(video.intent.getBooleanExtra("jump_direct", false));
        tab.open(video.intent);

        tab.presenter.openVideoNoJumpDirect(8);
        assertFalse(main.getNextStartedActivityForResult().intent.getBooleanExtra("jump_direct", true));

        // The reads below default to true, so false means the image picker for 278 was told
        // explicitly to leave out videos and gifs.
        tab.presenter.openImg(278);
        Intent img = main.getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), img.getComponent().getClassName());
        assertEquals(278, img.getIntExtra("request_type", 0));
        assertFalse(img.getBooleanExtra("need_video", true));
        assertFalse(img.getBooleanExtra("need_gif", true));

        tab.presenter.openMusic(262);
        assertEquals(SplitScreenSelectMusicActivity.class.getName(), main.getNextStartedActivityForResult().intent.getComponent().getClassName());

        // With the microphone granted, the recorder opens with RECORD_KEY equal to the code
        // passed, here 2.
        tab.presenter.openRecord(2);
        Intent record = main.getNextStartedActivityForResult().intent;
        assertEquals(RecordingActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(2, record.getIntExtra("RECORD_KEY", 0));

        tab.presenter.openAudio(257);
        Intent audio = main.getNextStartedActivityForResult().intent;
        assertEquals(AudioSelectActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(257, audio.getIntExtra("request_type", 0));
    }

    /** The system answers the permission request the app raised: "deny" to each permission. */
    private void refuseAsked() throws InterruptedException {
        // Reset first, so the wait below can only be satisfied by a toast raised by this refusal.
        ShadowToast.reset();
        ShadowActivity.PermissionsRequest request = shadowOf(tab.activity).getLastRequestedPermission();
        assertNotNull(request);
        // Holds one PERMISSION_DENIED per requested name, because the results array must line up
        // with the names array.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied);
        // The request is only recorded, never answered. So Activity's hidden
        // dispatchRequestPermissionsResult is called by reflection with the request's own code and
        // the answer intent, as the system would deliver it.
        ReflectionHelpers.callInstanceMethod(Activity.class, tab.activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        // The refusal counts as handled once any toast appears.
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void entryDialogsOpenTheChosenPicker() throws Exception {
        // A 40 s audio-only song and a 5 s clip go to shared storage for the pickers to list.
        String song = CreateTab.shared(Environment.DIRECTORY_MUSIC, "song.m4a", 0, 40);
        CreateTab.shared(Environment.DIRECTORY_MOVIES, "clip.mp4", 5, 5);
        tab.activity.findViewById(R.id.tv_create_anim).performClick();
        assertEquals("[录音, 音频, 视频]", dialogItems());
        assertEquals(App.instance.getString(R.string.main_choose_audio), shadowOf(choiceDialog()).getTitle());
        // Index 1 is audio. Picking song.m4a opens AudioEditorActivity2 with the file's full path
        // and 40000 ms duration.
        choose(1);
        tab.pick(Arrays.asList("song.m4a"), "song.m4a");
        Intent editor = tab.nextStarted();
        assertEquals(AudioEditorActivity2.class.getName(), editor.getComponent().getClassName());
        UploadMediaBean audio = (UploadMediaBean) editor.getSerializableExtra("audio");
        assertEquals(song, audio.getCompletePath());
        assertEquals(40000, audio.getFileDuration());

        tab.activity.findViewById(R.id.tv_create_freehand).performClick();
        assertEquals("[录音, 视频中提取音频, 音频匹配视频]", dialogItems());
        // Extracting audio from video opens a picker with requestCode 512.
        choose(1);
        assertEquals(512, tab.nextStarted().getIntExtra("requestCode", 0));

        // The config the splash cached names this phone's model, so the matting handler is loaded first.
        SystemConfig config = new Gson().fromJson("{\"config_info\":{\"matting_model_inmain_phones\":\"[\\\"" + Build.MODEL + "\\\"]\"}}", SystemConfig.class);
        ACache.get(App.instance).put("static_system_config", new Gson().toJson(config));
        tab.activity.findViewById(R.id.tv_create_matting).performClick();
        assertEquals("[视频抠像, 绿幕抠像, 图片抠像]", dialogItems());
        // Green-screen matting (index 1) opens the video picker with requestCode 275. The dialog
        // is then reopened for image matting (index 2), which gives request_type 276, the same
        // code the type-4 banner produced.
        choose(1);
        Intent green = tab.nextStarted();
        assertEquals(VideoSelectActivity.class.getName(), green.getComponent().getClassName());
        assertEquals(275, green.getIntExtra("requestCode", 0));
        tab.activity.findViewById(R.id.tv_create_matting).performClick();
        // Called only for its wait, so the reopened dialog is showing before choose clicks it.
        dialogItems();
        choose(2);
        assertEquals(276, tab.nextStarted().getIntExtra("request_type", 0));
    }
}
