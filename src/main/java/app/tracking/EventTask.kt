/*
 * Runs one of several small jobs chosen by an integer kind, casting source and payload to the
 * types that kind expects. A mismatched pairing fails with ClassCastException when run() executes.
 * The largest job, kind 12, turns an EventData into a tracker payload. It writes the event ID and
 * timestamps, the app and platform fields and the self-describing event body, then gathers
 * optional context entries (application, mobile, session, geolocation, screen, global) and wraps
 * the non-null ones into one contexts object. It then queues a kind 10 task, which stores that
 * payload in the emitter's event queue and starts emission if no run is active, while the other
 * kinds deliver fonts, feed dispatch queues, finish jobs, resolve providers, guard callbacks and
 * drive navigation or vehicle-scan results.
 */
package app.tracking

import addvehicle.VehicleFlowStep
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.lifecycle.DispatchQueue
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import components.DeferredProvider
import components.LazyValueSet
import events.EventData
import events.ScreenViewEventData
import events.SelfDescribingEventData
import fonts.FontCallback
import helpers.CoroutineUtils
import inject.ValueProvider
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.e0_2
import payloads.PayloadBuilder
import payloads.SelfDescribingJson
import payloads.TrackerEvent
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.landing.LandingActivity
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.OblaVoWebViewFragment
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel
import tracker.CoroutineIntrinsics
import tracker.EmissionErrorHandler
import tracker.EventEmitter
import tracker.TrackerConfig
import utils.ParcelFieldReader

/**
 * The fields never change after construction: kind selects the branch in run(), and because source
 * and payload are untyped, each branch does its own cast. Kinds with no branch of their own, such
 * as 1, 2 and 9, fall into the else branch, which expects a scan-result fragment.
 */
