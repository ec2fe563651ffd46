/*
 * Drives the same path as the tests but asserts nothing, so it fails only if a step throws. For
 * example, callFunction throws on a function name the module does not define.
 */
package app.torvenex

import android.view.FrameMetrics
import com.facebook.react.ReactApplication
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.FrameMetricsBuilder

/**
 * Starts the app as Android would, plays the JavaScript side once and presses Back, printing what
 * the app did. Run by name only: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
  @Test
  fun launch() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = (activity.application as ReactApplication).reactHost
    for (family in listOf("SchibstedGrotesk", "SpaceMono")) {
      println("font $family: ${ReactFontManager.getInstance().getTypeface(family)}")
    }
    println("release level: ${DefaultNewArchitectureEntryPoint.releaseLevel}")
    println("fabricEnabled: ${DefaultNewArchitectureEntryPoint.fabricEnabled}")
    println("started component \"${host.mainComponent}\" on ${host.mainActivity}")

    // startFrames is called here, before the frames below are reported, so the listener it arms
    // counts them.
    for (function in listOf("sinceResumeMs", "sinceProcessStartMs", "memoryPssKb", "device", "startFrames")) {
      println("TorvenexMetrics.$function() = ${host.callFunction("TorvenexMetrics", function)}")
    }
    for (ms in listOf(4L, 9L, 30L)) {
      // The metric is in nanoseconds, so 4 ms becomes 4,000,000. Reporting it on the window shadow
      // reaches whatever frame listener startFrames attached.
      val frame = FrameMetricsBuilder().setMetric(FrameMetrics.UNKNOWN_DELAY_DURATION, ms * 1_000_000)
      shadowOf(activity.window).reportOnFrameMetricsAvailable(frame.build())
      println("renderer: frame of $ms ms")
    }
    println("TorvenexMetrics.stopFrames() = ${host.callFunction("TorvenexMetrics", "stopFrames")}")

    activity.onBackPressed()
    println("Back pressed: finishing = ${activity.isFinishing}")
  }
}
