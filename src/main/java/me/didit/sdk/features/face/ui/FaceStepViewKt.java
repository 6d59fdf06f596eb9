/*
 * Shows the face verification step inside one full-size box. First comes the intro or passive
 * capture screen chosen from the coordinator's current screen. Next comes the active-liveness web
 * view, when liveness is in progress and camera permission is granted, and last a processing sheet
 * when isBackendProcessing is true. The intro button and every web view report are small classes
 * that call straight back into FaceCoordinator. Before returning, it registers a restart object
 * that runs FaceStepView again.
 */
package me.didit.sdk.features.face.ui;

import android.content.Context;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.face.FaceScreen;
import me.didit.sdk.features.face.webview.ActiveLivenessWebViewKt;
import me.didit.sdk.ui.components.BackendProcessingOverlayKt;

import unnamed.a41;
import unnamed.b16;
import unnamed.b91;
import unnamed.bw6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i51;
import unnamed.is2;
import unnamed.ks2;
import unnamed.l31;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xh4;
import unnamed.y07;
import unnamed.yp3;

public final class FaceStepViewKt {
   /**
    * Bit 8 of $default marks onClose as not passed and bit 16 marks isBackendProcessing. So
    * $default = 24 yields a null close action and false, while $default = 8 keeps the passed flag
    * but drops onClose.
    */
   public static final void FaceStepView(final FaceCoordinator coordinator, final int currentFeatureIndex, final int totalFeatures, sr2<dt7> onClose, final boolean isBackendProcessing, p31 $composer, int $changed, int $default) {
      $composer = $composer.g(-1274223491);
      final sr2<dt7> onCloseAction = ($default & 8) != 0 ? null : onClose;
      final boolean backendProcessing = ($default & 16) != 0 ? false : isBackendProcessing;
      if (a41.N()) {
         a41.V(-1274223491, $changed, -1, "me.didit.sdk.features.face.ui.FaceStepView (FaceStepView.kt:37)");
      }

      Context context = (Context)$composer.l(AndroidCompositionLocals_androidKt.g());
      y07 screenState = bw6.b(coordinator.getCurrentScreen(), null, $composer, 8, 1);
      y07 liveState = bw6.b(coordinator.isActiveLivenessInProgress(), null, $composer, 8, 1);
      // Compares the b91.a result for the camera permission with 0. The liveness web view below is
      // composed only when this check passes, even if the coordinator reports liveness in
      // progress.
      boolean hasCameraPermission = b91.a(context, "android.permission.CAMERA") == 0;
      // Full-size box holding the current face screen and its overlays.
      xh4 boxModifier = f.f(xh4.a_4, 0.0F, 1, null);
      // Each A opened from here up to the switch is closed later, in reverse order, by the run of
      // S and u calls after the processing overlay. Adding a wrapper here needs its partner there.
      $composer.A(733328855);
      g74 measurePolicy = x50.j(e9.a_4.o(), false, $composer, 0);
      $composer.A(-1323940314);
      int compositeKeyHash = s21.a($composer, 0);
      i51 localMap = $composer.p();
      l31.a nodeCompanion = l31.u;
      sr2<l31> nodeFactory = nodeCompanion.a();
      final ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(boxModifier);
      if ($composer.i() == null) {
         s21.d();
      }

      $composer.H();
      if ($composer.e()) {
         $composer.E(nodeFactory);
      } else {
         $composer.q();
      }

      p31 updater = du7.a($composer);
      du7.b(updater, measurePolicy, nodeCompanion.c());
      du7.b(updater, localMap, nodeCompanion.e());
      is2 setCompositeKeyHash = nodeCompanion.b();
      // Writes the composite key hash only when updater.e() is true or the value from updater.B()
      // differs from it, so an unchanged hash is not stored again.
      if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
         updater.r(compositeKeyHash);
         updater.w(compositeKeyHash, setCompositeKeyHash);
      }

      boxContent.invoke(rt6.a(rt6.b($composer)), $composer, 0);
      $composer.A(2058660585);
      b boxScope = b.a;
      // Only the intro and capture screens draw here, and the screen is read fresh from
      // screenState on each run.
      switch (FaceStepView$lambda$0(screenState)) {
         case INTRO:
            $composer.A(1528847868);
            final class ProceedFromIntroAction extends yp3 implements sr2 {
               final FaceCoordinator coordinator;

               ProceedFromIntroAction(FaceCoordinator coordinator) {
                  super(0);
                  this.coordinator = coordinator;
               }

               @Override
               public Object invoke() {
                  this.coordinator.proceedFromIntro();
                  return dt7.a;
               }
            }
            // The flag value keeps the 112, 896 and 7168 bits of $changed, the slots of the index,
            // count and close-action parameters, and adds 8. For example, $changed = 496 forwards
            // 8 + 112 + 384 = 504.
            FaceIntroScreenKt.FaceIntroScreen(coordinator, currentFeatureIndex, totalFeatures, onCloseAction, new ProceedFromIntroAction(coordinator), $composer, 8 | $changed & 112 | $changed & 896 | $changed & 7168, 0);
            $composer.S();
            break;
         case CAPTURE:
            $composer.A(1528848237);
            PassiveFaceCaptureScreenKt.PassiveFaceCaptureScreen(coordinator, currentFeatureIndex, totalFeatures, $composer, 8 | $changed & 112 | $changed & 896);
            $composer.S();
            break;
         // Any other screen draws nothing here but still opens and closes its own keyed group, so
         // every branch makes one A and one S call.
         default:
            $composer.A(1528848482);
            $composer.S();
      }