class EventTask(val kind: Int, val source: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> (this.source as FontCallback).onFontLoaded(this.payload as Typeface)
            3 -> {
                val dispatchQueue = this.source as DispatchQueue
                val runnable = this.payload as Runnable
                // offer() returns false instead of blocking when the queue can hold no more, so a
                // full queue raises an exception rather than silently dropping the runnable. The
                // queue is drained only after a successful add.
                if (!dispatchQueue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.drainQueue()
            }
            4 -> AWSMobileClient.a(this.source as AWSMobileClient, this.payload as Callback<*>)
            5 -> Amplify.a(this.source as Category<*>, this.payload as Context)
            6 -> {
                val jobService: JobService = this.source as JobInfoSchedulerService
                val params = this.payload as JobParameters
                jobService.jobFinished(params, false)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val deferredProvider = this.source as DeferredProvider<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = this.payload as ValueProvider<Any?>
                // Enforces a single assignment: any delegate other than the NOT_PROVIDED marker
                // means a value was already provided, so a second task of this kind throws.
                if (deferredProvider.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler and setting the delegate happen in one locked step on
                // the provider object. The handler itself is called only after the lock is
                // released.
                val handler = synchronized(deferredProvider) {
                    val pending = deferredProvider.pendingHandler
                    deferredProvider.pendingHandler = null
                    deferredProvider.delegate = provider
                    pending
                }
                handler?.handle(provider)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val lazySet = this.source as LazyValueSet<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = this.payload as ValueProvider<Any?>
                synchronized(lazySet) {
                    // A null values set means the set has not been built yet, so the provider is
                    // kept for later. Otherwise the provider is resolved right away with get() and
                    // its value is added.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        lazySet.values!!.add(provider.get())
                    }
                }
            }
            10 -> {
                val eventEmitter = this.source as EventEmitter
                val event = this.payload as TrackerEvent
                val eventQueue = eventEmitter.eventQueue
                // While the queue is not open, events are buffered in pendingEvents under the
                // queue's lock instead of being inserted.
                if (!eventQueue.isOpen()) {
                    synchronized(eventQueue) {
                        eventQueue.pendingEvents.add(event)
                    }
                } else {
                    // Once the queue is open, insertPending() is called before this event is
                    // inserted, so earlier buffered events are handed over first.
                    eventQueue.insertPending()
                    eventQueue.insert(event)
                }
                // The flag admits one emission run at a time: only the task that flips it from
                // false to true calls attemptEmission(). If that call throws, the flag is cleared
                // so that a later event can start a new run, and the error is logged.
                if (eventEmitter.isRunning.compareAndSet(false, true)) {
                    try {
                        eventEmitter.attemptEmission()
                    } catch (th: Throwable) {
                        eventEmitter.isRunning.set(false)
                        e0_2.N(eventEmitter.tag, "Received error during emission process: %s", th)
                    }
                }
            }
            11 -> {
                val runnable = this.source as Runnable?
                val errorHandler = this.payload as EmissionErrorHandler?
                if (runnable != null) {
                    try {
                        runnable.run()
                    } catch (th: Throwable) {
                        if (errorHandler != null) {
                            errorHandler.onError(th)
                        }
                    }
                }
            }
            12 -> sendEvent()
            13 -> {
                val landingActivity = this.source as LandingActivity
                val bundle = this.payload as Bundle?
                landingActivity.navController!!.navigate(R.id.dest_dialog, bundle)
            }
            else -> {
                val fragment = this.source as OblaVoWebViewFragment
                val ref = this.payload as Ref.ObjectRef<*>
                val value: AddVehicleViewModel = fragment.viewModel
                val scanned = ref.element as List<*>
                // Empty entries are dropped before trimming, so a whitespace-only entry passes the
                // filter and ends up as an empty string. For example, ["AB1 ", "", " "] becomes
                // ["AB1", ""].
                val list = scanned.filter { (it as String).length > 0 }
                val list1 = list.map { (it as String).trim() }
                // Loading ends here, and the flow step follows the result: any remaining entry
                // moves the flow to review, while an empty list moves it to the failure step.
                value.vehicleNumbers = list1
                value.isLoading = false
                val empty = list1.isEmpty()
                val flowStep = value.flowStep
                if (!empty) {
                    flowStep.value = VehicleFlowStep.REVIEW_VEHICLE
                } else {
                    flowStep.value = VehicleFlowStep.ADD_VEHICLE_FAIL
                }
            }
        }
    }

    /**
     * Builds the whole payload for one event from the tracker configuration and hands it to the
     * emitter. A ScreenViewEventData skips the session, geolocation and screen contexts. The
     * event's schema is read through SelfDescribingEventData.
     */
    private fun sendEvent() {
        val trackerConfig = this.source as TrackerConfig
        val event = this.payload as EventData
        // Uses the event's own ID when one is set and a fresh random one otherwise. Parsing
        // through UUID.fromString throws on an ID that is not in UUID form.
        val fromString = UUID.fromString(event.eventId ?: ParcelFieldReader.randomId())
        // A null timestamp falls back to the current time in milliseconds, which is then written
        // under dtm.
        val createdAt = event.timestamp ?: System.currentTimeMillis()
        // The contexts are copied so that the entries appended below leave the event's own list
        // unchanged. The list allows null because each optional context adds null when it cannot
        // be built.
        val arrayList = ArrayList<SelfDescribingJson?>(ArrayList(event.contexts))
        val trueTimestamp = event.trueTimestamp
        val hashMap = HashMap(event.dataPayload())
        val z3 = event is ScreenViewEventData
        val schema = (event as SelfDescribingEventData).schema()
        val payloadBuilder = PayloadBuilder()
        payloadBuilder.add("eid", fromString.toString())
        payloadBuilder.add("dtm", createdAt.toString())
        // The true timestamp is optional and is left out entirely when it is null.
        if (trueTimestamp != null) {
            payloadBuilder.add("ttm", trueTimestamp.toString())
        }
        payloadBuilder.add("aid", trackerConfig.appId)
        payloadBuilder.add("tna", trackerConfig.namespace)
        payloadBuilder.add("tv", "andr-1.7.1")
        val contextProvider = trackerConfig.subject
        if (contextProvider != null) {
            // Subject pairs are merged into the top-level payload, not into a context.
            payloadBuilder.addMap(HashMap(contextProvider.pairs))
        }
        payloadBuilder.add("p", trackerConfig.platform.value)
        payloadBuilder.add("e", "ue")
        // The event data is wrapped twice: first under the event's own schema, then inside an
        // outer map under the unstructured-event schema. addJson receives that outer map together
        // with the base64Encoded flag and both candidate keys.
        val selfDescribingJson = SelfDescribingJson(schema, hashMap)
        val hashMap2 = HashMap<String, Any?>()
        hashMap2["schema"] = "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0"
        hashMap2["data"] = selfDescribingJson.payload
        payloadBuilder.addJson(hashMap2, trackerConfig.base64Encoded, "ue_px", "ue_pr")
        // The application context needs a non-null versionName. A missing package or a null name
        // adds null instead, and nulls are skipped when the contexts are written.
        if (trackerConfig.applicationContext) {
            val context = trackerConfig.context
            val selfDescribingJson2: SelfDescribingJson? = try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val versionName = packageInfo.versionName
                // longVersionCode exists from API 28 on, and older devices use the int
                // versionCode, so a version code of 42 is written as "42" either way.
                val build = if (Build.VERSION.SDK_INT >= 28) {
                    packageInfo.longVersionCode.toString()
                } else {
                    packageInfo.versionCode.toString()
                }
                if (versionName != null) {
                    val hashMap3 = HashMap<String, Any?>()
                    ParcelFieldReader.putIfPresent("version", versionName, hashMap3)
                    ParcelFieldReader.putIfPresent("build", build, hashMap3)
                    SelfDescribingJson("iglu:com.snowplowanalytics.mobile/application/jsonschema/1-0-0", hashMap3)
                } else {
                    null
                }
            } catch (e2: PackageManager.NameNotFoundException) {
                e0_2.N("d", "Failed to find application context: %s", e2.message)
                null
            }
            arrayList.add(selfDescribingJson2)
        }
        if (trackerConfig.mobileContext) {
            val context2 = trackerConfig.context
            val hashMap4 = HashMap<String, Any?>()
            ParcelFieldReader.putIfPresent("osType", "android", hashMap4)
            ParcelFieldReader.putIfPresent("osVersion", Build.VERSION.RELEASE, hashMap4)
            ParcelFieldReader.putIfPresent("deviceModel", Build.MODEL, hashMap4)
            ParcelFieldReader.putIfPresent("deviceManufacturer", Build.MANUFACTURER, hashMap4)
            val telephonyManager = context2.getSystemService("phone") as TelephonyManager?
            var carrier: String? = null
            if (telephonyManager != null) {
                val networkOperatorName = telephonyManager.networkOperatorName
                // An empty operator name counts as no carrier.
                if (networkOperatorName != "") {
                    carrier = networkOperatorName
                }
            }
            ParcelFieldReader.putIfPresent("carrier", carrier, hashMap4)
            // The advertising ID client is looked up by reflection so the dependency stays optional.
            var advertisingId: String?
            try {
                val info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                    .getMethod("getAdvertisingIdInfo", Context::class.java)
                    .invoke(null, context2)
                // When ad tracking is limited, the empty string is stored instead of the real ID.
                // Any reflection failure, including the class being absent, leaves the ID null.
                advertisingId = if (info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean) {
                    ""
                } else {
                    info.javaClass.getMethod("getId").invoke(info) as String?
                }
            } catch (e3: Exception) {
                e0_2.N("d", "Exception getting the Advertising ID: %s", e3.toString())
                advertisingId = null
            }
            ParcelFieldReader.putIfPresent("androidIdfa", advertisingId, hashMap4)
            val connectivityManager = context2.getSystemService("connectivity") as ConnectivityManager
            var networkInfo: NetworkInfo?
            try {
                // A network that is present but not connected counts as no network. A missing
                // network-state permission raises SecurityException, which is treated the same
                // way.
                networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected) {
                    networkInfo = null
                }
            } catch (e4: SecurityException) {
                e0_2.N("d", "Security exception getting NetworkInfo: %s", e4.toString())
                networkInfo = null
            }
            var networkType: String
            if (networkInfo != null) {
                networkType = networkInfo.typeName.lowercase(Locale.getDefault())
                // Only "mobile" and "wifi" are kept. For example, a connected ETHERNET network
                // becomes "ethernet" and is then reported as "offline", the same as having no
                // network.
                if (networkType != "mobile" && networkType != "wifi") {
                    networkType = "offline"
                }
            } else {
                networkType = "offline"
            }
            ParcelFieldReader.putIfPresent("networkType", networkType, hashMap4)
            // The technology is the subtype name, filled in only for mobile networks and null for
            // everything else.
            ParcelFieldReader.putIfPresent(
                "networkTechnology",
                if (networkInfo != null && networkInfo.typeName.equals("MOBILE", ignoreCase = true)) networkInfo.subtypeName else null,
                hashMap4
            )
            // The mobile context is only sent when all required keys are present.
            val strArr = arrayOf("osType", "osVersion", "deviceManufacturer", "deviceModel")
            var z4 = true
            var i2 = 0
            while (i2 < 4) {
                if (!hashMap4.containsKey(strArr[i2])) {
                    z4 = false
                    break
                }
                i2++
            }
            arrayList.add(if (z4) SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-1", hashMap4) else null)
        }
        // Every context in this block is skipped for screen-view events.
        if (!z3) {
            if (trackerConfig.sessionContext) {
                val uuid = fromString.toString()
                // While the session has not finished loading from file, no session context is
                // added and the event ID is only logged.
                if (trackerConfig.session.hasLoadedFromFile.get()) {
                    // contextFor is called with this event's ID while holding the session's lock.
                    synchronized(trackerConfig.session) {
                        arrayList.add(trackerConfig.session.contextFor(uuid))
                    }
                } else {
                    e0_2.N("k", "Method getHasLoadedFromFile method returned false with eventId: %s", uuid)
                }
            }
            if (trackerConfig.geoLocationContext) {
                val context3 = trackerConfig.context
                var provider: String? = "network"
                val locationManager = context3.getSystemService("location") as LocationManager
                var location: Location?
                try {
                    // Provider choice: gps when it is enabled; otherwise network stays chosen if
                    // it is enabled; otherwise the first enabled provider. When no provider is
                    // enabled, the result is null and no location is read.
                    if (locationManager.isProviderEnabled("gps")) {
                        provider = "gps"
                    } else if (!locationManager.isProviderEnabled("network")) {
                        val providers = locationManager.getProviders(true)
                        provider = if (providers.size > 0) providers[0] else null
                    }
                    location = if (provider != null && provider != "") {
                        locationManager.getLastKnownLocation(provider)
                    } else {
                        null
                    }
                } catch (e5: SecurityException) {
                    e0_2.N("d", "Exception occurred when retrieving location: %s", e5.toString())
                    location = null
                }
                var selfDescribingJson3: SelfDescribingJson? = null
                if (location != null) {
                    val hashMap5 = HashMap<String, Any?>()
                    ParcelFieldReader.putIfPresent("latitude", location.latitude, hashMap5)
                    ParcelFieldReader.putIfPresent("longitude", location.longitude, hashMap5)
                    ParcelFieldReader.putIfPresent("altitude", location.altitude, hashMap5)
                    ParcelFieldReader.putIfPresent("latitudeLongitudeAccuracy", location.accuracy, hashMap5)
                    ParcelFieldReader.putIfPresent("speed", location.speed, hashMap5)
                    ParcelFieldReader.putIfPresent("bearing", location.bearing, hashMap5)
                    // This timestamp is the time the context was built, not the time of the
                    // location fix.
                    ParcelFieldReader.putIfPresent("timestamp", System.currentTimeMillis(), hashMap5)
                    // Latitude and longitude must both be in the map for the geolocation context
                    // to be built.
                    val requiredKeys = arrayOf("latitude", "longitude")
                    var hasAll = true
                    var i3 = 0
                    while (i3 < 2) {
                        if (!hashMap5.containsKey(requiredKeys[i3])) {
                            hasAll = false
                            break
                        }
                        i3++
                    }
                    if (hasAll) {
                        selfDescribingJson3 = SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/geolocation_context/jsonschema/1-1-0", hashMap5)
                    }
                }
                // Null is added when there is no location or a required key is missing.
                arrayList.add(selfDescribingJson3)
            }
            if (trackerConfig.screenContext) {
                val screenContextInfo = trackerConfig.screenState
                val payloadBuilder2 = PayloadBuilder()
                payloadBuilder2.add("id", screenContextInfo.id)
                payloadBuilder2.add("name", screenContextInfo.name)
                payloadBuilder2.add("type", screenContextInfo.type)
                var fragmentName: String? = screenContextInfo.fragmentClassName
                val fragmentTag: String? = screenContextInfo.fragmentTag
                // The fragment falls back to its tag when the class name is null or empty, and is
                // null when both are missing or empty. The activity value below follows the same
                // rule.
                if (fragmentName == null || fragmentName.length <= 0) {
                    fragmentName = if (fragmentTag != null && fragmentTag.length > 0) fragmentTag else null
                }
                payloadBuilder2.add("fragment", fragmentName)
                val activityName: String? = screenContextInfo.activityClassName
                val activityTag: String? = screenContextInfo.activityTag
                payloadBuilder2.add(
                    "activity",
                    if (activityName != null && activityName.length > 0) activityName
                    else if (activityTag != null && activityTag.length > 0) activityTag
                    else null
                )
                // Unlike the other contexts, this one wraps the builder itself rather than a map.
                arrayList.add(SelfDescribingJson("iglu:com.snowplowanalytics.mobile/screen/jsonschema/1-0-0", payloadBuilder2))
            }
        }
        // Global contexts are read under their own lock and are passed the payload built so far.
        synchronized(trackerConfig.globalContexts) {
            if (!trackerConfig.globalContexts.isEmpty()) {
                arrayList.addAll(CoroutineUtils.evaluateGlobalContexts(payloadBuilder, trackerConfig.globalContexts))
            }
        }
        // Null entries are dropped here. A list holding only nulls still writes an empty contexts
        // array.
        if (!arrayList.isEmpty()) {
            val linkedList = LinkedList<Any?>()
            for (selfDescribingJson4 in arrayList) {
                if (selfDescribingJson4 != null) {
                    linkedList.add(selfDescribingJson4.payload)
                }
            }
            payloadBuilder.addJson(
                SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1", linkedList).payload,
                trackerConfig.base64Encoded,
                "cx",
                "co"
            )
        }
        e0_2.h1("k", "Adding new payload to event storage: %s", payloadBuilder)
        val eventEmitter = trackerConfig.emitter
        // Storage is handed off as a kind 10 EventTask on the emitter, run through
        // CoroutineIntrinsics.execute with the emitter's tag.
        CoroutineIntrinsics.execute(false, eventEmitter.tag, EventTask(10, eventEmitter, payloadBuilder))
    }
}
