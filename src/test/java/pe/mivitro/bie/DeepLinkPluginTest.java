/*
 * Pins the failing path of a deep link at startup. Setup of MainActivity with a VIEW intent for
 * the app's own scheme is expected to throw, and the test checks the top two stack frames rather
 * than the message.
 */
package pe.mivitro.bie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkPluginTest {

    // The deep link reaches the plug-in's receiver, whose first hidden name has an empty key: its decoder throws.
    @Test
    public void deepLinkRunsIntoTheReceiversHiddenNameDecoder() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pe.mivitro.bie://login?x=1"));
        // assertThrows fails if setup completes or throws another type; the exception leaves
        // setup, so no activity is returned.
        ArrayIndexOutOfBoundsException thrown = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(MainActivity.class, intent).setup());
        StackTraceElement[] trace = thrown.getStackTrace();
        // Frame 0 must be decodeString itself and frame 1 its caller, so any method placed between
        // them fails the test.
        assertEquals("decodeString", trace[0].getMethodName());
        assertEquals("onReceive", trace[1].getMethodName());
        assertEquals(DeepLinkPlugin.class.getName() + "$1", trace[1].getClassName());
    }
}
