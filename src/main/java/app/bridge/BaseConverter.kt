package app.bridge

import ag.d_2
import android.graphics.Path
import android.graphics.Typeface
import android.view.View
import com.google.protobuf.CodedOutputStream
import java.nio.ByteBuffer
import tb.b_2

abstract class BaseConverter : d_2, b_2 {

    abstract fun getCurrentValue(): Any?
    abstract fun convertList(list: List<Any?>, str: String): List<Any?>
    abstract fun convertElement(obj: Any?): Any?
    abstract fun applyFont(font: Typeface, a: Boolean)
    abstract fun getViewAt(i: Int): View
    abstract fun hasPendingWork(): Boolean
    abstract fun isReady(): Boolean
    abstract fun setListener(listener: j8.f_2)
    abstract fun setSelection(i: Int)
    open fun getHint(): String? = null

    abstract fun decodeBuffer(resource: tb.d_2, buf: ByteBuffer): tb.a_2?

    abstract fun addSuppressedError(error: Throwable, suppressed: Throwable)
    abstract fun buildPath(a: Float, b: Float, c: Float, d: Float): Path
    open fun getLabel(): String? = null
    open fun getKey(): String? = null

    /**
     * Implementations report a full destination by throwing OutOfSpaceException.
     */
    @Throws(CodedOutputStream.OutOfSpaceException::class)
    abstract fun writeBytes(buf: ByteArray, offset: Int, length: Int)

    /**
     * Returns null when m has no provider for the class; the provider is asked for its value only
     * when one exists.
     */
    override fun <T> b(c: Class<T>): T? {
        val provider = m(c)
        if (provider == null) {
            return null
        }
        return provider.get()
    }

    /**
     * buf.u must be non-null or this throws. The buffer is expected to sit at position 0 and wrap
     * its backing array from offset 0; that condition is handed to tc.a_2.a before any decoding.
     */
    override fun c(buf: tb.d_2): tb.a_2? {
        var byteBuffer = buf.u!!

        tc.a_2.a((byteBuffer.position() == 0) && byteBuffer.hasArray() && (byteBuffer.arrayOffset() == 0))

        // Buffers flagged by p() are skipped without decoding
        return if (buf.p()) null else decodeBuffer(buf, byteBuffer)
    }

    override fun <T> f(c: Class<T>): Set<T> {
        return p(c).get()
    }

    /**
     * The result keeps the input's order and size. The optional callback sees each converted
     * element before it is added, and a null callback just skips that step.
     */
    open fun mapList(listFrom: Collection<Any?>, l: Function1<Any?, Unit>? = null): List<Any?> {
        var list = ArrayList<Any?>(listFrom.size)

        for (t in listFrom) {
            var converted = convertElement(t)
            if (l != null) {
                l.invoke(converted)
            }
            list.add(converted)
        }
        return list
    }
}
