/*
 * Converts an ApiResponse into a Result: non-null data on success becomes Success, and every other
 * case becomes a Failure holding an IllegalStateException, except a failure with a null or empty
 * message, which gets a plain Exception.
 */
package app.base;

import app.api.ApiResponse;

/**
 * Extension functions for mapping API responses to Results
 */
public final class ResultMapperKt {
    
    /**
     * Convert an ApiResponse to an Result
     */
    public static final <T> Result<T> toResult(ApiResponse<T> apiResponse) {
        if (apiResponse.isSuccess()) {
            T data = apiResponse.getData();
            if (data != null) {
                return new Result.Success<>(data);
            } else {
                // With a null message, Failure falls back to the exception's message, or to empty.
                return new Result.Failure(new IllegalStateException(apiResponse.getMessage()), null);
            }
        } else {
            if (apiResponse.getMessage() == null || apiResponse.getMessage().isEmpty()) {
                return new Result.Failure(new Exception(apiResponse.getMessage()), null);
            } else {
                return new Result.Failure(new IllegalStateException(apiResponse.getMessage()), null);
            }
        }
    }
}
