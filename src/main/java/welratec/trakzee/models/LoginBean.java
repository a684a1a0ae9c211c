/*
 * Gson fills this bean from the login response, matching each field by its @SerializedName key
 * rather than by field or accessor name. Renaming a field or accessor leaves the JSON mapping
 * intact; changing a key string stops that value from loading. There is no logic: every method
 * reads or writes one field. Unlike the report items, the class is not Serializable, so it cannot
 * travel as a Serializable intent extra.
 */
package welratec.trakzee.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.report.viewmode.ReportViewMode;

/**
 * The logged-in user as the login call returns it: identity, support contact, rights, payment and
 * map settings. The login screen stores it in the preferences.
 */
public final class LoginBean {
    /**
     * Numbers and booleans missing from the response keep Java defaults, 0 or false. With no way
     * to tell "absent" from "zero", code reading these ids cannot rely on 0 meaning anything
     * specific.
     */
    @SerializedName("userid") private int userid;
    /**
     * The empty-string initializers only stay when the key is missing entirely. An explicit JSON
     * null overwrites them, so a caller may still get null from these getters.
     */
    @SerializedName("username") private String username = "";
    @SerializedName("user_level") private int userLevel;
    @SerializedName("sub_user_of") private String subUserOf = "";
    @SerializedName("admin_entity_id") private int adminEntityId;
    /**
     * Time zone and time format are kept as raw text; nothing here parses or validates them.
     */
    @SerializedName("timezone") private String timeZone = "";
    @SerializedName("timeformat") private String timeformat = "";
    @SerializedName("show_support_detail") private boolean showSupportDetail;
    @SerializedName("support_name") private String supportName = "";
    @SerializedName("support_email") private String supportEmail = "";
    @SerializedName("support_mobile") private String supportMobile = "";
    @SerializedName("support_whats_app_number") private String supportWhatsAppNumber = "";
    /**
     * Unlike the other support fields, the logo arrives as a number, not a string.
     */
    @SerializedName("support_logo") private int supportLogo;
    @SerializedName("enable_security_pin") private boolean enableSecurityPin;
    @SerializedName("privacypolicyurl") private String privacypolicyurl = "";
    @SerializedName("portinfo") private String portinfo = "";
    /**
     * The default view id, the option string and the mode list are stored side by side. Nothing
     * here keeps them consistent with one another.
     */
    @SerializedName("default_report_view") private int defaultReportView;
    @SerializedName("report_view_option") private String reportViewOption = "";
    /**
     * Starts as an empty list, so a response without this key yields size 0 rather than null. A
     * JSON null or a setter call can still leave it null.
     */
    @SerializedName("report_view_mode") private ArrayList<ReportViewMode> reportViewMode = new ArrayList<>();
    /**
     * The payment and recharge settings are plain ints, 0 when absent. No range or allowed values
     * are checked in this class.
     */
    @SerializedName("payment_type") private int paymentType;
    @SerializedName("payment_mode") private int paymentMode;
    @SerializedName("gateway_category_id") private int gatewayCategoryId;
    @SerializedName("recharge_for") private int rechargeFor;
    @SerializedName("tariff_plan_id") private int tariffPlanId;
    @SerializedName("currency_unit") private String currencyUnit = "";
    /**
     * Several boolean fields carry an "is" prefix whose accessors drop it. For example,
     * isPaymentExpire is written through setPaymentExpire.
     */
    @SerializedName("is_payment_expire") private boolean isPaymentExpire;
    @SerializedName("is_smooth") private boolean isSmooth;
    @SerializedName("is_help_video") private boolean isHelpVideo;
    @SerializedName("show_today_path") private boolean showTodayPath;
    @SerializedName("is_show_change_password") private boolean isShowChangePassword;
    /**
     * A count of days taken as sent. A missing key reads as 0, not as unlimited.
     */
    @SerializedName("data_storage_days") private int dataStorageDays;
    /** Ids of the screens the user may open. */
    @SerializedName("screeninfo") private ArrayList<String> screeninfo = new ArrayList<>();
    /**
     * Like screeninfo, this defaults to an empty list of string ids when the key is absent.
     */
    @SerializedName("schedule_screen_list") private ArrayList<String> scheduleScreenList = new ArrayList<>();
    /**
     * JsonElement fields keep that part of the response unparsed, as an object, array or
     * primitive. They are null when the key is absent, so readers must check before converting.
     */
    @SerializedName("screen_rights") private JsonElement screenRights;
    /** Holds sUserDateFormate and sCompanyRigts among others. */
    @SerializedName("userrights") private JsonElement userrights;
    @SerializedName("is_kyc_enable") private boolean isKycEnable;
    @SerializedName("show_delete_button") private boolean showDeleteButton;
    @SerializedName("show_object_list_settings") private boolean showObjectListSettings;
    /**
     * Maps and projects stay raw JSON. The selected project and screen ids below are separate
     * ints, and nothing here checks that they match an entry in these trees.
     */
    @SerializedName("maps") private JsonElement maps;
    @SerializedName("projects") private JsonElement projects;
    @SerializedName("selected_project") private int selectedProject;
    @SerializedName("selected_screen") private int selectedScreen;
    /** Null when the account is not bound to another server. */
    @SerializedName("server_ip") private String serverIp;
    /**
     * The MQTT flag and the MQTT settings are independent fields. The flag may be true while
     * mqttInfo is null, or the reverse.
     */
    @SerializedName("is_mqtt_info_enable") private boolean isMqttInfoEnable;
    @SerializedName("mqtt_info") private JsonElement mqttInfo;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getSubUserOf() {
        return subUserOf;
    }

