/*
 * Base activity with helpers shared by the pages: opening another page by class, checking whether
 * external storage is mounted, showing a short toast, and an empty dialogDisspose hook for
 * subclasses.
 */
package com.alteto.steward.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

/**
 * 所有页面的基类
 */
public class BaseActivity extends Activity {

    /**
     * 跳转到 cls 页面
     */
    public void setClass(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    /**
     * 是否有 SD 卡
     */
    public boolean hasSdcard() {
        // Returns true only when the state is exactly MEDIA_MOUNTED; a read-only mount reports a
        // different state and gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public void DisplayToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 对话框输入的结果，子类按需处理
     */
    protected void dialogDisspose(int index, String content) {
    }
}
