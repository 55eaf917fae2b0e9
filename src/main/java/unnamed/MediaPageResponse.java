/*
 * Gson-mapped response body for one page of media items, carrying the item list, next and previous
 * paging flags, and a token name and value. Both levels override toString to give a readable
 * multi-line rendering.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MediaPageResponse extends SingleResponseBody {
   @SerializedName("data")
   MediaPageResponse.MediaPageData data;

   @NonNull
   public final String toString() {
      String text;
      // A missing or null data object prints as "null!" instead of throwing.
      if (this.data == null) {
         text = "null!";
      } else {
         text = this.data.toString();
      }

      return text;
   }

   public static class MediaPageData {
      /**
       * Boolean wrappers stay null when the JSON omits has_next or has_previous, so callers must
       * null-check before unboxing.
       */
      @SerializedName("has_next")
      Boolean hasNext;
      @SerializedName("has_previous")
      Boolean hasPrevious;
      @SerializedName("medias")
      ArrayList<StorageItemStruct> medias;
      @SerializedName("vcosp_token_name")
      String tokenName;
      @SerializedName("vcosp_token")
      String tokenValue;

      @NonNull
      public final String toString() {
         // Each field is written on its own indented line. Null fields print as "null", and medias
         // uses ArrayList.toString, so an empty list prints as "[]".
         StringBuilder builder = new StringBuilder("data : {\n  tokenName :' ");
         builder.append(this.tokenName);
         builder.append("'\n");
         builder.append("  tokenValue : ");
         builder.append(this.tokenValue);
         builder.append("'\n");
         builder.append("  hasPrevious : ");
         builder.append(this.hasPrevious);
         builder.append("\n");
         builder.append("  hasNext : ");
         builder.append(this.hasNext);
         builder.append("\n");
         builder.append("  theMedias : ");
         builder.append(this.medias);
         builder.append("\n}");
         return builder.toString();
      }
   }
}
