/*
 * Rebuilds objects from an Android Parcel for twenty classes through one Parcelable.Creator, where
 * the int passed to the constructor decides which class every call builds. Indices 0 to 5 and 7
 * read tagged records: a header call gives the record's end position, each field starts with an
 * int whose low 16 bits pick the field, unrecognised ids are skipped, and the end position is
 * checked once the loop finishes. Index 6 hands off to the class's own creator. The parking data
 * types and enums (8 to 18 and the default) are read by position with plain Parcel calls, so order
 * alone identifies each value and an int flag marks each nullable one. newArray maps the same
 * indices to the same classes, so the two switches must stay in step.
 */
package lorrirex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.CardInfo;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.android.gms.wallet.wobs.LabelValueRow;
import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.wallet.wobs.TextModuleData;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;
import com.google.android.gms.wallet.zza;
import com.google.android.material.badge.BadgeState;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import parcelutil.ParcelFieldReader;

import sg.gov.lanmerel.parking.data.Dispute;
import sg.gov.lanmerel.parking.data.Duration;
import sg.gov.lanmerel.parking.data.Location;
import sg.gov.lanmerel.parking.data.NavigationKeys;
import sg.gov.lanmerel.parking.data.ParkingRate;
import sg.gov.lanmerel.parking.data.ParkingRatePerTime;
import sg.gov.lanmerel.parking.data.ParkingSession;
import sg.gov.lanmerel.parking.data.ParkingSessionBill;
import sg.gov.lanmerel.parking.data.ParkingSessionDispute;
import sg.gov.lanmerel.parking.data.ParkingStatus;
import sg.gov.lanmerel.parking.data.VehicleType;
import sg.gov.lanmerel.parking.ui.landing.onboarding.OnBoardingStep;

import model.BillKind;
import model.BillMethod;
import model.BillState;
import model.DisputeCategory;
import model.DisputeStatus;
import model.DurationUnit;

/* One creator shared by several parcelable types; the type index selects which one is built. */
public final class SwitchParcelCreator implements Parcelable.Creator {

    /**
     * Selects the class built by both createFromParcel and newArray; it is fixed at construction,
     * so one instance always produces a single class. Values 0 to 18 each name a case, and every
     * other value, including negatives, falls through to the OnBoardingStep default.
     */
    public final int type;

