package io.sro.collector.data.static_data

data class SimData(
    @JvmField var CN: String? = null,
    @JvmField var NT: String? = null,
    @JvmField var PN: String? = null,
    @JvmField var SID: String? = null,
    @JvmField var SIC: Int = 0,
    @JvmField var SL: Int = 0
)
