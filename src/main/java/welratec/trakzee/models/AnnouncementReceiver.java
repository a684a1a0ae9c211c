package welratec.trakzee.models;

import q7.SerializedName;

import wc.Intrinsics;

/**
 * Each value is held twice: a serialized pair and a plain pair. The constructor sets both pairs
 * equal, but each setter changes only its own field, so the pairs can drift apart afterwards.
 */
public final class AnnouncementReceiver {
    @SerializedName("receiver")
    private String mReceiver;

    @SerializedName("ids")
    private String mIds;

    private String receiver, ids;


    public AnnouncementReceiver(String receiver, String ids) {
        Intrinsics.g(receiver, "receiver");
        Intrinsics.g(ids, "ids");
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
        Intrinsics.g(ids, "<set-?>");
        this.ids = ids;
    }

    public final void setMIds(String mIds) {
        Intrinsics.g(mIds, "<set-?>");
        this.mIds = mIds;
    }

    public final void setMReceiver(String mReceiver) {
        Intrinsics.g(mReceiver, "<set-?>");
        this.mReceiver = mReceiver;
    }

    public final void setReceiver(String receiver) {
        Intrinsics.g(receiver, "<set-?>");
        this.receiver = receiver;
    }
}
