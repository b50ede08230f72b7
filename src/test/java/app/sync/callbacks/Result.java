/*
 * Records one onResult call and whether it ran on the main thread, so a test can wait for an
 * asynchronous sync and then check what it delivered.
 */
package app.sync.callbacks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import interfaces.Callback;

/** A callback that records what it is handed, and where. */
class Result implements Callback {
    volatile boolean success;
    volatile boolean onMainThread;
    volatile Object[] objects;

    @Override
    public void onResult(boolean success, Object... objects) {
        // Written before objects, which await polls; because all three fields are volatile, a
        // reader that sees objects also sees success and onMainThread.
        this.success = success;
        this.onMainThread = Looper.myLooper() == Looper.getMainLooper();
        this.objects = objects;
    }

    /** Idles the main looper until the callback is called; returns its first object. */
    Object await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (objects == null) {
            assertTrue("no result in time", System.currentTimeMillis() < end);
            // Runs tasks posted to the main looper, where callbacks may be delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return objects[0];
    }
}
