package android.databinding;

/**
 * The component the generated bindings are handed. The project's binding adapters are all
 * static, so it holds no getters.
 */
public interface DataBindingComponent {
}
