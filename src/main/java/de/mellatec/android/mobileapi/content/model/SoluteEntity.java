/*
 * Base data holder for catalog entities read with Moshi: brand, category, name and type fields
 * with plain getters and setters, all of reference type and so nullable. Each static no-op method
 * carries a @Json annotation that ties a snake_case JSON key, such as brand_id, to the property of
 * the matching name.
 */
package de.mellatec.android.mobileapi.content.model;

import com.squareup.moshi.Json;

import java.util.List;

public abstract class SoluteEntity {
    /**
     * No field has an initializer, so each one stays null until it is set.
     */
    private String brand;
    /**
     * The brand id is a Long while categoryId is an Integer, so the two ids differ in width and
     * cannot be swapped without conversion.
     */
    private Long brandId;
    private String category;
    private Integer categoryId;
    private List<String> categoryTags;
    private String name;
    private String type;

    /**
     * The body is empty; the method exists only to hold the key annotation for brand.
     */
    @Json(name = "brand")
    public static void getBrand$annotations() {
    }

    @Json(name = "brand_id")
    public static void getBrandId$annotations() {
    }

    @Json(name = "category")
    public static void getCategory$annotations() {
    }

    @Json(name = "category_id")
    public static void getCategoryId$annotations() {
    }

    @Json(name = "category_tags")
    public static void getCategoryTags$annotations() {
    }

    @Json(name = "name")
    public static void getName$annotations() {
    }

    @Json(name = "type")
    public static void getType$annotations() {
    }

    public final String getBrand() {
        return brand;
    }

    public final Long getBrandId() {
        return brandId;
    }

    public final String getCategory() {
        return category;
    }

    public final Integer getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the stored list reference as set, not a copy.
     */
    public final List<String> getCategoryTags() {
        return categoryTags;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryTags(List<String> categoryTags) {
        this.categoryTags = categoryTags;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(String type) {
        this.type = type;
    }

}
