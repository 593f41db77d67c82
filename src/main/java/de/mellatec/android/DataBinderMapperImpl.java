/*
 * Builds the generated ViewDataBinding for an inflated layout and answers the reverse lookups a
 * DataBinderMapper must serve. getDataBinder turns a layout ID into a dense internal number from 1
 * to 97 through INTERNAL_LAYOUT_ID_LOOKUP. It checks that the root view carries a tag, then routes
 * the number to one of two switch methods. Each of those confirms the tag reads "layout/<name>_0"
 * and constructs that layout's binding class. getLayoutId maps such a tag back to a layout ID, and
 * convertBrIdToString maps small integers to property names. Every table is static and filled
 * once, so each layout must be listed consistently in all of them.
 */
package de.mellatec.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.FilterUserReviewsDialogBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.ShopReviewBinding;
import app.databinding.TopBaseproductsBinding;
import app.databinding.NoteListItemBindingImpl;
import app.databinding.TopProductItemBinding;
import app.databinding.PriceHistoryBindingImpl;
import app.databinding.DialogSortOffersBindingImpl;
import app.databinding.ToolbarMoreBindingImpl;
import app.databinding.FragmentSortimentBindingImpl;
import app.databinding.TopCategoriesBindingImpl;
import app.databinding.NoteItemBinding;
import app.databinding.TopCategoryItemBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.MainBinding;
import app.databinding.SortOptionsBinding;
import app.databinding.CategoryBinding;
import app.databinding.BaseProductsBinding;
import app.databinding.BestPriceOfferBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.TopCategoryItemBindingImpl;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.ListItemBindingImpl;
import app.databinding.SortShopReviewsDialogBindingImpl;
import app.databinding.NotedEntitiesBinding;
import app.databinding.CategoriesBinding;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.SearchFilterItemBinding;
import app.databinding.TopDealProductItemBindingImpl;
import app.databinding.ToolbarTitleBinding;
import app.databinding.BestPriceBinding;
import app.databinding.UserReviewBindingImpl;
import app.databinding.SortTestReportsDialogBindingImpl;
import app.databinding.NotepadListBinding;
import app.databinding.ProductCardBinding;
import app.databinding.RecentScanItemBindingImpl;
import app.databinding.CategoryTopItemBinding;
import app.databinding.FilterShopsBinding;
import app.databinding.TopItemsBinding;
import app.databinding.SortReviewsBindingImpl;
import app.databinding.PriceTrendBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.PropertyCardBindingImpl;
import app.databinding.RecentSearchBindingImpl;
import app.databinding.ProductVariantBindingImpl;
import app.databinding.ToolsFooterBindingImpl;
import app.databinding.ListNameBinding;
import app.databinding.VoucherCheckboxBinding;
import app.databinding.ProductVariantsFragmentBinding;
import app.databinding.CarouselImageItemBinding;
import app.databinding.SectionHeaderItemBinding;
import app.databinding.ItemSearchfilterBindingImpl;
import app.databinding.VariantListItemBindingImpl;
import app.databinding.DialogChooseNotelistBinding;
import app.databinding.FragmentAccountBinding;
import app.databinding.FragmentRecentScansBinding;
import app.databinding.HomeDealsBindingImpl;
import app.databinding.DifferentiatorBindingImpl;
import app.databinding.SearchFilterValueBindingImpl;
import app.databinding.LegalButtonsBindingImpl;
import app.databinding.VariantListBindingImpl;
import app.databinding.BestpriceBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.HomeSearchBindingImpl;
import app.databinding.GalleryItemBindingImpl;
import app.databinding.CategoryBindingImpl;
import app.databinding.NavHeaderBinding;
import app.databinding.EditListNameBindingImpl;
import app.databinding.DatasheetBindingImpl;
import app.databinding.SearchFilterBinding;
import app.databinding.LastSeenProductsBinding;
import app.databinding.ItemLastSeenBindingImpl;
import app.databinding.ImageCardBinding;
import app.databinding.MoreMenuBinding;
import app.databinding.PriceAlertBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.FilterBinding;
import app.databinding.NotepadSliderBinding;
import app.databinding.LastSeenEntityItemBinding;
import app.databinding.SuggestQueryItemBinding;
import app.databinding.NotepadHeaderBinding;
import app.databinding.SearchQueryItemBinding;
import app.databinding.FragmentLastSeenEntitiesBindingImpl;
import app.databinding.FilterPriceBinding;
import app.databinding.SearchBarBinding;
import app.databinding.NotedEntityPriceAlertBinding;
import app.databinding.SuggestionItemBinding;
import app.databinding.TopDealItemBinding;
import app.databinding.FilterOffersBindingImpl;
import app.databinding.ToolbarLegalBindingImpl;
import app.databinding.SearchFilterRangeBindingImpl;
import app.databinding.SortimentBinding;
import app.databinding.OfferCardBinding;
import app.databinding.TopBaseProductBindingImpl;
import app.databinding.EnergyLabelBinding;
import app.databinding.ShopReviewsFilterBindingImpl;

