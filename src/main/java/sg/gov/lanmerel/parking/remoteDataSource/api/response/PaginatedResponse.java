/*
 * Holds one page of results: a list of items plus a nextPage string that may be null. Equality
 * compares both fields, and the hash combines them, so pages with equal items but different
 * nextPage values usually hash apart.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.response;

import common.CommonUtils;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class PaginatedResponse<T> {
   /**
    * Declared as a raw List; the element type T is fixed by the JSON adapter that reads it.
    */
   public final List items;
   public final String nextPage;

   public PaginatedResponse(List items, String nextPage) {
      this.items = items;
      this.nextPage = nextPage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaginatedResponse)) {
         return false;
      } else {
         PaginatedResponse response = (PaginatedResponse)other;
         if (!CommonUtils.equal(this.items, response.items)) {
            return false;
         } else {
            // nextPage is compared through CommonUtils.equal, which lets a null value take part in
            // the comparison.
            return CommonUtils.equal(this.nextPage, response.nextPage);
         }
      }
   }

   @Override
   public final int hashCode() {
      // items is dereferenced directly and must be non-null; only nextPage has a null branch
      // below.
      int result = this.items.hashCode();
      String nextPage = this.nextPage;
      int nextPageHash;
      // A null nextPage hashes as 0, so a last page hashes to items.hashCode()*31. For example, an
      // empty list (hash 1) gives 31.
      if (nextPage == null) {
         nextPageHash = 0;
      } else {
         nextPageHash = nextPage.hashCode();
      }

      return result * 31 + nextPageHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PaginatedResponse(items=");
      builder.append(this.items);
      builder.append(", nextPage=");
      return builder.append(this.nextPage).append(')').toString();
   }
}
