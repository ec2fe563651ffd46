/*
 * Sets up React Native for the app process. It builds the React host from Expo's factory with the
 * autolinked package list and registers two bundled font families. It sets the New Architecture
 * release level, then loads React Native. Application creation and configuration changes are
 * forwarded to Expo's lifecycle dispatcher.
 */
package app.torvenex

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint

import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

class MainApplication : Application(), ReactApplication {

  /**
   * The host is built on first access rather than at construction, when applicationContext is not
   * yet attached.
   */
  override val reactHost: ReactHost by lazy {
    ExpoReactHostFactory.getDefaultReactHost(applicationContext, PackageList(this).packages)
  }

  override fun onCreate() {
    super.onCreate()

    /**
     * Register the bundled font families for RN `Text`/`TextInput` under the family names used
     * in styles.
     */
    ReactFontManager.getInstance()
        .addCustomFont(this, "SchibstedGrotesk", R.font.xml_schibsted_grotesk)
    ReactFontManager.getInstance().addCustomFont(this, "SpaceMono", R.font.xml_space_mono)

    // "stable" uppercases to "STABLE", so valueOf normally succeeds; the catch falls back to the
    // same STABLE level if no constant matches the name.
    DefaultNewArchitectureEntryPoint.releaseLevel =
        try {
          ReleaseLevel.valueOf("stable".uppercase())
        } catch (_: IllegalArgumentException) {
          ReleaseLevel.STABLE
        }
    loadReactNative(this)
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Runs after the framework's own handling, so Expo modules see the configuration that is
    // already applied.
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
