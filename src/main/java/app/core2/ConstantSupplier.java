package app.core2;

/**
 * Supplier that returns the same ComponentHolder given at construction on every get call.
 */
public final class ConstantSupplier implements ValueSupplier {
    public final ComponentHolder value;

    public ConstantSupplier(ComponentHolder value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
