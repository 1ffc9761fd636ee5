package camera

/** The session status under the names the camera screens use. */
typealias CameraRepository = repository.CameraRepository

typealias CameraStatus = repository.AppStatus
