package permissions

/** The fine location permission as the map screen reads and asks for it. */
interface LocationPermissionState {
    fun isGranted(): Boolean

    /** Asks the rider for the permission (the system dialog). */
    fun launchPermissionRequest()
}
