/*
 * Decides whether a KYB party of a given role must supply an email, from a UBO flag and per-role
 * settings.
 */
package me.didit.sdk.models.kyb;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KybModelsKt {

    public static final boolean partyRequiresEmail(
            String role,
            Boolean includeUboInKyb,
            List<KybRoleSettingRaw> roleSettings
    ) {
        // Only an explicit TRUE skips the email; null counts as false.
        if (Boolean.TRUE.equals(includeUboInKyb)) return false;
        KybRoleSettingRaw setting = null;
        if (roleSettings != null) {
            for (KybRoleSettingRaw s : roleSettings) {
                if (Intrinsics.areEqual(s.getRole(), role)) {
                    setting = s;
                    break;
                }
            }
        }
        // The first setting with a matching role is used. No match, including null settings, means
        // email is required; otherwise both flags must hold, so enabled with requireKyc false
        // gives false.
        if (setting == null) return true;
        return setting.getEnabled() && setting.getRequireKyc();
    }
}
