/*
 * Names the two ways conditions combine, written as lowercase "and" and "or", with a Companion
 * that parses those strings.
 */
package me.didit.sdk.models.session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Logic operator for combining conditions. */
public enum LogicOperator {
    AND("and"),
    OR("or");

    /**
     * Cached once so getEntries returns the same list each call.
     */
    private static final EnumEntries<LogicOperator> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;

    LogicOperator(String value) { this.value = value; }

    public static EnumEntries<LogicOperator> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Case-sensitive and never null: anything other than exactly "or" or "and", including "OR"
         * and null, falls back to AND.
         */
        public final LogicOperator from(String value) {
            for (LogicOperator op : values()) {
                if (op.value.equals(value)) return op;
            }
            return AND;
        }
    }
}
