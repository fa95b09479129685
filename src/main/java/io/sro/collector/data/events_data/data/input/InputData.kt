package io.sro.collector.data.events_data.data.input

/**
 * Input events as rows that follow the headers order, like the other event tables.
 */
data class InputData(
    var headers: List<String> = listOf(
        "timestamp",
        "type",
        "value",
        "elementIdHash",
        "elementNameHash",
        "classNameHash",
        "elementHash",
        "inputType",
        "hashedValue",
        "ah",
        "inputGeneratedId"
    ),
    var data: List<List<Any>> = emptyList()
)
