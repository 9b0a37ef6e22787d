/*
 * Reads and writes UserRegistrationStatusResponse as a JSON object with one required
 * "userRegistrationStatus" key. Its value is converted by the ResultStatus adapter that Moshi
 * supplies. Unknown keys are skipped on read, and a missing or null status is reported through
 * ResultCallback before any response is built.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.response;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import model.ResultStatus;

import util.ResultCallback;

public final class UserRegistrationStatusResponseJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter userRegistrationStatusAdapter;

   public UserRegistrationStatusResponseJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("userRegistrationStatus");
      // How a JSON value maps onto a ResultStatus is decided by the adapter Moshi returns here,
      // not by this class.
      this.userRegistrationStatusAdapter = moshi.adapter(ResultStatus.class, EmptySet.INSTANCE, "userRegistrationStatus");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      ResultStatus status = null;

      while(reader.hasNext()) {
         // Case 0 is "userRegistrationStatus", and -1 marks a key not in options. An unknown key's
         // name and value must both be consumed so the reader stays at the next key.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            status = (ResultStatus)this.userRegistrationStatusAdapter.fromJson(reader);
            if (status == null) {
               throw ResultCallback.unexpectedNull("userRegistrationStatus", "userRegistrationStatus", reader);
            }
         }
      }

      reader.endObject();
      // Null after the loop can only mean the key never appeared, since an explicit null already
      // threw above.
      if (status == null) {
         throw ResultCallback.missingProperty("userRegistrationStatus", "userRegistrationStatus", reader);
      } else {
         return new UserRegistrationStatusResponse(status);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      UserRegistrationStatusResponse response = (UserRegistrationStatusResponse)value;
      if (response == null) {
         // A null response is rejected; wrap this adapter with nullSafe() to write JSON null
         // instead.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("userRegistrationStatus");
         this.userRegistrationStatusAdapter.toJson(writer, response.userRegistrationStatus);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(UserRegistrationStatusResponse)";
   }
}
