// Stand-in for Expo's ExpoReactHostFactory: builds the React host from the app's packages.
package expo.modules

import android.content.Context
import com.facebook.react.ReactHost
import expo.modules.kotlin.modules.Module

object ExpoReactHostFactory {
  @JvmStatic
  fun getDefaultReactHost(context: Context, packages: List<Module>) = ReactHost(context, packages)
}
