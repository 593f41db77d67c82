/*
 * Holds one category suggestion as read-only fields, plus an image that is set after construction.
 */
package app.model;

import java.util.List;

/**
 * A category suggestion with the filters that narrow it.
 */
public final class ItemData extends TimedRecord {
   private final Boolean isLeaf;
   private final Boolean isNodeWithDocs;
   private final String doctype;
   private final List<ProductProperties> filters;
   /**
    * The only non-final field; it stays null until setImage is called.
    */
   private String image;

   /**
    * The Boolean flags may be null and are stored as passed; filters keeps the caller's list
    * reference rather than a copy.
    */
   public ItemData(Boolean isLeaf, Boolean isNodeWithDocs, String doctype, List<ProductProperties> filters) {
      this.isLeaf = isLeaf;
      this.isNodeWithDocs = isNodeWithDocs;
      this.doctype = doctype;
      this.filters = filters;
   }

   @Override
   public String getType() {
      // Fixed for every instance, unlike SuggestItem, whose type is set later.
      return "category";
   }

   public final Boolean isLeaf() {
      return this.isLeaf;
   }

   public final Boolean isNodeWithDocs() {
      return this.isNodeWithDocs;
   }

   public final String getDoctype() {
      return this.doctype;
   }

   public final List<ProductProperties> getFilters() {
      return this.filters;
   }

   public final String getImage() {
      return this.image;
   }

   public final void setImage(String image) {
      this.image = image;
   }
}
