package repository

/** The session status under the name the side menu uses. */
typealias StatusRepository = CameraRepository
