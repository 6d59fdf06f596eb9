/*
 * Picks which KYB screen to draw from the coordinator's current screen and forwards the same
 * coordinator, step numbers and close callback to that screen. The current screen is read through
 * bw6.b and switched on each time the body runs. Afterwards, when composer.j() yields a scope, a
 * recomposer is registered that calls KybStepView again with the saved arguments.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.features.kyb.KybCoordinator;
import me.didit.sdk.features.kyb.KybScreen;

import unnamed.a41;
import unnamed.b16;
import unnamed.bw6;
import unnamed.dt7;
import unnamed.hi6;
import unnamed.is2;
import unnamed.p31;
import unnamed.sr2;
import unnamed.y07;
import unnamed.yp3;

public final class KybStepViewKt {
    /**
     * currentFeatureIndex is zero-based and reaches each child as currentFeatureIndex + 1, so
     * index 0 with totalFeatures 3 gives step 1 of 3. Bit 8 of defaults means onClose was not
     * supplied, and null is then passed on as closeHint.
     */
    public static final void KybStepView(KybCoordinator coordinator, int totalFeatures, int currentFeatureIndex, sr2<dt7> onClose, p31 parentComposer, int changed, int defaults) {
        // A null coordinator throws NullPointerException here, before parentComposer.g is called.
        coordinator.getClass();
        // The key 15370983 given to parentComposer.g is the same number passed to a41.V just
        // below.
        p31 composer = parentComposer.g(15370983);
        sr2 closeHint = (defaults & 8) != 0 ? null : onClose;
        if (a41.N()) {
            a41.V(15370983, changed, -1, "me.didit.sdk.features.kyb.ui.KybStepView (KybStepView.kt:20)");
        }
        // Each branch calls composer.A with its own key before its child and composer.S after it.
        // Every path, including the empty default, keeps that pairing, so a new case must do the
        // same.
        switch (currentScreen(bw6.b(coordinator.getCurrentScreen(), null, composer, 8, 1))) {
            case SEARCH:
                composer.A(-443315785);
                // The flag word shifts the caller's totalFeatures bits (mask 112) left by 3 into
                // the child's third-parameter mask 896 and keeps the onClose bits at 7168. The
                // child's step slot gets no caller bits because currentFeatureIndex + 1 is
                // computed here.
                CompanySearchScreenKt.CompanySearchScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            case RESULTS:
                composer.A(-443315519);
                SearchResultsScreenKt.SearchResultsScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            case CONFIRMATION:
                composer.A(-443315248);
                CompanyConfirmationScreenKt.CompanyConfirmationScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            case MANUAL_ENTRY:
                composer.A(-443314971);
                ManualEntryScreenKt.ManualEntryScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            case PROCESSING:
                composer.A(-443314704);
                ProcessingScreenKt.ProcessingScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            case DOCUMENTS:
                composer.A(-443314439);
                DocumentUploadScreenKt.DocumentUploadScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            case KEY_PEOPLE_CONFIRMATION:
                composer.A(-443314156);
                KeyPeopleConfirmationScreenKt.KeyPeopleConfirmationScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            // SENDING_LINKS and ASSOCIATED_PARTIES both draw AssociatedPartiesScreen with
            // identical arguments, but each uses its own group key.
            case SENDING_LINKS:
                composer.A(-443313876);
                AssociatedPartiesScreenKt.AssociatedPartiesScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            case ASSOCIATED_PARTIES:
                composer.A(-443313595);
                AssociatedPartiesScreenKt.AssociatedPartiesScreen(coordinator, currentFeatureIndex + 1, totalFeatures, closeHint, composer, (changed << 3) & 896 | 8 | changed & 7168, 0);
                composer.S();
                break;
            // Any KybScreen value not listed above draws nothing, though it still makes a matched
            // A and S pair.
            default:
                composer.A(-443313350);
                composer.S();
                break;
        }
        if (a41.N()) {
            a41.U();
        }
        // When composer.j() returns null, no recomposer is registered.
        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when its recompose scope is invalidated
            final class KybStepViewRecomposer extends yp3 implements is2 {
                final KybCoordinator $coordinator;
                final int $totalFeatures;
                final int $currentFeatureIndex;
                final sr2<dt7> $onClose;
                final int $$changed;
                final int $$default;

                KybStepViewRecomposer(KybCoordinator coordinatorArg, int totalFeaturesArg, int currentFeatureIndexArg, sr2<dt7> onCloseArg, int changedArg, int defaultArg) {
                    super(2);
                    this.$coordinator = coordinatorArg;
                    this.$totalFeatures = totalFeaturesArg;
                    this.$currentFeatureIndex = currentFeatureIndexArg;
                    this.$onClose = onCloseArg;
                    this.$$changed = changedArg;
                    this.$$default = defaultArg;
                }

                public final void invoke(p31 innerComposer, int innerChanged) {
                    // The saved changed bits get bit 1 set before b16.a, and the original defaults
                    // are passed back. An omitted onClose therefore resolves to null again on the
                    // rerun.
                    KybStepViewKt.KybStepView(this.$coordinator, this.$totalFeatures, this.$currentFeatureIndex, this.$onClose, innerComposer, b16.a(this.$$changed | 1), this.$$default);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }
            }
            // Captures closeHint rather than onClose. These differ only when bit 8 of defaults is
            // set, in which case both paths end in null.
            scope.a(new KybStepViewRecomposer(coordinator, totalFeatures, currentFeatureIndex, closeHint, changed, defaults));
        }
    }

    /**
     * Unwraps the y07 from bw6.b to the current KybScreen. A null value here would make the switch
     * above throw NullPointerException.
     */
    private static final KybScreen currentScreen(y07<? extends KybScreen> state) {
        return state.getValue();
    }
}
