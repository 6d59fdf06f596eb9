/*
 * Names the liveness detection methods with the uppercase strings Gson reads and writes for them,
 * and lets the Companion parse such a string back into a constant.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Liveness detection method. */
public enum LivenessMethod {
    @SerializedName("ACTIVE_3D")
    ACTIVE_3D("ACTIVE_3D"),
    @SerializedName("FLASHING")
    FLASHING("FLASHING"),
    @SerializedName("PASSIVE")
    PASSIVE("PASSIVE");

    private static final EnumEntries<LivenessMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;

    LivenessMethod(String value) { this.value = value; }

    public static EnumEntries<LivenessMethod> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matches ignoring case, so "passive" gives PASSIVE; an unknown value or null gives null
         * rather than a default.
         */
        public final LivenessMethod from(String value) {
            for (LivenessMethod method : values()) {
                if (method.value.equalsIgnoreCase(value)) return method;
            }
            return null;
        }
    }
}
