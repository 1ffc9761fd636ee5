package app.controller

import android.content.Context

/** The application's context, as the container hands it to the screens' models. */
class ApplicationContext(@JvmField val context: Context)
