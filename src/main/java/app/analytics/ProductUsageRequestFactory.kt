/*
 * Builds the parameter map for analytics requests on top of be.d_2, which receives package data, a
 * fallback app name, and key and network providers. a merges fixed device defaults, optional
 * network and plugin entries, app name and version, the event name and caller parameters. Later
 * maps override earlier ones on equal keys. The companion createEvent assembles product usage,
 * token type, 3DS2 UI type and error message entries and hands them to a as those caller
 * parameters.
 */
package app.analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory.ThreeDS2UiType
import java.util.Locale

class ProductUsageRequestFactory(
    packageManager: PackageManager,
    packageInfo: PackageInfo?,
    defaultAppName: String,
    publishableKeyProvider: Oh.a_2<String>,
    networkTypeProvider: Oh.a_2<String?>,
    val productUsage: Set<String>
) : be.d_2(
    packageManager,
    packageInfo,
    defaultAppName,
    publishableKeyProvider,
    networkTypeProvider
) {
    /**
     * Delegates to the constructor taking a supplier, passing the key through Jd.q_2 with 0.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    constructor(
        context: Context,
        publishableKey: String,
        productUsage: Set<String>
    ) : this(context, Jd.q_2(publishableKey, 0), productUsage)

    /**
     * A failing getPackageInfo is caught and yields null, which later drops app_name and
     * app_version from every request; productUsage is left empty.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    constructor(
        context: Context,
        publishableKeyProvider: Oh.a_2<String>
    ) : this(
        packageManager = context.applicationContext.packageManager,
        packageInfo = context.applicationContext.let { appContext ->
            runCatching { appContext.packageManager.getPackageInfo(appContext.packageName, 0) }.getOrNull()
        },
        defaultAppName = context.applicationContext.packageName.orEmpty(),
        publishableKeyProvider = publishableKeyProvider,
        networkTypeProvider = Gd.E_2(3, Qa.q_2(context)),
        productUsage = emptySet()
    )

    /**
     * Same setup as the provider constructor, except the supplier is wrapped by cf.a_2 and
     * productUsage is kept.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    constructor(
        context: Context,
        appInfoSupplier: fi.a_2<String>,
        productUsage: Set<String>
    ) : this(
        packageManager = context.applicationContext.packageManager,
        packageInfo = context.applicationContext.let { appContext ->
            runCatching { appContext.packageManager.getPackageInfo(appContext.packageName, 0) }.getOrNull()
        },
        defaultAppName = context.applicationContext.packageName.orEmpty(),
        publishableKeyProvider = cf.a_2(0, appInfoSupplier),
        networkTypeProvider = Gd.E_2(3, Qa.q_2(context)),
        productUsage = productUsage
    )

    override fun a(
        event: be.a_2,
        additionalParams: Map<String, Any?>
    ): be.b_2 {
        // An empty set yields null rather than an empty string, so no product_usage entry is sent;
        // {"A", "B"} becomes "A,B" in the set's iteration order.
        val productUsageValue: String? = productUsage
            .takeIf { it.isNotEmpty() }
            ?.joinToString(",")
        val productUsageMap = productUsageValue?.let {
            mapOf(
                HEADER_PRODUCT_USAGE to it
            )
        }.orEmpty()
        // On a duplicate key the additionalParams value replaces the product usage entry.
        val requestParams = productUsageMap + additionalParams

        // Falls back to a placeholder key when the provider fails
        val publishableKey = runCatching { d.get() }.getOrDefault("pk_undefined")
        val defaultParams = mapOf(
            "analytics_ua" to "analytics.stripe_android-1.0",
            "publishable_key" to publishableKey,
            "os_name" to Build.VERSION.CODENAME,
            "os_release" to Build.VERSION.RELEASE,
            "os_version" to Build.VERSION.SDK_INT,
            "device_type" to be.d_2.h,
            "bindings_version" to "21.15.1",
            "is_development" to false,
            "session_id" to be.d_2.g,
            "locale" to Locale.getDefault().toString()
        )
        // network_type and plugin_type are added only when their sources are non-null, so absent
        // values never appear as null entries.
        val networkParams = defaultParams + e.get()?.let { mapOf("network_type" to it) }.orEmpty()
        val pluginParams = networkParams + ee.h_2.a?.let { mapOf("plugin_type" to it) }.orEmpty()

        val packageManager = a
        val packageInfo = b
        // App info is included only when both the package manager and the package info are
        // present; a null or blank label falls back to c.
        val appInfoParams = if (packageManager != null && packageInfo != null) {
            val appName = packageInfo.applicationInfo
                ?.loadLabel(packageManager)
                ?.takeUnless { it.isBlank() }
                ?: c
            mapOf(
                "app_name" to appName,
                "app_version" to packageInfo.versionCode
            )
        } else {
            emptyMap()
        }

        // Map + keeps the right-hand value on equal keys, so caller parameters can override
        // defaults and even the event entry; passing locale in additionalParams replaces the
        // device locale.
        val params = pluginParams + appInfoParams + mapOf("event" to event.a()) + requestParams
        return be.b_2(params, be.F_2.b.a())
    }

    fun create3ds2UiTypeRequest(
        event: PaymentAnalyticsEvent,
        uiTypeCode: String
    ): be.b_2 {
        // An unknown code maps to ThreeDS2UiType.None rather than failing.
        val uiType = ThreeDS2UiType.e.firstOrNull { it.a == uiTypeCode }
        return createEvent(
            this,
            event,
            threeDS2UiType = uiType ?: ThreeDS2UiType.None
        )
    }

    companion object {
        internal const val PARAM_PRODUCT_USAGE = "product_usage"
        internal const val PARAM_SOURCE_TYPE = "source_type"
        internal const val PARAM_TOKEN_TYPE = "token_type"
        internal const val PARAM_3DS2_UI_TYPE = "3ds2_ui_type"
        private const val PARAM_ERROR_MESSAGE = "error_message"
        /**
         * Shares its key with PARAM_PRODUCT_USAGE, so the value createEvent passes replaces the
         * one a builds from the builder's set alone.
         */
        internal const val HEADER_PRODUCT_USAGE = "product_usage"

        @JvmStatic
        fun createEvent(
            builder: ProductUsageRequestFactory,
            event: PaymentAnalyticsEvent,
            productUsage: Set<String> = emptySet(),
            tokenType: String? = null,
            threeDS2UiType: ThreeDS2UiType? = null,
            errorMessage: String? = null
        ): be.b_2 {
            // Union of the builder's and the call's tokens, so builder {"A"} with call {"B"} sends
            // "A,B"; an empty union sends no product_usage entry.
            val productUsageTokens = (builder.productUsage + productUsage).takeIf { it.isNotEmpty() }
            return builder.a(
                event,
                productUsageTokens?.let { mapOf(PARAM_PRODUCT_USAGE to it.joinToString(",")) }.orEmpty() +
                    tokenType?.let { mapOf(PARAM_TOKEN_TYPE to it) }.orEmpty() +
                    // Token type is reported as unknown when no token type is given
                    "unknown".takeIf { tokenType == null }?.let { mapOf(PARAM_TOKEN_TYPE to it) }.orEmpty() +
                    threeDS2UiType?.let { mapOf(PARAM_3DS2_UI_TYPE to it.toString()) }.orEmpty() +
                    errorMessage?.let { mapOf(PARAM_ERROR_MESSAGE to it) }.orEmpty()
            )
        }
    }
}
