package androidx.databinding;

/**
 * Data binding's component interface, written for the app as the binding compiler would: the
 * app's bindings call no instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
