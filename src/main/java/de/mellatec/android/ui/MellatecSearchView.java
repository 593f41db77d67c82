/*
 * SearchView that, from each constructor, styles its inner query field gray, asks the soft
 * keyboard to hide, clears the field's focus and turns off the submit button. It also reports
 * expansion and collapse of its action view to optional listeners, one of each kind, registered
 * through the setters.
 */
package de.mellatec.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import de.mellatec.android.R;

public class MellatecSearchView extends SearchView {

    OnSearchViewExpandedEventListener mOnSearchViewExpandedEventListener;
    OnSearchViewCollapsedEventListener mSearchViewCollapsedEventListener;

    public MellatecSearchView(Context context) {
        super(context);
        initSearchView(context);
    }

    public MellatecSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSearchView(context);
    }

    public MellatecSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSearchView(context);
    }

    /**
     * To initialize the appearance of the Search Text
     */
    private void initSearchView(Context context) {
        // The query field is found in the layout the base constructor has already inflated.
        final AutoCompleteTextView searchTextView = (AutoCompleteTextView)findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(getResources().getColor(R.color.textGray));
        searchTextView.setTextColor(getResources().getColor(R.color.textGray));

        // Skipped in edit mode, as in a layout preview, where the input method service is not
        // used.
        if(!searchTextView.isInEditMode()) {
            InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        // hide keyboard
        searchTextView.clearFocus();
        setSubmitButtonEnabled(false);
    }

    @Override
    public void onActionViewCollapsed() {
        // The listener runs before the base collapse, so it sees the view still expanded;
        // expansion follows the same order.
        if (mSearchViewCollapsedEventListener != null) {
            mSearchViewCollapsedEventListener.onSearchViewCollapsed();
        }
        super.onActionViewCollapsed();
    }

    @Override
    public void onActionViewExpanded() {
        if (mOnSearchViewExpandedEventListener != null) {
            mOnSearchViewExpandedEventListener.onSearchViewExpanded();
        }
        super.onActionViewExpanded();
    }

    public void setOnSearchViewCollapsedEventListener(OnSearchViewCollapsedEventListener listener) {
        mSearchViewCollapsedEventListener = listener;
    }

    public void setOnSearchViewExpandedEventListener(OnSearchViewExpandedEventListener listener) {
        mOnSearchViewExpandedEventListener = listener;
    }


    /**
     * Callbacks fired from onActionViewCollapsed and onActionViewExpanded; setting null removes a
     * listener.
     */
    public interface OnSearchViewCollapsedEventListener {
        void onSearchViewCollapsed();
    }

    public interface OnSearchViewExpandedEventListener {
        void onSearchViewExpanded();
    }
}
