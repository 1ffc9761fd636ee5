package phone

/** Checks the sign-up form's phone numbers. */
class PhoneNumberValidator
