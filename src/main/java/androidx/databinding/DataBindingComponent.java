package androidx.databinding;

/**
 * The component data binding passes to bindings for instance binding adapters. Every binding
 * adapter in this app is static, so the component has no members, as the data-binding compiler
 * would generate it.
 */
public interface DataBindingComponent {
}
