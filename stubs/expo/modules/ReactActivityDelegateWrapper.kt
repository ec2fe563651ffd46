// Stand-in for Expo's ReactActivityDelegateWrapper: hands everything to the delegate it wraps.
package expo.modules

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

/**
 * Runs no Expo activity lifecycle listeners before delegating, unlike Expo's wrapper.
 */
class ReactActivityDelegateWrapper(
    activity: ReactActivity,
    val isNewArchitectureEnabled: Boolean,
    val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)

  override fun onResume() = delegate.onResume()

  override fun onBackPressed() = delegate.onBackPressed()
}
