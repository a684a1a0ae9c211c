package welratec.trakzee.models;

/** One labelled row (icon, label, value) of the vehicle info dialog. */
public final class VehicleInfoItem {

    private final String label;
    private final String value;
    /** Drawable resource id. */
    private final int icon;

    public VehicleInfoItem(String label, String value, int icon) {
        this.label = label;
        this.value = value;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }
}
