/*
 * Abstract type that extends TimestampedEntity and implements CacheEntity, adding no members.
 */
package de.mellatec.android.cachedata.model;

import app.data.CacheEntity;

public abstract class ProductBase extends TimestampedEntity implements CacheEntity {
}
