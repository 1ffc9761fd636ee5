package dimens

/** The app's shared spacing (app.ui.theme.Dimens) under the names the sheets give it. */
object Dimens {
    /** Below a sheet's last button. */
    val BottomPadding = app.ui.theme.Dimens.bottomPadding
    @get:JvmName("bottomPadding")
    val bottomPadding = BottomPadding
    /** Below a screen's last button. */
    val ScreenBottomPadding = BottomPadding
}