    public void setSubUserOf(String subUserOf) {
        this.subUserOf = subUserOf;
    }

    public int getAdminEntityId() {
        return adminEntityId;
    }

    public void setAdminEntityId(int adminEntityId) {
        this.adminEntityId = adminEntityId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeformat() {
        return timeformat;
    }

    public void setTimeformat(String timeformat) {
        this.timeformat = timeformat;
    }

    /**
     * Some boolean accessors use a "get" prefix and others "is". Callers must use the exact names
     * shown here.
     */
    public boolean getShowSupportDetail() {
        return showSupportDetail;
    }

    public void setShowSupportDetail(boolean showSupportDetail) {
        this.showSupportDetail = showSupportDetail;
    }

    public String getSupportName() {
        return supportName;
    }

    public void setSupportName(String supportName) {
        this.supportName = supportName;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getSupportMobile() {
        return supportMobile;
    }

    public void setSupportMobile(String supportMobile) {
        this.supportMobile = supportMobile;
    }

    public String getSupportWhatsAppNumber() {
        return supportWhatsAppNumber;
    }

    public void setSupportWhatsAppNumber(String supportWhatsAppNumber) {
        this.supportWhatsAppNumber = supportWhatsAppNumber;
    }

    public int getSupportLogo() {
        return supportLogo;
    }

    public void setSupportLogo(int supportLogo) {
        this.supportLogo = supportLogo;
    }

    public boolean getEnableSecurityPin() {
        return enableSecurityPin;
    }

    public void setEnableSecurityPin(boolean enableSecurityPin) {
        this.enableSecurityPin = enableSecurityPin;
    }

    public String getPrivacypolicyurl() {
        return privacypolicyurl;
    }

    public void setPrivacypolicyurl(String privacypolicyurl) {
        this.privacypolicyurl = privacypolicyurl;
    }

    public String getPortinfo() {
        return portinfo;
    }

    public void setPortinfo(String portinfo) {
        this.portinfo = portinfo;
    }

    public int getDefaultReportView() {
        return defaultReportView;
    }

    public void setDefaultReportView(int defaultReportView) {
        this.defaultReportView = defaultReportView;
    }

    public String getReportViewOption() {
        return reportViewOption;
    }

    public void setReportViewOption(String reportViewOption) {
        this.reportViewOption = reportViewOption;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * bean.
     */
    public ArrayList<ReportViewMode> getReportViewMode() {
        return reportViewMode;
    }

    /**
     * Replaces the list reference; later changes to the passed list show through
     * getReportViewMode.
     */
    public void setReportViewMode(ArrayList<ReportViewMode> reportViewMode) {
        this.reportViewMode = reportViewMode;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getGatewayCategoryId() {
        return gatewayCategoryId;
    }

    public void setGatewayCategoryId(int gatewayCategoryId) {
        this.gatewayCategoryId = gatewayCategoryId;
    }

    public int getRechargeFor() {
        return rechargeFor;
    }

    public void setRechargeFor(int rechargeFor) {
        this.rechargeFor = rechargeFor;
    }

    public int getTariffPlanId() {
        return tariffPlanId;
    }

    public void setTariffPlanId(int tariffPlanId) {
        this.tariffPlanId = tariffPlanId;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public boolean isPaymentExpire() {
        return isPaymentExpire;
    }

    public void setPaymentExpire(boolean isPaymentExpire) {
        this.isPaymentExpire = isPaymentExpire;
    }

    public boolean isSmooth() {
        return isSmooth;
    }

    public void setSmooth(boolean isSmooth) {
        this.isSmooth = isSmooth;
    }

    public boolean isHelpVideo() {
        return isHelpVideo;
    }

    public void setHelpVideo(boolean isHelpVideo) {
        this.isHelpVideo = isHelpVideo;
    }

    public boolean getShowTodayPath() {
        return showTodayPath;
    }

    public void setShowTodayPath(boolean showTodayPath) {
        this.showTodayPath = showTodayPath;
    }

    public boolean isShowChangePassword() {
        return isShowChangePassword;
    }

    public void setShowChangePassword(boolean isShowChangePassword) {
        this.isShowChangePassword = isShowChangePassword;
    }

    public int getDataStorageDays() {
        return dataStorageDays;
    }

    public void setDataStorageDays(int dataStorageDays) {
        this.dataStorageDays = dataStorageDays;
    }

    /**
     * Returns the live list of permitted screen ids; adding or removing entries through it alters
     * what this bean reports.
     */
    public ArrayList<String> getScreeninfo() {
        return screeninfo;
    }

    public void setScreeninfo(ArrayList<String> screeninfo) {
        this.screeninfo = screeninfo;
    }

    public ArrayList<String> getScheduleScreenList() {
        return scheduleScreenList;
    }

    public void setScheduleScreenList(ArrayList<String> scheduleScreenList) {
        this.scheduleScreenList = scheduleScreenList;
    }

    /**
     * Returns the same JsonElement instance Gson built, null if the response had no screen_rights.
     */
    public JsonElement getScreenRights() {
        return screenRights;
    }

    public void setScreenRights(JsonElement screenRights) {
        this.screenRights = screenRights;
    }

    /**
     * Any reading of sUserDateFormate or sCompanyRigts must first check this is a JSON object. The
     * element type is not fixed here.
     */
    public JsonElement getUserrights() {
        return userrights;
    }

    public void setUserrights(JsonElement userrights) {
        this.userrights = userrights;
    }

    public boolean isKycEnable() {
        return isKycEnable;
    }

    public void setKycEnable(boolean isKycEnable) {
        this.isKycEnable = isKycEnable;
    }

    public boolean getShowDeleteButton() {
        return showDeleteButton;
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public boolean getShowObjectListSettings() {
        return showObjectListSettings;
    }

    public void setShowObjectListSettings(boolean showObjectListSettings) {
        this.showObjectListSettings = showObjectListSettings;
    }

    /**
     * The map settings come back exactly as received, with no parsing or defaults applied.
     */
    public JsonElement getMaps() {
        return maps;
    }

    public void setMaps(JsonElement maps) {
        this.maps = maps;
    }

    public JsonElement getProjects() {
        return projects;
    }

    public void setProjects(JsonElement projects) {
        this.projects = projects;
    }

    public int getSelectedProject() {
        return selectedProject;
    }

    public void setSelectedProject(int selectedProject) {
        this.selectedProject = selectedProject;
    }

    public int getSelectedScreen() {
        return selectedScreen;
    }

    public void setSelectedScreen(int selectedScreen) {
        this.selectedScreen = selectedScreen;
    }

    /**
     * May be null, as the field notes. Compare with null-safe code before using it as a host.
     */
    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public boolean isMqttInfoEnable() {
        return isMqttInfoEnable;
    }

    public void setMqttInfoEnable(boolean isMqttInfoEnable) {
        this.isMqttInfoEnable = isMqttInfoEnable;
    }

    public JsonElement getMqttInfo() {
        return mqttInfo;
    }

    /**
     * Stores the given element as is; passing null clears the MQTT settings.
     */
    public void setMqttInfo(JsonElement mqttInfo) {
        this.mqttInfo = mqttInfo;
    }
}
