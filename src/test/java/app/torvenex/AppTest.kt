/*
 * Robolectric tests of what MainApplication and MainActivity set up as they start. One test checks
 * the custom font families registered with ReactFontManager, the new-architecture flags and the
 * application handed to Expo's lifecycle dispatcher. Another checks that a configuration change
 * reaches the same dispatcher. The rest launch MainActivity and check three things: the host
 * started the "main" component through Expo's delegate wrapper, Back finishes the activity, and at
 * API 30 Back moves the task back instead.
 */
package app.torvenex

import android.content.res.Configuration
import android.os.Build
import com.facebook.react.ReactApplication
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppTest {
  /**
   * setup() runs create, start, resume and visible, so the stub ReactActivity has already passed
   * onCreate and onResume to its delegate before a test reads the host.
   */
  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  @Test
  fun appStartRegistersFontsAndLoadsReactNative() {
    val app = RuntimeEnvironment.getApplication()
    assertTrue(app is MainApplication)
    assertNotNull(ReactFontManager.getInstance().getTypeface("SchibstedGrotesk"))
    assertNotNull(ReactFontManager.getInstance().getTypeface("SpaceMono"))
    // The stub leaves releaseLevel null, so STABLE here can only come from the app assigning it.
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    // fabricEnabled has an internal setter that only the stub loadReactNative sets to true, so
    // this shows the app called it.
    assertTrue(DefaultNewArchitectureEntryPoint.fabricEnabled)
    assertSame(app, ApplicationLifecycleDispatcher.application)
  }

  @Test
  fun configurationChangeReachesExpo() {
    val config = Configuration(RuntimeEnvironment.getApplication().resources.configuration)
    config.fontScale = 1.5f
    RuntimeEnvironment.getApplication().onConfigurationChanged(config)
    assertSame(config, ApplicationLifecycleDispatcher.configuration)
  }

  @Test
  fun mainScreenStartsMainComponentThroughExposWrapper() {
    val activity = launch()
    val host = (activity.application as ReactApplication).reactHost
    assertEquals("main", host.mainComponent)
    assertSame(activity, host.mainActivity)
    assertSame(activity, SplashScreenManager.activity)
    // The two casts check the nesting: Expo's wrapper around a DefaultReactActivityDelegate. Any
    // other delegate type fails here with a ClassCastException.
    val wrapper = activity.reactActivityDelegate as ReactActivityDelegateWrapper
    val delegate = wrapper.delegate as DefaultReactActivityDelegate
    assertEquals("main", delegate.mainComponentName)
    assertTrue(delegate.fabricEnabled)
  }

  @Test
  fun backFinishesAboveApi30() {
    val activity = launch()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
    assertFalse(shadowOf(activity).isTaskMovedToBack)
  }

  @Test
  fun backAtApi30MovesTaskBack() {
    val activity = launch()
    // SDK_INT is forced to 30 only around the Back press, after launch, and finally restores 35
    // even if onBackPressed throws.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
    try {
      activity.onBackPressed()
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }
    assertTrue(shadowOf(activity).isTaskMovedToBack)
    assertFalse(activity.isFinishing)
  }
}
