// Part of the backend stand-in: the KYB steps (KYB_REGISTRY, KYB_COMPANY_AML, KYB_DOCUMENTS,
// KYB_KEY_PEOPLE). It holds a small business registry of its own; a search looks the name up in the
// registry of the country (a US state's for "US-<state>") and resolves after a poll or two, each poll
// showing more of the matches; a selected company's record prefills the confirmation; the submitted
// company data is checked and moves the session on. The AML screening (a backend-only step) runs the
// company's name against a watch list and moves on by itself. Documents fill the required groups in
// order; key people are checked against the role settings and ownership thresholds, and the parties
// that must verify themselves are then awaited, until each has finished a session of its own workflow.
package server

import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer

internal object Kyb {
    private val emailPattern = Regex("[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}")
    private val roles = setOf(
        "director", "non_executive_director", "secretary", "chairman", "ubo", "shareholder", "representative", "founder",
        "legal_advisor", "authorized_signatory", "trustee", "beneficiary", "settlor", "protector", "other",
    )

    /** A company of the registry: where it is registered, its record, its officers and owners. */
    class Company(
        val jurisdiction: String,
        val record: Map<String, Any?>,
        val officers: List<Map<String, Any?>> = emptyList(),
        val owners: List<Map<String, Any?>> = emptyList(),
    ) {
        val name get() = record["company_name"] as String
    }

    private fun company(
        jurisdiction: String, name: String, number: String, type: String, status: String, incorporated: String,
        address: String, business: String, officers: List<Map<String, Any?>> = emptyList(), owners: List<Map<String, Any?>> = emptyList(),
        tax: String? = null, phone: String? = null, region: String? = null,
    ) = Company(
        jurisdiction,
        mapOf(
            "company_name" to name, "registration_number" to number, "company_type" to type, "status" to status,
            "incorporation_date" to incorporated, "registered_address" to address, "nature_of_business" to business,
            "country_code" to jurisdiction.substringBefore('-'), "region" to (region ?: jurisdiction.substringAfter('-', "").ifEmpty { null }),
            "tax_number" to tax, "phone" to phone,
        ),
        officers, owners,
    )

    private fun officer(name: String, role: String, designation: String, nationality: String, active: Boolean = true) =
        mapOf("name" to name, "role" to role, "designation" to designation, "nationality" to nationality, "is_active" to active)

    private fun owner(first: String, last: String, percent: Double, entityType: String = "person", roles: List<String> = listOf("ubo")) =
        mapOf(
            "name" to "$first $last".trim(), "first_name" to first, "last_name" to last, "entity_type" to entityType,
            "roles" to roles, "is_active" to true, "effective_ownership_percent" to percent,
        )

