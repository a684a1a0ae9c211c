/*
 * Holds one api_log row as an immutable value. The constructor turns each null text column into an
 * empty string, so the six String getters never return null. Numbers and isSync are stored exactly
 * as given. ApiLogDaoImpl creates these from cursor rows and deletes them by matching id alone.
 */
package welratec.trakzee.extra.apilog;

/**
 * One row of the api_log table: an API call the app made, kept until ApiLogWorker has uploaded
 * it. The columns are those of the api_log table in AppDatabase.
 */
public final class ApiLogEntity {
    /**
     * The only field the delete in ApiLogDaoImpl binds, so it decides which row is removed.
     */
    private final int id;
    private final String method;
    private final String time;
    private final long timeMillis;
    private final int userId;
    private final int projectId;
    private final String packageName;
    private final String appVersion;
    private final String manufacturer;
    private final String model;
    private final int apiLevel;
    /**
     * Stored in the table as an integer, where any nonzero value reads back as true.
     */
    private final boolean isSync;

    public ApiLogEntity(int id, String method, String time, long timeMillis, int userId, int projectId,
                        String packageName, String appVersion, String manufacturer, String model,
                        int apiLevel, boolean isSync) {
        this.id = id;
        // Example: a NULL method column read as null is stored as an empty string, so getMethod
        // returns an empty string rather than null.
        this.method = method != null ? method : "";
        this.time = time != null ? time : "";
        this.timeMillis = timeMillis;
        this.userId = userId;
        this.projectId = projectId;
        this.packageName = packageName != null ? packageName : "";
        this.appVersion = appVersion != null ? appVersion : "";
        this.manufacturer = manufacturer != null ? manufacturer : "";
        this.model = model != null ? model : "";
        this.apiLevel = apiLevel;
        this.isSync = isSync;
    }

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getTime() {
        return time;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getUserId() {
        return userId;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public boolean isSync() {
        return isSync;
    }
}
