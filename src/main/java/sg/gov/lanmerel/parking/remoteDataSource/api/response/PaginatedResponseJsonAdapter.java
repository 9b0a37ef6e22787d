/*
 * Converts JSON objects of the form {"items": [...], "nextPage": ...} to and from
 * PaginatedResponse for one concrete element type. The constructor receives the actual type
 * arguments, checks that there is exactly one, and asks Moshi for a List adapter of that type plus
 * a String adapter for nextPage. Reading requires items but lets nextPage be absent or null.
 * Writing always emits both keys in a fixed order.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.response;

import java.io.IOException;

import kotlin.collections.EmptySet;

import java.lang.reflect.Type;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import util.ResultCallback;

public final class PaginatedResponseJsonAdapter<T> extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter itemsAdapter;
   public final JsonAdapter nextPageAdapter;

   /**
    * types holds the resolved arguments for T. For example, for PaginatedResponse<VehicleItem> it
    * is a one-element array holding VehicleItem.class.
    */
   public PaginatedResponseJsonAdapter(Moshi moshi, Type[] types) {
      boolean singleType;
      if (types.length == 1) {
         singleType = true;
      } else {
         singleType = false;
      }

      // Any count other than one, zero included, fails here before any field is assigned.
      if (!singleType) {
         StringBuilder message = new StringBuilder();
         message.append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ");
         message.append(types.length);
         throw new IllegalArgumentException(message.toString().toString());
      } else {
         this.options = JsonReader.Options.of("items", "nextPage");
         // Builds the type List<types[0]> so that Moshi resolves a list adapter for the element
         // type.
         this.itemsAdapter = moshi.adapter(Types.newParameterizedType(List.class, types[0]), EmptySet.INSTANCE, "items");
         this.nextPageAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "nextPage");
      }
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List items = null;
      String nextPage = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  // No null check here: a JSON null or a missing key both leave nextPage null,
                  // which the response accepts.
                  nextPage = (String)this.nextPageAdapter.fromJson(reader);
               }
            } else {
               items = (List)this.itemsAdapter.fromJson(reader);
               if (items == null) {
                  throw ResultCallback.unexpectedNull("items", "items", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Only items is mandatory; an explicit null already threw in the loop, so null here means
      // the key was missing.
      if (items == null) {
         throw ResultCallback.missingProperty("items", "items", reader);
      } else {
         return new PaginatedResponse<>(items, nextPage);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      PaginatedResponse response = (PaginatedResponse)value;
      if (response == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("items");
         // Each list element is written through the element adapter obtained for types[0].
         this.itemsAdapter.toJson(writer, response.items);
         writer.name("nextPage");
         this.nextPageAdapter.toJson(writer, response.nextPage);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(PaginatedResponse)";
   }
}
