/*
 * Lists the channels a phone verification code can be sent over, each with a lowercase wire string
 * for Gson, a display name, and a per-channel icon name and hex color chosen by switch. The
 * Companion parses a wire string back into a channel.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Phone verification delivery channel. */
public enum PhoneChannel {
    @SerializedName("sms")
    SMS("sms", "SMS"),
    @SerializedName("whatsapp")
    WHATSAPP("whatsapp", "WhatsApp"),
    @SerializedName("telegram")
    TELEGRAM("telegram", "Telegram"),
    @SerializedName("viber")
    VIBER("viber", "Viber");

    private static final EnumEntries<PhoneChannel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;
    /**
     * Styled name shown to users, e.g. "WhatsApp", distinct from the lowercase value sent on the
     * wire.
     */
    private final String displayName;

    PhoneChannel(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public static EnumEntries<PhoneChannel> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    public final String getDisplayName() { return displayName; }

    /** Always true for every channel. */
    public final boolean getUsesCustomIcon() { return true; }

    /**
     * Brand color hex string, e.g. "#075E54".
     */
    public final String getIconColor() {
        // One case per constant, so the throw is reached only by a constant added without a case;
        // the hex strings mix upper and lower case, so whatever parses them must accept both.
        switch (this) {
            case SMS: return "#9DA1A1";
            case WHATSAPP: return "#075E54";
            case TELEGRAM: return "#0088cc";
            case VIBER: return "#7360F2";
        }
        throw new NoWhenBranchMatchedException();
    }

    public final String getIconName() {
        switch (this) {
            case SMS: return "messages";
            case WHATSAPP: return "whatsapp";
            case TELEGRAM: return "telegram";
            case VIBER: return "viber";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Case-insensitive, so "SMS" and "sms" both give SMS; unknown or null gives null.
         */
        public final PhoneChannel from(String value) {
            for (PhoneChannel ch : values()) {
                if (ch.value.equalsIgnoreCase(value)) return ch;
            }
            return null;
        }
    }
}
