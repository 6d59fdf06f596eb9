/*
 * Maps the face active-liveness error code strings to enum entries and flags which entries may be
 * retried. Companion.from walks getEntries() in declaration order and returns the first entry
 * whose code tj3.a matches the given string. When no entry matches, it falls back to UNKNOWN.
 */
package me.didit.sdk.features.face.models;

import java.util.Iterator;

import unnamed.gl1;
import unnamed.tj3;
import unnamed.u72;
import unnamed.v72;

/**
 * Typed error codes for face active liveness. Each entry carries the code string
 * it is matched by.
 */
public enum ActiveLivenessErrorCode {
   INVALID_STEP("invalid_step"),
   INVALID_METHOD("invalid_method"),
   LIVENESS_FAILED("liveness_failed"),
   SESSION_EXPIRED("session_expired"),
   SESSION_NOT_FOUND("session_not_found"),
   CAMERA_ERROR("camera_error"),
   NETWORK_ERROR("network_error"),
   SERVER_ERROR("server_error"),
   /**
    * UNKNOWN is both the fallback of Companion.from and a real entry, so the string "unknown"
    * resolves to it either way.
    */
   UNKNOWN("unknown");

   private final String code;

   private static final u72 $ENTRIES = v72.a(values());

   public static final ActiveLivenessErrorCode.Companion Companion = new ActiveLivenessErrorCode.Companion((gl1)null);

   ActiveLivenessErrorCode(String code) {
      this.code = code;
   }

   public final String getCode() {
      return this.code;
   }

   /**
    * LIVENESS_FAILED, CAMERA_ERROR, NETWORK_ERROR and SERVER_ERROR set the flag and fall through
    * into default, which returns it. Every other entry goes straight to default and returns false,
    * so SESSION_EXPIRED gives false and SERVER_ERROR gives true.
    */
   public final boolean getCanRetry() {
      boolean canRetry = false;
      switch (this) {
         case LIVENESS_FAILED:
         case CAMERA_ERROR:
         case NETWORK_ERROR:
         case SERVER_ERROR:
            canRetry = true;
         default:
            return canRetry;
      }
   }

   public static u72<ActiveLivenessErrorCode> getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      /** Returns the entry whose code equals {@code value}, or {@link #UNKNOWN} if none does. */
      public final ActiveLivenessErrorCode from(String value) {
         ActiveLivenessErrorCode result = null;
         Iterable entries = (Iterable)ActiveLivenessErrorCode.getEntries();
         ActiveLivenessErrorCode match = null;
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            ActiveLivenessErrorCode it = (ActiveLivenessErrorCode)element;
            if (tj3.a(it.getCode(), value)) {
               match = (ActiveLivenessErrorCode)element;
               // The loop stops at the first match; the nine codes are distinct, so no later entry
               // could match anyway.
               break;
            }
         }

         if (match != null) {
            result = match;
         } else {
            result = ActiveLivenessErrorCode.UNKNOWN;
         }

         return result;
      }

      public Companion(gl1 constructorMarker) {
         this();
      }
   }
}
