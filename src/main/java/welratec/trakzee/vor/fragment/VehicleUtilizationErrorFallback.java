/*
 * Converts any error from the vehicle utilization request into ApiResponse's fail response; the
 * stream then completes rather than failing, and the chain goes on to invoice loading.
 */
package welratec.trakzee.vor.fragment;

import java.util.ArrayList;

import app.api.ApiResponse;

import welratec.trakzee.models.VorVehicleUtilizationModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class VehicleUtilizationErrorFallback extends Lambda<ApiResponse<ArrayList<VorVehicleUtilizationModel>>>
        implements Function1<Throwable, ApiResponse<ArrayList<VorVehicleUtilizationModel>>> {
    public static final VehicleUtilizationErrorFallback INSTANCE = new VehicleUtilizationErrorFallback();

    VehicleUtilizationErrorFallback() {
        super(1);
    }

    @Override
    public ApiResponse<ArrayList<VorVehicleUtilizationModel>> invoke(Throwable throwable) {
        // The error itself is dropped, so its cause is not reported.
        return ApiResponse.Companion.fail();
    }
}
