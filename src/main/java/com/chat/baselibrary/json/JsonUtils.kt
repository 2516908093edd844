/*
 * Holds one shared Moshi instance that is built lazily. Factories added through
 * addAdapterFactories before moshi is first accessed are registered ahead of the built-in message,
 * result and default factories, so they take precedence. Factories added after that point have no
 * effect.
 */
package com.chat.baselibrary.json

import com.chat.baselibrary.http.ResultAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import jsonfactory.DefaultAdapterFactory

object JsonUtils {

    val adapterFactories: MutableList<JsonAdapter.Factory> = mutableListOf()

    private val moshiBuilder by lazy {
        Moshi.Builder().apply {
            for (itemFactory in adapterFactories) {
                add(itemFactory)
            }
            add(MessageAdapterFactory())
            add(ResultAdapterFactory())
            add(DefaultAdapterFactory())
        }
    }

    val moshi by lazy {
        moshiBuilder.build()
    }

    fun addAdapterFactories(factories: List<JsonAdapter.Factory>) {
        adapterFactories.addAll(factories)
    }
}
