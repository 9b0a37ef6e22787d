/*
 * Fills a RecyclerView with one row per parking session, taken from a list of ParkingStatus
 * objects and shown in item_active_session rows held by ActiveSessionViewHolder. Binding builds
 * the body text from an optional location and a formatted start time, passing the value part of
 * each through CoroutineUtils.spanRange. It then picks a subtext for season parking or a
 * grace-time reminder, and shows the rate button only when a callback was supplied. The sessions
 * list is stored as passed, not copied.
 */
package ui.vehicle;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.CommonUtils;
import helpers.CoroutineUtils;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Location;
import sg.gov.lanmerel.parking.data.ParkingStatus;

public final class ActiveSessionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * May be null, in which case every row hides its rate button instead of wiring a click.
     */
    public final Function1<ParkingStatus, Unit> onRateClick;
    public final List sessions;

    public ActiveSessionAdapter(Context context, List sessions, Function1<ParkingStatus, Unit> onRateClick) {
        this.context = context;
        this.sessions = sessions;
        this.onRateClick = onRateClick;
    }

    @Override
    public final int getItemCount() {
        return this.sessions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_session, parent, false);
        return new ActiveSessionViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ActiveSessionViewHolder viewHolder = (ActiveSessionViewHolder) holder;
        ParkingStatus session = (ParkingStatus) this.sessions.get(pos);
        String started = session.started;
        Unit locationShown = null;
        String timeString = null;
        try {
            // started must be epoch seconds as a decimal string, for example "60", which is one
            // minute past the epoch. A parse failure or a null value lands in the catch and leaves
            // timeString null.
            Date date = Date.from(Instant.ofEpochSecond(Long.parseLong(started)));
            // SimpleDateFormat uses the device's default locale and time zone, and lower-cases the
            // marker so times read like 3:07pm.
            timeString = new SimpleDateFormat("dd MMM yyyy, h:mma").format(date).replace("AM", "am").replace("PM", "pm");
        } catch (Exception e) {
            // an unreadable start time leaves the time text empty
        }
        Context context = this.context;
        Resources resources = context.getResources();
        Object[] formatArgs = new Object[1];
        CharSequence timeText = "";
        // 0 is View.VISIBLE. It is used further down for the season button.
        int visible = 0;
        formatArgs[0] = timeString == null ? "" : timeString;
        String timeInfo = resources.getString(R.string.parking_session_info_time, formatArgs);
        int emptyFlag;
        // emptyFlag is 0 only for a non-empty time, so a null or empty time keeps timeText as "".
        if (timeString != null && timeString.length() != 0) {
            emptyFlag = 0;
        } else {
            emptyFlag = 1;
        }
        if (emptyFlag != 1) {
            if (emptyFlag != 0) {
                throw new NoWhenBranchMatchedException();
            }
            // The span covers the last timeString.length() characters, which relies on the string
            // resource putting its argument at the end. For example, a 30-character timeInfo with
            // an 18-character time spans 12 to 30.
            timeText = CoroutineUtils.spanRange(timeInfo, timeInfo.length() - timeString.length(), timeInfo.length());
        }
        TextView bodyText = viewHolder.bodyText;
        Location location = session.location;
        if (location != null) {
            String locString = location.formatAddress();
            String locationInfo = context.getResources().getString(R.string.parking_session_info_location, locString);
            SpannableString spannableString = CoroutineUtils.spanRange(locationInfo, locationInfo.length() - locString.length(), locationInfo.length());
            bodyText.setText(new SpannableStringBuilder().append(spannableString).append(timeText));
            // Marking that the location branch ran stops the no-location text from overwriting the
            // body.
            locationShown = Unit.INSTANCE;
        }
        if (locationShown == null) {
            String noLocation = context.getResources().getString(R.string.parking_session_info_no_location);
            bodyText.setText(new SpannableStringBuilder().append(noLocation).append(timeText));
        }
        Boolean trueValue = Boolean.TRUE;
        Boolean seasonParking = session.seasonParking;
        // Comparing with Boolean.TRUE treats a null seasonParking as not season. The other branch
        // parses graceTime, so a non-numeric value throws NumberFormatException during binding.
        String subtext = CommonUtils.areEqual(seasonParking, trueValue) ? context.getResources().getString(R.string.parking_session_short_term_rates)
                : context.getResources()
                .getString(R.string.reminder_prompt_free_session, Integer.valueOf(Integer.parseInt(session.graceTime)));
        viewHolder.subtextView.setText(subtext);
        Function1<ParkingStatus, Unit> callback = onRateClick;
        View rateButton = viewHolder.rateButton;
        if (callback != null) {
            // 0 shows the button and 8 (View.GONE) hides it. The lambda captures this row's
            // session, so a recycled holder gets a fresh listener on each bind.
            rateButton.setVisibility(0);
            rateButton.setOnClickListener(v -> onRateClick.invoke(session));
        } else {
            rateButton.setVisibility(8);
        }
        // The season button is visible only when seasonParking is exactly TRUE. Otherwise it is 8,
        // View.GONE.
        int seasonVisibility = !CommonUtils.areEqual(seasonParking, trueValue) ? 8 : visible;
        viewHolder.seasonButton.setVisibility(seasonVisibility);
    }
}
