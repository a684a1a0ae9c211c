/*
 * Kotlin function-reference object that inflates the send command history view binding from a
 * LayoutInflater. SendCommandHistoryActivity passes it to its base class constructor.
 */
package welratec.trakzee.reports.schedulecommand;

import android.view.LayoutInflater;

import app.binding.SendCommandHistoryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SendCommandHistoryBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared stateless instance, reused by every SendCommandHistoryActivity.
     */
    public static final SendCommandHistoryBindingInflater INSTANCE = new SendCommandHistoryBindingInflater();

    SendCommandHistoryBindingInflater() {
        // Arity 1, owner class, method name and JVM signature describe the referenced inflate
        // method for Kotlin reflection and equality.
        super(1, SendCommandHistoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivitySendCommandHistoryBinding;", 0);
    }

    @Override
    public final SendCommandHistoryBinding invoke(Object inflater) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        // A null inflater fails here with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return SendCommandHistoryBinding.inflate(layoutInflater);
    }
}
