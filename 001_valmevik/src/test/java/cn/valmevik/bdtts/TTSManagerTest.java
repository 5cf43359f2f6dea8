package cn.valmevik.bdtts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.valmevik.bdtts.listener.GenerateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TTSManagerTest {

    @Test
    public void batchSynthesizerWritesOneFilePerEntryAndReportsProgress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getExternalFilesDir("dub");
        Map<String, DubMusicBean> texts = new LinkedHashMap<>();
        texts.put("line1", new DubMusicBean("你好", new File(dir, "line1.pcm").getPath()));
        texts.put("line2", new DubMusicBean("再见吧", new File(dir, "line2.pcm").getPath()));
        List<String> notices = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch finished = new CountDownLatch(1);

        TTSManager manager = new TTSManager();
        manager.init(context, () -> "4", 5, 5, texts, new GenerateListener() {
            public void onTotalStart(Map<String, DubMusicBean> pathMap, DubBehavior dubEnum) {
                notices.add("totalStart");
            }

            public void onItemStart(String utteranceId, DubMusicBean data, DubBehavior dubEnum) {
                notices.add("start " + utteranceId);
            }

            public void onProgress(int totalProgress) {
                notices.add(String.valueOf(totalProgress));
            }

            public void onItemEnd(String utteranceId, DubMusicBean data, DubBehavior dubEnum) {
                notices.add("end " + utteranceId);
            }

            public void onTotalEnd(Map<String, DubMusicBean> pathMap, DubBehavior dubEnum) {
                notices.add("totalEnd");
                finished.countDown();
            }

            public void onGenError(String utteranceId, DubBehavior dubEnum, String errorMessage) {
                notices.add(errorMessage);
                finished.countDown();
            }
        });
        manager.batchSynthesizer(texts);

        assertTrue(finished.await(10, TimeUnit.SECONDS));
        manager.releaseSynthesizer();
        assertEquals(Arrays.asList("totalStart", "start line1", "20", "40", "end line1",
                "start line2", "60", "80", "100", "end line2", "totalEnd"), notices);
        File line1 = new File(texts.get("line1").getLocalPath());
        File line2 = new File(texts.get("line2").getLocalPath());
        assertTrue(line1.length() > 0);
        assertTrue(line2.length() > line1.length());
    }
}
