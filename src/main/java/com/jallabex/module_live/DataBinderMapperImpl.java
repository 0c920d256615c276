/*
 * Resolves Android data binding objects for this module's layouts. Given an inflated root view and
 * its layout resource id, it returns the matching binding object. It also turns tags back into
 * layout ids and binding-variable ids into names. A static SparseIntArray maps each R.layout id to
 * a small local index from 1 to 41; getDataBinder switches on that index, checks the view's tag
 * string, then constructs the binding class. Two nested holder classes keep the reverse tag table
 * and the variable-name table. collectDependencies supplies the mappers of the base adapters
 * library and lib_base, and all tables are static, filled once during class initialization and
 * only read afterwards.
 */
package com.jallabex.module_live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallabex.module_live.databinding.ActivityAdminHome1BindingImpl;
import com.jallabex.module_live.databinding.ActivityBlindBoxBindingImpl;
import com.jallabex.module_live.databinding.ActivityInitiatePkactivityBindingImpl;
import com.jallabex.module_live.databinding.ActivityLsFilterBindingImpl;
import com.jallabex.module_live.databinding.ActivityPkrecordBindingImpl;
import com.jallabex.module_live.databinding.ActivityRankBindingImpl;
import com.jallabex.module_live.databinding.ActivityRoomSettingBindingImpl;
import com.jallabex.module_live.databinding.ActivitySetAdminBindingImpl;
import com.jallabex.module_live.databinding.ActivitySetSuperAdminBindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiang2BindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiang31BindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiang3BindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiang4BindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiang5BindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiang61BindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiangBindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiangExchangeBindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiangRecordRoundBindingImpl;
import com.jallabex.module_live.databinding.DialogBaoxiangShopBindingImpl;
import com.jallabex.module_live.databinding.DialogBlindBoxNoteBindingImpl;
import com.jallabex.module_live.databinding.DialogBuyShopBindingImpl;
import com.jallabex.module_live.databinding.DialogCharmDetailsBindingImpl;
import com.jallabex.module_live.databinding.DialogGiveBackRedPacketBindingImpl;
import com.jallabex.module_live.databinding.DialogJackpotBindingImpl;
import com.jallabex.module_live.databinding.DialogLuckList4BindingImpl;
import com.jallabex.module_live.databinding.DialogMultipleRedPacketBindingImpl;
import com.jallabex.module_live.databinding.DialogOpenRedPacketBindingImpl;
import com.jallabex.module_live.databinding.DialogReceiveRedPacketBindingImpl;
import com.jallabex.module_live.databinding.DialogRecord4BindingImpl;
import com.jallabex.module_live.databinding.DialogRoomDetailsBindingImpl;
import com.jallabex.module_live.databinding.DialogRoomMoreBindingImpl;
import com.jallabex.module_live.databinding.DialogSendRedPacketBindingImpl;
import com.jallabex.module_live.databinding.DialogShuoming4BindingImpl;
import com.jallabex.module_live.databinding.FragmentRankBindingImpl;
import com.jallabex.module_live.databinding.FragmentRankMainHomeBindingImpl;
import com.jallabex.module_live.databinding.ItemBlindBoxBindingImpl;
import com.jallabex.module_live.databinding.ItemChatMessageBindingImpl;
import com.jallabex.module_live.databinding.RoomHomeBottomBindingImpl;
import com.jallabex.module_live.databinding.RoomHomeHeaderBindingImpl;
import com.jallabex.module_live.databinding.RoomHomeItem11BindingImpl;
import com.jallabex.module_live.databinding.RoomPkViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields; every method reads only static tables, so all instances behave
 * identically and the tables are never written after their static initializers finish.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run 1 through 41 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get returns 0 for an unknown key, so 0 must stay free to mean "not a layout of
   * this module". A new layout needs a new unique nonzero constant, a put in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag entry in InnerLayoutIdLookup, all four in
   * step.
   */
  private static final int LAYOUT_ACTIVITYADMINHOME1 = 1;

  private static final int LAYOUT_ACTIVITYBLINDBOX = 2;

  private static final int LAYOUT_ACTIVITYINITIATEPKACTIVITY = 3;

  private static final int LAYOUT_ACTIVITYLSFILTER = 4;

  private static final int LAYOUT_ACTIVITYPKRECORD = 5;

  private static final int LAYOUT_ACTIVITYRANK = 6;

  private static final int LAYOUT_ACTIVITYROOMSETTING = 7;

  private static final int LAYOUT_ACTIVITYSETADMIN = 8;

  private static final int LAYOUT_ACTIVITYSETSUPERADMIN = 9;

  private static final int LAYOUT_DIALOGBAOXIANG = 10;

  private static final int LAYOUT_DIALOGBAOXIANG2 = 11;

  private static final int LAYOUT_DIALOGBAOXIANG3 = 12;

  /**
   * This constant belongs to resource dialog_baoxiang3_1, with the underscore dropped from the
   * name; it is index 13 and distinct from LAYOUT_DIALOGBAOXIANG3 at 12.
   */
  private static final int LAYOUT_DIALOGBAOXIANG31 = 13;

  private static final int LAYOUT_DIALOGBAOXIANG4 = 14;

  private static final int LAYOUT_DIALOGBAOXIANG5 = 15;

  private static final int LAYOUT_DIALOGBAOXIANG61 = 16;

  private static final int LAYOUT_DIALOGBAOXIANGEXCHANGE = 17;

  private static final int LAYOUT_DIALOGBAOXIANGRECORDROUND = 18;

  private static final int LAYOUT_DIALOGBAOXIANGSHOP = 19;

  private static final int LAYOUT_DIALOGBLINDBOXNOTE = 20;

  private static final int LAYOUT_DIALOGBUYSHOP = 21;

  private static final int LAYOUT_DIALOGCHARMDETAILS = 22;

  private static final int LAYOUT_DIALOGGIVEBACKREDPACKET = 23;

  private static final int LAYOUT_DIALOGJACKPOT = 24;

  private static final int LAYOUT_DIALOGLUCKLIST4 = 25;

  private static final int LAYOUT_DIALOGMULTIPLEREDPACKET = 26;

  private static final int LAYOUT_DIALOGOPENREDPACKET = 27;

  private static final int LAYOUT_DIALOGRECEIVEREDPACKET = 28;

  private static final int LAYOUT_DIALOGRECORD4 = 29;

  private static final int LAYOUT_DIALOGROOMDETAILS = 30;

  private static final int LAYOUT_DIALOGROOMMORE = 31;

  private static final int LAYOUT_DIALOGSENDREDPACKET = 32;

  private static final int LAYOUT_DIALOGSHUOMING4 = 33;

  private static final int LAYOUT_FRAGMENTRANK = 34;

  private static final int LAYOUT_FRAGMENTRANKMAINHOME = 35;

  private static final int LAYOUT_ITEMBLINDBOX = 36;

  private static final int LAYOUT_ITEMCHATMESSAGE = 37;

  private static final int LAYOUT_ROOMHOMEBOTTOM = 38;

  private static final int LAYOUT_ROOMHOMEHEADER = 39;

  private static final int LAYOUT_ROOMHOMEITEM11 = 40;

  private static final int LAYOUT_ROOMPKVIEW = 41;

  /**
   * Capacity 41 matches the number of puts below, so the array is filled without growing. The keys
   * are resource ids taken from R, so only the local indices on the right-hand side are fixed
   * here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put pairs a resource id with its local index; if two layouts ever shared one id, the
    // later put would overwrite the earlier and that layout would resolve to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_home_1, LAYOUT_ACTIVITYADMINHOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blind_box, LAYOUT_ACTIVITYBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initiate_pkactivity, LAYOUT_ACTIVITYINITIATEPKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ls_filter, LAYOUT_ACTIVITYLSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pkrecord, LAYOUT_ACTIVITYPKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_setting, LAYOUT_ACTIVITYROOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_admin, LAYOUT_ACTIVITYSETADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_super_admin, LAYOUT_ACTIVITYSETSUPERADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang, LAYOUT_DIALOGBAOXIANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang2, LAYOUT_DIALOGBAOXIANG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang3, LAYOUT_DIALOGBAOXIANG3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang3_1, LAYOUT_DIALOGBAOXIANG31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang4, LAYOUT_DIALOGBAOXIANG4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang5, LAYOUT_DIALOGBAOXIANG5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang6_1, LAYOUT_DIALOGBAOXIANG61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang_exchange, LAYOUT_DIALOGBAOXIANGEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang_record_round, LAYOUT_DIALOGBAOXIANGRECORDROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_baoxiang_shop, LAYOUT_DIALOGBAOXIANGSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blind_box_note, LAYOUT_DIALOGBLINDBOXNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_shop, LAYOUT_DIALOGBUYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charm_details, LAYOUT_DIALOGCHARMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_give_back_red_packet, LAYOUT_DIALOGGIVEBACKREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_jackpot, LAYOUT_DIALOGJACKPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_luck_list4, LAYOUT_DIALOGLUCKLIST4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multiple_red_packet, LAYOUT_DIALOGMULTIPLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_red_packet, LAYOUT_DIALOGOPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_red_packet, LAYOUT_DIALOGRECEIVEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record4, LAYOUT_DIALOGRECORD4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_details, LAYOUT_DIALOGROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_more, LAYOUT_DIALOGROOMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_red_packet, LAYOUT_DIALOGSENDREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shuoming4, LAYOUT_DIALOGSHUOMING4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_main_home, LAYOUT_FRAGMENTRANKMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blind_box, LAYOUT_ITEMBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message, LAYOUT_ITEMCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_home_bottom, LAYOUT_ROOMHOMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_home_header, LAYOUT_ROOMHOMEHEADER);
    // room_home_item1_1 maps to LAYOUT_ROOMHOMEITEM11; the constant drops the underscore, as with
    // the dialog_baoxiang3_1 and dialog_baoxiang6_1 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_home_item1_1, LAYOUT_ROOMHOMEITEM11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_pk_view, LAYOUT_ROOMPKVIEW);
  }

  /**
   * Builds the binding for a single-root layout by going from layout id to local index, then to a
   * tag check, then to a constructor. For example, a root inflated from activity_rank with tag
   * "layout/activity_rank_0" looks up as index 6, reaches the LAYOUT_ACTIVITYRANK case and returns
   * a new ActivityRankBindingImpl wrapping that view and component. A null result means the id is
   * not one of this module's layouts; an exception means the layout is known but the view lacks
   * the expected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are handled, so ids from other modules skip the tag check entirely and
    // fall through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException before any case is chosen, unlike the
      // IllegalArgumentException thrown for a tag that is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through to the next; no default is
      // needed because the index already came from a table filled with these same constants.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADMINHOME1: {
          // equals is called on the literal, so a tag of any type is compared without a cast; a
          // non-String tag simply fails the match and leads to the exception below.
          if ("layout/activity_admin_home_1_0".equals(tag)) {
            return new ActivityAdminHome1BindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which uses its
          // toString, to show what the view was actually tagged with.
          throw new IllegalArgumentException("The tag for activity_admin_home_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDBOX: {
          if ("layout/activity_blind_box_0".equals(tag)) {
            return new ActivityBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blind_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINITIATEPKACTIVITY: {
          if ("layout/activity_initiate_pkactivity_0".equals(tag)) {
            return new ActivityInitiatePkactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_initiate_pkactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLSFILTER: {
          if ("layout/activity_ls_filter_0".equals(tag)) {
            return new ActivityLsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ls_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPKRECORD: {
          if ("layout/activity_pkrecord_0".equals(tag)) {
            return new ActivityPkrecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pkrecord is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMSETTING: {
          if ("layout/activity_room_setting_0".equals(tag)) {
            return new ActivityRoomSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETADMIN: {
          if ("layout/activity_set_admin_0".equals(tag)) {
            return new ActivitySetAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSUPERADMIN: {
          if ("layout/activity_set_super_admin_0".equals(tag)) {
            return new ActivitySetSuperAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_super_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANG: {
          if ("layout/dialog_baoxiang_0".equals(tag)) {
            return new DialogBaoxiangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANG2: {
          if ("layout/dialog_baoxiang2_0".equals(tag)) {
            return new DialogBaoxiang2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANG3: {
          if ("layout/dialog_baoxiang3_0".equals(tag)) {
            return new DialogBaoxiang3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang3 is invalid. Received: " + tag);
        }
        // The accepted tag is the resource name dialog_baoxiang3_1 plus the "_0" suffix every case
        // uses; a view tagged "layout/dialog_baoxiang3_0" belongs to LAYOUT_DIALOGBAOXIANG3 and is
        // not accepted here.
        case  LAYOUT_DIALOGBAOXIANG31: {
          if ("layout/dialog_baoxiang3_1_0".equals(tag)) {
            return new DialogBaoxiang31BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang3_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANG4: {
          if ("layout/dialog_baoxiang4_0".equals(tag)) {
            return new DialogBaoxiang4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang4 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANG5: {
          if ("layout/dialog_baoxiang5_0".equals(tag)) {
            return new DialogBaoxiang5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang5 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANG61: {
          if ("layout/dialog_baoxiang6_1_0".equals(tag)) {
            return new DialogBaoxiang61BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang6_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANGEXCHANGE: {
          if ("layout/dialog_baoxiang_exchange_0".equals(tag)) {
            return new DialogBaoxiangExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANGRECORDROUND: {
          if ("layout/dialog_baoxiang_record_round_0".equals(tag)) {
            return new DialogBaoxiangRecordRoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang_record_round is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAOXIANGSHOP: {
          if ("layout/dialog_baoxiang_shop_0".equals(tag)) {
            return new DialogBaoxiangShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_baoxiang_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLINDBOXNOTE: {
          if ("layout/dialog_blind_box_note_0".equals(tag)) {
            return new DialogBlindBoxNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blind_box_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYSHOP: {
          if ("layout/dialog_buy_shop_0".equals(tag)) {
            return new DialogBuyShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHARMDETAILS: {
          if ("layout/dialog_charm_details_0".equals(tag)) {
            return new DialogCharmDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charm_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIVEBACKREDPACKET: {
          if ("layout/dialog_give_back_red_packet_0".equals(tag)) {
            return new DialogGiveBackRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_give_back_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJACKPOT: {
          if ("layout/dialog_jackpot_0".equals(tag)) {
            return new DialogJackpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_jackpot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKLIST4: {
          if ("layout/dialog_luck_list4_0".equals(tag)) {
            return new DialogLuckList4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_luck_list4 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTIPLEREDPACKET: {
          if ("layout/dialog_multiple_red_packet_0".equals(tag)) {
            return new DialogMultipleRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multiple_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENREDPACKET: {
          if ("layout/dialog_open_red_packet_0".equals(tag)) {
            return new DialogOpenRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEREDPACKET: {
          if ("layout/dialog_receive_red_packet_0".equals(tag)) {
            return new DialogReceiveRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORD4: {
          if ("layout/dialog_record4_0".equals(tag)) {
            return new DialogRecord4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record4 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMDETAILS: {
          if ("layout/dialog_room_details_0".equals(tag)) {
            return new DialogRoomDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMMORE: {
          if ("layout/dialog_room_more_0".equals(tag)) {
            return new DialogRoomMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDREDPACKET: {
          if ("layout/dialog_send_red_packet_0".equals(tag)) {
            return new DialogSendRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHUOMING4: {
          if ("layout/dialog_shuoming4_0".equals(tag)) {
            return new DialogShuoming4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shuoming4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKMAINHOME: {
          if ("layout/fragment_rank_main_home_0".equals(tag)) {
            return new FragmentRankMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLINDBOX: {
          if ("layout/item_blind_box_0".equals(tag)) {
            return new ItemBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blind_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGE: {
          if ("layout/item_chat_message_0".equals(tag)) {
            return new ItemChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMHOMEBOTTOM: {
          if ("layout/room_home_bottom_0".equals(tag)) {
            return new RoomHomeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_home_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMHOMEHEADER: {
          if ("layout/room_home_header_0".equals(tag)) {
            return new RoomHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMHOMEITEM11: {
          if ("layout/room_home_item1_1_0".equals(tag)) {
            return new RoomHomeItem11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_home_item1_1 is invalid. Received: " + tag);
        }
        // Last case; LAYOUT_ROOMPKVIEW is 41, the highest index, matching the capacity of 41 given
        // to both lookup tables.
        case  LAYOUT_ROOMPKVIEW: {
          if ("layout/room_pk_view_0".equals(tag)) {
            return new RoomPkViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_pk_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // inside the switch returns or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. It returns null at once for a null or
   * empty array. For a layout of this module it still requires the first view to carry a tag and
   * throws if it does not, but no case creates a binding, so the method returns null whenever it
   * does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first so the views[0] access below can neither dereference
    // null nor index past an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view variant, the tag requirement applies only to layouts listed in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the remaining elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its R.layout id. For
   * "layout/room_pk_view_0" it returns R.layout.room_pk_view; for null or any string not in
   * InnerLayoutIdLookup it returns 0, the same "unknown" value the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return also means a null tag never triggers loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 41-entry map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing; returning the Integer directly as an int for a
    // missing tag would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-variable id to its name through InnerBrLookup; for example 3 gives "vm" and
   * 0 gives "_all". Ids outside 0 to 3 are not in the table, so SparseArray.get returns null,
   * which is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on; each call builds a new list with new
   * mapper instances, so a caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are required here because both dependency classes share the simple
    // name DataBinderMapperImpl with this class, which the short name would resolve to.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallabex.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; as a nested static class it is initialized on its first use
   * in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Four entries with contiguous keys 0 to 3; capacity 4 holds them without growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // SparseArray keeps its keys sorted and finds them by binary search, so putting them in
      // ascending order here always inserts at the end without shifting earlier entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "ev");
      sKeys.put(2, "main");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Tag-to-layout-id table used only by getLayoutId. Its keys must be exactly the strings the
   * switch in getDataBinder accepts, one per layout, or a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(41) rounds its table up to 64 buckets, giving a resize threshold of 48 at the
     * default load factor 0.75, so the 41 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is "layout/" plus the resource name plus "_0", so activity_admin_home_1 gives
      // "layout/activity_admin_home_1_0". The value is the R.layout id rather than the local
      // index, so it can be fed back into getDataBinder and INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_admin_home_1_0", R.layout.activity_admin_home_1);
      sKeys.put("layout/activity_blind_box_0", R.layout.activity_blind_box);
      sKeys.put("layout/activity_initiate_pkactivity_0", R.layout.activity_initiate_pkactivity);
      sKeys.put("layout/activity_ls_filter_0", R.layout.activity_ls_filter);
      sKeys.put("layout/activity_pkrecord_0", R.layout.activity_pkrecord);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_room_setting_0", R.layout.activity_room_setting);
      sKeys.put("layout/activity_set_admin_0", R.layout.activity_set_admin);
      sKeys.put("layout/activity_set_super_admin_0", R.layout.activity_set_super_admin);
      sKeys.put("layout/dialog_baoxiang_0", R.layout.dialog_baoxiang);
      sKeys.put("layout/dialog_baoxiang2_0", R.layout.dialog_baoxiang2);
      sKeys.put("layout/dialog_baoxiang3_0", R.layout.dialog_baoxiang3);
      // dialog_baoxiang3_1 keeps its underscore in the tag, giving "layout/dialog_baoxiang3_1_0",
      // while dialog_baoxiang3 just above gives "layout/dialog_baoxiang3_0"; the keys differ, so
      // neither put overwrites the other.
      sKeys.put("layout/dialog_baoxiang3_1_0", R.layout.dialog_baoxiang3_1);
      sKeys.put("layout/dialog_baoxiang4_0", R.layout.dialog_baoxiang4);
      sKeys.put("layout/dialog_baoxiang5_0", R.layout.dialog_baoxiang5);
      sKeys.put("layout/dialog_baoxiang6_1_0", R.layout.dialog_baoxiang6_1);
      sKeys.put("layout/dialog_baoxiang_exchange_0", R.layout.dialog_baoxiang_exchange);
      sKeys.put("layout/dialog_baoxiang_record_round_0", R.layout.dialog_baoxiang_record_round);
      sKeys.put("layout/dialog_baoxiang_shop_0", R.layout.dialog_baoxiang_shop);
      sKeys.put("layout/dialog_blind_box_note_0", R.layout.dialog_blind_box_note);
      sKeys.put("layout/dialog_buy_shop_0", R.layout.dialog_buy_shop);
      sKeys.put("layout/dialog_charm_details_0", R.layout.dialog_charm_details);
      sKeys.put("layout/dialog_give_back_red_packet_0", R.layout.dialog_give_back_red_packet);
      sKeys.put("layout/dialog_jackpot_0", R.layout.dialog_jackpot);
      sKeys.put("layout/dialog_luck_list4_0", R.layout.dialog_luck_list4);
      sKeys.put("layout/dialog_multiple_red_packet_0", R.layout.dialog_multiple_red_packet);
      sKeys.put("layout/dialog_open_red_packet_0", R.layout.dialog_open_red_packet);
      sKeys.put("layout/dialog_receive_red_packet_0", R.layout.dialog_receive_red_packet);
      sKeys.put("layout/dialog_record4_0", R.layout.dialog_record4);
      sKeys.put("layout/dialog_room_details_0", R.layout.dialog_room_details);
      sKeys.put("layout/dialog_room_more_0", R.layout.dialog_room_more);
      sKeys.put("layout/dialog_send_red_packet_0", R.layout.dialog_send_red_packet);
      sKeys.put("layout/dialog_shuoming4_0", R.layout.dialog_shuoming4);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_rank_main_home_0", R.layout.fragment_rank_main_home);
      sKeys.put("layout/item_blind_box_0", R.layout.item_blind_box);
      sKeys.put("layout/item_chat_message_0", R.layout.item_chat_message);
      sKeys.put("layout/room_home_bottom_0", R.layout.room_home_bottom);
      sKeys.put("layout/room_home_header_0", R.layout.room_home_header);
      sKeys.put("layout/room_home_item1_1_0", R.layout.room_home_item1_1);
      // Last of 41 entries, matching INTERNAL_LAYOUT_ID_LOOKUP one for one. A layout present in
      // one table and missing from the other could be bound but not found by tag, or found by tag
      // but never bound.
      sKeys.put("layout/room_pk_view_0", R.layout.room_pk_view);
    }
  }
}
