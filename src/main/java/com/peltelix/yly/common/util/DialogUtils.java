/*
 * Creates AlertDialog builders that all share one dialog theme from createBuilder; the other
 * methods only add title, message, buttons and listeners, and the caller must still create or show
 * the dialog.
 */
package com.peltelix.yly.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.peltelix.yly.R;

public class DialogUtils {

    public static AlertDialog.Builder createBuilder(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Theme_Dialog_Alert);
        return builder;

    }

    /**
     * Every text and listener is passed straight to the builder; cancelable decides whether the
     * back key can dismiss the dialog.
     */
    public static AlertDialog.Builder buildDialog(final Context context, String title, String message,
                                                  String positiveBtn, String negativeBtn, boolean cancelable,
                                                  DialogInterface.OnClickListener posClickListener,
                                                  DialogInterface.OnClickListener negClickListener) {
        return createBuilder(context).setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtn, posClickListener)
                .setNegativeButton(negativeBtn, negClickListener);
    }

    /**
     * Sets no title and keeps the builder's default cancelable setting; the buttons carry the
     * fixed labels 确定 (confirm) and 取消 (cancel).
     */
    public static AlertDialog.Builder buildConfirmDialog(final Context context,
                                                         String message,
                                                         DialogInterface.OnClickListener posClickListener,
                                                         DialogInterface.OnClickListener negClickListener) {
        return createBuilder(context).setMessage(message)
                .setPositiveButton("确定", posClickListener)
                .setNegativeButton("取消", negClickListener);

    }

    /**
     * The negative button gets a null listener, so pressing it just closes the dialog.
     */
    public static AlertDialog.Builder buildSingleListenerDialog(final Context context, String title, String message, String positiveBtn, String negativeBtn, boolean cancelable, DialogInterface.OnClickListener posClickListener) {
        return buildDialog(context, title, message, positiveBtn, negativeBtn, cancelable, posClickListener, null);
    }
}
