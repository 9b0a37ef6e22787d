/*
 * Click handler shared by two adapters. Kind 0 forwards the stored position to
 * VehicleListAdapter.onItemClick, and any other kind forwards it to PaymentAdapter.listener.
 */
package app.vehicles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import payment.PaymentAdapter;

public final class ItemClickListener implements View.OnClickListener
{
    /**
     * Fixed when the listener is built, so a click reports the row position from the moment the
     * view was bound.
     */
    public final int position;
    public final int kind;
    public final RecyclerView.Adapter target;

    public ItemClickListener(RecyclerView.Adapter target, int position, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        int position = this.position;

        RecyclerView.Adapter target = this.target;

        // The cast depends only on kind, so kind 0 over a PaymentAdapter, or another kind over a
        // VehicleListAdapter, throws ClassCastException on click.
        switch(kind) {
            case 0:
                ((VehicleListAdapter)target).onItemClick.invoke(Integer.valueOf(position));
                return;
            default:
                ((PaymentAdapter)target).listener.invoke(Integer.valueOf(position));
        }
    }
}
