/*
 * Fetches the gift list by delegating straight to the live API client.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun get_gift_list() = LiveApiServer.api.get_gift_list()
