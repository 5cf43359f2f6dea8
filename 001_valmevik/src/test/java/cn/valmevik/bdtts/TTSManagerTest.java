/*
 * Tests batch speech synthesis under Robolectric by recording every listener callback into a list.
 * Two text entries, keyed line1 and line2, run as a batch twice on one manager, and the full
 * callback sequence is checked each time. A lone text is then synthesized, and finally both output
 * files are measured. A Semaphore lets the test thread wait for callbacks from other threads. It
 * is released on totalEnd, on an error, or when an item ends with no data.
 */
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
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TTSManagerTest {

    @Test
    public void batchSynthesizerWritesOneFilePerEntryAndReportsProgress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getExternalFilesDir("dub");
        // LinkedHashMap keeps insertion order, so line1 runs and is reported before line2, as the
        // expected sequence requires.
        Map<String, DubMusicBean> texts = new LinkedHashMap<>();
        texts.put("line1", new DubMusicBean("你好", new File(dir, "line1.pcm").getPath()));
        texts.put("line2", new DubMusicBean("再见吧", new File(dir, "line2.pcm").getPath()));
        // Callbacks may arrive on synthesis threads, so the list is synchronized.
        List<String> notices = Collections.synchronizedList(new ArrayList<>());
        Semaphore finished = new Semaphore(0);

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
                // Only the lone synthesize call ends an item without map data; the test waits on
                // this release for that case.
                if (data == null) {
                    finished.release();
                }
            }

            public void onTotalEnd(Map<String, DubMusicBean> pathMap, DubBehavior dubEnum) {
                notices.add("totalEnd");
                finished.release();
            }

            public void onGenError(String utteranceId, DubBehavior dubEnum, String errorMessage) {
                notices.add(errorMessage);
                finished.release();
            }
        });
        manager.batchSynthesizer(texts);

        // Waits up to 10 seconds; an error also releases the semaphore, but the sequence assertion
        // then fails on the extra message.
        assertTrue(finished.tryAcquire(10, TimeUnit.SECONDS));
        // line1 reports two progress steps and line2 three, 20 each, so the total reaches 100 only
        // at the end of line2. The step counts match the two and three characters of the texts.
        List<String> batch = Arrays.asList("totalStart", "start line1", "20", "40", "end line1",
                "start line2", "60", "80", "100", "end line2", "totalEnd");
        assertEquals(batch, notices);

        // a second batch on the same manager is reported as the first
        notices.clear();
        // The same expected list means progress must restart from 20, so the manager resets its
        // counters between batches.
        manager.batchSynthesizer(texts);
        assertTrue(finished.tryAcquire(10, TimeUnit.SECONDS));
        assertEquals(batch, notices);

        // a text of no entry ("0") is synthesized to no file
        notices.clear();
        manager.synthesize("好");
        assertTrue(finished.tryAcquire(10, TimeUnit.SECONDS));
        // Only the last notice is pinned, so callbacks the lone text sends before its end do not
        // affect this check.
        assertEquals("end 0", notices.get(notices.size() - 1));
        manager.releaseSynthesizer();
        File line1 = new File(texts.get("line1").getLocalPath());
        File line2 = new File(texts.get("line2").getLocalPath());
        // Both files must hold data, and line2's longer text must give the larger file: three
        // characters against two.
        assertTrue(line1.length() > 0);
        assertTrue(line2.length() > line1.length());
    }
}
