/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.chat.baselibrary.db.kv;

public final class KvPlaceholderB {
}
