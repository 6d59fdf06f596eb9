/*
 * Draws the icon from eq.a(g83.a) at size 23 with the content description "Back", as a stateless
 * two-argument lambda whose single INSTANCE ComposableSingletons$PassiveFaceCaptureScreenKt wraps
 * under key -1401104261.
 */
package me.didit.sdk.features.face.ui;

import androidx.compose.foundation.layout.f;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ec3;
import unnamed.eq;
import unnamed.f83;
import unnamed.fx0;
import unnamed.g83;
import unnamed.is2;
import unnamed.jv1;
import unnamed.p31;
import unnamed.xh4;
import unnamed.yp3;

final class ComposableSingletons$PassiveFaceCaptureScreenKt$2 extends yp3 implements is2 {
   public static final ComposableSingletons$PassiveFaceCaptureScreenKt$2 INSTANCE = new ComposableSingletons$PassiveFaceCaptureScreenKt$2();

   public ComposableSingletons$PassiveFaceCaptureScreenKt$2() {
      super(2);
   }

   // "Back" icon, 23dp.
   public final void invoke(p31 $composer, int $changed) {
      if (($changed & 11) != 2 || !$composer.h()) {
         if (a41.N()) {
            a41.V(-1401104261, $changed, -1, "me.didit.sdk.features.face.ui.ComposableSingletons$PassiveFaceCaptureScreenKt.lambda-2.<anonymous> (PassiveFaceCaptureScreen.kt:465)");
         }

         ec3 icon = eq.a(g83.a);
         long tint = fx0.b.g();
         xh4 modifier = f.r(xh4.a_4, jv1.s((float)23));
         // Unlike the camera-switch lambda, this one goes through f83.a with an icon value rather
         // than f83.b with a painter, and it passes flags 3504 instead of 3512.
         f83.a(icon, "Back", modifier, tint, $composer, 3504, 0);
         if (a41.N()) {
            a41.U();
         }

      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Bridge from the untyped two-argument invoke: it unboxes the Integer, runs the typed invoke
      // and returns dt7.a.
      this.invoke((p31)p1, ((Number)p2).intValue());
      return dt7.a;
   }
}
