/*
 * Stand-in for toan.android.floatingactionmenu.FloatingActionsMenu (a floating action button that
 * expands into a column of small buttons; the library can't be had here). A vertical LinearLayout:
 * a main button first, the layout's own child buttons after it, shown only while expanded. The main
 * button shows a word: the menu's content description where the layout gives one, else "Menu".
 */
package toan.android.floatingactionmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class FloatingActionsMenu extends LinearLayout {

    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private final Button mainButton;
    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mainButton = new Button(context);
        mainButton.setText(getContentDescription() != null ? getContentDescription() : "Menu");
        mainButton.setOnClickListener(v -> toggle());
        addView(mainButton, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showChildren();
    }

    public void setIcon(Drawable icon) {
        mainButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (!expanded) {
            expanded = true;
            showChildren();
            if (listener != null) listener.onMenuExpanded();
        }
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            showChildren();
            if (listener != null) listener.onMenuCollapsed();
        }
    }

    public void toggle() {
        if (expanded) collapse();
        else expand();
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    private void showChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mainButton) child.setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
