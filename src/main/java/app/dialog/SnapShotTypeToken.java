/*
 * Captures the generic type ApiResponse<SnapShotResponse> so Gson can rebuild snapshot messages
 * with their nested type.
 */
package app.dialog;

import app.api.ApiResponse;

import com.google.gson.reflect.TypeToken;

import welratec.trakzee.models.SnapShotResponse;

public final class SnapShotTypeToken extends TypeToken<ApiResponse<SnapShotResponse>> {
    SnapShotTypeToken() {}
}