    /**
     * No range check is done here; an index outside 0 to 18 is accepted and later treated as the
     * enum default rather than rejected.
     */
    public SwitchParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position just
     * after it, which nested reads depend on (for example ParkingRate reads its ParkingRatePerTime
     * entries through a creator and then reads its own trailing string). Exceptions from field
     * readers or from enum valueOf propagate to the caller unchanged.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads in its own format; the cases share no state, only the parcel position.
        switch (this.type) {
            case 0: {
                // The returned value is the parcel position where this record ends; the while loop
                // below stops there, so fields of any later data are never consumed as part of
                // this object.
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // The six lists start empty rather than null, so a record that lacks one of those
                // fields still gives the constructor an empty list; the scalar and object fields
                // default to null, 0 or false.
                ArrayList messages = new ArrayList();
                ArrayList locations = new ArrayList();
                ArrayList labelValueRows = new ArrayList();
                ArrayList uris = new ArrayList();
                ArrayList textModules = new ArrayList();
                ArrayList moreUris = new ArrayList();
                int intField12 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                String stringField9 = null;
                String stringField10 = null;
                String stringField11 = null;
                TimeInterval timeInterval = null;
                String stringField16 = null;
                String stringField17 = null;
                LoyaltyPoints loyaltyPoints = null;
                boolean booleanField19 = false;
                // Fields may arrive in any order and any may be absent; each one found overwrites
                // its local, so if the same id appears twice the last value wins.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the int header to char keeps only its low 16 bits, which hold the
                    // field id; for example a header of 0x0004000D gives 13 and reads the
                    // WalletObjectMessage list. The whole header is still passed to each reader,
                    // which takes what it needs from it.
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 6:
                            stringField6 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 8:
                            stringField8 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 9:
                            stringField9 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 10:
                            stringField10 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 11:
                            stringField11 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 12:
                            intField12 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 13:
                            messages = ParcelFieldReader.createTypedList(parcel, header, WalletObjectMessage.CREATOR);
                            break;
                        case 14:
                            timeInterval = (TimeInterval) ParcelFieldReader.createParcelable(parcel, header, TimeInterval.CREATOR);
                            break;
                        case 15:
                            locations = ParcelFieldReader.createTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 16:
                            stringField16 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 17:
                            stringField17 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 18:
                            labelValueRows = ParcelFieldReader.createTypedList(parcel, header, LabelValueRow.CREATOR);
                            break;
                        case 19:
                            booleanField19 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 20:
                            uris = ParcelFieldReader.createTypedList(parcel, header, UriData.CREATOR);
                            break;
                        case 21:
                            textModules = ParcelFieldReader.createTypedList(parcel, header, TextModuleData.CREATOR);
                            break;
                        case 22:
                            moreUris = ParcelFieldReader.createTypedList(parcel, header, UriData.CREATOR);
                            break;
                        case 23:
                            loyaltyPoints = (LoyaltyPoints) ParcelFieldReader.createParcelable(parcel, header, LoyaltyPoints.CREATOR);
                            break;
                        // Ids not in this table, including 1 and anything above 23, are skipped
                        // rather than treated as errors, so the loop can move past fields it does
                        // not know.
                        default:
                            ParcelFieldReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Checks that reading stopped exactly at the recorded end; a field reader that
                // overran the record is detected here rather than corrupting the next read.
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Ids 13, 20, 21 and 22 feed the constructor in that order as messages, uris,
                // textModules and moreUris, while ids 14 and 15 come between the message list and
                // the label rows; the argument order follows field id, not the order of the local
                // declarations.
                return new LoyaltyWalletObject(stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, stringField9, stringField10, stringField11, intField12, messages, timeInterval, locations, stringField16, stringField17, labelValueRows, booleanField19, uris, textModules, moreUris, loyaltyPoints);
            }
            // Same tagged loop as above; here the array fields and object fields default to null,
            // so a missing field reaches the MaskedWallet constructor as null, not as an empty
            // array.
            case 1: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String stringField2 = null;
                String stringField3 = null;
                String[] stringArrayField4 = null;
                String stringField5 = null;
                // Ids 6 and 7 both decode through zza.CREATOR, and ids 10 and 11 both through
                // UserAddress.CREATOR; only the id tells each pair apart.
                zza walletAddressField6 = null;
                zza walletAddressField7 = null;
                LoyaltyWalletObject[] loyaltyWalletObjects = null;
                OfferWalletObject[] offerWalletObjects = null;
                UserAddress userAddressField10 = null;
                UserAddress userAddressField11 = null;
                InstrumentInfo[] instrumentInfos = null;
                // Ids 1 and 13 upward are not handled here and go to the skip branch.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 4:
                            stringArrayField4 = ParcelFieldReader.createStringArray(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 6:
                            walletAddressField6 = (zza) ParcelFieldReader.createParcelable(parcel, header, zza.CREATOR);
                            break;
                        case 7:
                            walletAddressField7 = (zza) ParcelFieldReader.createParcelable(parcel, header, zza.CREATOR);
                            break;
                        case 8:
                            loyaltyWalletObjects = (LoyaltyWalletObject[]) ParcelFieldReader.createTypedArray(parcel, header, LoyaltyWalletObject.CREATOR);
                            break;
                        case 9:
                            offerWalletObjects = (OfferWalletObject[]) ParcelFieldReader.createTypedArray(parcel, header, OfferWalletObject.CREATOR);
                            break;
                        case 10:
                            userAddressField10 = (UserAddress) ParcelFieldReader.createParcelable(parcel, header, UserAddress.CREATOR);
                            break;
                        case 11:
                            userAddressField11 = (UserAddress) ParcelFieldReader.createParcelable(parcel, header, UserAddress.CREATOR);
                            break;
                        case 12:
                            instrumentInfos = (InstrumentInfo[]) ParcelFieldReader.createTypedArray(parcel, header, InstrumentInfo.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new MaskedWallet(stringField2, stringField3, stringArrayField4, stringField5, walletAddressField6, walletAddressField7, loyaltyWalletObjects, offerWalletObjects, userAddressField10, userAddressField11, instrumentInfos);
            }
            // Reads an OfferWalletObject from ids 1 to 4; id 1 is read here, unlike the
            // MaskedWallet case, where id 1 is skipped.
            case 2: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String stringField2 = null;
                String stringField3 = null;
                CommonWalletObject commonWalletObject = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // An if chain replaces the switch; every id other than 1, 2, 3 and 4 reaches
                    // the skip branch, because the fourth test is written as "not 4" and the final
                    // else handles 4.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelFieldReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        stringField2 = ParcelFieldReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        stringField3 = ParcelFieldReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipUnknownField(parcel, header);
                    } else {
                        commonWalletObject = (CommonWalletObject) ParcelFieldReader.createParcelable(parcel, header, CommonWalletObject.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new OfferWalletObject(intField1, stringField2, stringField3, commonWalletObject);
            }
            // Reads PaymentData from ids 1 to 8; the two Bundle fields 6 and 8 are read
            // independently, so either one can be null while the other is set.
            case 3: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String stringField1 = null;
                CardInfo cardInfo = null;
                UserAddress userAddress = null;
                PaymentMethodToken paymentMethodToken = null;
                String stringField5 = null;
                Bundle bundleField6 = null;
                String stringField7 = null;
                Bundle bundleField8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 2:
                            cardInfo = (CardInfo) ParcelFieldReader.createParcelable(parcel, header, CardInfo.CREATOR);
                            break;
                        case 3:
                            userAddress = (UserAddress) ParcelFieldReader.createParcelable(parcel, header, UserAddress.CREATOR);
                            break;
                        case 4:
                            paymentMethodToken = (PaymentMethodToken) ParcelFieldReader.createParcelable(parcel, header, PaymentMethodToken.CREATOR);
                            break;
                        case 5:
                            stringField5 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 6:
                            bundleField6 = ParcelFieldReader.createBundle(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 8:
                            bundleField8 = ParcelFieldReader.createBundle(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new PaymentData(stringField1, cardInfo, userAddress, paymentMethodToken, stringField5, bundleField6, stringField7, bundleField8);
            }
            // Reads PaymentDataRequest from ids 1 to 11; defaults apply to any id absent from the
            // record.
            case 4: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                boolean booleanField1 = false;
                // This flag alone defaults to true, so a record without id 9 yields true here
                // while the other absent booleans yield false.
                boolean booleanField9 = true;
                boolean booleanField2 = false;
                boolean booleanField4 = false;
                CardRequirements cardRequirements = null;
                ShippingAddressRequirements shippingAddressRequirements = null;
                ArrayList listField6 = null;
                PaymentMethodTokenizationParameters paymentMethodTokenizationParameters = null;
                TransactionInfo transactionInfo = null;
                String stringField10 = null;
                Bundle bundleField11 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            booleanField1 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            booleanField2 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            cardRequirements = (CardRequirements) ParcelFieldReader.createParcelable(parcel, header, CardRequirements.CREATOR);
                            break;
                        case 4:
                            booleanField4 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            shippingAddressRequirements = (ShippingAddressRequirements) ParcelFieldReader.createParcelable(parcel, header, ShippingAddressRequirements.CREATOR);
                            break;
                        case 6:
                            listField6 = ParcelFieldReader.createList(parcel, header);
                            break;
                        case 7:
                            paymentMethodTokenizationParameters = (PaymentMethodTokenizationParameters) ParcelFieldReader.createParcelable(parcel, header, PaymentMethodTokenizationParameters.CREATOR);
                            break;
                        case 8:
                            transactionInfo = (TransactionInfo) ParcelFieldReader.createParcelable(parcel, header, TransactionInfo.CREATOR);
                            break;
                        case 9:
                            booleanField9 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            stringField10 = ParcelFieldReader.createString(parcel, header);
                            break;
                        case 11:
                            bundleField11 = ParcelFieldReader.createBundle(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new PaymentDataRequest(booleanField1, booleanField2, cardRequirements, booleanField4, shippingAddressRequirements, listField6, paymentMethodTokenizationParameters, transactionInfo, booleanField9, stringField10, bundleField11);
            }
            // Reads PaymentMethodToken from id 2 (an int) and id 3 (a string); a missing id 2
            // leaves 0 and a missing id 3 leaves null.
            case 5: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                int intField2 = 0;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        intField2 = ParcelFieldReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipUnknownField(parcel, header);
                    } else {
                        stringField3 = ParcelFieldReader.createString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new PaymentMethodToken(intField2, stringField3);
            }
            case 6:
                // BadgeState.State reads itself through its own creator, with no tagged header.
                return BadgeState.State.CREATOR.createFromParcel(parcel);
            // Builds a RemoteMessage from the Bundle carried under id 2; if no id 2 field is
            // present, the constructor receives null.
            case 7: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Any id but 2 is skipped; if id 2 occurs more than once, the last Bundle read
                    // is kept.
                    if (((char) header) != 2) {
                        ParcelFieldReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelFieldReader.createBundle(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new RemoteMessage(bundle);
            }
            // From here on the records carry no tags or end marker, so each readString must occur
            // in exactly this order; reordering or adding a read shifts every later value.
            case 8: {
                String first = parcel.readString();
                String second = parcel.readString();
                // Enum valueOf throws IllegalArgumentException for a name the enum lacks and
                // NullPointerException for a null string, so category and status are always
                // present in this format.
                DisputeCategory category = DisputeCategory.valueOf(parcel.readString());
                String third = parcel.readString();
                DisputeStatus status = DisputeStatus.valueOf(parcel.readString());
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                return new Dispute(first, second, category, third, status, fourth, fifth);
            }
            // The unit name is read before the value string, and the constructor receives them in
            // that order.
            case 9: {
                DurationUnit unit = DurationUnit.valueOf(parcel.readString());
                return new Duration(unit, parcel.readString());
            }
            // Five strings in a fixed order; none is flagged as nullable, and readString itself
            // can return null for any of them.
            case 10: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                return new Location(first, second, third, fourth, fifth);
            }
            // The enum is stored as its constant name; an unknown or null name throws as with any
            // enum valueOf.
            case 11:
                return NavigationKeys.valueOf(parcel.readString());
            // The layout is an int code, then a count, then that many ParkingRatePerTime records,
            // then a trailing string; the count comes with no presence flag, so this list is never
            // null.
            case 12: {
                int rateCode = parcel.readInt();
                int count = parcel.readInt();
                // A negative count makes this constructor throw IllegalArgumentException before
                // any entry is read; a count of 0 gives an empty list and moves straight on to the
                // trailing string.
                ArrayList ratesPerTime = new ArrayList(count);
                // The test is != rather than <, which gives the same result for any count that got
                // past the constructor above; each call advances the parcel past one entry.
                for (int index = 0; index != count; index++) {
                    ratesPerTime.add(ParkingRatePerTime.CREATOR.createFromParcel(parcel));
                }
                // The trailing string is read only after all entries, so it lies in the parcel
                // after the list.
                return new ParkingRate(rateCode, ratesPerTime, parcel.readString());
            }
            // Six strings read in fixed order; this is also the format that ParkingRate's loop
            // relies on for each of its entries.
            case 13: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                String sixth = parcel.readString();
                return new ParkingRatePerTime(first, second, third, fourth, fifth, sixth);
            }
            // Mixes always-present nested records (Duration and bill) with flagged optional ones
            // (Location, the Boolean and dispute); each optional value is preceded by an int whose
            // 0 means null.
            case 14: {
                String first = parcel.readString();
                // Duration is read with no presence flag, so this format cannot carry a null
                // Duration.
                Duration duration = Duration.CREATOR.createFromParcel(parcel);
                String second = parcel.readString();
                String third = parcel.readString();
                // A flag int of 0 skips the Location entirely; any non-zero flag reads a full
                // Location, for example flag 1 followed by five strings.
                Location location = parcel.readInt() == 0 ? null : Location.CREATOR.createFromParcel(parcel);
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                // A nullable Boolean takes two ints: the first 0 gives null and reads nothing
                // more; otherwise the second int is the value, with 0 giving false and anything
                // else true, so the pair 1, 0 yields false and a lone 0 yields null.
                Boolean flag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ParkingSessionBill bill = ParkingSessionBill.CREATOR.createFromParcel(parcel);
                // Unlike the lines above, the condition is written as != 0, but the rule is the
                // same: 0 means null, anything else means a dispute record follows.
                ParkingSessionDispute dispute = parcel.readInt() != 0 ? ParkingSessionDispute.CREATOR.createFromParcel(parcel) : null;
                ParkingSession parkingSession = new ParkingSession(first, duration, second, third, location, fourth, fifth, flag, bill, dispute);
                return parkingSession;
            }
            // State is required, while method and kind are each optional behind their own int
            // flag; all three are stored as enum constant names.
            case 15: {
                String first = parcel.readString();
                String second = parcel.readString();
                BillState state = BillState.valueOf(parcel.readString());
                // When the flag is 0 no name string is read at all, so the next readString picks
                // up the field after it rather than an empty name.
                BillMethod method = parcel.readInt() == 0 ? null : BillMethod.valueOf(parcel.readString());
                BillKind kind = parcel.readInt() == 0 ? null : BillKind.valueOf(parcel.readString());
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                // The last argument is read inside the constructor call, after the three strings
                // above, so it is the ninth value in the parcel.
                ParkingSessionBill parkingSessionBill = new ParkingSessionBill(first, second, state, method, kind, third, fourth, fifth, parcel.readString());
                return parkingSessionBill;
            }
            // Java evaluates arguments left to right, so the id string is read before the status
            // name, matching the order in the parcel.
            case 16:
                return new ParkingSessionDispute(parcel.readString(), DisputeStatus.valueOf(parcel.readString()));
            // Two strings, an optional Location, a string, an optional list of ParkingRate records
            // and an optional Boolean, read in that order.
            case 17: {
                String first = parcel.readString();
                String second = parcel.readString();
                // Same null-flag rule as ParkingSession: 0 means absent, anything else means a
                // Location follows.
                Location location = parcel.readInt() == 0 ? null : Location.CREATOR.createFromParcel(parcel);
                String third = parcel.readString();
                ArrayList rates;
                // The list uses two ints: a presence flag, then a count only when the flag is
                // non-zero; flag 0 gives null, while flag 1 with count 0 gives an empty list.
                if (parcel.readInt() == 0) {
                    rates = null;
                } else {
                    int count = parcel.readInt();
                    rates = new ArrayList(count);
                    for (int index = 0; index != count; index++) {
                        rates.add(ParkingRate.CREATOR.createFromParcel(parcel));
                    }
                }
                // The Boolean is read last, after every rate record, using the same two-int scheme
                // as ParkingSession; the variables before it are already filled, so argument order
                // does not change the read order.
                ParkingStatus parkingStatus = new ParkingStatus(first, second, location, third, rates, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
                return parkingStatus;
            }
            // The vehicle type is stored as its constant name and rebuilt with valueOf.
            case 18:
                return VehicleType.valueOf(parcel.readString());
            // Index 19 and any index outside 0 to 18 land here and read an OnBoardingStep name, so
            // a wrong index shows up as an enum lookup failure or a wrong object, not as an error
            // about the index.
            default:
                return OnBoardingStep.valueOf(parcel.readString());
        }
    }

