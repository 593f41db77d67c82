/*
 * Abstract factory contract turning a FactoryKey and value into a CategoryTopItemsBinding.
 */
package app.config2

import ui.FactoryKey
import databinding.CategoryTopItemsBinding

abstract class AbstractFactory private constructor() {
    abstract fun create(id: FactoryKey, value: Any):CategoryTopItemsBinding ;

}
