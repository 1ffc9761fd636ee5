package app.map

/** The step the taxi tab's tutorial bar shows (app.tutorial's route steps). */
interface TutorialStepper
