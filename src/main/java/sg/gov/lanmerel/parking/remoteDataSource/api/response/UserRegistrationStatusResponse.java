/*
 * Wraps a single ResultStatus giving a user's registration state. Value equality, hash and string
 * form all depend only on that field.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.response;

import com.squareup.moshi.JsonClass;

import model.ResultStatus;

@JsonClass(
   generateAdapter = true
)
public final class UserRegistrationStatusResponse {
   public final ResultStatus userRegistrationStatus;

   public UserRegistrationStatusResponse(ResultStatus userRegistrationStatus) {
      this.userRegistrationStatus = userRegistrationStatus;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // The statuses are compared with == rather than equals, so equality is by reference
         // identity of the ResultStatus values.
         return !(other instanceof UserRegistrationStatusResponse) ? false : this.userRegistrationStatus == ((UserRegistrationStatusResponse)other).userRegistrationStatus;
      }
   }

   @Override
   public final int hashCode() {
      // The field is dereferenced without a check, so a null status makes hashCode throw.
      return this.userRegistrationStatus.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UserRegistrationStatusResponse(userRegistrationStatus=");
      builder.append(this.userRegistrationStatus);
      builder.append(')');
      return builder.toString();
   }
}
