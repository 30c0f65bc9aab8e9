/*
 * Turns a Retrofit response body into an object by passing it to the format's fromBody together
 * with a deserializer. One constructor takes both explicitly; the no-argument constructor uses
 * DefaultLoader and DefaultFormat.
 */
package app.network

import crypto.aes.DefaultLoader
import format.DefaultFormat
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import retrofit2.Converter
import serialization.BodySerializer

class SerializationResponseConverter : Converter<ResponseBody, Any> {
    private val kSerializer: Any
    private val format: Any

    constructor(kSerializer: KSerializer<Any>, serializer: BodySerializer.Default) {
        this.kSerializer = kSerializer
        this.format = serializer
    }

    constructor() {
        kSerializer = DefaultLoader()
        format = DefaultFormat<Any>()
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: ResponseBody): Any? {
        // Both fields are stored as Any, so a wrong type only fails here, on the first convert.
        return (format as BodySerializer).fromBody(kSerializer as KSerializer<Any>, value)
    }
}
