/*
 * Fakes Wi-Fi and mobile NetworkInfo on the shadow ConnectivityManager and checks NetworkUtils'
 * two-string answer and its connected flag. The cases show the rules the code keeps. A connected
 * Wi-Fi gives {"2", "Unknown"} even when mobile is also connected. Mobile alone gives "1" with its
 * subtype name. Nothing connected gives "Unknown" twice. Without ACCESS_NETWORK_STATE in the
 * requested permissions, the answer is also "Unknown" twice even with Wi-Fi up.
 */
package com.lordenor.frames.greetingcards.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private Application app;
    private ConnectivityManager manager;

    /**
     * Runs before each test, so every test starts from a fresh application and its own
     * connectivity shadow.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void network(int type, NetworkInfo.State state) {
        // Detailed state, subtype and availability are fixed, and only the State argument differs
        // between calls, so that value alone separates the cases.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type,
                TelephonyManager.NETWORK_TYPE_LTE, true, state);
        // Entries are keyed by type, so a second call for the same type replaces the first.
        shadowOf(manager).setNetworkInfo(type, info);
    }

    @Test
    public void wifiWinsOverMobile() {
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        assertArrayEquals(new String[]{"2", "Unknown"}, NetworkUtils.getConnectionInfo(app));
        assertTrue(NetworkUtils.isConnectedToNetwork(app));
    }

    @Test
    public void mobileGivesItsSubtype() {
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        String[] info = NetworkUtils.getConnectionInfo(app);
        // The expected subtype name is read back from the manager, so the test does not depend on
        // the name the shadow gives NETWORK_TYPE_LTE.
        assertArrayEquals(new String[]{"1", manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getSubtypeName()}, info);
    }

    @Test
    public void noNetworkIsUnknown() {
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        assertArrayEquals(new String[]{"Unknown", "Unknown"}, NetworkUtils.getConnectionInfo(app));
        assertFalse(NetworkUtils.isConnectedToNetwork(app));
    }

    @Test
    public void withoutNetworkStatePermissionIsUnknown() {
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        // An app whose manifest does not ask for ACCESS_NETWORK_STATE.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[0];
        // The flags array is emptied together with the names so the two arrays keep matching
        // lengths.
        info.requestedPermissionsFlags = new int[0];
        // Wi-Fi is connected, yet the answer is "Unknown", so NetworkUtils checks the requested
        // permission before reading any network.
        assertArrayEquals(new String[]{"Unknown", "Unknown"}, NetworkUtils.getConnectionInfo(app));
    }
}
