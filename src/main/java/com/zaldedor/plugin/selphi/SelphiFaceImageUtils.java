/*
 * Converts between Base64 text and images. Decoding first strips a PNG or JPEG data-URI prefix,
 * and encoding emits one unbroken Base64 line.
 */
package com.zaldedor.plugin.selphi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class SelphiFaceImageUtils {

    public static Bitmap toBitmap(final String base64Img)
    {
        final String pureBase64Encoded = base64Img.replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", "");

        final byte[] decodedBytes = Base64.decode(pureBase64Encoded, Base64.NO_WRAP);

        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    public static String toBase64(final byte[] inputImage)
    {
        String base64Img = Base64.encodeToString(inputImage, Base64.NO_WRAP);
        return base64Img;
    }
}
