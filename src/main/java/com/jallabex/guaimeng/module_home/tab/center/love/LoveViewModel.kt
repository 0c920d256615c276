/*
 * Empty view model for LoveActivity that only inherits BaseViewModel's behaviour.
 */
package com.jallabex.guaimeng.module_home.tab.center.love

import com.jallabex.lib_base.base.BaseViewModel

class LoveViewModel : BaseViewModel() {

}
