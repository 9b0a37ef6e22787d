package sg.gov.lanmerel.parking

import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the stub server, then the app from its launcher intent on a
 * phone-sized screen; writes target/start/1/screen.png and texts.txt of the screen it reaches.
 * When that is onboarding, it taps through it as a user does and writes the next screen to
 * target/start/2.
 * Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        var activity = AppHost.launch()
        show(activity, File("target/start/1"))
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager) ?: return
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        AppHost.idle()
        AppHost.click(activity, activity.getString(R.string.onBoarding_button_start))
        activity = AppHost.follow(activity)
        show(activity, File("target/start/2"))
    }

    private fun show(activity: android.app.Activity, dir: File) {
        AppHost.capture(activity, dir)
        println("App start: ${activity.javaClass.simpleName}; screen in ${File(dir, "screen.png")}, texts:")
        print(File(dir, "texts.txt").readText())
    }
}
