/*
 * A server answer whose code is not a success code, carrying the server's message. It is an
 * IOException because Retrofit's converter may only throw those.
 */
package com.jallabex.lib_base.http

import java.io.IOException

class ApiException(msg: String?) : IOException(msg)