      $composer.A(1528848789);
      if (FaceStepView$lambda$1(liveState) && hasCameraPermission) {
         String url = coordinator.buildActiveLivenessURL();
         // A null URL from the coordinator is replaced with an empty string, so the web view is
         // still composed with a non-null URL.
         if (url == null) {
            url = "";
         }

         final class WebViewReadyAction extends yp3 implements sr2 {
            final FaceCoordinator coordinator;

            WebViewReadyAction(FaceCoordinator coordinator) {
               super(0);
               this.coordinator = coordinator;
            }

            @Override
            public Object invoke() {
               this.coordinator.onWebViewReady();
               return dt7.a;
            }
         }
         final class LivenessCompleteAction extends yp3 implements sr2 {
            final FaceCoordinator coordinator;

            LivenessCompleteAction(FaceCoordinator coordinator) {
               super(0);
               this.coordinator = coordinator;
            }

            @Override
            public Object invoke() {
               this.coordinator.handleActiveLivenessComplete();
               return dt7.a;
            }
         }
         final class LivenessErrorAction extends yp3 implements is2 {
            final FaceCoordinator coordinator;

            LivenessErrorAction(FaceCoordinator coordinator) {
               super(2);
               this.coordinator = coordinator;
            }

            public final void invoke(String errorCode, String errorMessage) {
               this.coordinator.handleActiveLivenessError(errorCode, errorMessage);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.invoke((String)p1, (String)p2);
               return dt7.a;
            }
         }
         // Readiness, completion and error reports from the web view go straight to
         // onWebViewReady, handleActiveLivenessComplete and handleActiveLivenessError on the same
         // coordinator. The error callback passes its two strings through unchanged.
         ActiveLivenessWebViewKt.ActiveLivenessWebView(url, new WebViewReadyAction(coordinator), new LivenessCompleteAction(coordinator), new LivenessErrorAction(coordinator), $composer, 0);
      }

      $composer.S();
      $composer.A(-28345538);
      // The sheet is composed after the screen and the web view inside the same box, and only
      // while isBackendProcessing (false by default) is true.
      if (backendProcessing) {
         BackendProcessingOverlayKt.FaceCapturedSheet($composer, 0);
      }

      $composer.S();
      $composer.S();
      $composer.u();
      $composer.S();
      $composer.S();
      if (a41.N()) {
         a41.U();
      }

      // When $composer.j() returns null, no restart object is registered.
      hi6 scope = $composer.j();
      if (scope != null) {
         // Re-invokes this composable with the same arguments on recomposition.
         final class FaceStepViewRestart extends yp3 implements is2 {
            final FaceCoordinator coordinator;
            final int currentFeatureIndex;
            final int totalFeatures;
            final sr2<dt7> onClose;
            final boolean isBackendProcessing;
            final int changed;
            final int defaults;

            FaceStepViewRestart(FaceCoordinator coordinator, int currentFeatureIndex, int totalFeatures, sr2<dt7> onClose, boolean isBackendProcessing, int changed, int defaults) {
               super(2);
               this.coordinator = coordinator;
               this.currentFeatureIndex = currentFeatureIndex;
               this.totalFeatures = totalFeatures;
               this.onClose = onClose;
               this.isBackendProcessing = isBackendProcessing;
               this.changed = changed;
               this.defaults = defaults;
            }

            public final void invoke(p31 $composer, int $force) {
               // Sets bit 1 of the stored flags before passing them through b16.a, so a stored
               // changed value of 6 goes in as 7; defaults is passed unchanged.
               FaceStepViewKt.FaceStepView(this.coordinator, this.currentFeatureIndex, this.totalFeatures, this.onClose, this.isBackendProcessing, $composer, b16.a(this.changed | 1), this.defaults);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.invoke((p31)p1, ((Number)p2).intValue());
               return dt7.a;
            }
         }
         // Receives onCloseAction and backendProcessing already resolved, together with the
         // original $default, so defaulted parameters resolve to the same null and false on the
         // next run.
         scope.a(new FaceStepViewRestart(coordinator, currentFeatureIndex, totalFeatures, onCloseAction, backendProcessing, $changed, $default));
      }

   }

   /**
    * Unwraps the coordinator's current screen from its state holder for the switch above.
    */
   private static final FaceScreen FaceStepView$lambda$0(y07<? extends FaceScreen> state) {
      return (FaceScreen)state.getValue();
   }

   /**
    * Unboxes the liveness in-progress flag from its state holder.
    */
   private static final boolean FaceStepView$lambda$1(y07<Boolean> state) {
      return ((Boolean)state.getValue()).booleanValue();
   }
}
