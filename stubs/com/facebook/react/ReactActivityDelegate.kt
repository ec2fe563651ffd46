// Stand-in for React Native's ReactActivityDelegate: joins the activity to the application's host.
package com.facebook.react

import android.os.Bundle

open class ReactActivityDelegate(val activity: ReactActivity, val mainComponentName: String) {
  private val reactHost
    get() = (activity.application as ReactApplication).reactHost

  /**
   * Sets no content view, unlike React Native's delegate.
   */
  open fun onCreate(savedInstanceState: Bundle?) = reactHost.start(mainComponentName, activity)

  open fun onResume() = reactHost.onHostResume(activity)

  open fun onBackPressed() = reactHost.onBackPressed(activity)
}
