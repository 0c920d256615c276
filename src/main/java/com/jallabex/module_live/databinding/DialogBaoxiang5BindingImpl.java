/*
 * Concrete binding for dialog_baoxiang5: it finds every view with an id in one pass over the
 * inflated tree and passes them to the abstract parent's constructor. A static table maps each
 * view id to a slot in an array; the root FrameLayout takes slot 0. The layout declares no
 * variables or expressions, so the dirty-flag cycle only records that one rebind is pending and
 * clears it when the rebind runs. The constructor tags the root so the binding can later be found
 * from that view.
 */
package com.jallabex.module_live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallabex.module_live.R;

public class DialogBaoxiang5BindingImpl extends DialogBaoxiang5Binding {

  /**
   * Null because the layout includes no other layouts; mapBindings therefore has nothing to
   * expand.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Filled once at class load; mapBindings reads it to decide which array slot each view with an
   * id lands in.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 45 with no gaps or repeats, because slot 0 belongs to the root; a new id
    // needs slot 46 and the size passed to mapBindings raised to 47.
    sViewsWithIds.put(R.id.tv_yue, 1);
    sViewsWithIds.put(R.id.tv_yue2, 2);
    sViewsWithIds.put(R.id.v_shuoming, 3);
    sViewsWithIds.put(R.id.v_jiangchi, 4);
    sViewsWithIds.put(R.id.v_record, 5);
    sViewsWithIds.put(R.id.v_jilu, 6);
    sViewsWithIds.put(R.id.tv_count_down, 7);
    sViewsWithIds.put(R.id.latest_record, 8);
    sViewsWithIds.put(R.id.iv_head, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.iv_uranus, 11);
    sViewsWithIds.put(R.id.tv_uranus, 12);
    sViewsWithIds.put(R.id.tv_uranus2, 13);
    sViewsWithIds.put(R.id.iv_neptune, 14);
    sViewsWithIds.put(R.id.tv_neptune, 15);
    sViewsWithIds.put(R.id.tv_neptune2, 16);
    sViewsWithIds.put(R.id.iv_venus, 17);
    sViewsWithIds.put(R.id.tv_venus, 18);
    sViewsWithIds.put(R.id.tv_venus2, 19);
    sViewsWithIds.put(R.id.iv_earth, 20);
    sViewsWithIds.put(R.id.tv_earth, 21);
    sViewsWithIds.put(R.id.tv_earth2, 22);
    sViewsWithIds.put(R.id.iv_moon, 23);
    sViewsWithIds.put(R.id.tv_moon, 24);
    sViewsWithIds.put(R.id.tv_moon2, 25);
    sViewsWithIds.put(R.id.iv_mars, 26);
    sViewsWithIds.put(R.id.tv_mars, 27);
    sViewsWithIds.put(R.id.tv_mars2, 28);
    sViewsWithIds.put(R.id.iv_jupiter, 29);
    sViewsWithIds.put(R.id.tv_jupiter, 30);
    sViewsWithIds.put(R.id.tv_jupiter2, 31);
    sViewsWithIds.put(R.id.iv_mercury, 32);
    sViewsWithIds.put(R.id.tv_mercury, 33);
    sViewsWithIds.put(R.id.tv_mercury2, 34);
    sViewsWithIds.put(R.id.close, 35);
    sViewsWithIds.put(R.id.ll_shop, 36);
    sViewsWithIds.put(R.id.tv_status, 37);
    sViewsWithIds.put(R.id.ll_result, 38);
    sViewsWithIds.put(R.id.iv_gift, 39);
    sViewsWithIds.put(R.id.tv_outcome, 40);
    sViewsWithIds.put(R.id.iv_get, 41);
    sViewsWithIds.put(R.id.ll_result2, 42);
    sViewsWithIds.put(R.id.ll_announcement, 43);
    sViewsWithIds.put(R.id.iv_go_dress, 44);
    sViewsWithIds.put(R.id.close_announcement, 45);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogBaoxiang5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 46 is the array size: the root plus the 45 mapped ids. A smaller size would make slot 45
    // (close_announcement) fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
  }
  private DialogBaoxiang5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot given by the static table, e.g. close is R.id.close and therefore
    // bindings[35], and closeAnnouncement is bindings[45]. A slot whose view has a different class
    // fails here with ClassCastException. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
      , (com.jallabex.lib_base.view.ShapeTextView) bindings[35]
      , (android.widget.ImageView) bindings[45]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[41]
      , (android.widget.ImageView) bindings[39]
      , (android.widget.ImageView) bindings[44]
      , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[9]
      , (android.widget.ImageView) bindings[29]
      , (android.widget.ImageView) bindings[26]
      , (android.widget.ImageView) bindings[32]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[17]
      , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[43]
      , (android.widget.LinearLayout) bindings[38]
      , (android.widget.TextView) bindings[42]
      , (android.widget.LinearLayout) bindings[36]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[31]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[40]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[3]
      );
    // Slot 0 is always the tree's root, which this layout makes a FrameLayout.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout tag that mapBindings relies on, so the root is not mistaken for an unbound
    // layout later.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, which is how bind(view) later returns the existing binding
    // instead of building a new one.
    setRootTag(root);
    // Schedules the first binding pass. Field initializers run after super returns, so mDirtyFlags
    // is already all ones here and is then narrowed to the single bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the layout holds no variables; any non-zero value means a
        // rebind is pending.
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to run executeBindings later instead of running it on this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked like the writes, so a flag set on another thread is seen. After construction this
    // returns true until executeBindings clears the value to 0.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored, and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the dirty value; there are no expressions to evaluate or views to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
