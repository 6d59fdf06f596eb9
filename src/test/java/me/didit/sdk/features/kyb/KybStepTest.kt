package me.didit.sdk.features.kyb

import android.os.Looper
import host.ScreenDriver
import host.SystemPickers
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import me.didit.sdk.BackendRule
import me.didit.sdk.awaitTrue
import java.io.File
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.features.kyb.ui.KybStepView
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn
import server.Kyb

@RunWith(RobolectricTestRunner::class)
class KybStepTest {
    @get:Rule val backend = BackendRule()
    private val completed = mutableListOf<SessionCurrentStep>()
    private val stepChanges = mutableListOf<SessionCurrentStep>()
    private lateinit var session: BackendStandIn.Session
    private lateinit var coordinator: KybCoordinator
    private lateinit var screen: ScreenDriver

    /** A KYB session (at [step] once [setUp] ran) with the workflow's KYB settings, and its step view on screen. */
    private fun showKybStep(
        kyb: Map<String, Any?> = mapOf("kyb_accepted_countries" to listOf("ES", "GB", "US"), "kyb_search_polls" to 1),
        step: SessionCurrentStep = SessionCurrentStep.KYB_REGISTRY,
        setUp: (BackendStandIn.Session) -> Unit = {},
    ) {
        BackendStandIn.addWorkflow("kyb", listOf("KYB_REGISTRY", "KYB_COMPANY_AML", "KYB_DOCUMENTS", "KYB_KEY_PEOPLE", "FACE"), kyb = kyb)
        session = BackendStandIn.createSession("kyb").also(setUp)
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        coordinator = KybCoordinator().apply {
            setOnComplete { completed += it }
            setOnStepChanged { stepChanges += it }
            start(step)
        }
        screen = ScreenDriver(showScreen { KybStepView(coordinator, 3, 0, onClose = {}) })
    }

    /** Runs the main looper, where the screens' coroutines resume, and draws until the condition holds. */
    private fun await(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.frames(50)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what; on screen: ${screen.texts()}")
    }

    private fun awaitText(text: String, seconds: Int = 15) = await("\"$text\" on screen", seconds) { screen.texts().any { it.contains(text) } }

    private fun shot(name: String) = screen.shot(File("target/screenshots/kyb-$name.png"))

    /** Searches the registry of the country preselected from the device or the session for [name]. */
    private fun search(name: String) {
        awaitText("Find your company")
        screen.tap("Enter the company name")
        screen.type(name)
        screen.tap("Search")
        awaitText("Select your company")
    }

    @Test
    fun searchSelectConfirmAndSubmitACompany() {
        showKybStep()
        search("acme")
        shot("results")
        // The first match shows at once; the search resolves on the next poll, with the rest
        awaitText("Acme Logistics S.A.")
        await("search resolved") { screen.texts().none { it.contains("Still searching") } }
        screen.tap("Acme Trading S.L.")
        screen.tap("Check this company")
        awaitText("Confirm your company")
        shot("confirmation")
        // Prefilled from the registry's record
        await("prefilled") { screen.texts().containsAll(listOf("Acme Trading S.L.", "B12345678")) }
        screen.tap("Confirm company details")
        awaitText("Processing")
        shot("processing")
        assertEquals(listOf(SessionCurrentStep.KYB_COMPANY_AML), stepChanges)
        val submitted = Kyb.state(session).company!!
        assertEquals("B12345678", submitted["registration_number"])
        assertEquals("2015-03-01", submitted["incorporation_date"])
        assertEquals("+34912345678", submitted["phone"])
        // The backend screens the company by itself and moves on to the documents
        awaitTrueStep("KYB_DOCUMENTS")
    }

    @Test
    fun aSessionWhoseCompanyIsResolvedResumesOnTheConfirmationFromTheSessionsCompany() {
        showKybStep()
        awaitText("Find your company")
        screen.tap("Spain")
        screen.tap("United Kingdom")
        search("northwind")
        awaitText("Northwind Trading Ltd")
        screen.tap("Northwind Holdings Ltd")
        screen.tap("Check this company")
        awaitText("Confirm your company")
        // The app starts again: the session's step says the registry step is at its confirmation
        DiditSdk.cancelVerification()
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        coordinator = KybCoordinator().apply { start(SessionCurrentStep.KYB_REGISTRY) }
        assertEquals(KybScreen.CONFIRMATION, coordinator.currentScreen.value)
        assertEquals("GB", coordinator.searchCountry.value)
        screen = ScreenDriver(showScreen { KybStepView(coordinator, 3, 0) })
        await("prefilled from the session") { screen.texts().containsAll(listOf("Northwind Holdings Ltd", "01234567")) }
    }

