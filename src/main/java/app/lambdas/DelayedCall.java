package app.lambdas;

public final class DelayedCall implements z9.a_2 {

    public final int variant;

    public final z9.l_2 callback;

    public final int value;

    public DelayedCall(z9.l_2 callback, int value, int variant) {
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
                return m9.E_2.a;
            case 1:
                Integer num2 = this.value;
                this.callback.invoke(num2);
                return m9.E_2.a;
            case 2:
                Integer num3 = this.value;
                this.callback.invoke(num3);
                return m9.E_2.a;
            default:
                Integer num4 = this.value;
                this.callback.invoke(num4);
                return m9.E_2.a;
        }
    }
}
