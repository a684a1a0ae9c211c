package app.ui;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to the navigate-up listener interface.
public final class NavigateUpHandler implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    private final Function0 target;

    public NavigateUpHandler(Function0 target) {
        this.target = target;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.target;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any object implementing both interfaces whose wrapped function compares equal
        // under Intrinsics.areEqual.
        return ((obj instanceof AppBarConfiguration.OnNavigateUpListener) && (obj instanceof FunctionAdapter)) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final boolean onNavigateUp() {
        // The wrapped function's result is cast to Boolean, so it must return a non-null Boolean.
        return ((Boolean) this.target.invoke()).booleanValue();
    }
}
