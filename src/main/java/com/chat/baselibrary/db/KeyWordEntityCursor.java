/*
 * Writes KeyWordEntity objects into an ObjectBox store within a transaction and reports their ids.
 * put turns the PoiItem list into a String through PoiItemListConverter and passes it, with the
 * key, to the native collect call. It then writes the returned id back onto the entity. The nested
 * Factory, exposed as KeyWordEntity_.__CURSOR_FACTORY, is how ObjectBox builds this cursor for
 * each transaction.
 */
package com.chat.baselibrary.db;

import com.amap.api.services.core.PoiItem;
import com.chat.baselibrary.db.convert.PoiItemListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for {@link KeyWordEntity}. Transactionally gets and puts data from {@link
 * KeyWordEntity} box.
 *
 * <p>Used internally by ObjectBox.
 */
public final class KeyWordEntityCursor extends Cursor<KeyWordEntity> {

  private static final KeyWordEntity_.KeyWordEntityIdGetter idGetter = KeyWordEntity_.__ID_GETTER;

  private static final int keyPropertyId = KeyWordEntity_.key.id;
  private static final int poiItemListPropertyId = KeyWordEntity_.poiItemList.id;

  private final PoiItemListConverter poiItemListConverter = new PoiItemListConverter();

  public KeyWordEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, KeyWordEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long put(KeyWordEntity entity) {
    String key = entity.getKey();
    // A property id of 0 tells collect313311 to skip that slot, so a null key writes nothing for
    // that property.
    int __id2 = key != null ? keyPropertyId : 0;
    java.util.List<PoiItem> poiItemList = entity.getPoiItemList();
    int __id3 = poiItemList != null ? poiItemListPropertyId : 0;
    // The converter runs only when the list is non-null.
    String poiItemListVal = __id3 != 0 ? poiItemListConverter.convertToDatabaseValue(poiItemList) : null;

    // Only the two string slots carry data; every other pair has id 0 and is left unused. An
    // entity id of 0 makes the store assign a new one.
    long __assignedId = collect313311(cursor, entity.getId(), 3, 
    		__id2, key, __id3, poiItemListVal, 
    		0, null, 0, null,
        0, 0L, 0, 0L, 0, 0L,
    		0, 0, 0, 0, 0, 0,
    		0, 0.0F, 0, 0.0);
    // Storing the assigned id back means a later put of the same object updates it instead of
    // inserting a copy.
    entity.setId(__assignedId);

    return __assignedId;
  }

  @Override
  public long getId(KeyWordEntity entity) {
    return idGetter.getId(entity);
  }

  static final class Factory implements CursorFactory<KeyWordEntity> {
    @Override
    public Cursor<KeyWordEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new KeyWordEntityCursor(tx, cursor, boxStore);
    }
  }
}
