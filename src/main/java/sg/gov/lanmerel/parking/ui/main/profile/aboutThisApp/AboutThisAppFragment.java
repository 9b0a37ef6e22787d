package sg.gov.lanmerel.parking.ui.main.profile.aboutThisApp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.BaseTextViewsBinding;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import sg.gov.lanmerel.parking.R;

public final class AboutThisAppFragment extends Fragment {
    /**
     * Non-null only from onCreateView until onDestroyView; using it outside that window throws
     * NullPointerException.
     */
    public BaseTextViewsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about_this_app, container, false);
        // The cast assumes the layout's generated binding class is BaseTextViewsBinding.
        BaseTextViewsBinding value = (BaseTextViewsBinding) DataBindingUtil.bind(root);
        this.binding = value;
        return value.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps a fragment that outlives its view, for example on the back
        // stack, from holding the destroyed views.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            Context context = this.getContext();
            if (context != null) {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                // getLongVersionCode exists only from API 28 (P); older devices use the int
                // versionCode, widened to long.
                long version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pm.getPackageInfo(
                        context.getPackageName(),
                        0
                ).getLongVersionCode() : (long) pm.getPackageInfo(context.getPackageName(), 0).versionCode;
                this.binding.detailView.setText(this.getString(
                        R.string.about_this_app_app_version_prefix,
                        pi.versionName.toString(), String.valueOf(version)
                ));
                long lastUpdateTime = pm.getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
                Date date;
                try {
                    // Whole seconds are enough because only the day is shown: 1_700_000_000_123 ms
                    // becomes 1_700_000_000 s.
                    long epochSeconds = TimeUnit.MILLISECONDS.toSeconds(lastUpdateTime);
                    Instant instant = Instant.ofEpochSecond(epochSeconds);
                    date = Date.from(instant);
                } catch (Exception e) {
                    date = null;
                }
                String formattedDate = date != null ? (new SimpleDateFormat("dd MMM yyyy")).format(date) : null;
                this.binding.valueView.setText(this.getString(R.string.about_this_app_last_updated, formattedDate));
            }
            // Uses the device clock's current year, and runs even when the context is null.
            this.binding.titleView.setText(
                    this.getString(
                            R.string.about_this_app_copyright_statement,
                            Calendar.getInstance().get(Calendar.YEAR)
                    )
            );
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked, so it is passed through sneakyThrow to leave
            // onViewCreated without being declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
