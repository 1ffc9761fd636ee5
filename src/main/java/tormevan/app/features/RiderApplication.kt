package tormevan.app.features

import android.app.Application
import android.os.Build
import app.di2.ContextModule
import app.di2.DependencyComponent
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
    }
}
