package pe.mivitro.bie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.getcapacitor.BridgeActivity;
import com.zaldedor.plugin.selphi.SelphiFacePlugin;

/**
 * <p>
 *     Actividad principal: levanta el puente de Capacitor con los plugins de la aplicación
 *     y entrega a DeepLinkPlugin cada enlace con el que se abre.
 * </p>
 */
public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(DeepLinkPlugin.class);
        registerPlugin(SelphiFacePlugin.class);
        super.onCreate(savedInstanceState);
        forwardDeepLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forwardDeepLink(intent);
    }

    private void forwardDeepLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return;
        }
        Intent deepLink = new Intent("DEEP_LINK_RECEIVED");
        deepLink.putExtra("url", data.toString());
        LocalBroadcastManager.getInstance(this).sendBroadcast(deepLink);
    }
}
