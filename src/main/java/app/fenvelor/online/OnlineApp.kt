package app.fenvelor.online

import dagger.hilt.android.HiltAndroidApp
import app.di.AppInitializers
import app.di.InjectableApplication
import io.sentry.android.core.SentryAndroid

@HiltAndroidApp
class OnlineApp : InjectableApplication() {
    override fun onCreate() {
        // Hilt injects the application inside super.onCreate, so this call must come before
        // anything else here.
        super.onCreate()
        // Sentry solo se inicia si hay un DSN configurado.
        if (BuildConfig.SENTRY_DSN.isNotEmpty()) {
            // Sentry reads its options from AppInitializers.
            SentryAndroid.init(this, AppInitializers())
        }
    }
}
