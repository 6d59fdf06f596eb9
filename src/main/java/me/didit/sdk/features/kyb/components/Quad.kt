package me.didit.sdk.features.kyb.components

/** Four values as one (a status badge's label and its text, background and border colours). */
data class Quad<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
