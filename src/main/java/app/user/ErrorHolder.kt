package app.user

/** A registration's answer: RegisterResponseSuccess or RegisterResponseError. */
interface ErrorHolder
