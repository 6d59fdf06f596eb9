package me.didit.sdk.features.questionnaire

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.questionnaire.utils.ConditionEvaluator
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.Questionnaire
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.models.session.QuestionnaireSection
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * The questionnaire step's state: the session's questionnaire, the section on screen, the answers and
 * the errors of its fields. Next checks the section's visible questions and moves to the next section
 * that shows; on the last one it submits every visible answer through [QuestionnaireApiClient].
 */
class QuestionnaireCoordinator {

    private val _questionnaire = MutableStateFlow<Questionnaire?>(null)
    val questionnaire: StateFlow<Questionnaire?> = _questionnaire.asStateFlow()

    private val _currentSectionIndex = MutableStateFlow(0)
    val currentSectionIndex: StateFlow<Int> = _currentSectionIndex.asStateFlow()

    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _answers = MutableStateFlow<Map<String, QuestionnaireAnswerValue>>(emptyMap())
    val answers: StateFlow<Map<String, QuestionnaireAnswerValue>> = _answers.asStateFlow()

    /** Error messages by question uuid. */
    private val _fieldErrors = MutableStateFlow<Map<String, String>>(emptyMap())
    val fieldErrors: StateFlow<Map<String, String>> = _fieldErrors.asStateFlow()

    /** The first field that failed the last check, for the view to scroll to. */
    private val _scrollTargetFieldId = MutableStateFlow<String?>(null)
    val scrollTargetFieldId: StateFlow<String?> = _scrollTargetFieldId.asStateFlow()

    /** Grows on each failed check, so the view scrolls again even to the same field. */
    private val _validationNonce = MutableStateFlow(0)
    val validationNonce: StateFlow<Int> = _validationNonce.asStateFlow()

    var onComplete: ((SessionCurrentStep) -> Unit)? = null
    var onResponse: ((NextStepResponse) -> Unit)? = null

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Takes the session's questionnaire and shows its first section that shows. */
    fun start() {
        val questionnaire = DiditSdk.sessionStepData?.questionnaire
        _questionnaire.value = questionnaire
        _currentSectionIndex.value = questionnaire?.sections?.indices?.firstOrNull { isSectionVisible(it) } ?: 0
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[QuestionnaireCoordinator] ${questionnaire?.sections?.size ?: 0} sections")
        }
    }

    fun getCurrentSection(): QuestionnaireSection? =
        _questionnaire.value?.sections?.getOrNull(_currentSectionIndex.value)

    /** The current section's questions that the graph and their conditions show, given the answers. */
    fun getVisibleQuestions(): List<QuestionnaireQuestion> = visibleQuestions(_currentSectionIndex.value)

    fun isFirstSection(): Boolean = previousSectionIndex() == null

    fun isLastSection(): Boolean = nextSectionIndex() == null

    fun getAnswer(uuid: String): QuestionnaireAnswerValue? = _answers.value[uuid]

    /** Stores an answer; it clears the question's error. */
    fun updateAnswer(uuid: String, value: QuestionnaireAnswerValue) {
        _answers.value = _answers.value + (uuid to value)
        if (uuid in _fieldErrors.value) _fieldErrors.value = _fieldErrors.value - uuid
    }

    /** Required always, or by its required-if rules on the current answers. */
    fun isQuestionRequired(question: QuestionnaireQuestion): Boolean =
        !question.type.isDisplayOnly && ConditionEvaluator.isFieldRequired(question.required, question.requiredIf, _answers.value)

    /** Back to the previous section that shows; the answers stay. */
    fun goBack() {
        if (_isSubmitting.value) return
        val previous = previousSectionIndex() ?: return
        _fieldErrors.value = emptyMap()
        _errorMessage.value = null
        _currentSectionIndex.value = previous
    }

    /** Checks the section; then the next section that shows, or the submission on the last. */
    fun goNext(context: Context) {
        if (_isSubmitting.value) return
        val errors = validate(context, getVisibleQuestions())
        _fieldErrors.value = errors
        if (errors.isNotEmpty()) {
            _scrollTargetFieldId.value = getVisibleQuestions().first { it.uuid in errors }.uuid
            _validationNonce.value++
            return
        }
        val next = nextSectionIndex()
        if (next != null) {
            _currentSectionIndex.value = next
        } else {
            submit(context)
        }
    }

    fun dismissError() {
        _errorMessage.value = null
    }

    fun cleanup() {
        scope.cancel()
    }

    private fun validate(context: Context, questions: List<QuestionnaireQuestion>): Map<String, String> {
        val errors = linkedMapOf<String, String>()
        for (question in questions) {
            val answer = _answers.value[question.uuid]
            if (answer == null || answer.isEmpty) {
                if (isQuestionRequired(question)) {
                    errors[question.uuid] = context.getString(R.string.questionnaire_error_required)
                }
            } else if (question.type == QuestionType.EMAIL && !emailPattern.matches(answer.stringValue.orEmpty().trim())) {
                errors[question.uuid] = context.getString(R.string.questionnaire_error_invalid_email)
            }
        }
        return errors
    }

    private fun submit(context: Context) {
        val questionnaire = _questionnaire.value ?: return
        _isSubmitting.value = true
        _errorMessage.value = null
        scope.launch {
            val token = ApiClient.INSTANCE.getSessionToken()
            if (token == null) {
                _errorMessage.value = context.getString(R.string.verification_error_session_expired)
                _isSubmitting.value = false
                return@launch
            }
            // Only the answers that show are sent: an answer to a question a branch hid is left out.
            val visible = questionnaire.sections.indices.filter { isSectionVisible(it) }
                .flatMap { visibleQuestions(it) }.map { it.uuid }.toSet()
            val result = QuestionnaireApiClient.submitQuestionnaire(
                token, questionnaire.questionnaireId, _answers.value.filterKeys { it in visible },
                questionnaire.questionsById, context
            )
            _isSubmitting.value = false
            result.onSuccess { response ->
                if (onResponse != null) onResponse?.invoke(response) else onComplete?.invoke(response.nextStepEnum)
            }.onFailure { error ->
                _errorMessage.value = error.message ?: context.getString(R.string.error_unknown)
            }
        }
    }

    private fun visibleQuestions(sectionIndex: Int): List<QuestionnaireQuestion> {
        val questionnaire = _questionnaire.value ?: return emptyList()
        val section = questionnaire.sections.getOrNull(sectionIndex) ?: return emptyList()
        val answers = _answers.value
        val graph = questionnaire.graph
        val visibleNodeIds = graph?.let { ConditionEvaluator.getVisibleNodeIds(it, answers) }
        return section.questions.filter { ConditionEvaluator.isQuestionVisible(it, graph, answers, visibleNodeIds) }
    }

    /** A section shows when its condition holds and at least one of its questions shows. */
    private fun isSectionVisible(index: Int): Boolean {
        val section = _questionnaire.value?.sections?.getOrNull(index) ?: return false
        return ConditionEvaluator.evaluateCondition(section.condition, _answers.value) && visibleQuestions(index).isNotEmpty()
    }

    private fun nextSectionIndex(): Int? {
        val count = _questionnaire.value?.sections?.size ?: return null
        return (_currentSectionIndex.value + 1 until count).firstOrNull { isSectionVisible(it) }
    }

    private fun previousSectionIndex(): Int? =
        (_currentSectionIndex.value - 1 downTo 0).firstOrNull { isSectionVisible(it) }

    private companion object {
        val emailPattern = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")
    }
}
