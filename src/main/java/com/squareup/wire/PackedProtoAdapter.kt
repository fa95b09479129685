/*
 * Encodes a list as one packed, length-delimited field: the body is each element's untagged
 * encoding from the wrapped adapter, back to back, and null or empty lists write nothing. Each
 * decode call reads one element and returns it as a one-element list, so callers gather the
 * results.
 */
package com.squareup.wire

class PackedProtoAdapter<E : Any>(
  private val originalAdapter: ProtoAdapter<E>,
) : ProtoAdapter<List<E>>(FieldEncoding.LENGTH_DELIMITED, List::class, null, originalAdapter.syntax,
  emptyList()) {
  /**
   * Always returns an empty list, whatever the input.
   */
  override fun redact(value: List<E>): List<E> {
    return emptyList()
  }

  /**
   * Sums untagged element sizes only, e.g. three one-byte elements give 3; tag and length framing
   * come from the superclass.
   */
  override fun encodedSize(value: List<E>): Int {
    var sum = 0
    for (i in value.indices) {
      val element = value[i]
      sum += this.originalAdapter.encodedSize(element)
    }
    return sum
  }

  override fun encodedSizeWithTag(tag: Int, value: List<E>?): Int {
    if (value != null) {
      // An empty packed list is not written at all.
      if (value.isEmpty()) {
        return 0
      }
      return super.encodedSizeWithTag(tag, value)
    }
    return 0
  }

  override fun encode(writer: ProtoWriter, value: List<E>) {
    for (i in value.indices) {
      val element = value[i]
      this.originalAdapter.encode(writer, element)
    }
  }

  override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: List<E>?) {
    if (value != null) {
      if (value.isEmpty()) {
        return
      }
      super.encodeWithTag(writer, tag, value)
    }
  }

  override fun encode(writer: ReverseProtoWriter, value: List<E>) {
    // The reverse writer emits bytes back to front, so walking from the last element keeps the
    // output in list order.
    for (i in value.size - 1 downTo 0) {
      val element = value[i]
      this.originalAdapter.encode(writer, element)
    }
  }

  override fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: List<E>?) {
    if (value != null) {
      if (value.isEmpty()) {
        return
      }
      super.encodeWithTag(writer, tag, value)
    }
  }

  override fun decode(reader: ProtoReader): List<E> {
    return listOf(this.originalAdapter.decode(reader))
  }

  override fun decode(reader: ProtoReader32): List<E> {
    return listOf(this.originalAdapter.decode(reader))
  }
}
