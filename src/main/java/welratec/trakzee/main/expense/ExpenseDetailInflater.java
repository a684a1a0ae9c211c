/*
 * Supplies one shared function object that builds the expense-detail view binding from a
 * LayoutInflater, for an activity base class that takes this inflate step as a constructor
 * argument.
 */
package welratec.trakzee.main.expense;

import android.view.LayoutInflater;

import app.binding.ActivityExpenseDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ExpenseDetailInflater extends FunctionReferenceImpl implements Function1 {
    public static final ExpenseDetailInflater INSTANCE = new ExpenseDetailInflater();

    ExpenseDetailInflater() {
        super(1, ActivityExpenseDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityExpenseDetailBinding;", 0);
    }

    /**
     * Typed call that rejects a null inflater and then delegates to the binding's static inflate.
     */
    public final ActivityExpenseDetailBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityExpenseDetailBinding.inflate(inflater);
    }

    @Override
    public Object invoke(Object inflater) {
        // Generic entry point used through Function1; it casts first, so an argument that is not a
        // LayoutInflater fails the cast.
        return invoke((LayoutInflater) inflater);
    }
}
