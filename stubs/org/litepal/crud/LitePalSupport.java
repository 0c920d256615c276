// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save() inserts or updates this row.
package org.litepal.crud;

public class LitePalSupport {
    /** Row id in this model's table; 0 until saved or loaded. Transient so Gson and the store skip it. */
    transient long baseObjId;

    public boolean save() { return Store.save(this); }
}
