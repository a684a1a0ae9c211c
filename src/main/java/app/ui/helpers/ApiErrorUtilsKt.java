/*
 * Turns a failed result into one message or dialog on the hosting BaseActivity. The two show
 * functions apply the same rules to Result.Failure and to Resource.Error. A connection failure on
 * an offline device opens the no-internet dialog, and an IllegalStateException with a non-empty
 * message shows that message. Every other case shows the generic server-error text.
 * formatTimestamp renders epoch milliseconds in the default locale and time zone.
 */
package app.ui.helpers;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ui2.BaseActivity;

import app.ui.helpers.ApiException;

import app.base.Resource;
import app.base.Result;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkChecker;

public final class ApiErrorUtilsKt {
    public static final String formatTimestamp(long millis) {
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(millis));
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy-M…etDefault()).format(this)");
        return format;
    }

    public static final void showApiError(Result.Failure failure, FragmentActivity fragmentActivity) {
        String message;
        Intrinsics.checkNotNullParameter(failure, "<this>");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        // The cast throws ClassCastException if the activity is not a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) fragmentActivity;
        Exception exception = failure.getException();
        if (exception instanceof ConnectException ? true : exception instanceof UnknownHostException) {
            // The network check tells an offline device apart from an unreachable server. When the
            // device is online, the user sees the generic server text instead of the dialog.
            if (!NetworkChecker.Companion.isNetworkAvailable(fragmentActivity)) {
                baseActivity.showNoInternetDialog();
                return;
            }
            message = baseActivity.getString(R.string.oops_something_wrong_server);
        } else if (exception instanceof ApiException) {
            message = baseActivity.getString(R.string.oops_something_wrong_server);
        } else {
            // Only an IllegalStateException with a non-null, non-empty message is shown as it is.
            // A null exception fails every instanceof test and also gets the generic text.
            message = (!(exception instanceof IllegalStateException) || (failure.getMessage() == null || failure.getMessage().length() == 0)) ? baseActivity.getString(R.string.oops_something_wrong_server) : failure.getMessage();
        }
        baseActivity.showErrorMessage(message);
    }

    public static final void showStateError(Resource.Error error, FragmentActivity fragmentActivity) {
        String message;
        Intrinsics.checkNotNullParameter(error, "<this>");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        BaseActivity baseActivity = (BaseActivity) fragmentActivity;
        Exception exception = error.getException();
        if (exception instanceof ConnectException ? true : exception instanceof UnknownHostException) {
            if (!NetworkChecker.Companion.isNetworkAvailable(fragmentActivity)) {
                baseActivity.showNoInternetDialog();
                return;
            }
            message = baseActivity.getString(R.string.oops_something_wrong_server);
        } else if (exception instanceof ApiException) {
            message = baseActivity.getString(R.string.oops_something_wrong_server);
        } else {
            // Mirrors showApiError case for case, so a change to one rule belongs in both
            // functions.
            message = (!(exception instanceof IllegalStateException) || (error.getMessage() == null || error.getMessage().length() == 0)) ? baseActivity.getString(R.string.oops_something_wrong_server) : error.getMessage();
        }
        baseActivity.showErrorMessage(message);
    }
}
