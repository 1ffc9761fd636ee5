/*
 * Holds the rider app's server-supplied settings, built from JSON by a Moshi adapter that maps
 * each snake_case key to a Kotlin property. Feature switches, links, rental calendar limits, taxi
 * limits, zone settings and many hex colour strings all live in the one immutable value. Keys with
 * a Kotlin default may be left out of the JSON. The raw control flow list is kept as it arrived,
 * and a filtered copy is derived once at construction for callers that need only known flow types.
 */
package tormevan.rider.data.app

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import controlflow.ControlFlowCategory

/**
 * The generated adapter calls the constructor directly, so a key missing from the JSON takes the
 * Kotlin default given here. A JSON null sent for a non-null property such as documentUploadCount
 * is rejected rather than replaced by its default. The non-null colour strings with no default,
 * such as primaryAppColor, must be present in every payload, or parsing fails. Defaults differ
 * across the properties: some nullable links default to null while updateLink and stripePublicKey
 * default to an empty string, and the taxi badge colours default to six hex digits with no leading
 * hash.
 */
@JsonClass(generateAdapter = true)
data class RiderSettings(
    @param:Json(name = "is_document_verification_enabled") val isDocumentVerificationEnabled: Boolean = true,
    @param:Json(name = "is_referral_enabled") val isReferralEnabled: Boolean = true,
    @param:Json(name = "history_placeholder_image_link") val historyPlaceholderImageLink: String? = null,
    @param:Json(name = "terms_link") val termsLink: String? = null,
    @param:Json(name = "policy_link") val policyLink: String? = null,
    @param:Json(name = "referral_hashtag") val referralHashtag: String? = null,
    @param:Json(name = "show_terms_checkbox") val termsCheckbox: Boolean = false,
    @param:Json(name = "deeplink_to_app") val deeplinkToApp: String? = null,
    @param:Json(name = "scan_to_ride_flow") val scanToRideFlow: Boolean = false,
    @param:Json(name = "map_side_buttons_flow") val mapSideButtonsFlow: Boolean = false,
    @param:Json(name = "scan_button_bottom") val scanButtonBottom: Boolean? = null,
    @param:Json(name = "document_upload_count") val documentUploadCount: Int = 0,
    @param:Json(name = "document_verification_provider") val documentVerificationProvider: String? = null,
    @param:Json(name = "show_subscription_in_sidebar") val subscriptionInSidebar: Boolean = false,
    @param:Json(name = "is_user_location_mandatory") val isUserLocationMandatory: Boolean = false,
    @param:Json(name = "is_user_end_location_mandatory") val isUserEndLocationMandatory: Boolean = false,
    @param:Json(name = "marketing_emails_checkbox_enabled") val marketingEmailsCheckboxEnabled: Boolean = false,
    @param:Json(name = "update_required") val updateRequired: Boolean = false,
    @param:Json(name = "update_link") val updateLink: String? = "",
    @param:Json(name = "flow") val _controlFlows: List<ControlFlow> = emptyList(),
    @param:Json(name = "stripe_public_key") val stripePublicKey: String? = "",
    @param:Json(name = "sidebar_logo_url") val sidebarLogoUrl: String? = null,
    @param:Json(name = "sidebar_logo_height") val sidebarLogoHeight: Int = 33,
    @param:Json(name = "sidebar_powered_by_text") val sidebarPoweredByText: String?,
    @param:Json(name = "primary_hex_app_color") val primaryAppColor: String,
    @param:Json(name = "primary_hex_app_background_color") val primaryAppBackgroundColor: String,
    @param:Json(name = "primary_hex_app_text_color") val primaryAppTextColor: String,
    @param:Json(name = "primary_hex_app_icon_color") val primaryAppIconColor: String,
    @param:Json(name = "active_text_hex_color") val activeTextColor: String,
    @param:Json(name = "active_button_hex_text_color") val activeButtonTextColor: String,
    @param:Json(name = "sidebar_hex_icon_color") val sidebarIconColor: String,
    @param:Json(name = "sidebar_share_button_hex_background_color") val sidebarShareButtonBackgroundColor: String,
    @param:Json(name = "sidebar_share_button_hex_text_color") val sidebarShareButtonTextColor: String,
    @param:Json(name = "sidebar_hex_text_color") val sidebarTextColor: String,
    @param:Json(name = "sidebar_hex_bg_color") val sidebarBgColor: String,
    @param:Json(name = "sidebar_hex_powered_by_text_color") val sidebarPoweredByTextColor: String,
    @param:Json(name = "sidebar_hex_negative_price_color") val sidebarNegativePriceColor: String,
    @param:Json(name = "sidebar_hex_positive_price_color") val sidebarPositivePriceColor: String,
    @param:Json(name = "topup_active_button_color") val topupActiveButtonColor: String,
    @param:Json(name = "zone_badge_background_color") val zoneBadgeBackgroundColor: String,
    @param:Json(name = "zone_badge_text_color") val zoneBadgeTextColor: String,
    @param:Json(name = "map_top_bar_reservation_background_color") val mapTopBarReservationBackgroundColor: String,
    @param:Json(name = "map_top_bar_add_balance_background_color") val mapTopBarAddBalanceBackgroundColor: String,
    @param:Json(name = "map_side_buttons_bg_color") val mapSideButtonsBgColor: String,
    @param:Json(name = "map_side_buttons_icon_color") val mapSideButtonsIconColor: String,
    @param:Json(name = "scan_to_ride_button_bg_color") val scanToRideButtonBgColor: String,
    @param:Json(name = "scan_to_ride_button_icon_color") val scanToRideButtonIconColor: String,
    @param:Json(name = "map_user_pin_color") val mapUserPinColor: String,
    @param:Json(name = "active_map_filter_color") val activeMapFilterColor: String,
    @param:Json(name = "rental_max_calendar_days") val rentalCalendarMaxDays: Int = 30,
    @param:Json(name = "rental_calendar_time_frame_minutes") val rentalCalendarMinuteIncrement: Int = 15,
    @param:Json(name = "rental_min_calendar_minutes") val rentalCalendarMinMinutes: Int = 30,
    @param:Json(name = "show_loyalty_in_sidebar") val loyaltyInSidebar: Boolean = false,
    @param:Json(name = "small_map_pins_enabled") val smallMapPinsEnabled: Boolean = false,
    @param:Json(name = "max_extra_waypoints") val maxTaxiExtraWaypoints: Int = 0,
    @param:Json(name = "taxi_schedule_badge_bg_hex_color") val taxiScheduleBadgeBgColor: String = "353535",
    @param:Json(name = "taxi_schedule_badge_text_hex_color") val taxiScheduleBadgeTextColor: String = "FFFFFF",
    @param:Json(name = "format_time_country_code_12_hour") val formatTimeCountryCode12Hour: String = "us",
    @param:Json(name = "show_google_sign_in_button") val showGoogleSignInButton: Boolean = false,
    @param:Json(name = "google_sign_in_server_client_id") val googleSignInServerClientId: String? = null,
    @param:Json(name = "hide_taxi_pins_if_radius_above_meters") val hideTaxiPinsIfRadiusAboveMeters: Int = 10_000,
    @param:Json(name = "zone_settings") val zoneSettings: ZoneSettings = ZoneSettings(),
    /** How many vehicles one group ride may hold (1: no group rides). */
    @param:Json(name = "max_group_ride_vehicles") val maxGroupRideVehicles: Int = 1,
    /** What the vehicle markers' labels show ("battery" or "price"), and whether they are shown. */
    @param:Json(name = "map_marker_label_style") val markerLabelStyle: String? = null,
    @param:Json(name = "show_map_marker_labels") val showMarkerLabels: Boolean = false,
) {
    // Only the flows whose type matches one of the known categories
    val enabledControlFlows = _controlFlows.filter {
        // Keeps a flow only when its type equals the type of some ControlFlowCategory entry, in
        // the original order. Duplicates pass through unchanged, and an empty or entirely unknown
        // list yields an empty result. For example, if the payload lists flows of types X, Y and X
        // and only X belongs to a category, the result holds both X flows. The category type list
        // is rebuilt for each flow checked. Because this property sits in the class body, copy()
        // recomputes it from the new _controlFlows, but it takes no part in equals or hashCode.
        it.type in ControlFlowCategory.entries.map { category -> category.type }
    }
}
