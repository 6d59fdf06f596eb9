/*
 * Decides questionnaire flow from the current answers, which are keyed by field or node id: which
 * branch to follow, which questions show, and which fields are required. Rule lists are combined
 * with AND or OR through evaluateRule, and each operator maps to a comparison helper.
 * getVisibleNodeIds walks the graph from its start node using getNextNodeId. isQuestionVisible can
 * take a set of visible ids that the caller has already computed, so the walk is not repeated for
 * every question.
 */
package me.didit.sdk.features.questionnaire.utils

import me.didit.sdk.models.session.Branch
import me.didit.sdk.models.session.BranchingRule
import me.didit.sdk.models.session.Condition
import me.didit.sdk.models.session.ConditionOperator
import me.didit.sdk.models.session.GraphNode
import me.didit.sdk.models.session.LogicOperator
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.models.session.QuestionnaireGraph
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.models.session.RequiredIf
import me.didit.sdk.models.session.RuleValue

internal object ConditionEvaluator {

    /**
     * A branch with no rules counts as a match. In getNextNodeId such a branch is taken
     * unconditionally, and any branches listed after it are never reached.
     */
    fun evaluateBranch(branch: Branch, answers: Map<String, QuestionnaireAnswerValue>): Boolean {
        if (branch.rules.isEmpty()) return true
        val results = branch.rules.map { evaluateRule(it, answers) }
        return when (branch.logic) {
            LogicOperator.AND -> results.all { it }
            LogicOperator.OR -> results.any { it }
        }
    }

    /**
     * A missing or empty condition counts as satisfied, so the question or node it guards stays
     * visible.
     */
    fun evaluateCondition(condition: Condition?, answers: Map<String, QuestionnaireAnswerValue>): Boolean {
        if (condition == null || condition.rules.isEmpty()) return true
        val results = condition.rules.map { evaluateRule(it, answers) }
        return when (condition.logic) {
            LogicOperator.AND -> results.all { it }
            LogicOperator.OR -> results.any { it }
        }
    }

    /**
     * Unlike a condition, a missing or empty requiredIf yields false, so the field is not
     * required.
     */
    fun evaluateRequiredIf(requiredIf: RequiredIf?, answers: Map<String, QuestionnaireAnswerValue>): Boolean {
        if (requiredIf == null || requiredIf.rules.isEmpty()) return false
        val results = requiredIf.rules.map { evaluateRule(it, answers) }
        return when (requiredIf.logic) {
            LogicOperator.AND -> results.all { it }
            LogicOperator.OR -> results.any { it }
        }
    }

    /**
     * Rules look up answers by rule.field.
     */
    fun evaluateRule(rule: BranchingRule, answers: Map<String, QuestionnaireAnswerValue>): Boolean {
        val answer = answers[rule.field]
        val ruleValue = rule.value

        // An unanswered or empty field short-circuits here, so only IS_EMPTY can pass. For
        // example, NOT_EQUALS "yes" or NOT_IN [...] on an unanswered field returns false, not
        // true.
        if (answer == null || answer.isEmpty) {
            return evaluateNullValue(rule.operator)
        }

        return when (rule.operator) {
            ConditionOperator.EQUALS -> isEqual(answer, ruleValue)
            ConditionOperator.NOT_EQUALS -> !isEqual(answer, ruleValue)
            ConditionOperator.CONTAINS -> contains(answer, ruleValue)
            ConditionOperator.GREATER_THAN -> compareNumeric(answer, ruleValue) { a, b -> a > b }
            ConditionOperator.GREATER_THAN_OR_EQUALS -> compareNumeric(answer, ruleValue) { a, b -> a >= b }
            ConditionOperator.LESS_THAN -> compareNumeric(answer, ruleValue) { a, b -> a < b }
            ConditionOperator.LESS_THAN_OR_EQUALS -> compareNumeric(answer, ruleValue) { a, b -> a <= b }
            ConditionOperator.IN -> isIn(answer, ruleValue)
            ConditionOperator.NOT_IN -> !isIn(answer, ruleValue)
            // This point is reached only with a non-empty answer, so IS_EMPTY gives false and
            // IS_NOT_EMPTY gives true here.
            ConditionOperator.IS_EMPTY -> answer.isEmpty
            ConditionOperator.IS_NOT_EMPTY -> !answer.isEmpty
        }
    }

    private fun evaluateNullValue(operator: ConditionOperator): Boolean {
        return when (operator) {
            ConditionOperator.IS_EMPTY -> true
            else -> false
        }
    }

    private fun isEqual(answer: QuestionnaireAnswerValue, ruleValue: RuleValue?): Boolean {
        if (ruleValue == null) return answer.isEmpty
        // A multiple-choice answer and an array rule are compared as lists, element by element in
        // order. So ["a","b"] does not equal ["b","a"].
        if (answer is QuestionnaireAnswerValue.MultipleChoice && ruleValue is RuleValue.ArrayValue) {
            return answer.values.toList() == ruleValue.value.toList()
        }
        // In all other cases the values are compared by their string forms, with a null string
        // treated as "".
        return (answer.stringValue ?: "") == (ruleValue.stringValue ?: "")
    }

