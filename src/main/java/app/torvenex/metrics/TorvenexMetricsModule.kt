package app.torvenex.metrics

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.FrameMetrics
import android.view.Window

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

import java.util.concurrent.atomic.AtomicInteger

/**
 * Native metrics module: time since the app entered the foreground, time since process start,
 * process memory, a device snapshot, and a frame counter via Android's OnFrameMetricsAvailable
 * window listener.
 *
 * Frames are captured per ARMED WINDOW: startFrames() arms the counter and stopFrames() disarms
 * it and reads the counts. The slow-frame budget always comes from the real display refresh
 * rate — never hardcode 60/120.
 */
class TorvenexMetricsModule : Module() {
  /** Slow = frame total > 1.5x the display frame budget. */
  private val slowFactor = 1.5

  /**
   * 0 means the app never entered the foreground; sinceResumeMs returns 0 in that case.
   */
  @Volatile private var resumedAtUptimeMs: Long = 0
  /**
   * listener and trackedWindow are set and cleared together; a non-null listener marks an armed
   * window.
   */
  private var listener: Window.OnFrameMetricsAvailableListener? = null
  private var trackedWindow: Window? = null
  private val framesTotal = AtomicInteger(0)
  private val framesSlow = AtomicInteger(0)

  // ns per frame at the current refresh rate (janky budget = slowFactor × this).
  @Volatile private var frameBudgetNanos: Long = 16_666_667
  private val handler by lazy { Handler(Looper.getMainLooper()) }

  override fun definition() =
      ModuleDefinition {
        Name("TorvenexMetrics")

        // Reset the time-since counter whenever the app (re)enters the foreground.
        OnActivityEntersForeground { resumedAtUptimeMs = SystemClock.uptimeMillis() }

        // ms since the app last entered the foreground (0 if it never has).
        Function("sinceResumeMs") {
          if (resumedAtUptimeMs == 0L) 0L else SystemClock.uptimeMillis() - resumedAtUptimeMs
        }

        // ms since the process started.
        Function("sinceProcessStartMs") { SystemClock.uptimeMillis() - Process.getStartUptimeMillis() }

        // Process PSS in kB via Debug.MemoryInfo.getTotalPss.
        Function("memoryPssKb") {
          val info = Debug.MemoryInfo()
          Debug.getMemoryInfo(info)
          info.totalPss
        }

        // Device snapshot: model, manufacturer, OS version and total RAM in MB (null without a
        // React context).
        Function("device") {
          val ctx = appContext.reactContext
          var ramMb: Int? = null
          if (ctx != null) {
            val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            am.getMemoryInfo(info)
            // totalMem is in bytes and divided as a Long before narrowing, e.g. 8_589_934_592
            // becomes 8192.
            ramMb = (info.totalMem / (1024 * 1024)).toInt()
          }
          mapOf(
              "model" to Build.MODEL,
              "manufacturer" to Build.MANUFACTURER,
              "os_version" to Build.VERSION.RELEASE,
              "ram_mb" to ramMb)
        }

        // Arm a frame counter on the current Activity window; callbacks are delivered on the
        // main looper and counting is lock-free.
        Function("startFrames") {
          val activity = appContext.currentActivity ?: return@Function false
          val window = activity.window ?: return@Function false
          // Detaches any earlier listener before the counters reset, so an old window never counts
          // into the new arming and a window never gets two listeners.
          stopTracking()
          framesTotal.set(0)
          framesSlow.set(0)
          val hz =
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A null display falls back to 60 Hz.
                activity.display?.refreshRate ?: 60f
              } else {
                @Suppress("DEPRECATION") activity.windowManager.defaultDisplay.refreshRate
              }
          // E.g. 120 Hz gives 8_333_333 ns, so frames over about 12.5 ms count as slow.
          frameBudgetNanos = (1_000_000_000.0 / hz).toLong()

          val l =
              Window.OnFrameMetricsAvailableListener { _, metrics, _ ->
                framesTotal.incrementAndGet()
                // The frame's total duration, in ns.
                if (metrics.getMetric(FrameMetrics.TOTAL_DURATION) > frameBudgetNanos * slowFactor)
                    framesSlow.incrementAndGet()
              }
          // Callbacks run on the main looper through handler.
          window.addOnFrameMetricsAvailableListener(l, handler)
          listener = l
          trackedWindow = window
          return@Function true
        }

        // Disarm and read the counts for the window that startFrames() armed. The counters are
        // NOT cleared — startFrames() resets them at the next arming — so a stale stopFrames()
        // can never zero out measurements collected since the last arming.
        Function("stopFrames") {
          stopTracking()
          mapOf("frames_total" to framesTotal.get(), "frames_slow" to framesSlow.get())
        }
      }

  private fun stopTracking() {
    // Does nothing when nothing is armed, so repeated stops are harmless.
    val l = listener ?: return
    try {
      trackedWindow?.removeOnFrameMetricsAvailableListener(l)
    } catch (_: IllegalArgumentException) {
      // Window already gone (background/teardown); the listener dies with it.
    }
    // Cleared even when removal threw, so the next arming starts clean.
    listener = null
    trackedWindow = null
  }
}
