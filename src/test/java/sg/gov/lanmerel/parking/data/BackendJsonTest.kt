/*
 * Feeds backend-shaped JSON through the converters of MoshiConverterFactory and compares the
 * result with hand-built data objects. read takes a reflected type, gets a response-body converter
 * for it, and runs one JSON string through that converter. This is the same path a Retrofit call's
 * response takes. One test reads a history page, then writes a session as a request body and reads
 * it back. The other test checks the messages raised for a required field that is missing or null.
 */
package sg.gov.lanmerel.parking.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import model.BillKind
import model.BillMethod
import model.BillState
import model.DisputeStatus
import model.DurationUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Converter
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.remoteDataSource.api.response.PaginatedResponse

/** The backend's JSON through the Retrofit converters and the data layer's generated adapters. */
class BackendJsonTest {
    private val factory = MoshiConverterFactory(Moshi.Builder().build())
    /**
     * The full generic type is used so that the converter knows the page's items are
     * ParkingSession.
     */
    private val historyPage = Types.newParameterizedType(PaginatedResponse::class.java, ParkingSession::class.java)

    private fun read(type: java.lang.reflect.Type, json: String): Any? {
        @Suppress("UNCHECKED_CAST")
        val converter = factory.responseBodyConverter(type, emptyArray(), null) as Converter<ResponseBody, Any>
        return converter.convert(json.toResponseBody("application/json".toMediaType()))
    }

    @Test
    fun historyPageReadsAndWritesBackBackendJson() {
        // A UTF-8 byte order mark before the document is skipped.
        val page = read(historyPage, "\uFEFF" + """{"items":[{"guid":"g1",
            "totalDuration":{"type":"MINUTES","amount":"90"},"started":"1700000000","ended":"1700005400",
            "location":{"street":"1 Main St","carParkId":"CP1"},"vehicle":"SBA1234A","sessionId":"S1","isSeason":false,
            "bill":{"amount":"3.20","billId":"B1","paymentStatus":"DECLINED","billUpdateType":"REFUND",
              "redeemStatus":"WAIVED","refundDate":"1700100000","refundAmount":"3.20","extra":1},
            "dispute":{"disputeId":"D1","status":"SENT"}}],"nextPage":"p2"}""") as PaginatedResponse<*>

        // Keys absent from the JSON are null here: three Location fields and two bill fields. The
        // bill's unknown "extra" key has no counterpart, so equality also shows that it was
        // ignored.
        val expected = ParkingSession("g1", Duration(DurationUnit.MINUTES, "90"), "1700000000", "1700005400",
            Location("1 Main St", null, null, null, "CP1"), "SBA1234A", "S1", false,
            ParkingSessionBill("3.20", "B1", BillState.DECLINED, BillMethod.REFUND, BillKind.WAIVED,
                null, null, "1700100000", "3.20"),
            ParkingSessionDispute("D1", DisputeStatus.SENT))
        assertEquals(PaginatedResponse<ParkingSession>(listOf(expected), "p2"), page)

        // Written as a request body, the session reads back the same.
        val body = factory.requestBodyConverter(ParkingSession::class.java, emptyArray(), emptyArray(), null)!!
            .convert(expected) as okhttp3.RequestBody
        // Drains the request body into a buffer to get the JSON text it would send.
        val written = Buffer().also { body.writeTo(it) }.readUtf8()
        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
        // The written text goes back through read, so writing and reading agree field for field.
        assertEquals(expected, read(ParkingSession::class.java, written))
    }

    @Test
    fun missingOrNullRequiredFieldsAreRejected() {
        val noBill = """{"guid":"g1","totalDuration":{"type":"MINUTES","amount":"5"},"started":"1","ended":"2",
            "vehicle":"SBA1234A","sessionId":"S1"}"""
        val missing = assertThrows(JsonDataException::class.java) { read(ParkingSession::class.java, noBill) }
        // $ is the path of the document root, where the bill key was expected.
        assertEquals("Required value 'bill' missing at $", missing.message)

        val nullId = assertThrows(JsonDataException::class.java) {
            read(ParkingSessionDispute::class.java, """{"disputeId":null,"status":"CLOSED"}""")
        }
        // The key was present with a null value, so the path points at the field itself.
        assertEquals("Non-null value 'disputeId' was null at $.disputeId", nullId.message)
    }
}
