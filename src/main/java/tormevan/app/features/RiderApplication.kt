package tormevan.app.features

import android.app.Application
import android.os.Build
import app.di2.ContextModule
import app.di2.DependencyComponent
import com.onesignal.OneSignal
import update.installedVersionCode

/**
 * The application: builds the singleton container once for the whole process.
 */
class RiderApplication : Application() {
    lateinit var component: DependencyComponent
        private set

    override fun onCreate() {
        super.onCreate()
        val info = packageManager.getPackageInfo(packageName, 0)
        installedVersionCode =
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
        component = DependencyComponent(ContextModule(this))
        // The screens' texts come from the backend's localization table, which the database keeps: the
        // backend's rows replace the stored ones when it answers, else the stored ones stay.
        localization.Localization.use {
            val database = component.databaseProvider.get() as tormevan.rider.database.RiderAppDatabase
            runCatching { app.ride.routes.RequestBatcher.flushQueue(database.cacheDao(), component.riderApi.localization()) }
            localization.Localization.texts(database)
        }
        // The push SDK, set up as the app's view models expect it (their in-app triggers need it);
        // its server can't be reached, so nothing is sent. The app id is a setting (none ships).
        OneSignal.initWithContext(this, System.getProperty("onesignal.app_id") ?: System.getenv("ONESIGNAL_APP_ID") ?: ONESIGNAL_NO_APP)
    }
}

/** The push SDK's app id when no setting gives one: the SDK runs, but no account is named. */
private const val ONESIGNAL_NO_APP = "00000000-0000-0000-0000-000000000000"
