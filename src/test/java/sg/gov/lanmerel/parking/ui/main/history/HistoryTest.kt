/*
 * Checks the History tab end to end. Each test signs in a user with one plate, posts that plate's
 * car-park visits to the server, launches the main screen and opens the tab. Screens are read as
 * lists of shown texts and driven by clicks on text. settle advances the main looper by two
 * seconds so that page turns and long presses run to completion. The charges asserted follow from
 * the rates and grace time named in the first test, and the export test reads the written PDF back
 * to count its entries.
 */
package sg.gov.lanmerel.parking.ui.main.history

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.CognitoAuthRepository
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.android.material.textfield.TextInputLayout
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import java.io.File
import java.time.Duration
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import parking.api.ParkingApi
import retrofit2.Retrofit
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.AppHost
import sg.gov.lanmerel.parking.AppHost.click
import sg.gov.lanmerel.parking.AppHost.signedIn
import sg.gov.lanmerel.parking.AppHost.texts
import sg.gov.lanmerel.parking.ParkingApplication
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.history.ShadowPdfRenderer
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import sg.gov.lanmerel.parking.ui.main.MainActivity
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.exportSessions.PdfRendererFragment
import stubclient.StubClient
import stubclient.StubClient.json

/** The History tab of the main screen, for a signed-in user whose visits the server knows. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val app get() = ApplicationProvider.getApplicationContext<ParkingApplication>()

    @Before
    fun start() {
        // Runs before each test. Each test then adds its own user and visits.
        AppHost.server()
        AppHost.onboardingSeen()
    }

    /**
     * Records on the server one visit of the plate to the car park, with entry and exit given as
     * local date-times.
     */
    private fun visit(plate: String, carPark: String, entry: String, exit: String) =
        StubClient.call("visits", json("vehicle", plate, "carParkId", carPark, "entry", entry, "exit", exit), null)

    /** Lets the screen's animations (a page turn, a long press) run their course. */
    private fun settle() {
        // idleFor moves the looper's clock forward 2 s and runs whatever falls due, which is
        // longer than a long press needs. AppHost.idle then drains anything that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppHost.idle()
    }

    /** Touches the list's row at index as a finger does: a long press, or a tap. */
    private fun touch(list: RecyclerView, index: Int, long: Boolean) {
        // getChildAt counts only the rows laid out on screen, so index is a visible position and
        // not an adapter position.
        val row = list.getChildAt(index)
        // The row's centre in the list's own coordinates, which is what dispatchTouchEvent on the
        // list expects.
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        // DOWN and UP share this down time, so the list sees them as one gesture.
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // For a long press, time passes between DOWN and UP; without this wait the touch is a tap.
        if (long) settle()
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** The session detail's dispute action (report is 0, view is 1), which the menu holds as its action view. */
    private fun disputeAction(main: MainActivity, id: Int) {
        main.binding!!.toolbar.menu.findItem(id).actionView!!.performClick()
        settle()
    }

    /** Launches the main screen and opens its History tab. */
    private fun history(): MainActivity {
        val main = AppHost.launch() as MainActivity
        // The tab is found by its label text.
        click(main.window.decorView, app.getString(R.string.layout_tab_history))
        return main
    }

    private fun shown(main: MainActivity) = texts(main.window.decorView)

    @Test
    fun visitsShowAsSessionsAndBillsWithTheirCharges() {
        signedIn("92230001", "SJC1001A")
        // Toa Payoh: $1.20 a started 30 min; Ang Mo Kio: $0.60; within the grace time: free.
        visit("SJC1001A", "TPM2", "2025-03-10T10:00", "2025-03-10T11:00")
        // 50 minutes at AM14 is also two started half-hours: 2 × $0.60 = $1.20.
        visit("SJC1001A", "AM14", "2025-03-10T13:00", "2025-03-10T13:50")
        // 10 minutes falls within the grace time, so the visit shows $0.
        visit("SJC1001A", "TPM2", "2025-03-11T09:00", "2025-03-11T09:10")
        val main = history()

        val sessions = shown(main)
        assertTrue(sessions.toString(), sessions.containsAll(listOf("$2.40", "$1.20", "$0",
            "Blk 52 Toa Payoh Lorong 6 (TPM2)", "Blk 314 Ang Mo Kio Ave 3 (AM14)")))

        click(main.window.decorView, app.getString(R.string.history_tab_bills))
        val bills = shown(main)
        // The March bill sums $2.40 + $1.20 = $3.60 and counts 2 sessions, so the free visit adds
        // to neither figure.
        assertTrue(bills.toString(), bills.containsAll(listOf("March 2025", "$3.60", "2 sessions")))

        // The info action explains the bills in a sheet.
        main.findViewById<View>(R.id.action_info)!!.performClick()
        settle()
        // The sheet opens as a dialog, so its texts are read from the latest dialog's window and
        // not from the activity's.
        val sheet = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.toString(), sheet.contains(app.getString(R.string.layout_bills_why_do_we)))
    }

    @Test
    fun sessionShowsItsDetail() {
        signedIn("92230002", "SJC2001B")
        // 65 minutes is three started half-hours at TPM2: 3 × $1.20 = $3.60, shown as 1 h 5 min.
        visit("SJC2001B", "TPM2", "2025-03-12T10:00", "2025-03-12T11:05")
        val main = history()

        click(main.window.decorView, "Blk 52 Toa Payoh Lorong 6 (TPM2)")
        val detail = shown(main)
        assertTrue(detail.toString(), detail.containsAll(listOf("1 h 5 min", "$3.60", "SJC2001B", "Blk 52 Toa Payoh Lorong 6 (TPM2)")))
    }

    @Test
    fun disputeFiledForABilledSessionIsThenViewed() {
        signedIn("92230003", "SJC3001C")
        // 50 minutes is two half-hours, $2.40, billed on its own as 1 session.
        visit("SJC3001C", "TPM2", "2025-03-13T10:00", "2025-03-13T10:50")
        val main = history()
        click(main.window.decorView, app.getString(R.string.history_tab_bills))
        // A bill unfolds into its sessions; a session opens its detail.
        click(main.window.decorView, "1 session")
        click(main.window.decorView, "Blk 52 Toa Payoh Lorong 6 (TPM2)")
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("50 min", "$2.40")))

        // The menu's dispute actions stay hidden outside production; their action views still open the screens.
        disputeAction(main, R.id.nav_report_dispute)
        val form = main.window.decorView
        // The form is filled in by field id in the activity window, and then submitted by its
        // button text.
        form.findViewById<TextInputLayout>(R.id.text_input_description)!!.editText!!.setText("The gantry charged me twice.")
        form.findViewById<TextInputLayout>(R.id.text_input_email)!!.editText!!.setText("ahkow@example.com")
        form.findViewById<TextInputLayout>(R.id.text_input_mobile_number)!!.editText!!.setText("92230003")
        click(form, app.getString(R.string.layout_submit))

        // Back on the session, which now carries the dispute.
        disputeAction(main, R.id.nav_view_dispute)
        // Reading the dispute shows the submitted description and its status.
        val dispute = shown(main)
        assertTrue(dispute.toString(), dispute.containsAll(listOf("Sent", "The gantry charged me twice.")))
    }

    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
    fun twoSessionsExportToAPdfWithTwoEntries() {
        signedIn("92230004", "SJC4001D")
        visit("SJC4001D", "TPM2", "2025-03-14T10:00", "2025-03-14T10:50")
        visit("SJC4001D", "AM14", "2025-03-14T13:00", "2025-03-14T13:50")
        // Three visits are posted but only two are selected, so the PDF count shows that the
        // export takes the selection and not the whole history.
        visit("SJC4001D", "AM14", "2025-03-15T13:00", "2025-03-15T13:50")
        val main = history()
        click(main.window.decorView, app.getString(R.string.layout_export))

        // A long press selects the first session, a tap adds the second.
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        touch(list, 0, long = true)
        touch(list, 1, long = false)
        click(main.window.decorView, app.getString(R.string.layout_export))

        // The export is read back from the app's files directory under the fragment's file name.
        val pdf = File(app.filesDir, PdfRendererFragment.PDF_FILE_NAME)
        val text = PdfTextExtractor(PdfReader(pdf.path)).getTextFromPage(1)
        // The plate appears once per exported entry, so two matches mean exactly the two selected
        // sessions.
        assertEquals(text, 2, Regex("SJC4001D").findAll(text).count())
        assertEquals(1, main.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)

        // Export again shares the file.
        click(main.window.decorView, app.getString(R.string.layout_export))
        // Sharing goes through a chooser. The file's own intent is the chooser's EXTRA_INTENT, and
        // its type must be PDF.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
    }

    @Test
    fun emptyHistoryShowsItsEmptyPage() {
        // No visits are posted for this user.
        signedIn("92230005", "SJC5001E")
        val main = history()
        assertTrue(shown(main).toString(), shown(main).contains(app.getString(R.string.history_no_history_title)))
        click(main.window.decorView, app.getString(R.string.history_tab_bills))
        // The bills tab falls back to the same empty page as the sessions tab.
        assertTrue(shown(main).toString(), shown(main).contains(app.getString(R.string.history_no_history_title)))
    }
}
