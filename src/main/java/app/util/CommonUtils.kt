/*
 * Gathers unrelated static helpers in one companion object: Android view, text and insets
 * utilities, WorkManager enum-to-int codes, coroutine job and exception helpers, Kotlin cast
 * checks that throw ClassCastException, serialization descriptor helpers, currency and time
 * formatting, and fixed-width arithmetic on int and long arrays. The only state kept between calls
 * is the reflection cache used by isTracingEnabled. The 4-word int routines treat word 0 as least
 * significant and write into arrays the caller supplies. Field multiplication runs unpackField,
 * then gfMultiplyStep for each limb and each pair of limbs, then repacks and calls reduceField,
 * while repeated squaring alternates gfSquareWide and reduceField. The file-wide suppression lets
 * this code reach internal Kotlin members such as Result.Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Trace
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.q_2
import androidx.work.BackoffPolicy
import androidx.work.ContentUriTriggers
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import binding.InverseTextWatcher
import bits.BitExpansion
import checks.RuntimeChecks
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWSAlgorithm
import app.ui.compose2.ComposableFunction
import h0.n_2
import insets.InsetsListener
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableMap
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.z_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementDescriptors
import okio.Source
import okio.source
import padding.RelativePadding
import sg.gov.lanmerel.parking.R
import state.StateRegistry
import support.Content
import support.Holder
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Subclasses supply only buildClient; every helper below lives in the companion and needs no
 * instance.
 */
abstract class CommonUtils() {

    /**
     * The one abstract member: an implementation must return a t6.e_2 for the given context and
     * looper and the four further objects passed in.
     */
    abstract fun buildClient(
        context: Context,
        looper: Looper,
        settings: t6.d_2,
        options: r6.a_2,
        callbacks: r6.f,
        listener: r6.g_2
    ): t6.e_2

