/*
 * Serializer for WidgetRequest whose descriptor declares one element, url. Decoding asks the
 * reader for indices until it gets -1, keeping the last url string read and a flag saying whether
 * url appeared. Encoding creates a writer through valueBuilder.d, lets WidgetRequest.write$Self
 * write the fields, then calls writer.e.
 */
package app.core;

import sid.sdk.elk.data.models.requests.WidgetRequest;

public final class WidgetRequestSerializer implements app.serialization.G_2 {
    public static final jb.q0_2 descriptor;

    static {
        WidgetRequestSerializer widgetRequestSerializer = new WidgetRequestSerializer();
        jb.q0_2 pluginGeneratedSerialDescriptor = new jb.q0_2("sid.sdk.elk.data.models.requests.WidgetRequest", widgetRequestSerializer, 1);
        pluginGeneratedSerialDescriptor.m("url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public fb.b_2[] childSerializers() {
        // One child entry, matching the single url element at index 0.
        return new fb.b_2[]{app.serialization.E0_2.a};
    }

    @Override
    public Object deserialize(ib.c_2 valueAccessor) {
        jb.q0_2 pluginGeneratedSerialDescriptor = descriptor;
        ib.a_2 reader = valueAccessor.d_5(pluginGeneratedSerialDescriptor);
        boolean z = true;
        int i = 0;
        String str = null;
        while (z) {
            int index = reader.Q(pluginGeneratedSerialDescriptor);
            if (index != -1) {
                // Index 0 is the only element the descriptor declares, so any index other than 0
                // or -1 throws fb.r_2 carrying that index.
                if (index != 0) {
                    throw new fb.r_2(index);
                }
                str = reader.V(pluginGeneratedSerialDescriptor, 0);
                // i records whether url was read: it is 1 once url is read, and stays 0 if the
                // loop ends first, leaving str null. Both values go to the WidgetRequest
                // constructor.
                i = 1;
            } else {
                z = false;
            }
        }
        reader.e(pluginGeneratedSerialDescriptor);
        return new WidgetRequest(i, str, null);
    }

    @Override
    public hb.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ib.d_2 valueBuilder, Object obj) {
        WidgetRequest widgetRequest = (WidgetRequest) obj;
        A9.o_2.g(widgetRequest, "value");
        jb.q0_2 pluginGeneratedSerialDescriptor = descriptor;
        ib.b_2 writer = valueBuilder.d(pluginGeneratedSerialDescriptor);
        WidgetRequest.write$Self(widgetRequest, writer, pluginGeneratedSerialDescriptor);
        writer.e(pluginGeneratedSerialDescriptor);
    }

    @Override
    public fb.b_2[] typeParametersSerializers() {
        return jb.r0_2.a;
    }
}
