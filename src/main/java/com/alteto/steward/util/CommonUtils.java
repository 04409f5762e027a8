/*
 * Builds and shows a notice dialog from an inflated layout holding a message and cancel and
 * confirm views. The latest dialog and its confirm view are kept in static fields, and cancel
 * dismisses the dialog it was created with.
 */
package com.alteto.steward.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alteto.steward.R;

public class CommonUtils {

    /**
     * Overwritten on every call, so it holds only the most recent dialog.
     */
    private static AlertDialog infoNoticeDialog;
    public static TextView tvConfirm;

    /**
     * 弹出信息提示对话框
     */
    public static void showInfoNoticeDialog(final Context context, String message) {
        //弹出信息提示
        View dialogView = LayoutInflater.from(context).inflate(R.layout.jz_dialog_info_notice, null);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        // No click handler is attached to confirm here; the public field exposes the latest call's
        // view to other code.
        tvConfirm = (TextView) dialogView.findViewById(R.id.tvConfirm);

        final AlertDialog shown = infoNoticeDialog = new AlertDialog.Builder(context).setView(dialogView).create();
        infoNoticeDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog this cancel belongs to, not the one the static field holds now.
                shown.dismiss();
            }
        });
    }

}
