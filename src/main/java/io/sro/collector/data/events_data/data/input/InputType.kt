/*
 * Gives each kind of input element a fixed integer code, from 1 to 13.
 */
package io.sro.collector.data.events_data.data.input

enum class InputType(val value: Int) {
    Text(1),
    Password(2),
    Checkbox(3),
    Radio(4),
    Submit(5),
    Reset(6),
    File(7),
    Number(8),
    Date(9),
    SelectOne(10),
    SelectMultiple(11),
    Other(12),
    Error(13),
}
