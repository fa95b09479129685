package io.sro.collector.data.static_data

data class MemoryInfo(@JvmField var availableMemory: Long = 0L, @JvmField var totalMemory: Long = 0L)
