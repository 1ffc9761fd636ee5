package app.transition

/** A screen asks for the questionnaire. */
data object QuestionnaireStart
