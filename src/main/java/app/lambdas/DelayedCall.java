package app.lambdas;

public final class DelayedCall implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final kotlin.jvm.functions.Function1 callback;

    public final int value;

    public DelayedCall(kotlin.jvm.functions.Function1 callback, int value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Integer num = this.value;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 1:
                Integer num2 = this.value;
                this.callback.invoke(num2);
                return kotlin.Unit.INSTANCE;
            case 2:
                Integer num3 = this.value;
                this.callback.invoke(num3);
                return kotlin.Unit.INSTANCE;
            default:
                Integer num4 = this.value;
                this.callback.invoke(num4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
