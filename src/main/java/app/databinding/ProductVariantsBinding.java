/*
 * Holds the variants screen's toolbar and list views for subclasses to fill in. The static inflate
 * hands the inflation to the data-binding library, which builds the concrete binding for this
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;

/**
 * Base binding of fragment_product_variants (as ProductVariantsFragment uses it;
 * DataBinderMapperImpl names its subclass ProductVariantsFragmentBinding):
 * the toolbar and the list of a product's variants.
 */
public abstract class ProductVariantsBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;
  public final RecyclerView productVariants;

  /**
   * The subclass resolves both views before calling this constructor, and this class only stores
   * them.
   */
  protected ProductVariantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, RecyclerView productVariants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.productVariants = productVariants;
  }

  public static ProductVariantsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. The cast holds only while the library
    // registers a subclass of this type for fragment_product_variants.
    return ViewDataBinding.<ProductVariantsBinding>inflateInternal(inflater, R.layout.fragment_product_variants, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
