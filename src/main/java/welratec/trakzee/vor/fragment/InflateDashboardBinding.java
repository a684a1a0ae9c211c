/*
 * Wraps the binding class's static inflate as a three-argument function object, so the base
 * fragment can build FragmentMasterDashboardVorBinding from an inflater, a parent and an attach
 * flag.
 */
package welratec.trakzee.vor.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentMasterDashboardVorBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class InflateDashboardBinding extends FunctionReferenceImpl implements Function3 {
    public static final InflateDashboardBinding INSTANCE = new InflateDashboardBinding();

    InflateDashboardBinding() {
        // Arity 3, the owning class, the method name and a signature string describe the wrapped
        // inflate call.
        super(3, FragmentMasterDashboardVorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentMasterDashboardVorBinding;", 0);
    }

    public final FragmentMasterDashboardVorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentMasterDashboardVorBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments and forwards them, with attachToParent unboxed from Boolean.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