    @Test
    fun noMatchLeadsToManualEntryWhoseFirstMissingFieldIsShownUntilTheFormIsComplete() {
        showKybStep()
        search("zephyr")
        awaitText("No companies found")
        screen.tap("Enter it manually")
        awaitText("Enter company details")
        screen.tap("Submit company details")
        // Every required field that is empty says so; the form scrolls to the first of them
        awaitText("Legal company name is required")
        assertEquals(true, screen.texts().contains("Date of incorporation is required"))
        screen.tap("Legal company name")
        screen.type("Zephyr Works S.L.")
        screen.tap("Registration number")
        screen.type("B99887766")
        screen.tap("Submit company details")
        await("name accepted") { "Legal company name is required" !in screen.texts() }
        // The date of incorporation is now the first error: picked from the calendar (today or earlier)
        awaitText("Date of incorporation is required")
        screen.tap("YYYY-MM-DD")
        awaitText("OK")
        val first = java.time.LocalDate.now().withDayOfMonth(1)
        screen.tap(first.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)))
        screen.tap("OK")
        awaitText(first.toString())
        screen.tap("Submit company details")
        awaitText("Legal address is required")
        screen.tap("Legal address")
        screen.type("Calle Sol 3, Madrid")
        shot("manual-entry")
        assertEquals(first.toString(), screen.texts().first { it.startsWith(first.year.toString()) })
        screen.tap("Submit company details")
        awaitText("Processing")
        val submitted = Kyb.state(session).company!!
        assertEquals(listOf("Zephyr Works S.L.", "ES", "B99887766", "Calle Sol 3, Madrid", first.toString()),
            listOf("company_name", "country_code", "registration_number", "legal_address", "incorporation_date").map { submitted[it] })
    }

    @Test
    fun aUsSearchNeedsAStateAndTheBackendsRefusalIsShown() {
        showKybStep()
        awaitText("Find your company")
        screen.tap("Spain")
        screen.tap("United States")
        awaitText("STATE")
        // Without a state the company name cannot be typed
        assertEquals(true, runCatching { screen.type("acme") }.isFailure)
        screen.tap("State")
        screen.tap("Delaware")
        screen.tap("Close")
        awaitText("Delaware")
        screen.tap("Enter the company name")
        screen.type("a")
        screen.tap("Search")
        // The registry wants two characters at least; the search form says why
        awaitText("query: Enter at least 2 characters.")
        screen.type("c")
        screen.tap("Search")
        awaitText("Acme Corp")
        await("search resolved") { screen.texts().none { it.contains("Still searching") } }
        assertEquals(listOf("Acme Corp"), screen.texts().filter { it.startsWith("Acme") })
    }

    private fun image(name: String): File = File("target/picker-files", name).apply {
        parentFile.mkdirs()
        ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { fillRect(40, 40, 720, 520) }.dispose()
        }, "png", this)
    }

    /** Opens the upload dialog and picks [file] with the named picker, then confirms it. */
    private fun upload(picker: String, file: File) {
        screen.tap("Upload document")
        awaitText(picker)
        screen.tap(picker)
        awaitTrue("a picker opens") { SystemPickers.pending != null }
        SystemPickers.choose(file)
        awaitText("Confirm")
        screen.tap("Confirm")
    }

    @Test
    fun companyDocumentsFillTheirGroupsInOrderUntilTheStepIsDone() {
        showKybStep(
            mapOf(
                "kyb_required_document_groups" to listOf("LEGAL_PRESENCE", "OWNERSHIP_STRUCTURE"),
                "kyb_document_requirements" to mapOf("must_match" to listOf(mapOf("field" to "company_name", "value" to "Acme Trading S.L."))),
            ),
            SessionCurrentStep.KYB_DOCUMENTS,
        ) { repeat(2) { _ -> BackendStandIn.advance(it) } }
        awaitText("Company documents")
        awaitText("Acme Trading S.L.")
        shot("documents")
        // A file that claims to be a PDF but is none is refused; the group stays to be done
        val fake = File("target/picker-files", "scan.pdf").apply { parentFile.mkdirs(); writeText("not a pdf") }
        upload("Choose from files", fake)
        awaitText("Try again")
        assertEquals(0, Kyb.state(session).groupsApproved.size)
        screen.tap("Try again")
        upload("Choose from photos", image("certificate.png"))
        await("the first group done") { Kyb.state(session).groupsApproved["LEGAL_PRESENCE"] == 1 }
        upload("Choose from photos", image("shareholders.png"))
        await("the key people next") { screen.texts().any { it.contains("Key people") } }
        assertEquals(listOf(SessionCurrentStep.KYB_KEY_PEOPLE), stepChanges)
        assertEquals("KYB_KEY_PEOPLE", session.currentStep)
    }

    private fun party(name: String, role: String, nationality: String, shares: String, email: String? = null) = mapOf(
        "entity_type" to "person", "full_name" to name, "roles" to listOf(role), "role" to role, "nationality" to nationality,
        "ownership_max_shares" to shares, "email" to email,
    )

    /** The key people step with the registry's parties: a UBO, a shareholder and a director whose KYC the session does not ask. */
    private fun showKeyPeople(uboShares: String, uboEmail: String?) = showKybStep(
        mapOf(
            "kyb_prefilled_parties" to listOf(
                party("Lucia Romero Gil", "ubo", "ES", uboShares, uboEmail),
                party("Marco Bellini", "shareholder", "IT", "40%", "marco@bellini.it"),
                party("Pablo Ortega", "director", "ES", "0"),
            ),
            "kyb_role_settings" to listOf(
                mapOf("role" to "ubo", "enabled" to true, "require_kyc" to true),
                mapOf("role" to "shareholder", "enabled" to true, "require_kyc" to true),
                mapOf("role" to "director", "enabled" to true, "require_kyc" to false),
            ),
            "kyb_ubo_ownership_threshold" to 25, "kyb_shareholder_ownership_threshold" to 10,
        ),
        SessionCurrentStep.KYB_KEY_PEOPLE,
    ) { repeat(3) { _ -> BackendStandIn.advance(it) } }

    @Test
    fun keyPeopleFromTheRegistryAreSubmittedAndThePartiesToVerifyAreListedWithTheirLinks() {
        showKeyPeople("60%", "lucia@acme.es")
        awaitText("Key people")
        awaitText("Pablo Ortega")
        shot("key-people")
        screen.tap("Continue")
        awaitText("Associated parties")
        shot("associated-parties")
        val sent = Kyb.state(session).keyPeople!!
        assertEquals(listOf("Lucia Romero Gil" to 60.0, "Marco Bellini" to 40.0, "Pablo Ortega" to 0.0), sent.map { it["full_name"] to it["ownership_percent"] })
        // The UBO and the shareholder verify themselves; the director's role asks no KYC
        val pending = Kyb.state(session).pending!!
        assertEquals(listOf("Lucia Romero Gil", "Marco Bellini"), pending.map { it["name"] })
        assertTrue(screen.texts().containsAll(listOf("Lucia Romero Gil", "Marco Bellini")))
        screen.tap("Copy link")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)!!
        await("a party's link copied") { clipboard.primaryClip?.getItemAt(0)?.text.toString() in pending.map { it["verification_link"] } }
    }

    @Test
    fun aUboWithoutTheEmailItsRoleNeedsIsHeldBackAndOneBelowTheOwnershipThresholdIsRefused() {
        showKeyPeople("20%", null)
        awaitText("Lucia Romero Gil")
        screen.tap("Continue")
        // The UBO's role asks for its own verification, so it needs an email: nothing is sent
        screen.frames(300)
        assertEquals(null, Kyb.state(session).keyPeople)
        screen.tap("Lucia Romero Gil")
        awaitText("Save person")
        screen.tap("name@company.com")
        screen.type("lucia@acme.es")
        screen.tap("Save person")
        await("editor closed") { screen.texts().none { it == "Save person" } }
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); screen.frames(30) }
        screen.tap("Continue")
        // The backend holds a UBO to its ownership threshold
        awaitText("Lucia Romero Gil: a beneficial owner holds at least 25 %.")
        shot("key-people-refused")
        assertEquals("KYB_KEY_PEOPLE", session.currentStep)
        assertEquals(null, Kyb.state(session).keyPeople)
    }

    private fun awaitTrueStep(step: String) = await("session at $step") { session.currentStep == step }
}
