package app.data

/**
 * Marks the entities of the cache store (de.mellatec.android.cachedata.model), the element type
 * of the cache repositories and their local data sources.
 */
interface CacheEntity
