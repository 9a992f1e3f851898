package expression

import java.util.concurrent.ConcurrentHashMap

/** An expression of a layout value; equal constants share one instance through [cache]. */
abstract class Expression {
    companion object {
        @JvmField
        val cache = ConcurrentHashMap<Any, Expression>()
    }
}

/** A typed expression that yields its value under a resolver. */
interface Expr<T> {
    fun evaluate(resolver: ExpressionResolver): T
}

/** Gives the current value of a named variable. */
fun interface ExpressionResolver {
    fun get(name: String): Any?
}

open class Literal<T>(val rawValue: T) : Expression(), Expr<T> {
    override fun evaluate(resolver: ExpressionResolver): T = rawValue
}

class StringLiteral(value: String) : Literal<String>(value)

abstract class VariableExpression : Expression()

/** A reference to a variable by name. */
class VariableRef<T>(val name: String) : VariableExpression(), Expr<T> {
    @Suppress("UNCHECKED_CAST")
    override fun evaluate(resolver: ExpressionResolver): T = resolver.get(name) as T
}
