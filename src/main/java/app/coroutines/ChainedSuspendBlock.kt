package app.coroutines

// Calls the given suspend function with the argument as its receiver.
@Suppress("UNCHECKED_CAST")
internal suspend fun ChainedSuspendBlock(argument: Any?, block: Any): Any? =
	(block as suspend Any?.() -> Any?).invoke(argument)
