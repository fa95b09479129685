package com.dynatrace.agent.compose.userinteraction.utils

/**
 * Cleans up a "->"-joined list of function names.
 */
internal fun interface ItemProcessor {
    fun process(item: String): String
}

internal fun String.postProcess(vararg processors: ItemProcessor): String =
    processors.fold(this) { item, processor -> processor.process(item) }

/**
 * Removes compiler suffixes such as "$1" or "$lambda-2".
 */
internal class ItemByteCodeSuffixProcessor : ItemProcessor {
    override fun process(item: String): String = item.replace(Regex("\\$(lambda-?)?\\d+"), "")
}

/**
 * Keeps one of each run of equal names: "Screen->Screen->Button" becomes "Screen->Button".
 */
internal class ItemRepeatedWordsProcessor : ItemProcessor {
    override fun process(item: String): String =
        item.split("->").fold(mutableListOf<String>()) { names, name ->
            names.apply { if (lastOrNull() != name) add(name) }
        }.joinToString("->")
}

/**
 * Removes lambda markers such as "_lambda$0" from names.
 */
internal class ItemUnderscoreWithLambdaProcessor : ItemProcessor {
    override fun process(item: String): String = item.replace(Regex("_lambda[\\w$-]*"), "")
}
