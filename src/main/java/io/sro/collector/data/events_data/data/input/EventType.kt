package io.sro.collector.data.events_data.data.input

/**
 * Each entry carries an explicit value, so reordering entries never changes the number, but
 * editing a value does. Values run 1 to 12.
 */
enum class EventType(val value: Int) {
    Change(1), // The value or checked state of an element has been changed.
    Click(2), // The mouse button was clicked on an element.
    Submit(3), // A form was submitted.
    KeyUp(4), // A key was released.
    KeyDown(5), // A key was pressed.
    Blur(6), // An element has lost focus.
    MouseEnter(7), // The mouse pointer moves onto an element or one of the element's children.
    MouseLeave(8), // The mouse pointer moves out of an element or out of one of the element's children.
    TouchStart(9),
    TouchEnd(10),
    Focus(11), // An element has gained focus.
    Other(12), // Any other event type.
}
