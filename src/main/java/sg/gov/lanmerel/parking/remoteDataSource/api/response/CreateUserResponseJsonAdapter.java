/*
 * Maps a JSON object with a required "guid" string to and from CreateUserResponse. On read, every
 * other key is passed over and dropped. The key table and string adapter are built once in the
 * constructor and serve both reading and writing. A null or missing guid is reported through
 * ResultCallback, so no response is ever built without one.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.response;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import util.ResultCallback;

public final class CreateUserResponseJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter stringAdapter;

   public CreateUserResponseJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("guid");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "guid");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String guid = null;

      while(reader.hasNext()) {
         // selectName gives 0 for "guid" and -1 for anything else, so no default branch is needed.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // A repeated "guid" key overwrites the earlier value, so the last one wins.
            guid = (String)this.stringAdapter.fromJson(reader);
            if (guid == null) {
               throw ResultCallback.unexpectedNull("guid", "guid", reader);
            }
         }
      }

      reader.endObject();
      // Null is possible here only when the key was absent, since an explicit null already threw
      // in the loop.
      if (guid == null) {
         throw ResultCallback.missingProperty("guid", "guid", reader);
      } else {
         return new CreateUserResponse(guid);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      CreateUserResponse response = (CreateUserResponse)value;
      // Writing a null response throws; callers that need nulls must wrap this adapter with
      // nullSafe(), as the message says.
      if (response == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("guid");
         this.stringAdapter.toJson(writer, response.guid);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(CreateUserResponse)";
   }
}
