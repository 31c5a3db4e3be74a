/*
 * Loads a maps renderer from a dynamically loaded Play services module and keeps many unrelated
 * static helpers in one companion object. The renderer path runs loadRenderer, then
 * createRendererCreator, then getMapsContext. The companion fields mapsContext and renderer cache
 * the module context and the creator, so after the first success later calls skip module loading
 * and ignore the loader choice passed in. The other helpers share no state: they parse path data,
 * format ids, dates and text, post JSON with OkHttp, queue downloads, build bitmaps and Spanned
 * HTML, read JSON trees, check Firebase priority nodes and locate emoji metadata inside a font
 * buffer.
 */
package app.maps

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.IBinder
import android.os.RemoteException
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.TransformationMethod
import android.util.Log

import androidx.lifecycle.ViewModel as Q_2

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.checkOffsetAndCount

import java.io.IOException
import java.net.URLConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.Charset
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.regex.Matcher
import java.util.regex.Pattern

import com.google.firebase.database.DatabaseException

import availability.PlayServicesAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException as ServicesUnavailableException

import parcels.ParcelUtil as ParcelWriter

import callback.ResponseCallback

import com.google.android.gms.common.internal.Preconditions

import mapbridge.MapCreator as CreatorClient

import dispatch.SettingsDispatcher

import emoji.EmojiMetadata

import java.util.concurrent.Future as ResultFuture

import okhttp3.MediaType as ContentType
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Request as HttpRequest

import com.apollographql.apollo3.api.json.JsonReader as JsonInput

import loader.ModuleLoader
import com.google.firebase.database.snapshot.NodeUtilities

import path.PathSegment

import platform.SdkVersion

import com.google.android.gms.maps.model.RuntimeRemoteException

import okhttp3.Request.Builder as RequestBuilder

import com.google.firebase.database.snapshot.DeferredValueNode
import com.google.firebase.database.snapshot.DoubleNode
import com.google.firebase.database.snapshot.LongNode
import com.google.firebase.database.snapshot.LeafNode
import com.google.firebase.database.snapshot.EmptyNode
import com.google.firebase.database.snapshot.StringNode

import suppression.SuppressionReflection

import text.TextFormat

import com.google.android.gms.dynamic.ObjectWrapper

import kotlin.reflect.KClass

abstract class MapsHelper {

    abstract fun setBuildingsEnabled(enabled: Boolean)
    abstract fun setTrafficEnabled(enabled: Boolean)
    abstract fun isReady(): Boolean
    abstract fun wrapTransformationMethod(method: android.text.method.TransformationMethod): TransformationMethod?
    abstract fun applyInputFilters(filters: Array<android.text.InputFilter>): Array<InputFilter>


