/*
 * Runs one speech recognition end to end. A local TokenServer issues tokens for the akId and
 * akSecret pair. The shadow AudioRecord feeds in, as microphone input, the audio the engine itself
 * makes for a text. The recognizer is then expected to return that same text. The latch marks the
 * moment all audio has been read, so stop is only called after the recognizer has received
 * everything.
 */
package cn.valmevik.sayingwrod.alitts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aliyun.nls.TokenServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The JDK's own TLS talks to the token server: Robolectric's Conscrypt provider stays out. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AliSTTxtManagerTest {

    private TokenServer server;

    @Before
    public void setUp() throws Exception {
        server = TokenServer.start(Collections.singletonMap("akId", "akSecret"));
        server.route();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the shared audio source so a later AudioRecord does not read this test's bytes.
        ShadowAudioRecord.clearSource();
        server.close();
    }

    @Test
    public void oneShotRecognitionDeliversTheSpokenText() throws Exception {
        byte[] speech = EngineAudio.of("你好");
        CountDownLatch heard = new CountDownLatch(1);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Read offset into speech, kept across calls.
            private int position;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Copies at most what is left. For example, with 3000 bytes left and 4096 asked
                // for, it copies 3000; after that every call returns 0.
                int n = Math.min(sizeInBytes, speech.length - position);
                System.arraycopy(speech, position, audioData, offsetInBytes, n);
                position += n;
                if (position == speech.length) {
                    heard.countDown();
                }
                return n;
            }
        });
        // An unbounded queue so the listener never blocks. Errors go in as text too, so a failure
        // shows its code in the assertion message instead of ending in a timeout.
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        AliSTTxtManager manager = new AliSTTxtManager();

        // init returns 0 on success.
        assertEquals(0, manager.init(RuntimeEnvironment.getApplication(), "appKey", "akId", "akSecret",
                new AliSTTxtManager.OnRecognizeListener() {
                    public void onResult(String text) {
                        results.add(text);
                    }

                    public void onError(int code) {
                        results.add("error " + code);
                    }
                }));
        manager.start();
        assertTrue(heard.await(10, TimeUnit.SECONDS));
        manager.stop();

        // poll returns null after 10 seconds, which makes the equality check fail.
        assertEquals("你好", results.poll(10, TimeUnit.SECONDS));
        manager.release();
    }
}
