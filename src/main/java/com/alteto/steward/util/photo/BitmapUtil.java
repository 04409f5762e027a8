/*
 * Decodes the whole image at full size with no sampling; only FileNotFoundException from opening
 * the Uri is caught, while undecodable data makes decodeStream itself return null.
 */
package com.alteto.steward.util.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;

public class BitmapUtil {

    /**
     * 读取 uri 指向的图片，读不到返回 null
     */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        try {
            return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
