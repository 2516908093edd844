/*
 * Maps a SendState to and from its constant name so it can be stored in an ObjectBox string
 * column. A null on either side is treated as SEND_SUCCESS.
 */
package com.chat.baselibrary.db.convert;

import com.chat.baselibrary.moudel.chat.db.SendState;

import io.objectbox.converter.PropertyConverter;

public final class SendStateConverter implements PropertyConverter<SendState, String> {

    @Override
    public SendState convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return SendState.SEND_SUCCESS;
        } else {
            String name = databaseValue;
            // valueOf throws IllegalArgumentException for a stored name that matches no current
            // constant, for example one written before a constant was renamed.
            return SendState.valueOf(name);
        }
    }

    @Override
    public String convertToDatabaseValue(SendState entityProperty) {
        if (entityProperty == null) {
            return "SEND_SUCCESS";
        } else {
            String name = entityProperty.name();
            return name != null ? name : "SEND_SUCCESS";
        }
    }
}
