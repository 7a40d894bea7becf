package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes for every app. It holds
 * getters for binding adapters that are instance methods; all adapters of this app are static,
 * so it declares none.
 */
public interface DataBindingComponent {
}
