package app.history2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import actions.FragmentAction;

import app.databinding.SwipeRefreshBaseBinding;

import sg.gov.lanmerel.parking.R;

/**
 * Empty-state page for the history list. It shows an icon, a title, a body text and a visible
 * retry button.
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
        final DataBinderMapperImpl mapper = androidx.databinding.d_2.a;
        binding = (SwipeRefreshBaseBinding) androidx.databinding.d_2.a(
                inflater.inflate(R.layout.fragment_empty, container, false),
                R.layout.fragment_empty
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
        binding.swipeRefresh.setOnRefreshListener(new FragmentAction(21, this));
        // The fragment may already be detached. The image is then cleared instead of failing.
        final Context context = getContext();
        binding.included.image.setImageDrawable(
                context != null ? context.getDrawable(R.drawable.ic_history) : null
        );
        binding.included.title.setText(getText(R.string.history_no_history_title));
        binding.included.description.setText(getText(R.string.history_no_history_body));
        binding.included.retryButton.setVisibility(View.VISIBLE);
    }
}
