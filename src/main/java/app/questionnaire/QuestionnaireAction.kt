package app.questionnaire

import tormevan.core.ui.screens.apierror.DialogArgs

/** What the questionnaire asks of the graph. */
sealed interface QuestionnaireAction

/** Leave the questionnaire. */
data object QuestionnaireRoute : QuestionnaireAction

/** Show the dialog of [args]. */
data class QuestionnaireDialog(@JvmField val args: DialogArgs) : QuestionnaireAction
