/*
 * Describes the Certificate entity to ObjectBox with an id getter, a cursor factory and five
 * Property descriptors, returned through the EntityInfo getters. It has no order or timestamp
 * fields and no relations, so the id is ordinal 0. __INSTANCE must still precede the properties
 * that reference it.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CertificateInfo implements EntityInfo {

	// Leave initializers in this order

	/** Internal utility class. */
	static final class CertificateIdGetter implements IdGetter {
		@Override
		public long getId(Object object) {
			return readId((Certificate) object);
		}

		public long readId(Certificate object) {
			return object.getId();
		}
	}

	public final static Class entityClass = Certificate.class;

	static final CertificateIdGetter idGetter = new CertificateIdGetter();

	public final static CursorFactory cursorFactory = new CertificateCursor.Factory();

	public static final CertificateInfo __INSTANCE = new CertificateInfo();

	/**
	 * The id comes first here, at ordinal 0 with model id 1. The true flag marks it as the id
	 * property.
	 */
	public final static io.objectbox.Property<Certificate> idProperty = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public final static io.objectbox.Property<Certificate> descriptionProperty = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "description");

	public final static io.objectbox.Property<Certificate> nameProperty = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "name");

	/**
	 * Primitive int, so unlike the boxed Integer fields elsewhere, every certificate carries a
	 * sort key.
	 */
	public final static io.objectbox.Property<Certificate> sortKeyProperty = new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, "sortKey");

	public final static io.objectbox.Property<Certificate> urlProperty = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "url");

	/**
	 * Each element's position equals its ordinal, and each model id is that ordinal + 1.
	 */
	public final static io.objectbox.Property[] allProperties = {
		idProperty,
		descriptionProperty,
		nameProperty,
		sortKeyProperty,
		urlProperty
	};

	public final static io.objectbox.Property __ID_PROPERTY = idProperty;

	@Override
	public io.objectbox.Property[] getAllProperties() {
		return allProperties;
	}

	@Override
	public io.objectbox.Property getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter getIdGetter() {
		return idGetter;
	}

	@Override
	public CursorFactory getCursorFactory() {
		return cursorFactory;
	}

	@Override
	public Class getEntityClass() {
		return entityClass;
	}

	@Override
	public String getEntityName() {
		return "Certificate";
	}

	@Override
	public int getEntityId() {
		// Model entity id 4.
		return 4;
	}

	@Override
	public String getDbName() {
		return "Certificate";
	}

}
