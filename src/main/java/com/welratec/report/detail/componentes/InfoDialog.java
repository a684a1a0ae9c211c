package com.welratec.report.detail.componentes;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the tooltip of a report detail row: its label as the title and the tooltip as the message.
 */
public class InfoDialog {
    private final AlertDialog dialog;

    public InfoDialog(Context context, String title, String message) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
