/*
 * Lists the onboarding pages in display order, each holding string ids for its title and body and
 * a drawable id for its icon. The steps list keeps declaration order, and isLast compares against
 * its last entry, so with these constants only PAYMENT is last.
 */
package sg.gov.lanmerel.parking.ui.landing.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import onboarding.OnBoardingStepCompanion;

import lorrirex.SwitchParcelCreator;

import sg.gov.lanmerel.parking.R;

public enum OnBoardingStep implements Parcelable {
    DRIVE_IN(
        R.string.onBoarding_step_1_title,
        R.string.onBoarding_step_1_body,
        R.drawable.ic_car_moving
    ),
    GET_ALERTS(
        R.string.onBoarding_step_2_title,
        R.string.onBoarding_step_2_body,
        R.drawable.ic_notifications
    ),
    PAYMENT(
        R.string.onBoarding_step_3_title,
        R.string.onBoarding_step_3_body,
        R.drawable.ic_add_card
    );

    public static final OnBoardingStepCompanion Companion = new OnBoardingStepCompanion();
    public static final Parcelable.Creator<OnBoardingStep> CREATOR = new SwitchParcelCreator(19);
    /**
     * Follows declaration order; reordering or adding constants changes which step isLast reports.
     */
    public static final List<OnBoardingStep> steps = CollectionsKt.listOf(OnBoardingStep.values());
    private final int body;
    private final int icon;
    private final int title;

    /**
     * Parameter order is title, body, icon, matching the argument order in each constant.
     */
    OnBoardingStep(int title, int body, int icon) {
        this.title = title;
        this.body = body;
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getBody() {
        return this.body;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    public final boolean isLast() {
        // For example PAYMENT.isLast() is true and DRIVE_IN.isLast() is false.
        return this == CollectionsKt.last(steps);
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // Only the constant's name goes into the parcel, not its resource ids.
        dest.writeString(name());
    }
}
