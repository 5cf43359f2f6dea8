/*
 * Runs the hijack monitor inside a Robolectric app. setUp clears the HijackChecker singleton,
 * installs a new ActivityMonitor, calls AntiInit with true and 20, and records every reported
 * activity in a list. Process importance is faked through the shadow ActivityManager and screen
 * state through the shadow PowerManager. After a pause, each test sleeps and then idles the main
 * looper so that delayed checks run and their callbacks arrive. The cases cover one report per
 * pause, cancelling by resuming, the conditions that report nothing, the standalone checker, the
 * default init, and ProxyHandler forwarding.
 */
package com.netease.antihijack.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AntiHijackTest {
    private final List<Activity> hijacked = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The singleton and the monitor are static, so they are replaced here; otherwise their
        // hijacked flag and pending checkers would carry into the next test.
        HijackChecker.instance = null;
        NEAntiApplication.monitor = new ActivityMonitor();
        NEAntiApplication.AntiInit(app, true, 20);
        NEAntiApplication.SetHijackCallback(hijacked::add);
    }

    private void setImportance(int importance) {
        // A single process entry for our own package and pid, holding the importance this test
        // wants the checker to read.
        RunningAppProcessInfo info = new RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = importance;
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(info));
    }

    private void waitForChecks() throws InterruptedException {
        // Sleeps in real time before idling, so checks whose delay has passed get to run and their
        // posts to the main thread are delivered.
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anotherAppInFrontOfPausedActivityIsReportedOnce() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Background importance, set after setup, makes the next pause look as if another app has
        // come to the front.
        setImportance(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        controller.pause();
        waitForChecks();
        assertEquals(Collections.singletonList(controller.get()), hijacked);
        assertTrue(NEAntiApplication.monitor.hijackDetected);

        // A later resume and pause is a new episode and reports again, which makes two reports in
        // all; "once" applies to each pause.
        controller.resume().pause();
        waitForChecks();
        assertEquals(2, hijacked.size());
    }

    @Test
    public void resumingWithinTheIntervalCancelsTheCheck() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        setImportance(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        // Resuming right after the pause drops the pending check, leaving the monitor's checkers
        // empty and nothing reported.
        controller.pause().resume();
        waitForChecks();
        assertTrue(hijacked.isEmpty());
        assertTrue(NEAntiApplication.monitor.checkers.isEmpty());
    }

    @Test
    public void foregroundScreenOffOrFinishingIsNoHijack() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // No importance has been set yet, so this pause is expected to report nothing.
        controller.pause();
        waitForChecks();
        assertTrue(hijacked.isEmpty());

        controller.resume();
        // Cached importance combined with a screen that is not interactive is still expected to
        // report nothing.
        setImportance(RunningAppProcessInfo.IMPORTANCE_CACHED);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        controller.pause();
        waitForChecks();
        assertTrue(hijacked.isEmpty());

        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        controller.resume();
        // The activity is finishing before it pauses, so leaving the front does not count.
        controller.get().finish();
        controller.pause();
        waitForChecks();
        assertTrue(hijacked.isEmpty());
    }

    @Test
    public void standaloneCheckReadsOurImportance() {
        // setUp cleared instance, so this is a new checker.
        HijackChecker checker = HijackChecker.getInstance();
        setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // FOREGROUND counts as in front, while FOREGROUND_SERVICE (a value above FOREGROUND)
        // counts as hijacked and also sets the hijacked flag.
        assertFalse(checker.detectHijack());
        setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE);
        assertTrue(checker.detectHijack());
        assertTrue(checker.hijacked);
        // With checkEnabled off, detectHijack returns false even with the same importance.
        checker.checkEnabled = false;
        assertFalse(checker.detectHijack());
    }

    @Test
    public void defaultInitRegistersWithoutChecks() throws Exception {
        // The one-argument AntiInit registers the monitor without checks. activeCount rises to 1
        // once the activity is set up and falls back to 0 when it stops, and a background pause
        // reports nothing.
        NEAntiApplication.AntiInit(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, NEAntiApplication.monitor.activeCount);
        setImportance(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        controller.pause();
        waitForChecks();
        assertTrue(hijacked.isEmpty());
        controller.stop();
        assertEquals(0, NEAntiApplication.monitor.activeCount);
    }

    @Test
    public void proxyHandlerForwardsCallsAndTheirExceptions() throws Exception {
        // The proxy is expected to throw the target's own IllegalArgumentException, not a wrapper
        // around it.
        Callable<?> target = () -> {
            throw new IllegalArgumentException("bad");
        };
        Callable<?> proxy = (Callable<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Callable.class}, new ProxyHandler(target));
        try {
            proxy.call();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("bad", e.getMessage());
        }
        Comparable<String> text = "b";
        @SuppressWarnings("unchecked")
        Comparable<String> forwarded = (Comparable<String>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Comparable.class}, new ProxyHandler(text));
        // "b".compareTo("c") is -1, which shows the call reached the String itself.
        assertEquals(-1, forwarded.compareTo("c"));
        // The handler keeps the very object it was given as its target.
        assertSame(text, ((ProxyHandler) Proxy.getInvocationHandler(forwarded)).target);
    }
}
