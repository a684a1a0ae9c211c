/*
 * A single shared three-argument function that the command-history adapter's base class calls to
 * create a row binding. invoke casts its untyped arguments and forwards them to the binding's
 * static inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LaySendCommandHistoryItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CommandHistoryItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final CommandHistoryItemInflater INSTANCE = new CommandHistoryItemInflater();

    CommandHistoryItemInflater() {
        // Arity 3, owner class, name, signature and flags describe the referenced inflate function
        // to the Kotlin runtime; the signature string is used exactly as given.
        super(3, LaySendCommandHistoryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySendCommandHistoryItemBinding;", 0);
    }

    public final LaySendCommandHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LaySendCommandHistoryItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public LaySendCommandHistoryItemBinding invoke(Object layoutInflater, Object viewGroup, Object aBoolean) {
        // A null third argument fails on unboxing, and an argument of the wrong type throws
        // ClassCastException.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) aBoolean);
    }
}
