/*
 * Builds two lookup tables indexed by enum ordinal that turn a ContactType or RegisterResult into
 * a switch case number: 1 or 2 for the listed constants, and 0 for any other constant.
 */
package app.auth.tasks;

import app.auth.model.RegisterResult;

import models.ContactType;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized to values().length so every ordinal has a slot, even for constants left at 0.
        int[] contactTypes = new int[ContactType.values().length];
        contactTypes[ContactType.MOBILE_NUMBER.ordinal()] = 1;
        contactTypes[ContactType.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$0 = contactTypes;
        int[] confirmationStatuses = new int[RegisterResult.values().length];
        confirmationStatuses[RegisterResult.TO_CONFIRM.ordinal()] = 1;
        confirmationStatuses[RegisterResult.CONFIRMED.ordinal()] = 2;
        $EnumSwitchMapping$1 = confirmationStatuses;
    }
}
