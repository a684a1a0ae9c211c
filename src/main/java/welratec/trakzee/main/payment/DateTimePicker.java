package welratec.trakzee.main.payment;

import java.util.Date;

/**
 * The date-time picker of the payment screens. Dialog is what its opener presets before showing
 * it: the date it opens on and whether the date and the time can be changed
 * (report.immobilize.DateTimePickDialog implements it).
 */
public final class DateTimePicker {
    private DateTimePicker() {
    }

    public interface Dialog {
        void setDate(Date date);

        void setDateEnabled(boolean enabled);

        void setTimeEnabled(boolean enabled);
    }
}
