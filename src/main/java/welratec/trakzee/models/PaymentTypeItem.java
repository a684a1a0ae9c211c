package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One payment type or method offered by the payment info. */
public final class PaymentTypeItem implements Serializable {

    @SerializedName("id") private int id;
    @SerializedName("name") private String name = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
