/*
 * Replaces any error from the invoice request with ApiResponse's fail response, so the stream
 * emits a value and completes, letting the loader chain continue to rent data.
 */
package welratec.trakzee.vor.fragment;

import java.util.ArrayList;

import app.api.ApiResponse;

import welratec.trakzee.models.VorInvoiceModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class InvoiceErrorFallback extends Lambda<ApiResponse<ArrayList<VorInvoiceModel>>>
        implements Function1<Throwable, ApiResponse<ArrayList<VorInvoiceModel>>> {
    public static final InvoiceErrorFallback INSTANCE = new InvoiceErrorFallback();

    InvoiceErrorFallback() {
        super(1);
    }

    @Override
    public ApiResponse<ArrayList<VorInvoiceModel>> invoke(Throwable throwable) {
        // The throwable is not inspected; every error gives the same result.
        return ApiResponse.Companion.fail();
    }
}
