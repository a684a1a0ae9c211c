package welratec.trakzee.extra.apilog;

import java.util.List;

/**
 * Access to the api_log table.
 */
public interface ApiLogDao {

    /** Every stored log, oldest first. */
    List<ApiLogEntity> getAllLogs();

    /** Removes the given logs (by id). */
    void deleteLogs(List<ApiLogEntity> logs);
}
