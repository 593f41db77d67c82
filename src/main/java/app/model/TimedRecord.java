/*
 * Extends the base record with a timestamp and a title but stays abstract, so only a concrete
 * subclass that supplies getType can be created.
 */
package app.model;

public abstract class TimedRecord extends RecordBase {
   private long timestamp;
   private String title;

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
