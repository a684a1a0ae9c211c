package com.flask.colorpicker;

/**
 * Stand-in for the QuadFlask colour picker's selection callback (the library is not served by the
 * registries here).
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
