/*
 * Turns any error from the location-wise request into ApiResponse's fail response, so the stream
 * completes normally and the chain still moves on to vehicle utilization.
 */
package welratec.trakzee.vor.fragment;

import java.util.ArrayList;

import app.api.ApiResponse;

import welratec.trakzee.models.VorLocationWiseModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LocationWiseErrorFallback extends Lambda<ApiResponse<ArrayList<VorLocationWiseModel>>>
        implements Function1<Throwable, ApiResponse<ArrayList<VorLocationWiseModel>>> {
    public static final LocationWiseErrorFallback INSTANCE = new LocationWiseErrorFallback();

    LocationWiseErrorFallback() {
        super(1);
    }

    @Override
    public ApiResponse<ArrayList<VorLocationWiseModel>> invoke(Throwable throwable) {
        // Every kind of throwable maps to the same result.
        return ApiResponse.Companion.fail();
    }
}
