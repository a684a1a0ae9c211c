/*
 * Shared singleton function that inflates the video player screen's view binding; the activity
 * hands it to its base class constructor.
 */
package welratec.trakzee.main.livecamera;

import android.view.LayoutInflater;

import app.binding.ActivityVideoPlayerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class VideoPlayerInflater extends FunctionReferenceImpl implements Function1 {
    public static final VideoPlayerInflater INSTANCE = new VideoPlayerInflater();

    VideoPlayerInflater() {
        super(1, ActivityVideoPlayerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityVideoPlayerBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        // A null argument is rejected before the cast, and any argument that is not a
        // LayoutInflater fails the cast.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityVideoPlayerBinding.inflate((LayoutInflater) inflater);
    }
}
