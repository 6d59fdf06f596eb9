/*
 * Models a verification session status and maps each one to text, colour and flags for the result
 * screen. Each constant has a JSON string, also declared through Gson's @SerializedName, and a
 * display text that can differ from it. Three fixed sets decide isFinal, getCanContinue and
 * isExpired. The Companion parses a JSON string back into a constant.
 */
package me.didit.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.Set;

import me.didit.sdk.ui.theme.DiditColors;

import unnamed.n;
import unnamed.tj3;
import unnamed.u72;
import unnamed.v72;
import unnamed.vo6;

public enum SessionStatus {
    @SerializedName("Not Started")
    NOT_STARTED("Not Started", "Not Started"),
    @SerializedName("In Progress")
    IN_PROGRESS("In Progress", "In Progress"),
    @SerializedName("Approved")
    APPROVED("Approved", "Approved"),
    @SerializedName("Declined")
    DECLINED("Declined", "Declined"),
    @SerializedName("In Review")
    IN_REVIEW("In Review", "Pending Review"),
    @SerializedName("Pre-Review")
    PRE_REVIEW("Pre-Review", "Pre-Review"),
    @SerializedName("Expired")
    EXPIRED("Expired", "Expired"),
    @SerializedName("Abandoned")
    ABANDONED("Abandoned", "Abandoned"),
    @SerializedName("Kyc Expired")
    KYC_EXPIRED("Kyc Expired", "Expired"),
    @SerializedName("Resubmitted")
    RESUBMITTED("Resubmitted", "Resubmitted"),
    @SerializedName("Awaiting User")
    AWAITING_USER("Awaiting User", "Awaiting User");

    private static final u72<SessionStatus> entries = v72.a(values());
    public static final Companion Companion = new Companion();
    /**
     * IN_REVIEW is in neither FINAL_STATES nor CONTINUABLE_STATES, so it reports false for both
     * isFinal and getCanContinue.
     */
    private static final Set<SessionStatus> FINAL_STATES = vo6.d(new SessionStatus[]{SessionStatus.APPROVED,
            SessionStatus.DECLINED, SessionStatus.EXPIRED, SessionStatus.ABANDONED, SessionStatus.KYC_EXPIRED});
    private static final Set<SessionStatus> CONTINUABLE_STATES = vo6.d(new SessionStatus[]{SessionStatus.NOT_STARTED,
            SessionStatus.IN_PROGRESS, SessionStatus.PRE_REVIEW, SessionStatus.RESUBMITTED, SessionStatus.AWAITING_USER});
    /**
     * Every member here is also in FINAL_STATES, so any status that is expired is also final.
     */
    private static final Set<SessionStatus> EXPIRED_STATES = vo6.d(new SessionStatus[]{SessionStatus.EXPIRED,
            SessionStatus.KYC_EXPIRED, SessionStatus.ABANDONED});
    private final String displayText;
    private final String jsonValue;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans the entries in declaration order and compares case-sensitively with jsonValue. It
         * returns the first match, then the "KYC Expired" spelling, and null for anything else.
         * For example, "approved" in lower case returns null.
         */
        public final SessionStatus fromJsonValue(String value) {
            value.getClass();
            Iterator<SessionStatus> it = SessionStatus.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SessionStatus next = it.next();
                if (tj3.a(next.getJsonValue(), value)) {
                    return next;
                }
            }
            // Also accept the upper-case "KYC" spelling
            if (tj3.a(value, "KYC Expired")) {
                return SessionStatus.KYC_EXPIRED;
            }
            return null;
        }

        /**
         * Never returns null for a non-null default. For example, fromJsonValue("Unknown",
         * NOT_STARTED) returns NOT_STARTED.
         */
        public final SessionStatus fromJsonValue(String value, SessionStatus defaultStatus) {
            value.getClass();
            defaultStatus.getClass();
            SessionStatus jsonValue = fromJsonValue(value);
            return jsonValue == null ? defaultStatus : jsonValue;
        }
    }

    SessionStatus(String jsonValue, String displayText) {
        this.jsonValue = jsonValue;
        this.displayText = displayText;
    }

    public static u72<SessionStatus> getEntries() {
        return entries;
    }

    public final boolean getCanContinue() {
        return CONTINUABLE_STATES.contains(this);
    }

    public final String getDisplayText() {
        return this.displayText;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }

    /**
     * Approved maps to success, the four ended-without-approval states map to error, the two
     * review states map to warning, and the rest map to secondary. All 11 constants have a case,
     * so the default is reached only by a constant added later without one.
     */
    public final long getResultColor_0d7_KjU() {
        switch (this) {
            case APPROVED:
                return DiditColors.INSTANCE.getSuccess_0d7_KjU();
            case DECLINED:
            case EXPIRED:
            case ABANDONED:
            case KYC_EXPIRED:
                return DiditColors.INSTANCE.getError_0d7_KjU();
            case IN_REVIEW:
            case PRE_REVIEW:
                return DiditColors.INSTANCE.getWarning_0d7_KjU();
            case NOT_STARTED:
            case IN_PROGRESS:
            case RESUBMITTED:
            case AWAITING_USER:
                return DiditColors.INSTANCE.getSecondary_0d7_KjU();
            default:
                n.a();
                return 0L;
        }
    }

    /**
     * Only APPROVED and DECLINED have their own text. The three expired-type states break out of
     * the switch to the expiry message. Every other status, including NOT_STARTED and IN_PROGRESS,
     * gets the review message.
     */
    public final String getResultDescription() {
        switch (this) {
            case APPROVED:
                return "That's all, no further action needed";
            case DECLINED:
                return "We couldn't verify your information this time. Please return to the application to start the process again.";
            case EXPIRED:
            case ABANDONED:
            case KYC_EXPIRED:
                break;
            default:
                return "Your verification must be reviewed. You will receive a notification with the result.";
        }
        return "Your verification has expired since it was started more than 7 days ago. Need help? Contact your application's support team.";
    }

    /**
     * Uses the same grouping as getResultDescription, so a NOT_STARTED session is titled "Your
     * submission is under review".
     */
    public final String getResultTitle() {
        switch (this) {
            case APPROVED:
                return "You've been verified!";
            case DECLINED:
                return "Your submission has been declined";
            case EXPIRED:
            case ABANDONED:
            case KYC_EXPIRED:
                break;
            default:
                return "Your submission is under review";
        }
        return "Session expired";
    }

    public final boolean isExpired() {
        return EXPIRED_STATES.contains(this);
    }

    public final boolean isFinal() {
        return FINAL_STATES.contains(this);
    }
}
