package app.model;

/**
 * A product or base-product suggestion; the repository sets its type ("product" or "baseproduct").
 */
public final class SuggestItem extends TimedRecord {
   private final String minPrice;
   private String type;
   private String image;

   public SuggestItem(String minPrice) {
      this.minPrice = minPrice;
   }

   public final String getMinPrice() {
      return this.minPrice;
   }

   @Override
   public String getType() {
      return this.type;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final String getImage() {
      return this.image;
   }

   public final void setImage(String image) {
      this.image = image;
   }
}
