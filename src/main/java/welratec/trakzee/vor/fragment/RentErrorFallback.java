/*
 * Maps any error from the rent request to ApiResponse's fail response, so the stream completes and
 * the final step still hides loading and redraws the selected page.
 */
package welratec.trakzee.vor.fragment;

import java.util.ArrayList;

import app.api.ApiResponse;

import welratec.trakzee.models.VorRentDataModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RentErrorFallback extends Lambda<ApiResponse<ArrayList<VorRentDataModel>>>
        implements Function1<Throwable, ApiResponse<ArrayList<VorRentDataModel>>> {
    public static final RentErrorFallback INSTANCE = new RentErrorFallback();

    RentErrorFallback() {
        super(1);
    }

    @Override
    public ApiResponse<ArrayList<VorRentDataModel>> invoke(Throwable throwable) {
        return ApiResponse.Companion.fail();
    }
}
