package welratec.trakzee.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.menu.ActionMenuItemView;

/**
 * A toolbar action (res/layout/abc_action_menu_item_layout.xml puts it in place of AppCompat's): an action with an
 * icon shows its word under the icon, on narrow screens too, where AppCompat would show the icon alone.
 */
public class WordActionMenuItemView extends ActionMenuItemView {
    private CharSequence word;
    // the action's own look, for an action without an icon (its word alone)
    private final float wordSize;
    private final TransformationMethod caps;
    private final int padding;

    public WordActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordSize = getTextSize();
        caps = getTransformationMethod();
        padding = getPaddingStart();
    }

    @Override
    public void setTitle(CharSequence title) {
        word = title;
        super.setTitle(title);
    }

    /** The word stays where AppCompat would leave the icon alone. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(TextUtils.isEmpty(text) ? word : text, type);
    }

    /** The icon (AppCompat gives it as the start drawable) goes above the word, which is small under it, so the
     * action takes little more width than its icon did (the report titles beside it read whole). */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(null, left != null ? left : top, right, bottom);
        if (getItemData() == null) return; // still being made
        boolean icon = left != null;
        setTextSize(icon ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, icon ? 10 : wordSize);
        setTransformationMethod(icon ? null : caps);
        int side = icon ? Math.round(4 * getResources().getDisplayMetrics().density) : padding;
        setPadding(side, getPaddingTop(), side, getPaddingBottom());
    }
}
