/*
 * Holds the settings for one crop-and-compress request. The constructor fills in defaults, and
 * callers then change the public fields directly. The last step of the constructor asks CropHelper
 * for a new output Uri, and refreshUri repeats that step on demand.
 */
package com.alteto.steward.util.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**CropParams类是用来存储当前裁剪照片的参数信息*/
public class CropParams {

    // 默认压缩质量
    public final static int DEFAULT_COMPRESS_QUALITY = 90;
    // 默认裁剪的高宽比例
    public final static int DEFAULT_ASPECT = 1;
    // 默认裁剪后输出照片的宽高
    public final static int DEFAULT_OUTPUT = 300;
    // 默认压缩后的高宽
    public final static int DEFAULT_COMPRESS_WIDTH = 640;
    public final static int DEFAULT_COMPRESS_HEIGHT = 854;
    // 裁剪照片的类型
    public static final String CROP_TYPE = "image/*";
    // 裁剪后输出照片的类型
    public static final String OUTPUT_FORMAT = Bitmap.CompressFormat.JPEG.toString();

    public String type;
    /**裁剪的图片路径保存的uri*/
    public Uri uri;
    /**
     * Defaults to OUTPUT_FORMAT, which is the enum constant name JPEG returned by
     * Bitmap.CompressFormat's toString, not a MIME type.
     */
    public String outputFormat;
    /**是否裁剪*/
    public String crop;
    /**是否缩放*/
    public boolean scale;
    public boolean returnData;
    public boolean noFaceDetection;
    public boolean scaleUpIfNeeded;
    public Context context;

    // 是否开启照片裁剪功能
    public boolean enable;
    public boolean rotateToCorrectDirection;

    public boolean compress;
    // 压缩质量
    public int compressQuality;
    // 压缩后宽高
    public int compressWidth;
    public int compressHeight;

    // 裁剪照片的高宽比
    public int aspectX;
    public int aspectY;
    // 裁剪后的照片高宽
    public int outputX;
    public int outputY;

    public CropParams(Context context) {
        super();
        this.context = context;
        // 此处设置默认参数，可在类进行设置。
        type = CROP_TYPE;
        outputFormat = OUTPUT_FORMAT;
        // Kept as a String holding the text true rather than as a boolean.
        crop = "true";
        scale = true;
        returnData = false;
        noFaceDetection = true;
        scaleUpIfNeeded = true;

        enable = true;
        rotateToCorrectDirection = false;
        compress = false;
        compressQuality = DEFAULT_COMPRESS_QUALITY;
        compressWidth = DEFAULT_COMPRESS_WIDTH;
        compressHeight = DEFAULT_COMPRESS_HEIGHT;

        // Aspect parts of 1 and 1 give a square crop, and the output defaults to 300 by 300
        // pixels.
        aspectX = DEFAULT_ASPECT;
        aspectY = DEFAULT_ASPECT;
        outputX = DEFAULT_OUTPUT;
        outputY = DEFAULT_OUTPUT;

        // Every new instance therefore starts with its own generated uri instead of null.
        refreshUri();
    }

    /**
     * Replaces only uri with a fresh value from CropHelper.generateUri and leaves every other
     * setting as it is.
     */
    public void refreshUri() {
        this.uri = CropHelper.generateUri();
    }
}
