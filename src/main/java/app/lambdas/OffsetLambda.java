package app.lambdas;

import app.ui3.DragScrollConnection;
import app.common.EmployeeListRepository;

/** Offsets content vertically by the current measured size of the layout state. */
public final class OffsetLambda implements z9.l_2 {
    public final int mode;
    public final DragScrollConnection layout;

    public OffsetLambda(final DragScrollConnection layout, int mode) {
        super();
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final J1.b_2 offset = (J1.b_2) o;
        switch (mode) {
            case 0: {
                A9.o_2.g(offset, "$this$offset");
                // The horizontal part is always 0. viewport.measure() is read on every call, so
                // the offset follows changes without rebuilding this lambda.
                final J1.h_2 intOffset = new J1.h_2(EmployeeListRepository.pack(0,
                        C9.a_2.b(this.layout.state.viewport.measure())));
                return intOffset;
            }
            case 1: {
                A9.o_2.g(offset, "$this$offset");
                final J1.h_2 intOffset = new J1.h_2(EmployeeListRepository.pack(0,
                        C9.a_2.b(this.layout.state.viewport.measure())));
                return intOffset;
            }
            default: {
                A9.o_2.g(offset, "$this$offset");
                final J1.h_2 intOffset = new J1.h_2(EmployeeListRepository.pack(0,
                        C9.a_2.b(this.layout.state.viewport.measure())));
                return intOffset;
            }
        }
    }
}
