/*
 * Pairs a receiver string with an ids string and keeps two copies of each. mReceiver and mIds
 * carry the JSON keys receiver and ids, while Gson skips the transient receiver and ids fields.
 * The constructor sets both copies to the same values, but each setter updates only its own field.
 * For example, after setReceiver the JSON still carries the old mReceiver value.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementReceiver {
    @SerializedName("receiver")
    private String mReceiver;

    @SerializedName("ids")
    private String mIds;

    private transient String receiver, ids;


    public AnnouncementReceiver(String receiver, String ids) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.receiver = receiver;
        this.ids = ids;
        this.mReceiver = receiver;
        this.mIds = ids;
    }

    public final String getIds() {
        return this.ids;
    }

    public final String getMIds() {
        return this.mIds;
    }

    public final String getMReceiver() {
        return this.mReceiver;
    }

    public final String getReceiver() {
        return this.receiver;
    }

    public final void setIds(String ids) {
        Intrinsics.checkNotNullParameter(ids, "<set-?>");
        this.ids = ids;
    }

    public final void setMIds(String mIds) {
        Intrinsics.checkNotNullParameter(mIds, "<set-?>");
        this.mIds = mIds;
    }

    public final void setMReceiver(String mReceiver) {
        Intrinsics.checkNotNullParameter(mReceiver, "<set-?>");
        this.mReceiver = mReceiver;
    }

    public final void setReceiver(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<set-?>");
        this.receiver = receiver;
    }
}
