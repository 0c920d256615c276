/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id is turned
 * into a small local number through a sparse table. The inflated root view's tag is then checked
 * against the exact string expected for that layout, and the matching binding class is
 * constructed. Local numbers 1 to 50 are dispatched in getDataBinder and 51 to 65 in a second
 * private method, so both switches and the lookup table must stay in step. Two holder classes,
 * loaded on first use, answer the reverse questions of tag to layout id and variable id to name,
 * while collectDependencies hands back the mappers of the libraries this module builds on.
 */
package com.jallabex.guaimeng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallabex.guaimeng.databinding.ActivityAboutBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityBindAlipay2BindingImpl;
import com.jallabex.guaimeng.databinding.ActivityBindAlipayBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityBindPhoneBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityBindZlBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityCenterMoreBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityChongzhiBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityDjBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityDuihuanBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityFeedbackBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityGeneralBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityGhApplyBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityGhHomeBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityGhMainBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityGuildMemberBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityGuildRoomBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityGuildRoomUserBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityGuildSetBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityLogoutBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityLoveBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityMainBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityMoneyMainBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityMoneyTixianBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityPassBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityPayPsBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityPeerageBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityRealNameBindingImpl;
import com.jallabex.guaimeng.databinding.ActivitySelectPhotoBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityTeenModeBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityTeenModeChangeBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityTequanListBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityTurnoverBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityUserGiftWallBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityUserHomepageBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityVisitorBindingImpl;
import com.jallabex.guaimeng.databinding.ActivityYaoqingBindingImpl;
import com.jallabex.guaimeng.databinding.DialogAdolescentModelBindingImpl;
import com.jallabex.guaimeng.databinding.DialogChangeNicknameBindingImpl;
import com.jallabex.guaimeng.databinding.DialogGuildAgreementBindingImpl;
import com.jallabex.guaimeng.databinding.DialogRecordingBindingImpl;
import com.jallabex.guaimeng.databinding.DialogSelectPayBindingImpl;
import com.jallabex.guaimeng.databinding.DialogShopBuyBindingImpl;
import com.jallabex.guaimeng.databinding.DialogTurnoverSiftBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentCenterBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentCenterFindTaBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentCenterTuiJianBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentGhHomeSubBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentGhSubBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentGutouBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentHomeBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentHomeMainBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentJinbiBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentMessageBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentMyBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentPeerageBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentRoomListBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentShouyiBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentTurnoverPersonBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentTurnoverRoomBindingImpl;
import com.jallabex.guaimeng.databinding.FragmentZhuangBanBindingImpl;
import com.jallabex.guaimeng.databinding.ItemMessageBindingImpl;
import com.jallabex.guaimeng.databinding.LoginForgotFragmentBindingImpl;
import com.jallabex.guaimeng.databinding.LoginFragmentBindingImpl;
import com.jallabex.guaimeng.databinding.LoginRegistMainFragmentBindingImpl;
import com.jallabex.guaimeng.databinding.ZhuangbanRecyclerviewNorefBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper holds no instance state; every method reads static tables that are filled once and
 * then only read, so all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold; getDataBinder relies on that 0 to tell foreign layouts apart, so no layout may ever be
   * given local number 0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBINDALIPAY = 2;

  /**
   * LAYOUT_ACTIVITYBINDALIPAY2 is a separate layout from LAYOUT_ACTIVITYBINDALIPAY, with its own
   * tag and its own binding class; the two are never interchangeable even though the names differ
   * only by the trailing 2.
   */
  private static final int LAYOUT_ACTIVITYBINDALIPAY2 = 3;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYBINDZL = 5;

  private static final int LAYOUT_ACTIVITYCENTERMORE = 6;

  private static final int LAYOUT_ACTIVITYCHONGZHI = 7;

  private static final int LAYOUT_ACTIVITYDJ = 8;

  private static final int LAYOUT_ACTIVITYDUIHUAN = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYGENERAL = 11;

  private static final int LAYOUT_ACTIVITYGHAPPLY = 12;

  private static final int LAYOUT_ACTIVITYGHHOME = 13;

  private static final int LAYOUT_ACTIVITYGHMAIN = 14;

  private static final int LAYOUT_ACTIVITYGUILDMEMBER = 15;

  private static final int LAYOUT_ACTIVITYGUILDROOM = 16;

  private static final int LAYOUT_ACTIVITYGUILDROOMUSER = 17;

  private static final int LAYOUT_ACTIVITYGUILDSET = 18;

  private static final int LAYOUT_ACTIVITYLOGOUT = 19;

  private static final int LAYOUT_ACTIVITYLOVE = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMONEYMAIN = 22;

  private static final int LAYOUT_ACTIVITYMONEYTIXIAN = 23;

  private static final int LAYOUT_ACTIVITYPASS = 24;

  private static final int LAYOUT_ACTIVITYPAYPS = 25;

  private static final int LAYOUT_ACTIVITYPEERAGE = 26;

  private static final int LAYOUT_ACTIVITYREALNAME = 27;

  private static final int LAYOUT_ACTIVITYSELECTPHOTO = 28;

  private static final int LAYOUT_ACTIVITYTEENMODE = 29;

  private static final int LAYOUT_ACTIVITYTEENMODECHANGE = 30;

  private static final int LAYOUT_ACTIVITYTEQUANLIST = 31;

  private static final int LAYOUT_ACTIVITYTURNOVER = 32;

  private static final int LAYOUT_ACTIVITYUSERGIFTWALL = 33;

  private static final int LAYOUT_ACTIVITYUSERHOMEPAGE = 34;

  private static final int LAYOUT_ACTIVITYVISITOR = 35;

  private static final int LAYOUT_ACTIVITYYAOQING = 36;

  private static final int LAYOUT_DIALOGADOLESCENTMODEL = 37;

  private static final int LAYOUT_DIALOGCHANGENICKNAME = 38;

  private static final int LAYOUT_DIALOGGUILDAGREEMENT = 39;

  private static final int LAYOUT_DIALOGRECORDING = 40;

  private static final int LAYOUT_DIALOGSELECTPAY = 41;

  private static final int LAYOUT_DIALOGSHOPBUY = 42;

  private static final int LAYOUT_DIALOGTURNOVERSIFT = 43;

  private static final int LAYOUT_FRAGMENTCENTER = 44;

  private static final int LAYOUT_FRAGMENTCENTERFINDTA = 45;

  private static final int LAYOUT_FRAGMENTCENTERTUIJIAN = 46;

  private static final int LAYOUT_FRAGMENTGHHOMESUB = 47;

  private static final int LAYOUT_FRAGMENTGHSUB = 48;

  private static final int LAYOUT_FRAGMENTGUTOU = 49;

  /**
   * Local number 50 is the last value handled in the first switch of getDataBinder; inserting a
   * layout before this point shifts later numbers across that boundary and means moving cases
   * between the two methods.
   */
  private static final int LAYOUT_FRAGMENTHOME = 50;

  /**
   * From 51 onward the layouts are matched only in internalGetViewDataBinding1, not in the first
   * switch.
   */
  private static final int LAYOUT_FRAGMENTHOMEMAIN = 51;

  private static final int LAYOUT_FRAGMENTJINBI = 52;

  private static final int LAYOUT_FRAGMENTMESSAGE = 53;

  private static final int LAYOUT_FRAGMENTMY = 54;

  private static final int LAYOUT_FRAGMENTPEERAGE = 55;

  private static final int LAYOUT_FRAGMENTROOMLIST = 56;

  private static final int LAYOUT_FRAGMENTSHOUYI = 57;

  private static final int LAYOUT_FRAGMENTTURNOVERPERSON = 58;

  private static final int LAYOUT_FRAGMENTTURNOVERROOM = 59;

  private static final int LAYOUT_FRAGMENTZHUANGBAN = 60;

  private static final int LAYOUT_ITEMMESSAGE = 61;

  private static final int LAYOUT_LOGINFORGOTFRAGMENT = 62;

  private static final int LAYOUT_LOGINFRAGMENT = 63;

  private static final int LAYOUT_LOGINREGISTMAINFRAGMENT = 64;

  /**
   * The highest local number equals the count of layouts, 65, which is also the initial capacity
   * used for the tables below.
   */
  private static final int LAYOUT_ZHUANGBANRECYCLERVIEWNOREF = 65;

  /**
   * Maps layout resource ids to the dense local numbers above so that both switches can branch on
   * fixed constants declared in this class. An initial capacity of 65 holds every entry put in the
   * static block without the arrays having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each entry pairs one layout resource with its local number; a layout missing from this table
    // is treated as foreign, and getDataBinder returns null for it even if a case for it exists
    // below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_alipay, LAYOUT_ACTIVITYBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_alipay2, LAYOUT_ACTIVITYBINDALIPAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_zl, LAYOUT_ACTIVITYBINDZL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_center_more, LAYOUT_ACTIVITYCENTERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chongzhi, LAYOUT_ACTIVITYCHONGZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dj, LAYOUT_ACTIVITYDJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duihuan, LAYOUT_ACTIVITYDUIHUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general, LAYOUT_ACTIVITYGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gh_apply, LAYOUT_ACTIVITYGHAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gh_home, LAYOUT_ACTIVITYGHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gh_main, LAYOUT_ACTIVITYGHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guild_member, LAYOUT_ACTIVITYGUILDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guild_room, LAYOUT_ACTIVITYGUILDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guild_room_user, LAYOUT_ACTIVITYGUILDROOMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guild_set, LAYOUT_ACTIVITYGUILDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love, LAYOUT_ACTIVITYLOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_main, LAYOUT_ACTIVITYMONEYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_tixian, LAYOUT_ACTIVITYMONEYTIXIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass, LAYOUT_ACTIVITYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_ps, LAYOUT_ACTIVITYPAYPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_peerage, LAYOUT_ACTIVITYPEERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_photo, LAYOUT_ACTIVITYSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teen_mode, LAYOUT_ACTIVITYTEENMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teen_mode_change, LAYOUT_ACTIVITYTEENMODECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tequan_list, LAYOUT_ACTIVITYTEQUANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_turnover, LAYOUT_ACTIVITYTURNOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_gift_wall, LAYOUT_ACTIVITYUSERGIFTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_homepage, LAYOUT_ACTIVITYUSERHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitor, LAYOUT_ACTIVITYVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yaoqing, LAYOUT_ACTIVITYYAOQING);
    // Dialog layouts get local numbers 37 to 43 and are checked exactly like activity layouts;
    // where a layout is shown plays no part in the mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adolescent_model, LAYOUT_DIALOGADOLESCENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_nickname, LAYOUT_DIALOGCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guild_agreement, LAYOUT_DIALOGGUILDAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recording, LAYOUT_DIALOGRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_pay, LAYOUT_DIALOGSELECTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shop_buy, LAYOUT_DIALOGSHOPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_turnover_sift, LAYOUT_DIALOGTURNOVERSIFT);
    // Fragment layouts take 44 to 60, so they span the split between the two switches at 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center, LAYOUT_FRAGMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center_find_ta, LAYOUT_FRAGMENTCENTERFINDTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center_tui_jian, LAYOUT_FRAGMENTCENTERTUIJIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gh_home_sub, LAYOUT_FRAGMENTGHHOMESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gh_sub, LAYOUT_FRAGMENTGHSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gutou, LAYOUT_FRAGMENTGUTOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jinbi, LAYOUT_FRAGMENTJINBI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peerage, LAYOUT_FRAGMENTPEERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_list, LAYOUT_FRAGMENTROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shouyi, LAYOUT_FRAGMENTSHOUYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turnover_person, LAYOUT_FRAGMENTTURNOVERPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turnover_room, LAYOUT_FRAGMENTTURNOVERROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhuang_ban, LAYOUT_FRAGMENTZHUANGBAN);
    // The login layouts follow with local numbers 62 to 64, ahead of the final entry at 65.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_forgot_fragment, LAYOUT_LOGINFORGOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_regist_main_fragment, LAYOUT_LOGINREGISTMAINFRAGMENT);
    // Every layout put into this table needs a matching case in one of the two switches; otherwise
    // the lookup succeeds but both switches fall through and null is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhuangban_recyclerview_noref, LAYOUT_ZHUANGBANRECYCLERVIEWNOREF);
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.fragment_my the table gives
   * 54. The first switch has no case for it, so the call passes to internalGetViewDataBinding1,
   * where the tag "layout/fragment_my_0" matches and a FragmentMyBindingImpl is returned. An
   * unknown layout id maps to 0 and ends in null, which lets a caller try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A get without a default value answers 0 for ids not registered above, which is why 0 is
    // reserved.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts owned by this mapper get tag checking; every other id skips straight to the
    // null return.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and reused by every case, and it is passed on to the
      // second method, so both switches compare the same value.
      final Object tag = view.getTag();
      // A missing tag is rejected for every owned layout with a plain RuntimeException before the
      // switch runs, so no case ever compares against null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case has the same shape: the tag must equal exactly the string for that layout, or
        // an IllegalArgumentException naming the layout and the received tag is thrown. A case
        // never returns null, so a wrong tag is an error rather than a signal to try another
        // mapper.
        case  LAYOUT_ACTIVITYABOUT: {
          // The constant string is the receiver of equals, so a tag that is not a String fails the
          // match and reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, so the mismatching value appears in
          // the error text.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDALIPAY: {
          if ("layout/activity_bind_alipay_0".equals(tag)) {
            return new ActivityBindAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDALIPAY2: {
          // This tag differs from the one in the previous case only by the 2 before the suffix;
          // each layout must match its own string exactly.
          if ("layout/activity_bind_alipay2_0".equals(tag)) {
            return new ActivityBindAlipay2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_alipay2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDZL: {
          if ("layout/activity_bind_zl_0".equals(tag)) {
            return new ActivityBindZlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_zl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCENTERMORE: {
          if ("layout/activity_center_more_0".equals(tag)) {
            return new ActivityCenterMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHONGZHI: {
          if ("layout/activity_chongzhi_0".equals(tag)) {
            return new ActivityChongzhiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chongzhi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDJ: {
          if ("layout/activity_dj_0".equals(tag)) {
            return new ActivityDjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dj is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUIHUAN: {
          if ("layout/activity_duihuan_0".equals(tag)) {
            return new ActivityDuihuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duihuan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERAL: {
          if ("layout/activity_general_0".equals(tag)) {
            return new ActivityGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGHAPPLY: {
          if ("layout/activity_gh_apply_0".equals(tag)) {
            return new ActivityGhApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gh_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGHHOME: {
          if ("layout/activity_gh_home_0".equals(tag)) {
            return new ActivityGhHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gh_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGHMAIN: {
          if ("layout/activity_gh_main_0".equals(tag)) {
            return new ActivityGhMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gh_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUILDMEMBER: {
          if ("layout/activity_guild_member_0".equals(tag)) {
            return new ActivityGuildMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guild_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUILDROOM: {
          if ("layout/activity_guild_room_0".equals(tag)) {
            return new ActivityGuildRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guild_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUILDROOMUSER: {
          if ("layout/activity_guild_room_user_0".equals(tag)) {
            return new ActivityGuildRoomUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guild_room_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUILDSET: {
          if ("layout/activity_guild_set_0".equals(tag)) {
            return new ActivityGuildSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guild_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOVE: {
          if ("layout/activity_love_0".equals(tag)) {
            return new ActivityLoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_love is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYMAIN: {
          if ("layout/activity_money_main_0".equals(tag)) {
            return new ActivityMoneyMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTIXIAN: {
          if ("layout/activity_money_tixian_0".equals(tag)) {
            return new ActivityMoneyTixianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_tixian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASS: {
          if ("layout/activity_pass_0".equals(tag)) {
            return new ActivityPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPS: {
          if ("layout/activity_pay_ps_0".equals(tag)) {
            return new ActivityPayPsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_ps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEERAGE: {
          if ("layout/activity_peerage_0".equals(tag)) {
            return new ActivityPeerageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_peerage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPHOTO: {
          if ("layout/activity_select_photo_0".equals(tag)) {
            return new ActivitySelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENMODE: {
          if ("layout/activity_teen_mode_0".equals(tag)) {
            return new ActivityTeenModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teen_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENMODECHANGE: {
          if ("layout/activity_teen_mode_change_0".equals(tag)) {
            return new ActivityTeenModeChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teen_mode_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEQUANLIST: {
          if ("layout/activity_tequan_list_0".equals(tag)) {
            return new ActivityTequanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tequan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNOVER: {
          if ("layout/activity_turnover_0".equals(tag)) {
            return new ActivityTurnoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turnover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERGIFTWALL: {
          if ("layout/activity_user_gift_wall_0".equals(tag)) {
            return new ActivityUserGiftWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_gift_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERHOMEPAGE: {
          if ("layout/activity_user_homepage_0".equals(tag)) {
            return new ActivityUserHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITOR: {
          if ("layout/activity_visitor_0".equals(tag)) {
            return new ActivityVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYAOQING: {
          if ("layout/activity_yaoqing_0".equals(tag)) {
            return new ActivityYaoqingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yaoqing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADOLESCENTMODEL: {
          if ("layout/dialog_adolescent_model_0".equals(tag)) {
            return new DialogAdolescentModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_adolescent_model is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGENICKNAME: {
          if ("layout/dialog_change_nickname_0".equals(tag)) {
            return new DialogChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUILDAGREEMENT: {
          if ("layout/dialog_guild_agreement_0".equals(tag)) {
            return new DialogGuildAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guild_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDING: {
          if ("layout/dialog_recording_0".equals(tag)) {
            return new DialogRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPAY: {
          if ("layout/dialog_select_pay_0".equals(tag)) {
            return new DialogSelectPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOPBUY: {
          if ("layout/dialog_shop_buy_0".equals(tag)) {
            return new DialogShopBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shop_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTURNOVERSIFT: {
          if ("layout/dialog_turnover_sift_0".equals(tag)) {
            return new DialogTurnoverSiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_turnover_sift is invalid. Received: " + tag);
        }
        // Fragment layouts 44 to 50 stay in this first switch; the remaining fragments continue in
        // the second method.
        case  LAYOUT_FRAGMENTCENTER: {
          if ("layout/fragment_center_0".equals(tag)) {
            return new FragmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCENTERFINDTA: {
          if ("layout/fragment_center_find_ta_0".equals(tag)) {
            return new FragmentCenterFindTaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center_find_ta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCENTERTUIJIAN: {
          if ("layout/fragment_center_tui_jian_0".equals(tag)) {
            return new FragmentCenterTuiJianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center_tui_jian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGHHOMESUB: {
          if ("layout/fragment_gh_home_sub_0".equals(tag)) {
            return new FragmentGhHomeSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gh_home_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGHSUB: {
          if ("layout/fragment_gh_sub_0".equals(tag)) {
            return new FragmentGhSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gh_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUTOU: {
          if ("layout/fragment_gutou_0".equals(tag)) {
            return new FragmentGutouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gutou is invalid. Received: " + tag);
        }
        // fragment_home, local number 50, is the final case in this switch; fragment_home_main,
        // number 51, is not handled here even though its name sorts right after it.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
      }
      // Layout ids past the first fifty are handled by the second lookup method
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the layout id is not in the lookup table, meaning the layout is left to
    // another mapper.
    return null;
  }

  /**
   * Handles local numbers 51 to 65 with the same tag rule as the first switch. It takes the tag
   * the caller already read and relies on it being non-null, since getDataBinder throws for a null
   * tag before calling here.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Values 1 to 50 never arrive here, because every case of the first switch either returns or
    // throws.
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTHOMEMAIN: {
        if ("layout/fragment_home_main_0".equals(tag)) {
          // Local number 51, the first value this second switch handles.
          return new FragmentHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJINBI: {
        if ("layout/fragment_jinbi_0".equals(tag)) {
          return new FragmentJinbiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jinbi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPEERAGE: {
        if ("layout/fragment_peerage_0".equals(tag)) {
          return new FragmentPeerageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_peerage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMLIST: {
        if ("layout/fragment_room_list_0".equals(tag)) {
          return new FragmentRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOUYI: {
        if ("layout/fragment_shouyi_0".equals(tag)) {
          return new FragmentShouyiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shouyi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTURNOVERPERSON: {
        if ("layout/fragment_turnover_person_0".equals(tag)) {
          return new FragmentTurnoverPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turnover_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTURNOVERROOM: {
        if ("layout/fragment_turnover_room_0".equals(tag)) {
          return new FragmentTurnoverRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turnover_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZHUANGBAN: {
        if ("layout/fragment_zhuang_ban_0".equals(tag)) {
          return new FragmentZhuangBanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zhuang_ban is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          // Every call constructs a new binding object and nothing is cached here, so repeated
          // calls for the same view produce separate bindings.
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFORGOTFRAGMENT: {
        if ("layout/login_forgot_fragment_0".equals(tag)) {
          return new LoginForgotFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_forgot_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINREGISTMAINFRAGMENT: {
        if ("layout/login_regist_main_fragment_0".equals(tag)) {
          return new LoginRegistMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_regist_main_fragment is invalid. Received: " + tag);
      }
      // The highest local number, 65; a layout added later needs a case after this one and an
      // entry in both lookup tables.
      case  LAYOUT_ZHUANGBANRECYCLERVIEWNOREF: {
        if ("layout/zhuangban_recyclerview_noref_0".equals(tag)) {
          return new ZhuangbanRecyclerviewNorefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zhuangban_recyclerview_noref is invalid. Received: " + tag);
      }
    }
    // Reached only for a registered local number that has no case in either switch.
    return null;
  }

  /**
   * Variant for layouts whose root inflates into several sibling views. It returns null on every
   * path: with no views, with a foreign layout, and with an owned layout whose first view has a
   * tag. It throws only when the first view of an owned layout has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null-or-empty check must come first, because the tag check below reads views[0].
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not examined.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the layouts registered here has a multi-view case, so even an owned layout yields
    // null from this path.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/fragment_my_0" back into
   * R.layout.fragment_my through the holder table. A null or unknown tag gives 0, the same value
   * used elsewhere for a layout this mapper does not own.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null avoids touching InnerLayoutIdLookup at all, so a null tag does not
    // trigger loading of that holder class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block and fills all 65 entries;
    // later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when the value is non-null, so an unknown tag returns 0 rather than
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name. Ids 0 to 9 are found in InnerBrLookup, and any
   * other id gives null, since SparseArray.get returns null for missing keys; for example, 8 gives
   * "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first call triggers loading of the holder class and its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of dependent libraries, so that a layout this class answers null for can be
   * resolved by one of them. Each call builds a new list holding new mapper instances, in the
   * order they are added, and its capacity of 4 fits the four entries without growing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper from the data binding library comes first, followed by the mappers
    // of the com.jallabex library modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallabex.lib_base.DataBinderMapperImpl());
    result.add(new com.jallabex.module_community.DataBinderMapperImpl());
    result.add(new com.jallabex.module_live.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names; because it is a nested static class, its table is built only when
   * convertBrIdToString first reads it, not when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 9 are dense and match the ten puts below, so the initial capacity of 10 fits every
     * entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Names are listed in ascending id order; a second put with the same id would replace the
      // earlier name, so each id must appear once.
      sKeys.put(0, "_all");
      sKeys.put(1, "act");
      sKeys.put(2, "bind_phone_layout");
      sKeys.put(3, "data1");
      sKeys.put(4, "data2");
      sKeys.put(5, "ev");
      sKeys.put(6, "layout");
      sKeys.put(7, "main");
      sKeys.put(8, "vm");
      // The highest id is 9; an id added later needs its own put here, or convertBrIdToString
      // returns null for it.
      sKeys.put(9, "vm1");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId; like InnerBrLookup it is filled on first
   * use, and each key is the same tag string that the switches in getDataBinder compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 65, HashMap rounds its table up to 128 buckets, giving a resize
     * threshold of 96 at the default load factor of 0.75, so all 65 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key must be character for character the string tested in the matching case above; if
      // the two drifted apart, getLayoutId would name a layout whose own view then fails the tag
      // check.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
      sKeys.put("layout/activity_bind_alipay2_0", R.layout.activity_bind_alipay2);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_zl_0", R.layout.activity_bind_zl);
      sKeys.put("layout/activity_center_more_0", R.layout.activity_center_more);
      sKeys.put("layout/activity_chongzhi_0", R.layout.activity_chongzhi);
      sKeys.put("layout/activity_dj_0", R.layout.activity_dj);
      sKeys.put("layout/activity_duihuan_0", R.layout.activity_duihuan);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_general_0", R.layout.activity_general);
      sKeys.put("layout/activity_gh_apply_0", R.layout.activity_gh_apply);
      sKeys.put("layout/activity_gh_home_0", R.layout.activity_gh_home);
      sKeys.put("layout/activity_gh_main_0", R.layout.activity_gh_main);
      sKeys.put("layout/activity_guild_member_0", R.layout.activity_guild_member);
      sKeys.put("layout/activity_guild_room_0", R.layout.activity_guild_room);
      sKeys.put("layout/activity_guild_room_user_0", R.layout.activity_guild_room_user);
      sKeys.put("layout/activity_guild_set_0", R.layout.activity_guild_set);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_love_0", R.layout.activity_love);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_money_main_0", R.layout.activity_money_main);
      sKeys.put("layout/activity_money_tixian_0", R.layout.activity_money_tixian);
      sKeys.put("layout/activity_pass_0", R.layout.activity_pass);
      sKeys.put("layout/activity_pay_ps_0", R.layout.activity_pay_ps);
      sKeys.put("layout/activity_peerage_0", R.layout.activity_peerage);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_select_photo_0", R.layout.activity_select_photo);
      sKeys.put("layout/activity_teen_mode_0", R.layout.activity_teen_mode);
      sKeys.put("layout/activity_teen_mode_change_0", R.layout.activity_teen_mode_change);
      sKeys.put("layout/activity_tequan_list_0", R.layout.activity_tequan_list);
      sKeys.put("layout/activity_turnover_0", R.layout.activity_turnover);
      sKeys.put("layout/activity_user_gift_wall_0", R.layout.activity_user_gift_wall);
      sKeys.put("layout/activity_user_homepage_0", R.layout.activity_user_homepage);
      sKeys.put("layout/activity_visitor_0", R.layout.activity_visitor);
      sKeys.put("layout/activity_yaoqing_0", R.layout.activity_yaoqing);
      sKeys.put("layout/dialog_adolescent_model_0", R.layout.dialog_adolescent_model);
      sKeys.put("layout/dialog_change_nickname_0", R.layout.dialog_change_nickname);
      sKeys.put("layout/dialog_guild_agreement_0", R.layout.dialog_guild_agreement);
      sKeys.put("layout/dialog_recording_0", R.layout.dialog_recording);
      sKeys.put("layout/dialog_select_pay_0", R.layout.dialog_select_pay);
      sKeys.put("layout/dialog_shop_buy_0", R.layout.dialog_shop_buy);
      sKeys.put("layout/dialog_turnover_sift_0", R.layout.dialog_turnover_sift);
      sKeys.put("layout/fragment_center_0", R.layout.fragment_center);
      sKeys.put("layout/fragment_center_find_ta_0", R.layout.fragment_center_find_ta);
      sKeys.put("layout/fragment_center_tui_jian_0", R.layout.fragment_center_tui_jian);
      sKeys.put("layout/fragment_gh_home_sub_0", R.layout.fragment_gh_home_sub);
      sKeys.put("layout/fragment_gh_sub_0", R.layout.fragment_gh_sub);
      sKeys.put("layout/fragment_gutou_0", R.layout.fragment_gutou);
      // fragment_home and fragment_home_main are separate keys; a lookup needs the whole string to
      // match, so one never resolves to the other.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
      sKeys.put("layout/fragment_jinbi_0", R.layout.fragment_jinbi);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_peerage_0", R.layout.fragment_peerage);
      sKeys.put("layout/fragment_room_list_0", R.layout.fragment_room_list);
      sKeys.put("layout/fragment_shouyi_0", R.layout.fragment_shouyi);
      sKeys.put("layout/fragment_turnover_person_0", R.layout.fragment_turnover_person);
      sKeys.put("layout/fragment_turnover_room_0", R.layout.fragment_turnover_room);
      sKeys.put("layout/fragment_zhuang_ban_0", R.layout.fragment_zhuang_ban);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/login_forgot_fragment_0", R.layout.login_forgot_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/login_regist_main_fragment_0", R.layout.login_regist_main_fragment);
      // Last of the 65 entries, paired with the final case of internalGetViewDataBinding1 and the
      // last put into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/zhuangban_recyclerview_noref_0", R.layout.zhuangban_recyclerview_noref);
    }
  }
}
