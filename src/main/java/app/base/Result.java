package app.base;

/**
 * Result sealed class for API responses.
 * This represents a generic successful result with data or an error result with message.
 *
 * @param <T> The type of data contained in a success result.
 */
public abstract class Result<T> {
    
    // Private constructor to prevent extending this class outside
    private Result() {
    }
    
    /**
     * Result that holds a single value.
     */
    public static final class Value<T> extends Result<T> {
        /**
         * Value has no getter, so its value cannot be read outside Result.
         */
        private final Object value;
        
        public Value(Object value) {
            this.value = value;
        }
    }
    
    /**
     * Success is a successful result with data.
     */
    public static final class Success<T> extends Result<T> {
        private final T data;
        
        public Success(T data) {
            this.data = data;
        }
        
        public T getData() {
            return data;
        }
    }
    
    /**
     * Failure is an error result with a message.
     */
    public static final class Failure<T> extends Result<T> {
        private final Exception exception;
        private final String message;
        
        /**
         * Delegates with a null message, so the exception's localized message becomes the text.
         */
        public Failure(Exception exception) {
            this(exception, null);
        }
        
        public Failure(Exception exception, String message) {
            this.exception = exception;
            // An explicit message wins; otherwise the exception's localized message, and "" if
            // both are null, so getMessage never returns null.
            String resolved = message != null ? message : exception.getLocalizedMessage();
            this.message = resolved != null ? resolved : "";
        }
        
        public Exception getException() {
            return exception;
        }
        
        public String getMessage() {
            return message;
        }
    }
}
