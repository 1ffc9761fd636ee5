package controlflow

/** The services a fleet offers, as the rider settings' "flow" entries name them by [type]; the home tabs match them by [key]. */
enum class ControlFlowCategory(val key: String, val type: String) {
    Sharing("sharing", "SHARING"),
    Rental("rental", "RENTAL"),
    Taxi("taxi", "TAXI"),
}
