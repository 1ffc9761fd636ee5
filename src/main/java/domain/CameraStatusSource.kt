package domain

/** The session status source under the name the camera dialogs use. */
typealias CameraStatusSource = repository.CameraRepository
