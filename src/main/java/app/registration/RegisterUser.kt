/*
 * Passes a Continue request to the repository's register call, taking the invite code from the
 * screen's referral code argument.
 */
package app.registration

import app.user.ErrorHolder

internal suspend fun RegisterUser(
    viewModel: RegistrationViewModel,
    request: Continue
): ErrorHolder =
    viewModel.userRepository.register(
        images = request.images,
        agreeToMarketing = request.agreeToMarketing,
        inviteCode = viewModel.args.referralCode,
        countryCallingCode = request.countryCallingCode,
        phoneNumber = request.phoneNumber
    )
