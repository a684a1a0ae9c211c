package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stand-in for the QuadFlask colour picker's button callback: the dialog, the picked colour and
 * all colours the picker holds (here just the picked one).
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
