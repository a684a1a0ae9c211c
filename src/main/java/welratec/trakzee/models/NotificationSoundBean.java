/*
 * Holds one notification sound as Gson maps it: an id defaulting to 0 and a name defaulting to an
 * empty string.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSoundBean {
    @Expose
    @SerializedName("sound_id")
    private int soundId;
    @Expose
    @SerializedName("sound_name")
    private String soundName = "";

    public int getSoundId() {
        return this.soundId;
    }

    public String getSoundName() {
        return this.soundName;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public void setSoundName(String soundName) {
        // Null is rejected with an exception; Gson writes the field directly and skips this check.
        Intrinsics.checkNotNullParameter(soundName, "<set-?>");
        this.soundName = soundName;
    }
}
