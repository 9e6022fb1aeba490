/*
 * Stand-in for androidx.databinding:databinding-runtime (not served by any registry): the
 * component type the bindings pass around. No binding adapter here needs an instance.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
