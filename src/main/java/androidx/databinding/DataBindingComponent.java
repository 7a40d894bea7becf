package androidx.databinding;

/**
 * The binding component handed to every generated binding. No binding adapter of the app is an
 * instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
