/*
 * Immutable holder that wraps one arbitrary data object, which getData returns.
 */
package app.reports;

public final class ReportItem {

    private final Object data;

    public ReportItem(Object data) {
        this.data = data;
    }

    public final Object getData() {
        return data;
    }
}
