package app.registration

/** A photo of an identity document picked for the registration: its content URI. */
data class Image(val uri: String)
