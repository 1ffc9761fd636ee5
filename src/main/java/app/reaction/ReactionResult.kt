package app.reaction

/** How a reaction test attempt ended: Success, Failed (attempts left), NotSafe, or SelectPhotoBlock (the request failed). */
interface ReactionResult

/** The attempt could not be sent or was refused; the error was reported. */
object SelectPhotoBlock : ReactionResult
