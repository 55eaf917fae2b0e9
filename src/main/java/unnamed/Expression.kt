package unnamed

import com.mapbox.bindgen.Value

/**
 * A representation of a Mapbox expression.
 *
 */
class Expression : Value {
    /**
     * The internal representation of this expression: a `String`, a `List<*>`, or the contents of
     * the last argument of a 'literal' expression.
     */
    @JvmField
    var contents: Any? = null

    constructor(contents: String) : super(contents) {
        this.contents = contents
    }

    /**
     * Each element is converted to a Value for the base class, while contents keeps the
     * unconverted list.
     */
    constructor(contents: List<*>) : super(
        contents.map { ValueConverter.toValue(it) }
    ) {
        this.contents = contents
    }

    /**
     * Create the expression from an expression builder node, which may be built from other
     * sub-expression nodes, which are also built as Expression objects themselves.
     *
     * @param builderNode An expression node object, that is used to create the expression.
     */
    constructor(builderNode: ExpressionNode) : super(nodeValues(builderNode)) {
        // Only 'literal' nodes set contents; for other nodes it stays null, and the values passed
        // to super hold the expression.
        if ("literal" == builderNode.name) {
            // Special handle for 'literal' JSON object for array / Object literal.
            contents = builderNode.arguments.last().contents
        }
    }

    abstract class ExpressionNode(@JvmField val name: String) {
        @JvmField
        val arguments: ArrayList<Expression> = ArrayList()

        fun build(): Expression {
            // special handle for 'match' expression
            return if (name == "match") {
                // The rebuilt node gets the same name, with the listed arguments re-added one by
                // one in their original order.
                val matchNode = ExpressionBuilder(name)

                val biggestIndex: Int = arguments.size - 1
                arguments.forEachIndexed { i, ex ->
                    var expression = ex
                    // In a 'match', index 0 is the input, odd indexes are labels and the last
                    // argument is the fallback. With 6 arguments, indexes 1 and 3 are checked and
                    // 5 is skipped.
                    if (i % 2 == 1 && i != biggestIndex) {
                        // skip that last entry as that is the default value which is not wrapped in
                        // a 'literal' clause..
                        // Check if the built entry is JSON object for array literal
                        val contents = ex.getContents()
                        if (contents is List<*>) {
                            // if the first element is a wrapped 'literal' string, unwrap the list
                            // held by the last element.
                            val literalCheckList = contents as List<Value>
                            // first() throws on an empty list, so a label built from an empty list
                            // cannot be used here.
                            val isLiteralArray = "literal" == literalCheckList.first().getContents()
                            if (isLiteralArray) {
                                val listObject: Any? = literalCheckList.last().getContents()
                                // If the literal's payload is not a list, the label is kept as it
                                // was built.
                                if (listObject is List<*>) {
                                    expression = Expression(listObject)
                                }
                            }
                        }
                    }
                    matchNode.addArgument(expression)
                }
                Expression(matchNode)
            } else {
                Expression(this)
            }
        }
    }

    /**
     * Expression node that collects the arguments of an expression.
     *
     */
    class ExpressionBuilder(name: String) : ExpressionNode(name) {
        fun addArgument(expression: Expression) {
            arguments.add(expression)
        }
    }

    /**
     * Expression factory object exposes the Expression creation interfaces.
     *
     */
    class ExpressionFactory {
        companion object {
            /**
             * Returns an Expression by building a "get" array.
             *
             * @param property an [String] for Expression extraction.
             * @return [Expression]
             */
            @JvmStatic
            fun ofProperty(property: String): Expression {
                // ofProperty("height") yields ["get", "height"].
                val args = arrayOf(Expression(property))
                val getExpression = ExpressionBuilder("get")
                for (expression in args) {
                    getExpression.addArgument(expression)
                }
                return getExpression.build()
            }
        }
    }

    companion object {
        private fun nodeValues(node: ExpressionNode): List<Value> {
            // The name goes first, then the arguments, so ExpressionBuilder("get") holding
            // "height" becomes ["get", "height"].
            return listOf(Value(node.name)) + node.arguments
        }
    }
}
