/*
 * Holds rows recording overlay detection, touch coordinates, size and pressure, under fixed column
 * names.
 */
package io.sro.collector.data.events_data.data

data class OverlayData (
    val headers : List<String> = listOf(
        "timestamp",
        "overlayDetected",
        "touchX",
        "touchY",
        "size",
        "pressure",
        "context",
    ),
    var data: List<List<Any>>
){
}
