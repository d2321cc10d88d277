package androidx.databinding;

/** The binding component type the generated bindings name; the app defines no binding adapters on it. */
public interface DataBindingComponent {
}
