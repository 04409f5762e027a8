/*
 * Callback contract for a crop flow: it supplies CropParams, then receives the cropped,
 * compressed, cancelled or failed result, and handles the returned Intent.
 */
package com.alteto.steward.util.photo;

import android.content.Intent;
import android.net.Uri;

public interface CropHandler {
    CropParams getCropParams();
    void onPhotoCropped(Uri uri);
    void onCompressed(Uri uri);
    void onCancel();
    void onFailed(String message);
    void handleIntent(Intent intent, int requestCode);
}
