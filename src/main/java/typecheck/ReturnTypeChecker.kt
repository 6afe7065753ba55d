/*
 * Checks that a function's return type equals one built-in type. Each singleton supplies the name
 * used in the description and a lambda that picks that type from the function's own BuiltIns.
 */
package typecheck

import builtins.BuiltIns
import descriptors.FunctionDescriptor
import resolve.builtIns
import types.ValueType

sealed class ReturnTypeChecker(
    private val name: String,
    private val check: (BuiltIns) -> ValueType
) : TypeChecker {
    override val description: String = "must return $name"

    override fun check(functionDescriptor: FunctionDescriptor) =
            functionDescriptor.returnType == check(functionDescriptor.builtIns)

    object BooleanChecker
        : ReturnTypeChecker("Boolean", { builtIns -> builtIns.booleanType })

    object IntChecker
        : ReturnTypeChecker("Int", { builtIns -> builtIns.intType })

    object UnitChecker
        : ReturnTypeChecker("Unit", { builtIns -> builtIns.unitType })
}
