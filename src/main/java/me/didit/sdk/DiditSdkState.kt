package me.didit.sdk

/** The SDK's lifecycle, as [DiditSdk.state] reports it. */
sealed class DiditSdkState {
    data object Idle : DiditSdkState()
    data object CreatingSession : DiditSdkState()
    data object Loading : DiditSdkState()
    data object Ready : DiditSdkState()
    data class Error(val message: String) : DiditSdkState()
}
