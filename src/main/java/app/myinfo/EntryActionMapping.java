package app.myinfo;

import actions.ChangeAction;

// Switch table for ChangeAction values.
public abstract class EntryActionMapping {
    /**
     * Constants other than ADD and DELETE keep entry 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChangeAction.values().length];
        mapping[ChangeAction.ADD.ordinal()] = 1;
        mapping[ChangeAction.DELETE.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
