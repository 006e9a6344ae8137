/*
 * Checks that the sandbox start refuses to run. A temporary SecurityManager turns System.exit into
 * a catchable exception and records its status; the test then asserts that status and that no
 * sandbox receiver was registered.
 */
package com.nq.sandboxImpl.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;

import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Starting the sandbox (the host's part): libas's JniMain2 refuses the licence and H exits. */
@RunWith(RobolectricTestRunner.class)
public class SandboxLicenceTest {

    @Test
    public void sandboxStartIsRefusedAndTheProcessExits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final int[] exitStatus = {0};
        SecurityManager before = System.getSecurityManager();
        // Permits every permission check except exit, which records the status and throws, so the
        // JVM running the tests survives.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This call must end in exit; if it returns normally, the test fails.
            H.getInstance(app, 0);
            fail("the refused start must exit");
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally so the override never leaks into later tests.
            System.setSecurityManager(before);
            // the process is gone in real life: forget the half-made sandbox
            for (String name : new String[]{"instance", "m_context"}) {
                Field field = H.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        assertEquals(-1, exitStatus[0]);
        // No receiver of the sandbox's own type may have been registered before the exit.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            assertFalse(receiver instanceof com.nq.sandbox.service.SandboxBroadcastReceiver);
        }
    }
}
