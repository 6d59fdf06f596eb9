/*
 * Lists the six prompts shown during the face step, each holding an Android string resource id
 * returned by getStringRes; $ENTRIES is built once from values() at class load and handed out by
 * getEntries.
 */
package me.didit.sdk.features.face.models;

import me.didit.sdk.R;

import unnamed.u72;
import unnamed.v72;

/**
 * Face step instructions.
 */
public enum FaceInstruction {
   PLACE_HEAD(R.string.face_instruction_place_head),
   MOVE_CLOSER(R.string.face_instruction_move_closer),
   HOLD_ON(R.string.face_instruction_hold_on),
   RECOGNISED(R.string.face_instruction_recognised),
   FACE_CAMERA(R.string.face_instruction_face_camera),
   PLACE_HEAD_PHOTO(R.string.face_instruction_place_head_photo);

   private static final u72 $ENTRIES = v72.a(values());

   private final int stringRes;

   FaceInstruction(int stringRes) {
      this.stringRes = stringRes;
   }

   public static u72<FaceInstruction> getEntries() {
      return $ENTRIES;
   }

   public final int getStringRes() {
      return this.stringRes;
   }
}
