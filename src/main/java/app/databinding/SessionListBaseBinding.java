/*
 * Holds the session list screen: a refresh layout around a list, a no-sessions layout, a button,
 * two icons, three info texts, three included warning bindings and a loading bar. Beside the final
 * view references it keeps mutable inputs (three strings, a Boolean and a Drawable) that a
 * subclass reads when rebinding. The base constructor reserves three observed local field slots.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

public abstract class SessionListBaseBinding extends androidx.databinding.ViewDataBinding { 

    public final MaterialButton button;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final WarningMessageBaseBinding warningFirst;

    public final WarningMessageBaseBinding warningSecond;

    public final WarningMessageBaseBinding warningThird;

    public String firstText;

    /**
     * Boxed, so it may be null; the subclass treats null as false.
     */
    public Boolean noSessionsVisible;

    public final LinearLayout noSessionsLayout;

    public String secondText;

    public final RecyclerView sessionList;

    public final TextView whatIsParkingText;

    public final TextView whereCanUseText;

    public final TextView moreInfoText;

    public Drawable icon;

    public final ProgressBar loadingBar;

    public final SwipeRefreshLayout refreshLayout;

    public String thirdText;

    /**
     * Arguments arrive in a fixed order that the subclass fills from its mapped array, so changing
     * the order here means changing that call.
     */
    public SessionListBaseBinding(Object _bindingComponent, View _root
        , MaterialButton button, ImageView leftIcon, ImageView rightIcon
        , WarningMessageBaseBinding warningFirst, WarningMessageBaseBinding warningSecond
        , WarningMessageBaseBinding warningThird, LinearLayout noSessionsLayout
        , RecyclerView sessionList, ProgressBar loadingBar, SwipeRefreshLayout refreshLayout
        , TextView whatIsParkingText, TextView whereCanUseText, TextView moreInfoText
    ) {
        super(_bindingComponent, _root, 3);
        this.button = button;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.warningFirst = warningFirst;
        this.warningSecond = warningSecond;
        this.warningThird = warningThird;
        this.noSessionsLayout = noSessionsLayout;
        this.sessionList = sessionList;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.whatIsParkingText = whatIsParkingText;
        this.whereCanUseText = whereCanUseText;
        this.moreInfoText = moreInfoText;
    }

    /**
     * Implemented by the subclass, which also routes the icon variable id here.
     */
    public abstract void setIcon(Drawable icon);

}
