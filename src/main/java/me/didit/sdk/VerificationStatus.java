package me.didit.sdk;

import java.util.Iterator;

import unnamed.gl1;
import unnamed.u72;
import unnamed.v72;

/**
 * Verification outcome, with its case-insensitive raw string.
 */
public enum VerificationStatus {
    APPROVED("Approved"),
    PENDING("Pending"),
    DECLINED("Declined");

    public static final Companion Companion = new Companion(null);
    private static final u72<VerificationStatus> ENTRIES = v72.a(values());

    private final String rawValue;

    VerificationStatus(String str) {
        this.rawValue = str;
    }

    public static u72<VerificationStatus> getEntries() {
        return ENTRIES;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public final boolean isApproved() {
        return this == APPROVED;
    }

    public final boolean isDeclined() {
        return this == DECLINED;
    }

    public final boolean isPending() {
        return this == PENDING;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(gl1 marker) {
            this();
        }

        // Case-insensitive lookup; unknown values fall back to PENDING.
        public final VerificationStatus fromRawValue(String raw) {
            Iterator<VerificationStatus> it = VerificationStatus.getEntries().iterator();
            VerificationStatus verificationStatus = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                VerificationStatus verificationStatus2 = it.next();
                // equalsIgnoreCase returns false for null, so a null raw value ends with PENDING.
                if (verificationStatus2.getRawValue().equalsIgnoreCase(raw)) {
                    verificationStatus = verificationStatus2;
                    break;
                }
            }
            // Any value with no match, such as "expired" or "", maps to PENDING instead of
            // failing.
            return verificationStatus == null ? VerificationStatus.PENDING : verificationStatus;
        }
    }
}
