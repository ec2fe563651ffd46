// Stand-in for expo-modules-core's AppContext: what the host hands its modules.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context

class AppContext {
  var reactContext: Context? = null
  var currentActivity: Activity? = null
}
