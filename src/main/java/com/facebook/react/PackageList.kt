/*
 * Supplies a one-element list holding a new TorvenexMetricsModule, read through the packages
 * property.
 */
package com.facebook.react

import android.app.Application
import app.torvenex.metrics.TorvenexMetricsModule

/** The app's autolinked packages, as React Native's autolinking generates them. */
class PackageList(application: Application) {
  val packages = listOf(TorvenexMetricsModule())
}
