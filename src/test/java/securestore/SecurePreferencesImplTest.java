/*
 * Checks that SecurePreferencesImpl keeps its values encrypted in a file under StoreProviders'
 * directory for the group, and that a new instance reads them back. It also checks that one value
 * that cannot be encoded does not stop the rest from being written. A last test checks that a file
 * written under one ANDROID_ID does not open under another. Each test uses its own store name
 * within the shared group secure.
 */
package securestore;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final StoreProviders providers = new StoreProviders(app);
    private final StoreContext group = new StoreContext("secure");

    @Test
    public void roundTripsValuesEncryptedOnDisk() throws Exception {
        SecurePreferencesImpl store = new SecurePreferencesImpl(providers, group, "user");
        // putString reports success with true.
        assertTrue(store.putString("token", "plain-token-4711"));
        store.putLong("uid", 123456789012L);
        store.putInt("gone", 5);
        // A key removed before the flush must not come back from the file.
        store.remove("gone");
        store.flush();

        byte[] file = Files.readAllBytes(new File(providers.getDirectory("secure"), "user.store").toPath());
        // ISO_8859_1 maps each byte to one char, so this searches the raw bytes for the plain
        // token.
        assertFalse(new String(file, StandardCharsets.ISO_8859_1).contains("plain-token-4711"));

        // A second instance reads what the first wrote, from the file.
        SecurePreferencesImpl reopened = new SecurePreferencesImpl(providers, group, "user");
        assertEquals("plain-token-4711", reopened.getString("token", null));
        assertEquals(123456789012L, reopened.getLong("uid", 0));
        assertEquals(-1, reopened.getInt("gone", -1));
    }

    /**
     * The timeout turns a flush that never returns into a failure instead of a hung run.
     */
    @Test(timeout = 30000)
    public void aValueThatCannotBeEncodedHoldsBackNoOtherWrite() {
        SecurePreferencesImpl store = new SecurePreferencesImpl(providers, group, "partly");
        store.putString("token", "t");
        store.putString("nothing", null);
        store.flush();
        // Read through a new instance, so the token comes from the file.
        assertEquals("t", new SecurePreferencesImpl(providers, group, "partly").getString("token", null));
    }

    @Test
    public void anotherDevicesFileDoesNotOpen() {
        SecurePreferencesImpl store = new SecurePreferencesImpl(providers, group, "moved");
        store.putString("token", "t");
        store.flush();

        // Changes the device's ANDROID_ID before reopening the file written under the old one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
        SecurePreferencesImpl other = new SecurePreferencesImpl(providers, group, "moved");
        // The file does not open: reads give the default, writes are refused, and the store
        // reports itself unavailable.
        assertEquals("none", other.getString("token", "none"));
        assertFalse(other.putString("token", "x"));
        assertTrue(other.isUnavailable());
    }
}
