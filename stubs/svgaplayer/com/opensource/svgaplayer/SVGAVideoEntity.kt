// Replaces SVGAPlayer-Android's com.opensource.svgaplayer.SVGAVideoEntity (library not served):
// a decoded SVGA movie (view box, frame rate, frame count, images and per-frame sprite placement),
// read from the SVGA 2 binary (zlib-deflated protobuf MovieEntity) or from an SVGA 1 zip
// (movie.binary, or movie.spec JSON with PNG entries).
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

class SVGAVideoEntity internal constructor(
    val videoWidth: Double,
    val videoHeight: Double,
    val FPS: Int,
    val frames: Int,
    internal val images: Map<String, Bitmap>,
    internal val sprites: List<Sprite>
) {
    internal class Frame(val alpha: Float, val layout: RectF, val transform: Matrix)

    internal class Sprite(val imageKey: String?, val frames: List<Frame>)

    internal companion object {
        /** Decodes the bytes of an .svga file; throws when they hold no SVGA movie. */
        fun decode(bytes: ByteArray): SVGAVideoEntity {
            if (bytes.size >= 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
                return decodeZip(bytes)
            }
            return decodeProto(inflate(bytes))
        }

        private fun inflate(bytes: ByteArray): ByteArray {
            val inflater = Inflater()
            inflater.setInput(bytes)
            val out = ByteArrayOutputStream(bytes.size * 2)
            val buf = ByteArray(8192)
            try {
                while (!inflater.finished()) {
                    val n = inflater.inflate(buf)
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                    out.write(buf, 0, n)
                }
            } finally {
                inflater.end()
            }
            val result = out.toByteArray()
            require(result.isNotEmpty()) { "not an SVGA file" }
            return result
        }

        private fun decodeZip(bytes: ByteArray): SVGAVideoEntity {
            val entries = HashMap<String, ByteArray>()
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (!entry.isDirectory) entries[entry.name.substringAfterLast('/')] = zip.readBytes()
                }
            }
            entries["movie.binary"]?.let { return decodeProto(it) }
            val spec = entries["movie.spec"] ?: throw IllegalArgumentException("no movie in zip")
            return decodeSpec(JSONObject(String(spec, Charsets.UTF_8)), entries)
        }

        private fun decodeSpec(json: JSONObject, entries: Map<String, ByteArray>): SVGAVideoEntity {
            val movie = json.getJSONObject("movie")
            val viewBox = movie.optJSONObject("viewBox")
            val images = HashMap<String, Bitmap>()
            json.optJSONObject("images")?.let { map ->
                for (key in map.keys()) {
                    val data = entries[map.getString(key) + ".png"] ?: entries[key + ".png"] ?: continue
                    BitmapFactory.decodeByteArray(data, 0, data.size)?.let { images[key] = it }
                }
            }
            val sprites = ArrayList<Sprite>()
            val spriteArray = json.optJSONArray("sprites")
            for (i in 0 until (spriteArray?.length() ?: 0)) {
                val sprite = spriteArray!!.getJSONObject(i)
                val frames = ArrayList<Frame>()
                val frameArray = sprite.optJSONArray("frames")
                for (j in 0 until (frameArray?.length() ?: 0)) {
                    val f = frameArray!!.getJSONObject(j)
                    val l = f.optJSONObject("layout")
                    val layout = RectF(
                        l?.optDouble("x", 0.0)?.toFloat() ?: 0f, l?.optDouble("y", 0.0)?.toFloat() ?: 0f, 0f, 0f
                    )
                    layout.right = layout.left + (l?.optDouble("width", 0.0)?.toFloat() ?: 0f)
                    layout.bottom = layout.top + (l?.optDouble("height", 0.0)?.toFloat() ?: 0f)
                    val t = f.optJSONObject("transform")
                    val matrix = matrix(
                        t?.optDouble("a", 1.0) ?: 1.0, t?.optDouble("b", 0.0) ?: 0.0,
                        t?.optDouble("c", 0.0) ?: 0.0, t?.optDouble("d", 1.0) ?: 1.0,
                        t?.optDouble("tx", 0.0) ?: 0.0, t?.optDouble("ty", 0.0) ?: 0.0
                    )
                    frames.add(Frame(f.optDouble("alpha", 0.0).toFloat(), layout, matrix))
                }
                sprites.add(Sprite(sprite.optString("imageKey", null), frames))
            }
            return SVGAVideoEntity(
                viewBox?.optDouble("width", 0.0) ?: 0.0, viewBox?.optDouble("height", 0.0) ?: 0.0,
                movie.optInt("fps", 20), movie.optInt("frames", 0), images, sprites
            )
        }

        private fun matrix(a: Double, b: Double, c: Double, d: Double, tx: Double, ty: Double): Matrix {
            val m = Matrix()
            m.setValues(
                floatArrayOf(
                    a.toFloat(), c.toFloat(), tx.toFloat(),
                    b.toFloat(), d.toFloat(), ty.toFloat(),
                    0f, 0f, 1f
                )
            )
            return m
        }

        // ---- protobuf MovieEntity ----------------------------------------------------------

        private fun decodeProto(data: ByteArray): SVGAVideoEntity {
            var width = 0.0
            var height = 0.0
            var fps = 20
            var frames = 0
            var sawParams = false
            val images = HashMap<String, Bitmap>()
            val sprites = ArrayList<Sprite>()
            ProtoReader(data).forEachField { field, reader ->
                when (field) {
                    2 -> {
                        sawParams = true
                        reader.message().forEachField { f, r ->
                            when (f) {
                                1 -> width = r.float().toDouble()
                                2 -> height = r.float().toDouble()
                                3 -> fps = r.varint().toInt()
                                4 -> frames = r.varint().toInt()
                                else -> r.skip()
                            }
                        }
                    }
                    3 -> {
                        var key: String? = null
                        var bytes: ByteArray? = null
                        reader.message().forEachField { f, r ->
                            when (f) {
                                1 -> key = String(r.bytes(), Charsets.UTF_8)
                                2 -> bytes = r.bytes()
                                else -> r.skip()
                            }
                        }
                        val k = key
                        val b = bytes
                        if (k != null && b != null) BitmapFactory.decodeByteArray(b, 0, b.size)?.let { images[k] = it }
                    }
                    4 -> sprites.add(readSprite(reader.message()))
                    else -> reader.skip()
                }
            }
            require(sawParams) { "no movie params" }
            return SVGAVideoEntity(width, height, if (fps > 0) fps else 20, frames, images, sprites)
        }

        private fun readSprite(reader: ProtoReader): Sprite {
            var imageKey: String? = null
            val frames = ArrayList<Frame>()
            reader.forEachField { field, r ->
                when (field) {
                    1 -> imageKey = String(r.bytes(), Charsets.UTF_8)
                    2 -> frames.add(readFrame(r.message()))
                    else -> r.skip()
                }
            }
            return Sprite(imageKey, frames)
        }

        private fun readFrame(reader: ProtoReader): Frame {
            var alpha = 0f
            val layout = RectF()
            val t = doubleArrayOf(1.0, 0.0, 0.0, 1.0, 0.0, 0.0)
            reader.forEachField { field, r ->
                when (field) {
                    1 -> alpha = r.float()
                    2 -> {
                        val v = FloatArray(4)
                        r.message().forEachField { f, rr -> if (f in 1..4) v[f - 1] = rr.float() else rr.skip() }
                        layout.set(v[0], v[1], v[0] + v[2], v[1] + v[3])
                    }
                    3 -> r.message().forEachField { f, rr ->
                        if (f in 1..6) t[f - 1] = rr.float().toDouble() else rr.skip()
                    }
                    else -> r.skip()
                }
            }
            return Frame(alpha, layout, matrix(t[0], t[1], t[2], t[3], t[4], t[5]))
        }
    }

    /** Reads protobuf wire format: each field's number and wire type, then its value. */
    internal class ProtoReader(private val data: ByteArray, private var pos: Int = 0, private val end: Int = data.size) {
        private var wireType = 0

        fun forEachField(block: (Int, ProtoReader) -> Unit) {
            while (pos < end) {
                val tag = varint()
                wireType = (tag and 7).toInt()
                val field = (tag ushr 3).toInt()
                require(field > 0) { "bad field" }
                val before = pos
                block(field, this)
                require(pos > before || wireType == 0) { "field not read" }
            }
            require(pos == end) { "truncated message" }
        }

        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                require(pos < end && shift < 64) { "bad varint" }
                val b = data[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }

        fun float(): Float {
            require(wireType == 5 && pos + 4 <= end) { "not a float" }
            val bits = (data[pos].toInt() and 0xff) or ((data[pos + 1].toInt() and 0xff) shl 8) or
                ((data[pos + 2].toInt() and 0xff) shl 16) or ((data[pos + 3].toInt() and 0xff) shl 24)
            pos += 4
            return java.lang.Float.intBitsToFloat(bits)
        }

        fun bytes(): ByteArray {
            require(wireType == 2) { "not length-delimited" }
            val len = varint().toInt()
            require(len >= 0 && pos + len <= end) { "bad length" }
            val out = data.copyOfRange(pos, pos + len)
            pos += len
            return out
        }

        fun message(): ProtoReader {
            require(wireType == 2) { "not a message" }
            val len = varint().toInt()
            require(len >= 0 && pos + len <= end) { "bad length" }
            val sub = ProtoReader(data, pos, pos + len)
            pos += len
            return sub
        }

        fun skip() {
            when (wireType) {
                0 -> varint()
                1 -> { require(pos + 8 <= end); pos += 8 }
                2 -> { val len = varint().toInt(); require(len >= 0 && pos + len <= end); pos += len }
                5 -> { require(pos + 4 <= end); pos += 4 }
                else -> throw IllegalArgumentException("wire type $wireType")
            }
        }
    }
}
