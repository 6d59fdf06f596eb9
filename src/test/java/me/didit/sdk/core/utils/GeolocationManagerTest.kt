package me.didit.sdk.core.utils

import java.util.Locale
import kotlinx.coroutines.runBlocking
import me.didit.sdk.awaitTrue
import me.didit.sdk.countryDetectionSettled
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class GeolocationManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BackendStandIn.start()
        awaitTrue("no country detection of an earlier test holds the lock") { countryDetectionSettled() }
        BackendStandIn.country = "ES"
        GeolocationManager.initialize(app)
        GeolocationManager.reset()
    }

    @Test
    fun detectsTheCountryAndKeepsItAcrossStarts() = runBlocking {
        assertEquals("ES", GeolocationManager.detectCountry())
        BackendStandIn.country = "FR"
        assertEquals("ES", GeolocationManager.detectCountry())
        GeolocationManager.initialize(app)
        assertEquals("ES", GeolocationManager.detectedCountry.value)
    }

    @Test
    fun anotherSessionDropsTheCachedCountry() = runBlocking {
        GeolocationManager.setSessionToken("first")
        assertEquals("ES", GeolocationManager.detectCountry())
        BackendStandIn.country = "FR"
        GeolocationManager.setSessionToken("first")
        assertEquals("ES", GeolocationManager.detectCountry())
        GeolocationManager.setSessionToken("second")
        assertEquals("FR", GeolocationManager.detectCountry())
    }

    @Test
    fun failingServicesFallBackToTheDeviceLocale() = runBlocking {
        BackendStandIn.country = "none"
        val device = Locale.getDefault()
        Locale.setDefault(Locale("pt", "BR"))
        try {
            assertEquals("BR", GeolocationManager.detectCountry())
        } finally {
            Locale.setDefault(device)
        }
    }
}
