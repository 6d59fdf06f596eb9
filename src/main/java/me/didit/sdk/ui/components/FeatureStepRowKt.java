/*
 * Draws one step of a verification flow as a horizontal row: an icon chosen by getIconResId and a
 * text label from localizedLabel. Both take the primary colour when isActive is true and the
 * surface1 colour otherwise, and isBig switches the spacing, icon size and text size to their
 * larger values. FeatureStepRow builds the row inline through the composer, opening groups and a
 * layout node that it must close in reverse order. It then registers a restart object so the
 * runtime can call it again with the same arguments. localizedLabel is public, so other
 * composables can get the same text from it.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.R;
import me.didit.sdk.ui.flow.FeatureType;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f83;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.n;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;

public final class FeatureStepRowKt {
    public static final void FeatureStepRow(FeatureType feature, boolean isActive, boolean isBig, xh4 modifier, p31 parent, int changed, int defaults) {
        // getClass() on a null feature throws NullPointerException, so a null feature fails here
        // before any composer group is opened.
        feature.getClass();
        p31 composer = parent.g(4410843);
        // Compose change flags for each parameter
        int dirty;
        // Each parameter has a three-bit slot in dirty: feature 14, isActive 112, isBig 896,
        // modifier 7168. A defaulted argument puts 6, shifted into its slot, into dirty. Otherwise
        // the composer is asked whether the value changed: a changed isActive adds 32 and an
        // unchanged one adds 16.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.T(feature) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.a(isActive) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.a(isBig) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.T(modifier) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the "unchanged" bit of each of the four slots. Under mask 5851 a
        // defaulted slot (6) also matches, because its 4-bit lies outside the mask. Bit 0 must be
        // clear, and composer.h() must allow the skip.
        if ((dirty & 5851) == 1170 && composer.h()) {
            composer.K();
        } else {
            // Defaults are applied only after the skip check, so a skipped call never reads them.
            if ((defaults & 2) != 0) {
                isActive = false;
            }
            if ((defaults & 4) != 0) {
                isBig = false;
            }
            if ((defaults & 8) != 0) {
                modifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(4410843, dirty, -1, "me.didit.sdk.ui.components.FeatureStepRow (FeatureStepRow.kt:36)");
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // One colour serves as both the icon tint and the label colour, so this choice alone
            // gives active and inactive rows their different colour.
            long primary_0d7_KjU = isActive ? themeManager.getPrimary_0d7_KjU() : themeManager.getSurface1_0d7_KjU();
            e9.c verticalAlignment = e9.a_4.i();
            ip arrangement = ip.a;
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            // The gap between icon and label is spacingMD for big rows and spacingSM otherwise.
            ip.f horizontalArrangement = arrangement.n(isBig ? diditDimensions.getSpacingMD_D9Ej5fM() : diditDimensions.getSpacingSM_D9Ej5fM());
            // Inline row emission: xa6.b turns the arrangement and alignment into the measure
            // policy. A new node is created through nodeFactory when the composer is inserting
            // (composer.e()); otherwise the existing node is reused with composer.q().
            composer.A(693286680);
            g74 measurePolicy = xa6.b(horizontalArrangement, verticalAlignment, composer, 48);
            composer.A(-1323940314);
            int compositeKeyHash = s21.a(composer, 0);
            i51 localMap = composer.p();
            l31.a nodeFactory = l31.u;
            sr2<l31> constructor = nodeFactory.a();
            ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(modifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(constructor);
            } else {
                composer.q();
            }
            // The updater writes the measure policy and local values into the node. The composite
            // key hash is written only on insertion or when it differs from the stored one, which
            // avoids a redundant write on each recomposition.
            p31 updater = du7.a(composer);
            du7.b(updater, measurePolicy, nodeFactory.c());
            du7.b(updater, localMap, nodeFactory.e());
            is2 setCompositeKeyHash = nodeFactory.b();
            if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
                updater.r(compositeKeyHash);
                updater.w(compositeKeyHash, setCompositeKeyHash);
            }
            // Applies the caller's modifier to the row before any children are emitted.
            content.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            // Icon size follows isBig, giving iconLarge or iconMedium. The tint is the same colour
            // the label uses.
            f83.b(a15.c(getIconResId(feature), composer, 0), null, f.r(xh4.a_4, isBig ? diditDimensions.getIconLarge_D9Ej5fM() : diditDimensions.getIconMedium_D9Ej5fM()), primary_0d7_KjU, composer, 56, 0);
            // dirty & 14 keeps only the feature slot, so localizedLabel sees whether the feature
            // changed. For example, dirty 4+32+128+1024 passes 4.
            String value = localizedLabel(feature, composer, dirty & 14);
            // Both branches copy the stepTitle style and replace one value: 16 for big rows and 14
            // otherwise.
            mi7 stepTitle = isBig
                    ? mi7.c(DiditTypography.INSTANCE.getStepTitle(), 0L, si7.f(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null)
                    : mi7.c(DiditTypography.INSTANCE.getStepTitle(), 0L, si7.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
            wg7.b(value, null, primary_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, stepTitle, composer, 0, 0, 65530);
            // These four calls close, in reverse order, the group opened after the node, the node
            // itself and the two outer row groups. Dropping or reordering one would leave the
            // composer unbalanced.
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }
        // composer.j() returns null when there is no scope to restart. Otherwise the restart
        // object captures the original changed and defaults, not dirty, so defaults are reapplied
        // and the change flags recomputed on each restart.
        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when the scope is recomposed
            final class RestartFeatureStepRow extends yp3 implements is2 {
                final FeatureType $feature;
                final boolean $isActive;
                final boolean $isBig;
                final xh4 $modifier;
                final int $$changed;
                final int $$default;

                public RestartFeatureStepRow(FeatureType feature, boolean isActive, boolean isBig, xh4 modifier, int changed, int defaults) {
                    super(2);
                    $feature = feature;
                    $isActive = isActive;
                    $isBig = isBig;
                    $modifier = modifier;
                    $$changed = changed;
                    $$default = defaults;
                }

                public final void invoke(p31 composer, int force) {
                    // Bit 0 is set on the saved flags before b16.a. Bit 0 lies inside the skip
                    // mask 5851, so it takes part in the skip test.
                    FeatureStepRowKt.FeatureStepRow($feature, $isActive, $isBig, $modifier, composer, b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            scope.a(new RestartFeatureStepRow(feature, isActive, isBig, modifier, changed, defaults));
        }
    }

    /**
     * Several features share one drawable: FACE with LIVENESS, PHONE with PHONE_VERIFICATION,
     * EMAIL with EMAIL_VERIFICATION, and the three business cases. DOCUMENT_AI shares the KYB
     * documents icon with KYB_DOCUMENTS.
     */
    private static final int getIconResId(FeatureType featureType) {
        switch (featureType) {
            case ID_VERIFICATION:
                return R.drawable.ic_feature_id_verification;
            case NFC:
                return R.drawable.ic_feature_nfc;
            case FACE:
            case LIVENESS:
                return R.drawable.ic_feature_liveness;
            case FACE_MATCH:
                return R.drawable.ic_feature_face_match;
            case AGE_ESTIMATION:
                return R.drawable.ic_feature_age_estimation;
            case PHONE:
            case PHONE_VERIFICATION:
                return R.drawable.ic_feature_phone;
            case EMAIL:
            case EMAIL_VERIFICATION:
                return R.drawable.ic_feature_email;
            case PROOF_OF_ADDRESS:
                return R.drawable.ic_feature_poa;
            case DOCUMENT_AI:
                return R.drawable.ic_feature_kyb_documents;
            case QUESTIONNAIRE:
                return R.drawable.ic_feature_questionnaire;
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return R.drawable.ic_feature_kyb;
            case KYB_DOCUMENTS:
                return R.drawable.ic_feature_kyb_documents;
            case KYB_KEY_PEOPLE:
                return R.drawable.ic_feature_kyb_key_people;
            case AML:
                return R.drawable.ic_feature_aml;
            case IP_ANALYSIS:
                return R.drawable.ic_feature_ip;
            case DATABASE_VALIDATION:
                return R.drawable.ic_feature_data;
            default:
                n.a();
                return 0;
        }
    }

    /**
     * Every listed case wraps its m47.a string lookup in its own group with a distinct key.
     * Switching the feature therefore changes the group structure rather than reusing another
     * case's slot.
     */
    public static final String localizedLabel(FeatureType featureType, p31 composer, int changed) {
        featureType.getClass();
        // On every listed case this outer group is closed by the composer.S() after the switch.
        composer.A(-2015810366);
        if (a41.N()) {
            a41.V(-2015810366, changed, -1, "me.didit.sdk.ui.components.localizedLabel (FeatureStepRow.kt:91)");
        }
        String label;
        switch (featureType) {
            case ID_VERIFICATION:
                composer.A(736215543);
                label = m47.a(R.string.feature_id_verification, composer, 0);
                composer.S();
                break;
            case NFC:
                composer.A(736215619);
                label = m47.a(R.string.feature_nfc, composer, 0);
                composer.S();
                break;
            case FACE:
            case LIVENESS:
                composer.A(736215706);
                label = m47.a(R.string.feature_face_verification, composer, 0);
                composer.S();
                break;
            case FACE_MATCH:
                composer.A(736215791);
                label = m47.a(R.string.feature_face_match, composer, 0);
                composer.S();
                break;
            case AGE_ESTIMATION:
                composer.A(736215873);
                label = m47.a(R.string.feature_age_estimation, composer, 0);
                composer.S();
                break;
            case PHONE:
            case PHONE_VERIFICATION:
                composer.A(736215982);
                label = m47.a(R.string.feature_phone_verification, composer, 0);
                composer.S();
                break;
            case EMAIL:
            case EMAIL_VERIFICATION:
                composer.A(736216095);
                label = m47.a(R.string.feature_email_verification, composer, 0);
                composer.S();
                break;
            case PROOF_OF_ADDRESS:
                composer.A(736216187);
                label = m47.a(R.string.feature_proof_of_address, composer, 0);
                composer.S();
                break;
            case DOCUMENT_AI:
                composer.A(736216272);
                label = m47.a(R.string.feature_documents, composer, 0);
                composer.S();
                break;
            case QUESTIONNAIRE:
                composer.A(736216352);
                label = m47.a(R.string.feature_questionnaire, composer, 0);
                composer.S();
                break;
            case BUSINESS_VERIFICATION:
                composer.A(736216444);
                label = m47.a(R.string.kyb_feature_label, composer, 0);
                composer.S();
                break;
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                composer.A(736216552);
                label = m47.a(R.string.kyb_feature_company_data, composer, 0);
                composer.S();
                break;
            case KYB_DOCUMENTS:
                composer.A(736216639);
                label = m47.a(R.string.kyb_feature_company_documents, composer, 0);
                composer.S();
                break;
            case KYB_KEY_PEOPLE:
                composer.A(736216732);
                label = m47.a(R.string.kyb_feature_associated_parties, composer, 0);
                composer.S();
                break;
            case AML:
            case IP_ANALYSIS:
            case DATABASE_VALIDATION:
                // No localized string; the raw feature value is shown
                composer.A(736216945);
                composer.S();
                // getValue() is read after the empty group closes; no resource lookup is made for
                // these three features.
                label = featureType.getValue();
                break;
            // Any value not listed calls n.a() and returns null.
            default:
                composer.A(736211866);
                composer.S();
                n.a();
                return null;
        }
        if (a41.N()) {
            a41.U();
        }
        composer.S();
        return label;
    }
}