    companion object {

        private const val TAG = "b"

        // Module context cached by getMapsContext. Once it is non-null it is returned for any
        // loaderOverride, and loadRenderer clears it only before switching to the legacy loader.
        @JvmField
        var mapsContext: Context? = null
        // Loader choice for the default core module; getMapsContext picks the legacy module only
        // for 1.
        const val ZERO = 0
        // Creator cached by loadRenderer; a non-null value short-circuits every later loadRenderer
        // call, including the availability check.
        @JvmField
        var renderer: CreatorClient? = null

        @JvmStatic
        @Throws(ServicesUnavailableException::class)
        fun loadRenderer(context: Context): CreatorClient {
        Preconditions.checkNotNull(context)
        val preferredRenderer = null
        Log.d(TAG, "preferredRenderer: $preferredRenderer")

            // A cached creator is returned at once, so the availability check and the remote calls
            // below run only until a creator has been stored.
            renderer?.let {
                return it
            }

        // Any non-zero availability status aborts, and that status is carried inside the
        // exception.
        val status = PlayServicesAvailability.checkAvailability(context, 13400000)
        if (status != 0) {
            throw ServicesUnavailableException(status)
        }
        val creator = createRendererCreator(context, ZERO)
        // The creator is cached before the remote calls, so if they throw, the next call returns
        // this creator without repeating them.
        renderer = creator
        val rendererType: Int
        try {
            // Transaction 9 on an empty request parcel returns one int, the renderer type, and the
            // reply is recycled once it has been read.
            val reply = creator.c(creator.I(), 9)
            rendererType = reply.readInt()
            reply.recycle()
        } catch (e1: RemoteException) {
            throw RuntimeRemoteException(e1)
        }

            // Type 2 triggers early native loading by sending the wrapped maps context as
            // transaction 11. One named package always takes the else branch.
            if (rendererType == 2 && "com.google.android.apps.photos" != context.packageName) {
                Log.d(TAG, "early loading native code")
                try {
                    val current = renderer!!
                    val wrapped = ObjectWrapper.wrap(getMapsContext(context, ZERO))
                    val parcel = current.I()
                    ParcelWriter.writeBinder(parcel, wrapped)
                    current.J(parcel, 11)
                } catch (e2: UnsatisfiedLinkError) {
                    Log.w(TAG, "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead.")
                    // Clearing the cached context makes createRendererCreator(context, 1) load the
                    // legacy module instead of returning the core one, and the new creator
                    // replaces the cached renderer.
                    mapsContext = null
                    renderer = createRendererCreator(context, 1)
                } catch (e2: RemoteException) {
                    throw RuntimeRemoteException(e2)
                }
            } else {
                Log.d(TAG, "not early loading native code")
            }

        // Sends the module's resources plus a fixed int as transaction 6. After a legacy fallback,
        // getMapsContext returns the cached legacy context even though ZERO is passed.
        try {
            val current = renderer!!
            val wrapped = ObjectWrapper.wrap(getMapsContext(context, ZERO).resources)
            val parcel = current.I()
            ParcelWriter.writeBinder(parcel, wrapped)
            parcel.writeInt(19020000)
            current.J(parcel, 6)
        } catch (e1: RemoteException) {
            throw RuntimeRemoteException(e1)
        }

        return renderer!!
    }


        @JvmStatic
        fun getMapsContext(context: Context, loaderOverride: Int): Context {
        mapsContext?.let { return it }

        // loaderOverride 1 picks the legacy module; every other value, including ZERO, picks the
        // core module.
        val moduleId: String
        moduleId = if (loaderOverride == 1) {
            "com.google.android.gms.maps_legacy_dynamite"
        } else {
            "com.google.android.gms.maps_core_dynamite"
        }

        // On failure the else branch retries with one more module id, then falls back to a package
        // context for the Play services package. If that lookup fails too, the cache stays null
        // and the method throws RuntimeException.
        try {
            mapsContext = ModuleLoader.load(context, ModuleLoader.versionPolicy, moduleId).moduleContext
        } catch (e: Exception) {
            if ("com.google.android.gms.maps_dynamite" == moduleId) {
                Log.e(TAG, "Failed to load maps module, use pre-Chimera", e)
                try {
                    mapsContext = context.createPackageContext("com.google.android.gms", 3)
                } catch (e2: PackageManager.NameNotFoundException) {
                    mapsContext = null
                }
            } else {
                Log.d(TAG, "Attempting to load maps_dynamite again.")
                try {
                    mapsContext = ModuleLoader.load(context, ModuleLoader.versionPolicy, "com.google.android.gms.maps_dynamite").moduleContext
                } catch (e3: Exception) {
                    Log.e(TAG, "Failed to load maps module, use pre-Chimera", e3)
                    try {
                        mapsContext = context.createPackageContext("com.google.android.gms", 3)
                    } catch (e4: PackageManager.NameNotFoundException) {
                        mapsContext = null
                    }
                }
            }
        }

        return mapsContext ?: throw RuntimeException("Unable to load maps module, maps container context is null")
    }

        @JvmStatic
        fun createRendererCreator(context: Context, loaderOverride: Int): CreatorClient {
        Log.i(TAG, "Making Creator dynamically")
        // Loading the context here also fills the mapsContext cache that loadRenderer relies on.
        val mapsContext = getMapsContext(context, loaderOverride)

        val className: String = "com.google.android.gms.maps.internal.CreatorImpl"

        val classLoader = mapsContext.classLoader
        // The class is loaded through the module's own class loader and built by its no-arg
        // constructor, and the instance is cast to IBinder. A missing class, a failed construction
        // or an inaccessible constructor each surface as IllegalStateException.
        val binder: IBinder? = try {
            val klass: Class<*>
        Preconditions.checkNotNull(classLoader)
         klass =  classLoader.loadClass(className)
        try {
                klass.newInstance()

            } catch (ee: InstantiationException) {
                throw IllegalStateException("Unable to instantiate the dynamic class ${klass.name}", ee)
            } catch (ee: IllegalAccessException) {
                    throw IllegalStateException("Unable to call the default constructor of ${klass.name}", ee)
                }


        }  catch (e: ClassNotFoundException) {
            throw IllegalStateException("Unable to find dynamic class $className", e)
        } as IBinder?

        return if (binder == null) {
            throw RuntimeException("Unable to load maps module, IBinder for $className is null")
        } else {
            // queryLocalInterface returns a same-process implementation when one is registered
            // under this descriptor. Otherwise the binder is wrapped in a new client that reaches
            // it through transactions.
            val mayBeExistingClient = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
            val creator: CreatorClient = if (mayBeExistingClient is CreatorClient) {
                mayBeExistingClient
            } else {
                CreatorClient(binder, "com.google.android.gms.maps.internal.ICreator", 2)
            }
            creator
        }
    }

        @JvmStatic
        fun addSuppressedSafely(e1: Throwable, e2: Throwable) {
        // Suppressing a throwable into itself is skipped, because Throwable.addSuppressed rejects
        // self-suppression.
        if (e1 !== e2) {
            val currentApiVersion = SdkVersion.sdkInt
            // Below API 19 the method is invoked by reflection when it is available, and nothing
            // is recorded when it is not. A null sdkInt takes the direct call.
            if (currentApiVersion != null && currentApiVersion < 19) {
                val addSuppressed = SuppressionReflection.addSuppressedMethod
                if (addSuppressed != null) {
                    addSuppressed.invoke(e1, e2)
                    return
                }
            } else {
                e1.addSuppressed(e2)
            }
        }
    }

       @JvmStatic
       fun buildCenvulId(numeroRegistro: String, entidad: String): String {
        // Only a leading 4-digit group, a hyphen and 1 to 4 digits must match; any text after them
        // is ignored.
        val centinelaRegex = "^(\\d{4})-(\\d{1,4})"
        val matcher: Matcher = Pattern.compile(centinelaRegex).matcher(numeroRegistro.trim())

        return if (matcher.find()) {
        val periodo: String = matcher.group(1)
        val correlativoRaw: String = matcher.group(2)
        // Example: numeroRegistro '1234-7x' with entidad 'abcd' gives period 1234, number 0007 and
        // letters ABC, so the result ends in OBSV-ABC/BV-1234-0007.
        val correlativo: String = String.format(Locale.getDefault(), "%04d", correlativoRaw.toInt())
        // Entity names shorter than three characters are kept whole, and input that does not match
        // is returned unchanged.
        val siglas: String = entidad.uppercase(Locale.getDefault()).take(3)
        "ACME/OBSV-$siglas/BV-$periodo-$correlativo"
        } else {
       numeroRegistro
        }
     }

        @JvmStatic
        fun copyFloats(original: FloatArray, newLength: Int): FloatArray {
        // A longer newLength pads the copy with 0f, a shorter one truncates it, and a negative one
        // throws.
        if (newLength < 0) {
        throw IllegalArgumentException()
    }
        val copy = FloatArray(newLength)
        System.arraycopy(original, 0, copy, 0, Math.min(newLength, original.size))
        return copy
    }


       @JvmStatic
       fun parsePathData(str: String): Array<PathSegment> {
        // min marks the start of the current segment and i its end; starting i at 1 keeps the
        // first command letter inside the first segment. Example: 'M1,2L3-4z' yields 'M1,2' as
        // [1,2] and 'L3-4' as [3,-4], and the loop then stops with the trailing 'z' still
        // unhandled.
        var min = 0
        var i = 1
        val list = ArrayList<PathSegment>()
        while (i < str.length) {
            i = nextStart(str, i)
            // Characters up to and including space are trimmed, so pieces made only of whitespace
            // add nothing.
            val trim = str.substring(min, i).trim { it <= ' ' }
            if (trim.isNotEmpty()) {
                val floatVal: FloatArray
                // Close commands carry no numbers.
                if (trim[0] == 'z' || trim[0] == 'Z') {
                    floatVal = FloatArray(0)
                } else {
                    try {
                        // Each number takes at least one character, so trim.length slots are
                        // always enough; copyFloats later cuts the array down to count.
                        val floatArray = FloatArray(trim.length)
                        val length = trim.length
                        var count = 0
                        // Parsing starts at 1 to skip the command letter.
                        var start = 1
                        while (start < length) {
                            var afterExponent = false // previous char was an exponent mark
                            var numberEnds = false // the current number ends here
                            var dotSeen = false // a dot was already seen
                            var startsNext = false // the separator begins the next number
                            var cPosition = start
                            while (cPosition < trim.length) {
                                val c = trim[cPosition]
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        // A comma or space ends a number and is then skipped. A
                                        // minus that is neither at the number's start nor after an
                                        // exponent mark, or a second dot, ends the number and also
                                        // starts the next one. So '1e-5' stays one number, while
                                        // '0.5.5' yields 0.5 and .5.
                                        when (c) {
                                            ',' -> numberEnds = true
                                            '-' -> if (cPosition != start && !afterExponent) {
                                                numberEnds = true
                                                startsNext = true
                                            }
                                            '.' -> if (!dotSeen) {
                                                dotSeen = true
                                            } else {
                                                numberEnds = true
                                                startsNext = true
                                            }
                                        }
                                        afterExponent = false
                                    } else {
                                        afterExponent = true
                                    }
                                } else {
                                    afterExponent = false
                                    numberEnds = true
                                }
                                if (numberEnds) {
                                    break
                                }
                                cPosition++
                            }
                            // Empty spans, such as the gap between two separators, add nothing.
                            if (start < cPosition) {
                                floatArray[count] = trim.substring(start, cPosition).toFloat()
                                count++
                            }
                            // A separator that begins the next number is kept for the next pass;
                            // other separators are stepped over.
                            start = if (startsNext) cPosition else cPosition + 1
                        }
                        floatVal = copyFloats(floatArray, count)
                    } catch (e: NumberFormatException) {
                        // A malformed number fails the whole parse, and the message names the
                        // offending segment.
                        throw RuntimeException("error in parsing \"$trim\"", e)
                    }

                }
                list.add(PathSegment(trim[0], floatVal))
            }
            min = i
            i++
        }
        // A lone final command letter, such as a trailing 'z', never reaches the loop body, so it
        // is added here with no numbers.
        if (i - min == 1 && min < str.length) {
            list.add(PathSegment(str[min], FloatArray(0)))
        }
        return list.toTypedArray()
    }


        @JvmStatic
        fun normalizeDate(dateStr: String): String {
        // Day and month may have one or two digits. Only a leading prefix has to match, so
        // trailing text such as a time is dropped.
        val regex = "^(\\d{1,2})/(\\d{1,2})/(\\d{4})"
        val matcher = Pattern.compile(regex).matcher(dateStr.trim())

        return if (matcher.find()) {
            try {
                val day = matcher.group(1).toInt()
                val month = matcher.group(2).toInt()
                val year = matcher.group(3).toInt()
                // LocalDate.of rejects impossible values, such as month 13 or day 31 in a 30-day
                // month, and that exception falls back to the original text. Valid dates come back
                // with day and month padded to two digits.
                val date = LocalDate.of(year, month, day)
                date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            } catch (e: Exception) {
                dateStr // fallback si falla
            }
        } else {
            dateStr
        }
    }

        // Index of the next command letter; 'e' and 'E' belong to numbers.
        private fun nextStart(str: String, i: Int): Int {
        var i = i
        while (i < str.length) {
            val charAt = str[i]
            // (c - 'A') * (c - 'Z') <= 0 holds exactly when c lies between A and Z inclusive, and
            // the second product does the same test for lower case.
            if (((charAt - 'A') * (charAt - 'Z') <= 0 || (charAt - 'a') * (charAt - 'z') <= 0) &&
                charAt != 'e' && charAt != 'E') {
                return i
            }
            i++
        }
        // Returns str.length when no further command letter exists, which ends the caller's loop.
        return i
    }


        @JvmStatic
        fun newInstanceOf(klass: Class<*>): Q_2 {
        return try {
            // getDeclaredConstructor also finds non-public no-arg constructors, but newInstance on
            // one that cannot be accessed throws IllegalAccessException. Each of the three
            // reflective failures becomes a RuntimeException naming the class.
            val constructor = klass.getDeclaredConstructor()
            constructor.newInstance() as Q_2
        } catch (e1: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of " + klass.toString(), e1)
        } catch (e2: InstantiationException) {
            throw RuntimeException("Cannot create an instance of " + klass.toString(), e2)
        } catch (e3: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of " + klass.toString(), e3)
        }
    }

        @JvmStatic
        fun copyPathSegments(source: Array<PathSegment>): Array<PathSegment> {
        // Builds a new array of the same size, passing each element through PathSegment's copy
        // constructor.
        return Array(source.size) { i -> PathSegment(source[i]) }
    }


        @JvmStatic
        fun postJson(
        url: String,
        jsonBody: String,
        callback: ResponseCallback
    ) {
        // If parsing fails, the media type stays null and the body is then sent with no content
        // type.
        var JSON: ContentType? = try {
            "application/json; charset=utf-8".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }
        val client = HttpClient()
        val requestBuilder = RequestBuilder()
        requestBuilder.url(apiUrl(url))
        var charset: Charset = Charsets.UTF_8
        if (JSON != null) {
            // The charset declared in the media type, here UTF-8, encodes the body. With none
            // declared, UTF-8 is used and appended to the type.
            val declared = JSON.charset(null)
            if (declared == null) {
                JSON = try {
                    "$JSON; charset=utf-8".toMediaType()
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                charset = declared
            }
        }

        val bytes = jsonBody.toByteArray(charset)
        val length = bytes.size
        // Offset 0 with the full byte length always passes this range check; it throws only when
        // the range falls outside the array.
        checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
        requestBuilder.method("POST", bytes.toRequestBody(JSON, 0, length))
        val request: HttpRequest = requestBuilder.build()

        // The call runs asynchronously on OkHttp's dispatcher, and the response or failure reaches
        // callback through SettingsDispatcher. A new client is built on each call.
        client.newCall(request)
            .enqueue(SettingsDispatcher(21,callback))
    }

        /**
         * The URL to request. When the system property "aceldat.api.url" names a stand-in of the
         * accelerometric API (scheme, host and port), the same path and query are asked of it.
         */
        @JvmStatic
        fun apiUrl(url: String): String {
            // Without the property the url is returned unchanged. A malformed property or url
            // makes toHttpUrl throw IllegalArgumentException.
            val api = System.getProperty("aceldat.api.url")?.toHttpUrl() ?: return url
            return url.toHttpUrl().newBuilder().scheme(api.scheme).host(api.host).port(api.port).build().toString()
        }

        @JvmStatic
        fun downloadFile(context: Context, urlStr: String, fileName: String) {
        // The download runs in the system download service. enqueue returns at once, and the id it
        // gives back is not kept.
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        Log.i(TAG, "Url: $urlStr. Filename: $fileName")
        val request = DownloadManager.Request(Uri.parse(urlStr)).apply {
            setDescription("ACME Archivos")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file is saved under fileName in the public Downloads directory, and a
            // notification stays visible after completion.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // The MIME type is guessed from the file name's extension, and an unknown extension
            // leaves it unset.
            val mimeType = URLConnection.guessContentTypeFromName(fileName)
            if (mimeType != null) {
                setMimeType(mimeType)
            }
        }

        downloadManager.enqueue(request)
    }


        @JvmStatic
        fun formatSpanishDate(dateString: String?): String {
        if (dateString.isNullOrEmpty()) {
            throw IllegalArgumentException("Date string cannot be null or empty")
        }

        return try {
            // Input must match dd/MM/yyyy. Any parse failure is rethrown as
            // IllegalArgumentException, as is null or empty input.
            val inputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            val localDate = LocalDate.parse(dateString, inputFormatter)

            // Output uses Spanish month names and an unpadded day, so day 05 of the third month is
            // written as '5 de marzo de' followed by the year.
            val outputFormatter = DateTimeFormatter.ofPattern(
                "d 'de' MMMM 'de' yyyy",
                Locale("es", "PE")
            )
            localDate.format(outputFormatter)
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid date format. Expected: DD/MM/YYYY", e)
        }
    }

    /**
     * Renderiza HTML; un texto null da un texto vacío
     */
        @JvmStatic
        fun toSpannedHtml(html: String?): Spanned {
        val result: Spanned = html?.let {
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks, and this
        // overload needs API 24 or later.
        Html.fromHtml(
        it,
        Html.FROM_HTML_MODE_COMPACT
        )
        } ?: run {
            SpannableString("")
        }
        return result
    }


        @JvmStatic
        fun drawableToBitmap(context: Context?, drawableId: Int): Bitmap? {
        // A null context, or a drawable that loads as null, yields null.
        var bitmap: Bitmap? = null

        if (context != null) {
            val resources = context.resources
            // An unknown drawableId makes getDrawable throw Resources.NotFoundException.
            val drawable = resources.getDrawable(drawableId, null)
            val canvas = Canvas()
            if (drawable != null) {
               // The bitmap takes the drawable's intrinsic size. Drawables with no intrinsic size
               // report -1, and createBitmap then throws IllegalArgumentException.
               bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(bitmap)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        }
        return bitmap
    }


     @JvmStatic
     @Throws(ExecutionException::class)
     fun getUninterruptibly(future: ResultFuture<*>) {
     // The future must already be complete, so get returns without blocking; a pending future
     // causes IllegalStateException.
     if (!future.isDone) {
        throw IllegalStateException(TextFormat.format("Future was expected to be done: %s", future))
     }
     var interrupted = false
        try {
        // An interrupt during get is remembered and get is retried. The finally block restores the
        // interrupt flag once the value has been read or an ExecutionException has propagated.
        while (true) {
        try {
        future.get()
        return
    } catch (e: InterruptedException) {
        interrupted = true
    }
    }
    } finally {
        if (interrupted) {
        Thread.currentThread().interrupt()
    }
    }
    }

        // Example: 'a/b/c.txt' gives 'c.txt', a string ending in '/' gives an empty string, and
        // one without '/' is returned whole.
        @JvmStatic
        fun fileNameOf(u: String): String = if (u.lastIndexOf('/') == -1) u else u.substring(u.lastIndexOf('/') + 1)

        @JvmStatic
        fun <T : Any> getJavaClass(type: KClass<T>)= type.java
        @JvmStatic
        fun boxedClass(type: KClass<*>): Class<*> {
        val type1 = type.java
        // Primitive classes map to their boxed classes and the void class maps to Void;
        // non-primitive classes come back unchanged.
        if (type1.isPrimitive) {
        return when (type1.name) {
        "boolean" -> Boolean::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "void" -> Void::class.java
        else -> type1
    }
    } else {
        return type1
    }
    }


     @JvmStatic
     fun truncate(text: String?, maxLength: Int): String? {
        // Null stays null. The ' ...' suffix makes results up to maxLength + 4 characters long,
        // and a negative maxLength with non-empty text makes substring throw.
        return text?.let {
        if (it.length > maxLength) {
        it.substring(0, maxLength) + " ..."
    } else {
        it
    }
    }
    }

       @JvmStatic
       fun truncateAtWord(text: String?, maxLength: Int): String? {
        return text?.let {
        if (it.length > maxLength) {
        // lastIndexOf searches backward from index maxLength, so a space exactly at maxLength
        // counts. Example: 'hello world foo' with maxLength 8 is cut at index 5, giving 'hello
        // ...'. Text with no space is cut at maxLength.
        val cut = it.lastIndexOf(' ', maxLength)
        if (cut == -1) it.substring(0, maxLength) + " ..."
        else it.substring(0, cut) + " ..."
    } else it
    }
    }


        @JvmStatic
        fun isValidPriority(node: LeafNode): Boolean {
        // A priority node must carry no priority of its own and must be empty or hold a double,
        // string or deferred value; long nodes are not accepted here.
        val contents = node.getPriority()
        return contents.isEmpty() && (
        node.isEmpty() ||
        node is DoubleNode ||
        node is StringNode ||
        node is DeferredValueNode
        )
    }

        @JvmStatic
        fun toValidNode(value: Any?): LeafNode {
    var node = NodeUtilities.fromValue(value, EmptyNode.INSTANCE)
    // Whole numbers arrive as LongNode, so they are converted to DoubleNode first; otherwise
    // integer priorities would fail the check below.
    if (node is LongNode) node = DoubleNode(node.longValue.toDouble(), EmptyNode.INSTANCE)
    if (!isValidPriority(node)) {
        throw DatabaseException("Node contains invalid priority: Must be a string, double, ServerValue, or null")
    }
    return node.also { return it }
    }


        @JvmStatic
        fun readJsonValue(reader: JsonInput): Any? {
            // Reads one value recursively. Arrays become lists and objects become
            // insertion-ordered maps, where a repeated key keeps its last value. Other tokens
            // become scalars or null.
            val token = reader.peek()
            return when (token.ordinal) {
                0 -> { // array
                    reader.beginArray()
                    val list = mutableListOf<Any?>()
                    while (reader.hasNext()) {
                        list.add(readJsonValue(reader))
                    }
                    reader.endArray()
                    list
                }

                2 -> { // object
                    reader.beginObject()
                    val map = mutableMapOf<String, Any?>()
                    while (reader.hasNext()) {
                        val key = reader.nextName()
                        val value = readJsonValue(reader)
                        map[key] = value
                    }
                    reader.endObject()
                    map
                }

                5 -> reader.nextString()
                // Numbers are tried as Int, then Long, then Double, and finally through
                // nextNumber, so each value gets the first of these readers that succeeds.
                6, 7 -> {
                    try {
                        reader.nextInt()
                    } catch (e: Exception) {
                        try {
                            reader.nextLong()
                        } catch (e: Exception) {
                            try {
                                reader.nextDouble()
                            } catch (e: Exception) {
                                reader.nextNumber()
                            }
                        }
                    }
                }

                8 -> reader.nextBoolean()
                9 -> {
                    reader.nextNull() // Siempre consumir el nulo
                    null
                }

                else -> {
                    // Any other token at this point is rejected.
                    throw IllegalStateException("unknown token $token")
                }
            }
        }



        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(mappedBuffer: MappedByteBuffer): EmojiMetadata {
        // The duplicate shares the bytes but has its own position and order, so the caller's
        // buffer does not move. Reading starts at the buffer's current position.
        val duplicate = mappedBuffer.duplicate()
        duplicate.order(ByteOrder.BIG_ENDIAN)
        duplicate.position(duplicate.position() + 4)
        // The table count is read unsigned, and more than 100 is treated as unreadable.
        val tables = duplicate.short.toInt() and 0xffff
        if (tables > 100) throw IOException("Cannot read metadata.")
        duplicate.position(duplicate.position() + 6)
        var metaRecordsOffset = -1L
        // Each table record takes 16 bytes: an id, 4 skipped bytes, an unsigned offset and 4 more
        // skipped bytes.
        for (table in 0 until tables) {
            val id = duplicate.int
            duplicate.position(duplicate.position() + 4)
            val offset = duplicate.int.toLong() and 0xffffffffL
            duplicate.position(duplicate.position() + 4)
            if (1835365473 == id) { // 'meta'
                metaRecordsOffset = offset
                break
            }
        }

        // If no table id matched, the method ends with IOException.
        if (metaRecordsOffset != -1L) {
            // Moves to metaRecordsOffset as an absolute position in the buffer, then skips 12
            // bytes to reach the record count.
            duplicate.position(duplicate.position() + (metaRecordsOffset - duplicate.position()).toInt())
            duplicate.position(duplicate.position() + 12)
            val recordsCount = duplicate.int.toLong() and 0xffffffffL
            var record = 0
            while (record < recordsCount) {
                // Each record is 12 bytes: a type, an offset relative to the table's start, and a
                // size that is read and dropped.
                val type = duplicate.int
                val offset = duplicate.int.toLong() and 0xffffffffL
                duplicate.int // skip size
                if (1164798569 == type || 1701669481 == type) { // 'Emji' or 'emji'
                    duplicate.position((offset + metaRecordsOffset).toInt())
                    val f = EmojiMetadata()
                    // The metadata block is little-endian, unlike the big-endian header, and its
                    // first int is the offset from this position to the root table.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    val rootTablePosition: Int = duplicate.getInt(duplicate.position())
                    val tableOffset = duplicate.position() + rootTablePosition

                    f.buffer = duplicate
                    f.tablePosition = tableOffset
                    // The vtable starts at the table position minus the signed int stored at the
                    // table start, and its first short is the vtable size; the buffer and these
                    // three positions are stored in the returned EmojiMetadata.
                    f.vtableStart = tableOffset - duplicate.getInt(tableOffset)
                    f.vtableSize = (f.buffer as ByteBuffer).getShort(f.vtableStart).toInt()

                    return f
                }
                record++
            }
        }
        throw IOException("Cannot read metadata.")
    }

    }
}
