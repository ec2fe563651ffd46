// Stand-in for expo-splash-screen's SplashScreenManager: keeps the activity it is registered on.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  var activity: Activity? = null
    private set

  @JvmStatic
  fun registerOnActivity(activity: Activity) {
    // Shows no splash screen, unlike expo-splash-screen.
    this.activity = activity
  }
}
