/*
 * Turns the session keys chosen on the list screen into a PDF through its view model, shows the
 * pages in a RecyclerView and shares the file. onViewCreated passes the keys to generatePdf and
 * attaches PdfRenderObserver instances to four LiveData streams. The export menu item builds a
 * FileProvider URI for PDF_FILE_NAME inside filesDir and opens the system chooser. When the
 * chooser's activity returns, the screen navigates back up.
 */
package sg.gov.lanmerel.parking.ui.main.history.parkingSessions.exportSessions

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.appbar.MaterialToolbar
import databinding.FragmentPdfRendererBinding
import android.graphics.Bitmap
import app.parking.export.PdfPageAdapter
import app.parking.export.PdfRenderObserver
import app.parking.export.PdfRendererFragmentArgs
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionsListViewModel

class PdfRendererFragment : BaseFragment(10) {

    companion object {
        /**
         * The date is read once, when the companion object is first loaded, so a process that runs
         * past midnight keeps the earlier day's file name.
         */
        @JvmField
        val PDF_FILE_NAME = "parking_session_history_${LocalDate.now().format(DateTimeFormatter.ISO_DATE)}.pdf"
    }

    @JvmField
    var binding: FragmentPdfRendererBinding? = null

    /**
     * viewModels() scopes this instance to this fragment, so it is separate from the list screen's
     * view model.
     */
    private val viewModel by viewModels<ParkingSessionsListViewModel>()

    private val exportArgs by navArgs<PdfRendererFragmentArgs>()

    @JvmField
    var pdfAdapter: PdfPageAdapter? = null

    /**
     * The rendered pages of the PDF shown, one bitmap each (PdfRenderObserver fills it).
     */
    @JvmField
    val pageBitmaps = arrayListOf<Bitmap>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pdf_renderer, container, false)
        binding = FragmentPdfRendererBinding.bind(view)

        binding?.lifecycleOwner = viewLifecycleOwner

        activity?.findViewById<MaterialToolbar>(R.id.toolbar)
            ?.setNavigationIcon(R.drawable.ic_baseline_close_24)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_sessions_export, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Registered as a property initializer, before the fragment is created, as
     * registerForActivityResult requires. Any result, including a cancel, leads back up the
     * navigation stack.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            findNavController().navigateUp()
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_export -> {
                val filePath = File(context?.filesDir, PDF_FILE_NAME)

                val uri = context?.run {
                    // The authority must match a FileProvider declared for the package.
                    // getUriForFile throws IllegalArgumentException when the file lies outside
                    // that provider's configured paths.
                    val authority = "${applicationContext.packageName}.provider"
                    FileProvider.getUriForFile(this, authority, filePath)
                }

                with(Intent()) {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The receiving app can read the content URI only through this temporary
                    // grant.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "application/pdf"

                    if (context != null) {
                        // The chooser notifies this IntentSender of the target the user picks, and
                        // that result is delivered back to the host activity.
                        val pendingIntent = getActivity()?.createPendingResult(
                            144,
                            this, PendingIntent.FLAG_UPDATE_CURRENT
                        )

                        val chooser = Intent.createChooser(this, null, pendingIntent?.intentSender)
                        shareLauncher.launch(chooser)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        pdfAdapter = PdfPageAdapter()

        binding!!.recyclerView.adapter = pdfAdapter

        // When no "sessions" argument was passed, no PDF is requested.
        exportArgs.sessions?.let { viewModel.generatePdf(it.toList()) }

        // The loading flag, the PDF's bytes (written to a file, its pages rendered), and a failed
        // request.
        viewModel.isLoading.observe(viewLifecycleOwner, PdfRenderObserver(this, 0))
        viewModel.activeSessions.observe(viewLifecycleOwner, PdfRenderObserver(this, 1))
        viewModel.recentSessions.observe(viewLifecycleOwner, PdfRenderObserver(this, 2))
        viewModel.errors.observe(viewLifecycleOwner, PdfRenderObserver(this, 2))
    }
}
