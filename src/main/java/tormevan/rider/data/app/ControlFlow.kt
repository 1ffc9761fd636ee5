package tormevan.rider.data.app

/** One service the rider settings enable: its kind ([type], see controlflow.ControlFlowCategory), its tab [key] and [title]. */
data class ControlFlow(val key: String, val title: String, val type: String)
