package app.history2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.SwipeRefreshBaseBinding;

import sg.gov.lanmerel.parking.R;

/**
 * Empty-state page for the history list. It shows an icon, a title and a body text; pulling it
 * down hands the list back to its caller (argument "Caller"), which loads it again.
 */
public final class HistoryEmptyFragment extends Fragment {

    public static final int $stable = 0;

    public SwipeRefreshBaseBinding binding;

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        binding = (SwipeRefreshBaseBinding) DataBindingUtil.bind(
                inflater.inflate(R.layout.fragment_empty, container, false)
        );
        // Ties the binding to the view's lifecycle, so its observers stop when the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is only valid between onCreateView and onDestroyView. Clearing it here keeps
        // the destroyed view from being held.
        binding = null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefresh.setOnRefreshListener(this::refresh);
        // The fragment may already be detached. The image is then cleared instead of failing.
        final Context context = getContext();
        binding.included.imageViewIcon.setImageDrawable(
                context != null ? context.getDrawable(R.drawable.ic_history) : null
        );
        binding.included.textViewTitle.setText(getText(R.string.history_no_history_title));
        binding.included.textViewBody.setText(getText(R.string.history_no_history_body));
    }

    /**
     * Leaves the list in place of this page and asks the caller, under its name, to load it again.
     */
    public final void refresh() {
        binding.swipeRefresh.setRefreshing(false);
        getParentFragmentManager().setFragmentResult(requireArguments().getString("Caller"), new Bundle());
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
