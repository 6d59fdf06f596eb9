/*
 * Lists the two POA steps, SELECT and UPLOAD, and caches their entries from values().
 */
package me.didit.sdk.features.poa;

import unnamed.u72;
import unnamed.v72;

public enum PoaScreen {
   SELECT,
   UPLOAD;

   private static final u72 $ENTRIES = v72.a(values());

   public static u72<PoaScreen> getEntries() {
      return $ENTRIES;
   }
}
