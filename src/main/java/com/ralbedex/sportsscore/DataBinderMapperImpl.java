/*
 * Maps layout values to binding objects for the data-binding framework. A layoutId given to
 * getDataBinder is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal number
 * from 1 to 76. That number is routed by (number - 1) / 50 to one of two switch helpers, which
 * check the root view's tag and construct the matching *BindingImpl. getLayoutId works in the
 * reverse direction, turning a tag string into the R.layout value through InnerLayoutIdLookup, and
 * convertBrIdToString names the six variable ids held in InnerBrLookup. The tables and switches
 * must agree on every tag string, internal number and R.layout value, and all of them are filled
 * once and only read afterward.
 */
package com.ralbedex.sportsscore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.databinding.ActivityMainBindingImpl;
import com.ralbedex.sportsscore.databinding.BottomFilterBindingImpl;
import com.ralbedex.sportsscore.databinding.BottomSheetBindingImpl;
import com.ralbedex.sportsscore.databinding.BottomUserBindingImpl;
import com.ralbedex.sportsscore.databinding.CellAnnouncementBindingImpl;
import com.ralbedex.sportsscore.databinding.CellComboBetsLipInputBindingImpl;
import com.ralbedex.sportsscore.databinding.CellComboBetsLipLineBindingImpl;
import com.ralbedex.sportsscore.databinding.CellComboFooterBindingImpl;
import com.ralbedex.sportsscore.databinding.CellComboWaitBindingImpl;
import com.ralbedex.sportsscore.databinding.CellEventListContentBindingImpl;
import com.ralbedex.sportsscore.databinding.CellEventListSportBindingImpl;
import com.ralbedex.sportsscore.databinding.CellEventViewMarketBindingImpl;
import com.ralbedex.sportsscore.databinding.CellFooterMessageBindingImpl;
import com.ralbedex.sportsscore.databinding.CellLeaguesBindingImpl;
import com.ralbedex.sportsscore.databinding.CellOddsBindingImpl;
import com.ralbedex.sportsscore.databinding.CellOutrightEventBindingImpl;
import com.ralbedex.sportsscore.databinding.CellOutrightSelectionsBindingImpl;
import com.ralbedex.sportsscore.databinding.CellSelectionSingleBindingImpl;
import com.ralbedex.sportsscore.databinding.CellSettledComboBindingImpl;
import com.ralbedex.sportsscore.databinding.CellSettledSingleBindingImpl;
import com.ralbedex.sportsscore.databinding.CellSingleBindingImpl;
import com.ralbedex.sportsscore.databinding.CellSportBindingImpl;
import com.ralbedex.sportsscore.databinding.CellSportNewBindingImpl;
import com.ralbedex.sportsscore.databinding.CellUnsettledComboBindingImpl;
import com.ralbedex.sportsscore.databinding.CellUnsettledSingleBindingImpl;
import com.ralbedex.sportsscore.databinding.CellUserFunctionBindingImpl;
import com.ralbedex.sportsscore.databinding.CellUserInfoBindingImpl;
import com.ralbedex.sportsscore.databinding.CellUserLastStakeBindingImpl;
import com.ralbedex.sportsscore.databinding.CellUserOthersBindingImpl;
import com.ralbedex.sportsscore.databinding.CellWaitBindingImpl;
import com.ralbedex.sportsscore.databinding.CellWaitStatusBindingImpl;
import com.ralbedex.sportsscore.databinding.ComboBounsBindingImpl;
import com.ralbedex.sportsscore.databinding.CustomButtomNavigationBindingImpl;
import com.ralbedex.sportsscore.databinding.CustomKeyboardBindingImpl;
import com.ralbedex.sportsscore.databinding.CustomTabTextviewBindingImpl;
import com.ralbedex.sportsscore.databinding.CustomToastLayoutBindingImpl;
import com.ralbedex.sportsscore.databinding.CustomViewBalanceBindingImpl;
import com.ralbedex.sportsscore.databinding.EventViewScoreboardBaseballBindingImpl;
import com.ralbedex.sportsscore.databinding.EventViewScoreboardBasketballBindingImpl;
import com.ralbedex.sportsscore.databinding.EventViewScoreboardPrematchBindingImpl;
import com.ralbedex.sportsscore.databinding.EventViewScoreboardSoccerBindingImpl;
import com.ralbedex.sportsscore.databinding.EventViewScoreboardTennisBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentAnnouncementBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentBettingBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentCashOutDialogBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentCommonAlertDialogBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentDepositBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentEventViewBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentFilterBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentFilterFeaturesBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentFilterLeaguesBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentHomeBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentLiveMatchesBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentLoginBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentMyBetEventViewBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentOddsTypeBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentOutrightDetailBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentSettledBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentSportsBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentUnsettleBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentUserBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentUserLanguageBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentUserOddsTypeBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentUserPresetStakeBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentViewMyBetBindingImpl;
import com.ralbedex.sportsscore.databinding.FragmentWaitingBindingImpl;
import com.ralbedex.sportsscore.databinding.MarketStyle10BindingImpl;
import com.ralbedex.sportsscore.databinding.MarketStyle11BindingImpl;
import com.ralbedex.sportsscore.databinding.MarketStyle11ViewHolderBindingImpl;
import com.ralbedex.sportsscore.databinding.MarketStyle1BindingImpl;
import com.ralbedex.sportsscore.databinding.MarketStyle2BindingImpl;
import com.ralbedex.sportsscore.databinding.MarketStyle8BindingImpl;
import com.ralbedex.sportsscore.databinding.MarketStyle8ViewHolderBindingImpl;
import com.ralbedex.sportsscore.databinding.RogueMarketTypeDisplay1BindingImpl;
import com.ralbedex.sportsscore.databinding.RogueMarketTypeDisplay3BindingImpl;
import com.ralbedex.sportsscore.databinding.TabMyBetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Single mapper for this package's 76 layouts, with collectDependencies pointing at one further
 * mapper. Unknown layouts, tags or ids give null or 0 from these lookups rather than an exception.
 * The exceptions raised on purpose come from a known layout whose view has a missing tag
 * (RuntimeException) or the wrong tag (IllegalArgumentException), so the two cases can be told
 * apart by type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 76 without gaps, in the string order of the layout names, and
   * are independent of the R.layout values. They serve both as switch labels and as the input to
   * the bucket arithmetic in getDataBinder. No layout gets 0, which keeps 0 free as the not-found
   * value that INTERNAL_LAYOUT_ID_LOOKUP returns and getDataBinder tests for.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOTTOMFILTER = 2;

  private static final int LAYOUT_BOTTOMSHEET = 3;

  private static final int LAYOUT_BOTTOMUSER = 4;

  private static final int LAYOUT_CELLANNOUNCEMENT = 5;

  private static final int LAYOUT_CELLCOMBOBETSLIPINPUT = 6;

  private static final int LAYOUT_CELLCOMBOBETSLIPLINE = 7;

  private static final int LAYOUT_CELLCOMBOFOOTER = 8;

  private static final int LAYOUT_CELLCOMBOWAIT = 9;

  private static final int LAYOUT_CELLEVENTLISTCONTENT = 10;

  private static final int LAYOUT_CELLEVENTLISTSPORT = 11;

  private static final int LAYOUT_CELLEVENTVIEWMARKET = 12;

  private static final int LAYOUT_CELLFOOTERMESSAGE = 13;

  private static final int LAYOUT_CELLLEAGUES = 14;

  private static final int LAYOUT_CELLODDS = 15;

  private static final int LAYOUT_CELLOUTRIGHTEVENT = 16;

  private static final int LAYOUT_CELLOUTRIGHTSELECTIONS = 17;

  private static final int LAYOUT_CELLSELECTIONSINGLE = 18;

  private static final int LAYOUT_CELLSETTLEDCOMBO = 19;

  private static final int LAYOUT_CELLSETTLEDSINGLE = 20;

  private static final int LAYOUT_CELLSINGLE = 21;

  private static final int LAYOUT_CELLSPORT = 22;

  private static final int LAYOUT_CELLSPORTNEW = 23;

  private static final int LAYOUT_CELLUNSETTLEDCOMBO = 24;

  private static final int LAYOUT_CELLUNSETTLEDSINGLE = 25;

  private static final int LAYOUT_CELLUSERFUNCTION = 26;

  private static final int LAYOUT_CELLUSERINFO = 27;

  private static final int LAYOUT_CELLUSERLASTSTAKE = 28;

  private static final int LAYOUT_CELLUSEROTHERS = 29;

  private static final int LAYOUT_CELLWAIT = 30;

  private static final int LAYOUT_CELLWAITSTATUS = 31;

  private static final int LAYOUT_COMBOBOUNS = 32;

  private static final int LAYOUT_CUSTOMBUTTOMNAVIGATION = 33;

  private static final int LAYOUT_CUSTOMKEYBOARD = 34;

  private static final int LAYOUT_CUSTOMTABTEXTVIEW = 35;

  private static final int LAYOUT_CUSTOMTOASTLAYOUT = 36;

  private static final int LAYOUT_CUSTOMVIEWBALANCE = 37;

  private static final int LAYOUT_EVENTVIEWSCOREBOARDBASEBALL = 38;

  private static final int LAYOUT_EVENTVIEWSCOREBOARDBASKETBALL = 39;

  private static final int LAYOUT_EVENTVIEWSCOREBOARDPREMATCH = 40;

  private static final int LAYOUT_EVENTVIEWSCOREBOARDSOCCER = 41;

  private static final int LAYOUT_EVENTVIEWSCOREBOARDTENNIS = 42;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 43;

  private static final int LAYOUT_FRAGMENTBETTING = 44;

  private static final int LAYOUT_FRAGMENTCASHOUTDIALOG = 45;

  private static final int LAYOUT_FRAGMENTCOMMONALERTDIALOG = 46;

  private static final int LAYOUT_FRAGMENTDEPOSIT = 47;

  private static final int LAYOUT_FRAGMENTEVENTVIEW = 48;

  private static final int LAYOUT_FRAGMENTFILTER = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0: (50 - 1) / 50 is 0, so
   * fragment_filter_features sits at the top of the first bucket.
   */
  private static final int LAYOUT_FRAGMENTFILTERFEATURES = 50;

  /**
   * 51 opens the second bucket: (51 - 1) / 50 is 1, so fragment_filter_leagues and every later
   * constant are handled by internalGetViewDataBinding1. Renumbering a layout across this boundary
   * means moving its case to the other helper as well, or getDataBinder will reach a helper with
   * no case for it and return null.
   */
  private static final int LAYOUT_FRAGMENTFILTERLEAGUES = 51;

  private static final int LAYOUT_FRAGMENTHOME = 52;

  private static final int LAYOUT_FRAGMENTLIVEMATCHES = 53;

  private static final int LAYOUT_FRAGMENTLOGIN = 54;

  private static final int LAYOUT_FRAGMENTMYBETEVENTVIEW = 55;

  private static final int LAYOUT_FRAGMENTODDSTYPE = 56;

  private static final int LAYOUT_FRAGMENTOUTRIGHTDETAIL = 57;

  private static final int LAYOUT_FRAGMENTSETTLED = 58;

  private static final int LAYOUT_FRAGMENTSPORTS = 59;

  private static final int LAYOUT_FRAGMENTUNSETTLE = 60;

  private static final int LAYOUT_FRAGMENTUSER = 61;

  private static final int LAYOUT_FRAGMENTUSERLANGUAGE = 62;

  private static final int LAYOUT_FRAGMENTUSERODDSTYPE = 63;

  private static final int LAYOUT_FRAGMENTUSERPRESETSTAKE = 64;

  private static final int LAYOUT_FRAGMENTVIEWMYBET = 65;

  private static final int LAYOUT_FRAGMENTWAITING = 66;

  private static final int LAYOUT_MARKETSTYLE1 = 67;

  /**
   * The numbering follows the character order of the names, not numeric order: market_style_1 is
   * 67, market_style_10 is 68, market_style_11 is 69, and market_style_2 only comes at 71. Every
   * value must stay unique, since a duplicate would be rejected as a repeated case label in the
   * switches.
   */
  private static final int LAYOUT_MARKETSTYLE10 = 68;

  private static final int LAYOUT_MARKETSTYLE11 = 69;

  private static final int LAYOUT_MARKETSTYLE11VIEWHOLDER = 70;

  private static final int LAYOUT_MARKETSTYLE2 = 71;

  private static final int LAYOUT_MARKETSTYLE8 = 72;

  private static final int LAYOUT_MARKETSTYLE8VIEWHOLDER = 73;

  private static final int LAYOUT_ROGUEMARKETTYPEDISPLAY1 = 74;

  private static final int LAYOUT_ROGUEMARKETTYPEDISPLAY3 = 75;

  /**
   * 76 is the highest number, matching the size hint of both lookup tables, and it lands in the
   * second bucket because (76 - 1) / 50 is 1. Numbers from 101 upward would give bucket 2, for
   * which getDataBinder's switch has no case, so such a layout would get null.
   */
  private static final int LAYOUT_TABMYBET = 76;

  /**
   * Forward table from R.layout value to internal number. SparseIntArray keeps its keys sorted and
   * finds them by binary search, and its get returns 0 for a key it does not hold. getDataBinder
   * relies on that 0 to recognize layouts that belong to other mappers. The 76 is the initial
   * capacity, matching the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Runs once during class initialization, before any method of this class can read the table.
    // Each put pairs one R.layout value with the constant of the same name. Entries must stay in
    // step with the switch cases and with InnerLayoutIdLookup; otherwise a layout resolves in one
    // direction but not in the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_filter, LAYOUT_BOTTOMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet, LAYOUT_BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_user, LAYOUT_BOTTOMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_announcement, LAYOUT_CELLANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_combo_bets_lip_input, LAYOUT_CELLCOMBOBETSLIPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_combo_bets_lip_line, LAYOUT_CELLCOMBOBETSLIPLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_combo_footer, LAYOUT_CELLCOMBOFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_combo_wait, LAYOUT_CELLCOMBOWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_event_list_content, LAYOUT_CELLEVENTLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_event_list_sport, LAYOUT_CELLEVENTLISTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_event_view_market, LAYOUT_CELLEVENTVIEWMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_footer_message, LAYOUT_CELLFOOTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_leagues, LAYOUT_CELLLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_odds, LAYOUT_CELLODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_outright_event, LAYOUT_CELLOUTRIGHTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_outright_selections, LAYOUT_CELLOUTRIGHTSELECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_selection_single, LAYOUT_CELLSELECTIONSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settled_combo, LAYOUT_CELLSETTLEDCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settled_single, LAYOUT_CELLSETTLEDSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_single, LAYOUT_CELLSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_sport, LAYOUT_CELLSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_sport_new, LAYOUT_CELLSPORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_unsettled_combo, LAYOUT_CELLUNSETTLEDCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_unsettled_single, LAYOUT_CELLUNSETTLEDSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_user_function, LAYOUT_CELLUSERFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_user_info, LAYOUT_CELLUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_user_last_stake, LAYOUT_CELLUSERLASTSTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_user_others, LAYOUT_CELLUSEROTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_wait, LAYOUT_CELLWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_wait_status, LAYOUT_CELLWAITSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_bouns, LAYOUT_COMBOBOUNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_buttom_navigation, LAYOUT_CUSTOMBUTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_keyboard, LAYOUT_CUSTOMKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_textview, LAYOUT_CUSTOMTABTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast_layout, LAYOUT_CUSTOMTOASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_balance, LAYOUT_CUSTOMVIEWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_view_scoreboard_baseball, LAYOUT_EVENTVIEWSCOREBOARDBASEBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_view_scoreboard_basketball, LAYOUT_EVENTVIEWSCOREBOARDBASKETBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_view_scoreboard_prematch, LAYOUT_EVENTVIEWSCOREBOARDPREMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_view_scoreboard_soccer, LAYOUT_EVENTVIEWSCOREBOARDSOCCER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_view_scoreboard_tennis, LAYOUT_EVENTVIEWSCOREBOARDTENNIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_betting, LAYOUT_FRAGMENTBETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_out_dialog, LAYOUT_FRAGMENTCASHOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_alert_dialog, LAYOUT_FRAGMENTCOMMONALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_view, LAYOUT_FRAGMENTEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_features, LAYOUT_FRAGMENTFILTERFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_leagues, LAYOUT_FRAGMENTFILTERLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_matches, LAYOUT_FRAGMENTLIVEMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_bet_event_view, LAYOUT_FRAGMENTMYBETEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_odds_type, LAYOUT_FRAGMENTODDSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outright_detail, LAYOUT_FRAGMENTOUTRIGHTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settled, LAYOUT_FRAGMENTSETTLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports, LAYOUT_FRAGMENTSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unsettle, LAYOUT_FRAGMENTUNSETTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_language, LAYOUT_FRAGMENTUSERLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_odds_type, LAYOUT_FRAGMENTUSERODDSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_preset_stake, LAYOUT_FRAGMENTUSERPRESETSTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_my_bet, LAYOUT_FRAGMENTVIEWMYBET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting, LAYOUT_FRAGMENTWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_style_1, LAYOUT_MARKETSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_style_10, LAYOUT_MARKETSTYLE10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_style_11, LAYOUT_MARKETSTYLE11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_style_11_view_holder, LAYOUT_MARKETSTYLE11VIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_style_2, LAYOUT_MARKETSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_style_8, LAYOUT_MARKETSTYLE8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_style_8_view_holder, LAYOUT_MARKETSTYLE8VIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rogue_market_type_display_1, LAYOUT_ROGUEMARKETTYPEDISPLAY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rogue_market_type_display_3, LAYOUT_ROGUEMARKETTYPEDISPLAY3);
    // Last entry, for the highest internal number 76; the table then holds one key per LAYOUT_
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_my_bet, LAYOUT_TABMYBET);
  }

  /**
   * Handles internal numbers 1 through 50, the first bucket chosen in getDataBinder. For each
   * number it checks that the root view's tag is exactly the string expected for that layout and,
   * if so, returns a binding built from the given component and view. A wrong tag raises
   * IllegalArgumentException naming the layout and the tag that was found. A new binding object is
   * constructed on each successful call, and nothing is kept between calls.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case follows the same pattern of compare, then construct or throw. Because each case
    // ends in a return or a throw, no case falls through into the next.
    switch(internalId) {
      case LAYOUT_ACTIVITYMAIN: {
        // The literal is on the left of equals, so a null tag compares false and reaches the throw
        // instead of causing a NullPointerException; getDataBinder screens out null tags earlier
        // anyway. The tag must match character for character, prefix and suffix included.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // Reached when the view is passed with activity_main's layoutId but carries another tag.
        // For example, a view tagged "layout/bottom_filter_0" ends up here, and the message ends
        // with that received tag, which shows which layout the view actually came from.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMFILTER: {
        if ("layout/bottom_filter_0".equals(tag)) {
          return new BottomFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_filter is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEET: {
        if ("layout/bottom_sheet_0".equals(tag)) {
          return new BottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMUSER: {
        if ("layout/bottom_user_0".equals(tag)) {
          return new BottomUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_user is invalid. Received: " + tag);
      }
      case LAYOUT_CELLANNOUNCEMENT: {
        if ("layout/cell_announcement_0".equals(tag)) {
          return new CellAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_announcement is invalid. Received: " + tag);
      }
      case LAYOUT_CELLCOMBOBETSLIPINPUT: {
        if ("layout/cell_combo_bets_lip_input_0".equals(tag)) {
          return new CellComboBetsLipInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_combo_bets_lip_input is invalid. Received: " + tag);
      }
      case LAYOUT_CELLCOMBOBETSLIPLINE: {
        if ("layout/cell_combo_bets_lip_line_0".equals(tag)) {
          return new CellComboBetsLipLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_combo_bets_lip_line is invalid. Received: " + tag);
      }
      case LAYOUT_CELLCOMBOFOOTER: {
        if ("layout/cell_combo_footer_0".equals(tag)) {
          return new CellComboFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_combo_footer is invalid. Received: " + tag);
      }
      case LAYOUT_CELLCOMBOWAIT: {
        if ("layout/cell_combo_wait_0".equals(tag)) {
          return new CellComboWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_combo_wait is invalid. Received: " + tag);
      }
      case LAYOUT_CELLEVENTLISTCONTENT: {
        if ("layout/cell_event_list_content_0".equals(tag)) {
          return new CellEventListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_event_list_content is invalid. Received: " + tag);
      }
      case LAYOUT_CELLEVENTLISTSPORT: {
        if ("layout/cell_event_list_sport_0".equals(tag)) {
          return new CellEventListSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_event_list_sport is invalid. Received: " + tag);
      }
      case LAYOUT_CELLEVENTVIEWMARKET: {
        if ("layout/cell_event_view_market_0".equals(tag)) {
          return new CellEventViewMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_event_view_market is invalid. Received: " + tag);
      }
      case LAYOUT_CELLFOOTERMESSAGE: {
        if ("layout/cell_footer_message_0".equals(tag)) {
          return new CellFooterMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_footer_message is invalid. Received: " + tag);
      }
      case LAYOUT_CELLLEAGUES: {
        if ("layout/cell_leagues_0".equals(tag)) {
          return new CellLeaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_leagues is invalid. Received: " + tag);
      }
      case LAYOUT_CELLODDS: {
        if ("layout/cell_odds_0".equals(tag)) {
          return new CellOddsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_odds is invalid. Received: " + tag);
      }
      case LAYOUT_CELLOUTRIGHTEVENT: {
        if ("layout/cell_outright_event_0".equals(tag)) {
          return new CellOutrightEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_outright_event is invalid. Received: " + tag);
      }
      case LAYOUT_CELLOUTRIGHTSELECTIONS: {
        if ("layout/cell_outright_selections_0".equals(tag)) {
          return new CellOutrightSelectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_outright_selections is invalid. Received: " + tag);
      }
      case LAYOUT_CELLSELECTIONSINGLE: {
        if ("layout/cell_selection_single_0".equals(tag)) {
          return new CellSelectionSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_selection_single is invalid. Received: " + tag);
      }
      case LAYOUT_CELLSETTLEDCOMBO: {
        if ("layout/cell_settled_combo_0".equals(tag)) {
          return new CellSettledComboBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settled_combo is invalid. Received: " + tag);
      }
      case LAYOUT_CELLSETTLEDSINGLE: {
        if ("layout/cell_settled_single_0".equals(tag)) {
          return new CellSettledSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settled_single is invalid. Received: " + tag);
      }
      // equals rather than a looser test keeps cell_single (21) from accepting a
      // cell_selection_single or cell_settled_single view, whose tags share the same ending.
      case LAYOUT_CELLSINGLE: {
        if ("layout/cell_single_0".equals(tag)) {
          return new CellSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_single is invalid. Received: " + tag);
      }
      case LAYOUT_CELLSPORT: {
        if ("layout/cell_sport_0".equals(tag)) {
          return new CellSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_sport is invalid. Received: " + tag);
      }
      case LAYOUT_CELLSPORTNEW: {
        if ("layout/cell_sport_new_0".equals(tag)) {
          return new CellSportNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_sport_new is invalid. Received: " + tag);
      }
      case LAYOUT_CELLUNSETTLEDCOMBO: {
        if ("layout/cell_unsettled_combo_0".equals(tag)) {
          return new CellUnsettledComboBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_unsettled_combo is invalid. Received: " + tag);
      }
      case LAYOUT_CELLUNSETTLEDSINGLE: {
        if ("layout/cell_unsettled_single_0".equals(tag)) {
          return new CellUnsettledSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_unsettled_single is invalid. Received: " + tag);
      }
      case LAYOUT_CELLUSERFUNCTION: {
        if ("layout/cell_user_function_0".equals(tag)) {
          return new CellUserFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_user_function is invalid. Received: " + tag);
      }
      case LAYOUT_CELLUSERINFO: {
        if ("layout/cell_user_info_0".equals(tag)) {
          return new CellUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_user_info is invalid. Received: " + tag);
      }
      case LAYOUT_CELLUSERLASTSTAKE: {
        if ("layout/cell_user_last_stake_0".equals(tag)) {
          return new CellUserLastStakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_user_last_stake is invalid. Received: " + tag);
      }
      case LAYOUT_CELLUSEROTHERS: {
        if ("layout/cell_user_others_0".equals(tag)) {
          return new CellUserOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_user_others is invalid. Received: " + tag);
      }
      // cell_wait (30) and cell_wait_status (31) are separate cases with separate binding classes;
      // their tags differ only after "layout/cell_wait_", and each case accepts only its own.
      case LAYOUT_CELLWAIT: {
        if ("layout/cell_wait_0".equals(tag)) {
          return new CellWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_wait is invalid. Received: " + tag);
      }
      case LAYOUT_CELLWAITSTATUS: {
        if ("layout/cell_wait_status_0".equals(tag)) {
          return new CellWaitStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_wait_status is invalid. Received: " + tag);
      }
      case LAYOUT_COMBOBOUNS: {
        if ("layout/combo_bouns_0".equals(tag)) {
          return new ComboBounsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for combo_bouns is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMBUTTOMNAVIGATION: {
        if ("layout/custom_buttom_navigation_0".equals(tag)) {
          return new CustomButtomNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_buttom_navigation is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMKEYBOARD: {
        if ("layout/custom_keyboard_0".equals(tag)) {
          return new CustomKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_keyboard is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABTEXTVIEW: {
        if ("layout/custom_tab_textview_0".equals(tag)) {
          return new CustomTabTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_textview is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTOASTLAYOUT: {
        if ("layout/custom_toast_layout_0".equals(tag)) {
          return new CustomToastLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toast_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMVIEWBALANCE: {
        if ("layout/custom_view_balance_0".equals(tag)) {
          return new CustomViewBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_balance is invalid. Received: " + tag);
      }
      // The five scoreboard layouts, 38 to 42, each have their own binding class. The class used
      // here is fixed by the layoutId passed in, and the tag check only confirms that the view
      // really came from that layout.
      case LAYOUT_EVENTVIEWSCOREBOARDBASEBALL: {
        if ("layout/event_view_scoreboard_baseball_0".equals(tag)) {
          return new EventViewScoreboardBaseballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_scoreboard_baseball is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTVIEWSCOREBOARDBASKETBALL: {
        if ("layout/event_view_scoreboard_basketball_0".equals(tag)) {
          return new EventViewScoreboardBasketballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_scoreboard_basketball is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTVIEWSCOREBOARDPREMATCH: {
        if ("layout/event_view_scoreboard_prematch_0".equals(tag)) {
          return new EventViewScoreboardPrematchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_scoreboard_prematch is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTVIEWSCOREBOARDSOCCER: {
        if ("layout/event_view_scoreboard_soccer_0".equals(tag)) {
          return new EventViewScoreboardSoccerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_scoreboard_soccer is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTVIEWSCOREBOARDTENNIS: {
        if ("layout/event_view_scoreboard_tennis_0".equals(tag)) {
          return new EventViewScoreboardTennisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_scoreboard_tennis is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTANNOUNCEMENT: {
        if ("layout/fragment_announcement_0".equals(tag)) {
          return new FragmentAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBETTING: {
        if ("layout/fragment_betting_0".equals(tag)) {
          return new FragmentBettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_betting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCASHOUTDIALOG: {
        if ("layout/fragment_cash_out_dialog_0".equals(tag)) {
          return new FragmentCashOutDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_out_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOMMONALERTDIALOG: {
        if ("layout/fragment_common_alert_dialog_0".equals(tag)) {
          return new FragmentCommonAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_alert_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEPOSIT: {
        if ("layout/fragment_deposit_0".equals(tag)) {
          return new FragmentDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEVENTVIEW: {
        if ("layout/fragment_event_view_0".equals(tag)) {
          return new FragmentEventViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      // Number 50, the last case of this helper; the next number belongs to
      // internalGetViewDataBinding1.
      case LAYOUT_FRAGMENTFILTERFEATURES: {
        if ("layout/fragment_filter_features_0".equals(tag)) {
          return new FragmentFilterFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_features is invalid. Received: " + tag);
      }
    }
    // Reached for an internalId with no case above, that is, outside 1 to 50. getDataBinder routes
    // only 1 to 50 here, and each of those has a case, so on that path every call ends in a return
    // or a throw inside the switch.
    return null;
  }

  /**
   * Second bucket, internal numbers 51 through 76, built the same way as
   * internalGetViewDataBinding0: an exact tag check, a new binding on success, and an
   * IllegalArgumentException naming the layout on mismatch. Each helper holds only the numbers
   * that (id - 1) / 50 sends to it, so the cases here must match the constants from 51 upward.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases start at 51, and a first-bucket number passed here falls through to the null return
    // below.
    switch(internalId) {
      case LAYOUT_FRAGMENTFILTERLEAGUES: {
        if ("layout/fragment_filter_leagues_0".equals(tag)) {
          return new FragmentFilterLeaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_leagues is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLIVEMATCHES: {
        if ("layout/fragment_live_matches_0".equals(tag)) {
          return new FragmentLiveMatchesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_matches is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYBETEVENTVIEW: {
        if ("layout/fragment_my_bet_event_view_0".equals(tag)) {
          return new FragmentMyBetEventViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bet_event_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTODDSTYPE: {
        if ("layout/fragment_odds_type_0".equals(tag)) {
          return new FragmentOddsTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_odds_type is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOUTRIGHTDETAIL: {
        if ("layout/fragment_outright_detail_0".equals(tag)) {
          return new FragmentOutrightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outright_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETTLED: {
        if ("layout/fragment_settled_0".equals(tag)) {
          return new FragmentSettledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settled is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSPORTS: {
        if ("layout/fragment_sports_0".equals(tag)) {
          return new FragmentSportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sports is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUNSETTLE: {
        if ("layout/fragment_unsettle_0".equals(tag)) {
          return new FragmentUnsettleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unsettle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSER: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new FragmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERLANGUAGE: {
        if ("layout/fragment_user_language_0".equals(tag)) {
          return new FragmentUserLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_language is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERODDSTYPE: {
        if ("layout/fragment_user_odds_type_0".equals(tag)) {
          return new FragmentUserOddsTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_odds_type is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERPRESETSTAKE: {
        if ("layout/fragment_user_preset_stake_0".equals(tag)) {
          return new FragmentUserPresetStakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_preset_stake is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVIEWMYBET: {
        if ("layout/fragment_view_my_bet_0".equals(tag)) {
          return new FragmentViewMyBetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_my_bet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWAITING: {
        if ("layout/fragment_waiting_0".equals(tag)) {
          return new FragmentWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: " + tag);
      }
      // market_style_1 (67) is matched against its own tag string. market_style_10 and
      // market_style_11 share the prefix but have separate cases and binding classes, and exact
      // equality keeps them apart.
      case LAYOUT_MARKETSTYLE1: {
        if ("layout/market_style_1_0".equals(tag)) {
          return new MarketStyle1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_style_1 is invalid. Received: " + tag);
      }
      case LAYOUT_MARKETSTYLE10: {
        if ("layout/market_style_10_0".equals(tag)) {
          return new MarketStyle10BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_style_10 is invalid. Received: " + tag);
      }
      case LAYOUT_MARKETSTYLE11: {
        if ("layout/market_style_11_0".equals(tag)) {
          return new MarketStyle11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_style_11 is invalid. Received: " + tag);
      }
      case LAYOUT_MARKETSTYLE11VIEWHOLDER: {
        if ("layout/market_style_11_view_holder_0".equals(tag)) {
          return new MarketStyle11ViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_style_11_view_holder is invalid. Received: " + tag);
      }
      case LAYOUT_MARKETSTYLE2: {
        if ("layout/market_style_2_0".equals(tag)) {
          return new MarketStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_style_2 is invalid. Received: " + tag);
      }
      case LAYOUT_MARKETSTYLE8: {
        if ("layout/market_style_8_0".equals(tag)) {
          return new MarketStyle8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_style_8 is invalid. Received: " + tag);
      }
      case LAYOUT_MARKETSTYLE8VIEWHOLDER: {
        if ("layout/market_style_8_view_holder_0".equals(tag)) {
          return new MarketStyle8ViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_style_8_view_holder is invalid. Received: " + tag);
      }
      case LAYOUT_ROGUEMARKETTYPEDISPLAY1: {
        if ("layout/rogue_market_type_display_1_0".equals(tag)) {
          return new RogueMarketTypeDisplay1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rogue_market_type_display_1 is invalid. Received: " + tag);
      }
      case LAYOUT_ROGUEMARKETTYPEDISPLAY3: {
        if ("layout/rogue_market_type_display_3_0".equals(tag)) {
          return new RogueMarketTypeDisplay3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rogue_market_type_display_3 is invalid. Received: " + tag);
      }
      // Number 76, the last case overall. A layout added after it needs four things: a constant, a
      // forward-table entry, a case in the helper its bucket selects, and an entry in
      // InnerLayoutIdLookup.
      case LAYOUT_TABMYBET: {
        if ("layout/tab_my_bet_0".equals(tag)) {
          return new TabMyBetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_my_bet is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 76, which getDataBinder does not send here.
    return null;
  }

  /**
   * Builds the binding for a layout with a single root view, and returns null for layoutIds this
   * mapper does not list. For a listed layout, the view must carry a tag, which then decides
   * between success and IllegalArgumentException in the helper. For example, the layoutId stored
   * under LAYOUT_FRAGMENTHOME gives 52, (52 - 1) / 50 is 1, and internalGetViewDataBinding1
   * returns a FragmentHomeBindingImpl when the tag is "layout/fragment_home_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0, and every stored value is 1 or more, so the test below
    // separates this mapper's layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, which compares it against the expected
      // string for the layout.
      final Object tag = view.getTag();
      // A null tag stops here with a RuntimeException before reaching the helper's
      // IllegalArgumentException, so a missing tag and a wrong tag produce different errors.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the helper: numbers 1 to 50 give 0, and 51 to 76 give 1. Worked
      // through: 1 gives 0 / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 76 gives 75 /
      // 50 = 1. Subtracting 1 first keeps 50 in bucket 0; without it, 50 / 50 would be 1 and
      // fragment_filter_features would be sent to the helper that has no case for it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layoutIds absent from INTERNAL_LAYOUT_ID_LOOKUP. The tag is not inspected in
    // that case, so a layout from elsewhere does not throw here.
    return null;
  }

  /**
   * Variant for bindings that span several root views. A null or empty array gives null. For a
   * layout of this mapper the first view's tag is required, but on every path that does not throw,
   * the method returns null, so it constructs no binding for any of the 76 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, which on an empty array would raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same forward lookup as the single-view method, with 0 for unknown layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is examined, and the other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and, once the tag check passes, for known ones as well.
    return null;
  }

  /**
   * Works in the reverse direction of getDataBinder's lookup, turning a tag such as
   * "layout/cell_odds_0" into the R.layout value for cell_odds. A null or unrecognized tag gives
   * 0, so callers get 0 for not found rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching the table; the result is the same 0 that an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys for the first time runs that nested class's static block,
    // so the reverse table is built on the first tag lookup rather than when this class
    // initializes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a variable id from InnerBrLookup; for example, 5 gives "viewModel" and 0
   * gives "_all". Ids outside 0 to 5 give null, since SparseArray.get returns null for a missing
   * key, and no default string is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first read of InnerBrLookup.sKeys runs that class's static block
    // before the lookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. The list holds exactly one element, the base
   * adapters mapper from the androidx.databinding library package, which the framework consults
   * alongside this one for layouts and ids not listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance and a new list are created on each call, so repeated calls do not
    // share objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the names used by convertBrIdToString. Because it is a separate static nested
   * class, its table is built the first time sKeys is read, not when DataBinderMapperImpl itself
   * is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Size hint 6 for the six ids 0 to 5 put below; the ids are dense, and each one is used
     * directly as a key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all"; ids 1 to 5 follow in alphabetical order of their names (data, item,
      // listener, stickySport, viewModel).
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "stickySport");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Reverse table from tag string to R.layout value, read by getLayoutId. Like InnerBrLookup, it
   * is a nested holder, so its 76 entries are inserted on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 76 is the initial capacity passed to HashMap, matching the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Keys are the same strings the switch cases compare view tags against. A key that differs
      // from its case by one character would let getLayoutId return a layout whose getDataBinder
      // call then throws IllegalArgumentException for the very same tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/bottom_filter_0", R.layout.bottom_filter);
      sKeys.put("layout/bottom_sheet_0", R.layout.bottom_sheet);
      sKeys.put("layout/bottom_user_0", R.layout.bottom_user);
      sKeys.put("layout/cell_announcement_0", R.layout.cell_announcement);
      sKeys.put("layout/cell_combo_bets_lip_input_0", R.layout.cell_combo_bets_lip_input);
      sKeys.put("layout/cell_combo_bets_lip_line_0", R.layout.cell_combo_bets_lip_line);
      sKeys.put("layout/cell_combo_footer_0", R.layout.cell_combo_footer);
      sKeys.put("layout/cell_combo_wait_0", R.layout.cell_combo_wait);
      sKeys.put("layout/cell_event_list_content_0", R.layout.cell_event_list_content);
      sKeys.put("layout/cell_event_list_sport_0", R.layout.cell_event_list_sport);
      sKeys.put("layout/cell_event_view_market_0", R.layout.cell_event_view_market);
      sKeys.put("layout/cell_footer_message_0", R.layout.cell_footer_message);
      sKeys.put("layout/cell_leagues_0", R.layout.cell_leagues);
      sKeys.put("layout/cell_odds_0", R.layout.cell_odds);
      sKeys.put("layout/cell_outright_event_0", R.layout.cell_outright_event);
      sKeys.put("layout/cell_outright_selections_0", R.layout.cell_outright_selections);
      sKeys.put("layout/cell_selection_single_0", R.layout.cell_selection_single);
      sKeys.put("layout/cell_settled_combo_0", R.layout.cell_settled_combo);
      sKeys.put("layout/cell_settled_single_0", R.layout.cell_settled_single);
      sKeys.put("layout/cell_single_0", R.layout.cell_single);
      sKeys.put("layout/cell_sport_0", R.layout.cell_sport);
      sKeys.put("layout/cell_sport_new_0", R.layout.cell_sport_new);
      sKeys.put("layout/cell_unsettled_combo_0", R.layout.cell_unsettled_combo);
      sKeys.put("layout/cell_unsettled_single_0", R.layout.cell_unsettled_single);
      sKeys.put("layout/cell_user_function_0", R.layout.cell_user_function);
      sKeys.put("layout/cell_user_info_0", R.layout.cell_user_info);
      sKeys.put("layout/cell_user_last_stake_0", R.layout.cell_user_last_stake);
      sKeys.put("layout/cell_user_others_0", R.layout.cell_user_others);
      sKeys.put("layout/cell_wait_0", R.layout.cell_wait);
      sKeys.put("layout/cell_wait_status_0", R.layout.cell_wait_status);
      sKeys.put("layout/combo_bouns_0", R.layout.combo_bouns);
      sKeys.put("layout/custom_buttom_navigation_0", R.layout.custom_buttom_navigation);
      sKeys.put("layout/custom_keyboard_0", R.layout.custom_keyboard);
      sKeys.put("layout/custom_tab_textview_0", R.layout.custom_tab_textview);
      sKeys.put("layout/custom_toast_layout_0", R.layout.custom_toast_layout);
      sKeys.put("layout/custom_view_balance_0", R.layout.custom_view_balance);
      sKeys.put("layout/event_view_scoreboard_baseball_0", R.layout.event_view_scoreboard_baseball);
      sKeys.put("layout/event_view_scoreboard_basketball_0", R.layout.event_view_scoreboard_basketball);
      sKeys.put("layout/event_view_scoreboard_prematch_0", R.layout.event_view_scoreboard_prematch);
      sKeys.put("layout/event_view_scoreboard_soccer_0", R.layout.event_view_scoreboard_soccer);
      sKeys.put("layout/event_view_scoreboard_tennis_0", R.layout.event_view_scoreboard_tennis);
      sKeys.put("layout/fragment_announcement_0", R.layout.fragment_announcement);
      sKeys.put("layout/fragment_betting_0", R.layout.fragment_betting);
      sKeys.put("layout/fragment_cash_out_dialog_0", R.layout.fragment_cash_out_dialog);
      sKeys.put("layout/fragment_common_alert_dialog_0", R.layout.fragment_common_alert_dialog);
      sKeys.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
      sKeys.put("layout/fragment_event_view_0", R.layout.fragment_event_view);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_features_0", R.layout.fragment_filter_features);
      sKeys.put("layout/fragment_filter_leagues_0", R.layout.fragment_filter_leagues);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_live_matches_0", R.layout.fragment_live_matches);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_bet_event_view_0", R.layout.fragment_my_bet_event_view);
      sKeys.put("layout/fragment_odds_type_0", R.layout.fragment_odds_type);
      sKeys.put("layout/fragment_outright_detail_0", R.layout.fragment_outright_detail);
      sKeys.put("layout/fragment_settled_0", R.layout.fragment_settled);
      sKeys.put("layout/fragment_sports_0", R.layout.fragment_sports);
      sKeys.put("layout/fragment_unsettle_0", R.layout.fragment_unsettle);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_user_language_0", R.layout.fragment_user_language);
      sKeys.put("layout/fragment_user_odds_type_0", R.layout.fragment_user_odds_type);
      sKeys.put("layout/fragment_user_preset_stake_0", R.layout.fragment_user_preset_stake);
      sKeys.put("layout/fragment_view_my_bet_0", R.layout.fragment_view_my_bet);
      sKeys.put("layout/fragment_waiting_0", R.layout.fragment_waiting);
      sKeys.put("layout/market_style_1_0", R.layout.market_style_1);
      sKeys.put("layout/market_style_10_0", R.layout.market_style_10);
      sKeys.put("layout/market_style_11_0", R.layout.market_style_11);
      sKeys.put("layout/market_style_11_view_holder_0", R.layout.market_style_11_view_holder);
      sKeys.put("layout/market_style_2_0", R.layout.market_style_2);
      sKeys.put("layout/market_style_8_0", R.layout.market_style_8);
      sKeys.put("layout/market_style_8_view_holder_0", R.layout.market_style_8_view_holder);
      sKeys.put("layout/rogue_market_type_display_1_0", R.layout.rogue_market_type_display_1);
      sKeys.put("layout/rogue_market_type_display_3_0", R.layout.rogue_market_type_display_3);
      // Last entry, for tab_my_bet. That makes 76 entries in all, one per internal number, each
      // mapping a tag to the same R.layout value that INTERNAL_LAYOUT_ID_LOOKUP uses as a key.
      sKeys.put("layout/tab_my_bet_0", R.layout.tab_my_bet);
    }
  }
}
