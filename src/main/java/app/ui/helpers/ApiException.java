package app.ui.helpers;

/**
 * A failed API call that the server answered, as opposed to a network failure. The error
 * helpers (ApiErrorUtilsKt) show the generic server message for it.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
