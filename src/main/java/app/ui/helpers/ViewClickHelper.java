package app.ui.helpers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Java entry points for the debounced click listener of {@code ViewClickUtils.kt}: a second tap
 * on the same view within half a second is ignored. The rows of the filter lists call it under
 * several names; all of them set the same listener.
 */
public final class ViewClickHelper {

    private ViewClickHelper() {
    }

    public static void setOnClick(View view, Function1<? super View, Unit> onClick) {
        ViewClickUtilsKt.setOnViewClickListener(view, onClick);
    }

    public static void setClickListener(View view, Function1<? super View, Unit> onClick) {
        setOnClick(view, onClick);
    }

    public static void setOnClickListener(View view, Function1<? super View, Unit> onClick) {
        setOnClick(view, onClick);
    }

    public static void setSafeClickListener(View view, Function1<? super View, Unit> onClick) {
        setOnClick(view, onClick);
    }

    public static void setClickHandler(View view, Function1<? super View, Unit> onClick) {
        setOnClick(view, onClick);
    }

    public static void clickWithDebounce(View view, Function1<? super View, Unit> onClick) {
        setOnClick(view, onClick);
    }
}
