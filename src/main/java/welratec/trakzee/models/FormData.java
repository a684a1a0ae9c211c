/*
 * Holds a form definition parsed by Gson: its title, the name of the method it is saved through
 * and its form items.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Form behind a dashboard table cell: the fields TableFormActivity shows and the API method it
 * saves through.
 */
public final class FormData implements Serializable {
    /**
     * Strings start empty and formItems as an empty list, so a fresh object, or one parsed from
     * JSON lacking these keys, holds no nulls here.
     */
    @SerializedName("title") private String title = "";
    @SerializedName("method_name") private String methodName = "";
    @SerializedName("form_items") private ArrayList<TableFormItem> formItems = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public ArrayList<TableFormItem> getFormItems() {
        return formItems;
    }

    public void setFormItems(ArrayList<TableFormItem> formItems) {
        this.formItems = formItems;
    }
}
