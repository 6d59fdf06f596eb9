/*
 * Lists the comparison operators a condition can use, each paired with the lowercase snake_case
 * string it is written as; the Companion maps such a string back to a constant.
 */
package me.didit.sdk.models.session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Comparison operator used in a condition. */
public enum ConditionOperator {
    EQUALS("equals"),
    NOT_EQUALS("not_equals"),
    CONTAINS("contains"),
    GREATER_THAN("greater_than"),
    GREATER_THAN_OR_EQUALS("greater_than_or_equals"),
    LESS_THAN("less_than"),
    LESS_THAN_OR_EQUALS("less_than_or_equals"),
    IN("in"),
    NOT_IN("not_in"),
    IS_EMPTY("is_empty"),
    IS_NOT_EMPTY("is_not_empty");

    private static final EnumEntries<ConditionOperator> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;

    ConditionOperator(String value) { this.value = value; }

    public static EnumEntries<ConditionOperator> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Exact, case-sensitive comparison: "not_in" gives NOT_IN, but "NOT_IN" or null gives
         * null, so callers must handle a missing operator.
         */
        public final ConditionOperator from(String value) {
            for (ConditionOperator op : values()) {
                if (op.value.equals(value)) return op;
            }
            return null;
        }
    }
}
