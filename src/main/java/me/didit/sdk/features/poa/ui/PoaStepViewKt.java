/*
 * Shows the proof-of-address step whose PoaScreen comes from coordinator.getCurrentScreen()
 * through bw6.b and y07.getValue. SELECT gives PoaSelectionScreen, UPLOAD gives PoaUploadScreen,
 * and any other value gives an empty group. Both screens get the coordinator, a one-based step
 * number, totalFeatures and onClose. After the body, a RestartLambda holding the same arguments is
 * handed to the object that j() returns, if there is one.
 */
package me.didit.sdk.features.poa.ui;

import me.didit.sdk.features.poa.PoaCoordinator;
import me.didit.sdk.features.poa.PoaScreen;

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

public final class PoaStepViewKt {
   public static final void PoaStepView(PoaCoordinator coordinator, int totalFeatures, int currentFeatureIndex, sr2<dt7> onClose, sr2<dt7> onComplete, p31 composer, int $changed, int $default) {
      coordinator.getClass();
      onComplete.getClass();
      p31 $composer = composer.g(1560326011);
      // Bit 8 of $default stands for onClose, the fourth parameter: $default 8 replaces whatever
      // was passed with null, while $default 0 keeps it.
      if (($default & 8) != 0) {
         onClose = null;
      }

      if (a41.N()) {
         a41.V(1560326011, $changed, -1, "me.didit.sdk.features.poa.ui.PoaStepView (PoaStepView.kt:21)");
      }

      switch (PoaStepView$lambda$0(bw6.b(coordinator.getCurrentScreen(), null, $composer, 8, 1))) {
         case SELECT:
            $composer.A(1288342916);
            // Flags are remapped for the callee: bits 4–6 of $changed move to 7–9, and bits 10–12
            // pass through unchanged. For $changed 16 this gives (128 & 896) | 8 = 136. The
            // trailing 16 sets bit 4 of the callee's default mask, where its fifth argument is
            // passed as null.
            PoaSelectionScreenKt.PoaSelectionScreen(coordinator, currentFeatureIndex + 1, totalFeatures, (kotlin.jvm.functions.Function0) onClose, null, $composer, ($changed << 3 & 896) | 8 | $changed & 7168, 16);
            $composer.S();
            break;
         case UPLOAD:
            $composer.A(1288343179);
            PoaUploadScreenKt.PoaUploadScreen(coordinator, currentFeatureIndex + 1, totalFeatures, (kotlin.jvm.functions.Function0) onClose, null, $composer, ($changed << 3 & 896) | 8 | $changed & 7168, 16);
            $composer.S();
            break;
         default:
            // Any other screen value still gets its own A/S pair with a distinct key, but nothing
            // is drawn between them.
            $composer.A(1288343415);
            $composer.S();
      }

      if (a41.N()) {
         a41.U();
      }

      hi6 endRestartGroup = $composer.j();
      // When j() returns null, no restart lambda is registered and the function just returns.
      if (endRestartGroup != null) {
         // Re-invokes this composable with the same arguments when the group is recomposed.
         final class RestartLambda extends yp3 implements is2 {
            /**
             * The captured onClose is the value after defaulting, and $$default is kept as well,
             * so a restart applies the same defaulting again.
             */
            final PoaCoordinator $coordinator;
            final int $totalFeatures;
            final int $currentFeatureIndex;
            final sr2<dt7> $onClose;
            final sr2<dt7> $onComplete;
            final int $$changed;
            final int $$default;

            public RestartLambda(PoaCoordinator coordinator, int totalFeatures, int currentFeatureIndex, sr2<dt7> onClose, sr2<dt7> onComplete, int changed, int defaults) {
               super(2);
               this.$coordinator = coordinator;
               this.$totalFeatures = totalFeatures;
               this.$currentFeatureIndex = currentFeatureIndex;
               this.$onClose = onClose;
               this.$onComplete = onComplete;
               this.$$changed = changed;
               this.$$default = defaults;
            }

            public final void invoke(p31 $composer, int it) {
               // The stored mask goes through b16.a after bit 0 is set, so 16 becomes 17; the
               // stored $default is passed on unchanged.
               PoaStepViewKt.PoaStepView(this.$coordinator, this.$totalFeatures, this.$currentFeatureIndex, this.$onClose, this.$onComplete, $composer, b16.a(this.$$changed | 1), this.$$default);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               this.invoke((p31)composer, ((Number)changed).intValue());
               return dt7.a;
            }
         }
         endRestartGroup.a(new RestartLambda(coordinator, totalFeatures, currentFeatureIndex, onClose, onComplete, $changed, $default));
      }

   }

   private static final PoaScreen PoaStepView$lambda$0(y07<? extends PoaScreen> state) {
      return state.getValue();
   }
}
