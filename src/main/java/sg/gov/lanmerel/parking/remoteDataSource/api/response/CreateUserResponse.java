/*
 * Holds the guid returned when a user is created; equality, hash and string form all come from
 * that one string.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.response;

import common.CommonUtils;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class CreateUserResponse {
   public final String guid;

   public CreateUserResponse(String guid) {
      this.guid = guid;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two responses are equal only when both are CreateUserResponse and their guids match
         // through CommonUtils.equal.
         return !(other instanceof CreateUserResponse) ? false : (!CommonUtils.equal(this.guid, ((CreateUserResponse)other).guid) ? false : true);
      }
   }

   @Override
   public final int hashCode() {
      // guid is dereferenced directly, so a null guid makes hashCode throw instead of returning a
      // value.
      return this.guid.hashCode();
   }

   @Override
   public final String toString() {
      return new StringBuilder("CreateUserResponse(guid=").append(this.guid).append(')').toString();
   }
}
