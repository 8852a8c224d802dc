/*
 * Passes reported exceptions to an ExceptionProcessor built with an ExceptionFilter. Any Throwable
 * raised while passing one on is swallowed, so reportException never throws to its caller.
 */
package app.metrica;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public final class ExceptionReporter implements ExceptionReportable
{
    public final ExceptionProcessor processor;

    public ExceptionReporter(Context context) throws Throwable {
        processor = new ExceptionProcessor(context, new ExceptionFilter());
    }

    @Override
    public void reportException(String tag, Throwable throwable) {
        try {
            processor.onException(tag, throwable);
        } catch(Throwable ignored) {
        }
    }
}
