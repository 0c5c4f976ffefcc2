/*
 * Wraps a sink so that a request body writes no more than expectedLength bytes, and on close
 * exactly that many unless expectedLength is -1. I/O failures from write, flush or close go once
 * through the exchange's completion hook, and the exception it hands back is the one rethrown.
 */
package app.network.sink

import okhttp3.internal.connection.Exchange
import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException
import java.net.ProtocolException

class ExpectedLengthSink(
        @JvmField val exchange: Exchange, delegate: Sink,
        @JvmField val expectedLength: Long
) : ForwardingSink(delegate) {
    @JvmField var bytesWritten = 0L
    @JvmField var completed = false
    @JvmField var closed = false

    /**
     * Tells the exchange the request body is done only on the first call; later calls return e
     * unchanged.
     */
    fun finishBody(e: IOException?): IOException? {
        if (completed) return e
        completed = true
        return exchange.bodyComplete(bytesWritten, false, true, e)
    }

    override fun close() {
        if (closed) return
        closed = true
        if (expectedLength != -1L && bytesWritten != expectedLength) {
            throw ProtocolException("unexpected end of stream")
        }
        try {
            super.close()
            finishBody(null)
        } catch (e: IOException) {
            throw finishBody(e)!!
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            throw finishBody(e)!!
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        // Example: with expectedLength 10, 6 already written and byteCount 5, the total is 11, so
        // this throws before any bytes reach the delegate.
        if (expectedLength != -1L && bytesWritten + byteCount > expectedLength) {
            throw ProtocolException("expected $expectedLength bytes but received ${bytesWritten + byteCount}")
        }
        try {
            super.write(source, byteCount)
            // Counted only after the delegate accepts the bytes.
            bytesWritten += byteCount
        } catch (e: IOException) {
            throw finishBody(e)!!
        }
    }
}
