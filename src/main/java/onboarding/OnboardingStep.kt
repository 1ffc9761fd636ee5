package onboarding

/**
 * A step of the sharing map's first-run onboarding; [key] names its texts in the translations
 * ("$key.title", "$key.text", "$key.button"). The rider's action on a step moves on to the next;
 * the action on [Completed] ends the onboarding.
 */
sealed class OnboardingStep(val key: String) {
    /** The map's vehicles, stations and zones. */
    object FindVehicle : OnboardingStep("onboarding.find.vehicle")

    /** Scanning a vehicle's code to ride it; its action opens the sharing tutorial. */
    object ScanToRide : OnboardingStep("onboarding.scan.to.ride")

    object Completed : OnboardingStep("onboarding.completed")
}
