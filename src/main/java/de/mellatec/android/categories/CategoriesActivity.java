/*
 * Hosts a tabbed ViewPager of category pages and keeps a navigation stack of CategoryEntry objects
 * whose head is the category currently shown. Taps, chosen categories and deep links push onto the
 * stack, and back presses pop it. Each change goes through onCategorySelected, which updates the
 * action bar title and then either hands the head entry to the visible fragment through
 * notifyFragment or switches tabs. onCreate restores the stack from retained state. onResume
 * builds the pager, restores the page from the saved bundle or preferences, handles the launch
 * intent once and then loads categories, registering with CategoryRepository and refreshing it
 * when nothing is shown yet. The current page index is written to both the instance bundle and
 * shared preferences under the same key.
 */
package de.mellatec.android.categories;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.BaseFragment;
import de.mellatec.android.CategoryReceiver;
import de.mellatec.android.R;
import de.mellatec.android.SecondaryFragment;
import de.mellatec.android.util.AppUtils;
import de.mellatec.android.syndication.category.model.Category;

import java.util.ArrayList;
import java.util.LinkedList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesActivity extends BaseActivity
        implements
        CategoryRepository.CategoryListener,
        CategoryClickListener,
        ActionMenuView.OnMenuItemClickListener,
        TabLayout.d {

    /**
     * Pairs a category with an int position; onCategorySelected sets the position on the current
     * head just before a new category is pushed, so each level remembers which item led deeper,
     * while the category itself is fixed once constructed.
     */
    public static class CategoryEntry {
        private Category category;
        private int position;

        public CategoryEntry() {
            this(null, 0);
        }

        public CategoryEntry(Category category, int position) {
            this.category = category;
            this.position = position;
        }

        public Category getCategory() {
            return category;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public static Intent createIntent(Context context) {
        if (context == null)
            return null;

        return new Intent(context, CategoriesActivity.class);
    }

    /**
     * handleIntent reads the page index back only for intents whose action is not VIEW, and
     * ignores values outside the pager's range.
     */
    public static Intent createIntentForPage(Context context, int page) {
        if (context == null) return null;
        Intent intent = createIntent(context);
        intent.putExtra(INTENT_EXTRA_GOTO_PAGE, page);
        return intent;
    }

    /**
     * Bundle from onCreate, consumed and cleared by the first onResume so later resumes restore
     * the page from preferences instead.
     */
    private Bundle savedState;
    /**
     * Set on the first setupViewPager call so the launch intent is handled once, even though
     * setupViewPager runs on every resume.
     */
    private boolean intentHandled;


    public static final String INTENT_EXTRA_GOTO_PAGE = "INTENT_EXTRA_GOTO_PAGE";
    private final String tag = getClass().getSimpleName();

    /**
     * Head at index 0 (addFirst/removeFirst) is the category shown; popCategory and
     * resetCategoryStack never remove the last element, which is usually the root category seeded
     * by loadCategories or notifyFragment.
     */
    private LinkedList<CategoryEntry> categoryStack;
    private ViewPager viewPager;
    protected TabLayout tabLayout;
    protected CategoryPagerAdapter pagerAdapter;

    /**
     * When the repository has not loaded yet this defers to ensureCategoryLoaded; otherwise it
     * seeds an empty stack with the root and shows the head without pushing (keepCat false), so a
     * resumed activity redisplays the level it was on.
     */
    private void loadCategories() {
        if (!CategoryRepository.getInstance(getApplicationContext()).isLoaded()) {
            ensureCategoryLoaded();
        } else {
            ensureStack();
            if (categoryStack.size() == 0) {
                pushCategory(
                        CategoryRepository.getInstance(getApplicationContext()).getRootCategory()
                );
            }
            selectCategory(peekCategoryEntry().getCategory(), false, 0);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With an empty stack the fixed home title is set, which updateTitle turns into an empty
        // title; a head whose description is empty leaves the title unchanged.
        if (peekCategoryEntry() == null) {
            updateTitle("Startseite");
        } else {
            Category cat = peekCategoryEntry().getCategory();
            if (cat != null && !TextUtils.isEmpty(cat.description)) {
                updateTitle(cat.description);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Returns the topmost category entry in the category stack.
     */
    private CategoryEntry peekCategoryEntry() {
        // Creating the list lazily lets this run before onCreate has set it; an empty stack yields
        // null instead of throwing.
        ensureStack();
        return categoryStack.size() > 0 ? categoryStack.getFirst() : null;
    }

    /**
     * Returns the current fragment which is shown in the current view pager tab.
     */
    private CategoryReceiver<CategoryEntry> getCurrentFragment() {
        if (getViewPager() == null)
            return null;
        // The result is checked against CategoryReceiver, but its generic parameter cannot be
        // checked at runtime, so the cast at the return assumes the fragment accepts
        // CategoryEntry.
        Fragment f = findFragment(getViewPager());
        if (!(f instanceof CategoryReceiver<?>))
            return null;
        return (CategoryReceiver<CategoryEntry>) f;
    }

    /**
     * Creates a category entry.
     *
     * @param cat non null If cat is null, method does nothing.
     */
    public void pushCategory(Category cat) {
        pushCategoryAt(cat, 0);
    }

    /**
     * Skips the push when the head already has the same non-empty description, so repeated taps or
     * repeated deep links do not stack duplicates; for example, pushing a category described
     * Phones while the head is Phones leaves the size unchanged. Equality is by description only,
     * so two distinct categories sharing a description also collapse.
     */
    public void pushCategoryAt(Category cat, int position) {
        if (cat == null)
            return;

        ensureStack();
        if (categoryStack.size() > 0) {
            CategoryEntry entry = categoryStack.getFirst();
            if (entry != null && entry.category != null) {
                if (!TextUtils.isEmpty(entry.category.description) && entry.category.description.equals(cat.description)) {
                    return;
                }
            }
        }
        CategoryEntry entry = new CategoryEntry(cat, position);
        categoryStack.addFirst(entry);
    }

    private void ensureStack() {
        if (categoryStack == null) {
            categoryStack = new LinkedList<>();
        }
    }

    /**
     * A null lookup is not cached, so the next call retries findViewById.
     */
    private void ensurePager() {
        if (viewPager == null) {
            viewPager = (ViewPager) findViewById(R.id.categoriesPager);
        }
    }

    /**
     * Selects the given category and shows it in the current tab.
     *
     * @param cat must be non null.
     */
    private void selectCategory(Category cat, boolean keepCat, int position) {
        // A tab id of -1 makes onCategorySelected refresh the fragment on the current page instead
        // of switching tabs.
        onCategorySelected(cat, keepCat, -1, position);
    }

    /**
     * cat must be non-null because its description is read for the title. The fragment is notified
     * when tabId is -1 or already the current page; a different tab below the page count is made
     * current instead, and a tab id at or past the count changes only the stack and the title.
     */
    private void onCategorySelected(Category cat, boolean keepCat, int tabId, int position) {
        String.format("onCategorySelected(%s, %b, %d)", cat, keepCat, tabId);
        if (keepCat) {
            // is in category hierarchy
            CategoryEntry currentEntry = peekCategoryEntry();
            if (currentEntry != null) {
                currentEntry.setPosition(position);
            }
            pushCategory(cat);
        }
        updateTitle(cat.description);

        if (tabId == -1 || tabId == getViewPager().getCurrentItem()) {
            notifyFragment();
        } else if (tabId < getViewPager().getAdapter().getCount()) {
            getViewPager().setCurrentItem(tabId);
        }
    }

    /**
     * Runs on every resume and creates a fresh adapter each time. The page comes from the saved
     * instance bundle if present, otherwise from the page stored in preferences by onPause,
     * falling back to the adapter's default page. The launch intent is handled after the page is
     * set, so a page or tab chosen by the intent takes precedence.
     */
    private void setupViewPager(Bundle savedInstanceState) {
        if (AppUtils.isActivityGone(this))
            return;
        createAdapter();
        getViewPager().setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(getViewPager());
            // Tab selections are routed to this activity's C method.
            tabLayout.setOnTabSelectedListener(this);
        }
        int currentItem;
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt("de.mellatec.android.categories.currentcatpage",
                    pagerAdapter.getDefaultPage());
        } else {
            currentItem = AppUtils.getPrefs(getApplicationContext()).getInt("de.mellatec.android.categories.currentcatpage",
                    pagerAdapter.getDefaultPage());
        }
        getViewPager().setCurrentItem(currentItem);

        if (!intentHandled) {
            intentHandled = true;
            handleIntent(getIntent());
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException to the caller for a non-numeric id. Otherwise
     * the stack gets a root at the bottom, the children of id are loaded, and the first element of
     * a successful non-empty response is recorded in recent search suggestions and selected with
     * keepCat true on the page of the given type.
     */
    private void showCategoryTopProducts(String id, CategoryPagerAdapter.PageType type) {
        String.format("showCategoryTopProducts(%s)", id);
        int intId = Integer.valueOf(id);
        ensureStack();
        if (categoryStack.size() == 0) {
            pushCategory(
                    CategoryRepository.getInstance(getApplicationContext()).getRootCategory()
            );
        }
        Callback<ArrayList<Category>> cb = new Callback<ArrayList<Category>>() {

            @Override
            public void onResponse(
                    Call<ArrayList<Category>> call,
                    Response<ArrayList<Category>> response) {
                // The response can arrive after the activity is finished; it is then ignored.
                if (AppUtils.isActivityGone(CategoriesActivity.this))
                    return;

                if (response.isSuccessful()) {
                    ArrayList<Category> arCat = response.body();
                    Category cat = null;
                    if (arCat != null && arCat.size() > 0) {
                        cat = arCat.get(0);
                    }
                    // A null or empty body ends here without touching the stack.
                    if (cat == null) {
                        return;
                    }

                    SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
                            CategoriesActivity.this,
                            "de.mellatec.android.suggest.LiveSearchSuggestionProvider",
                            3
                    );
                    // Kind, description, id and leaf flag are joined with '#'; for example, a
                    // non-leaf category described Phones with id 42 gives
                    // category#Phones#42#false.
                    String searchQuery = String.format("%s#%s#%d#%b",
                            "category",
                            cat.description,
                            cat.category_id,
                            cat.is_leaf
                    );
                    suggestions.saveRecentQuery(
                            searchQuery,
                            getString(R.string.searchHistoryArg, getString(R.string.category))
                    );

                    // The adapter may not have been created yet.
                    if (pagerAdapter == null) {
                        pagerAdapter = (CategoryPagerAdapter) getViewPager().getAdapter();
                    }
                    // pageIndexOf(type) becomes the tab id, so the pager switches to that page
                    // unless it is already current, in which case the fragment is notified
                    // directly.
                    onCategorySelected(cat, true, pagerAdapter.pageIndexOf(type), 0);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<Category>> call, Throwable t) {

            }
        };

        CategoryRepository.getInstance(getApplicationContext()).loadChildren(intId, cb);
    }

    public static void start(Context context) {
        if (context == null)
            return;
        context.startActivity(createIntent(context));
    }

    public static void startAtPage(Context context, int page) {
        if (context == null) return;
        Intent intent = createIntentForPage(context, page);
        if (intent == null) return;
        context.startActivity(intent);
    }

    private void notifyFragment() {
        // Fall back to the root category if the stack is empty
        CategoryEntry entry = peekCategoryEntry();
        if (entry == null) {
            pushCategory(
                    CategoryRepository.getInstance(
                            getApplicationContext()
                    ).getRootCategory()
            );
            entry = peekCategoryEntry();
        }
        // Nothing receives the entry while the current page holds no fragment or one that is not a
        // CategoryReceiver.
        CategoryReceiver<CategoryEntry> f = getCurrentFragment();
        if (f != null) {
            f.showCategory(entry);
        }
    }

    /**
     * The home literal maps to an empty title; any other title, including null, goes through
     * AppUtils.formatTitle.
     */
    private void updateTitle(String title) {

        if ("Startseite".equals(title)) {
            setActionBarTitle("");
        } else {
            setActionBarTitle(AppUtils.formatTitle(title));
        }
    }

    @Override
    public void C(TabLayout.g tab) {
        // The value read from the tab is used both as the pager item and as the adapter's selected
        // page; the head entry is then shown in that page's fragment, which is skipped while the
        // stack is empty.
        String.format("onTabSelected(%d)", tab.g());

        getViewPager().setCurrentItem(tab.g());
        pagerAdapter.setSelectedPage(tab.g());
        if (peekCategoryEntry() != null) {
            notifyFragment();
        }
    }

    @Override
    public void o(TabLayout.g tab) {
    }

    @Override
    public void z(TabLayout.g tab) {
    }

    /**
     * Pushes the clicked category, stores position on the previous head and stays on the current
     * tab.
     */
    @Override
    public void onCategoryClicked(Category cat, int position) {
        selectCategory(cat, true, position);
    }

    /**
     * A VIEW intent whose content URI has exactly two path segments opens the category named by
     * the last segment on the products page and returns true. App and web category links are
     * resolved asynchronously and return false. Intents with any other action may carry a page
     * index. Every path except the content-URI one returns false.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        if (intent == null)
            return false;
        super.handleIntent(intent);
        String.format("handleIntent(%s)", intent.toString());
        if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals(Intent.ACTION_VIEW)) {
            final Uri data = intent.getData();

            if (data != null) {
                if (data.toString().startsWith("content://de.mellatec.android") && data.getPathSegments().size() == 2) {
                    showCategoryTopProducts(data.getLastPathSegment(), CategoryPagerAdapter.PageType.PRODUCTS);
                    return true;
                } else if (data.toString().startsWith("app://de.mellatec.android/show/kategorie")
                        || data.toString().startsWith("http://www.pricecompare.example/show/kategorie")
                        || data.toString().startsWith("https://www.pricecompare.example/show/kategorie")) {
                    String s = data.getQuery();
                    // The query string, with src=suggest_cat stripped, is used as filters only
                    // when the path carries none in parentheses.
                    final String args = TextUtils.isEmpty(s) ? null : s.replace("src=suggest_cat", "");

                    String catId = data.getLastPathSegment();
                    catId = catId.replaceAll("\\.htm", "");

                    // The last segment has the form id or id(filters), with an optional .htm
                    // suffix; for example, 123(brand=f_brand_7).htm becomes id 123 and the filter
                    // text brand=f_brand_7, which buildQueryParams turns into brand=7.
                    String[] parts = catId.split("\\(");
                    final String id = parts[0];
                    String urlParams = null;
                    if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                        String params = parts[1];
                        params = params.replaceAll("\\)", "");
                        urlParams = buildQueryParams(params);
                    } else if (!TextUtils.isEmpty(args)) {
                        urlParams = args;
                    }

                    // Parsing happens before any load, so a malformed id throws
                    // NumberFormatException here, which is caught, and nothing is loaded.
                    try {
                        int intId = Integer.parseInt(id);
                        final String finalUrlParams = urlParams;
                        CategoryRepository.getInstance(getApplicationContext()).loadChildren(
                                intId, new Callback<ArrayList<Category>>() {
                                    @Override
                                    public void onResponse(Call<ArrayList<Category>> call, Response<ArrayList<Category>> response) {
                                        if (AppUtils.isActivityGone(CategoriesActivity.this))
                                            return;
                                        if (response.isSuccessful()) {
                                            ArrayList<Category> arCat = response.body();
                                            Category cat = null;
                                            if (arCat != null && arCat.size() > 0) {
                                                cat = arCat.get(0);
                                            }
                                            if (cat != null) {
                                                // A leaf opens the offer list with the filters as
                                                // urlParams, using CLEAR_TOP and SINGLE_TOP flags,
                                                // and finishes this activity. A non-leaf loads the
                                                // same id a second time through
                                                // showCategoryTopProducts onto the subcategories
                                                // page.
                                                if (cat.is_leaf) {
                                                    Intent nextIntent = CategoryProductOfferActivity
                                                            .createIntentForCategory(CategoriesActivity.this, cat, null);
                                                    if (!TextUtils.isEmpty(finalUrlParams)) {
                                                        nextIntent.putExtra("urlParams", finalUrlParams);
                                                    }
                                                    nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                    startActivity(nextIntent);
                                                    CategoriesActivity.this.finish();
                                                } else {
                                                    showCategoryTopProducts(id, CategoryPagerAdapter.PageType.SUBCATEGORIES);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ArrayList<Category>> call, Throwable t) {

                                    }
                                });
                    } catch (NumberFormatException ex) {
                        String str = "category-id could not be parsed: " + id;
                    }
                }
            }
        } else if (intent.hasExtra(INTENT_EXTRA_GOTO_PAGE)) {
            // Only indexes from 0 up to below the page count are applied; the default -1 is
            // ignored.
            int page = intent.getIntExtra(INTENT_EXTRA_GOTO_PAGE, -1);
            if (getViewPager() != null && page > -1 && page < pagerAdapter.getCount()) {
                getViewPager().setCurrentItem(page);
            }
        }
        return false;
    }

    /**
     * Returns the live list itself; onCreate casts the retained state back to a LinkedList of
     * entries.
     */
    @Override
    public Object getCategoryStack() {
        return categoryStack;
    }


    /**
     * With a head present the fragment is simply refreshed; otherwise this activity registers as a
     * repository listener and triggers a refresh, leaving the first display to the listener
     * callbacks. The method returns true in both cases.
     */
    @Override
    protected boolean ensureCategoryLoaded() {
        CategoryEntry e = peekCategoryEntry();
        if (e != null) {
            notifyFragment();
        } else {
            CategoryRepository.getInstance(getApplicationContext()).addListener(this);
            CategoryRepository.getInstance(getApplicationContext()).refresh();
        }
        return true;
    }

    @Override
    protected boolean refreshFragment() {
        // Returns true whether or not a BaseFragment is found on the current page.
        BaseFragment f = findBaseFragment(getViewPager());

        if (f == null)
            return true;

        f.refreshData();
        return true;
    }

    /**
     * Converts the tilde-separated filter text of a category link into an ampersand query string.
     * Each name=value piece has every f_<name>_ occurrence removed from its value; values split by
     * | become comma lists, and a value with exactly two x-separated parts becomes a range a..b.
     * Pieces without exactly one =, with an empty name or with an empty value are dropped. For
     * example, price=f_price_10x50~p7=f_p7_1|2 gives price=10..50&7=1,2.
     */
    protected String buildQueryParams(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();

        String[] f_params = paramString.split("~");
        for (String f : f_params) {
            String[] nav = f.split("=");
            if (nav.length != 2)
                continue;

            String name = nav[0];
            if (TextUtils.isEmpty(name))
                continue;

            String value = nav[1].replaceAll(String.format("f_%s_", name), "");
            if (TextUtils.isEmpty(value))
                continue;

            // Set param array
            String[] valueArray = value.split("\\|");
            boolean isMulti = valueArray.length > 1;

            String[] simpleRange = value.split("x");
            boolean isRange = simpleRange.length == 2 ? true : false;

            // String.split drops trailing empty parts, so 10x yields one part and the piece is
            // dropped, while x5 yields two parts and becomes the open range ..5.
            if (value.contains("x") && simpleRange.length != 2) {
                continue;
            }

            // Listed names are kept as they are and names such as p12 become 12; any other name
            // leaves an empty parameter name, so color=f_color_red contributes =red.
            String paramName = "";
            if ("price".equals(name)
                    || "brand".equals(name)
                    || "certificate".equals(name)
                    || "availability".equals(name)
                    || "paymentmethod".equals(name)
                    || "shop".equals(name)
                    ) {
                paramName += name;
            } else if (name.matches("p\\d+")) {
                paramName += name.substring(1);
            }

            StringBuffer valueBuf = new StringBuffer();

            // A list takes precedence over a range, so the value 1x2|3 gives 1x2,3.
            if (isMulti) {
                for (String v : valueArray) {
                    if (valueBuf.length() > 0)
                        valueBuf.append(",");
                    valueBuf.append(v);
                }
            } else if (isRange) {
                valueBuf.append(simpleRange[0]);
                valueBuf.append("..");
                valueBuf.append(simpleRange[1]);
            } else {
                valueBuf.append(valueArray[0]);
            }

            if (sb.length() > 0) sb.append("&");
            sb.append(paramName);
            sb.append("=");
            sb.append(valueBuf);
        }

        return sb.toString();
    }

    public ViewPager getViewPager() {
        ensurePager();
        return viewPager;
    }

    /**
     * Same as a tap except that position 0 is stored on the previous head.
     */
    @Override
    public void onCategoryChosen(Category category) {
        ensureStack();
        selectCategory(category, true, 0);
    }


    /**
     * Back walks up the category stack first and leaves the activity only when one entry or none
     * remains.
     */
    @Override
    public void onBackPressed() {
        if (!popCategory()) {
            super.onBackPressed();
        }
    }

    /**
     * Keeps at least one entry; returns true only when an entry was removed and the new head was
     * shown without a push.
     */
    public boolean popCategory() {
        ensureStack();
        if (categoryStack.size() > 1) {
            categoryStack.removeFirst();
            selectCategory(peekCategoryEntry().getCategory(), false, 0);
            return true;
        }
        return false;
    }

    /**
     * Drops every entry above the bottom one, switches the pager to the ROOT page and then
     * redisplays the remaining entry in the fragment found for the new current page.
     */
    public void resetCategoryStack() {
        ensureStack();
        while (categoryStack.size() > 1) {
            categoryStack.removeFirst();
        }
        if (getViewPager() != null) {
            getViewPager().setCurrentItem(
                    pagerAdapter.pageIndexOf(CategoryPagerAdapter.PageType.ROOT)
            );
        }
        if (peekCategoryEntry() != null) {
            selectCategory(peekCategoryEntry().getCategory(), false, 0);
        }
    }


    /**
     * loadCategories runs after setupViewPager because showing an entry needs the pager and its
     * current fragment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupViewPager(savedState);
        savedState = null;


        loadCategories();
    }

    /**
     * Persists the current page so a new instance without a saved bundle reopens the same tab;
     * nothing is written while the pager is absent.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences prefs = AppUtils.getPrefs(this);
        SharedPreferences.Editor edit = prefs.edit();
        if (getViewPager() != null) {
            edit.putInt("de.mellatec.android.categories.currentcatpage", getViewPager().getCurrentItem());
            edit.apply();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Kept for the first onResume, which passes it to setupViewPager.
        this.savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // A stack retained across recreation is reused, which keeps the navigation history;
        // otherwise navigation starts empty and loadCategories later seeds the root.
        LinkedList<CategoryEntry> categoryStack = (LinkedList<CategoryEntry>) getRetainedState();
        if (categoryStack == null) {
            this.categoryStack = new LinkedList<CategoryEntry>();
        } else {
            this.categoryStack = categoryStack;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.categories_activity;
    }

    @Override
    protected int getMenuResId() {
        return R.id.menu_categories;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the preference written in onPause; setupViewPager reads this bundle
        // value on the first resume.
        if (getViewPager() != null) {
            outState.putInt("de.mellatec.android.categories.currentcatpage", getViewPager().getCurrentItem());
        }
    }


    protected void createAdapter() {
        pagerAdapter = new CategoryPagerAdapter(this, getSupportFragmentManager());
    }

    /**
     * A repository load failure shows the error with no message.
     */
    @Override
    public void onLoadFailed(Throwable throwable) {
        showError(null);
    }

    /**
     * Reloads the fragment on the current page, which is skipped when there is no pager, no
     * fragment, or the fragment's c0() check is false. Unlike refreshFragment, a BaseFragment gets
     * reloadData here, and a SecondaryFragment gets refreshData.
     */
    @Override
    protected void onRefresh() {

        if (getViewPager() == null) {
            return;
        }
        Fragment f = findFragment(getViewPager());
        if (f == null || !f.c0()) {
            return;
        }

        if (f instanceof BaseFragment) {
            ((BaseFragment) f).reloadData();
        } else if (f instanceof SecondaryFragment) {
            ((SecondaryFragment) f).refreshData();
        }

    }

    /**
     * Action-menu clicks reuse the options-menu handling.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return onOptionsItemSelected(item);
    }


}
