package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One dashboard widget in the user's arrangement: whether the user may and wants to see it, and
 * where. A widget with sub widgets (isSubCategory) holds them in subWidget.
 */
public final class WidgetArrangementItem implements Serializable {

    @SerializedName("widget_id") private int widgetId;
    @SerializedName("widget_name") private String widgetName = "";
    @SerializedName("category_id") private int categoryId;
    @SerializedName("category_name") private String categoryName = "";
    /** Position on the dashboard; lower comes first. */
    @SerializedName("index") private int index;
    /** The user may show this widget. */
    @SerializedName("is_rights") private boolean rights;
    /** The user has switched the widget on. */
    @SerializedName("is_check") private boolean check;
    @SerializedName("is_sub_category") private boolean subCategory;
    @SerializedName("sub_widget") private ArrayList<WidgetArrangementItem> subWidget = new ArrayList<>();

    public int getWidgetId() {
        return widgetId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isRights() {
        return rights;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSubCategory() {
        return subCategory;
    }

    public ArrayList<WidgetArrangementItem> getSubWidget() {
        return subWidget;
    }
}