    /**
     * The match is a case-insensitive substring test. For an array answer, one matching element is
     * enough: ["Green Apple"] contains "apple" is true.
     */
    private fun contains(answer: QuestionnaireAnswerValue, ruleValue: RuleValue?): Boolean {
        val searchString = ruleValue?.stringValue ?: return false
        val arrayVal = answer.arrayValue
        if (arrayVal.isNotEmpty()) {
            return arrayVal.any { it.lowercase().contains(searchString.lowercase()) }
        }
        val stringVal = answer.stringValue ?: return false
        return stringVal.lowercase().contains(searchString.lowercase())
    }

    private fun compareNumeric(
        answer: QuestionnaireAnswerValue,
        ruleValue: RuleValue?,
        op: (Double, Double) -> Boolean,
    ): Boolean {
        // A multiple-choice answer is compared by how many options were picked. Three selections
        // checked with GREATER_THAN 2 gives true. Text that does not parse as a number, and any
        // other answer type, fails the test.
        val targetValue = ruleValue?.doubleValue ?: return false
        val answerValue = when (answer) {
            is QuestionnaireAnswerValue.Number -> answer.value
            is QuestionnaireAnswerValue.Text -> answer.value.toDoubleOrNull() ?: return false
            is QuestionnaireAnswerValue.MultipleChoice -> answer.values.size.toDouble()
            else -> return false
        }
        return op(answerValue, targetValue)
    }

    /**
     * Membership is exact and case-sensitive. An array answer passes when any one of its elements
     * appears in the rule's array.
     */
    private fun isIn(answer: QuestionnaireAnswerValue, ruleValue: RuleValue?): Boolean {
        val ruleValues = ruleValue?.arrayValue ?: return false
        val answerArray = answer.arrayValue
        if (answerArray.isNotEmpty()) {
            return answerArray.any { it in ruleValues }
        }
        val stringVal = answer.stringValue ?: return false
        return stringVal in ruleValues
    }
    /**
     * Branches are tried in list order and the first match wins. If none matches, node.next is
     * used. An unknown node id gives null.
     */
    fun getNextNodeId(
        currentNodeId: String,
        nodes: Map<String, GraphNode>,
        answers: Map<String, QuestionnaireAnswerValue>,
    ): String? {
        val node = nodes[currentNodeId] ?: return null
        node.branches?.forEach { branch ->
            if (evaluateBranch(branch, answers)) {
                return branch.goto
            }
        }
        return node.next
    }

    fun getVisibleNodeIds(
        graph: QuestionnaireGraph,
        answers: Map<String, QuestionnaireAnswerValue>,
    ): Set<String> {
        val visibleNodeIds = linkedSetOf<String>()
        var currentId: String? = graph.startNode
        // Walks the graph from the start node; stops on cycles or at a branching node that has no answer yet.
        while (currentId != null && currentId !in visibleNodeIds) {
            visibleNodeIds.add(currentId)
            val node = graph.nodes[currentId] ?: break
            // Nodes without branches are followed through next whatever the answers are.
            if (!node.hasBranches) {
                currentId = node.next
            } else if (!hasNodeAnswer(currentId, answers)) {
                break
            } else {
                // A null result here ends the loop, which leaves the branching node as the last
                // visible one.
                currentId = getNextNodeId(currentId, graph.nodes, answers)
            }
        }
        return visibleNodeIds
    }

    fun isQuestionVisible(
        question: QuestionnaireQuestion,
        graph: QuestionnaireGraph?,
        answers: Map<String, QuestionnaireAnswerValue>,
        visibleNodeIds: Set<String>? = null,
    ): Boolean {
        val nodeId = question.nodeId
        if (graph != null && nodeId != null) {
            // Passing in visibleNodeIds avoids walking the graph again for each question.
            val ids = visibleNodeIds ?: getVisibleNodeIds(graph, answers)
            if (nodeId !in ids) return false
            val node = graph.nodes[nodeId]
            if (node?.condition != null) {
                return evaluateCondition(node.condition, answers)
            }
            return true
        }
        // When there is no graph or no node id, only the question's own condition decides
        // visibility.
        if (question.condition != null) {
            return evaluateCondition(question.condition, answers)
        }
        return true
    }
    private fun hasNodeAnswer(nodeId: String, answers: Map<String, QuestionnaireAnswerValue>): Boolean {
        val answer = answers[nodeId] ?: return false
        return !answer.isEmpty
    }

    fun isFieldRequired(
        staticRequired: Boolean,
        requiredIf: RequiredIf?,
        answers: Map<String, QuestionnaireAnswerValue>,
    ): Boolean {
        // A static required flag takes priority, so requiredIf is evaluated only when that flag is
        // false.
        if (staticRequired) return true
        return evaluateRequiredIf(requiredIf, answers)
    }
}
