/*
 * A record kind with no fields beyond its base, typed "search".
 */
package app.model;

public final class SearchRecord extends RecordBase {
   @Override
   public String getType() {
      return "search";
   }
}
