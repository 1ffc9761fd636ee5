package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

/** The app-wide scope: work that outlives a screen (a ViewModel keeps it, nothing more yet). */
class AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