/**
 * Implements the androidx DataBinderMapper contract for this module's layouts. The class keeps no
 * instance state: every lookup goes through static tables, so any number of instances behave
 * identically and share the same data. Binding objects are created fresh on each successful
 * getDataBinder call and are never cached here.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 97 without gaps, in alphabetical order of the layout
   * names. None may be 0, because getDataBinder reads 0 from SparseIntArray.get as "layout not
   * handled by this mapper". Numbers also decide which switch method handles a layout: (id - 1) /
   * 50 gives 0 for 1..50 and 1 for 51..97.
   */
  private static final int LAYOUT_ACCOUNTFIRSTVIEW = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ADDNOTELISTROW = 3;

  private static final int LAYOUT_BESTPRICEFIRSTVIEW = 4;

  private static final int LAYOUT_CATEGORYTOPITEMS = 5;

  private static final int LAYOUT_DIALOGADDLIST = 6;

  private static final int LAYOUT_DIALOGCHOOSENOTELIST = 7;

  private static final int LAYOUT_DIALOGCHOOSEVARIANT = 8;

  private static final int LAYOUT_DIALOGEDITLISTNAME = 9;

  private static final int LAYOUT_DIALOGEDITPRICEALERT = 10;

  private static final int LAYOUT_DIALOGEULABELIMAGE = 11;

  private static final int LAYOUT_DIALOGFILTEROFFERS = 12;

  private static final int LAYOUT_DIALOGFILTERSHOPREVIEWS = 13;

  private static final int LAYOUT_DIALOGFILTERUSERREVIEWS = 14;

  private static final int LAYOUT_DIALOGSORTOFFERS = 15;

  private static final int LAYOUT_DIALOGSORTSEARCHRESULT = 16;

  private static final int LAYOUT_DIALOGSORTSHOPREVIEWS = 17;

  private static final int LAYOUT_DIALOGSORTTESTREPORTS = 18;

  private static final int LAYOUT_DIALOGSORTUSERREVIEWS = 19;

  private static final int LAYOUT_DIALOGVOUCHERCOPYCODE = 20;

  private static final int LAYOUT_FRAGMENTACCOUNT = 21;

  private static final int LAYOUT_FRAGMENTBESTPRICERESULT = 22;

  private static final int LAYOUT_FRAGMENTDATASHEET = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTLASTSEENENTITIES = 25;

  private static final int LAYOUT_FRAGMENTLEGAL = 26;

  private static final int LAYOUT_FRAGMENTLOGIN = 27;

  private static final int LAYOUT_FRAGMENTMORE = 28;

  private static final int LAYOUT_FRAGMENTNODECATEGORY = 29;

  private static final int LAYOUT_FRAGMENTNOTEDENTITIES = 30;

  private static final int LAYOUT_FRAGMENTNOTELIST = 31;

  private static final int LAYOUT_FRAGMENTPRICEHISTORY = 32;

  private static final int LAYOUT_FRAGMENTPRODUCTVARIANTS = 33;

  private static final int LAYOUT_FRAGMENTRECENTSCANS = 34;

  private static final int LAYOUT_FRAGMENTSEARCHSUGGEST = 35;

  private static final int LAYOUT_FRAGMENTSEARCHFILTER = 36;

  private static final int LAYOUT_FRAGMENTSEARCHFILTERMULTILIST = 37;

  private static final int LAYOUT_FRAGMENTSEARCHFILTERPRICE = 38;

  private static final int LAYOUT_FRAGMENTSEARCHFILTERRANGE = 39;

  private static final int LAYOUT_FRAGMENTSHOPREVIEWDETAIL = 40;

  private static final int LAYOUT_FRAGMENTSORTIMENT = 41;

  private static final int LAYOUT_FRAGMENTTOPBASEPRODUCTS = 42;

  private static final int LAYOUT_FRAGMENTTOPCATEGORIES = 43;

  private static final int LAYOUT_FRAGMENTUSERREVIEWDETAIL = 44;

  private static final int LAYOUT_HOMECAROUSEL = 45;

  private static final int LAYOUT_HOMECAROUSELITEM = 46;

  private static final int LAYOUT_HOMEDEALS = 47;

  private static final int LAYOUT_HOMEHEADER = 48;

  private static final int LAYOUT_HOMELASTSEENPRODUCTS = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0: (50 - 1) / 50 = 49 / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_HOMENOTEPAD = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1: (51 - 1) / 50 = 1. Moving a
   * layout across this boundary means moving its case into the other switch method as well.
   */
  private static final int LAYOUT_HOMESEARCH = 51;

  private static final int LAYOUT_HOMESORTIMENT = 52;

  private static final int LAYOUT_HOMETOPBASEPRODUCTS = 53;

  private static final int LAYOUT_HOMETOPCATEGORIES = 54;

  private static final int LAYOUT_ITEMBESTPRICEOFFER = 55;

  private static final int LAYOUT_ITEMCATEGORY = 56;

  private static final int LAYOUT_ITEMCHOOSEVARIANT = 57;

  private static final int LAYOUT_ITEMDATASHEET = 58;

  private static final int LAYOUT_ITEMDATASHEETSECTIONHEADER = 59;

  private static final int LAYOUT_ITEMDIFFERENTIATOR = 60;

  private static final int LAYOUT_ITEMGALLERY = 61;

  private static final int LAYOUT_ITEMLASTSEEN = 62;

  private static final int LAYOUT_ITEMLASTSEENHOME = 63;

  private static final int LAYOUT_ITEMNOTEDENTITY = 64;

  private static final int LAYOUT_ITEMNOTEDENTITYHOME = 65;

  private static final int LAYOUT_ITEMNOTELIST = 66;

  private static final int LAYOUT_ITEMNOTELISTSMALL = 67;

  private static final int LAYOUT_ITEMPAGINGNETWORKSTATE = 68;

  private static final int LAYOUT_ITEMPAYMENTMETHODSELECTION = 69;

  private static final int LAYOUT_ITEMRECENTSCAN = 70;

  private static final int LAYOUT_ITEMRECENTSEARCH = 71;

  private static final int LAYOUT_ITEMSEARCHFILTER = 72;

  private static final int LAYOUT_ITEMSEARCHFILTERMULTILIST = 73;

  private static final int LAYOUT_ITEMSORTIMENT = 74;

  private static final int LAYOUT_ITEMSUGGESTCATEGORY = 75;

  private static final int LAYOUT_ITEMSUGGESTPRODUCT = 76;

  private static final int LAYOUT_ITEMSUGGESTQUERY = 77;

  private static final int LAYOUT_ITEMTOPBASEPRODUCT = 78;

  private static final int LAYOUT_ITEMTOPBASEPRODUCTHOME = 79;

  private static final int LAYOUT_ITEMTOPCATEGORY = 80;

  private static final int LAYOUT_ITEMTOPCATEGORYHOME = 81;

  private static final int LAYOUT_ITEMTOPDEALPRODUCT = 82;

  private static final int LAYOUT_ITEMTOPITEM = 83;

  private static final int LAYOUT_ITEMVARIANT = 84;

  private static final int LAYOUT_ITEMVARIANTLIST = 85;

  private static final int LAYOUT_LEGALFIRSTVIEW = 86;

  private static final int LAYOUT_MAINNAVHEADER = 87;

  private static final int LAYOUT_MOREFIRSTVIEW = 88;

  private static final int LAYOUT_NOTEPADFIRSTVIEW = 89;

  private static final int LAYOUT_OVERLAYDEALBADGESSMALLHORIZONTAL = 90;

  private static final int LAYOUT_OVERLAYEULABELSMALL = 91;

  private static final int LAYOUT_PRICEHISTORYCHART = 92;

  private static final int LAYOUT_TOOLBAR = 93;

  private static final int LAYOUT_TOOLBARLOGIN = 94;

  private static final int LAYOUT_TOOLBARWHITE = 95;

  private static final int LAYOUT_TOOLSBESTPRICERESULT = 96;

  /**
   * 97 is the highest internal number and still routes to the second switch method, since (97 - 1)
   * / 50 = 1. A new layout numbered 101 would give (101 - 1) / 50 = 2, which getDataBinder has no
   * case for, so it would quietly return null instead of a binding.
   */
  private static final int LAYOUT_TOOLSFOOTER = 97;

  /**
   * Maps each R.layout constant used here to its internal number. The initial capacity of 97
   * matches the number of entries put in the static block below, so the array does not need to
   * grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // Every layout handled by the switch methods needs an entry here, or getDataBinder reads 0 and
    // returns null before the tag is checked. If the same R.layout key is put twice, the later put
    // replaces the earlier internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_first_view, LAYOUT_ACCOUNTFIRSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_notelist_row, LAYOUT_ADDNOTELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bestprice_first_view, LAYOUT_BESTPRICEFIRSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_top_items, LAYOUT_CATEGORYTOPITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_list, LAYOUT_DIALOGADDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_notelist, LAYOUT_DIALOGCHOOSENOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_variant, LAYOUT_DIALOGCHOOSEVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_list_name, LAYOUT_DIALOGEDITLISTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_pricealert, LAYOUT_DIALOGEDITPRICEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eulabel_image, LAYOUT_DIALOGEULABELIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_offers, LAYOUT_DIALOGFILTEROFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_shopreviews, LAYOUT_DIALOGFILTERSHOPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_userreviews, LAYOUT_DIALOGFILTERUSERREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_offers, LAYOUT_DIALOGSORTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_searchresult, LAYOUT_DIALOGSORTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_shopreviews, LAYOUT_DIALOGSORTSHOPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_testreports, LAYOUT_DIALOGSORTTESTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_userreviews, LAYOUT_DIALOGSORTUSERREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voucher_copy_code, LAYOUT_DIALOGVOUCHERCOPYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bestprice_result, LAYOUT_FRAGMENTBESTPRICERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_datasheet, LAYOUT_FRAGMENTDATASHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lastseenentities, LAYOUT_FRAGMENTLASTSEENENTITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal, LAYOUT_FRAGMENTLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_node_category, LAYOUT_FRAGMENTNODECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notedentities, LAYOUT_FRAGMENTNOTEDENTITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notelist, LAYOUT_FRAGMENTNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_history, LAYOUT_FRAGMENTPRICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_variants, LAYOUT_FRAGMENTPRODUCTVARIANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_scans, LAYOUT_FRAGMENTRECENTSCANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_suggest, LAYOUT_FRAGMENTSEARCHSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searchfilter, LAYOUT_FRAGMENTSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searchfilter_multilist, LAYOUT_FRAGMENTSEARCHFILTERMULTILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searchfilter_price, LAYOUT_FRAGMENTSEARCHFILTERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searchfilter_range, LAYOUT_FRAGMENTSEARCHFILTERRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopreview_detail, LAYOUT_FRAGMENTSHOPREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sortiment, LAYOUT_FRAGMENTSORTIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_baseproducts, LAYOUT_FRAGMENTTOPBASEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_categories, LAYOUT_FRAGMENTTOPCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userreview_detail, LAYOUT_FRAGMENTUSERREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_carousel, LAYOUT_HOMECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_carousel_item, LAYOUT_HOMECAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_deals, LAYOUT_HOMEDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header, LAYOUT_HOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_last_seen_products, LAYOUT_HOMELASTSEENPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_notepad, LAYOUT_HOMENOTEPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search, LAYOUT_HOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sortiment, LAYOUT_HOMESORTIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_baseproducts, LAYOUT_HOMETOPBASEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_categories, LAYOUT_HOMETOPCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bestprice_offer, LAYOUT_ITEMBESTPRICEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_variant, LAYOUT_ITEMCHOOSEVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_sheet, LAYOUT_ITEMDATASHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_sheet_sectionheader, LAYOUT_ITEMDATASHEETSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_differentiator, LAYOUT_ITEMDIFFERENTIATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lastseen, LAYOUT_ITEMLASTSEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lastseen_home, LAYOUT_ITEMLASTSEENHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_noted_entity, LAYOUT_ITEMNOTEDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_noted_entity_home, LAYOUT_ITEMNOTEDENTITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notelist, LAYOUT_ITEMNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notelist_small, LAYOUT_ITEMNOTELISTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paging_network_state, LAYOUT_ITEMPAGINGNETWORKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paymentmethod_selection, LAYOUT_ITEMPAYMENTMETHODSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_scan, LAYOUT_ITEMRECENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_search, LAYOUT_ITEMRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searchfilter, LAYOUT_ITEMSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searchfilter_multilist, LAYOUT_ITEMSEARCHFILTERMULTILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sortiment, LAYOUT_ITEMSORTIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest_category, LAYOUT_ITEMSUGGESTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest_product, LAYOUT_ITEMSUGGESTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest_query, LAYOUT_ITEMSUGGESTQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_baseproduct, LAYOUT_ITEMTOPBASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_baseproduct_home, LAYOUT_ITEMTOPBASEPRODUCTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_category, LAYOUT_ITEMTOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_category_home, LAYOUT_ITEMTOPCATEGORYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_deal_product, LAYOUT_ITEMTOPDEALPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_item, LAYOUT_ITEMTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_variant, LAYOUT_ITEMVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_variant_list, LAYOUT_ITEMVARIANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_first_view, LAYOUT_LEGALFIRSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_nav_header, LAYOUT_MAINNAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_first_view, LAYOUT_MOREFIRSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notepad_first_view, LAYOUT_NOTEPADFIRSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_deal_badges_small_horizontal, LAYOUT_OVERLAYDEALBADGESSMALLHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_eu_label_small, LAYOUT_OVERLAYEULABELSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_history_chart, LAYOUT_PRICEHISTORYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_login, LAYOUT_TOOLBARLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_white, LAYOUT_TOOLBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_bestprice_result, LAYOUT_TOOLSBESTPRICERESULT);
    // This is the 97th entry, matching the highest internal number, so every constant from 1 to 97
    // has exactly one key pointing to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_footer, LAYOUT_TOOLSFOOTER);
  }

  /**
   * Serves internal numbers 1 to 50. Each case accepts only the tag string generated for that
   * layout and returns a new binding built from the given component and root view. A matching
   * number with any other tag throws IllegalArgumentException. The tag passed in is already known
   * to be non-null, because getDataBinder rejects null tags first.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are compile-time constants, so two layouts sharing a number would fail to
    // compile here rather than at run time.
    switch(internalId) {
      // The check uses the literal's equals, so a tag of any other type, such as an Integer, never
      // matches and falls through to the throw. For example, a view inflated from
      // account_first_view with tag "layout/account_first_view_0" yields a new AccountBindingImpl.
      case  LAYOUT_ACCOUNTFIRSTVIEW: {
        if ("layout/account_first_view_0".equals(tag)) {
          return new app.databinding.AccountBindingImpl(component, view);
        }
        // The message embeds the received tag through string concatenation. A tag of
        // "layout/activity_main_0" on this layout would read: The tag for account_first_view is
        // invalid. Received: layout/activity_main_0.
        throw new IllegalArgumentException("The tag for account_first_view is invalid. Received: " + tag);
      }
      // Returns MainBinding, not an ...Impl class. A caller casting the result for activity_main
      // must cast to MainBinding.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // The add_notelist_row layout is bound with ListItemBindingImpl, so the returned type does
      // not follow the layout's own name.
      case  LAYOUT_ADDNOTELISTROW: {
        if ("layout/add_notelist_row_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_notelist_row is invalid. Received: " + tag);
      }
      // bestprice_first_view yields BestPriceBinding, while fragment_bestprice_result further down
      // yields BestpriceBindingImpl. These are two separate classes whose names differ only in
      // letter case and suffix.
      case  LAYOUT_BESTPRICEFIRSTVIEW: {
        if ("layout/bestprice_first_view_0".equals(tag)) {
          return new BestPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bestprice_first_view is invalid. Received: " + tag);
      }
      // category_top_items is bound with TopItemsBinding. The similarly named item_top_item layout
      // uses a different class, CategoryTopItemBinding.
      case  LAYOUT_CATEGORYTOPITEMS: {
        if ("layout/category_top_items_0".equals(tag)) {
          return new TopItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_top_items is invalid. Received: " + tag);
      }
      // dialog_add_list shares no binding class with dialog_edit_list_name. This one returns
      // ListNameBinding, the other EditListNameBindingImpl.
      case  LAYOUT_DIALOGADDLIST: {
        if ("layout/dialog_add_list_0".equals(tag)) {
          return new ListNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSENOTELIST: {
        if ("layout/dialog_choose_notelist_0".equals(tag)) {
          return new DialogChooseNotelistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_notelist is invalid. Received: " + tag);
      }
      // dialog_choose_variant returns VariantListBindingImpl. item_variant_list in the second
      // method uses the different class VariantListItemBindingImpl.
      case  LAYOUT_DIALOGCHOOSEVARIANT: {
        if ("layout/dialog_choose_variant_0".equals(tag)) {
          return new VariantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITLISTNAME: {
        if ("layout/dialog_edit_list_name_0".equals(tag)) {
          return new EditListNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_list_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITPRICEALERT: {
        if ("layout/dialog_edit_pricealert_0".equals(tag)) {
          return new PriceAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_pricealert is invalid. Received: " + tag);
      }
      // dialog_eulabel_image is bound with SearchQueryItemBinding. Code that casts the result must
      // use that class, whatever the layout name suggests.
      case  LAYOUT_DIALOGEULABELIMAGE: {
        if ("layout/dialog_eulabel_image_0".equals(tag)) {
          return new SearchQueryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_eulabel_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTEROFFERS: {
        if ("layout/dialog_filter_offers_0".equals(tag)) {
          return new FilterOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERSHOPREVIEWS: {
        if ("layout/dialog_filter_shopreviews_0".equals(tag)) {
          return new ShopReviewsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_shopreviews is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERUSERREVIEWS: {
        if ("layout/dialog_filter_userreviews_0".equals(tag)) {
          return new FilterUserReviewsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_userreviews is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSORTOFFERS: {
        if ("layout/dialog_sort_offers_0".equals(tag)) {
          return new DialogSortOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_offers is invalid. Received: " + tag);
      }
      // dialog_sort_searchresult returns SortOptionsBinding. Each of the other sort dialogs has
      // its own class, so these results cannot be cast to one common sort binding type.
      case  LAYOUT_DIALOGSORTSEARCHRESULT: {
        if ("layout/dialog_sort_searchresult_0".equals(tag)) {
          return new SortOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_searchresult is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSORTSHOPREVIEWS: {
        if ("layout/dialog_sort_shopreviews_0".equals(tag)) {
          return new SortShopReviewsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_shopreviews is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSORTTESTREPORTS: {
        if ("layout/dialog_sort_testreports_0".equals(tag)) {
          return new SortTestReportsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_testreports is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSORTUSERREVIEWS: {
        if ("layout/dialog_sort_userreviews_0".equals(tag)) {
          return new SortReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_userreviews is invalid. Received: " + tag);
      }
      // dialog_voucher_copy_code yields VoucherCheckboxBinding. This is the last dialog layout in
      // the alphabetical numbering (20).
      case  LAYOUT_DIALOGVOUCHERCOPYCODE: {
        if ("layout/dialog_voucher_copy_code_0".equals(tag)) {
          return new VoucherCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voucher_copy_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      // Constructs BestpriceBindingImpl, with a lowercase p. This is distinct from
      // BestPriceBinding returned for bestprice_first_view above.
      case  LAYOUT_FRAGMENTBESTPRICERESULT: {
        if ("layout/fragment_bestprice_result_0".equals(tag)) {
          return new BestpriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bestprice_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATASHEET: {
        if ("layout/fragment_datasheet_0".equals(tag)) {
          return new DatasheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_datasheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLASTSEENENTITIES: {
        if ("layout/fragment_lastseenentities_0".equals(tag)) {
          return new FragmentLastSeenEntitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lastseenentities is invalid. Received: " + tag);
      }
      // fragment_legal is bound with ToolbarLegalBindingImpl. legal_first_view, handled in the
      // second method, uses LegalButtonsBindingImpl.
      case  LAYOUT_FRAGMENTLEGAL: {
        if ("layout/fragment_legal_0".equals(tag)) {
          return new ToolbarLegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // fragment_more returns ToolbarMoreBindingImpl, while more_first_view in the second method
      // returns MoreMenuBinding.
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new ToolbarMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      // fragment_node_category yields CategoryBinding. item_sortiment later yields
      // CategoryBindingImpl, a different class, so the two results are not interchangeable.
      case  LAYOUT_FRAGMENTNODECATEGORY: {
        if ("layout/fragment_node_category_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_node_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTEDENTITIES: {
        if ("layout/fragment_notedentities_0".equals(tag)) {
          return new NotedEntitiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notedentities is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTELIST: {
        if ("layout/fragment_notelist_0".equals(tag)) {
          return new NotepadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRICEHISTORY: {
        if ("layout/fragment_price_history_0".equals(tag)) {
          return new PriceTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTVARIANTS: {
        if ("layout/fragment_product_variants_0".equals(tag)) {
          return new ProductVariantsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_variants is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTSCANS: {
        if ("layout/fragment_recent_scans_0".equals(tag)) {
          return new FragmentRecentScansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_scans is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSUGGEST: {
        if ("layout/fragment_search_suggest_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHFILTER: {
        if ("layout/fragment_searchfilter_0".equals(tag)) {
          return new SearchFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_searchfilter is invalid. Received: " + tag);
      }
      // fragment_searchfilter_multilist is bound with FilterBinding. Its list rows,
      // item_searchfilter_multilist, use SearchFilterValueBindingImpl.
      case  LAYOUT_FRAGMENTSEARCHFILTERMULTILIST: {
        if ("layout/fragment_searchfilter_multilist_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_searchfilter_multilist is invalid. Received: " + tag);
      }
      // fragment_searchfilter_price returns FilterPriceBinding. Its sibling
      // fragment_searchfilter_range returns SearchFilterRangeBindingImpl.
      case  LAYOUT_FRAGMENTSEARCHFILTERPRICE: {
        if ("layout/fragment_searchfilter_price_0".equals(tag)) {
          return new FilterPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_searchfilter_price is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHFILTERRANGE: {
        if ("layout/fragment_searchfilter_range_0".equals(tag)) {
          return new SearchFilterRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_searchfilter_range is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPREVIEWDETAIL: {
        if ("layout/fragment_shopreview_detail_0".equals(tag)) {
          return new ShopReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopreview_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORTIMENT: {
        if ("layout/fragment_sortiment_0".equals(tag)) {
          return new FragmentSortimentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sortiment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPBASEPRODUCTS: {
        if ("layout/fragment_top_baseproducts_0".equals(tag)) {
          return new BaseProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_baseproducts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPCATEGORIES: {
        if ("layout/fragment_top_categories_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERREVIEWDETAIL: {
        if ("layout/fragment_userreview_detail_0".equals(tag)) {
          return new UserReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userreview_detail is invalid. Received: " + tag);
      }
      // home_carousel is bound with RecyclerBindingImpl, and each home_carousel_item with
      // CarouselImageItemBinding.
      case  LAYOUT_HOMECAROUSEL: {
        if ("layout/home_carousel_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECAROUSELITEM: {
        if ("layout/home_carousel_item_0".equals(tag)) {
          return new CarouselImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_carousel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDEALS: {
        if ("layout/home_deals_0".equals(tag)) {
          return new HomeDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_deals is invalid. Received: " + tag);
      }
      // home_header returns HomeSearchBindingImpl. home_search, handled in the second method,
      // returns SearchBarBinding instead.
      case  LAYOUT_HOMEHEADER: {
        if ("layout/home_header_0".equals(tag)) {
          return new HomeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELASTSEENPRODUCTS: {
        if ("layout/home_last_seen_products_0".equals(tag)) {
          return new LastSeenProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_last_seen_products is invalid. Received: " + tag);
      }
      // home_notepad (50) is the last case served here. Any higher number must be handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_HOMENOTEPAD: {
        if ("layout/home_notepad_0".equals(tag)) {
          return new NotepadSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_notepad is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder never routes such a number here,
    // because 1..50 are all covered.
    return null;
  }

  /**
   * Serves internal numbers 51 to 97 with the same rule as the first method: an exact tag match
   * builds the binding, any other tag throws IllegalArgumentException. A new layout numbered above
   * 97 needs a case here and must stay at or below 100 to be routed to this method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every constant from LAYOUT_HOMESEARCH (51) to LAYOUT_TOOLSFOOTER (97) has a case below.
    switch(internalId) {
      case  LAYOUT_HOMESEARCH: {
        if ("layout/home_search_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESORTIMENT: {
        if ("layout/home_sortiment_0".equals(tag)) {
          return new SortimentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_sortiment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOPBASEPRODUCTS: {
        if ("layout/home_top_baseproducts_0".equals(tag)) {
          return new TopBaseproductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_baseproducts is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOPCATEGORIES: {
        if ("layout/home_top_categories_0".equals(tag)) {
          return new TopCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_categories is invalid. Received: " + tag);
      }
      // item_bestprice_offer yields BestPriceOfferBinding, the row-level class next to the two
      // best-price screen bindings handled in the first method.
      case  LAYOUT_ITEMBESTPRICEOFFER: {
        if ("layout/item_bestprice_offer_0".equals(tag)) {
          return new BestPriceOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bestprice_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      // item_choose_variant is bound with ProductCardBinding. item_variant uses
      // ProductVariantBindingImpl, so variant rows in different lists produce different binding
      // types.
      case  LAYOUT_ITEMCHOOSEVARIANT: {
        if ("layout/item_choose_variant_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATASHEET: {
        if ("layout/item_data_sheet_0".equals(tag)) {
          return new PropertyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_sheet is invalid. Received: " + tag);
      }
      // item_data_sheet_sectionheader returns SectionHeaderItemBinding, while the plain
      // item_data_sheet row above returns PropertyCardBindingImpl.
      case  LAYOUT_ITEMDATASHEETSECTIONHEADER: {
        if ("layout/item_data_sheet_sectionheader_0".equals(tag)) {
          return new SectionHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_sheet_sectionheader is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIFFERENTIATOR: {
        if ("layout/item_differentiator_0".equals(tag)) {
          return new DifferentiatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_differentiator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERY: {
        if ("layout/item_gallery_0".equals(tag)) {
          return new GalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTSEEN: {
        if ("layout/item_lastseen_0".equals(tag)) {
          return new ItemLastSeenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lastseen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTSEENHOME: {
        if ("layout/item_lastseen_home_0".equals(tag)) {
          return new LastSeenEntityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lastseen_home is invalid. Received: " + tag);
      }
      // item_noted_entity is bound with NotedEntityPriceAlertBinding. The home variant below uses
      // OfferCardBinding, so the two noted-entity rows cannot share casting code.
      case  LAYOUT_ITEMNOTEDENTITY: {
        if ("layout/item_noted_entity_0".equals(tag)) {
          return new NotedEntityPriceAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_noted_entity is invalid. Received: " + tag);
      }
      // item_noted_entity_home returns OfferCardBinding. As with other home variants, this class
      // is separate from the non-home row's binding.
      case  LAYOUT_ITEMNOTEDENTITYHOME: {
        if ("layout/item_noted_entity_home_0".equals(tag)) {
          return new OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_noted_entity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTELIST: {
        if ("layout/item_notelist_0".equals(tag)) {
          return new NoteListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTELISTSMALL: {
        if ("layout/item_notelist_small_0".equals(tag)) {
          return new NoteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notelist_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGINGNETWORKSTATE: {
        if ("layout/item_paging_network_state_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paging_network_state is invalid. Received: " + tag);
      }
      // item_paymentmethod_selection is bound with SearchFilterItemBinding. Do not confuse it with
      // ItemSearchfilterBindingImpl, which is returned for item_searchfilter.
      case  LAYOUT_ITEMPAYMENTMETHODSELECTION: {
        if ("layout/item_paymentmethod_selection_0".equals(tag)) {
          return new SearchFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paymentmethod_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSCAN: {
        if ("layout/item_recent_scan_0".equals(tag)) {
          return new RecentScanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSEARCH: {
        if ("layout/item_recent_search_0".equals(tag)) {
          return new RecentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFILTER: {
        if ("layout/item_searchfilter_0".equals(tag)) {
          return new ItemSearchfilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_searchfilter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFILTERMULTILIST: {
        if ("layout/item_searchfilter_multilist_0".equals(tag)) {
          return new SearchFilterValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_searchfilter_multilist is invalid. Received: " + tag);
      }
      // item_sortiment yields CategoryBindingImpl, distinct from CategoryBinding for
      // fragment_node_category and from CategoryItemBindingImpl for item_category.
      case  LAYOUT_ITEMSORTIMENT: {
        if ("layout/item_sortiment_0".equals(tag)) {
          return new CategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sortiment is invalid. Received: " + tag);
      }
      // item_suggest_category is bound with ImageCardBinding.
      case  LAYOUT_ITEMSUGGESTCATEGORY: {
        if ("layout/item_suggest_category_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_category is invalid. Received: " + tag);
      }
      // item_suggest_product returns SuggestQueryItemBinding. item_suggest_query, next, returns
      // SuggestionItemBinding, so the names are crossed relative to the layouts.
      case  LAYOUT_ITEMSUGGESTPRODUCT: {
        if ("layout/item_suggest_product_0".equals(tag)) {
          return new SuggestQueryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_product is invalid. Received: " + tag);
      }
      // item_suggest_query yields SuggestionItemBinding. This differs from SearchQueryItemBinding,
      // which is used for dialog_eulabel_image.
      case  LAYOUT_ITEMSUGGESTQUERY: {
        if ("layout/item_suggest_query_0".equals(tag)) {
          return new SuggestionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPBASEPRODUCT: {
        if ("layout/item_top_baseproduct_0".equals(tag)) {
          return new TopBaseProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_baseproduct is invalid. Received: " + tag);
      }
      // item_top_baseproduct_home returns TopProductItemBinding. The non-home item_top_baseproduct
      // above returns TopBaseProductBindingImpl.
      case  LAYOUT_ITEMTOPBASEPRODUCTHOME: {
        if ("layout/item_top_baseproduct_home_0".equals(tag)) {
          return new TopProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_baseproduct_home is invalid. Received: " + tag);
      }
      // item_top_category yields TopCategoryItemBinding, while item_top_category_home yields
      // TopCategoryItemBindingImpl. The two class names differ only by the Impl suffix.
      case  LAYOUT_ITEMTOPCATEGORY: {
        if ("layout/item_top_category_0".equals(tag)) {
          return new TopCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_category is invalid. Received: " + tag);
      }
      // Returns TopCategoryItemBindingImpl for the home variant. Casting it to
      // TopCategoryItemBinding would depend on how those classes are related, which this mapper
      // does not establish.
      case  LAYOUT_ITEMTOPCATEGORYHOME: {
        if ("layout/item_top_category_home_0".equals(tag)) {
          return new TopCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_category_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPDEALPRODUCT: {
        if ("layout/item_top_deal_product_0".equals(tag)) {
          return new TopDealProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_deal_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPITEM: {
        if ("layout/item_top_item_0".equals(tag)) {
          return new CategoryTopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVARIANT: {
        if ("layout/item_variant_0".equals(tag)) {
          return new ProductVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVARIANTLIST: {
        if ("layout/item_variant_list_0".equals(tag)) {
          return new VariantListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_variant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LEGALFIRSTVIEW: {
        if ("layout/legal_first_view_0".equals(tag)) {
          return new LegalButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for legal_first_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINNAVHEADER: {
        if ("layout/main_nav_header_0".equals(tag)) {
          return new NavHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_nav_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREFIRSTVIEW: {
        if ("layout/more_first_view_0".equals(tag)) {
          return new MoreMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_first_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTEPADFIRSTVIEW: {
        if ("layout/notepad_first_view_0".equals(tag)) {
          return new NotepadHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notepad_first_view is invalid. Received: " + tag);
      }
      // overlay_deal_badges_small_horizontal is bound with TopDealItemBinding.
      // item_top_deal_product uses TopDealProductItemBindingImpl.
      case  LAYOUT_OVERLAYDEALBADGESSMALLHORIZONTAL: {
        if ("layout/overlay_deal_badges_small_horizontal_0".equals(tag)) {
          return new TopDealItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_deal_badges_small_horizontal is invalid. Received: " + tag);
      }
      // overlay_eu_label_small returns EnergyLabelBinding.
      case  LAYOUT_OVERLAYEULABELSMALL: {
        if ("layout/overlay_eu_label_small_0".equals(tag)) {
          return new EnergyLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_eu_label_small is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICEHISTORYCHART: {
        if ("layout/price_history_chart_0".equals(tag)) {
          return new PriceHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for price_history_chart is invalid. Received: " + tag);
      }
      // The plain toolbar layout yields ToolbarBindingImpl. The three toolbar layouts each return
      // a different class.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // toolbar_login is bound with ToolbarLayoutBindingImpl.
      case  LAYOUT_TOOLBARLOGIN: {
        if ("layout/toolbar_login_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_login is invalid. Received: " + tag);
      }
      // toolbar_white returns ToolbarTitleBinding.
      case  LAYOUT_TOOLBARWHITE: {
        if ("layout/toolbar_white_0".equals(tag)) {
          return new ToolbarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_white is invalid. Received: " + tag);
      }
      // tools_bestprice_result yields FilterShopsBinding.
      case  LAYOUT_TOOLSBESTPRICERESULT: {
        if ("layout/tools_bestprice_result_0".equals(tag)) {
          return new FilterShopsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tools_bestprice_result is invalid. Received: " + tag);
      }
      // tools_footer (97) is the last layout and the highest internal number. A layout added after
      // it alphabetically would take 98 and need a case here.
      case  LAYOUT_TOOLSFOOTER: {
        if ("layout/tools_footer_0".equals(tag)) {
          return new ToolsFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tools_footer is invalid. Received: " + tag);
      }
    }
    // As in the first method, this is reached only for numbers outside 51..97, which getDataBinder
    // does not send here.
    return null;
  }

  /**
   * Single-root entry point. A layout ID missing from INTERNAL_LAYOUT_ID_LOOKUP gives null without
   * touching the view. For a known layout, the view must be non-null and tagged, otherwise this
   * method throws. The binding is then built by whichever switch method owns the internal number.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and 0 is never assigned as an internal
    // number, so 0 reliably means "not one of this mapper's layouts".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so an unknown layout ID with a null view returns
    // null instead of throwing NullPointerException.
    if(internalId > 0) {
      Object tag = view.getTag();
      // A null tag is rejected here with a RuntimeException, before any switch runs. This lets the
      // per-layout equals checks treat every remaining tag as a present value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into groups of 50. For example, internalId 24 gives 23
      // / 50 = 0 and goes to the first method, and internalId 72 gives 71 / 50 = 1 and goes to the
      // second. A quotient of 2 or more matches no case and falls through to return null.
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layout IDs and for any internal number whose quotient has no case above.
    return null;
  }

  /**
   * Multi-root entry point. A null or empty array returns null at once. For a layout known to this
   * mapper, the first view must be non-null and tagged, or the call throws. Every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null check comes first, so views.length is never read on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same missing-key-gives-0 rule as the single-view overload.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Check view.getTag()
      if(views[0].getTag() == null) {
        // Only views[0] is examined. A null first element with a known layout throws
        // NullPointerException here rather than this RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/toolbar_0" to the R.layout constant for
   * toolbar. Any tag not listed, including null, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returned before the map is touched. Because InnerLayoutIdLookup is a separate nested class,
    // its table is built only on the first non-null call.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown string. For example, "layout/toolbar_1" is not a
    // key, so it gives null here and 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw, so the null case is mapped to 0 explicitly before
    // conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered under localId in InnerBrLookup. For example, 19 gives
   * "item" and 54 gives "viewModel". An ID outside 0..54 gives null, because SparseArray.get
   * returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts this one does not cover. A new list containing a single
   * fresh androidx base-adapters DataBinderMapperImpl is built on every call, so callers may
   * modify the result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the integer-to-name table for convertBrIdToString. As a nested static class, it is
   * initialised only when sKeys is first read, so the 55 strings are not created until a name is
   * requested.
   */
  private abstract static class InnerBrLookup {
    /**
     * IDs are dense from 0 to 54, with names in alphabetical order. The capacity of 55 matches the
     * number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // ID 0 maps to "_all". The remaining names, "carouselItem" through "viewModel", take IDs 1
      // to 54.
      sKeys.put(0, "_all");
      sKeys.put(1, "carouselItem");
      sKeys.put(2, "categoryName");
      sKeys.put(3, "categoryTopItemsViewModel");
      sKeys.put(4, "currentThreshold");
      sKeys.put(5, "dealDiscount");
      sKeys.put(6, "dealDiscountAbsolute");
      sKeys.put(7, "dealDiscountHotMarker");
      sKeys.put(8, "dealDiscountTopMarker");
      sKeys.put(9, "dealViewModel");
      sKeys.put(10, "efficiencyLabelImageUrl");
      sKeys.put(11, "euLabelViewModel");
      sKeys.put(12, "fragment");
      sKeys.put(13, "hasAlert");
      sKeys.put(14, "headline");
      sKeys.put(15, "hidePriceDisclaimer");
      sKeys.put(16, "holder");
      sKeys.put(17, "homeViewModel");
      sKeys.put(18, "imageUrl");
      sKeys.put(19, "item");
      sKeys.put(20, "itemCategory");
      sKeys.put(21, "itemClickable");
      sKeys.put(22, "itemEfficiencyLabelImageUrl");
      sKeys.put(23, "itemId");
      sKeys.put(24, "itemImageUrl");
      sKeys.put(25, "itemName");
      sKeys.put(26, "itemOfferCount");
      sKeys.put(27, "itemPrice");
      sKeys.put(28, "itemType");
      sKeys.put(29, "labels");
      sKeys.put(30, "labels2");
      sKeys.put(31, "maxThreshold");
      sKeys.put(32, "minThreshold");
      sKeys.put(33, "noteList");
      sKeys.put(34, "noteListChooserAdapter");
      sKeys.put(35, "noteListViewModel");
      sKeys.put(36, "notedEntitiesViewModel");
      sKeys.put(37, "notedEntity");
      sKeys.put(38, "notedEntityViewModel");
      sKeys.put(39, "paymentMethodChooserAdapter");
      sKeys.put(40, "priceAlert");
      sKeys.put(41, "priceAlertViewModel");
      sKeys.put(42, "productCompareViewModel");
      sKeys.put(43, "productName");
      sKeys.put(44, "recentSearchesViewModel");
      sKeys.put(45, "searchResultViewModel");
      sKeys.put(46, "searchSuggestFragment");
      sKeys.put(47, "selected");
      sKeys.put(48, "subtitle");
      sKeys.put(49, "tags");
      sKeys.put(50, "title");
      sKeys.put(51, "value");
      sKeys.put(52, "valueSummary");
      sKeys.put(53, "variant");
      // 54 is the highest ID, so 55 names are stored in total. Adding a name alphabetically before
      // it would shift later IDs, and any code holding the old numbers would then read different
      // names.
      sKeys.put(54, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId, initialised on first access just like
   * InnerBrLookup. Its keys must be exactly the strings the switch methods compare against, or a
   * tag accepted by one side would be unknown to the other.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * The capacity of 97 equals the number of entries. With HashMap's default load factor the map
     * may still resize once while filling, which changes speed but not results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form checked in the switch
      // methods. For example, "layout/account_first_view_0" maps back to
      // R.layout.account_first_view.
      sKeys.put("layout/account_first_view_0", R.layout.account_first_view);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/add_notelist_row_0", R.layout.add_notelist_row);
      sKeys.put("layout/bestprice_first_view_0", R.layout.bestprice_first_view);
      sKeys.put("layout/category_top_items_0", R.layout.category_top_items);
      sKeys.put("layout/dialog_add_list_0", R.layout.dialog_add_list);
      sKeys.put("layout/dialog_choose_notelist_0", R.layout.dialog_choose_notelist);
      sKeys.put("layout/dialog_choose_variant_0", R.layout.dialog_choose_variant);
      sKeys.put("layout/dialog_edit_list_name_0", R.layout.dialog_edit_list_name);
      sKeys.put("layout/dialog_edit_pricealert_0", R.layout.dialog_edit_pricealert);
      sKeys.put("layout/dialog_eulabel_image_0", R.layout.dialog_eulabel_image);
      sKeys.put("layout/dialog_filter_offers_0", R.layout.dialog_filter_offers);
      sKeys.put("layout/dialog_filter_shopreviews_0", R.layout.dialog_filter_shopreviews);
      sKeys.put("layout/dialog_filter_userreviews_0", R.layout.dialog_filter_userreviews);
      sKeys.put("layout/dialog_sort_offers_0", R.layout.dialog_sort_offers);
      sKeys.put("layout/dialog_sort_searchresult_0", R.layout.dialog_sort_searchresult);
      sKeys.put("layout/dialog_sort_shopreviews_0", R.layout.dialog_sort_shopreviews);
      sKeys.put("layout/dialog_sort_testreports_0", R.layout.dialog_sort_testreports);
      sKeys.put("layout/dialog_sort_userreviews_0", R.layout.dialog_sort_userreviews);
      sKeys.put("layout/dialog_voucher_copy_code_0", R.layout.dialog_voucher_copy_code);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_bestprice_result_0", R.layout.fragment_bestprice_result);
      sKeys.put("layout/fragment_datasheet_0", R.layout.fragment_datasheet);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_lastseenentities_0", R.layout.fragment_lastseenentities);
      sKeys.put("layout/fragment_legal_0", R.layout.fragment_legal);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_node_category_0", R.layout.fragment_node_category);
      sKeys.put("layout/fragment_notedentities_0", R.layout.fragment_notedentities);
      sKeys.put("layout/fragment_notelist_0", R.layout.fragment_notelist);
      sKeys.put("layout/fragment_price_history_0", R.layout.fragment_price_history);
      sKeys.put("layout/fragment_product_variants_0", R.layout.fragment_product_variants);
      sKeys.put("layout/fragment_recent_scans_0", R.layout.fragment_recent_scans);
      sKeys.put("layout/fragment_search_suggest_0", R.layout.fragment_search_suggest);
      sKeys.put("layout/fragment_searchfilter_0", R.layout.fragment_searchfilter);
      sKeys.put("layout/fragment_searchfilter_multilist_0", R.layout.fragment_searchfilter_multilist);
      sKeys.put("layout/fragment_searchfilter_price_0", R.layout.fragment_searchfilter_price);
      sKeys.put("layout/fragment_searchfilter_range_0", R.layout.fragment_searchfilter_range);
      sKeys.put("layout/fragment_shopreview_detail_0", R.layout.fragment_shopreview_detail);
      sKeys.put("layout/fragment_sortiment_0", R.layout.fragment_sortiment);
      sKeys.put("layout/fragment_top_baseproducts_0", R.layout.fragment_top_baseproducts);
      sKeys.put("layout/fragment_top_categories_0", R.layout.fragment_top_categories);
      sKeys.put("layout/fragment_userreview_detail_0", R.layout.fragment_userreview_detail);
      sKeys.put("layout/home_carousel_0", R.layout.home_carousel);
      sKeys.put("layout/home_carousel_item_0", R.layout.home_carousel_item);
      sKeys.put("layout/home_deals_0", R.layout.home_deals);
      sKeys.put("layout/home_header_0", R.layout.home_header);
      sKeys.put("layout/home_last_seen_products_0", R.layout.home_last_seen_products);
      sKeys.put("layout/home_notepad_0", R.layout.home_notepad);
      sKeys.put("layout/home_search_0", R.layout.home_search);
      sKeys.put("layout/home_sortiment_0", R.layout.home_sortiment);
      sKeys.put("layout/home_top_baseproducts_0", R.layout.home_top_baseproducts);
      sKeys.put("layout/home_top_categories_0", R.layout.home_top_categories);
      sKeys.put("layout/item_bestprice_offer_0", R.layout.item_bestprice_offer);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_choose_variant_0", R.layout.item_choose_variant);
      sKeys.put("layout/item_data_sheet_0", R.layout.item_data_sheet);
      sKeys.put("layout/item_data_sheet_sectionheader_0", R.layout.item_data_sheet_sectionheader);
      sKeys.put("layout/item_differentiator_0", R.layout.item_differentiator);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_lastseen_0", R.layout.item_lastseen);
      sKeys.put("layout/item_lastseen_home_0", R.layout.item_lastseen_home);
      sKeys.put("layout/item_noted_entity_0", R.layout.item_noted_entity);
      sKeys.put("layout/item_noted_entity_home_0", R.layout.item_noted_entity_home);
      sKeys.put("layout/item_notelist_0", R.layout.item_notelist);
      sKeys.put("layout/item_notelist_small_0", R.layout.item_notelist_small);
      sKeys.put("layout/item_paging_network_state_0", R.layout.item_paging_network_state);
      sKeys.put("layout/item_paymentmethod_selection_0", R.layout.item_paymentmethod_selection);
      sKeys.put("layout/item_recent_scan_0", R.layout.item_recent_scan);
      sKeys.put("layout/item_recent_search_0", R.layout.item_recent_search);
      sKeys.put("layout/item_searchfilter_0", R.layout.item_searchfilter);
      sKeys.put("layout/item_searchfilter_multilist_0", R.layout.item_searchfilter_multilist);
      sKeys.put("layout/item_sortiment_0", R.layout.item_sortiment);
      sKeys.put("layout/item_suggest_category_0", R.layout.item_suggest_category);
      sKeys.put("layout/item_suggest_product_0", R.layout.item_suggest_product);
      sKeys.put("layout/item_suggest_query_0", R.layout.item_suggest_query);
      sKeys.put("layout/item_top_baseproduct_0", R.layout.item_top_baseproduct);
      sKeys.put("layout/item_top_baseproduct_home_0", R.layout.item_top_baseproduct_home);
      sKeys.put("layout/item_top_category_0", R.layout.item_top_category);
      sKeys.put("layout/item_top_category_home_0", R.layout.item_top_category_home);
      sKeys.put("layout/item_top_deal_product_0", R.layout.item_top_deal_product);
      sKeys.put("layout/item_top_item_0", R.layout.item_top_item);
      sKeys.put("layout/item_variant_0", R.layout.item_variant);
      sKeys.put("layout/item_variant_list_0", R.layout.item_variant_list);
      sKeys.put("layout/legal_first_view_0", R.layout.legal_first_view);
      sKeys.put("layout/main_nav_header_0", R.layout.main_nav_header);
      sKeys.put("layout/more_first_view_0", R.layout.more_first_view);
      sKeys.put("layout/notepad_first_view_0", R.layout.notepad_first_view);
      sKeys.put("layout/overlay_deal_badges_small_horizontal_0", R.layout.overlay_deal_badges_small_horizontal);
      sKeys.put("layout/overlay_eu_label_small_0", R.layout.overlay_eu_label_small);
      sKeys.put("layout/price_history_chart_0", R.layout.price_history_chart);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_login_0", R.layout.toolbar_login);
      sKeys.put("layout/toolbar_white_0", R.layout.toolbar_white);
      sKeys.put("layout/tools_bestprice_result_0", R.layout.tools_bestprice_result);
      // This is the 97th and final key, matching tools_footer at the end of
      // INTERNAL_LAYOUT_ID_LOOKUP, so both tables list the same layouts.
      sKeys.put("layout/tools_footer_0", R.layout.tools_footer);
    }
  }
}
