// Stand-in for React Native's ReactHost, with the Expo modules it runs: it creates each module's
// definition once, keeps it by its name, starts the main component and takes the activity's
// resume and Back. There is no JavaScript engine: the JavaScript side calls functions by name.
package com.facebook.react

import android.app.Activity
import android.content.Context
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.Module

class ReactHost(private val context: Context, modules: List<Module>) {
  val appContext = AppContext()
  private val definitions =
      modules.associate { module ->
        module.appContext = appContext
        module.definition().let { it.name to it }
      }
  var mainComponent: String? = null
    private set
  var mainActivity: Activity? = null
    private set

  fun start(componentName: String, activity: Activity) {
    appContext.reactContext = context
    mainComponent = componentName
    mainActivity = activity
  }

  fun onHostResume(activity: Activity) {
    appContext.currentActivity = activity
    definitions.values.forEach { definition -> definition.onForeground.forEach { it() } }
  }

  /** No JavaScript handler takes Back, so the activity's default handling runs. */
  fun onBackPressed(activity: ReactActivity) = activity.invokeDefaultOnBackPressed()

  /** What the JavaScript side does when it calls `moduleName.functionName()`. */
  fun callFunction(moduleName: String, functionName: String): Any? =
      definitions.getValue(moduleName).functions.getValue(functionName)()
}
