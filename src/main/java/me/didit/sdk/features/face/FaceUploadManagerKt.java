/*
 * Holds one static lookup from nine distinct resubmit reason codes to string resource ids. The
 * lookup is built once when the class initializes, and only code in this package can read it
 * directly because the field is package-private.
 */
package me.didit.sdk.features.face;

import java.util.Map;

import me.didit.sdk.R;

import unnamed.fq7;
import unnamed.y44;

/**
 * Keys are exact uppercase strings, so a code must match in both spelling and case to find its
 * resource.
 */
public final class FaceUploadManagerKt {
    // Resubmit reason codes mapped to their user-facing string resources.
    static final Map<String, Integer> FACE_FEEDBACK_STRINGS = y44.l(fq7.a("LOW_FACE_LUMINANCE", Integer.valueOf(R.string.resubmit_reason_low_face_luminance)), fq7.a("HIGH_FACE_LUMINANCE", Integer.valueOf(R.string.resubmit_reason_high_face_luminance)), fq7.a("LOW_FACE_QUALITY", Integer.valueOf(R.string.resubmit_reason_low_face_quality)), fq7.a("HIGH_FACE_OCCLUSION", Integer.valueOf(R.string.resubmit_reason_high_face_occlusion)), fq7.a("NO_FACE_DETECTED", Integer.valueOf(R.string.resubmit_reason_no_face_detected)), fq7.a("LOW_LIVENESS_SCORE", Integer.valueOf(R.string.resubmit_reason_low_liveness_score)), fq7.a("MULTIPLE_FACES_DETECTED", Integer.valueOf(R.string.resubmit_reason_multiple_faces_detected)), fq7.a("AGE_NOT_DETECTED", Integer.valueOf(R.string.resubmit_reason_age_not_detected)), fq7.a("LOW_FACE_MATCH_SIMILARITY", Integer.valueOf(R.string.resubmit_reason_low_face_match_similarity)));
}
