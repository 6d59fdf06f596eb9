/*
 * Names the two sides of a document, FRONT and BACK, and maps each one to its upload prompt string
 * through getLabel, which takes the caller's composer and changed flags.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;

import unnamed.a41;
import unnamed.m47;
import unnamed.n;
import unnamed.p31;
import unnamed.u72;
import unnamed.v72;

public enum DocumentSide {
   FRONT,
   BACK;

   /**
    * Built once from values() when the class loads; getEntries returns this same instance on every
    * call.
    */
   private static final u72 $ENTRIES = v72.a(values());

   public static u72<DocumentSide> getEntries() {
      return $ENTRIES;
   }

   public final String getLabel(p31 composer, int changed) {
      composer.A(1269413829);
      if (a41.N()) {
         a41.V(1269413829, changed, -1, "me.didit.sdk.features.document.components.DocumentSide.<get-label> (DocumentUploadStatusSheet.kt:58)");
      }

      String label;
      // Both constants have a case here, so neither FRONT nor BACK ever reaches the default
      // branch.
      switch (this) {
      case FRONT:
         composer.A(248954288);
         label = m47.a(R.string.upload_front_of_document, composer, 0);
         composer.S();
         break;
      case BACK:
         composer.A(248954358);
         label = m47.a(R.string.upload_back_of_document, composer, 0);
         composer.S();
         break;
      default:
         composer.A(248951798);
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
