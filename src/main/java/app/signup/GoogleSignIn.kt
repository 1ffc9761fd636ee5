/*
 * Runs Google sign-in through the Android Credential Manager in one coroutine on the given scope.
 * The ID token is checked by the user repository, and the response decides the next step. It
 * either goes to alternative registration, or logs in and fetches the user before onSignedIn.
 * onFinished goes to each request as its last callback, and it is called directly with null when
 * no Google ID token credential was obtained.
 */
package app.signup

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tormevan.rider.data.user.User
import tormevan.rider.data.user.VerifyAlternativeLoginResponse
import session.SessionHolder
import timber.log.Timber

/**
 * Nothing is returned; outcomes are reported only through the three suspend callbacks.
 */
fun signInWithGoogle(
    serverClientId: String,
    context: Context,
    sessionHolder: SessionHolder,
    scope: CoroutineScope,
    onFinished: suspend (String?) -> Unit,
    onAlternativeRegistration: suspend (String) -> Unit,
    onSignedIn: suspend () -> Unit
) {
    scope.launch {
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(GetSignInWithGoogleOption.Builder(serverClientId).build())
            .build()
        val credentialManager = CredentialManager.create(context)
        try {
            val credential = credentialManager.getCredential(context, request).credential
            // Only a CustomCredential of the Google ID token type is used; any other credential
            // falls through to onFinished(null).
            if (credential is CustomCredential &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
                sessionHolder.launcher.launchRequest(
                    scope,
                    { sessionHolder.userRepository.verifyAlternativeLogin(idToken) },
                    { response: VerifyAlternativeLoginResponse ->
                        if (response.isRegistrationRequired) {
                            onAlternativeRegistration(response.token)
                        } else {
                            // Login with the returned token comes first, and onSignedIn waits for
                            // the user fetch that follows it.
                            sessionHolder.registrationService.login(response.token)
                            sessionHolder.launcher.launchRequest(
                                scope,
                                { sessionHolder.userRepository.fetchUser() },
                                { _: User -> onSignedIn() },
                                onFinished
                            )
                        }
                    },
                    onFinished
                )
                // Skips the onFinished(null) below, because the nested requests now own the
                // remaining callbacks.
                return@launch
            }
        } catch (e: Exception) {
            // Failures from the credential request or token parsing are logged, for example when
            // the user dismisses the picker, and then end in onFinished(null).
            Timber.e(e)
        }
        onFinished(null)
    }
}
