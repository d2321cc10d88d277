/*
 * Turns an inflated root view into its typed data binding object for one of 62 layouts, and maps
 * layout tags back to layout resource IDs. The static table layoutIdCodes maps each R.layout ID to
 * a dense code from 1 to 62. getDataBinder switches on that code, checks the root view's tag
 * against one exact "layout/<name>_0" string, and constructs the matching BindingImpl.
 * TagToLayoutIdMap holds the reverse mapping from those same tag strings to R.layout IDs, which
 * getLayoutId reads. Layouts not in the tables yield null or 0, and collectDependencies names
 * three further mappers, so a new layout needs a code, a switch case and a tag entry that agree.
 */
package com.live.fox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.databinding.ActivityAccountSecurityBindingImpl;
import com.live.fox.databinding.ActivityAgentWithdrawalNewBindingImpl;
import com.live.fox.databinding.ActivityChatDetailBindingImpl;
import com.live.fox.databinding.ActivityEdituserinfoBindingImpl;
import com.live.fox.databinding.ActivityLoginDeviceMangerBindingImpl;
import com.live.fox.databinding.ActivityMsgBindingImpl;
import com.live.fox.databinding.ActivityMsgDetailBindingImpl;
import com.live.fox.databinding.ActivityProxyExchangeBindingImpl;
import com.live.fox.databinding.ActivityTestBindingImpl;
import com.live.fox.databinding.ActivityYongjinNewBbBindingImpl;
import com.live.fox.databinding.BottomLayoutLianmaiVoiceTypesBindingImpl;
import com.live.fox.databinding.DailogSelectPhotoBindingImpl;
import com.live.fox.databinding.DialogAppCustomBindingImpl;
import com.live.fox.databinding.DialogBigSpinNoFreeTimesBindingImpl;
import com.live.fox.databinding.DialogBigSpinRecordsBindingImpl;
import com.live.fox.databinding.DialogBigSpinRulesBindingImpl;
import com.live.fox.databinding.DialogBigSpinWinBindingImpl;
import com.live.fox.databinding.DialogMsgConfirmDeleteBindingImpl;
import com.live.fox.databinding.FragAgentWithdrawListBindingImpl;
import com.live.fox.databinding.FragmentCsNewBindingImpl;
import com.live.fox.databinding.FragmentHomeAggregateBindingImpl;
import com.live.fox.databinding.ItemAgentWithdrawRecordBindingImpl;
import com.live.fox.databinding.ItemAgentWithdrawRecordTitleBindingImpl;
import com.live.fox.databinding.ItemAgentYjbbBindingImpl;
import com.live.fox.databinding.ItemBigSpinRecordBindingImpl;
import com.live.fox.databinding.ItemChatDetailReceiveBindingImpl;
import com.live.fox.databinding.ItemChatDetailSendBindingImpl;
import com.live.fox.databinding.ItemCsBannerBindingImpl;
import com.live.fox.databinding.ItemCsFb2GameHotBindingImpl;
import com.live.fox.databinding.ItemCsFbGameHotBindingImpl;
import com.live.fox.databinding.ItemCsGameFbContainerBindingImpl;
import com.live.fox.databinding.ItemCsGameHotBindingImpl;
import com.live.fox.databinding.ItemCsGameHotCpBindingImpl;
import com.live.fox.databinding.ItemCsGameTopBindingImpl;
import com.live.fox.databinding.ItemDeviceMangerInfoBindingImpl;
import com.live.fox.databinding.ItemFbBallBindingImpl;
import com.live.fox.databinding.ItemLianmaiVoiceTypeBindingImpl;
import com.live.fox.databinding.ItemLiveRoomGameFourBindingImpl;
import com.live.fox.databinding.ItemLiveRoomGameTwoBigBindingImpl;
import com.live.fox.databinding.ItemLiveRoomGameTwoBindingImpl;
import com.live.fox.databinding.ItemMsgNoticeEtBindingImpl;
import com.live.fox.databinding.ItemMsgSystemBindingImpl;
import com.live.fox.databinding.ItemMsgSystemEditBindingImpl;
import com.live.fox.databinding.ItemMsgUserBindingImpl;
import com.live.fox.databinding.ItemMsgUserEditBindingImpl;
import com.live.fox.databinding.ItemTest1BindingImpl;
import com.live.fox.databinding.ItemTestBindingImpl;
import com.live.fox.databinding.LayoutMsgNoticeContainerBindingImpl;
import com.live.fox.databinding.LayoutMsgSystemContainerBindingImpl;
import com.live.fox.databinding.LayoutMsgUserContainerBindingImpl;
import com.live.fox.databinding.LayoutRecycleViewWithRefreshBindingImpl;
import com.live.fox.databinding.LayoutRecyclerViewNewBindingImpl;
import com.live.fox.databinding.LayoutTestBindingImpl;
import com.live.fox.databinding.LoginActivityBindingImpl;
import com.live.fox.databinding.LoginByphoneFragmentBindingImpl;
import com.live.fox.databinding.LoginBypwdFragmentBindingImpl;
import com.live.fox.databinding.LoginFindpwdFragmentBindingImpl;
import com.live.fox.databinding.LoginResetpwdFragmentBindingImpl;
import com.live.fox.databinding.MainActivityNewBindingImpl;
import com.live.fox.databinding.MainBottomTabNewBindingImpl;
import com.live.fox.databinding.ModifyuserinfoFragmentBindingImpl;
import com.live.fox.databinding.ViewBigSpinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the two static tables or returns fixed values,
 * so separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource IDs and values are the switch codes 1 to 62. Code 0 is never
   * stored, because SparseIntArray.get returns 0 for an absent key, and the callers treat 0 as
   * "not one of these layouts". The constructor argument 62 is an initial capacity that matches
   * the number of entries put below.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(62);

  static {
    // Codes follow the alphabetical order of layout names, starting at 1. Each code must be unique
    // and must match exactly one case in getDataBinder; otherwise a view would be bound with the
    // wrong class or rejected.
    layoutIdCodes.put(R.layout.activity_account_security, 1);
    layoutIdCodes.put(R.layout.activity_agent_withdrawal_new, 2);
    layoutIdCodes.put(R.layout.activity_chat_detail, 3);
    layoutIdCodes.put(R.layout.activity_edituserinfo, 4);
    layoutIdCodes.put(R.layout.activity_login_device_manger, 5);
    layoutIdCodes.put(R.layout.activity_msg, 6);
    layoutIdCodes.put(R.layout.activity_msg_detail, 7);
    layoutIdCodes.put(R.layout.activity_proxy_exchange, 8);
    layoutIdCodes.put(R.layout.activity_test, 9);
    layoutIdCodes.put(R.layout.activity_yongjin_new_bb, 10);
    layoutIdCodes.put(R.layout.bottom_layout_lianmai_voice_types, 11);
    // The layout name is spelled dailog here, and the same spelling appears in the tag string of
    // case 12 and in TagToLayoutIdMap. All three must stay identical for the lookups to succeed.
    layoutIdCodes.put(R.layout.dailog_select_photo, 12);
    layoutIdCodes.put(R.layout.dialog_app_custom, 13);
    layoutIdCodes.put(R.layout.dialog_big_spin_no_free_times, 14);
    layoutIdCodes.put(R.layout.dialog_big_spin_records, 15);
    layoutIdCodes.put(R.layout.dialog_big_spin_rules, 16);
    layoutIdCodes.put(R.layout.dialog_big_spin_win, 17);
    layoutIdCodes.put(R.layout.dialog_msg_confirm_delete, 18);
    layoutIdCodes.put(R.layout.frag_agent_withdraw_list, 19);
    layoutIdCodes.put(R.layout.fragment_cs_new, 20);
    layoutIdCodes.put(R.layout.fragment_home_aggregate, 21);
    layoutIdCodes.put(R.layout.item_agent_withdraw_record, 22);
    layoutIdCodes.put(R.layout.item_agent_withdraw_record_title, 23);
    layoutIdCodes.put(R.layout.item_agent_yjbb, 24);
    layoutIdCodes.put(R.layout.item_big_spin_record, 25);
    layoutIdCodes.put(R.layout.item_chat_detail_receive, 26);
    layoutIdCodes.put(R.layout.item_chat_detail_send, 27);
    layoutIdCodes.put(R.layout.item_cs_banner, 28);
    layoutIdCodes.put(R.layout.item_cs_fb_2_game_hot, 29);
    layoutIdCodes.put(R.layout.item_cs_fb_game_hot, 30);
    layoutIdCodes.put(R.layout.item_cs_game_fb_container, 31);
    layoutIdCodes.put(R.layout.item_cs_game_hot, 32);
    layoutIdCodes.put(R.layout.item_cs_game_hot_cp, 33);
    layoutIdCodes.put(R.layout.item_cs_game_top, 34);
    layoutIdCodes.put(R.layout.item_device_manger_info, 35);
    layoutIdCodes.put(R.layout.item_fb_ball, 36);
    layoutIdCodes.put(R.layout.item_lianmai_voice_type, 37);
    layoutIdCodes.put(R.layout.item_live_room_game_four, 38);
    // item_live_room_game_two sorts before item_live_room_game_two_big, so it takes 39 and the
    // longer name takes 40, although the import list orders their classes the other way.
    layoutIdCodes.put(R.layout.item_live_room_game_two, 39);
    layoutIdCodes.put(R.layout.item_live_room_game_two_big, 40);
    layoutIdCodes.put(R.layout.item_msg_notice_et, 41);
    layoutIdCodes.put(R.layout.item_msg_system, 42);
    layoutIdCodes.put(R.layout.item_msg_system_edit, 43);
    layoutIdCodes.put(R.layout.item_msg_user, 44);
    layoutIdCodes.put(R.layout.item_msg_user_edit, 45);
    layoutIdCodes.put(R.layout.item_test, 46);
    // item_test1 follows item_test under the same alphabetical rule, giving codes 46 and 47.
    layoutIdCodes.put(R.layout.item_test1, 47);
    layoutIdCodes.put(R.layout.layout_msg_notice_container, 48);
    layoutIdCodes.put(R.layout.layout_msg_system_container, 49);
    layoutIdCodes.put(R.layout.layout_msg_user_container, 50);
    // Two similarly named list layouts, layout_recycle_view_with_refresh and
    // layout_recycler_view_new, get separate codes 51 and 52 and separate binding classes.
    layoutIdCodes.put(R.layout.layout_recycle_view_with_refresh, 51);
    layoutIdCodes.put(R.layout.layout_recycler_view_new, 52);
    layoutIdCodes.put(R.layout.layout_test, 53);
    layoutIdCodes.put(R.layout.login_activity, 54);
    layoutIdCodes.put(R.layout.login_byphone_fragment, 55);
    layoutIdCodes.put(R.layout.login_bypwd_fragment, 56);
    layoutIdCodes.put(R.layout.login_findpwd_fragment, 57);
    layoutIdCodes.put(R.layout.login_resetpwd_fragment, 58);
    layoutIdCodes.put(R.layout.main_activity_new, 59);
    layoutIdCodes.put(R.layout.main_bottom_tab_new, 60);
    layoutIdCodes.put(R.layout.modifyuserinfo_fragment, 61);
    // Last entry: 62 codes in total, matching the 62 cases in the switch and the 62 tags in
    // TagToLayoutIdMap.
    layoutIdCodes.put(R.layout.view_big_spin, 62);
  }

  /**
   * Builds the binding for one inflated root view: the layout ID picks a case, and the view's tag
   * must then name that same layout. For example, layoutId R.layout.activity_msg maps to code 6,
   * and a root view tagged "layout/activity_msg_0" yields a new ActivityMsgBindingImpl. The same
   * ID with the tag "layout/activity_msg_detail_0" reaches case 6 and throws
   * IllegalArgumentException. An ID outside the table returns null without reading the tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown IDs come back as 0 from SparseIntArray.get, so the next test filters them out.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // Codes start at 1, so this test separates listed layouts from the 0 that marks an absent key.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so views of other layouts may
      // carry no tag at all without an error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root view has no tag fails here with a plain RuntimeException,
        // rather than the IllegalArgumentException used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the literal, so a tag of another type gives false instead of
      // throwing. Each case either returns or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  1: {
          // The accepted tag is "layout/" plus the layout name plus "_0". These literals are the
          // same keys stored in TagToLayoutIdMap, so getLayoutId(tag) returns the ID that leads
          // back to this case.
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a view inflated from one layout but passed
          // with another layout's ID shows both names in the error.
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_agent_withdrawal_new_0".equals(tag)) {
            return new ActivityAgentWithdrawalNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_withdrawal_new is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_chat_detail_0".equals(tag)) {
            return new ActivityChatDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_edituserinfo_0".equals(tag)) {
            return new ActivityEdituserinfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edituserinfo is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_login_device_manger_0".equals(tag)) {
            return new ActivityLoginDeviceMangerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_device_manger is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_proxy_exchange_0".equals(tag)) {
            return new ActivityProxyExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_proxy_exchange is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_yongjin_new_bb_0".equals(tag)) {
            return new ActivityYongjinNewBbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_yongjin_new_bb is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/bottom_layout_lianmai_voice_types_0".equals(tag)) {
            return new BottomLayoutLianmaiVoiceTypesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_layout_lianmai_voice_types is invalid. Received: " + tag);
        }
        case  12: {
          // The literal keeps the dailog spelling of the layout name, matching the table entry for
          // code 12.
          if ("layout/dailog_select_photo_0".equals(tag)) {
            return new DailogSelectPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dailog_select_photo is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_app_custom_0".equals(tag)) {
            return new DialogAppCustomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_custom is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_big_spin_no_free_times_0".equals(tag)) {
            return new DialogBigSpinNoFreeTimesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_spin_no_free_times is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_big_spin_records_0".equals(tag)) {
            return new DialogBigSpinRecordsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_spin_records is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_big_spin_rules_0".equals(tag)) {
            return new DialogBigSpinRulesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_spin_rules is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialog_big_spin_win_0".equals(tag)) {
            return new DialogBigSpinWinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_spin_win is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/dialog_msg_confirm_delete_0".equals(tag)) {
            return new DialogMsgConfirmDeleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_msg_confirm_delete is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/frag_agent_withdraw_list_0".equals(tag)) {
            return new FragAgentWithdrawListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_agent_withdraw_list is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_cs_new_0".equals(tag)) {
            return new FragmentCsNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cs_new is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_home_aggregate_0".equals(tag)) {
            return new FragmentHomeAggregateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_aggregate is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_agent_withdraw_record_0".equals(tag)) {
            return new ItemAgentWithdrawRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_withdraw_record is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_agent_withdraw_record_title_0".equals(tag)) {
            return new ItemAgentWithdrawRecordTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_withdraw_record_title is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_agent_yjbb_0".equals(tag)) {
            return new ItemAgentYjbbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_yjbb is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_big_spin_record_0".equals(tag)) {
            return new ItemBigSpinRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_big_spin_record is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_chat_detail_receive_0".equals(tag)) {
            return new ItemChatDetailReceiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_detail_receive is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_chat_detail_send_0".equals(tag)) {
            return new ItemChatDetailSendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_detail_send is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_cs_banner_0".equals(tag)) {
            return new ItemCsBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_banner is invalid. Received: " + tag);
        }
        case  29: {
          // The tag carries the _2_ segment from the layout name. item_cs_fb_game_hot in case 30
          // is a separate layout with its own tag and class.
          if ("layout/item_cs_fb_2_game_hot_0".equals(tag)) {
            return new ItemCsFb2GameHotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_fb_2_game_hot is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_cs_fb_game_hot_0".equals(tag)) {
            return new ItemCsFbGameHotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_fb_game_hot is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_cs_game_fb_container_0".equals(tag)) {
            return new ItemCsGameFbContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_game_fb_container is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_cs_game_hot_0".equals(tag)) {
            return new ItemCsGameHotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_game_hot is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_cs_game_hot_cp_0".equals(tag)) {
            return new ItemCsGameHotCpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_game_hot_cp is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_cs_game_top_0".equals(tag)) {
            return new ItemCsGameTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_game_top is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_device_manger_info_0".equals(tag)) {
            return new ItemDeviceMangerInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device_manger_info is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_fb_ball_0".equals(tag)) {
            return new ItemFbBallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fb_ball is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_lianmai_voice_type_0".equals(tag)) {
            return new ItemLianmaiVoiceTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lianmai_voice_type is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_live_room_game_four_0".equals(tag)) {
            return new ItemLiveRoomGameFourBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_game_four is invalid. Received: " + tag);
        }
        case  39: {
          // Case 39 accepts only the shorter tag. A root view tagged for
          // item_live_room_game_two_big and passed with this ID throws, because equals needs an
          // exact match and does not test prefixes.
          if ("layout/item_live_room_game_two_0".equals(tag)) {
            return new ItemLiveRoomGameTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_game_two is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_live_room_game_two_big_0".equals(tag)) {
            return new ItemLiveRoomGameTwoBigBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_game_two_big is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_msg_notice_et_0".equals(tag)) {
            return new ItemMsgNoticeEtBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_notice_et is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_msg_system_0".equals(tag)) {
            return new ItemMsgSystemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_system is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_msg_system_edit_0".equals(tag)) {
            return new ItemMsgSystemEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_system_edit is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_msg_user_0".equals(tag)) {
            return new ItemMsgUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_user is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_msg_user_edit_0".equals(tag)) {
            return new ItemMsgUserEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_user_edit is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  47: {
          // item_test1 has its own tag and class, so "layout/item_test_0" is rejected here even
          // though case 46 accepts it.
          if ("layout/item_test1_0".equals(tag)) {
            return new ItemTest1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_test1 is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/layout_msg_notice_container_0".equals(tag)) {
            return new LayoutMsgNoticeContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_notice_container is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/layout_msg_system_container_0".equals(tag)) {
            return new LayoutMsgSystemContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_system_container is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/layout_msg_user_container_0".equals(tag)) {
            return new LayoutMsgUserContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_msg_user_container is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/layout_recycle_view_with_refresh_0".equals(tag)) {
            return new LayoutRecycleViewWithRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycle_view_with_refresh is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/layout_recycler_view_new_0".equals(tag)) {
            return new LayoutRecyclerViewNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_view_new is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/layout_test_0".equals(tag)) {
            return new LayoutTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/login_byphone_fragment_0".equals(tag)) {
            return new LoginByphoneFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_byphone_fragment is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/login_bypwd_fragment_0".equals(tag)) {
            return new LoginBypwdFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_bypwd_fragment is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/login_findpwd_fragment_0".equals(tag)) {
            return new LoginFindpwdFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_findpwd_fragment is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/login_resetpwd_fragment_0".equals(tag)) {
            return new LoginResetpwdFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_resetpwd_fragment is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/main_activity_new_0".equals(tag)) {
            return new MainActivityNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_new is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/main_bottom_tab_new_0".equals(tag)) {
            return new MainBottomTabNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_bottom_tab_new is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/modifyuserinfo_fragment_0".equals(tag)) {
            return new ModifyuserinfoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for modifyuserinfo_fragment is invalid. Received: " + tag);
        }
        case  62: {
          // Highest code. A layout given code 63 in layoutIdCodes also needs a case after this
          // one; otherwise its valid tag passes the null check and the call still returns null.
          if ("layout/view_big_spin_0".equals(tag)) {
            return new ViewBigSpinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_big_spin is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is not positive, which with the table above means the ID is not
    // one of its 62 layouts. Null signals that this mapper has no binding for the ID.
    return null;
  }

  /**
   * Variant for a layout whose root is given as an array of views. It returns null for an empty
   * array, and throws RuntimeException when the layout is listed and the first view has no tag.
   * Otherwise it returns null; no binding is constructed on any path.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The empty check comes first, so views[0] below is never read out of bounds.
    if(views.length == 0) {
      return null;
    }
    // Same table lookup as in the single-view variant: 0 means the layout is not listed and skips
    // the tag check.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for listed and unlisted layouts alike.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a root tag string to its R.layout ID, or to 0
   * when it cannot. For example, "layout/item_test1_0" returns R.layout.item_test1.
   * "layout/item_test1" without the suffix, or the tag of any layout not listed, returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Null is answered before the map lookup and gives 0, like an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact, case-sensitive match on the whole tag string.
    Integer tmpVal = TagToLayoutIdMap.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** Name of a binding variable id of BR (used by data binding in error messages). */
  @Override
  public String convertBrIdToString(int localId) {
    // Only two binding variable ids get a name, and each comparison returns its own literal.
    if (localId == BR._all) {
      return "_all";
    }
    if (localId == BR.viewModel) {
      return "viewModel";
    }
    // Every id other than the two above returns null, which callers must accept.
    return null;
  }

  /**
   * Returns a new list on each call, holding three newly constructed mappers in a fixed order: the
   * androidx base adapters mapper first, then the two from other packages. Nothing is cached, so
   * repeated calls create new mapper objects; the ArrayList capacity of 3 matches the count added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified names are needed because each of these classes has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.drake.engine.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tag map lives in a separate nested class, so its static initializer runs on first access
   * to tagToLayoutId rather than when the outer class loads.
   */
  public static final class TagToLayoutIdMap {

    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * IDs. The map needs one key for every case in the switch; otherwise getLayoutId returns 0 for
     * a tag that getDataBinder accepts.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(62);

    static {
      // Entries follow the same alphabetical order as layoutIdCodes. Order in a HashMap does not
      // affect lookup, so it only eases cross-checking the three lists.
      tagToLayoutId.put("layout/activity_account_security_0", R.layout.activity_account_security);
      tagToLayoutId.put("layout/activity_agent_withdrawal_new_0", R.layout.activity_agent_withdrawal_new);
      tagToLayoutId.put("layout/activity_chat_detail_0", R.layout.activity_chat_detail);
      tagToLayoutId.put("layout/activity_edituserinfo_0", R.layout.activity_edituserinfo);
      tagToLayoutId.put("layout/activity_login_device_manger_0", R.layout.activity_login_device_manger);
      tagToLayoutId.put("layout/activity_msg_0", R.layout.activity_msg);
      tagToLayoutId.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      tagToLayoutId.put("layout/activity_proxy_exchange_0", R.layout.activity_proxy_exchange);
      tagToLayoutId.put("layout/activity_test_0", R.layout.activity_test);
      tagToLayoutId.put("layout/activity_yongjin_new_bb_0", R.layout.activity_yongjin_new_bb);
      tagToLayoutId.put("layout/bottom_layout_lianmai_voice_types_0", R.layout.bottom_layout_lianmai_voice_types);
      // The dailog spelling again, which must equal the literal in case 12.
      tagToLayoutId.put("layout/dailog_select_photo_0", R.layout.dailog_select_photo);
      tagToLayoutId.put("layout/dialog_app_custom_0", R.layout.dialog_app_custom);
      tagToLayoutId.put("layout/dialog_big_spin_no_free_times_0", R.layout.dialog_big_spin_no_free_times);
      tagToLayoutId.put("layout/dialog_big_spin_records_0", R.layout.dialog_big_spin_records);
      tagToLayoutId.put("layout/dialog_big_spin_rules_0", R.layout.dialog_big_spin_rules);
      tagToLayoutId.put("layout/dialog_big_spin_win_0", R.layout.dialog_big_spin_win);
      tagToLayoutId.put("layout/dialog_msg_confirm_delete_0", R.layout.dialog_msg_confirm_delete);
      tagToLayoutId.put("layout/frag_agent_withdraw_list_0", R.layout.frag_agent_withdraw_list);
      tagToLayoutId.put("layout/fragment_cs_new_0", R.layout.fragment_cs_new);
      tagToLayoutId.put("layout/fragment_home_aggregate_0", R.layout.fragment_home_aggregate);
      tagToLayoutId.put("layout/item_agent_withdraw_record_0", R.layout.item_agent_withdraw_record);
      tagToLayoutId.put("layout/item_agent_withdraw_record_title_0", R.layout.item_agent_withdraw_record_title);
      tagToLayoutId.put("layout/item_agent_yjbb_0", R.layout.item_agent_yjbb);
      tagToLayoutId.put("layout/item_big_spin_record_0", R.layout.item_big_spin_record);
      tagToLayoutId.put("layout/item_chat_detail_receive_0", R.layout.item_chat_detail_receive);
      tagToLayoutId.put("layout/item_chat_detail_send_0", R.layout.item_chat_detail_send);
      tagToLayoutId.put("layout/item_cs_banner_0", R.layout.item_cs_banner);
      // This key and the next differ only by the _2 segment, so each resolves to its own layout.
      tagToLayoutId.put("layout/item_cs_fb_2_game_hot_0", R.layout.item_cs_fb_2_game_hot);
      tagToLayoutId.put("layout/item_cs_fb_game_hot_0", R.layout.item_cs_fb_game_hot);
      tagToLayoutId.put("layout/item_cs_game_fb_container_0", R.layout.item_cs_game_fb_container);
      tagToLayoutId.put("layout/item_cs_game_hot_0", R.layout.item_cs_game_hot);
      tagToLayoutId.put("layout/item_cs_game_hot_cp_0", R.layout.item_cs_game_hot_cp);
      tagToLayoutId.put("layout/item_cs_game_top_0", R.layout.item_cs_game_top);
      tagToLayoutId.put("layout/item_device_manger_info_0", R.layout.item_device_manger_info);
      tagToLayoutId.put("layout/item_fb_ball_0", R.layout.item_fb_ball);
      tagToLayoutId.put("layout/item_lianmai_voice_type_0", R.layout.item_lianmai_voice_type);
      tagToLayoutId.put("layout/item_live_room_game_four_0", R.layout.item_live_room_game_four);
      tagToLayoutId.put("layout/item_live_room_game_two_0", R.layout.item_live_room_game_two);
      tagToLayoutId.put("layout/item_live_room_game_two_big_0", R.layout.item_live_room_game_two_big);
      tagToLayoutId.put("layout/item_msg_notice_et_0", R.layout.item_msg_notice_et);
      tagToLayoutId.put("layout/item_msg_system_0", R.layout.item_msg_system);
      tagToLayoutId.put("layout/item_msg_system_edit_0", R.layout.item_msg_system_edit);
      tagToLayoutId.put("layout/item_msg_user_0", R.layout.item_msg_user);
      tagToLayoutId.put("layout/item_msg_user_edit_0", R.layout.item_msg_user_edit);
      // This key and the next differ only in the 1 before _0, so each needs its own entry; a
      // lookup never matches one to the other.
      tagToLayoutId.put("layout/item_test_0", R.layout.item_test);
      tagToLayoutId.put("layout/item_test1_0", R.layout.item_test1);
      tagToLayoutId.put("layout/layout_msg_notice_container_0", R.layout.layout_msg_notice_container);
      tagToLayoutId.put("layout/layout_msg_system_container_0", R.layout.layout_msg_system_container);
      tagToLayoutId.put("layout/layout_msg_user_container_0", R.layout.layout_msg_user_container);
      tagToLayoutId.put("layout/layout_recycle_view_with_refresh_0", R.layout.layout_recycle_view_with_refresh);
      tagToLayoutId.put("layout/layout_recycler_view_new_0", R.layout.layout_recycler_view_new);
      tagToLayoutId.put("layout/layout_test_0", R.layout.layout_test);
      tagToLayoutId.put("layout/login_activity_0", R.layout.login_activity);
      tagToLayoutId.put("layout/login_byphone_fragment_0", R.layout.login_byphone_fragment);
      tagToLayoutId.put("layout/login_bypwd_fragment_0", R.layout.login_bypwd_fragment);
      tagToLayoutId.put("layout/login_findpwd_fragment_0", R.layout.login_findpwd_fragment);
      tagToLayoutId.put("layout/login_resetpwd_fragment_0", R.layout.login_resetpwd_fragment);
      tagToLayoutId.put("layout/main_activity_new_0", R.layout.main_activity_new);
      tagToLayoutId.put("layout/main_bottom_tab_new_0", R.layout.main_bottom_tab_new);
      tagToLayoutId.put("layout/modifyuserinfo_fragment_0", R.layout.modifyuserinfo_fragment);
      // Last of 62 entries, mirroring code 62 in layoutIdCodes and the final case of the switch.
      tagToLayoutId.put("layout/view_big_spin_0", R.layout.view_big_spin);
    }
  }
}
