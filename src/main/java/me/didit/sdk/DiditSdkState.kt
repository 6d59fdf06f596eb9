package me.didit.sdk

/** The SDK's lifecycle, as [DiditSdk.state] reports it. */
sealed class DiditSdkState {
    object Idle : DiditSdkState()
    object CreatingSession : DiditSdkState()
    object Loading : DiditSdkState()
    object Ready : DiditSdkState()
    data class Error(val message: String) : DiditSdkState()
}
