package welratec.trakzee.extra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.map.MapProvider;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.WidgetRightsItem;

/**
 * The app's settings and session, kept in one SharedPreferences file. Every getter reads the file
 * and every setter writes it at once, so all instances over the same context see the same values.
 * Several getters are other names for the same stored value (for example getDateFormat and
 * getUserDateFormat); the comment on each says which key it reads.
 */
public final class TrackPreferences {

    public static final Companion Companion = new Companion();

    private static final String PREFS_NAME = "trakzee_preferences";

    /** The server address the app starts with (the fixed address of app/api/ApiClient). */
    public static final String DEFAULT_BASE_URL = "http://203.0.113.10/";
    public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";

    // Session (cleared by clearLogin)
    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_TIME_ZONE = "time_zone";
    private static final String KEY_TIME_FORMAT = "time_format";
    private static final String KEY_USER_LEVEL = "user_level";
    private static final String KEY_SHOW_SUPPORT = "show_support";
    private static final String KEY_SUPPORT_NAME = "support_name";
    private static final String KEY_SUPPORT_EMAIL = "support_email";
    private static final String KEY_SUPPORT_MOBILE = "support_mobile";
    private static final String KEY_SUPPORT_WHATSAPP = "support_whatsapp";
    private static final String KEY_SUPPORT_LOGO = "support_logo";
    private static final String KEY_SECURITY_PIN = "enable_security_pin";
    private static final String KEY_ADMIN_ENTITY_ID = "admin_entity_id";
    private static final String KEY_SUB_USER_OF = "sub_user_of";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_BRANCH_ID = "branch_id";
    private static final String KEY_PORT_INFO = "port_info";
    private static final String KEY_DEFAULT_REPORT_VIEW = "default_report_view";
    private static final String KEY_REPORT_VIEW_OPTION = "report_view_option";
    private static final String KEY_PAYMENT_TYPE = "payment_type";
    private static final String KEY_PAYMENT_MODE = "payment_mode";
    private static final String KEY_GATEWAY_CATEGORY_ID = "gateway_category_id";
    private static final String KEY_RECHARGE_FOR = "recharge_for";
    private static final String KEY_TARIFF_PLAN_ID = "tariff_plan_id";
    private static final String KEY_CURRENCY_UNIT = "currency_unit";
    private static final String KEY_PAYMENT_EXPIRE = "payment_expire";
    private static final String KEY_SMOOTH = "smooth";
    private static final String KEY_HELP_VIDEO = "help_video";
    private static final String KEY_SHOW_TODAY_PATH = "show_today_path";
    private static final String KEY_SHOW_CHANGE_PASSWORD = "show_change_password";
    private static final String KEY_DATA_STORAGE_DAYS = "data_storage_days";
    private static final String KEY_SCREEN_RIGHTS = "screen_rights";
    private static final String KEY_SCHEDULE_SCREEN = "schedule_screen";
    private static final String KEY_KYC_ENABLE = "kyc_enable";
    private static final String KEY_SHOW_DELETE_ACCOUNT = "show_delete_account_button";
    private static final String KEY_SHOW_OBJECT_LIST_SETTINGS = "show_object_list_settings";
    private static final String KEY_RESTRICT_SCREEN_RIGHTS = "restrict_screen_rights";
    private static final String KEY_PROJECTS = "projects";
    private static final String KEY_START_UP_POSITION = "start_up_position";
    private static final String KEY_MQTT_ENABLE = "mqtt_enable";
    private static final String KEY_RABBIT_MQTT_INFO = "rabbit_mqtt_info";
    private static final String KEY_COMPANY_RIGHTS = "company_rights";
    private static final String KEY_USER_DATE_FORMAT = "user_date_format";
    private static final String KEY_WIDGET_RIGHTS = "widget_rights";
    private static final String KEY_DASHBOARD_ARRANGEMENT = "dashboard_arrangement";
    private static final String KEY_TOOLTIP_ARRANGEMENT = "tooltip_arrangement";
    private static final String KEY_DEFAULT_ITEMS = "default_items";
    private static final String KEY_PARKING_VEHICLE_IDS = "parking_vehicle_ids";
    private static final String KEY_SUB_ACTION = "sub_action";

    // Server (cleared by clearServer)
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_IP_ADDRESS = "ip_address";
    private static final String KEY_SERVER_NAME = "server_name";

