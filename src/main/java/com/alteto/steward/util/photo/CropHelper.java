/*
 * Drives one photo through capture or pick, then crop, then an optional shrink, and reports each
 * step through a CropHandler. Callers start the intent from buildCameraIntent or
 * buildGalleryIntent and pass every activity result to handleResult. handleResult branches on the
 * request code and on whether the file at CropParams.uri already has content. The crop output size
 * comes from the static windth and height, so setting them changes every later crop in the
 * process.
 */
package com.alteto.steward.util.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照/相册取图并裁剪：相册以 REQUEST_CROP 启动，拍照以 REQUEST_CAMERA 启动，
 * 取得的图片存入 CropParams.uri 后再以 REQUEST_CROP 裁剪，裁剪完成回调 onPhotoCropped
 */
public class CropHelper {

    public static final int REQUEST_CROP = 127;
    public static final int REQUEST_CAMERA = 128;
    public static final int REQUEST_PICK = 129;

    /** 裁剪输出的宽高（比例同此），调用处按需设置 */
    public static int windth = CropParams.DEFAULT_OUTPUT;
    public static int height = CropParams.DEFAULT_OUTPUT;

    /**
     * 新的裁剪图片保存位置
     */
    public static Uri generateUri() {
        // The timestamp gives a new file that does not exist yet on each call, and handleResult
        // depends on this: the file's length reads 0 until an image is written to it.
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "crop_" + System.currentTimeMillis() + ".jpg"));
    }

    public static Intent buildCameraIntent(CropParams params) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static Intent buildGalleryIntent(CropParams params) {
        // The chosen content comes back as the result intent's data, which handleResult copies
        // into params.uri.
        return new Intent(Intent.ACTION_GET_CONTENT).setType(params.type);
    }

    private static Intent buildCropIntent(CropParams params) {
        // Reads from and writes back to the same params.uri, so after cropping that file is
        // non-empty and the next result takes the cropped branch.
        return new Intent("com.android.camera.action.CROP")
                .setDataAndType(params.uri, params.type)
                .putExtra("crop", params.crop)
                .putExtra("scale", params.scale)
                .putExtra("aspectX", windth)
                .putExtra("aspectY", height)
                .putExtra("outputX", windth)
                .putExtra("outputY", height)
                .putExtra("return-data", params.returnData)
                .putExtra("outputFormat", params.outputFormat)
                .putExtra("noFaceDetection", params.noFaceDetection)
                .putExtra("scaleUpIfNeeded", params.scaleUpIfNeeded)
                .putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        // Cancel is reported to the handler; any other non-OK code is ignored silently.
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        CropParams params = handler.getCropParams();
        switch (requestCode) {
            case REQUEST_CROP:
            case REQUEST_PICK:
                // uri 已有图片：裁剪完成
                if (new File(params.uri.getPath()).length() > 0) {
                    onPhotoCropped(handler, params);
                    return;
                }
                // 相册返回的原图先复制到 uri
                if (data == null || data.getData() == null) {
                    handler.onFailed("Returned data is null " + data);
                    return;
                }
                try {
                    InputStream in = params.context.getContentResolver().openInputStream(data.getData());
                    OutputStream out = new FileOutputStream(params.uri.getPath());
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    out.close();
                } catch (IOException e) {
                    handler.onFailed("Copy file failed " + e);
                    return;
                }
            // There is no break above: after the copy, control falls into this case, so a gallery
            // image is cropped just like a camera photo.
            case REQUEST_CAMERA:
                // With crop disabled, the photo at params.uri is delivered directly as the result.
                if (params.enable) {
                    handler.handleIntent(buildCropIntent(params), REQUEST_CROP);
                } else {
                    onPhotoCropped(handler, params);
                }
                break;
        }
    }

    private static void onPhotoCropped(CropHandler handler, CropParams params) {
        // The cropped Uri is delivered before compression, so onCompressed, when it comes, is a
        // second callback.
        handler.onPhotoCropped(params.uri);
        if (!params.compress) {
            return;
        }
        Bitmap bitmap = BitmapUtil.decodeUriAsBitmap(params.context, params.uri);
        // Scale never exceeds 1 and fits both limits: 2000x1000 into 800x800 gives min(0.4, 0.8) =
        // 0.4, so the result is 800x400.
        float scale = Math.min(1f, Math.min((float) params.compressWidth / bitmap.getWidth(), (float) params.compressHeight / bitmap.getHeight()));
        // The shrunk copy goes to a new compress_ file, and the cropped file stays where it is.
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "compress_" + System.currentTimeMillis() + ".jpg"));
        try {
            OutputStream out = new FileOutputStream(uri.getPath());
            Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true)
                    .compress(Bitmap.CompressFormat.JPEG, params.compressQuality, out);
            out.close();
            handler.onCompressed(uri);
        } catch (IOException e) {
            handler.onFailed("Compress failed " + e);
        }
    }
}
