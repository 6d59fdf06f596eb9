/*
 * Enumerates the roles a key person can hold in a business verification, each tied to the
 * lowercase snake_case string that Gson reads and writes through @SerializedName and that getValue
 * returns. The nested Companion singleton turns a raw string back into a constant by scanning
 * every constant.
 */
package me.didit.sdk.models.kyb;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum KybKeyPersonRole {
    @SerializedName("director")
    DIRECTOR("director"),
    @SerializedName("non_executive_director")
    NON_EXECUTIVE_DIRECTOR("non_executive_director"),
    @SerializedName("secretary")
    SECRETARY("secretary"),
    @SerializedName("chairman")
    CHAIRMAN("chairman"),
    @SerializedName("ubo")
    UBO("ubo"),
    @SerializedName("shareholder")
    SHAREHOLDER("shareholder"),
    @SerializedName("representative")
    REPRESENTATIVE("representative"),
    @SerializedName("founder")
    FOUNDER("founder"),
    @SerializedName("legal_advisor")
    LEGAL_ADVISOR("legal_advisor"),
    @SerializedName("authorized_signatory")
    AUTHORIZED_SIGNATORY("authorized_signatory"),
    @SerializedName("trustee")
    TRUSTEE("trustee"),
    @SerializedName("beneficiary")
    BENEFICIARY("beneficiary"),
    @SerializedName("settlor")
    SETTLOR("settlor"),
    @SerializedName("protector")
    PROTECTOR("protector"),
    @SerializedName("other")
    OTHER("other");

    /**
     * Built once from values(), so getEntries hands out the same list instead of the fresh array
     * values() returns on each call.
     */
    private static final EnumEntries<KybKeyPersonRole> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;

    KybKeyPersonRole(String value) { this.value = value; }

    public static EnumEntries<KybKeyPersonRole> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is unused; this public constructor only lets the static Companion
         * field build the otherwise private instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Case-insensitive match against each value, so "UBO" and "ubo" both give UBO; an unknown
         * string or null gives null, since equalsIgnoreCase(null) is false.
         */
        public final KybKeyPersonRole from(String value) {
            for (KybKeyPersonRole item : values()) {
                if (item.value.equalsIgnoreCase(value)) return item;
            }
            return null;
        }
    }
}
