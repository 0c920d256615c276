/*
 * Package-wide flag that the exchange dialog sets true on confirm.
 */
package com.jallabex.module_live.ui.baoxiang5

var observer=false
