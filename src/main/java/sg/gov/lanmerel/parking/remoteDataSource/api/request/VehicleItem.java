/*
 * Value type pairing a vehicle plate number with a flag for verified ownership. Equality, hashing
 * and the string form are all built from both fields.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import common.CommonUtils;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class VehicleItem {
   public final String plateNumber;
   public final boolean ownershipVerified;

   public VehicleItem(String plateNumber, boolean ownershipVerified) {
      this.plateNumber = plateNumber;
      this.ownershipVerified = ownershipVerified;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VehicleItem)) {
         return false;
      } else {
         VehicleItem item = (VehicleItem)other;
         // Plate numbers are compared first through CommonUtils.equal, and the flag is checked
         // only when they match.
         if (!CommonUtils.equal(this.plateNumber, item.plateNumber)) {
            return false;
         } else {
            return this.ownershipVerified == item.ownershipVerified;
         }
      }
   }

   @Override
   public final int hashCode() {
      // plateNumber is dereferenced without a null check, so hashCode throws if it is null.
      int result = this.plateNumber.hashCode();
      // The flag counts as 1 for true and 0 for false. For example, plate "AB" (hash 2081)
      // verified gives 2081*31+1 = 64512.
      int verified = this.ownershipVerified ? 1 : 0;
      int verifiedHash = verified;
      if (verified != 0) {
         verifiedHash = 1;
      }

      return result * 31 + verifiedHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VehicleItem(plateNumber=");
      builder.append(this.plateNumber);
      builder.append(", ownershipVerified=");
      return builder.append(this.ownershipVerified).append(')').toString();
   }
}
