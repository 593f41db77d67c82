/*
 * Describes the TestReport entity to ObjectBox: a cursor factory, an id getter, twenty-one
 * Property descriptors, and the fixed names and id returned by the interface methods. All of these
 * are static and built once in declaration order. So __INSTANCE precedes the properties that
 * reference it, and __ALL_PROPERTIES comes after them. No RelationInfo is declared, so only plain
 * columns are described.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;
import io.objectbox.Property;

import java.util.Date;
import java.util.List;

/**
 * ObjectBox meta info for {@link TestReport}.
 */
@SuppressWarnings("all")
public final class TestReportEntityInfo implements io.objectbox.EntityInfo {

  public static final Class<TestReport> __ENTITY_CLASS = TestReport.class;
  public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new TestReportCursor.Factory();
  static final TestReportIdGetter __ID_GETTER = new TestReportIdGetter();
  
  /**
   * Must come before the Property fields, which pass it as their owner; static fields initialize
   * top to bottom.
   */
  public final static TestReportEntityInfo __INSTANCE = new TestReportEntityInfo();
  
  public final static Property<TestReport> order = new Property<>(__INSTANCE, 0, 1, Integer.class, "order");
  
  public final static Property<TestReport> created = new Property<>(__INSTANCE, 1, 2, long.class, "created");
  
  public final static Property<TestReport> updated = new Property<>(__INSTANCE, 2, 3, long.class, "updated");
  
  /**
   * The id property need not be first: it sits at ordinal 3 with model id 4, and true plus "id" is
   * what marks it.
   */
  public final static Property<TestReport> id = new Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");
  
  public final static Property<TestReport> author = new Property<>(__INSTANCE, 4, 5, String.class, "author");
  
  /**
   * Stored as a String column and exposed as a List through ListStringConverter; prosList uses the
   * same converter.
   */
  public final static Property<TestReport> consList = new Property<>(__INSTANCE, 5, 6, String.class, "consList", false, "consList", ListStringConverter.class, List.class);
  
  public final static Property<TestReport> creationDate = new Property<>(__INSTANCE, 6, 7, Date.class, "creationDate");
  
  public final static Property<TestReport> creationDateDisplay = new Property<>(__INSTANCE, 7, 8, String.class, "creationDateDisplay");
  
  public final static Property<TestReport> prosList = new Property<>(__INSTANCE, 8, 9, String.class, "prosList", false, "prosList", ListStringConverter.class, List.class);
  
  public final static Property<TestReport> rank = new Property<>(__INSTANCE, 9, 10, float.class, "rank");
  
  /**
   * Model ids skip 11 here: ordinal 10 pairs with id 12, and from this point each id is ordinal
   * plus two, e.g. pageNo at ordinal 20 has id 22. So an ordinal and a model id cannot stand in
   * for each other.
   */
  public final static Property<TestReport> reviewRatingWord = new Property<>(__INSTANCE, 10, 12, String.class, "reviewRatingWord");
  
  public final static Property<TestReport> reviewerImg = new Property<>(__INSTANCE, 11, 13, String.class, "reviewerImg");
  
  public final static Property<TestReport> reviewerName = new Property<>(__INSTANCE, 12, 14, String.class, "reviewerName");
  
  public final static Property<TestReport> reviewerUrl = new Property<>(__INSTANCE, 13, 15, String.class, "reviewerUrl");
  
  /**
   * Boxed Integer allows a null score, whereas primitive fields such as rank and pageNo always
   * hold a value.
   */
  public final static Property<TestReport> score = new Property<>(__INSTANCE, 14, 16, Integer.class, "score");
  
  public final static Property<TestReport> source = new Property<>(__INSTANCE, 15, 17, String.class, "source");
  
  public final static Property<TestReport> summary = new Property<>(__INSTANCE, 16, 18, String.class, "summary");
  
  public final static Property<TestReport> title = new Property<>(__INSTANCE, 17, 19, String.class, "title");
  
  public final static Property<TestReport> reportUrl = new Property<>(__INSTANCE, 18, 20, String.class, "reportUrl");
  
  public final static Property<TestReport> verdict = new Property<>(__INSTANCE, 19, 21, String.class, "verdict");
  
  public final static Property<TestReport> pageNo = new Property<>(__INSTANCE, 20, 22, int.class, "pageNo");
  
  /**
   * Each slot's index must equal the ordinal of the property it holds; listed after all properties
   * so none is null.
   */
  @SuppressWarnings("unchecked")
  public final static Property<TestReport>[] __ALL_PROPERTIES = new Property[]{
      order,
      created,
      updated,
      id,
      author,
      consList,
      creationDate,
      creationDateDisplay,
      prosList,
      rank,
      reviewRatingWord,
      reviewerImg,
      reviewerName,
      reviewerUrl,
      score,
      source,
      summary,
      title,
      reportUrl,
      verdict,
      pageNo
  };
  
  public final static Property<TestReport> __ID_PROPERTY = id;
  
  @Override
  public Class<TestReport> getEntityClass() {
    return __ENTITY_CLASS;
  }
  
  @Override
  public String getEntityName() {
    return "TestReport";
  }
  
  @Override
  public String getDbName() {
    return "TestReport";
  }
  
  @Override
  public io.objectbox.internal.CursorFactory getCursorFactory() {
    return __CURSOR_FACTORY;
  }
  
  @Override
  public io.objectbox.internal.IdGetter getIdGetter() {
    return __ID_GETTER;
  }
  
  @Override
  public Property<TestReport>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }
  
  @Override
  public int getEntityId() {
    // Model id of the TestReport entity, distinct from the 21, 24, 25 and 26 returned by the other
    // infos here.
    return 23;
  }
  
  /**
   * The Object overload casts to TestReport and delegates, so a wrong type throws
   * ClassCastException and null throws NullPointerException at getId().
   */
  static final class TestReportIdGetter implements io.objectbox.internal.IdGetter {
    @Override
    public long getId(Object object) {
      return getId((TestReport) object);
    }

    public long getId(TestReport object) {
      return object.getId();
    }
  }
}
