/*
 * Callback for adapters to open one driver's violations screen.
 */
package app.valmedor;

import welratec.trakzee.models.ValmeDorSummaryItem;

public interface ValmeDorSummaryListener {
    public void openViolations(ValmeDorSummaryItem.ValmeDorSummary item);
}