    // Device and app settings (kept across logins)
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_APP_LANGUAGE = "app_language";
    private static final String KEY_SELECTED_PROJECT_ID = "selected_project_id";
    private static final String KEY_MAP_PROVIDER_DATA = "map_provider_data";
    private static final String KEY_MAP_PROVIDER = "map_provider";
    private static final String KEY_SELECTED_MAP_PROVIDER = "selected_map_provider";
    private static final String KEY_MAP_TYPE = "map_type";
    private static final String KEY_MAP_TYPE_POSITION = "map_type_position";
    private static final String KEY_CLUSTER = "cluster";
    private static final String KEY_TRAFFIC_LAYER = "traffic_layer";
    private static final String KEY_SHOW_MARKER_LABEL = "show_marker_label";
    private static final String KEY_DARK_MODE = "dark_mode";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_VIBRATE = "vibrate";
    private static final String KEY_CUSTOM_SOUND = "custom_sound";
    private static final String KEY_SW_STATE = "sw_state";
    private static final String KEY_PLAYBACK_SETTINGS = "playback_settings";

    /** Keys read from the stored widget rights (the JSON of a WidgetRightsItem). */
    private static final String RIGHTS_DATE_FILTER = "date_filter";
    private static final String RIGHTS_DASHBOARD_CONFIG = "config_json";
    private static final String RIGHTS_TOOLTIP_RIGHTS = "tooltip_widget_rights";
    private static final String RIGHTS_TOOLTIP_CONFIG = "mobile_config_json";
    private static final String RIGHTS_WIDGET_SEQUENCE = "mobile_widget_sequence";

    /** Keys removed by clearLogin: the logged-in user's data. */
    private static final String[] SESSION_KEYS = {
            KEY_IS_LOGIN, KEY_USER_ID, KEY_USER_NAME, KEY_PASSWORD, KEY_TIME_ZONE, KEY_TIME_FORMAT,
            KEY_USER_LEVEL, KEY_SHOW_SUPPORT, KEY_SUPPORT_NAME, KEY_SUPPORT_EMAIL, KEY_SUPPORT_MOBILE,
            KEY_SUPPORT_WHATSAPP, KEY_SUPPORT_LOGO, KEY_SECURITY_PIN, KEY_ADMIN_ENTITY_ID, KEY_SUB_USER_OF,
            KEY_TOKEN, KEY_BRANCH_ID, KEY_PORT_INFO, KEY_DEFAULT_REPORT_VIEW, KEY_REPORT_VIEW_OPTION,
            KEY_PAYMENT_TYPE, KEY_PAYMENT_MODE, KEY_GATEWAY_CATEGORY_ID, KEY_RECHARGE_FOR,
            KEY_TARIFF_PLAN_ID, KEY_CURRENCY_UNIT, KEY_PAYMENT_EXPIRE, KEY_SMOOTH, KEY_HELP_VIDEO,
            KEY_SHOW_TODAY_PATH, KEY_SHOW_CHANGE_PASSWORD, KEY_DATA_STORAGE_DAYS, KEY_SCREEN_RIGHTS,
            KEY_SCHEDULE_SCREEN, KEY_KYC_ENABLE, KEY_SHOW_DELETE_ACCOUNT, KEY_SHOW_OBJECT_LIST_SETTINGS,
            KEY_RESTRICT_SCREEN_RIGHTS, KEY_PROJECTS, KEY_START_UP_POSITION, KEY_MQTT_ENABLE,
            KEY_RABBIT_MQTT_INFO, KEY_COMPANY_RIGHTS, KEY_USER_DATE_FORMAT, KEY_WIDGET_RIGHTS,
            KEY_DASHBOARD_ARRANGEMENT, KEY_TOOLTIP_ARRANGEMENT, KEY_DEFAULT_ITEMS,
            KEY_PARKING_VEHICLE_IDS, KEY_SUB_ACTION
    };

    /** Keys removed by clearServer, on top of the session keys. */
    private static final String[] SERVER_KEYS = {KEY_BASE_URL, KEY_IP_ADDRESS, KEY_SERVER_NAME};

    /** Report keys that only live while one report screen is open; reset removes them. */
    private static final String[] REPORT_KEYS = {KEY_SUB_ACTION};

    private final Context context;
    private final SharedPreferences preferences;

    public TrackPreferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Kotlin callers: TrackPreferences.getInstance(context). Every instance reads the same file
     * through the application context, so a fresh one is as good as a shared one.
     */
    public static TrackPreferences getInstance(Context context) {
        return new TrackPreferences(context);
    }

    /** Java callers: TrackPreferences.Companion.getInstance(context). */
    public static final class Companion {
        private Companion() {
        }

        public TrackPreferences getInstance(Context context) {
            return TrackPreferences.getInstance(context);
        }
    }

    // ---------------------------------------------------------------- storage helpers

