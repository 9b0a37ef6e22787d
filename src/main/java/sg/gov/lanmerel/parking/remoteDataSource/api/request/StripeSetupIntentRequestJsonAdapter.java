/*
 * Converts between a JSON object holding one "customerId" string and a StripeSetupIntentRequest.
 * The constructor builds the key table and gets a String adapter from Moshi once, and both
 * directions share them. On read, the adapter walks the object's keys, keeps the last customerId
 * it sees and skips every other key. It then fails if the value was null or missing. On write, it
 * emits exactly that one key.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import util.ResultCallback;

public final class StripeSetupIntentRequestJsonAdapter extends JsonAdapter {
   /**
    * Index 0 of this table is "customerId", and selectName returns -1 for any key not listed here.
    */
   public final JsonReader.Options options;
   public final JsonAdapter stringAdapter;

   public StripeSetupIntentRequestJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("customerId");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "customerId");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String customerId = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // An unknown key must have both its name and its value consumed, or the reader is left
         // mid-pair before the next hasNext.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            customerId = (String)this.stringAdapter.fromJson(reader);
            if (customerId == null) {
               throw ResultCallback.unexpectedNull("customerId", "customerId", reader);
            }
         }
      }

      reader.endObject();
      // A null here can only mean the key never appeared, because an explicit JSON null already
      // threw inside the loop.
      if (customerId == null) {
         throw ResultCallback.missingProperty("customerId", "customerId", reader);
      } else {
         return new StripeSetupIntentRequest(customerId);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      StripeSetupIntentRequest request = (StripeSetupIntentRequest)value;
      // A null request is rejected rather than written as JSON null; callers that need nulls wrap
      // this adapter with nullSafe().
      if (request == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("customerId");
         this.stringAdapter.toJson(writer, request.customerId);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(StripeSetupIntentRequest)";
   }
}
