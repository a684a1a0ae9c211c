package app.ui;

import i0.d_2;

import jc.c_2;

import vc.a_2;

import wc.h_2;
import wc.l_2;

// Adapts a Kotlin function to the navigate-up listener interface.
public final class NavigateUpHandler implements d_2.b_2, h_2 {
    private final a_2 target;

    public NavigateUpHandler(a_2 function0) {
        this.target = function0;
    }

    @Override
    public final c_2<?> a() {
        return this.target;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any object implementing both interfaces whose wrapped function compares equal
        // under l_2.b.
        return ((obj instanceof d_2.b_2) && (obj instanceof h_2)) ? l_2.b(a(), ((h_2) obj).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final boolean onNavigateUp() {
        // The wrapped function's result is cast to Boolean, so it must return a non-null Boolean.
        return ((Boolean) this.target.a()).booleanValue();
    }
}
