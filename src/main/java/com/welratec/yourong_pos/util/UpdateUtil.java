/*
 * Asks the user to update through an alert dialog shown with the given FragmentManager, where the
 * version text is the message; confirming starts UpdateService with the app name and download URL,
 * and cancelling only dismisses the dialog.
 */
package com.welratec.yourong_pos.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.welratec.arad.utils.UIUtils;
import com.welratec.yourong_pos.R;

public class UpdateUtil {


    public static void checkVersion(final Context context, FragmentManager fm, final String url, final String version) {
        UIUtils.showAlertDialog(fm,
                "发现新版本",
                version,
                "更新",
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The captured context is used after the dialog is closed, so it must
                        // still be able to start services when the user confirms.
                        Intent updateIntent = new Intent(context, UpdateService.class);
                        updateIntent.putExtra("title", context.getResources().getString(R.string.app_name));
                        updateIntent.putExtra("downloadUrl", url);
                        // The extras keys "title" and "downloadUrl" must match what the service
                        // reads.
                        context.startService(updateIntent);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

    }

}
