package io.sro.collector.data.static_data

class RootInfo
