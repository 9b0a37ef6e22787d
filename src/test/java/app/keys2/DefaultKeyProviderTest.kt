/*
 * Checks that DefaultKeyProvider, read through ConfigSource, returns empty strings for both keys
 * when its native library is not loaded.
 */
package app.keys2

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultKeyProviderTest {

    @Test
    fun keysComeOutEmptyWithoutTheNativeLibrary() {
        val keys: ConfigSource = DefaultKeyProvider()
        assertEquals("", keys.getApiKey())
        assertEquals("", keys.getStripeKey())
    }
}
