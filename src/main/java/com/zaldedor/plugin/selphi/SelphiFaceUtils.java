/*
 * Static helpers that move face images between Android Bitmaps, Base64 strings and app assets, and
 * ask for camera permission. The methods share no state and can be called in any order.
 */
package com.zaldedor.plugin.selphi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SelphiFaceUtils {
    /**
     * Returns null when the bitmap is null or JPEG compression fails. Otherwise it returns the
     * JPEG bytes at the given quality (0–100) as a single-line Base64 string.
     */
    static String processPicture(Bitmap bitmap, int quality) {
        String img_str=null;

        if(bitmap == null){
            return img_str;
        }

        ByteArrayOutputStream byte_arr = new ByteArrayOutputStream();
        boolean valorRetorno = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byte_arr);
        if (valorRetorno) {
            byte[] imageInByte = byte_arr.toByteArray();
            img_str = new String(android.util.Base64.encode(imageInByte, android.util.Base64.NO_WRAP));
        }

        return img_str;
    }

    static Bitmap getBitmapFromAsset(Context context, String strName) throws IOException {
        AssetManager assetManager = context.getAssets();

        // Try-with-resources closes the asset stream even if decoding throws. A missing asset
        // makes open throw IOException, and undecodable data makes decodeStream return null.
        try (InputStream istr = assetManager.open(strName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(istr);

            return bitmap;
        }
    }

    public static Bitmap toBitmap(String base64Bitmap) {
        // Strips a PNG or JPEG data-URI prefix so only the Base64 payload reaches the decoder. The
        // input must be non-null.
        base64Bitmap = base64Bitmap.replace("data:image/png;base64,", "");
        base64Bitmap = base64Bitmap.replace("data:image/jpeg;base64,", "");

        byte[] decodedString = Base64.decode(base64Bitmap, Base64.NO_WRAP);
        // Yields null if the decoded bytes are not a readable image.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The context must be an Activity for the cast. The request is asynchronous, and the user's
     * answer is reported to that Activity under request code 100.
     */
    public static void checkCameraPermissions(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            Log.d("checkCameraPermissions", "No Camera Permissions");
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[] {Manifest.permission.CAMERA},
                    100
            );
        }
    }
}
