// Stand-in for React Native's ReactFontManager: loads a font resource and keeps its Typeface
// under the family name.
package com.facebook.react.common.assets

import android.content.Context
import android.graphics.Typeface

class ReactFontManager private constructor() {
  private val fonts = mutableMapOf<String, Typeface>()

  fun addCustomFont(context: Context, fontFamily: String, fontId: Int) {
    fonts[fontFamily] = context.resources.getFont(fontId)
  }

  fun getTypeface(fontFamily: String): Typeface? = fonts[fontFamily]

  companion object {
    private val instance = ReactFontManager()

    @JvmStatic fun getInstance() = instance
  }
}