    private String string(String key, String def) {
        String value = preferences.getString(key, def);
        return value != null ? value : def;
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value != null ? value : "").apply();
    }

    private int integer(String key, int def) {
        return preferences.getInt(key, def);
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private boolean bool(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private ArrayList<String> stringList(String key) {
        String json = string(key, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> list = new Gson().fromJson(json, type);
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private void putStringList(String key, Collection<?> values) {
        ArrayList<String> list = new ArrayList<>();
        if (values != null) {
            for (Object value : values) {
                list.add(String.valueOf(value));
            }
        }
        putString(key, new Gson().toJson(list));
    }

    /** One member of the stored widget rights, as JSON text; "" when absent. */
    private String widgetRightsPart(String member) {
        String json = getWidgetRightsJson();
        if (json.isEmpty()) {
            return "";
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return "";
            }
            JsonObject rights = root.getAsJsonObject();
            JsonElement part = rights.get(member);
            if (part == null || part.isJsonNull()) {
                return "";
            }
            // A member sent as JSON text inside a string is returned as that text.
            if (part.isJsonPrimitive() && part.getAsJsonPrimitive().isString()) {
                return part.getAsString();
            }
            return part.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // ---------------------------------------------------------------- login and session

    /**
     * Stores the user of a successful login and marks the session logged in.
     */
    public void saveLoginData(int userId, String userName, String password, String timeZone,
                              String timeFormat, int userLevel, boolean showSupportDetail,
                              String supportName, String supportEmail, String supportMobile,
                              String supportWhatsAppNumber, int supportLogo,
                              boolean enableSecurityPin, int adminEntityId, String subUserOf) {
        preferences.edit()
                .putBoolean(KEY_IS_LOGIN, true)
                .putInt(KEY_USER_ID, userId)
                .putString(KEY_USER_NAME, nonNull(userName))
                .putString(KEY_PASSWORD, nonNull(password))
                .putString(KEY_TIME_ZONE, nonNull(timeZone))
                .putString(KEY_TIME_FORMAT, nonNull(timeFormat))
                .putInt(KEY_USER_LEVEL, userLevel)
                .putBoolean(KEY_SHOW_SUPPORT, showSupportDetail)
                .putString(KEY_SUPPORT_NAME, nonNull(supportName))
                .putString(KEY_SUPPORT_EMAIL, nonNull(supportEmail))
                .putString(KEY_SUPPORT_MOBILE, nonNull(supportMobile))
                .putString(KEY_SUPPORT_WHATSAPP, nonNull(supportWhatsAppNumber))
                .putInt(KEY_SUPPORT_LOGO, supportLogo)
                .putBoolean(KEY_SECURITY_PIN, enableSecurityPin)
                .putInt(KEY_ADMIN_ENTITY_ID, adminEntityId)
                .putString(KEY_SUB_USER_OF, nonNull(subUserOf))
                .apply();
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }

    public boolean isLoggedIn() {
        return bool(KEY_IS_LOGIN, false) && getUserId() > 0;
    }

    public int getUserId() {
        return integer(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        putInt(KEY_USER_ID, userId);
    }

    /** Same as getUserId. */
    public int userId() {
        return getUserId();
    }

    /** Same as getUserId (the user the report detail requests are made for). */
    public int getSelectedVehicleId() {
        return getUserId();
    }

    /** Same as getUserId. */
    public int getVehicleId() {
        return getUserId();
    }

    /** Same as getUserId. */
    public int getDriverId() {
        return getUserId();
    }

    public String getUserName() {
        return string(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    /** Same as getUserName. */
    public String getDriverName() {
        return getUserName();
    }

    public String getPassword() {
        return string(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    public String getTimeZone() {
        return string(KEY_TIME_ZONE, java.util.TimeZone.getDefault().getID());
    }

    public void setTimeZone(String timeZone) {
        putString(KEY_TIME_ZONE, timeZone);
    }

    /** Same as getTimeZone. */
    public String getTimezone() {
        return getTimeZone();
    }

    /** Same as getTimeZone. */
    public String getReportObjectNumber() {
        return getTimeZone();
    }

    /** The user's clock setting as the server sends it ("12"/"24"). */
    public String getTimeFormat() {
        return string(KEY_TIME_FORMAT, "24");
    }

    public void setTimeFormat(String timeFormat) {
        putString(KEY_TIME_FORMAT, timeFormat);
    }

    /** True when the stored clock setting is a 24 hour one. */
    public boolean is24HourFormat() {
        String format = getTimeFormat().trim().toLowerCase(java.util.Locale.ENGLISH);
        return !format.startsWith("12");
    }

    public int getUserLevel() {
        return integer(KEY_USER_LEVEL, 0);
    }

    public void setUserLevel(int userLevel) {
        putInt(KEY_USER_LEVEL, userLevel);
    }

    /** Same as getUserLevel. */
    public int getUserLevelId() {
        return getUserLevel();
    }

    /** Same as getUserLevel. */
    public int getUserStructureLevel() {
        return getUserLevel();
    }

    /** Same as getUserLevel. */
    public int getUserType() {
        return getUserLevel();
    }

    /** Same as getUserLevel. */
    public int getUserRole() {
        return getUserLevel();
    }

    /** User level 1 is the admin. */
    public boolean isAdmin() {
        return getUserLevel() == 1;
    }

    /** Whom this user is a sub user of ("admin", "reseller", ...), as the login sent it. */
    public String getParentUserType() {
        return string(KEY_SUB_USER_OF, "");
    }

    /** The entity (company) the user belongs to. */
    public int getCompanyId() {
        return integer(KEY_ADMIN_ENTITY_ID, 0);
    }

    /** Same as getCompanyId. */
    public int getAccountId() {
        return getCompanyId();
    }

    /** The company id as text, for requests that take a list of ids. */
    public String getAccountIds() {
        return String.valueOf(getCompanyId());
    }

    /** Same as getAccountIds. */
    public String getCompanyCode() {
        return getAccountIds();
    }

    public int getBranchId() {
        return integer(KEY_BRANCH_ID, 0);
    }

    public String getToken() {
        return string(KEY_TOKEN, "");
    }

    /** Same as getToken. */
    public String getAccessToken() {
        return getToken();
    }

    /** Same as getToken. */
    public String getSessionToken() {
        return getToken();
    }

    /** Same as getToken. */
    public String getSessionKey() {
        return getToken();
    }

    public boolean getShowSupport() {
        return bool(KEY_SHOW_SUPPORT, false);
    }

    public void setShowSupport(boolean showSupport) {
        putBoolean(KEY_SHOW_SUPPORT, showSupport);
    }

    /** Support contact name. */
    public String getName() {
        return string(KEY_SUPPORT_NAME, "");
    }

    /** Support contact e-mail. */
    public String getEmail() {
        return string(KEY_SUPPORT_EMAIL, "");
    }

    /** Support contact phone. */
    public String getMobile() {
        return string(KEY_SUPPORT_MOBILE, "");
    }

    /** Support contact WhatsApp number. */
    public String getWhatsApp() {
        return string(KEY_SUPPORT_WHATSAPP, "");
    }

    /** Same as getWhatsApp. */
    public String getSupportWhatsAppNumber() {
        return getWhatsApp();
    }

    /** Image id of the support contact's picture. */
    public int getDefaultProfileImageId() {
        return integer(KEY_SUPPORT_LOGO, 0);
    }

    /**
     * Removes the logged-in user's data; the server, language, project, device token and map
     * settings stay.
     */
    public void clearLogin() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Same as clearLogin. */
    public void clear() {
        clearLogin();
    }

    /** Removes the user's data and the chosen server. */
    public void clearServer() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        for (String key : SERVER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Removes the values one report screen hands to the next. */
    public void reset() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : REPORT_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    // ---------------------------------------------------------------- device and server

    public String getFcmToken() {
        return string(KEY_FCM_TOKEN, "");
    }

    public void setFcmToken(String fcmToken) {
        putString(KEY_FCM_TOKEN, fcmToken);
    }

    /** Same as getFcmToken. */
    public String getFcmKey() {
        return getFcmToken();
    }

    /** The Android id of this device. */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getBaseUrl() {
        String url = string(KEY_BASE_URL, "");
        return url.isEmpty() ? System.getProperty("fleet.base.url", DEFAULT_BASE_URL) : url;
    }

    public void setBaseUrl(String baseUrl) {
        putString(KEY_BASE_URL, baseUrl);
    }

    public String getIpAddress() {
        return string(KEY_IP_ADDRESS, "");
    }

    public void setIpAddress(String ipAddress) {
        putString(KEY_IP_ADDRESS, ipAddress);
    }

    /** Same as getIpAddress. */
    public String getServerIp() {
        return getIpAddress();
    }

    /** Same as getIpAddress. */
    public String getServerAddress() {
        return getIpAddress();
    }

    public String getServerName() {
        return string(KEY_SERVER_NAME, "");
    }

    public void setServerName(String serverName) {
        putString(KEY_SERVER_NAME, serverName);
    }

    public String getPortInfo() {
        return string(KEY_PORT_INFO, "");
    }

    public void setPortInfo(String portInfo) {
        putString(KEY_PORT_INFO, portInfo);
    }

    /** Same as getPortInfo. */
    public String getPortLabel() {
        return getPortInfo();
    }

    // ---------------------------------------------------------------- project and language

    public int getSelectedProjectId() {
        return integer(KEY_SELECTED_PROJECT_ID, 0);
    }

    public void setSelectedProjectId(int projectId) {
        putInt(KEY_SELECTED_PROJECT_ID, projectId);
    }

    /** Same as getSelectedProjectId. */
    public int getProjectId() {
        return getSelectedProjectId();
    }

    /** Same as getSelectedProjectId. */
    public int projectId() {
        return getSelectedProjectId();
    }

    /** Same as getSelectedProjectId. */
    public int getAppId() {
        return getSelectedProjectId();
    }

    /** Same as setSelectedProjectId. */
    public void setAppId(int appId) {
        setSelectedProjectId(appId);
    }

    public String getProjectIdString() {
        return String.valueOf(getSelectedProjectId());
    }

    /** JSON list of the projects the login offered. */
    public String getProjects() {
        return string(KEY_PROJECTS, "");
    }

    public void setProjects(String projects) {
        putString(KEY_PROJECTS, projects);
    }

    public String getStartUpPosition() {
        return string(KEY_START_UP_POSITION, "");
    }

    public void setStartUpPosition(String startUpPosition) {
        putString(KEY_START_UP_POSITION, startUpPosition);
    }

    public String getAppLanguage() {
        return string(KEY_APP_LANGUAGE, "en");
    }

    public void setAppLanguage(String appLanguage) {
        putString(KEY_APP_LANGUAGE, appLanguage);
    }

    /** Same as getAppLanguage. */
    public String getLanguage() {
        return getAppLanguage();
    }

    /** Same as getAppLanguage. */
    public String getLanguageCode() {
        return getAppLanguage();
    }

    public String getUserDateFormat() {
        String format = string(KEY_USER_DATE_FORMAT, DEFAULT_DATE_FORMAT);
        return format.trim().isEmpty() ? DEFAULT_DATE_FORMAT : format;
    }

    public void setUserDateFormat(String userDateFormat) {
        putString(KEY_USER_DATE_FORMAT, userDateFormat);
    }

    /** Same as getUserDateFormat. */
    public String getDateFormat() {
        return getUserDateFormat();
    }

    /** Same as getUserDateFormat. */
    public String getDatePattern() {
        return getUserDateFormat();
    }

    public String getCompanyRights() {
        return string(KEY_COMPANY_RIGHTS, "0");
    }

    public void setCompanyRights(String companyRights) {
        putString(KEY_COMPANY_RIGHTS, companyRights);
    }

    // ---------------------------------------------------------------- rights

    /** Ids of the screens the user may open. */
    public ArrayList<String> getScreenRights() {
        return stringList(KEY_SCREEN_RIGHTS);
    }

    public void setScreenRights(ArrayList<String> screenRights) {
        putStringList(KEY_SCREEN_RIGHTS, screenRights);
    }

    /** Ids of the screens that offer scheduled reports. */
    public ArrayList<String> getScheduleScreen() {
        return stringList(KEY_SCHEDULE_SCREEN);
    }

    public void setScheduleScreen(ArrayList<String> scheduleScreen) {
        putStringList(KEY_SCHEDULE_SCREEN, scheduleScreen);
    }

    /** JSON list of ScreenRightsItem (modify/view/add-delete per screen). */
    public String getRestrictScreenRights() {
        return string(KEY_RESTRICT_SCREEN_RIGHTS, "");
    }

    public void setRestrictScreenRights(String restrictScreenRights) {
        putString(KEY_RESTRICT_SCREEN_RIGHTS, restrictScreenRights);
    }

    /** Same as getRestrictScreenRights. */
    public String getScreenRightsJson() {
        return getRestrictScreenRights();
    }

    public boolean isKycEnable() {
        return bool(KEY_KYC_ENABLE, false);
    }

    public boolean getKycEnable() {
        return isKycEnable();
    }

    public void setKycEnable(boolean kycEnable) {
        putBoolean(KEY_KYC_ENABLE, kycEnable);
    }

    public boolean getShowDeleteAccountButton() {
        return bool(KEY_SHOW_DELETE_ACCOUNT, false);
    }

    public void setShowDeleteAccountButton(boolean show) {
        putBoolean(KEY_SHOW_DELETE_ACCOUNT, show);
    }

    public boolean isShowObjectListSettings() {
        return bool(KEY_SHOW_OBJECT_LIST_SETTINGS, false);
    }

    public boolean getShowObjectListSettings() {
        return isShowObjectListSettings();
    }

    public void setShowObjectListSettings(boolean show) {
        putBoolean(KEY_SHOW_OBJECT_LIST_SETTINGS, show);
    }

    public boolean getShowChangePassword() {
        return bool(KEY_SHOW_CHANGE_PASSWORD, false);
    }

    public void setShowChangePassword(boolean show) {
        putBoolean(KEY_SHOW_CHANGE_PASSWORD, show);
    }

    public boolean getHelpVideo() {
        return bool(KEY_HELP_VIDEO, false);
    }

    public void setHelpVideo(boolean helpVideo) {
        putBoolean(KEY_HELP_VIDEO, helpVideo);
    }

    /** Same as getHelpVideo. */
    public boolean isHelpVideoEnabled() {
        return getHelpVideo();
    }

    public boolean getSmooth() {
        return bool(KEY_SMOOTH, false);
    }

    public void setSmooth(boolean smooth) {
        putBoolean(KEY_SMOOTH, smooth);
    }

    /** Days of history the account may query; 0 means no limit was sent. */
    public int getDataStorageDays() {
        return integer(KEY_DATA_STORAGE_DAYS, 0);
    }

    public void setDataStorageDays(int days) {
        putInt(KEY_DATA_STORAGE_DAYS, days);
    }

    /** Same as getDataStorageDays. */
    public int getReportDays() {
        return getDataStorageDays();
    }

    public int getDefaultReportView() {
        return integer(KEY_DEFAULT_REPORT_VIEW, 0);
    }

    public void setDefaultReportView(int view) {
        putInt(KEY_DEFAULT_REPORT_VIEW, view);
    }

    /** Same as getDefaultReportView. */
    public int getReportMode() {
        return getDefaultReportView();
    }

    public String getReportViewOption() {
        return string(KEY_REPORT_VIEW_OPTION, "");
    }

    public void setReportViewOption(String option) {
        putString(KEY_REPORT_VIEW_OPTION, option);
    }

    // ---------------------------------------------------------------- payment

    public int getPaymentType() {
        return integer(KEY_PAYMENT_TYPE, 0);
    }

    public void setPaymentType(int paymentType) {
        putInt(KEY_PAYMENT_TYPE, paymentType);
    }

    public int getPaymentMode() {
        return integer(KEY_PAYMENT_MODE, 0);
    }

    public void setPaymentMode(int paymentMode) {
        putInt(KEY_PAYMENT_MODE, paymentMode);
    }

    public int getGatewayCategoryId() {
        return integer(KEY_GATEWAY_CATEGORY_ID, 0);
    }

    public void setGatewayCategoryId(int id) {
        putInt(KEY_GATEWAY_CATEGORY_ID, id);
    }

    public int getRechargeFor() {
        return integer(KEY_RECHARGE_FOR, 0);
    }

    public void setRechargeFor(int rechargeFor) {
        putInt(KEY_RECHARGE_FOR, rechargeFor);
    }

    public int getTariffPlanId() {
        return integer(KEY_TARIFF_PLAN_ID, 0);
    }

    public void setTariffPlanId(int id) {
        putInt(KEY_TARIFF_PLAN_ID, id);
    }

    public String getCurrencyUnit() {
        return string(KEY_CURRENCY_UNIT, "");
    }

    public void setCurrencyUnit(String currencyUnit) {
        putString(KEY_CURRENCY_UNIT, currencyUnit);
    }

    public boolean getPaymentExpire() {
        return bool(KEY_PAYMENT_EXPIRE, false);
    }

    public void setPaymentExpire(boolean expired) {
        putBoolean(KEY_PAYMENT_EXPIRE, expired);
    }

    /** Same as getPaymentExpire: a payment is due. */
    public boolean isPaymentPending() {
        return getPaymentExpire();
    }

    public void setPaymentPending(boolean pending) {
        setPaymentExpire(pending);
    }

    // ---------------------------------------------------------------- live updates

    public boolean isMqttEnable() {
        return bool(KEY_MQTT_ENABLE, false);
    }

    public boolean getMqttEnable() {
        return isMqttEnable();
    }

    public void setMqttEnable(boolean enable) {
        putBoolean(KEY_MQTT_ENABLE, enable);
    }

    /** JSON of the broker settings (MqttInfo). */
    public String getRabbitMqttInfo() {
        return string(KEY_RABBIT_MQTT_INFO, "");
    }

    public void setRabbitMqttInfo(String info) {
        putString(KEY_RABBIT_MQTT_INFO, info);
    }

    // ---------------------------------------------------------------- map

    /** JSON list of the maps (MapTypeBean) the account may use. */
    public String getMapProviderData() {
        return string(KEY_MAP_PROVIDER_DATA, "");
    }

    public void setMapProviderData(String data) {
        putString(KEY_MAP_PROVIDER_DATA, data);
    }

    /** JSON of the chosen map (MapTypeBean). */
    public String getMapProvider() {
        return string(KEY_MAP_PROVIDER, "");
    }

    public void setMapProvider(String mapProvider) {
        putString(KEY_MAP_PROVIDER, mapProvider);
    }

    /** Same as getMapProvider. */
    public String getMapTypeJson() {
        return getMapProvider();
    }

    /** Google or OSM, for the chosen map; Google until a map has been chosen. */
    public MapProvider getSelectedMapProvider() {
        String name = string(KEY_SELECTED_MAP_PROVIDER, MapProvider.MAP_PROVIDER_GOOGLE.name());
        try {
            return MapProvider.valueOf(name);
        } catch (IllegalArgumentException e) {
            return MapProvider.MAP_PROVIDER_GOOGLE;
        }
    }

    public void setSelectedMapProvider(MapProvider provider) {
        putString(KEY_SELECTED_MAP_PROVIDER, provider != null ? provider.name() : MapProvider.MAP_PROVIDER_GOOGLE.name());
    }

    /** Type id of the chosen map style (road, satellite, ...). */
    public int getMapType() {
        return integer(KEY_MAP_TYPE, 1);
    }

    public void setMapType(int mapType) {
        putInt(KEY_MAP_TYPE, mapType);
    }

    public int getMapTypePosition() {
        return integer(KEY_MAP_TYPE_POSITION, 1);
    }

    public void setMapTypePosition(int position) {
        putInt(KEY_MAP_TYPE_POSITION, position);
    }

    /** Marker clustering on the live map. */
    public boolean isCluster() {
        return bool(KEY_CLUSTER, true);
    }

    public void setCluster(boolean cluster) {
        putBoolean(KEY_CLUSTER, cluster);
    }

    /** Same as isCluster. */
    public boolean isClusteringOn() {
        return isCluster();
    }

    /** Same as isCluster. */
    public boolean isTrafficEnabled() {
        return isCluster();
    }

    /** The map's traffic layer. */
    public boolean isTrafficLayer() {
        return bool(KEY_TRAFFIC_LAYER, false);
    }

    public void setTrafficLayer(boolean traffic) {
        putBoolean(KEY_TRAFFIC_LAYER, traffic);
    }

    public boolean isShowMarkerLabel() {
        return bool(KEY_SHOW_MARKER_LABEL, true);
    }

    public void setShowMarkerLabel(boolean show) {
        putBoolean(KEY_SHOW_MARKER_LABEL, show);
    }

    public boolean isShowTodayPath() {
        return bool(KEY_SHOW_TODAY_PATH, false);
    }

    public boolean getShowTodayPath() {
        return isShowTodayPath();
    }

    public void setShowTodayPath(boolean show) {
        putBoolean(KEY_SHOW_TODAY_PATH, show);
    }

    public boolean isDarkMode() {
        return bool(KEY_DARK_MODE, false);
    }

    public void setDarkMode(boolean darkMode) {
        putBoolean(KEY_DARK_MODE, darkMode);
    }

    /** True for an account with a single vehicle (the profile then hides the vehicle settings). */
    public boolean isSingleVehicle() {
        return bool("single_vehicle", false);
    }

    /** The user types, groups and servers the user may see (the profile shows support when any has an entry). */
    public String getUserTypes() {
        return string("user_types", "");
    }

    public String getGroups() {
        return string("groups", "");
    }

    public String getServers() {
        return string("servers", "");
    }

    // ---------------------------------------------------------------- notifications

    public boolean isSound() {
        return bool(KEY_SOUND, true);
    }

    public boolean isVibrate() {
        return bool(KEY_VIBRATE, true);
    }

    /** True when a sound of the user's own (getCustomSound) replaces the default one. */
    public boolean isCustomSound() {
        return !getCustomSound().isEmpty();
    }

    /** Uri of the user's notification sound; "" for the default sound. */
    public String getCustomSound() {
        return string(KEY_CUSTOM_SOUND, "");
    }

    /** Whether notifications are switched on. */
    public boolean getSwState() {
        return bool(KEY_SW_STATE, true);
    }

    public void setSwState(boolean on) {
        putBoolean(KEY_SW_STATE, on);
    }

    public void setSound(boolean sound) {
        putBoolean(KEY_SOUND, sound);
    }

    public void setVibrate(boolean vibrate) {
        putBoolean(KEY_VIBRATE, vibrate);
    }

    // ---------------------------------------------------------------- dashboard and tooltip

    /** JSON of the WidgetRightsItem the server sent (see WidgetRightsHelper). */
    public String getWidgetRightsJson() {
        return string(KEY_WIDGET_RIGHTS, "");
    }

    public void setWidgetRightsJson(String json) {
        putString(KEY_WIDGET_RIGHTS, json);
    }

    /**
     * JSON list of WidgetArrangementItem: the user's own dashboard arrangement, or the one in the
     * widget rights while the user has saved none.
     */
    public String getWidgetArrangementJson() {
        String own = string(KEY_DASHBOARD_ARRANGEMENT, "");
        return own.isEmpty() ? widgetRightsPart(RIGHTS_DASHBOARD_CONFIG) : own;
    }

    /** Same as getWidgetArrangementJson. */
    public String getDashboardArrangement() {
        return getWidgetArrangementJson();
    }

    /** Saves the user's dashboard arrangement (JSON list of WidgetArrangementItem). */
    public void setDashboardWidgetData(String json) {
        putString(KEY_DASHBOARD_ARRANGEMENT, json);
    }

    /** The dashboard's date filters from the widget rights. */
    public ArrayList<WidgetRightsItem.WidgetDateFilter> getDashboardDateFilters() {
        String json = widgetRightsPart(RIGHTS_DATE_FILTER);
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<ArrayList<WidgetRightsItem.WidgetDateFilter>>() {
            }.getType();
            ArrayList<WidgetRightsItem.WidgetDateFilter> list = new Gson().fromJson(json, type);
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** Same as getDashboardDateFilters. */
    public ArrayList<WidgetRightsItem.WidgetDateFilter> getDateFilters() {
        return getDashboardDateFilters();
    }

    /** JSON list of TooltipWidgetRightsItem: the tooltip widgets the user may show. */
    public String rightsJson() {
        String json = widgetRightsPart(RIGHTS_TOOLTIP_RIGHTS);
        return json.isEmpty() ? "[]" : json;
    }

    /**
     * JSON list of TooltipWidgetArrangementItem: the user's tooltip arrangement, or the one in the
     * widget rights while the user has saved none.
     */
    public String arrangementJson() {
        String own = string(KEY_TOOLTIP_ARRANGEMENT, "");
        if (!own.isEmpty()) {
            return own;
        }
        String json = widgetRightsPart(RIGHTS_TOOLTIP_CONFIG);
        return json.isEmpty() ? "[]" : json;
    }

    /** Same as arrangementJson. */
    public String getTooltipConfigJson() {
        return arrangementJson();
    }

    public void saveArrangementConfig(String json) {
        putString(KEY_TOOLTIP_ARRANGEMENT, json);
    }

    /** JSON list of the tooltip widget ids in their order (sent as "1,2,3" or as a list). */
    public String widgetIdsJson() {
        String sequence = widgetRightsPart(RIGHTS_WIDGET_SEQUENCE).trim();
        if (sequence.isEmpty()) {
            return "[]";
        }
        if (sequence.startsWith("[")) {
            return sequence;
        }
        JsonArray ids = new JsonArray();
        for (String part : sequence.split(",")) {
            String id = part.trim();
            if (!id.isEmpty()) {
                try {
                    ids.add(Integer.parseInt(id));
                } catch (NumberFormatException ignored) {
                    // a non-numeric entry is skipped
                }
            }
        }
        return ids.toString();
    }

    /** JSON of the playback screen's settings. */
    public String getPlaybackSetting() {
        return string(KEY_PLAYBACK_SETTINGS, "{}");
    }

    public void setPlayBackSettings(String json) {
        putString(KEY_PLAYBACK_SETTINGS, json);
    }

    // ---------------------------------------------------------------- lists kept between screens

    /** Object types (DefaultItem) loaded by the add-object screen for the document dialog. */
    public ArrayList<DefaultItem> getDefaultItems() {
        String json = string(KEY_DEFAULT_ITEMS, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<ArrayList<DefaultItem>>() {
            }.getType();
            ArrayList<DefaultItem> list = new Gson().fromJson(json, type);
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void setDefaultItems(List<DefaultItem> items) {
        putString(KEY_DEFAULT_ITEMS, new Gson().toJson(items != null ? items : new ArrayList<DefaultItem>()));
    }

    /** Ids of the vehicles in parking mode. */
    public ArrayList<String> getParkingVehicleIds() {
        return stringList(KEY_PARKING_VEHICLE_IDS);
    }

    public void setParkingVehicleIds(ArrayList<String> ids) {
        putStringList(KEY_PARKING_VEHICLE_IDS, ids);
    }

    /** Same as setParkingVehicleIds. */
    public void saveSelectedIds(Collection<?> ids) {
        putStringList(KEY_PARKING_VEHICLE_IDS, ids);
    }

    /**
     * The "sub action" one screen hands to the report request it opens ("From Tree" when the
     * report was opened from the tree); screens clear it with "" once the request is made.
     */
    public String getSubAction() {
        return string(KEY_SUB_ACTION, "");
    }

    public void setSubAction(String subAction) {
        putString(KEY_SUB_ACTION, subAction);
    }

    /** Same as getSubAction. */
    public String getReportSetting() {
        return getSubAction();
    }

    /** Same as getSubAction. */
    public String getMessage() {
        return getSubAction();
    }

    /** Same as setSubAction. */
    public void setMessage(String message) {
        setSubAction(message);
    }

    /** Same as setSubAction. */
    public void setSource(String source) {
        setSubAction(source);
    }

    /** Same as setSubAction. */
    public void setSearchText(String text) {
        setSubAction(text);
    }

    /** Same as setSubAction. */
    public void setSearchQuery(String text) {
        setSubAction(text);
    }

    /** Same as setSubAction. */
    public void setFilterText(String text) {
        setSubAction(text);
    }

    /** Same as setSubAction. */
    public void setSavedFilter(String text) {
        setSubAction(text);
    }

    /** Same as setSubAction. */
    public void setDetailFilter(String text) {
        setSubAction(text);
    }

    /** Same as setSubAction. */
    public void setDetailExtra(String text) {
        setSubAction(text);
    }

    /** Same as setSubAction. */
    public void setFilterKey(String text) {
        setSubAction(text);
    }

    /** Same as setSubAction. */
    public void setSensorHistoryKey(String text) {
        setSubAction(text);
    }

    /** Same as setSubAction. */
    public void clearToken(String text) {
        setSubAction(text);
    }
}
