/*
 * Builds a session request from an intent spec and the chosen payment method, then sends it
 * through the Notifier with options read from the config provider. Each of the three intent kinds
 * maps to its own request type. The deferred kind also converts its mode, capture method and
 * per-type future-usage options. On failure, the request and exception go to recoverSession under
 * the coroutine context, and its result becomes the outcome.
 */
package payments

import app.analytics.Notifier

import checkout.MethodSelection
import checkout.NewMethod
import checkout.PaymentMethodEntry
import checkout.PaymentMode
import checkout.SavedMethod
import checkout.SetupMode

import intent.DeferredIntentSpec
import intent.IntentSpec
import intent.PaymentIntentSpec
import intent.SetupIntentSpec

import session.CaptureMethod
import session.DeferredIntentParams
import session.DeferredMode
import session.DeferredPaymentMode
import session.DeferredSessionRequest
import session.DeferredSetupMode
import session.PaymentIntentSessionRequest
import session.SessionRequest
import session.SetupIntentSessionRequest

import com.stripe.android.model.StripeIntent.Usage

import java.util.Locale

import concurrency.CoroutineLauncher

import helpers.JsonEncoder
import helpers.UsageMapper

import coroutines.ActionRequest
import inject.ApiConfigProvider
import inject.SecretProvider
import network.RequestOptions

class PaymentIntentSubmitter(
    val client: Notifier,
    val configProvider: ApiConfigProvider,
    val coroutineScope: ActionRequest,
    val clientSecretProvider: SecretProvider,
    val appVariant: String
) {
    /**
     * Runs recoverSession inside withContext on coroutineScope and returns its Result.
     */
    suspend fun reportFailure(request: SessionRequest, throwable: Throwable): Result<Any?> =
        CoroutineLauncher.withContext(coroutineScope) {
            client.recoverSession(request, throwable)
        }

    suspend fun submitRequest(
        intentType: IntentSpec,
        confirmParams: MethodSelection?,
        paymentMethods: List<PaymentMethodEntry>,
        preferredNetworks: List<String>,
        setupFutureUsage: String
    ): Result<Any?> {
        // Read once per submission and passed into whichever request is built below.
        val clientSecret = clientSecretProvider.get()

        // A saved method gives its id here, and a new method gives its data in newPaymentMethod.
        // When confirmParams is present exactly one of the two is non-null; when it is null both
        // are null.
        val paymentMethodId = confirmParams?.let {
            when (val choice = it.choice) {
                is SavedMethod -> choice.value
                is NewMethod -> null
            }
        }

        val newPaymentMethod = confirmParams?.let {
            when (val choice = it.choice) {
                is SavedMethod -> null
                is NewMethod -> choice.value
            }
        }

        // Ids of all entries, kept in list order.
        val selectedPaymentMethodIds = paymentMethods.map { it.id }

        // Create the appropriate domain request based on intent type
        val domainRequest: SessionRequest = when (intentType) {
            is PaymentIntentSpec -> PaymentIntentSessionRequest(
                intentType.id,
                Locale.getDefault().toLanguageTag(),
                paymentMethodId,
                newPaymentMethod,
                setupFutureUsage,
                clientSecret,
                selectedPaymentMethodIds,
                preferredNetworks,
                appVariant
            )

            is SetupIntentSpec -> SetupIntentSessionRequest(
                intentType.id,
                Locale.getDefault().toLanguageTag(),
                paymentMethodId,
                newPaymentMethod,
                setupFutureUsage,
                clientSecret,
                selectedPaymentMethodIds,
                preferredNetworks,
                appVariant
            )

            is DeferredIntentSpec -> {
                // configuration supplies the mode plus the method types, owner id and config id
                // copied into DeferredIntentParams.
                val mandateData = intentType.configuration

                val paymentMethodOptions: DeferredMode = when (val option = mandateData.mode) {
                    is PaymentMode -> {
                        // Usage is optional in payment mode and stays null when unset, whereas
                        // setup mode always maps one.
                        val usage: Usage? = option.usage?.let { UsageMapper.toStripeUsage(it) }
                        // Maps by enum ordinal, so captureMethod's constants must stay in the
                        // order Automatic, AutomaticAsync, Manual. Any ordinal above 2 throws.
                        val captureMethod = when (option.captureMethod.ordinal) {
                            0 -> CaptureMethod.Automatic
                            1 -> CaptureMethod.AutomaticAsync
                            2 -> CaptureMethod.Manual
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Per payment method type: {"setup_future_usage": ...}, serialized as JSON
                        val perMethodOptions = option.methodOptions?.let { methodOptions ->
                            val usageByType = methodOptions.usages.mapKeys { it.key.code }
                            // Keys become each type's code first; if two types shared a code,
                            // mapKeys keeps the last one. Ordinals 0, 1 and 2 become on_session,
                            // off_session and none, so a type with code X and ordinal 1 yields X
                            // -> {setup_future_usage: off_session}.
                            val optionsByType = usageByType.mapValues { (_, futureUsage) ->
                                mapOf(
                                    "setup_future_usage" to when (futureUsage.ordinal) {
                                        0 -> "on_session"
                                        1 -> "off_session"
                                        2 -> "none"
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                )
                            }
                            // perMethodOptions holds this JSON text, or null when methodOptions is
                            // null.
                            JsonEncoder.encode(optionsByType).toString()
                        }
                        DeferredPaymentMode(
                            option.amount,
                            option.currency,
                            usage,
                            captureMethod,
                            perMethodOptions
                        )
                    }

                    is SetupMode -> DeferredSetupMode(
                        option.currency,
                        UsageMapper.toStripeUsage(option.usage)
                    )
                }

                val setupIntentParams = DeferredIntentParams(
                    paymentMethodOptions,
                    mandateData.methodTypes,
                    mandateData.ownerId,
                    mandateData.configId
                )

                // Argument order differs from the two intent requests: the locale and params come
                // first, and setupFutureUsage precedes the method id and new method.
                DeferredSessionRequest(
                    Locale.getDefault().toLanguageTag(),
                    setupIntentParams,
                    selectedPaymentMethodIds,
                    preferredNetworks,
                    setupFutureUsage,
                    paymentMethodId,
                    newPaymentMethod,
                    clientSecret,
                    appVariant
                )
            }
        }

        // Each send builds fresh RequestOptions, so config changes take effect on the next
        // submission.
        val value = client.fetchSession(domainRequest, requestOptions())

        // A successful result is returned as is. A failed one is replaced by whatever recovery
        // returns, which may itself be a success.
        return value.exceptionOrNull()?.let { exception ->
            reportFailure(domainRequest, exception)
        } ?: value
    }

    /**
     * Reads the provider's current apiKey and accountId each time it is called.
     */
    fun requestOptions(): RequestOptions {
        return RequestOptions(
            configProvider.get().apiKey,
            configProvider.get().accountId
        )
    }
}
