/*
 * Describes the KeyWordEntity type to ObjectBox: its names, its entity number, its three
 * properties, and the objects used to read ids and create cursors. Every member is a static value
 * set up once at class load. __INSTANCE is created before the Property fields because each
 * Property takes it as its owner. KeyWordEntityCursor reads __ID_GETTER and the property ids from
 * here, and ObjectBoxModelFactory registers __INSTANCE with the store builder.
 */
package com.chat.baselibrary.db;

import com.chat.baselibrary.db.convert.PoiItemListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "KeyWordEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KeyWordEntity_ implements EntityInfo<KeyWordEntity> {

  // Leading underscores for static constants to avoid clashes in property names

  public static final String __DB_NAME = "KeyWordEntity";

  /**
   * Matches the 14 given to KeyWordEntity in ObjectBoxModelFactory; getEntityId returns the same
   * literal rather than this field.
   */
  public static final int __ENTITY_ID = 14;

  public static final String __ENTITY_NAME = "KeyWordEntity";

  public static final Class<KeyWordEntity> __ENTITY_CLASS = KeyWordEntity.class;

  public static final CursorFactory<KeyWordEntity> __CURSOR_FACTORY = new KeyWordEntityCursor.Factory();

  static final KeyWordEntityIdGetter __ID_GETTER = new KeyWordEntityIdGetter();

  public static final KeyWordEntity_ __INSTANCE = new KeyWordEntity_();

  /**
   * Arguments are owner, ordinal position, property number, Java type, name, an id marker set to
   * true, and DB name. The number 1 is the one ObjectBoxModelFactory gives id.
   */
  public static final Property<KeyWordEntity> id =
      new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

  public static final Property<KeyWordEntity> key =
      new Property<>(__INSTANCE, 1, 2, String.class, "key");

  /**
   * Stored as a String column numbered 4, matching the model's poiItemList; number 3 is unused.
   * The converter class and List type describe how the stored string maps back to the list.
   */
  public static final Property<KeyWordEntity> poiItemList =
      new Property<>(__INSTANCE, 2, 4, String.class, "poiItemList", false, "poiItemList", PoiItemListConverter.class, List.class);

  /**
   * Array order follows the ordinal arguments 0, 1 and 2.
   */
  @SuppressWarnings("unchecked")
  public static final Property<KeyWordEntity>[] __ALL_PROPERTIES = new Property[] {
    id,
    key,
    poiItemList
  };

  public static final Property<KeyWordEntity> __ID_PROPERTY = id;

  @Override
  public int getEntityId() {
    return 14;
  }

  @Override
  public String getEntityName() {
    return "KeyWordEntity";
  }

  @Override
  public String getDbName() {
    return "KeyWordEntity";
  }

  @Override
  public Class<KeyWordEntity> getEntityClass() {
    return KeyWordEntity.class;
  }

  @Override
  public Property<KeyWordEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<KeyWordEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<KeyWordEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<KeyWordEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id straight from the entity's getter; KeyWordEntityCursor.getId delegates here.
   */
  static final class KeyWordEntityIdGetter implements IdGetter<KeyWordEntity> {
    @Override
    public long getId(KeyWordEntity object) {
      return object.getId();
    }
  }

}
