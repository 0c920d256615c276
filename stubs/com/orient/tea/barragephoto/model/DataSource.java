// Stand-in for Barrage (com.orient.tea.barragephoto) model.DataSource: an item with a view type.
package com.orient.tea.barragephoto.model;

public interface DataSource {
    int getType();
}
