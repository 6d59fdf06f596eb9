// Part of the backend stand-in: POST /v2/questionnaire/submit/ checks a session's answers against the
// questionnaire of its workflow, as the session step sent it. The questions that show (by their
// section's and their own conditions, or by the branching graph) must have their required answers
// (required, or required by their required_if rules), files with a type (images for IMAGE
// questions) and no more of them than max_files, and a valid address for EMAIL questions. An
// accepted submission is kept on the session and moves it to its next step.
package server

import com.google.gson.Gson
import mockwebserver3.MockResponse

internal object Questionnaires {
    private val gson = Gson()
    private val displayOnly = setOf("SECTION_HEADER", "SEPARATOR", "HEADING", "PARAGRAPH")
    private val emailPattern = Regex("[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}")

    fun submit(backend: BackendStandIn, session: BackendStandIn.Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep != "QUESTIONNAIRE") return backend.detail(400, "The questionnaire is not the current step.")
        val questionnaire = session.workflow.questionnaire ?: return backend.detail(400, "This session has no questionnaire.")
        val fields = body ?: return backend.detail(400, "The answers are required.")
        if (fields["locale"] !is String) return backend.detail(400, "locale is required.")
        val answers = Answers(fields)
        val graph = questionnaire["graph"] as? Map<*, *>
        val visibleNodes = graph?.let { visibleNodes(it, answers) }
        val sections = questionnaire.list("sections")
        for (section in sections) {
            if (!holds(section["condition"] as? Map<*, *>, answers, emptyIs = true)) continue
            for (question in section.list("questions")) {
                val id = question["uuid"] as? String ?: continue
                val type = question["type"] as? String ?: "SHORT_TEXT"
                if (type in displayOnly || !visible(question, graph, visibleNodes, answers)) continue
                val title = question["title"] as? String ?: id
                val required = question["required"] == true ||
                    (question["required_if"] as? Map<*, *>)?.let { holds(it, answers, emptyIs = false) } == true
                if (required && answers.isEmpty(id)) return backend.detail(400, "\"$title\" is required.")
                if (type == "IMAGE" || type == "FILE_UPLOAD") {
                    val files = answers.files(id)
                    val max = (question["max_files"] as? Number)?.toInt() ?: 1
                    if (files.size > max) return backend.detail(400, "\"$title\" takes at most $max files.")
                    for ((size, mime) in files) {
                        if (size == 0 || mime.isNullOrEmpty()) return backend.detail(400, "A file of \"$title\" is empty or has no type.")
                        if (type == "IMAGE" && !mime.startsWith("image/")) return backend.detail(400, "\"$title\" takes images only.")
                    }
                }
                if (type == "EMAIL" && !answers.isEmpty(id) && !emailPattern.matches(answers.string(id).orEmpty())) {
                    return backend.detail(400, "\"$title\" is not a valid email address.")
                }
            }
        }
        session.questionnaireAnswers = fields.mapKeys { it.key.toString() }
        backend.advance(session)
        return backend.json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to session.status))
    }

    /** The submitted fields, read as answers: a question's JSON {"value": …}, or its file parts. */
    private class Answers(val fields: Map<*, *>) {
        fun value(id: String): Any? {
            (fields[id] as? String)?.let { raw -> return runCatching { (gson.fromJson(raw, Map::class.java))?.get("value") }.getOrNull() }
            val files = files(id)
            return if (files.isEmpty()) null else files.map { it.second }
        }

        fun files(id: String): List<Pair<Int, String?>> = generateSequence(0) { it + 1 }
            .map { "${id}__$it" }.takeWhile { it in fields }
            .map { ((fields[it] as? Number)?.toInt() ?: 0) to (fields["${it}_mimetype"] as? String) }.toList()

        fun isEmpty(id: String): Boolean = empty(value(id))

        fun string(id: String): String? = text(value(id))
    }

    private fun empty(value: Any?): Boolean = when (value) {
        null -> true
        is String -> value.isBlank()
        is Collection<*> -> value.isEmpty()
        is Boolean -> !value
        is Map<*, *> -> value.values.all { empty(it) || it == false }
        else -> false
    }

    /** A value as one string: whole numbers without ".0", lists joined by commas. */
    private fun text(value: Any?): String? = when (value) {
        null -> null
        is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
        is Collection<*> -> value.joinToString(",") { text(it).orEmpty() }
        else -> value.toString()
    }

    private fun values(value: Any?): List<String> = when (value) {
        is Collection<*> -> value.map { text(it).orEmpty() }
        null -> emptyList()
        else -> listOf(text(value).orEmpty())
    }

    /** Whether a rule set holds ("and" or "or" of its rules); one with no rules holds when [emptyIs]. */
    private fun holds(rules: Map<*, *>?, answers: Answers, emptyIs: Boolean): Boolean {
        val list = rules?.list("rules").orEmpty()
        if (list.isEmpty()) return emptyIs
        val results = list.map { rule(it, answers) }
        return if (rules?.get("logic") == "or") results.any { it } else results.all { it }
    }

    private fun rule(rule: Map<*, *>, answers: Answers): Boolean {
        val id = rule["field"] as? String ?: return false
        val operator = rule["operator"] as? String ?: "equals"
        val answer = answers.value(id)
        if (empty(answer)) return operator == "is_empty"
        val expected = rule["value"]
        val given = values(answer)
        return when (operator) {
            "equals" -> if (expected is Collection<*> && answer is Collection<*>) given == values(expected) else text(answer) == text(expected)
            "not_equals" -> text(answer) != text(expected)
            "contains" -> given.any { it.contains(text(expected).orEmpty(), ignoreCase = true) }
            "in" -> given.any { it in values(expected) }
            "not_in" -> given.none { it in values(expected) }
            "is_empty" -> false
            "is_not_empty" -> true
            else -> {
                val number = (if (answer is Collection<*>) answer.size.toDouble() else text(answer)?.toDoubleOrNull()) ?: return false
                val target = text(expected)?.toDoubleOrNull() ?: return false
                when (operator) {
                    "greater_than" -> number > target
                    "greater_than_or_equals" -> number >= target
                    "less_than" -> number < target
                    "less_than_or_equals" -> number <= target
                    else -> false
                }
            }
        }
    }

    /** The graph's nodes that the answers reach from its start (a branching node without its answer ends the walk). */
    private fun visibleNodes(graph: Map<*, *>, answers: Answers): Set<String> {
        val nodes = graph["nodes"] as? Map<*, *> ?: emptyMap<Any, Any>()
        val seen = linkedSetOf<String>()
        var current = graph["start_node"] as? String
        while (current != null && seen.add(current)) {
            val node = nodes[current] as? Map<*, *> ?: break
            val branches = node.list("branches")
            current = when {
                branches.isEmpty() -> node["next"] as? String
                answers.isEmpty(current) -> null
                else -> branches.firstOrNull { holds(it, answers, emptyIs = true) }?.get("goto") as? String ?: node["next"] as? String
            }
        }
        return seen
    }

    private fun visible(question: Map<*, *>, graph: Map<*, *>?, visibleNodes: Set<String>?, answers: Answers): Boolean {
        val nodeId = question["node_id"] as? String
        if (graph != null && nodeId != null) {
            if (nodeId !in visibleNodes.orEmpty()) return false
            val node = (graph["nodes"] as? Map<*, *>)?.get(nodeId) as? Map<*, *>
            return holds(node?.get("condition") as? Map<*, *>, answers, emptyIs = true)
        }
        return holds(question["condition"] as? Map<*, *>, answers, emptyIs = true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<*, *>.list(key: String): List<Map<*, *>> = (this[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
}
