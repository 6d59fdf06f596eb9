package me.didit.sdk.core.network

import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class EventServiceTest {
    @Test
    fun eventsOfTheSessionReachTheBackendWithTheirFile() {
        BackendStandIn.start()
        BackendStandIn.addWorkflow("events", listOf("LIVENESS"))
        EventService.sendEvent(SessionEventType.STEP_RENDERED, SessionEventComponent.PRIMARY_BUTTON, SessionEventStep.START_KYC)

        val session = BackendStandIn.createSession("events")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        EventService.sendEvent(
            SessionEventType.STEP_CHANGED, SessionEventComponent.PRIMARY_BUTTON, SessionEventStep.START_KYC,
            mapOf("step" to "LIVENESS")
        )
        EventService.sendEvent(
            SessionEventType.FILE_UPLOADED, SessionEventComponent.FACE_CAMERA, SessionEventStep.FACE_PASSIVE_LIVENESS,
            mapOf("is_auto" to true), ByteArray(300)
        )
        repeat(500) { if (session.events.size < 2) Thread.sleep(10) }
        DiditSdk.cancelVerification()

        val events = session.events.sortedBy { it["event_type"] as String }
        assertEquals(listOf("FILE_UPLOADED", "STEP_CHANGED"), events.map { it["event_type"] })
        assertEquals(300, events[0]["file"])
        assertEquals(mapOf("step" to "LIVENESS"), events[1]["metadata"])
    }
}
