/*
 * Starts MainActivity from a launcher intent and checks that its bridge exists with the WebView,
 * DeepLinkPlugin and SelphiFace plug-ins registered. It prints the app URL and which of five
 * plug-in names are loaded. It then destroys the activity and starts a second one, which must get
 * SelphiFace again.
 */
package pe.mivitro.bie;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheBridge() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.getBridge());
        assertNotNull(activity.getBridge().getPlugin("WebView"));
        assertNotNull(activity.getBridge().getPlugin("DeepLinkPlugin"));
        assertNotNull(activity.getBridge().getPlugin("SelphiFace"));
        StringBuilder loaded = new StringBuilder();
        // CapacitorCookies and CapacitorHttp are only printed when present and never asserted.
        for (String name : new String[] {"WebView", "CapacitorCookies", "CapacitorHttp", "DeepLinkPlugin", "SelphiFace"}) {
            if (activity.getBridge().getPlugin(name) != null) {
                loaded.append(' ').append(name);
            }
        }
        System.out.println("Bridge loaded " + activity.getBridge().getAppUrl() + " with plug-ins:" + loaded);
        // The first activity goes through pause, stop and destroy before the second is built, so
        // the last assertion shows that SelphiFace is still registered on a bridge built after
        // that teardown.
        controller.pause().stop().destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertNotNull(second.getBridge().getPlugin("SelphiFace"));
    }
}
