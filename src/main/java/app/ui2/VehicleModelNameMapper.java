/*
 * Supplies a vehicle model's name as the search text for its adapter; a null name throws
 * NullPointerException.
 */
package app.ui2;

import java.util.Objects;

import app.rent.VehicleModel;

public final class VehicleModelNameMapper implements BaseRecyclerAdapter.TextExtractor<VehicleModel> {
    VehicleModelNameMapper() {
    }

    @Override
    public String apply(VehicleModel item) {
        String name = item.getName();
        Objects.requireNonNull(name);
        return name;
    }
}
