/*
 * Answers questions about the app's own manifest through the package manager: a meta-data value,
 * whether a permission is requested, and whether a given provider, service or receiver class is
 * declared. Each lookup that throws NameNotFoundException yields null or false instead of an
 * error.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's own manifest through the package manager.
 */
public final class AndroidManifestHelper {

    private AndroidManifestHelper() {
    }

    public static Object getApplicationMetaDataFromManifest(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null both when the application has no meta-data at all and when the key is absent;
            // other values come back as their stored type.
            return info.metaData == null ? null : info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Checks only that the manifest requests the permission, comparing names exactly; it does not
     * look at whether the user has granted it at runtime.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests none, which gives false.
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    if (permission.equals(requested)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static boolean isContentProviderDefinedInManifest(Context context, Class providerClass) {
        try {
            // Only existence matters, so no flags are asked for; an undeclared class makes the
            // lookup throw NameNotFoundException, read as false, and the service and receiver
            // checks below work the same way.
            context.getPackageManager().getProviderInfo(new ComponentName(context, providerClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceDefinedInManifest(Context context, Class serviceClass) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, serviceClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isReceiverDefinedInManifest(Context context, Class receiverClass) {
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context, receiverClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
