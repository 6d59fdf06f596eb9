/*
 * Emits the document_upload_from string as plain text for a slot on the proof-of-address upload
 * screen that takes no receiver, hence the arity 2 in the constructor. The a41.V label is
 * PoaUploadScreen.kt:461.
 */
package me.didit.sdk.features.poa.ui;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;

final class ComposableSingletons$PoaUploadScreenKt$3 extends yp3 implements is2 {
   public static final ComposableSingletons$PoaUploadScreenKt$3 INSTANCE = new ComposableSingletons$PoaUploadScreenKt$3();

   public ComposableSingletons$PoaUploadScreenKt$3() {
      super(2);
   }

   public final void invoke(p31 $composer, int $changed) {
      // Mask 11 keeps bits 0, 1 and 3: $changed 2 with h() true goes to K(), while 3 or 10 runs
      // the body.
      if (($changed & 11) != 2 || !$composer.h()) {
         if (a41.N()) {
            a41.V(614226050, $changed, -1, "me.didit.sdk.features.poa.ui.ComposableSingletons$PoaUploadScreenKt.lambda-3.<anonymous> (PoaUploadScreen.kt:461)");
         }

         wg7.b(m47.a(me.didit.sdk.R.string.document_upload_from, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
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
