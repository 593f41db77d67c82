/*
 * Holds the id and name that every record kind shares, behind final accessors, and leaves getType
 * to each subclass.
 */
package app.model;

public abstract class RecordBase {
   private long id;
   private String name;

   public abstract String getType();

   public final long getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setId(long id) {
      this.id = id;
   }
}
