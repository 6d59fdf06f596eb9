package me.didit.sdk.ui.flow

import me.didit.sdk.models.session.SessionCurrentStep

/**
 * What the verification flow shows: the start screen, the resubmit info, a step, the transition
 * before a repeated feature, the done screen or the error screen.
 */
sealed class FlowState {
    object Start : FlowState()
    object ResubmitInfo : FlowState()

    /** A step screen; [id] makes each entry into a step a distinct state. */
    data class Step(val step: SessionCurrentStep, val id: Int) : FlowState()

    /** The screen before another instance of a feature, numbered [instanceNumber]. */
    data class Transition(val step: SessionCurrentStep, val instanceNumber: Int) : FlowState()

    object Done : FlowState()
    object Error : FlowState()
}
