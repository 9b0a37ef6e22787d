/*
 * Reads and writes VehicleItem as a JSON object with a "plateNumber" string and an
 * "ownershipVerified" boolean. The constructor builds the key table and gets a String adapter and
 * a primitive boolean adapter from Moshi. fromJson gathers both values into nullable locals while
 * skipping unknown keys, then requires both before building the item. toJson always writes the two
 * keys in that fixed order.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import util.ResultCallback;

public final class VehicleItemJsonAdapter extends JsonAdapter {
   public final JsonAdapter booleanAdapter;
   /**
    * Index 0 is "plateNumber" and index 1 is "ownershipVerified"; these indexes must match the
    * branches in fromJson.
    */
   public final JsonReader.Options options;
   public final JsonAdapter stringAdapter;

   public VehicleItemJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("plateNumber", "ownershipVerified");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "plateNumber");
      // Boolean.TYPE asks Moshi for the primitive boolean adapter rather than the one for the
      // boxed class.
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "ownershipVerified");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String plateNumber = null;
      // Boxed so that null can mark a key not yet seen, which a primitive false could not tell
      // apart from a real false.
      Boolean ownershipVerified = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            // A two-entry table yields only -1, 0 or 1, so the test for 1 covers every remaining
            // case.
            if (index != 0) {
               if (index == 1) {
                  ownershipVerified = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (ownershipVerified == null) {
                     throw ResultCallback.unexpectedNull("ownershipVerified", "ownershipVerified", reader);
                  }
               }
            } else {
               plateNumber = (String)this.stringAdapter.fromJson(reader);
               if (plateNumber == null) {
                  throw ResultCallback.unexpectedNull("plateNumber", "plateNumber", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Checked in field order, so when both keys are absent the reported error names plateNumber.
      if (plateNumber == null) {
         throw ResultCallback.missingProperty("plateNumber", "plateNumber", reader);
      } else if (ownershipVerified == null) {
         throw ResultCallback.missingProperty("ownershipVerified", "ownershipVerified", reader);
      } else {
         // The Boolean is unboxed into the constructor's primitive parameter, which is safe
         // because null was ruled out just above.
         return new VehicleItem(plateNumber, ownershipVerified);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      VehicleItem item = (VehicleItem)value;
      if (item == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("plateNumber");
         this.stringAdapter.toJson(writer, item.plateNumber);
         writer.name("ownershipVerified");
         // The primitive field is boxed on its way into the adapter.
         this.booleanAdapter.toJson(writer, item.ownershipVerified);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(VehicleItem)";
   }
}
