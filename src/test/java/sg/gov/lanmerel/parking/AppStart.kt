package sg.gov.lanmerel.parking

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the stub server, then the app from its launcher intent on a
 * phone-sized screen; writes target/start/screen.png and texts.txt of the screen it reaches.
 * Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val activity = AppHost.launch()
        val dir = File("target/start")
        AppHost.capture(activity, dir)
        println("App start: ${activity.javaClass.simpleName}; screen in ${File(dir, "screen.png")}, texts:")
        print(File(dir, "texts.txt").readText())
    }
}
