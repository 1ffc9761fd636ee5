package tormevan.rider.data.media

/** A stored upload: its id, kind (e.g. "ride_photo", "id_document") and size in bytes. */
data class MediaUploadResponse(val id: String, val kind: String, val size: Long)
