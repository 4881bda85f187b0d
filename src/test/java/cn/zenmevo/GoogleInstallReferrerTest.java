/*
 * Checks under Robolectric how GoogleInstallReferrer turns the referrer that PlayStore serves into
 * a map, read through read(), which runs queued main-looper work and returns the first delivered
 * map, or null when none arrived.
 */
package cn.zenmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vending.PlayStore;
import com.android.vending.StartApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleInstallReferrerTest {

    private static Map<String, String> read() {
        List<Map<String, String>> received = new ArrayList<>();
        GoogleInstallReferrer.getGoogleInstallReferrerInfo(RuntimeEnvironment.getApplication(), received::add);
        // Runs the main-looper work queued by the request so the callback can fire before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return received.isEmpty() ? null : received.get(0);
    }

    @Test
    public void launcherShowsReferrerParams() throws Exception {
        String screen = StartApp.screen("utm_source%3Dgoogle%26utm_medium%3Dcpc");
        assertTrue(screen, screen.contains("utm_source=google") && screen.contains("utm_medium=cpc"));
    }

    @Test
    public void splitsAndDecodesParams() {
        PlayStore.install("k-v&lone&empty=&a=b=c&r=1&r=2&d=%2541");
        // Expected: "k-v" gives k=v, "lone" and "empty=" are dropped, "a=b=c" keeps only b, the
        // last of the repeated r wins, and %2541 is decoded only once to %41.
        assertEquals(Map.of("k", "v", "a", "b", "r", "2", "d", "%41"), read());
    }

    @Test
    public void endsWithoutCallback() {
        // Nothing has been installed in this test yet, so no referrer service exists and no map is
        // delivered.
        assertNull(read());
        PlayStore.install(null);
        assertNull(read());
        // %zz is not a valid percent escape, and the test expects no map at all rather than a
        // partial one.
        PlayStore.install("utm_source=%zz");
        assertNull(read());
    }
}
