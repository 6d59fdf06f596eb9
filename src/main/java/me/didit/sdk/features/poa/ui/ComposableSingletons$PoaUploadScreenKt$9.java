/*
 * Emits the pdf_password_placeholder string as text for a slot without a receiver on the
 * proof-of-address upload screen, labelled PoaUploadScreen.kt:535. Its a41.V key, 556457450,
 * matches the key that lambda_9 passes to i21.c in ComposableSingletons$PoaUploadScreenKt.
 */
package me.didit.sdk.features.poa.ui;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$PoaUploadScreenKt$9 extends yp3 implements is2 {
   public static final ComposableSingletons$PoaUploadScreenKt$9 INSTANCE = new ComposableSingletons$PoaUploadScreenKt$9();

   public ComposableSingletons$PoaUploadScreenKt$9() {
      super(2);
   }

   public final void invoke(p31 $composer, int $changed) {
      // There is no receiver to null-check, so the mask test comes first; $changed 0 masks to 0
      // and always runs the body.
      if (($changed & 11) != 2 || !$composer.h()) {
         if (a41.N()) {
            a41.V(556457450, $changed, -1, "me.didit.sdk.features.poa.ui.ComposableSingletons$PoaUploadScreenKt.lambda-9.<anonymous> (PoaUploadScreen.kt:535)");
         }

         wg7.b(m47.a(me.didit.sdk.R.string.pdf_password_placeholder, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (a41.N()) {
            a41.U();
         }

      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((p31)composer, ((Number)changed).intValue());
      return dt7.a;
   }
}
