// Stand-in for React Native's DefaultNewArchitectureEntryPoint.
package com.facebook.react.defaults

import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
  var releaseLevel: ReleaseLevel? = null
  /**
   * Nothing here plays the part of React Native's load(), which sets this flag there.
   */
  var fabricEnabled = false
    internal set
}
