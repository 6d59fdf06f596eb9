/*
 * Draws the ic_camera_switch drawable at size 23, tinted with fx0.b.g() and with no content
 * description, as a stateless two-argument lambda whose single INSTANCE
 * ComposableSingletons$PassiveFaceCaptureScreenKt wraps under key -528312237.
 */
package me.didit.sdk.features.face.ui;

import androidx.compose.foundation.layout.f;

import unnamed.a15;
import unnamed.a41;
import unnamed.dt7;
import unnamed.f83;
import unnamed.fx0;
import unnamed.is2;
import unnamed.jv1;
import unnamed.p31;
import unnamed.xh4;
import unnamed.y05;
import unnamed.yp3;

final class ComposableSingletons$PassiveFaceCaptureScreenKt$1 extends yp3 implements is2 {
   public static final ComposableSingletons$PassiveFaceCaptureScreenKt$1 INSTANCE = new ComposableSingletons$PassiveFaceCaptureScreenKt$1();

   public ComposableSingletons$PassiveFaceCaptureScreenKt$1() {
      super(2);
   }

   // Camera-switch icon, 23dp.
   public final void invoke(p31 $composer, int $changed) {
      // The body is skipped, and $composer.K() is called instead, only when ($changed & 11) equals
      // 2 and $composer.h() is true. For example, $changed = 2 gives 2 & 11 = 2 and may skip,
      // while $changed = 3 gives 3 and always draws.
      if (($changed & 11) != 2 || !$composer.h()) {
         if (a41.N()) {
            a41.V(-528312237, $changed, -1, "me.didit.sdk.features.face.ui.ComposableSingletons$PassiveFaceCaptureScreenKt.lambda-1.<anonymous> (PassiveFaceCaptureScreen.kt:394)");
         }

         y05 painter = a15.c(me.didit.sdk.R.drawable.ic_camera_switch, $composer, 0);
         long tint = fx0.b.g();
         xh4 modifier = f.r(xh4.a_4, jv1.s((float)23));
         f83.b(painter, (String)null, modifier, tint, $composer, 3512, 0);
         if (a41.N()) {
            a41.U();
         }

      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.invoke((p31)p1, ((Number)p2).intValue());
      return dt7.a;
   }
}
