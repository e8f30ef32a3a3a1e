/*
 * Shows alert and progress dialogs as DialogFragments under fixed tags in a FragmentManager.
 * hideDialog finds the open progress dialog by its tag. The dialog contents are assigned to plain
 * fields of the fragment before show().
 */
package com.welratec.arad.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * 对话框(DialogFragment)工具
 */
public class UIUtils {

    private static final String TAG_ALERT = "arad_alert";
    private static final String TAG_PROGRESS = "arad_progress";

    public static void showAlertDialog(FragmentManager fm, String title, String message, String yes, String no,
                                       DialogInterface.OnClickListener yesListener,
                                       DialogInterface.OnClickListener noListener) {
        AlertFragment f = new AlertFragment();
        f.title = title;
        f.message = message;
        f.yes = yes;
        f.no = no;
        f.yesListener = yesListener;
        f.noListener = noListener;
        f.show(fm, TAG_ALERT);
    }

    public static void showProgressDialog(FragmentManager fm, String message) {
        // Dismisses the progress dialog already found under the tag before adding a new one.
        hideDialog(fm);
        ProgressFragment f = new ProgressFragment();
        f.message = message;
        f.show(fm, TAG_PROGRESS);
    }

    /**
     * 关闭进度对话框
     */
    public static void hideDialog(FragmentManager fm) {
        Fragment f = fm.findFragmentByTag(TAG_PROGRESS);
        // dismissAllowingStateLoss lets this run after the activity has saved its state, where
        // dismiss() would throw.
        if (f != null) {
            ((DialogFragment) f).dismissAllowingStateLoss();
        }
    }

    /**
     * The nested dialog classes are public and static so the fragment manager can recreate them
     * through their no-argument constructors.
     */
    public static class AlertFragment extends DialogFragment {
        String title, message, yes, no;
        DialogInterface.OnClickListener yesListener, noListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Built from the fields set in showAlertDialog. Each listener runs when its button is
            // clicked, and the dialog then closes.
            return new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                    .setPositiveButton(yes, yesListener).setNegativeButton(no, noListener).create();
        }
    }

    public static class ProgressFragment extends DialogFragment {
        String message;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(message);
            return dialog;
        }
    }
}
