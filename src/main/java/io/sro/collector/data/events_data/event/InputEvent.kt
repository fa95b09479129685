/*
 * Describes one input interaction; type fields are plain Int codes, element identifiers are stored
 * as Int hashes, and elementHash may be null.
 */
package io.sro.collector.data.events_data.event

data class InputEvent(
    var timestamp: Long = 0L,
    var type: Int = 0,
    var value: String = "",
    var elementIdHash: Int = 0,
    var elementNameHash: Int = 0,
    var classNameHash: Int = 0,
    var elementHash: Int? = null,
    var inputType: Int = 0,
    var hashedValue: Int = 0,
    var ah: Any = Any(),
    var inputGeneratedId: Any = Any())
