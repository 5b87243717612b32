// Stand-in for the androidx data binding runtime (databinding-runtime is not served): the
// component type that generated bindings pass around. This app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
