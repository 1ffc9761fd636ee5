package icons

/**
 * The icon of a phone wallet of [type]. The app ships no wallet icons: every wallet gets null, and
 * the payment rows draw their default payment icon for it (app.payment2.getMethodIconRes).
 */
fun walletIconRes(type: String?): Int? = null
