/*
 * Tests the Storage singleton's DataStorage under Robolectric. Values are saved, read and removed
 * at global, group and owner scope under a namespace, on a worker thread. The other tests check
 * that destroy closes the database, that the reserved default namespace name is refused, and that
 * a query on the main thread gives null. tearDown destroys the singleton after each test.
 */
package com.obradex.android.storage;

import static org.junit.Assert.*;

import com.obradex.android.storage.db.StorageDatabase;
import com.obradex.android.storage.model.StorageData;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Example of MUStorageModule's calls (getItem/setItem/removeItem run off the main thread, as Room requires). */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * Storage is process-wide, so each test destroys it to close the database it opened through
     * it.
     */
    @After
    public void tearDown() {
        Storage.getInstance().destroy();
    }

    /**
     * Runs the job on a new single-thread executor and blocks for its result; a failed assertion
     * inside comes back wrapped in an ExecutionException, which still fails the test.
     */
    private static <T> T offMain(Callable<T> job) throws Exception {
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    @Test
    public void scopesKeepTheirOwnValues() throws Exception {
        final DataStorage storage = Storage.getInstance().dataStorage(RuntimeEnvironment.getApplication(), "crew");
        // A storage opened without a namespace name must not see what was saved under crew.
        final DataStorage other = Storage.getInstance().dataStorage(RuntimeEnvironment.getApplication());
        offMain(() -> {
            storage.saveGlobal("seat", "12A");
            storage.saveGroup("flight1", "seat", "14C");
            storage.saveOwner("flight1", "li", "seat", "1A");
            // A second save under the same owner key replaces the first, so 2B is read back.
            storage.saveOwner("flight1", "li", "seat", "2B");
            assertEquals("12A", storage.queryGlobal("seat").getValue());
            assertEquals("14C", storage.queryGroup("flight1", "seat").getValue());
            assertEquals("2B", storage.queryOwner("flight1", "li", "seat").getValue());
            // Off the main thread a missing key gives a StorageData whose value is null, not a
            // null result.
            assertNull(storage.queryOwner("flight2", "li", "seat").getValue());
            assertNull(other.queryGlobal("seat").getValue());

            // removeGroup returns the removed entry; the global value under the same key is
            // untouched.
            assertEquals("14C", storage.removeGroup("flight1", "seat").getValue());
            assertNull(storage.queryGroup("flight1", "seat").getValue());
            assertEquals("12A", storage.queryGlobal("seat").getValue());
            return null;
        });
    }

    @Test
    public void destroyClosesTheDatabase() throws Exception {
        final DataStorage storage = Storage.getInstance().dataStorage(RuntimeEnvironment.getApplication());
        offMain(() -> storage.saveGlobal("seat", "12A"));
        // The database field is private, so it is read by reflection; renaming mStorageDatabase
        // breaks this test.
        Field field = Storage.class.getDeclaredField("mStorageDatabase");
        field.setAccessible(true);
        StorageDatabase database = (StorageDatabase) field.get(Storage.getInstance());
        assertTrue(database.isOpen());
        Storage.getInstance().destroy();
        assertFalse(database.isOpen());
    }

    @Test
    public void defaultNamespaceCannotBeNamedAndMainThreadIsRefused() {
        try {
            Storage.getInstance().dataStorage(RuntimeEnvironment.getApplication(), "NAMESPACE_DEFAULT");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // On the main thread the query returns null instead of throwing.
        StorageData onMain = Storage.getInstance().dataStorage(RuntimeEnvironment.getApplication()).queryGlobal("seat");
        assertNull(onMain);
    }
}
