// Stand-in for expo-modules-core's module API: a module, and the ModuleDefinition builder whose
// name, foreground listeners and functions the host keeps.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionBuilder
}

class ModuleDefinitionBuilder {
  lateinit var name: String
  val onForeground = mutableListOf<() -> Unit>()
  val functions = mutableMapOf<String, () -> Any?>()

  fun Name(name: String) {
    this.name = name
  }

  fun OnActivityEntersForeground(body: () -> Unit) {
    onForeground += body
  }

  /**
   * Functions here take no arguments, while Expo's Function passes JavaScript arguments to its
   * body.
   */
  fun Function(name: String, body: () -> Any?) {
    functions[name] = body
  }
}

@Suppress("FunctionName")
fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) =
    ModuleDefinitionBuilder().apply(block)
