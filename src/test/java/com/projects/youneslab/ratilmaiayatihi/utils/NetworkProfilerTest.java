/*
 * Checks both NetworkProfiler queries against a shadow ConnectivityManager. isOnline follows the
 * active network, and check3gWifi follows the mobile and wifi entries and toasts when either is
 * up.
 */
package com.projects.youneslab.ratilmaiayatihi.utils;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkProfilerTest {

    @Test
    public void answersFromTheConnectivityService() {
        Context ctx = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The arguments are detailed state, type, subtype, availability and state: a disconnected
        // mobile network and a wifi network that is still connecting.
        NetworkInfo down = ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPE_MOBILE, 0, true, State.DISCONNECTED);
        NetworkInfo connecting = ShadowNetworkInfo.newInstance(DetailedState.CONNECTING, TYPE_WIFI, 0, true, State.CONNECTING);

        cm.setActiveNetworkInfo(null);
        assertFalse(NetworkProfiler.isOnline(ctx));
        cm.setActiveNetworkInfo(down);
        assertFalse(NetworkProfiler.isOnline(ctx));
        cm.setActiveNetworkInfo(connecting);
        // A network that is still connecting already counts as online.
        assertTrue(NetworkProfiler.isOnline(ctx));

        cm.setNetworkInfo(TYPE_MOBILE, down);
        cm.setNetworkInfo(TYPE_WIFI, down);
        assertFalse(NetworkProfiler.check3gWifi(ctx));
        // With both networks down, check3gWifi returns false and shows no toast.
        assertNull(ShadowToast.getLatestToast());
        cm.setNetworkInfo(TYPE_WIFI, connecting);
        assertTrue(NetworkProfiler.check3gWifi(ctx));
        // Wifi coming up makes check3gWifi return true and show this toast.
        assertEquals("Network Connection is ON", ShadowToast.getTextOfLatestToast());
        cm.setNetworkInfo(TYPE_MOBILE, null);
        // A missing mobile entry does not stop the wifi answer.
        assertTrue(NetworkProfiler.check3gWifi(ctx));
    }
}
