package errors

/** A state the code holds can't happen. */
class IllegalStateError : IllegalStateException()
