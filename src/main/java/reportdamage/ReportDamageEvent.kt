package reportdamage

/** The damage report screen's ViewModel: the one the container builds (SwitchingProvider's case 57). */
typealias ReportDamageViewModel = app.damage.ReportDamageViewModel

/** What the rider does on the damage report screen. */
sealed interface ReportDamageEvent {
    object Back : ReportDamageEvent

    /** An issue chip was picked. */
    data class SelectIssue(val issueId: Int) : ReportDamageEvent

    data class DescriptionChanged(val description: String) : ReportDamageEvent

    /** The empty photo slot asks for a photo (the photo screen). */
    object AddPhoto : ReportDamageEvent

    /** The photo in slot [index] is dropped. */
    data class RemovePhoto(val index: Int) : ReportDamageEvent

    object Submit : ReportDamageEvent
}
