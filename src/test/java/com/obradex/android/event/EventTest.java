/*
 * Exercises the event library as its callers use it. The RxBus singleton delivers named events to
 * listeners registered on the calling thread. RxJavaUtils runs an RxAsyncTask's IO step off the
 * main thread and its UI step on the main looper, and DisposablePool cancels tasks by owner. Every
 * observed value goes into the shared received list in the order it happens, so each list
 * assertion checks both content and order.
 */
package com.obradex.android.event;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.obradex.android.event.rxbus.RxBusUtils;
import com.obradex.android.event.rxbus.RxEvent;
import com.obradex.android.event.rxjava.DisposablePool;
import com.obradex.android.event.rxjava.RxJavaUtils;
import com.obradex.android.event.rxjava.task.RxAsyncTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Examples of the event library as its callers use it (MUEventCenterModule, FlyCrewMembersFragment). */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    private final List<Object> received = new ArrayList<>();

    @Test
    public void failingListenerIsLoggedAndOthersStillGetEvents() {
        // Two listeners share the same name and tag, and the first always throws. The test expects
        // the second one to still get the event and the exception to be logged at error level
        // under the RxBusUtils tag.
        RxBusUtils.getInstance().registerOnCurrentThread("boom", "t", new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) {
                throw new IllegalStateException("bad listener");
            }
        });
        RxBusUtils.getInstance().registerOnCurrentThread("boom", "t", new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) {
                received.add(event.getName());
            }
        });
        RxBusUtils.getInstance().emitRxEvent("boom", "t");
        // A listener sees the event name as the emit's second argument, an underscore and then its
        // first argument: t_boom.
        assertEquals(List.of("t_boom"), received);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("RxBusUtils").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("bad listener", item.throwable.getMessage());
    }

    @Test
    public void asyncTaskWorksOffMainThreadThenHandsResultToUi() throws Exception {
        final CountDownLatch io = new CountDownLatch(1);
        // The string passed to the constructor is what doInIOThread receives.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, Integer>("{\"n\":42}") {
            @Override
            public Integer doInIOThread(String json) {
                // Records false when the IO step runs off the main looper, which is what the final
                // assertion expects.
                received.add(Looper.myLooper() == Looper.getMainLooper());
                io.countDown();
                return json.length();
            }

            @Override
            public void doInUIThread(Integer length) {
                received.add(length);
            }
        });
        // The latch waits up to five seconds for the IO step on its background thread. The loop
        // then advances the main looper in 10 ms steps until the UI step has added the length, 8
        // for the eight-character input.
        assertTrue(io.await(5, TimeUnit.SECONDS));
        while (received.size() < 2) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(List.of(false, 8), received);
    }

    @Test
    public void poolDisposesTasksByTag() throws Exception {
        // add returns the task it was given, keyed by this test instance, so the same Disposable
        // can be checked after removal.
        Disposable task = DisposablePool.get().add(this, RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, String>("show") {
            @Override
            public String doInIOThread(String s) {
                return s;
            }

            @Override
            public void doInUIThread(String s) {
                received.add(s);
            }
        }));
        // Removing the owner disposes its tasks before the UI step is delivered. Idling afterwards
        // shows nothing posted later still runs, so received stays empty.
        DisposablePool.get().remove(this);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isDisposed());
        assertEquals(List.of(), received);
    }
}
