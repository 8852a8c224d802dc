package payment;

import S3.i_2;
import app.common.EmployeeListRepository;
import z9.a_2;

public final class ResultProvider implements a_2 {
    public final int variant;
    public final i_2 $it;

    public ResultProvider(i_2 it, int variant) {
        this.variant = variant;
        this.$it = it;
    }

    @Override
    public final Object invoke() {
        // Each call asks fromEntry again with the captured entry, so a result is never reused
        // between calls.
        switch (this.variant) {
            case 0:
                return EmployeeListRepository.fromEntry(this.$it);
            default:
                return EmployeeListRepository.fromEntry(this.$it);
        }
    }
}
