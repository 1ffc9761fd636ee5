/*
 * Holds the phone details, images and marketing choice that RegisterUser passes on.
 */
package app.registration

public data class Continue(
    public val countryCallingCode: String,
    public val phoneNumber: String,
    public val images: List<Image>,
    public val agreeToMarketing: Boolean?
)