    /** The registry the stand-in holds (made-up companies). */
    val registry: List<Company> = listOf(
        company(
            "ES", "Acme Trading S.L.", "B12345678", "Sociedad Limitada", "Active", "2015-03-01",
            "Calle Mayor 1, 28013 Madrid", "Wholesale of household goods",
            officers = listOf(officer("Lucia Romero Gil", "director", "Administradora única", "ES"), officer("Pablo Ortega", "secretary", "Secretario", "ES", active = false)),
            owners = listOf(owner("Lucia", "Romero Gil", 0.6), owner("Marco", "Bellini", 0.4, roles = listOf("shareholder"))),
            tax = "ESB12345678", phone = "+34 912345678",
        ),
        company("ES", "Acme Logistics S.A.", "A87654321", "Sociedad Anónima", "Active", "2009-11-20", "Avenida del Puerto 12, 46024 Valencia", "Freight transport by road"),
        company("ES", "Iberia Widgets S.L.", "B11223344", "Sociedad Limitada", "Dissolved", "2001-06-15", "Rambla 20, 08002 Barcelona", "Manufacture of metal products"),
        company(
            "GB", "Northwind Holdings Ltd", "01234567", "Private limited company", "Active", "2012-04-02",
            "10 Market Street, Leeds LS1 6DT", "Activities of holding companies",
            officers = listOf(officer("Amelia Clarke", "director", "Director", "GB")),
            owners = listOf(owner("Amelia", "Clarke", 100.0)),
        ),
        company("GB", "Northwind Trading Ltd", "07654321", "Private limited company", "Active", "2018-09-10", "2 Dock Road, Bristol BS1 4RB", "Retail sale via mail order"),
        company("DE", "Blauwerk GmbH", "HRB 123456", "GmbH", "Active", "2011-01-17", "Hauptstraße 5, 10115 Berlin", "Software development"),
        company(
            "US-DE", "Acme Corp", "5123456", "Corporation", "Active", "2010-07-04", "1000 N King St, Wilmington, DE 19801",
            "Software publishing",
            officers = listOf(officer("John Smith", "director", "CEO", "US")),
            owners = listOf(owner("John", "Smith", 0.3), owner("Acme Parent", "LLC", 0.7, entityType = "company", roles = listOf("shareholder"))),
        ),
        company("US-CA", "Acme Bakery LLC", "202012345678", "Limited liability company", "Active", "2020-02-02", "1 Market St, San Francisco, CA 94105", "Bakeries"),
    )

    /** Names the AML screening flags. */
    val watchList = mutableSetOf("Sanctioned Imports Ltd")

    /** A session's KYB state. */
    class State {
        @Volatile var searchMatches: List<Pair<String, Company>> = emptyList()
        @Volatile var searchPolls = 0
        @Volatile var searchPollsNeeded = 2
        @Volatile var selected: Company? = null
        @Volatile var company: Map<String, Any?>? = null
        val groupsApproved: MutableMap<String, Int> = ConcurrentHashMap()
        val groupsRejected: MutableMap<String, Int> = ConcurrentHashMap()
        @Volatile var keyPeople: List<Map<*, *>>? = null
        @Volatile var pending: List<MutableMap<String, Any?>>? = null
        val emailsSent: MutableList<Pair<String, String>> = java.util.concurrent.CopyOnWriteArrayList()
    }

    val states: MutableMap<String, State> = ConcurrentHashMap()

    fun state(session: BackendStandIn.Session) = states.getOrPut(session.id) { State() }

    private val scheduler = Executors.newSingleThreadScheduledExecutor { Thread(it, "kyb-aml").apply { isDaemon = true } }

    private fun settings(session: BackendStandIn.Session): Map<String, Any?> = session.workflow.kyb.orEmpty()

    /** The session step's KYB fields: the workflow's settings, and what the session resolved so far. */
    fun stepFields(session: BackendStandIn.Session): Map<String, Any?> {
        val state = states[session.id]
        val fields = settings(session).filterKeys { it.startsWith("kyb_") && it != "kyb_search_polls" }.toMutableMap()
        state?.company?.let { fields["kyb_company"] = it }
        if (state?.company != null && session.currentStep == "KYB_REGISTRY") fields["kyb_registry_sub_step"] = "confirmation"
        state?.pending?.let { pending ->
            pending.forEach { it["status"] = partyStatus(it) }
            if (pending.none { it["status"] == "pending" }) return fields
            fields["key_people_pending"] = pending
            if (session.decision == null) fields["status"] = "Awaiting User"
        }
        return fields
    }

    /** A party's status: pending until a session of its own workflow ("party-<id>") is finished, then as decided. */
    private fun partyStatus(party: Map<String, Any?>): String {
        val done = BackendStandIn.sessions.values.firstOrNull { it.workflow.id == "party-${party["id"]}" && it.currentStep == "FINISHED" }
        if (done == null) return "pending"
        return when (done.decision) {
            "Approved" -> "verified"
            "Declined" -> "declined"
            else -> "in_review"
        }
    }

    private fun status(session: BackendStandIn.Session) = stepFields(session)["status"] as? String ?: session.status

