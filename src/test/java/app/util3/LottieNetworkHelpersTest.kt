/*
 * Covers the cache format picked from a file name and the error message built from an HTTP
 * connection. A fake connection supplies the response, so nothing touches the network.
 */
package app.util3

import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LottieNetworkHelpersTest {
    /**
     * Only the response code varies; the error body is always the same two lines, and connect and
     * disconnect do nothing.
     */
    private class FakeConnection(private val code: Int) : HttpURLConnection(URL("http://localhost/anim.json")) {
        override fun getResponseCode() = code
        override fun getErrorStream() = "no such animation\nsorry".byteInputStream()
        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
    }

    @Test
    fun cacheFormatFollowsTheFileExtension() {
        assertEquals(CacheFormat.ZIP, CacheFormat.forFile("anim.zip"))
        assertEquals(CacheFormat.JSON, CacheFormat.forFile("anim.json"))
        assertEquals(".temp.zip", CacheFormat.ZIP.tempExtension())
    }

    @Test
    fun errorReaderReportsStatusAndBodyOnlyForFailures() {
        // The message is the URL and status followed by each body line, each ending in a newline,
        // which is why the expected text ends with one.
        assertEquals(
            "Unable to fetch http://localhost/anim.json. Failed with 404\nno such animation\nsorry\n",
            HttpErrorReader(FakeConnection(404)).errorMessage
        )
        // 204 is a success status, so no message is built.
        assertNull(HttpErrorReader(FakeConnection(204)).errorMessage)
    }
}
