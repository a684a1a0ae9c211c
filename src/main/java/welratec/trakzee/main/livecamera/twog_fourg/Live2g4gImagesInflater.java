/*
 * Shared singleton function that inflates the camera image list screen's view binding from a
 * LayoutInflater; the activity hands it to its base class constructor.
 */
package welratec.trakzee.main.livecamera.twog_fourg;

import android.view.LayoutInflater;

import app.binding.ActivityLive2g4gImagesBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class Live2g4gImagesInflater extends FunctionReferenceImpl implements Function1 {
    public static final Live2g4gImagesInflater INSTANCE = new Live2g4gImagesInflater();

    Live2g4gImagesInflater() {
        super(1, ActivityLive2g4gImagesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityLive2g4gImagesBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        // A null argument is rejected, and any argument that is not a LayoutInflater then fails
        // the cast.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityLive2g4gImagesBinding.inflate((LayoutInflater) inflater);
    }
}
