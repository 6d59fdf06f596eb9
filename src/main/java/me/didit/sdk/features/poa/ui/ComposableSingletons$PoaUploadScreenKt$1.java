/*
 * Emits the document_photo_library string as text inside a receiver-scoped button slot of the
 * proof-of-address upload screen. When a41.N() is true, a41.V gets the source label
 * PoaUploadScreen.kt:468. The typed invoke does the work, and the Object overload unboxes its
 * arguments for generic callers.
 */
package me.didit.sdk.features.poa.ui;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

final class ComposableSingletons$PoaUploadScreenKt$1 extends yp3 implements ks2 {
   public static final ComposableSingletons$PoaUploadScreenKt$1 INSTANCE = new ComposableSingletons$PoaUploadScreenKt$1();

   public ComposableSingletons$PoaUploadScreenKt$1() {
      super(3);
   }

   public final void invoke(za6 $this$TonalButton, p31 $composer, int $changed) {
      // Throws NullPointerException at once if the receiver is null, before the composer is
      // touched.
      $this$TonalButton.getClass();
      // The body is skipped only when $changed & 81 equals 16 and h() returns true; $changed 16
      // can skip, while 17 always runs.
      if ((($changed & 81) != 16 || !$composer.h())) {
         if (a41.N()) {
            a41.V(1612416892, $changed, -1, "me.didit.sdk.features.poa.ui.ComposableSingletons$PoaUploadScreenKt.lambda-1.<anonymous> (PoaUploadScreen.kt:468)");
         }

         wg7.b(m47.a(me.didit.sdk.R.string.document_photo_library, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (a41.N()) {
            a41.U();
         }

      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      this.invoke((za6)receiver, (p31)composer, ((Number)changed).intValue());
      return dt7.a;
   }
}
