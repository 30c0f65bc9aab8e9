/*
 * Forwards each serialize call, with its envelope, sink and settings builder, to the write method
 * of a held PayloadWriter.
 */
package app.serial

import app.util.Envelope
import app.util.PayloadSink
import app.util.Settings

class PayloadSerializer : BaseSerializer() {

    @JvmField
    val impl = PayloadWriter()

    fun serialize(
        data: Envelope,
        sink: PayloadSink,
        options: Settings.Builder
    ) = impl.write(data, sink, options)
}
