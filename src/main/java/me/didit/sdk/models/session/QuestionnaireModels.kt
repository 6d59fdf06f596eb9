package me.didit.sdk.models.session

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

// Every constructor parameter has a default, so Gson builds these through the no-argument
// constructor and a field the backend leaves out keeps its default instead of null.

/** The questionnaire a session's questionnaire step asks: its sections in order and its branching graph. */
data class Questionnaire(
    @SerializedName("questionnaire_id") val questionnaireId: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("sections") val sections: List<QuestionnaireSection> = emptyList(),
    @SerializedName("graph") val graph: QuestionnaireGraph? = null
) {
    /** Every question of every section, by uuid. */
    val questionsById: Map<String, QuestionnaireQuestion>
        get() = sections.flatMap { it.questions }.associateBy { it.uuid }
}

/** One page of the questionnaire; it is skipped while its condition fails or none of its questions shows. */
data class QuestionnaireSection(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("condition") val condition: Condition? = null,
    @SerializedName("questions") val questions: List<QuestionnaireQuestion> = emptyList()
)

/** One question (or heading, separator) of a section. */
data class QuestionnaireQuestion(
    @SerializedName("uuid") val uuid: String = "",
    /** The graph node that decides whether the question shows, when the questionnaire has a graph. */
    @SerializedName("node_id") val nodeId: String? = null,
    @SerializedName("type") val type: QuestionType = QuestionType.SHORT_TEXT,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("choices") val choices: List<QuestionnaireChoice>? = null,
    @SerializedName("required") val required: Boolean = false,
    @SerializedName("required_if") val requiredIf: RequiredIf? = null,
    @SerializedName("condition") val condition: Condition? = null,
    @SerializedName("max_files") val maxFiles: Int = 1
)

/** A choice of a single-, multiple-choice or dropdown question; some ask for extra text when chosen. */
data class QuestionnaireChoice(
    @SerializedName("value") val value: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("requires_text_input") val requiresTextInput: Boolean = false
)

/** The branching graph: which node follows which, by the answers given. */
data class QuestionnaireGraph(
    @SerializedName("nodes") val nodes: Map<String, GraphNode> = emptyMap(),
    @SerializedName("start_node") val startNode: String? = null
)

/** A node of the graph: the branches tried in order, the node that follows otherwise, and its own condition. */
data class GraphNode(
    @SerializedName("id") val id: String = "",
    @SerializedName("branches") val branches: List<Branch>? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("condition") val condition: Condition? = null
) {
    val hasBranches: Boolean get() = !branches.isNullOrEmpty()
}

/** A branch: where to go when its rules hold. */
data class Branch(
    @SerializedName("rules") val rules: List<BranchingRule> = emptyList(),
    @JsonAdapter(LogicOperatorAdapter::class) @SerializedName("logic") val logic: LogicOperator = LogicOperator.AND,
    @SerializedName("goto") val goto: String? = null
)

/** When a question or node shows. */
data class Condition(
    @SerializedName("rules") val rules: List<BranchingRule> = emptyList(),
    @JsonAdapter(LogicOperatorAdapter::class) @SerializedName("logic") val logic: LogicOperator = LogicOperator.AND
)

/** When a question that is not always required becomes required. */
data class RequiredIf(
    @SerializedName("rules") val rules: List<BranchingRule> = emptyList(),
    @JsonAdapter(LogicOperatorAdapter::class) @SerializedName("logic") val logic: LogicOperator = LogicOperator.AND
)

/** One test of an answer: the question's uuid, the operator and the operand. */
data class BranchingRule(
    @SerializedName("field") val field: String = "",
    @JsonAdapter(ConditionOperatorAdapter::class) @SerializedName("operator") val operator: ConditionOperator = ConditionOperator.EQUALS,
    @JsonAdapter(RuleValueAdapter::class) @SerializedName("value") val value: RuleValue? = null
)

/** A rule's operand: a string, a number, a boolean or a list of strings. */
sealed class RuleValue {
    abstract val stringValue: String?
    open val doubleValue: Double? get() = stringValue?.toDoubleOrNull()
    open val arrayValue: List<String>? get() = stringValue?.let { listOf(it) }

    data class StringValue(val value: String) : RuleValue() {
        override val stringValue: String get() = value
    }

    data class NumberValue(val value: Double) : RuleValue() {
        override val stringValue: String get() = formatNumber(value)
        override val doubleValue: Double get() = value
    }

    data class BooleanValue(val value: Boolean) : RuleValue() {
        override val stringValue: String get() = value.toString()
    }

    data class ArrayValue(val value: List<String>) : RuleValue() {
        override val stringValue: String? get() = value.singleOrNull()
        override val arrayValue: List<String> get() = value
    }
}

/** A number as a string without a trailing ".0" when it is whole (3.0 → "3", 2.5 → "2.5"). */
internal fun formatNumber(value: Double): String =
    if (value % 1.0 == 0.0 && kotlin.math.abs(value) < 1e15) value.toLong().toString() else value.toString()

/** Reads a rule operand from whatever JSON value the backend sends. */
internal class RuleValueAdapter : JsonDeserializer<RuleValue?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RuleValue? = when {
        json.isJsonNull -> null
        json.isJsonArray -> RuleValue.ArrayValue(json.asJsonArray.filter { !it.isJsonNull }.map { element ->
            val primitive = element.asJsonPrimitive
            if (primitive.isNumber) formatNumber(primitive.asDouble) else primitive.asString
        })
        json.asJsonPrimitive.isBoolean -> RuleValue.BooleanValue(json.asBoolean)
        json.asJsonPrimitive.isNumber -> RuleValue.NumberValue(json.asDouble)
        else -> RuleValue.StringValue(json.asString)
    }
}

/** Reads an operator by its wire value ("equals", "is_not_empty" …). */
internal class ConditionOperatorAdapter : JsonDeserializer<ConditionOperator> {
    private val operators: ConditionOperator.Companion = ConditionOperator.Companion

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ConditionOperator =
        operators.from(json.asString) ?: throw com.google.gson.JsonParseException("Unknown operator ${json.asString}")
}

/** Reads "and" / "or"; anything else is AND. */
internal class LogicOperatorAdapter : JsonDeserializer<LogicOperator> {
    private val operators: LogicOperator.Companion = LogicOperator.Companion

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LogicOperator =
        operators.from(if (json.isJsonNull) null else json.asString)
}
