// Stand-in for Expo's ApplicationLifecycleDispatcher: keeps what the application hands it.
package expo.modules

import android.app.Application
import android.content.res.Configuration

/**
 * Notifies no package listeners, while Expo's dispatcher forwards both calls to them.
 */
object ApplicationLifecycleDispatcher {
  var application: Application? = null
    private set
  var configuration: Configuration? = null
    private set

  @JvmStatic
  fun onApplicationCreate(application: Application) {
    this.application = application
  }

  @JvmStatic
  fun onConfigurationChanged(application: Application, newConfig: Configuration) {
    configuration = newConfig
  }
}
