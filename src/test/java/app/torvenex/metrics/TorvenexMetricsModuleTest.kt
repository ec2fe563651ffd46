/*
 * Robolectric tests of TorvenexMetricsModule, called through the stub host's callFunction, which
 * looks up module and function by name as the JavaScript side would. Each test sets what the
 * module reads and checks the number or map it returns. The inputs are the fake clock, Process
 * start times, a Debug shadow, Build fields and ActivityManager memory, or frame metrics reported
 * on the window. Several tests call before launching MainActivity, to show what the module returns
 * while no activity or React context exists.
 */
package app.torvenex.metrics

import android.app.ActivityManager
import android.os.Build
import android.os.Debug
import android.os.Process
import android.os.SystemClock
import android.view.FrameMetrics
import app.torvenex.MainActivity
import com.facebook.react.ReactApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.FrameMetricsBuilder
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemClock

/** Stands in for the OS, which fills Debug.MemoryInfo; under Robolectric it stays empty. */
@Implements(Debug::class)
class ShadowDebugMemory {
  companion object {
    @JvmStatic
    @Implementation
    fun getMemoryInfo(info: Debug.MemoryInfo) {
      // 1,000 + 200 + 34 makes 1,234, the total memoryPssKb is expected to return, so each field's
      // share in the sum stays visible.
      info.dalvikPss = 1_000
      info.nativePss = 200
      info.otherPss = 34
    }
  }
}

@RunWith(RobolectricTestRunner::class)
class TorvenexMetricsModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun call(function: String) =
      (app as ReactApplication).reactHost.callFunction("TorvenexMetrics", function)

  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  private fun frame(ms: Long) =
      FrameMetricsBuilder().setMetric(FrameMetrics.UNKNOWN_DELAY_DURATION, ms * 1_000_000).build()

  @Test
  fun sinceResumeMsCountsFromTheLastResume() {
    // No activity has resumed yet, and the module then returns 0.
    assertEquals(0L, call("sinceResumeMs"))
    // Up to resume only: setup()'s visible step moves the clock on.
    Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
    // Robolectric's clock moves only when told, so exactly 250 ms pass between the resume and the
    // call.
    ShadowSystemClock.advanceBy(Duration.ofMillis(250))
    assertEquals(250L, call("sinceResumeMs"))
  }

  @Test
  fun sinceProcessStartMsIsUptimeSinceTheProcessStarted() {
    val setStartTimes =
        Process::class.java.getDeclaredMethod(
            "setStartTimes", Long::class.java, Long::class.java, Long::class.java, Long::class.java)
    // setStartTimes is reached by reflection and sets the uptime start values to 40 ms, so the
    // expected result is the current uptime minus 40.
    setStartTimes.invoke(null, 0L, 40L, 0L, 40L)
    try {
      assertEquals(SystemClock.uptimeMillis() - 40, call("sinceProcessStartMs"))
    } finally {
      // Puts all four start times back to 0 even if the assertion fails.
      setStartTimes.invoke(null, 0L, 0L, 0L, 0L)
    }
  }

  @Test
  @Config(shadows = [ShadowDebugMemory::class])
  fun memoryPssKbIsTheTotalPss() {
    assertEquals(1_234, call("memoryPssKb"))
  }

  @Test
  fun deviceGivesRamOnlyWithAReactContext() {
    ShadowBuild.setModel("Torvenex Phone")
    ShadowBuild.setManufacturer("Torvenex Labs")
    // 8,589,934,592 bytes divided by 1024 twice gives the expected 8192.
    val memory = ActivityManager.MemoryInfo().apply { totalMem = 8_589_934_592 }
    shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
    // Before launch the host has no React context, so ram_mb is absent or null while the other
    // keys are filled.
    assertNull((call("device") as Map<*, *>)["ram_mb"])
    // launch() runs onCreate, where the stub host sets appContext.reactContext, and after that RAM
    // is reported.
    launch()
    val expected =
        mapOf(
            "model" to "Torvenex Phone",
            "manufacturer" to "Torvenex Labs",
            "os_version" to Build.VERSION.RELEASE,
            "ram_mb" to 8192)
    assertEquals(expected, call("device"))
  }

  @Test
  fun framesCountSlowOnesAgainstTheDisplayBudget() {
    // Without a launched activity there is no window to listen on, and startFrames returns false.
    assertEquals(false, call("startFrames"))
    val activity = launch()
    // At 120 Hz the frame budget is 1000 / 120, about 8.3 ms. Of the frames of 5, 20 and 20 ms,
    // the two 20 ms frames count as slow.
    shadowOf(activity.display).setRefreshRate(120f)
    assertEquals(true, call("startFrames"))
    val window = shadowOf(activity.window)
    listOf(5L, 20L, 20L).forEach { window.reportOnFrameMetricsAvailable(frame(it)) }
    val counts = mapOf("frames_total" to 3, "frames_slow" to 2)
    assertEquals(counts, call("stopFrames"))
    // A frame reported after stopFrames is not counted, and a second stopFrames returns the same
    // counts. So stopping detaches the listener and keeps the totals.
    window.reportOnFrameMetricsAvailable(frame(20))
    assertEquals(counts, call("stopFrames"))
  }

  @Test
  fun armingAgainResetsCountsAndDetachesTheOldListener() {
    val window = shadowOf(launch().window)
    call("startFrames")
    window.reportOnFrameMetricsAvailable(frame(50))
    // Arming again zeroes the counts. Exactly one counted frame, the 5 ms one, shows that the
    // first listener no longer adds to them.
    call("startFrames")
    window.reportOnFrameMetricsAvailable(frame(5))
    assertEquals(mapOf("frames_total" to 1, "frames_slow" to 0), call("stopFrames"))
  }
}