    /**
     * Returns an array typed to the class this creator's index builds, as Parcel needs when
     * reading arrays of these objects.
     */
    @Override
    public final Object[] newArray(int i) {
        // This mapping must match the one in createFromParcel; if they differ, arrays receive
        // elements of another class and fail with ArrayStoreException when filled.
        switch (this.type) {
            case 0:
                return new LoyaltyWalletObject[i];
            case 1:
                return new MaskedWallet[i];
            case 2:
                return new OfferWalletObject[i];
            case 3:
                return new PaymentData[i];
            case 4:
                return new PaymentDataRequest[i];
            case 5:
                return new PaymentMethodToken[i];
            case 6:
                return new BadgeState.State[i];
            case 7:
                return new RemoteMessage[i];
            case 8:
                return new Dispute[i];
            case 9:
                return new Duration[i];
            case 10:
                return new Location[i];
            case 11:
                return new NavigationKeys[i];
            case 12:
                return new ParkingRate[i];
            case 13:
                return new ParkingRatePerTime[i];
            case 14:
                return new ParkingSession[i];
            case 15:
                return new ParkingSessionBill[i];
            case 16:
                return new ParkingSessionDispute[i];
            case 17:
                return new ParkingStatus[i];
            case 18:
                return new VehicleType[i];
            // Mirrors the default in createFromParcel, so an unlisted index gives an
            // OnBoardingStep array; a negative size throws NegativeArraySizeException whatever the
            // index.
            default:
                return new OnBoardingStep[i];
        }
    }
}
