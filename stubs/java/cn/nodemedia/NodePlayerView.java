package cn.nodemedia;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the NodeMedia player's video view: a plain black frame (no video is decoded here)
 * that keeps the content mode it is given.
 */
public class NodePlayerView extends FrameLayout {
    /** How the video is fitted into the view. */
    public enum UIViewContentMode { ScaleToFill, ScaleAspectFit, ScaleAspectFill }

    private UIViewContentMode contentMode = UIViewContentMode.ScaleAspectFit;

    public NodePlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public NodePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setUIViewContentMode(UIViewContentMode mode) {
        contentMode = mode;
    }

    public UIViewContentMode getUIViewContentMode() {
        return contentMode;
    }
}
