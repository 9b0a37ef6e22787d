/*
 * Runs the feedback form: a category dropdown filled from a string array resource, plus a second
 * field whose text is the feedback message. A fragment-scoped view model decides, through
 * byFeedback, byIssue, categoryChanged and messageChanged, which fields are enabled and focusable
 * and whether submit is enabled. On submit, the chosen category and the current text are passed to
 * submitFeedback.
 */
package sg.gov.lanmerel.parking.ui.main.profile.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import gi.FeedbackFragmentArgs
import gi.FeedbackViewModel
import sg.gov.lanmerel.parking.R
import app.databinding.FragmentFeedbackBinding

class FeedbackFragment : BaseFragment() {

    internal var _binding: FragmentFeedbackBinding? = null
    internal val binding: FragmentFeedbackBinding get() = _binding!!
    /**
     * Scoped to this fragment rather than the activity, so its state ends with this fragment.
     */
    private val viewModel by viewModels<FeedbackViewModel>()
    /**
     * Reads FeedbackFragmentArgs lazily from this fragment's arguments on first access.
     */
    private val viewModelFactory: FeedbackFragmentArgs by navArgs()
    /**
     * Set only when an item is picked from the first dropdown; until then it stays null, and
     * submitFeedback receives null as the category.
     */
    private var categoryName: String?= null
    private var feedbackText: String?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_feedback, container,
            false
        )
        binding.dropdownSource = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both start disabled; the observers below change them once the view model emits.
        binding.submitButton.isEnabled = false
        binding.secondDropdown.isEnabled = false

        viewModel.byFeedback.observe(viewLifecycleOwner, Observer { isByFeedback ->
            if (isByFeedback) {
                binding.firstDropdown.isEnabled = true
                binding.firstDropdown.focusable = View.FOCUSABLE
            } else {
                binding.firstDropdown.isEnabled = false
                binding.firstDropdown.focusable = View.NOT_FOCUSABLE
            }
        })

        viewModel.byIssue.observe(viewLifecycleOwner, Observer { isByIssue ->
            if (isByIssue) {
                binding.secondDropdown.isEnabled = true
                binding.secondDropdown.focusable = View.FOCUSABLE
            } else {
                binding.secondDropdown.isEnabled = false
                binding.secondDropdown.focusable = View.NOT_FOCUSABLE
            }
        })

        // categoryChanged and messageChanged both write the same submit button state, so whichever
        // emits last decides it. For example, a category true followed by a message false leaves
        // submit disabled.
        viewModel.categoryChanged.observe(viewLifecycleOwner, Observer {  sChanged ->
            if (sChanged) {
                binding.submitButton.isEnabled = true
            } else {
                binding.submitButton.isEnabled = false
            }
        })

        viewModel.messageChanged.observe(viewLifecycleOwner, Observer {  sChanged ->
            if (sChanged) {
                binding.submitButton.isEnabled = true
            } else {
                binding.submitButton.isEnabled = false
            }
        })

        // The adapter is set only when the fragment has a context; each category row is inflated
        // from layout_dropdown_menu_item.
        context?.let { ctx ->
            ArrayAdapter.createFromResource(
                ctx,
                R.array.categories_array,
                R.layout.layout_dropdown_menu_item
            ).also { adapter ->
                val firstEditView = binding.firstInputLayout.editText
                (firstEditView as? AutoCompleteTextView)?.setAdapter(adapter)
            }
        }

        (binding.firstInputLayout.editText as? AutoCompleteTextView)?.setOnItemClickListener { adapterView, _, index, _ ->
            categoryName = adapterView.getItemAtPosition(index).toString()
        }

        binding.submitButton.setOnClickListener {
            // Read at click time rather than tracked while typing; an empty field gives an empty
            // string, never null.
            feedbackText = binding.secondDropdown.text.toString()
            viewModel.submitFeedback(categoryName, feedbackText)
        }
    }
}