    companion object {
        /**
         * Value of Trace.TRACE_TAG_APP, read by reflection on the first fallback call and reused
         * as the argument to isTagEnabledMethod; it stays 0 until that lookup succeeds.
         */
        var traceTagApp: Long = 0
        /**
         * Non-null once the reflective lookup has succeeded; from then on isTracingEnabled skips
         * Trace.isEnabled and goes straight to this method.
         */
        var isTagEnabledMethod: Method? = null
        val zeroSpec = q_2(0)
        val nullHandler = Holder(null as Content?)
        val UNLOCK_FAIL = Symbol("UNLOCK_FAIL")
        val LOCKED = Symbol("LOCKED")
        val UNLOCKED = Symbol("UNLOCKED")
        /**
         * Companion properties initialize top to bottom, so LOCKED and UNLOCKED must stay declared
         * above these two wrappers, or a_2 would receive null during class initialization.
         */
        val EMPTY_LOCKED = kotlinx.coroutines.sync.a_2(LOCKED)
        val EMPTY_UNLOCKED = kotlinx.coroutines.sync.a_2(UNLOCKED)
        val primaryMarker = a0_2()
        val secondaryMarker = a0_2()
        val stateRegistry = StateRegistry()
        val presizedBuffer = n_2(5)

        /** Returns true if systrace is enabled.  */
        fun isTracingEnabled(): Boolean {
            // The public Trace.isEnabled is tried only while no reflective method is cached; on
            // platforms that lack it the call throws NoSuchMethodError or NoClassDefFoundError,
            // which are swallowed so control falls through to the reflective path.
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
            var enabled = false
            try {
                if (isTagEnabledMethod == null) {
                    // The hidden field and method are looked up once and cached in the companion,
                    // so later calls only pay for invoke.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(/* obj= */ null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                // A null receiver is allowed because isTagEnabled is static; invoke returns a
                // boxed Boolean.
                enabled = isTagEnabledMethod!!.invoke(/* obj= */ null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // A failure inside isTagEnabled itself arrives wrapped in
                // InvocationTargetException and is rethrown, wrapped in a RuntimeException when
                // the cause is not one. Any other reflection failure, such as a missing field, is
                // only logged at verbose level and the method reports false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    throw if (cause is RuntimeException) {
                        cause
                    } else {
                        RuntimeException(cause)
                    }
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return enabled
        }

        /** Collects the direct [TextView] children of [toolbar] whose text equals [contentText]. */
        fun findTextViews(toolbar: Toolbar, contentText: CharSequence): ArrayList<TextView> {
            val list = ArrayList<TextView>()
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    val textView = child
                    // TextUtils.equals compares characters, so a styled CharSequence label matches
                    // a plain String with the same text.
                    if (TextUtils.equals(textView.text, contentText)) list.add(textView)
                }
            }
            return list
        }

        /**
         * Seconds from now (read as UTC) until the start of the given month, or until 23:59 on its
         * last day when [startOfMonth] is false.
         */
        fun secondsUntilMonthBoundary(month: Int, year: Int, startOfMonth: Boolean): Long {
            // The start boundary is 00:00 on day 1; the end boundary is 23:59 on the last day,
            // whose number comes from lengthOfMonth, e.g. 29 for month 2 in a leap year. Month.of
            // throws DateTimeException for a month outside 1 to 12.
            val epochSecond = if (startOfMonth) {
                LocalDate.of(year, Month.of(month), 1).atStartOfDay().toInstant(ZoneOffset.UTC).epochSecond
            } else {
                val monthValue = Month.of(month)
                LocalDate.of(year, monthValue, LocalDate.of(year, monthValue, 1).lengthOfMonth()).atTime(23, 59)
                    .toInstant(ZoneOffset.UTC).epochSecond
            }
            // The local wall-clock time is converted with the same UTC offset as the boundary, so
            // both sides share one basis; the result turns negative once the boundary has passed.
            return epochSecond - LocalDateTime.now().toInstant(ZoneOffset.UTC).epochSecond
        }

        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            var error = exception
            try {
                // When the context carries a CoroutineExceptionHandler, that handler takes the
                // exception and nothing else runs.
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, error)
                    return
                }
            } catch (t: Throwable) {
                // If the handler throws something other than the exception it was given, a
                // RuntimeException wrapping the handler's failure becomes the reported error, with
                // the original attached as suppressed; if it rethrows the same exception, that is
                // reported unchanged. Either way z_2.a receives the result.
                if (error !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(error)
                    error = wrapped
                }
                z_2.a(context, error)
                return
            }
            // Without a handler the exception goes straight to z_2.a.
            z_2.a(context, error)
        }

        @OptIn(ExperimentalSerializationApi::class)
        fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            // Starts from the serial name and the content hash of the type parameters, then folds
            // in element names and element kinds as two separate 31-based hashes, so descriptors
            // that agree on those four inputs hash alike whatever else differs.
            val result = descriptor.serialName.hashCode() * 31 + typeParams.contentHashCode()
            val elements = descriptor.elementDescriptors
            var namesHash = 1
            // Element descriptors are walked twice, once for names and once for kinds; a
            // descriptor with no elements leaves both partial hashes at 1.
            for (element in elements) {
                namesHash = namesHash * 31 + element.serialName.hashCode()
            }
            var kindHash = 1
            for (element in elements) {
                kindHash = kindHash * 31 + element.kind.hashCode()
            }
            return (result * 31 + namesHash) * 31 + kindHash
        }

        /**
         * Each code maps to exactly one enum value and any other value throws
         * IllegalArgumentException, so these codes must match whatever produced them.
         */
        fun intToBackoffPolicy(value: Int): BackoffPolicy = when (value) {
            0 -> BackoffPolicy.EXPONENTIAL
            1 -> BackoffPolicy.LINEAR
            else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
        }

        /**
         * Codes 0 to 4 are accepted on every API level.
         */
        fun intToNetworkType(value: Int): NetworkType = when (value) {
            0 -> NetworkType.NOT_REQUIRED
            1 -> NetworkType.CONNECTED
            2 -> NetworkType.UNMETERED
            3 -> NetworkType.NOT_ROAMING
            4 -> NetworkType.METERED
            else -> {
                // Code 5 maps to TEMPORARILY_UNMETERED only on API 30 and above; on older levels
                // it throws like any unknown code.
                if (Build.VERSION.SDK_INT < 30 || value != 5) {
                    throw IllegalArgumentException("Could not convert $value to NetworkType")
                }
                NetworkType.TEMPORARILY_UNMETERED
            }
        }

        fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy = when (value) {
            0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
            else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
        }

        /**
         * Inverse of stateToInt: each of the six states round-trips, e.g. FAILED becomes 3 and 3
         * becomes FAILED.
         */
        fun intToState(value: Int): WorkInfo.State = when (value) {
            0 -> WorkInfo.State.ENQUEUED
            1 -> WorkInfo.State.RUNNING
            2 -> WorkInfo.State.SUCCEEDED
            3 -> WorkInfo.State.FAILED
            4 -> WorkInfo.State.BLOCKED
            5 -> WorkInfo.State.CANCELLED
            else -> throw IllegalArgumentException("Could not convert $value to State")
        }

        /**
         * Must remain the exact inverse of intToState; changing a code here without changing it
         * there breaks the round trip.
         */
        fun stateToInt(state: WorkInfo.State): Int = when (state) {
            WorkInfo.State.ENQUEUED -> 0
            WorkInfo.State.RUNNING -> 1
            WorkInfo.State.SUCCEEDED -> 2
            WorkInfo.State.FAILED -> 3
            WorkInfo.State.BLOCKED -> 4
            WorkInfo.State.CANCELLED -> 5
            else -> throw IllegalArgumentException("Could not convert $state to int")
        }

        fun isAndroidGetsocknameError(e: AssertionError): Boolean =
            e.cause != null && (e.message?.contains("getsockname failed") ?: false)

        /**
         * A FunctionBase reports its own arity, so it is checked before the FunctionN interfaces;
         * other lambdas are matched by the first FunctionN they implement, ComposableFunction
         * counts as 7, and anything else gets -1, which never equals a valid arity. Non-functions
         * fail the first test and give false.
         */
        fun isFunctionOfArity(arity: Int, obj: Any?): Boolean = obj is Function<*> && when (obj) {
            is FunctionBase<*> -> obj.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            is Function5<*, *, *, *, *, *> -> 5
            is Function6<*, *, *, *, *, *, *> -> 6
            is ComposableFunction<*> -> 7
            else -> -1
        } == arity

        /**
         * 1 is the value of View.LAYOUT_DIRECTION_RTL, so this is true only for a right-to-left
         * resolved direction.
         */
        fun isLayoutRtl(view: View): Boolean = ViewCompat.getLayoutDirection(view) == 1

        /** Joins the items as "a, b or c". */
        fun joinAsAlternatives(set: Set<*>): String {
            // Order follows the set's iteration order: {a} gives "a", {a, b} gives "a or b", {a,
            // b, c} gives "a, b or c", and an empty set gives "".
            val builder = StringBuilder()
            val items = set.toTypedArray()
            for (i in items.indices) {
                if (i != 0) {
                    if (i < items.size - 1) {
                        builder.append(", ")
                    } else if (i == items.size - 1) {
                        builder.append(" or ")
                    }
                }
                builder.append(items[i].toString())
            }
            return builder.toString()
        }

        /**
         * Waits for each job in turn, so the total wait is that of the slowest job; a failed job
         * does not make join throw, but a cancelled caller stops at the current join with a
         * CancellationException.
         */
        suspend fun joinAll(vararg jobs: Job) {
            for (job in jobs) {
                job.join()
            }
        }

        fun asMutableCollection(collection: java.util.AbstractCollection<*>): MutableCollection<*> {
            // Kotlin read-only collections carry KMappedMarker without KMutableCollection, so such
            // an object is rejected with ClassCastException while plain Java collections pass
            // through.
            if (collection is KMappedMarker && collection !is KMutableCollection) {
                throwClassCastException(collection, "kotlin.collections.MutableCollection")
            }
            return collection
        }

        fun formatCurrency(amount: Float): String {
            // The pattern prints at most two decimals and drops trailing zeros, e.g. 1234.5f gives
            // "1,234.5" and 1234f gives "1,234"; grouping and decimal symbols come from the
            // default locale.
            var text = DecimalFormat("###,###.##").format(amount).replace(".00", "")
            // A lone decimal digit is padded, so "1,234.5" becomes "1,234.50"; text without a
            // decimal point stays whole.
            if (text.contains(".")) {
                // Pad a single decimal digit to two.
                if (text.substringAfter(".").length == 1) {
                    text = text + "0"
                }
            }
            // The returned text comes from a_2.j given the "$" prefix and the formatted number.
            return org.bouncycastle.jcajce.provider.digest.a_2.j("$", text)
        }

        fun asMutableMap(obj: Any?): MutableMap<*, *>? {
            // Same read-only check as asMutableCollection; null passes both checks and is returned
            // as null.
            if (obj is KMappedMarker && obj !is KMutableMap) {
                throwClassCastException(obj, "kotlin.collections.MutableMap")
            }
            try {
                // A non-map object fails this cast; the exception is passed to
                // RuntimeChecks.sanitizeStackTrace with this class's name before being rethrown.
                return obj as MutableMap<*, *>?
            } catch (e: ClassCastException) {
                RuntimeChecks.sanitizeStackTrace(CommonUtils::class.java.name, e)
                throw e
            }
        }

        fun formatCurrencyText(amount: String): String {
            return try {
                // Input that toFloat cannot parse, such as "12a", skips formatting and yields "$"
                // followed by the raw input.
                formatCurrency(amount.toFloat())
            } catch (e: Exception) {
                "$".plus(amount)
            }
        }

        /**
         * An empty list returns at once without suspending; otherwise awaitAll resumes with
         * results in input order, or fails as soon as any deferred fails.
         */
        suspend fun <T> awaitAllOf(deferreds: ArrayList<out Deferred<T>>): List<T> =
            if (deferreds.isEmpty()) emptyList() else deferreds.awaitAll()

        /**
         * A null obj passes; any non-null value that is not a function of exactly arity parameters
         * throws with a message naming kotlin.jvm.functions.Function plus the arity.
         */
        fun checkFunctionType(arity: Int, obj: Any?) {
            if (obj != null && !isFunctionOfArity(arity, obj)) {
                throwClassCastException(obj, "kotlin.jvm.functions.Function" + arity)
            }
        }

        /**
         * The codes are the values of the android:tintMode attribute; any unmapped code returns
         * defaultMode, which may be null.
         */
        fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            16 -> PorterDuff.Mode.ADD
            else -> defaultMode
        }

        /**
         * Expects an int count followed, per entry, by a UTF string URI and a descendants flag.
         * Null bytes give an empty trigger set.
         */
        fun byteArrayToContentUriTriggers(bytes: ByteArray?): ContentUriTriggers {
            val triggers = ContentUriTriggers()
            if (bytes == null) {
                return triggers
            }
            val inputStream = ByteArrayInputStream(bytes)
            var objectInputStream: ObjectInputStream? = null
            try {
                val stream = ObjectInputStream(inputStream)
                objectInputStream = stream
                // A count of zero or less reads no entries.
                for (i in stream.readInt() downTo 1) {
                    val uri = Uri.parse(stream.readUTF())
                    val triggerForDescendants = stream.readBoolean()
                    triggers.add(uri, triggerForDescendants)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Each stream is closed in its own try, so an IOException while closing one still
                // lets the other close.
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return triggers
        }

        /** Draws [drawable] into a bitmap of the given size when both dimensions are known. */
        fun rasterize(drawable: Drawable, context: Context, width: Int?, height: Int?): Drawable {
            var result = drawable
            // If either dimension is null the original drawable is returned unchanged; both must
            // be positive, since createBitmap throws for zero or negative sizes.
            if (width != null && height != null) {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // setBounds changes the passed drawable itself, which keeps these bounds after the
                // call.
                result.setBounds(0, 0, width, height)
                result.draw(canvas)
                result = BitmapDrawable(context.resources, bitmap)
            }
            return result
        }

        @OptIn(ExperimentalSerializationApi::class)
        fun carrierDescriptor(descriptor: SerialDescriptor, module: a0_2): SerialDescriptor {
            var result = descriptor
            // A contextual descriptor is handed to RuntimeChecks.capturedClass and returned
            // unchanged; an inline descriptor is replaced by its single wrapped element at index
            // 0; all others are returned as given.
            if (result.kind == SerialKind.CONTEXTUAL) {
                RuntimeChecks.capturedClass(result)
            } else if (result.isInline) {
                result = result.getElementDescriptor(0)
            }
            return result
        }

        fun setTextIfChanged(view: TextView, text: String?) {
            val oldText = view.text
            // The same reference, or null against empty old text, needs no update, so null and ""
            // count as equal.
            if (text !== oldText && (text != null || oldText.length != 0)) {
                if ((text as Any?) is Spanned) {
                    if (text == oldText) {
                        return
                    }
                } else {
                    // Plain text is compared character by character with the view's current text,
                    // so equal characters held in a new String or in a styled CharSequence skip
                    // the setter.
                    var changed = true
                    run compare@{
                        if ((text == null) == (oldText == null)) {
                            if (text != null) {
                                val length = text.length
                                if (length == oldText.length) {
                                    for (i in 0 until length) {
                                        if (text[i] != oldText[i]) {
                                            return@compare
                                        }
                                    }
                                    changed = false
                                }
                            } else {
                                changed = false
                            }
                        }
                    }
                    if (!changed) {
                        return
                    }
                }
                // Reached only when the characters differ; skipping equal values avoids a setText
                // that would notify the view's TextWatchers.
                view.text = text
            }
        }

        fun setTextWatcher(text: EditText, listener: androidx.databinding.e_2?) {
            val newWatcher = if (listener == null) null else InverseTextWatcher(listener)
            // The previously installed watcher is kept as a view tag under R.id.textWatcher, so
            // each call can find and remove the one installed before; without the tag, repeated
            // bindings would stack watchers.
            val tag = text.getTag(R.id.textWatcher)
            // The tag is replaced before the listeners change; a null listener clears the tag and
            // only removes the old watcher.
            text.setTag(R.id.textWatcher, newWatcher)
            val oldWatcher = tag as TextWatcher?
            if (oldWatcher != null) {
                text.removeTextChangedListener(oldWatcher)
            }
            if (newWatcher != null) {
                text.addTextChangedListener(newWatcher)
            }
        }

        fun sourceOf(stream: InputStream): Source = stream.source()

        fun libraryVersion(name: String, version: String): Component<*> =
            LibraryVersionComponent.create(name, version)

        fun libraryVersionFromContext(
            name: String,
            extractor: LibraryVersionComponent.VersionExtractor<Context>
        ): Component<*> = LibraryVersionComponent.fromContext(name, extractor)

        fun throwClassCastException(obj: Any?, expectedType: String): Nothing {
            // The message follows the JVM's cast wording, e.g. "java.lang.String cannot be cast to
            // kotlin.collections.MutableMap", and a null obj is named "null".
            val actualTypeName = if (obj == null) "null" else obj::class.java.name
            val exception = ClassCastException("$actualTypeName cannot be cast to $expectedType")
            RuntimeChecks.sanitizeStackTrace(CommonUtils::class.java.name, exception)
            throw exception
        }

        fun createFontResolver(context: Context): FontFamily.Resolver = createFontFamilyResolver(context)

        fun doOnApplyWindowInsets(view: View, listener: InsetsListener) {
            // Padding is captured once, at registration, so each dispatch can add insets to the
            // original padding instead of adding them on top of padding set by earlier dispatches.
            val initialPadding = RelativePadding(
                ViewCompat.getPaddingStart(view),
                view.paddingTop,
                ViewCompat.getPaddingEnd(view),
                view.paddingBottom
            )
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                listener.onApplyWindowInsets(v, insets, initialPadding)
            }
            // Insets are dispatched only through an attached window, so an attached view requests
            // them now and a detached view is given the attach-state listener i_2(1) instead.
            if (ViewCompat.isAttachedToWindow(view)) {
                ViewCompat.requestApplyInsets(view)
            } else {
                view.addOnAttachStateChangeListener(androidx.databinding.i_2(1))
            }
        }

        /** Formats epoch seconds as a time such as "3:05pm"; returns null when parsing fails. */
        fun formatTime(epochSeconds: String): String? {
            var result: String? = null
            try {
                val date = Date.from(Instant.ofEpochSecond(epochSeconds.toLong()))
                // Uses the default time zone and locale; 15:05 local time formats as "3:05PM" and
                // becomes "3:05pm". In locales whose markers are not AM and PM the lowercasing has
                // no effect.
                result = SimpleDateFormat("h:mma").format(date).replace("AM", "am").replace("PM", "pm")
            } catch (e: Exception) {
            }
            // Stays null when toLong rejects the input or formatting throws.
            return result
        }

        /**
         * Unit 1 is TypedValue.COMPLEX_UNIT_DIP; at density 2.0, 16 dp gives 32f.
         */
        fun dpToPx(context: Context, dp: Int): Float =
            TypedValue.applyDimension(1, dp.toFloat(), context.resources.displayMetrics)

        fun applyTint(drawable: Drawable, color: Int?) {
            // A null color leaves the drawable's tint untouched; otherwise the one color applies
            // to every state.
            if (color != null) {
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
            }
        }

        @OptIn(InternalCoroutinesApi::class)
        fun ensureActive(context: CoroutineContext) {
            // A context without a Job never throws; a cancelled or completed job throws its
            // CancellationException.
            val job = context[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        /** Maps a font weight and style to an android.graphics.Typeface style constant. */
        fun typefaceStyle(fontWeight: z1.m_2, fontStyle: Int): Int {
            // The weight counts as bold when its c compares at least equal to z1.m_2.d's c.
            val bold = fontWeight.c.compareTo(z1.m_2.d.c) >= 0
            val italic = fontStyle == 1
            // Results are Typeface style constants: 0 NORMAL, 1 BOLD, 2 ITALIC, 3 BOLD_ITALIC;
            // starting at 1 covers the bold, non-italic case, which no branch changes.
            var style = 1
            if (italic && bold) {
                style = 3
            } else if (!bold) {
                style = if (italic) 2 else 0
            }
            return style
        }

        fun getApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var current: Context = context
            // Follows baseContext links through nested wrappers until an Application appears; a
            // chain that ends in a non-wrapper context, or in null, falls through to the
            // exception.
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        /**
         * Full name in the default locale, e.g. MONDAY gives "Monday" in English.
         */
        fun dayName(day: DayOfWeek): String = day.getDisplayName(TextStyle.FULL, Locale.getDefault())

        fun requireJob(context: CoroutineContext): Job =
            context[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")

        fun textOf(text: EditText): String = text.text.toString()

        /**
         * False both when the context has no Job and when its job is no longer active.
         */
        fun isJobActive(context: CoroutineContext): Boolean = context[Job]?.isActive == true

        /**
         * API 26 is Android 8.0 (Oreo).
         */
        fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= 26

        fun newJob(): CompletableJob = Job()

        /**
         * The mutex starts unlocked.
         */
        fun newMutex(): Mutex = Mutex(false)

        fun cancelJob(context: CoroutineContext, cause: CancellationException?) {
            // A context without a Job is left alone.
            context[Job]?.cancel(cause)
        }

        /**
         * The same reference, including both null, gives 0, and null sorts before any value;
         * non-null values of incompatible types make compareTo throw ClassCastException.
         */
        fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }

        fun throwOnFailure(value: Any?) {
            // Result.Failure is internal to Kotlin and reachable here only through the file's
            // suppression; a success value or any other object passes silently.
            if (value is Result.Failure) {
                throw value.exception
            }
        }

        fun unsupportedEncryptionMethodMessage(method: EncryptionMethod, supported: Set<*>): String =
            "Unsupported JWE encryption method " + method + ", must be " + joinAsAlternatives(supported)

        fun unsupportedJweAlgorithmMessage(algorithm: JWEAlgorithm, supported: Set<*>): String =
            "Unsupported JWE algorithm " + algorithm + ", must be " + joinAsAlternatives(supported)

        /**
         * E.g. a set of HS256 and RS256 yields "..., must be HS256 or RS256".
         */
        fun unsupportedJwsAlgorithmMessage(algorithm: JWSAlgorithm, supported: Set<*>): String =
            "Unsupported JWS algorithm " + algorithm + ", must be " + joinAsAlternatives(supported)

        /**
         * Copies a[0..8] into b from bPos; b needs at least bPos + 9 entries, or the copy stops
         * midway with ArrayIndexOutOfBoundsException.
         */
        fun copyNineAt(a: LongArray, b: LongArray, bPos: Int) {
            b[bPos + 0] = a[0]
            b[bPos + 1] = a[1]
            b[bPos + 2] = a[2]
            b[bPos + 3] = a[3]
            b[bPos + 4] = a[4]
            b[bPos + 5] = a[5]
            b[bPos + 6] = a[6]
            b[bPos + 7] = a[7]
            b[bPos + 8] = a[8]
        }

        fun copyTwoAt(a: LongArray, b: LongArray, bPos: Int) {
            b[bPos + 0] = a[0]
            b[bPos + 1] = a[1]
        }

        /**
         * aPos is the offset into out, not into in; out needs aPos + 4 entries.
         */
        fun copyIntsAt(aPos: Int, `in`: IntArray, out: IntArray) {
            out[aPos + 0] = `in`[0]
            out[aPos + 1] = `in`[1]
            out[aPos + 2] = `in`[2]
            out[aPos + 3] = `in`[3]
        }

        /**
         * Copies only the first four words; both arrays need at least four entries.
         */
        fun copyFour(a: LongArray, b: LongArray) {
            b[0] = a[0]
            b[1] = a[1]
            b[2] = a[2]
            b[3] = a[3]
        }

        /**
         * Computes out = a + b + out over four 32-bit words, least significant first, each read as
         * unsigned through IMASK. The returned carry can be 0, 1 or 2: all words 0xFFFFFFFF in all
         * three arrays give carry 2.
         */
        fun addInts(a: IntArray, b: IntArray, out: IntArray): Int {
            var c: Long = 0
            c += (a[0].toLong() and IMASK) + (b[0].toLong() and IMASK) + (out[0].toLong() and IMASK)
            out[0] = c.toInt()
            // ushr keeps the carry unsigned before it joins the next word's sum.
            c = c ushr 32
            c += (a[1].toLong() and IMASK) + (b[1].toLong() and IMASK) + (out[1].toLong() and IMASK)
            out[1] = c.toInt()
            c = c ushr 32
            c += (a[2].toLong() and IMASK) + (b[2].toLong() and IMASK) + (out[2].toLong() and IMASK)
            out[2] = c.toInt()
            c = c ushr 32
            c += (a[3].toLong() and IMASK) + (b[3].toLong() and IMASK) + (out[3].toLong() and IMASK)
            out[3] = c.toInt()
            return (c ushr 32).toInt()
        }

        /**
         * Computes out = a - b, ignoring out's old contents; returns 0 with no borrow and -1 when
         * b exceeds a, e.g. 0 - 1 fills out with 0xFFFFFFFF and returns -1.
         */
        fun subtractInts(a: IntArray, b: IntArray, out: IntArray): Int {
            var c: Long = 0
            c += (a[0].toLong() and IMASK) - (b[0].toLong() and IMASK)
            out[0] = c.toInt()
            // Arithmetic shr carries a borrow into the next word as -1.
            c = c shr 32
            c += (a[1].toLong() and IMASK) - (b[1].toLong() and IMASK)
            out[1] = c.toInt()
            c = c shr 32
            c += (a[2].toLong() and IMASK) - (b[2].toLong() and IMASK)
            out[2] = c.toInt()
            c = c shr 32
            c += (a[3].toLong() and IMASK) - (b[3].toLong() and IMASK)
            out[3] = c.toInt()
            return (c shr 32).toInt()
        }

        /** Squares a 4-word unsigned integer into the 8-word [result]. */
        fun squareInts(a: IntArray, result: IntArray) {
            val aVal = a[0].toLong() and IMASK
            var extra = 0
            var j = 8
            // The upper three squares are stored halved: each 64-bit square is shifted right one
            // bit across two result words, with bit 0 of the previous square brought in through
            // extra.
            for (i in 3 downTo 1) {
                val av = a[i].toLong() and IMASK
                val prod = av * av
                result[--j] = (extra shl 31) or (prod ushr 33).toInt()
                result[--j] = (prod ushr 1).toInt()
                extra = prod.toInt()
            }
            // The lowest square is stored whole in result[0], and its bit 32 is restored into
            // result[1] by the final shift.
            val p0 = aVal * aVal
            result[0] = p0.toInt()
            val a1 = a[1].toLong() and IMASK
            val r2 = result[2].toLong() and IMASK
            // Each cross product a[i]·a[j] is added once onto the halved squares; the closing left
            // shifts by one double the cross terms and restore the squares, giving the sum of
            // squares plus twice the cross products.
            val s1 = (((extra shl 31).toLong() and IMASK) or (p0 ushr 33)) + a1 * aVal
            val w1 = s1.toInt()
            result[1] = (w1 shl 1) or ((p0 ushr 32).toInt() and 1)
            val a2 = a[2].toLong() and IMASK
            val r3 = result[3]
            val r4 = result[4].toLong() and IMASK
            val s2 = a2 * aVal + (r2 + (s1 ushr 32))
            val w2 = s2.toInt()
            result[2] = (w1 ushr 31) or (w2 shl 1)
            val s3 = org.bouncycastle.jcajce.provider.digest.a_2.d(a2, a1, s2 ushr 32, r3.toLong() and IMASK)
            val s4 = r4 + (s3 ushr 32)
            val a3 = a[3].toLong() and IMASK
            val s5 = (result[5].toLong() and IMASK) + (s4 ushr 32)
            val s6 = (result[6].toLong() and IMASK) + (s5 ushr 32)
            val t3 = aVal * a3 + (s3 and IMASK)
            val w3 = t3.toInt()
            result[3] = (w3 shl 1) or (w2 ushr 31)
            val t4 = org.bouncycastle.jcajce.provider.digest.a_2.d(a1, a3, t3 ushr 32, s4 and IMASK)
            val t5 = org.bouncycastle.jcajce.provider.digest.a_2.d(a3, a2, t4 ushr 32, s5 and IMASK)
            val t6 = s6 + (t5 ushr 32)
            val w4 = t4.toInt()
            result[4] = (w3 ushr 31) or (w4 shl 1)
            val w5 = (IMASK and t5).toInt()
            result[5] = (w4 ushr 31) or (w5 shl 1)
            val w6 = t6.toInt()
            result[6] = (w5 ushr 31) or (w6 shl 1)
            // The top word takes the last carry before its shift, so result needs eight entries
            // and a four.
            result[7] = ((result[7] + (t6 ushr 32).toInt()) shl 1) or (w6 ushr 31)
        }

        /** Multiplies two 4-word unsigned integers into the 8-word [zz]. */
        fun multiplyInts(x: IntArray, y: IntArray, zz: IntArray) {
            val y_0 = y[0].toLong() and IMASK
            val y_1 = y[1].toLong() and IMASK
            val y_2 = y[2].toLong() and IMASK
            val y_3 = y[3].toLong() and IMASK
            val x_0 = x[0].toLong() and IMASK
            // The first row x[0]·y fills zz[0..4] outright, so zz needs no clearing beforehand.
            var c = x_0 * y_0
            zz[0] = c.toInt()
            c = c ushr 32
            c += x_0 * y_1
            zz[1] = c.toInt()
            c = c ushr 32
            c += x_0 * y_2
            zz[2] = c.toInt()
            c = c ushr 32
            c += x_0 * y_3
            zz[3] = c.toInt()
            zz[4] = (c ushr 32).toInt()
            // Each later row adds x[i]·y into zz from word i, with carries; its last carry is
            // written, not added, to zz[i+4], which no earlier row has set. zz needs eight entries
            // and must not share storage with x or y, since x is read after zz has been written.
            for (xPos in 1..3) {
                val x_i = x[xPos].toLong() and IMASK
                c = x_i * y_0 + (zz[xPos + 0].toLong() and IMASK)
                zz[xPos + 0] = c.toInt()
                c = c ushr 32
                c += x_i * y_1 + (zz[xPos + 1].toLong() and IMASK)
                zz[xPos + 1] = c.toInt()
                c = c ushr 32
                c += x_i * y_2 + (zz[xPos + 2].toLong() and IMASK)
                zz[xPos + 2] = c.toInt()
                c = c ushr 32
                c += x_i * y_3 + (zz[xPos + 3].toLong() and IMASK)
                zz[xPos + 3] = c.toInt()
                zz[xPos + 4] = (c ushr 32).toInt()
            }
        }

        /**
         * Only the first four words are examined.
         */
        fun isZero4(x: IntArray): Boolean {
            for (i in 0..3) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

        /**
         * Examines nine words, so x needs at least nine entries.
         */
        fun isZeroField(x: LongArray): Boolean {
            for (i in 0 until 9) {
                if (x[i] != 0L) {
                    return false
                }
            }
            return true
        }

        /**
         * XOR with Integer.MIN_VALUE flips the sign bit so signed comparison orders the words as
         * unsigned, e.g. 0x80000000 ranks above 1; words are compared from the most significant,
         * index 3, and equal values return true.
         */
        fun isGreaterOrEqual(x: IntArray, y: IntArray): Boolean {
            for (i in 3 downTo 0) {
                val xi = x[i] xor Integer.MIN_VALUE
                val yi = y[i] xor Integer.MIN_VALUE
                if (xi < yi) {
                    return false
                }

                if (xi > yi) {
                    return true
                }
            }
            return true
        }

        /**
         * Binary polynomials add without carries, so XOR is the sum; only words 0 to 3 are
         * combined.
         */
        fun addFields(x: LongArray, y: LongArray, z: LongArray) {
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            z[3] = x[3] xor y[3]
        }

        /** Carry-less multiplication of two 7-word polynomials; [c] receives the unreduced product. */
        fun gfMultiply(x: LongArray, y: LongArray, c: LongArray) {
            // u and v hold the operands as 59-bit limbs; c uses one index per 59-bit position, so
            // a limb product of up to 117 bits fills two entries.
            val u = LongArray(7)
            val v = LongArray(7)
            unpackField(x, u)
            unpackField(y, v)
            // t is the lookup table for gfMultiplyStep; its entry 0 is never written and stays 0,
            // which the step relies on for zero bit groups of u.
            val t = LongArray(8)
            run {
                var i = 0
                // c must start all zero because every step XORs into it; each diagonal product
                // u[i]·v[i] lands at c[2i] and c[2i+1].
                while (i < 7) {
                    val uVal = u[i]
                    val vVal = v[i]
                    gfMultiplyStep(t, uVal, vVal, c, i shl 1)
                    ++i
                }
            }
            // Since (ui^uj)(vi^vj) = ui·vi ^ uj·vj ^ (ui·vj ^ uj·vi), each cross term also needs
            // diagonal products at offset i+j; these running XORs fold the diagonal products into
            // the positions where the pair products below expect them, so each pair needs one
            // multiplication.
            run {
                val c0 = c[0]
                var odd = c[1]
                var even = c[2] xor c0
                val r1 = even xor odd
                c[1] = r1
                odd = odd xor c[3]
                even = even xor c[4]
                val r2 = even xor odd
                c[2] = r2
                odd = odd xor c[5]
                even = even xor c[6]
                val r3 = even xor odd
                c[3] = r3
                odd = odd xor c[7]
                even = even xor c[8]
                val r4 = even xor odd
                c[4] = r4
                odd = odd xor c[9]
                even = even xor c[10]
                val r5 = even xor odd
                c[5] = r5
                odd = odd xor c[11]
                even = even xor c[12]
                val r6 = even xor odd
                c[6] = r6
                val d = odd xor c[13] xor even
                c[7] = c0 xor d
                c[8] = r1 xor d
                c[9] = r2 xor d
                c[10] = r3 xor d
                c[11] = r4 xor d
                c[12] = r5 xor d
                c[13] = r6 xor d
            }
            // Each of the 21 pairs (i, j) with i < j is added at offset i + j, e.g. (0,1) at 1 and
            // (5,6) at 11.
            run {
                gfMultiplyStep(t, u[0] xor u[1], v[0] xor v[1], c, 1)
                gfMultiplyStep(t, u[0] xor u[2], v[0] xor v[2], c, 2)
                gfMultiplyStep(t, u[0] xor u[3], v[0] xor v[3], c, 3)
                gfMultiplyStep(t, u[1] xor u[2], v[1] xor v[2], c, 3)
                gfMultiplyStep(t, u[0] xor u[4], v[0] xor v[4], c, 4)
                gfMultiplyStep(t, u[1] xor u[3], v[1] xor v[3], c, 4)
                gfMultiplyStep(t, u[0] xor u[5], v[0] xor v[5], c, 5)
                gfMultiplyStep(t, u[1] xor u[4], v[1] xor v[4], c, 5)
                gfMultiplyStep(t, u[2] xor u[3], v[2] xor v[3], c, 5)
                gfMultiplyStep(t, u[0] xor u[6], v[0] xor v[6], c, 6)
                gfMultiplyStep(t, u[1] xor u[5], v[1] xor v[5], c, 6)
                gfMultiplyStep(t, u[2] xor u[4], v[2] xor v[4], c, 6)
                gfMultiplyStep(t, u[1] xor u[6], v[1] xor v[6], c, 7)
                gfMultiplyStep(t, u[2] xor u[5], v[2] xor v[5], c, 7)
                gfMultiplyStep(t, u[3] xor u[4], v[3] xor v[4], c, 7)
                gfMultiplyStep(t, u[2] xor u[6], v[2] xor v[6], c, 8)
                gfMultiplyStep(t, u[3] xor u[5], v[3] xor v[5], c, 8)
                gfMultiplyStep(t, u[3] xor u[6], v[3] xor v[6], c, 9)
                gfMultiplyStep(t, u[4] xor u[5], v[4] xor v[5], c, 9)
                gfMultiplyStep(t, u[4] xor u[6], v[4] xor v[6], c, 10)
                gfMultiplyStep(t, u[5] xor u[6], v[5] xor v[6], c, 11)
            }
            run {
                // Repack the 59-bit limbs into 64-bit words.
                val a = c[0]
                val b = c[1]
                val a1 = c[2]
                val b1 = c[3]
                val a2 = c[4]
                val b2 = c[5]
                val a3 = c[6]
                val b3 = c[7]
                val a4 = c[8]
                val b4 = c[9]
                val a5 = c[10]
                val b5 = c[11]
                val a6 = c[12]
                val b6 = c[13]
                // Entry k held bits from 59·k; each output word takes the rest of one entry and
                // the start of the next, e.g. c[1] takes bits 64 and up of entry 1 (b ushr 5) plus
                // entry 2, which starts 54 bits higher. c[13] is left as is, since reduceField
                // reads only words 0 to 12.
                c[0] = a xor (b shl 59)
                c[1] = (((b ushr 5) xor (a1 shl 54)))
                c[2] = (((a1 ushr 10) xor (b1 shl 49)))
                c[3] = (((b1 ushr 15) xor (a2 shl 44)))
                c[4] = (((a2 ushr 20) xor (b2 shl 39)))
                c[5] = (((b2 ushr 25) xor (a3 shl 34)))
                c[6] = (((a3 ushr 30) xor (b3 shl 29)))
                c[7] = (((b3 ushr 35) xor (a4 shl 24)))
                c[8] = (((a4 ushr 40) xor (b4 shl 19)))
                c[9] = (((b4 ushr 45) xor (a5 shl 14)))
                c[10] = (((a5 ushr 50) xor (b5 shl 9)))
                c[11] = (((b5 ushr 55) xor (a6 shl 4))) xor (b6 shl 63)
                c[12] = b6 ushr 1
            }
        }

        /**
         * Carry-less multiplication of two 59-bit limbs using a table of multiples of [v] indexed
         * by 3 bits of [u]; the product is XORed into [c] at [offset] and [offset] + 1.
         */
        fun gfMultiplyStep(
            t: LongArray,
            u: Long,
            v: Long,
            c: LongArray,
            offset: Int
        ) {
            // t[k] is the carry-less product of k and v for k from 1 to 7, built from shifts and
            // XORs, e.g. t[3] = (v shl 1) xor v.
            t[1] = v
            t[2] = v shl 1
            t[3] = t[2] xor v
            t[4] = t[2] shl 1
            t[5] = t[4] xor v
            t[6] = t[3] shl 1
            t[7] = t[6] xor v
            val u0 = u.toInt()
            // Bits 0 to 5 of u pick two table entries, the second shifted by 3, giving the product
            // of u's low six bits with v.
            val t0 = (t[u0 and 7] xor (t[u0 ushr 3 and 7] shl 3))
            val u2 = u
            var i = 54
            var a = t0
            var b: Long = 0
            // Handles the remaining 6-bit groups from bit 54 down to bit 6; a collects the low 64
            // bits and b the bits pushed beyond 64, because ushr -i on a Long shifts by 64 - i,
            // e.g. i = 54 keeps ti's top 10 bits.
            while (i > 0) {
                val ui = (u2 ushr i).toInt()
                val ti = t[ui and 7] xor (t[ui ushr 3 and 7] shl 3)
                a = a xor (ti shl i)
                b = b xor (ti ushr -i)
                i -= 6
            }
            // The product is split at bit 59 to match the limb layout: the low part goes into
            // c[offset] and the rest into c[offset + 1].
            c[offset] = c[offset] xor (a and M59)
            c[offset + 1] = c[offset + 1] xor (((a ushr 59) xor (b shl 5)))
        }

        /** Squares a 7-word polynomial into the unreduced 13-word [c]. */
        fun gfSquareWide(x: LongArray, c: LongArray) {
            // Only the low 32 bits of word 6 are passed, which covers reduced inputs, since
            // reduceField keeps 25 bits in word 6.
            BitExpansion.expandLongs(6, x, c)
            c[12] = BitExpansion.expandInt(x[6].toInt())
        }

        fun multiplyField(x: LongArray, y: LongArray, z: LongArray) {
            // zz is freshly allocated and so starts zeroed, as gfMultiply requires, and gives it
            // the 14 entries it indexes.
            val zz = LongArray(14)
            gfMultiply(x, y, zz)
            reduceField(zz, z)
        }

        /** Reduces an unreduced product in [c] back to the 7 words of [z]. */
        fun reduceField(c: LongArray, z: LongArray) {
            // Each high word k from 8 to 12 feeds words k-7, k-6 and k-5 with the shifts shown;
            // word 12 also feeds word 7, so r7 is formed first and then folded like the others.
            val x0 = c[0]
            val x1 = c[1]
            val x2 = c[2]
            val x3 = c[3]
            val x4 = c[4]
            val x5 = c[5]
            val x6 = c[6]
            val x7 = c[7]
            val x12 = c[12]
            val r7 = x7 xor (x12 ushr 2)
            val x11 = c[11]
            val r6 = x6 xor ((x12 ushr 25) xor (x12 shl 62)) xor (x11 ushr 2)
            val x10 = c[10]
            val x9 = c[9]
            val x8 = c[8]
            // Bits of word 6 above bit 24 are folded once more through top into words 0 and 1, and
            // word 6 keeps only its low 25 bits.
            val top = r6 ushr 25
            z[0] = x0 xor (r7 shl 39) xor top
            z[1] = (top shl 23) xor (x1 xor (x8 shl 39) xor ((r7 ushr 25) xor (r7 shl 62)))
            z[2] = x2 xor (x9 shl 39) xor ((x8 ushr 25) xor (x8 shl 62)) xor (r7 ushr 2)
            z[3] = x3 xor (x10 shl 39) xor ((x9 ushr 25) xor (x9 shl 62)) xor (x8 ushr 2)
            z[4] = x4 xor (x11 shl 39) xor ((x10 ushr 25) xor (x10 shl 62)) xor (x9 ushr 2)
            z[5] = x5 xor (x12 shl 39) xor ((x11 ushr 25) xor (x11 shl 62)) xor (x10 ushr 2)
            z[6] = r6 and M25
        }

        /**
         * With iterations of 0 or 1 the loop does not run and x is squared once; z may be the same
         * array as x, since x is read only by the first expansion.
         */
        fun gfSquareRepeated(iterations: Int, x: LongArray, z: LongArray) {
            val t = LongArray(13)
            gfSquareWide(x, t)
            reduceField(t, z)
            for (i in 1 until iterations) {
                gfSquareWide(z, t)
                reduceField(t, z)
            }
        }

        /** Splits 7 words into 59-bit limbs (the last limb keeps the remaining high bits). */
        fun unpackField(x: LongArray, u: LongArray) {
            val x0 = x[0]
            val x1 = x[1]
            val x2 = x[2]
            val x3 = x[3]
            val x4 = x[4]
            val x5 = x[5]
            val x6 = x[6]
            // Limb k holds bits 59·k to 59·k+58, each built from the top of one word and the
            // bottom of the next, e.g. u[1] is bits 59 to 63 of x0 plus x1 shifted up 5. u[6] is
            // unmasked and keeps everything from bit 354.
            u[0] = x0 and M59
            u[1] = ((x0 ushr 59) xor (x1 shl 5)) and M59
            u[2] = ((x1 ushr 54) xor (x2 shl 10)) and M59
            u[3] = ((x2 ushr 49) xor (x3 shl 15)) and M59
            u[4] = ((x3 ushr 44) xor (x4 shl 20)) and M59
            u[5] = ((x4 ushr 39) xor (x5 shl 25)) and M59
            u[6] = (x5 ushr 34) xor (x6 shl 30)
        }

        /**
         * Masks a sign-extended int back to its unsigned 32-bit value.
         */
        private const val IMASK = 0xffffffffL
        private const val M25 = 0x1ffffffL
        private const val M59 = 0x07ffffffffffffffL

        /**
         * Both arguments are 0.38, so the value does not depend on theme or content color.
         */
        val disabledAlpha: Float
            @Composable
            get() = contentAlpha(disabled = 0.38f, regular = 0.38f)

        val mediumEmphasisAlpha: Float
            /**
             * Black content (luminance 0) in a light theme gives 0.6; white content there gives
             * 0.74.
             */
            @Composable
            get() = contentAlpha(regular = 0.6f, disabled = 0.74f)

        val highEmphasisAlpha: Float
            /**
             * Gives 0.87 for dark content in a light theme and 1 for light content there.
             */
            @Composable
            get() = contentAlpha(regular = 0.87f, disabled = 1f)

        @Composable
        fun contentAlpha(disabled: Float, regular: Float): Float {
            val contentColor = LocalContentColor.current
            return when {
                // The first argument is chosen when content luminance lies on the theme's side of
                // 0.5: bright content in a light theme or dark content in a dark theme; exactly
                // 0.5 always gives the second.
                MaterialTheme.colors.isLight -> if (contentColor.luminance() > 0.5f) disabled else regular
                else -> if (contentColor.luminance() < 0.5f) disabled else regular
            }
        }

        /**
         * Returns the last element of the progression from [value] towards [delta] with the given
         * [step].
         */
        fun alignToStep(value: Int, delta: Int, step: Int): Int {
            var result = delta
            if (step > 0) {
                // For a positive step, delta moves down to the nearest value congruent to value
                // modulo step: value 0, delta 10, step 3 gives 10 mod 3 = 1, 0 mod 3 = 0, diff 1,
                // result 9, the last of 0, 3, 6, 9. If value is not below delta, delta is returned
                // unchanged.
                if (value < result) {
                    val endMod = result % step
                    // Kotlin's % keeps the dividend's sign, so negative remainders are shifted
                    // into 0 to step - 1 before subtracting.
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = value % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    result -= if (diff < 0) diff + step else diff
                }
            } else {
                if (step >= 0) {
                    // Reached only with step at or below zero, so this test singles out zero.
                    throw IllegalArgumentException("Step is zero.")
                }
                // A negative step mirrors the case above, moving delta upward: value 10, delta 0,
                // step -3 gives diff 1 and result 1, the last of 10, 7, 4, 1.
                if (value > result) {
                    val divisor = -step
                    val startMod = value % divisor
                    val startRem = if (startMod < 0) startMod + divisor else startMod
                    val endMod = result % divisor
                    val diff = (startRem - (if (endMod < 0) endMod + divisor else endMod)) % divisor
                    result += if (diff < 0) diff + divisor else diff
                }
            }
            return result
        }
    }
}
