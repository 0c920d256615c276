/*
 * Suspends while fetching the monster note from the live API; it takes no arguments.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun get_monster_note() = LiveApiServer.api.get_monster_note()
