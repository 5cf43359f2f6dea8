/*
 * Checks that synthesized speech reaches the audio track. A listener on ShadowAudioTrack copies
 * every written buffer into played. That buffer has its own lock because the player's thread
 * writes while the test thread reads. The first test compares the played bytes with what the
 * engine makes directly for the same text. The second drives AudioPlayer by hand over two streams
 * and checks that playOver fires once per stream and that the bytes come out in order.
 */
package cn.valmevik.sayingwrod.alitts;

import static org.junit.Assert.assertArrayEquals;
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
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** The JDK's own TLS talks to the token server: Robolectric's Conscrypt provider stays out. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AliTTSTxtManagerTest {

    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * Registered statically on ShadowAudioTrack, so tearDown must remove it, or later tests would
     * keep writing into this instance.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener trackListener = (track, data, format) -> {
        synchronized (played) {
            played.write(data, 0, data.length);
        }
    };
    private TokenServer server;

    @Before
    public void setUp() throws Exception {
        server = TokenServer.start(Collections.singletonMap("akId", "akSecret"));
        server.route();
        ShadowAudioTrack.addAudioDataListener(trackListener);
    }

    @After
    public void tearDown() throws Exception {
        ShadowAudioTrack.removeAudioDataListener(trackListener);
        server.close();
    }

    @Test
    public void spokenTextIsPlayedThroughTheAudioTrack() throws Exception {
        byte[] expected = EngineAudio.of("你好");
        AliTTSTxtManager manager = new AliTTSTxtManager();

        assertEquals(0, manager.init(RuntimeEnvironment.getApplication(), "appKey", "akId", "akSecret"));
        // startTts returns 0 once the request is accepted; the audio arrives later, hence the
        // polling below.
        assertEquals(0, manager.startTts("你好"));

        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Polls every 20 ms until enough bytes have arrived or 10 seconds pass. On timeout the
        // array is shorter and the comparison fails.
        while (playedSize() < expected.length && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        manager.release();
        synchronized (played) {
            assertArrayEquals(expected, played.toByteArray());
        }
    }

    @Test
    public void playerCallsPlayOverOncePerFinishedStream() throws Exception {
        // Starts with no permits and each playOver adds one, so after one acquire per stream the
        // count must be back to zero.
        Semaphore over = new Semaphore(0);
        AudioPlayer player = new AudioPlayer(new AudioPlayerCallback() {
            public void playStart() {
            }

            public void playOver() {
                over.release();
            }
        });

        for (int stream = 1; stream <= 2; stream++) {
            player.play();
            // The first byte is the stream number and the second the chunk index, so the expected
            // order is 1,0,1,1,2,0,2,1.
            player.setAudioData(new byte[]{(byte) stream, 0});
            player.setAudioData(new byte[]{(byte) stream, 1});
            // Marks the stream as complete; the player then plays out what it holds and calls
            // playOver.
            player.isFinishSend(true);
            assertTrue(over.tryAcquire(10, TimeUnit.SECONDS));
            // Waits for the flag to clear before the next play, so the next stream is not taken as
            // already finished.
            while (player.isFinishSend) {
                Thread.sleep(5); // the loop clears the flag just after playOver returns
            }
        }
        // Gives any extra playOver time to show up in availablePermits before the check.
        Thread.sleep(100);
        player.releaseAudioTrack();

        assertEquals(0, over.availablePermits());
        synchronized (played) {
            assertArrayEquals(new byte[]{1, 0, 1, 1, 2, 0, 2, 1}, played.toByteArray());
        }
    }

    private int playedSize() {
        synchronized (played) {
            return played.size();
        }
    }
}
