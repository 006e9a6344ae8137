package com.nq.sandboxImpl.network;

import static org.junit.Assert.assertEquals;

import com.nq.sandbox.control.CoralController;
import com.nq.sandboxImpl.jni.H;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Network lock: the state handed to libas (read back through its JniEnableNetwork). */
@RunWith(RobolectricTestRunner.class)
public class NetworkLockTest {

    private static int lastNetworkState() {
        int state = H.JniEnableNetwork(-1);
        H.JniEnableNetwork(state);
        return state;
    }

    @After
    public void unlock() {
        CoralController.setRestrictNetwork(false);
    }

    @Test
    public void restrictedNetworkIsBlockedAndFreedAgain() {
        CoralController.setNetworkConfig(0);
        CoralController.setRestrictNetwork(true);
        assertEquals(0, lastNetworkState());
        CoralController.setRestrictNetwork(false);
        assertEquals(-1, lastNetworkState());
    }

}