    private fun next(session: BackendStandIn.Session, extra: Map<String, Any?> = emptyMap()) =
        BackendStandIn.json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to status(session)) + extra)

    fun answer(session: BackendStandIn.Session, request: RecordedRequest, body: Map<*, *>?): MockResponse? {
        val path = request.url.encodedPath
        return when {
            path == "/v1/kyb/search/" && request.method == "POST" -> search(session, body)
            path == "/v1/kyb/search/status/" && request.method == "GET" -> searchStatus(session)
            path == "/v1/kyb/select/" && request.method == "POST" -> select(session, body)
            path == "/v1/kyb/submit/" && request.method == "POST" -> submit(session, body)
            path == "/v1/kyb/documents/" && request.method == "POST" -> documents(session, request)
            path == "/v1/kyb/key-people/" && request.method == "POST" -> keyPeople(session, body)
            path == "/v1/kyb/send-party-email/" && request.method == "POST" -> sendPartyEmail(session, body)
            else -> null
        }
    }

    private fun detail(message: String) = BackendStandIn.detail(400, message)

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    /** Every word of the query begins a word of the name. */
    private fun matches(company: Company, query: String): Boolean {
        val name = words(company.name)
        return words(query).all { q -> name.any { it.startsWith(q) } }
    }

    /** How many of the matches a search shows after [polls] polls: the first at once, the rest spread over the polls. */
    private fun shown(state: State): List<Pair<String, Company>> {
        val all = state.searchMatches
        if (state.searchPolls >= state.searchPollsNeeded) return all
        val rest = (all.size - 1).coerceAtLeast(0)
        val perPoll = (rest + state.searchPollsNeeded - 1) / state.searchPollsNeeded.coerceAtLeast(1)
        return all.take(minOf(all.size, 1 + state.searchPolls * perPoll))
    }

    private fun searchResponse(state: State) = BackendStandIn.json(
        200,
        mapOf(
            "companies" to shown(state).map { (id, c) ->
                mapOf("kyb_response_id" to id, "name" to c.name, "registration_number" to c.record["registration_number"], "status" to c.record["status"], "type" to c.record["company_type"])
            },
            "search_resolved" to (state.searchPolls >= state.searchPollsNeeded),
        ),
    )

    private fun search(session: BackendStandIn.Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep != "KYB_REGISTRY") return detail("The company search is not the current step.")
        val country = (body?.get("country") as? String)?.trim()?.uppercase().orEmpty()
        val query = (body?.get("query") as? String)?.trim().orEmpty()
        if (country.isEmpty()) return BackendStandIn.json(400, mapOf("country" to listOf("This field is required.")))
        if (query.length < 2) return BackendStandIn.json(400, mapOf("query" to listOf("Enter at least 2 characters.")))
        val alpha2 = country.substringBefore('-')
        @Suppress("UNCHECKED_CAST")
        val accepted = (settings(session)["kyb_accepted_countries"] as? List<String>)?.map { it.uppercase() }
        if (!accepted.isNullOrEmpty() && alpha2 !in accepted) return detail("Companies of $alpha2 cannot be verified in this session.")
        if (alpha2 == "US" && !country.contains('-')) return detail("A US search needs the state of registration.")
        val state = state(session)
        state.searchMatches = registry.filter { it.jurisdiction == country && matches(it, query) }.map { UUID.randomUUID().toString() to it }
        state.searchPolls = 0
        state.searchPollsNeeded = (settings(session)["kyb_search_polls"] as? Number)?.toInt() ?: 2
        println("[backend] KYB search \"$query\" in $country: ${state.searchMatches.size} found")
        return searchResponse(state)
    }

    private fun searchStatus(session: BackendStandIn.Session): MockResponse {
        val state = states[session.id] ?: return detail("No search was started.")
        if (state.searchPolls < state.searchPollsNeeded) state.searchPolls++
        return searchResponse(state)
    }

    /** The selected company's record; only a company the search has shown can be selected. */
    private fun select(session: BackendStandIn.Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep != "KYB_REGISTRY") return detail("The company search is not the current step.")
        val state = states[session.id] ?: return detail("No search was started.")
        val id = body?.get("kyb_response_id") as? String ?: return BackendStandIn.json(400, mapOf("kyb_response_id" to listOf("This field is required.")))
        val company = shown(state).firstOrNull { it.first == id }?.second ?: return BackendStandIn.detail(404, "No such search result.")
        state.selected = company
        state.company = company.record.filterKeys { it != "status" }
        return BackendStandIn.json(
            200,
            company.record + mapOf(
                "registry_data" to mapOf("incorporation_date" to "${company.record["incorporation_date"]}T00:00:00Z"),
                "officers" to company.officers, "beneficial_owners" to company.owners,
            ),
        )
    }

    /** The company data: the required fields, a real past date, a valid address; the session then moves on. */
    private fun submit(session: BackendStandIn.Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep != "KYB_REGISTRY") return detail("Company data is not the current step.")
        val data = body?.get("kyb_data") as? Map<*, *> ?: return BackendStandIn.json(400, mapOf("kyb_data" to listOf("This field is required.")))
        val errors = linkedMapOf<String, List<String>>()
        fun text(key: String) = (data[key] as? String)?.trim().orEmpty()
        for (key in listOf("company_name", "country_code", "registration_number", "incorporation_date", "legal_address")) {
            if (text(key).isEmpty()) errors[key] = listOf("This field is required.")
        }
        val country = text("country_code").uppercase()
        if (country.isNotEmpty() && country !in java.util.Locale.getISOCountries()) errors["country_code"] = listOf("Unknown country.")
        if (country == "US" && text("region").isEmpty()) errors["region"] = listOf("The state is required for US companies.")
        text("incorporation_date").takeIf { it.isNotEmpty() }?.let {
            val date = try { LocalDate.parse(it) } catch (_: DateTimeParseException) { null }
            if (date == null) errors["incorporation_date"] = listOf("Enter a date as YYYY-MM-DD.")
            else if (date.isAfter(LocalDate.now())) errors["incorporation_date"] = listOf("The date cannot be in the future.")
        }
        text("email").takeIf { it.isNotEmpty() && !emailPattern.matches(it) }?.let { errors["email"] = listOf("Enter a valid email address.") }
        if (errors.isNotEmpty()) return BackendStandIn.json(400, mapOf("company_data" to errors))
        val state = state(session)
        state.company = data.entries.associate { (k, v) -> k.toString() to v }
        println("[backend] KYB company submitted: ${text("company_name")} (${text("registration_number")}, $country)")
        BackendStandIn.advance(session)
        if (session.currentStep == "KYB_COMPANY_AML") screen(session, text("company_name"))
        return next(session)
    }

    /** The AML screening: a watch-listed name declines the session, any other moves on after a moment. */
    private fun screen(session: BackendStandIn.Session, name: String) {
        scheduler.schedule({
            if (watchList.any { it.equals(name, ignoreCase = true) }) {
                println("[backend] KYB AML: $name is on the watch list")
                BackendStandIn.decide(session, "Declined")
            } else {
                println("[backend] KYB AML: $name screened, no hits")
            }
            if (session.currentStep == "KYB_COMPANY_AML") BackendStandIn.advance(session)
        }, 1, TimeUnit.SECONDS)
    }

    /**
     * Company documents (multipart "documents"): each file must be an image that decodes or a PDF;
     * it counts for the first required group not yet approved. Once every group has one, the step is done.
     */
    private fun documents(session: BackendStandIn.Session, request: RecordedRequest): MockResponse {
        if (session.currentStep != "KYB_DOCUMENTS") return detail("Company documents are not the current step.")
        val files = files(request) ?: return detail("A multipart form is required.")
        if (files.isEmpty()) return BackendStandIn.json(400, mapOf("documents" to listOf("At least one document is required.")))
        @Suppress("UNCHECKED_CAST")
        val groups = settings(session)["kyb_required_document_groups"] as? List<String> ?: listOf("LEGAL_PRESENCE")
        val state = state(session)
        val approved = state.groupsApproved.values.sum()
        for ((name, bytes) in files) {
            val group = groups.firstOrNull { (state.groupsApproved[it] ?: 0) == 0 } ?: break
            val readable = if (name.endsWith(".pdf", ignoreCase = true)) PdfDocumentCheck(bytes).isPdf
            else javax.imageio.ImageIO.read(bytes.inputStream()) != null
            if (readable) state.groupsApproved.merge(group, 1, Int::plus) else state.groupsRejected.merge(group, 1, Int::plus)
            println("[backend] KYB document $name for $group: ${if (readable) "approved" else "rejected"}")
        }
        val approvedBefore = approved
        val report = groups.associateWith { mapOf("approved" to (state.groupsApproved[it] ?: 0), "rejected" to (state.groupsRejected[it] ?: 0)) }
        if (state.groupsApproved.values.sum() == approvedBefore) return detail("The document could not be read.")
        if (groups.all { (state.groupsApproved[it] ?: 0) > 0 }) BackendStandIn.advance(session)
        return BackendStandIn.json(200, mapOf("next_step" to session.currentStep, "document_groups" to report))
    }

    private fun files(request: RecordedRequest): List<Pair<String, ByteArray>>? {
        val bytes = request.body ?: return null
        val boundary = request.headers["Content-Type"]?.toMediaTypeOrNull()?.parameter("boundary") ?: return null
        val files = mutableListOf<Pair<String, ByteArray>>()
        MultipartReader(Buffer().write(bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if (disposition.substringAfter("name=\"").substringBefore("\"") != "documents") continue
                files += disposition.substringAfter("filename=\"", "").substringBefore("\"") to part.body.readByteArray()
            }
        }
        return files
    }

    /**
     * Key people: each must have a name, a known role (persons), an ownership of 0-100 and a
     * nationality; an email where its role's settings ask for its own verification; owners at or
     * above their role's threshold; the company's ownership adding up to at most 100 %. Parties with
     * an email that must verify themselves are then awaited.
     */
    private fun keyPeople(session: BackendStandIn.Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep != "KYB_KEY_PEOPLE") return detail("Key people are not the current step.")
        val people = (body?.get("key_people") as? List<*>)?.filterIsInstance<Map<*, *>>()
            ?: return BackendStandIn.json(400, mapOf("key_people" to listOf("This field is required.")))
        val settings = settings(session)
        val roleSettings = (settings["kyb_role_settings"] as? List<*>)?.filterIsInstance<Map<*, *>>().orEmpty()
        val uboThreshold = (settings["kyb_ubo_ownership_threshold"] as? Number)?.toDouble() ?: 25.0
        val shareholderThreshold = (settings["kyb_shareholder_ownership_threshold"] as? Number)?.toDouble() ?: 10.0
        val ownershipRequired = settings["kyb_key_people_ownership_required"] == true
        if (people.isEmpty()) return detail("At least one key person is required.")
        val owned = mutableMapOf<String, Double>()
        for ((i, p) in people.withIndex()) {
            val entity = p["entity_type"] as? String
            val name = (if (entity == "company") p["company_name"] else p["full_name"]) as? String
            val role = p["role"] as? String
            val label = name ?: "Party ${i + 1}"
            if (entity != "person" && entity != "company") return detail("$label: the entity type must be person or company.")
            if (name.isNullOrBlank()) return detail("Party ${i + 1}: the name is required.")
            if (entity == "person" && role !in roles) return detail("$label: the role is not valid.")
            val percent = (p["ownership_percent"] as? Number)?.toDouble() ?: return detail("$label: the ownership is required.")
            if (percent < 0 || percent > 100) return detail("$label: the ownership must be between 0 and 100.")
            if ((p["nationality"] as? String).isNullOrBlank()) return detail("$label: the nationality is required.")
            val email = (p["email"] as? String)?.trim().orEmpty()
            if (email.isNotEmpty() && !emailPattern.matches(email)) return detail("$label: the email is not valid.")
            if (requiresEmail(role, p["skip_verification"] == true, roleSettings) && email.isEmpty()) return detail("$label: an email is required for this role.")
            if (role == "ubo" && percent > 0 && percent < uboThreshold) return detail("$label: a beneficial owner holds at least ${uboThreshold.toInt()} %.")
            if (role == "shareholder" && percent < shareholderThreshold) return detail("$label: a shareholder holds at least ${shareholderThreshold.toInt()} %.")
            val key = "$entity|${name.trim().lowercase()}"
            owned[key] = maxOf(owned[key] ?: 0.0, percent)
        }
        if (owned.values.sum() > 100.0 + 1e-6) return detail("The ownership adds up to more than 100 %.")
        if (ownershipRequired && owned.values.sum() <= 0.0) return detail("The ownership of the company is required.")
        val state = state(session)
        state.keyPeople = people
        val awaiting = people.filter { p ->
            val email = (p["email"] as? String)?.trim().orEmpty()
            email.isNotEmpty() && p["skip_verification"] != true && requiresEmail(p["role"] as? String, false, roleSettings)
        }.map { p ->
            val id = UUID.randomUUID().toString()
            // The party verifies itself by a workflow of its own: a person by a selfie, a company by its registry and documents.
            val company = p["entity_type"] == "company"
            BackendStandIn.addWorkflow("party-$id", if (company) listOf("KYB_REGISTRY", "KYB_DOCUMENTS") else listOf("LIVENESS"), kyb = settings)
            val name = if (company) p["company_name"] else p["full_name"]
            println("[backend] KYB party $name verifies by workflow party-$id")
            mutableMapOf<String, Any?>(
                "id" to id, "entity_type" to p["entity_type"],
                "name" to name,
                "position" to p["position"], "role" to p["role"], "ownership_percent" to p["ownership_percent"],
                "nationality" to p["nationality"], "email" to p["email"], "status" to "pending",
                "sub_flow" to if (company) "kyb" else "kyc",
                "verification_link" to "https://verify.sdk.example/party/$id",
            )
        }
        println("[backend] KYB key people: ${people.size}, ${awaiting.size} to verify themselves")
        BackendStandIn.advance(session)
        if (awaiting.isEmpty()) return next(session)
        state.pending = awaiting
        return next(session, mapOf("key_people_pending" to awaiting))
    }

    /** As the SDK reads the role settings: skipped parties never, unknown roles always, else enabled roles with their own KYC. */
    private fun requiresEmail(role: String?, skip: Boolean, settings: List<Map<*, *>>): Boolean {
        if (skip) return false
        val setting = settings.firstOrNull { it["role"] == role } ?: return true
        return setting["enabled"] != false && setting["require_kyc"] == true
    }

    /** A party's party verification link, emailed (to this stand-in's log) to an address. */
    private fun sendPartyEmail(session: BackendStandIn.Session, body: Map<*, *>?): MockResponse {
        val party = state(session).pending?.firstOrNull { it["id"] == body?.get("party_id") } ?: return BackendStandIn.detail(404, "No such party.")
        val email = (body?.get("email") as? String)?.trim().orEmpty()
        if (!emailPattern.matches(email)) return BackendStandIn.json(400, mapOf("email" to listOf("Enter a valid email address.")))
        party["email"] = email
        state(session).emailsSent += email to (party["verification_link"] as String)
        println("[backend] KYB party link for ${party["name"]} sent to $email (${body?.get("locale")}): ${party["verification_link"]}")
        return BackendStandIn.json(200, mapOf("sent" to true, "email" to email))
    }

}
