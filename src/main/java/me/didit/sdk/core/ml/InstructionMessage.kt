package me.didit.sdk.core.ml

import androidx.annotation.StringRes
import me.didit.sdk.R

/** What the document scan tells the user to do. */
enum class InstructionMessage(@StringRes val stringResId: Int) {
    LOADING(R.string.document_scan_loading),
    PLACE_DOCUMENT(R.string.document_scan_place_front),
    PLACE_DOCUMENT_BACK(R.string.document_scan_place_back),
    MOVE_CLOSER(R.string.document_scan_move_closer),
    MOVE_AWAY(R.string.document_scan_move_away),
    MOVE_LEFT(R.string.document_scan_move_left),
    MOVE_RIGHT(R.string.document_scan_move_right),
    MOVE_UP(R.string.document_scan_move_up),
    MOVE_DOWN(R.string.document_scan_move_down),
    HOLD_STILL(R.string.document_scan_hold_still),
    TOO_DARK(R.string.document_scan_too_dark),
    REDUCE_GLARE(R.string.document_scan_reduce_glare),
    BLURRY(R.string.document_scan_blurry),
    CAPTURED(R.string.document_scan_captured),
}
