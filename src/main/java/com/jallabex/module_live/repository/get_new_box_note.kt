/*
 * Fetches the new-box note for the given box_type string from the live API.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun get_new_box_note(box_type: String) = LiveApiServer.api.get_new_box_note(box_type)
