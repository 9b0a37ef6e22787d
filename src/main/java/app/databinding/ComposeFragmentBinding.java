package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import sg.gov.lanmerel.parking.R;

/**
 * A single ComposeView with no data. Its only state is one dirty bit.
 */
public final class ComposeFragmentBinding extends ComposeViewBindingBase {

    public long pendingFlags = -1L;

    public ComposeFragmentBinding(View view) {
        super(
                null,
                view,
                (ComposeView) androidx.databinding.m_2.i(
                        view, 1, null, null)[0]);

        this.composeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // 1 is the only bit used, and it stays set until b() clears it.
            this.pendingFlags = 1L;
        }

        l();
    }

    @Override
    public final boolean j(int fieldIndex, int fieldValue, Object binding) {
        // No fields are observed.
        return false;
    }
}
