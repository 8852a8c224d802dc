package app.qrcode;

import A9.o_2;

import D0.m0_2;
import D0.x1_2;

import S3.L_2;

import app.manager.review.ManagerItem;

import m9.E_2;

import z9.a_2;
import z9.p_2;

public final class ParamCallback implements p_2 {
    // Selects which lambda body invoke runs.
    public final int $id;
    public final Object action;

    /**
     * Always builds case 0; the int argument is ignored.
     */
    public ParamCallback(int i, a_2 function0) {
        this.$id = 0;
        this.action = function0;
    }

    public ParamCallback(Object obj, int i) {
        this.$id = i;
        this.action = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0:
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = x1_2.c(1);
                QrCodeScreenKt.QrCodeSheet((a_2) this.action, composer, changed2);
                return E_2.a;
            case 1:
                String id = (String) obj;
                String source = (String) obj2;
                o_2.g(id, "id");
                o_2.g(source, "source");
                ManagerItem managerItem = new ManagerItem(id, source);
                // Navigates with a ManagerItem built from id and source, both checked before use.
                S3.l_2.s((L_2) this.action, managerItem, null, 6);
                return E_2.a;
            default:
                // Only the first float reaches the state; the second is read and dropped.
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                ((m0_2) this.action).d(floatValue);
                return E_2.a;
        }
    }
}
