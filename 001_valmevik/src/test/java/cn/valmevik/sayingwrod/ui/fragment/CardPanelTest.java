/*
 * Replaces RxJava's computation scheduler with a TestScheduler, so the card panels' clocks move
 * only when the test advances virtual time. Each test opens a panel in the preview screen through
 * Panels, advances two seconds, and checks the clock text. It then takes the host activity down
 * and expects the panel's task to be disposed.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.ui.PreviewActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The card panels hand their subscription to their presenter, which ends it when the panel goes.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPanelTest {

    /**
     * A single virtual clock. setUp sends every request for a computation scheduler to it, and
     * tearDown restores the default handlers so later tests get real schedulers.
     */
    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void cardPointSubscriptionEndsWithTheScreen() {
        ActivityController<PreviewActivity> host = Panels.preview();
        CardPointFragment panel = Panels.open(host.get(), R.id.preview_config_text, "卡点");

        // Advancing two seconds fires the timed emissions, and idling the main looper then
        // delivers them to the clock view, which is expected to read "2".
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", panel.clock.getText().toString());
        assertFalse(panel.task.isDisposed());

        // Walking the host through pause, stop and destroy is the only thing that can dispose the
        // task here; the test never disposes it directly.
        host.pause().stop().destroy();
        assertTrue(panel.task.isDisposed());
    }

    @Test
    public void cardRowSubscriptionEndsWithTheScreen() {
        ActivityController<PreviewActivity> host = Panels.preview();
        CardRowFragment panel = Panels.open(host.get(), R.id.preview_config_text, "卡行");

        time.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", panel.clock.getText().toString());

        host.pause().stop().destroy();
        assertTrue(panel.task.isDisposed());
    }
}
