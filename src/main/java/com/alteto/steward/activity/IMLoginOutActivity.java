/*
 * A full-screen notice whose button runs relogin, which clears the stored USERID and restarts the
 * app through its launcher intent.
 */
package com.alteto.steward.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.PrefrenceUtils;

/**
 * 强制下线提示：账号已在别处登录，回到登录页重新登录
 */
public class IMLoginOutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_loginout);
    }

    /**
     * 布局中"重新登录"按钮：清除登录用户，回到登录页（应用的启动页）
     */
    public void relogin(View v) {
        PrefrenceUtils.saveUser("USERID", null, this);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        // Finishing removes this notice, so Back does not return to it.
        finish();
    }
}
