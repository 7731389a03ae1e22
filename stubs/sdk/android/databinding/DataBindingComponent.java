// Stand-in for the per-app data-binding glue android.databinding.DataBindingComponent, which the
// served runtime (com.android.databinding:library:1.3.1) lacks because the build generates it.
package android.databinding;

/**
 * Passed to every binding; the app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
