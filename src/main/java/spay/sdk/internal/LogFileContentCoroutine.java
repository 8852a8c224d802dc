/*
 * Suspend body that reads a log file inside an SDK_logs directory for the manager's context and
 * returns what ub.f_2.c reads from it, or null. create stores the received scope in value for
 * invokeSuspend, and invoke runs the body at once. Any Throwable raised while locating, opening or
 * reading the file is caught, turned into a result through m9.p_2.a, and handed to Gf.a_2.a.h.
 */
package spay.sdk.internal;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;

@s9.e_2(c = "spay.sdk.utils.logging.LogFileManager$getCurrentLogFileContent$2", f = "LogFileManager.kt", l = {}, m = "invokeSuspend")
public final class LogFileContentCoroutine extends s9.i_2 implements z9.p_2 {
    public Object value;
    public final LogFileManager owner;

    public LogFileContentCoroutine(LogFileManager logFileManager, Continuation<? super LogFileContentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = logFileManager;
    }

    @Override
    public final Continuation<m9.E_2> create(Object obj, Continuation<?> continuation) {
        LogFileContentCoroutine logFileContentCoroutine = new LogFileContentCoroutine(this.owner, (Continuation) continuation);
        logFileContentCoroutine.value = obj;
        return (Continuation<m9.E_2>) (Continuation) logFileContentCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LogFileContentCoroutine) (Object) create((Ua.F_2) obj, (Continuation) continuation)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 coroutineSingletons = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        Ua.F_2 coroutineScope = (Ua.F_2) this.value;
        LogFileManager logFileManager = this.owner;
        Object result;
        try {
            File[] externalFilesDirs = Z1.a_2.getExternalFilesDirs(logFileManager.context, null);
            File filesDir = n9.n_2.n0(externalFilesDirs);
            File logsDir = new File(filesDir, "SDK_logs");
            // mkdir creates only the last directory level, and its boolean result is not checked.
            if (!logsDir.exists()) {
                logsDir.mkdir();
            }
            int stable = LogFileSettings.stable;
            File logFile = new File(logsDir, "");
            // The file is opened through the content resolver with a file Uri. A null stream
            // leaves reader null, and result becomes null without any read.
            InputStream stream = logFileManager.context.getContentResolver().openInputStream(Uri.fromFile(logFile));
            BufferedReader reader;
            if (stream != null) {
                Charset charset = Sa.a_2.b;
                InputStreamReader streamReader = new InputStreamReader(stream, charset);
                reader = new BufferedReader(streamReader, 8192);
            } else {
                reader = null;
            }
            if (reader == null) {
                result = null;
            } else {
                try {
                    // On a read failure, the reader is closed with the error attached and the
                    // error is rethrown to the outer catch. Closing the BufferedReader also closes
                    // the wrapped stream.
                    result = ub.f_2.c(reader);
                } catch (Throwable e) {
                    // Close the reader, keeping the read error as the primary one
                    CloseableUtils.closeFinally(reader, e);
                    throw e;
                }
            }
            // After a successful read, the reader is closed first and the raw stream after it.
            CloseableUtils.closeFinally(reader, null);
            if (stream != null) {
                stream.close();
            }
        } catch (Throwable e) {
            result = m9.p_2.a(e);
        }
        Throwable error = m9.o_2.a(result);
        if (error != null) {
            Gf.a_2.a.h(error);
        }
        // A result that is an m9.o_2.a_2 instance becomes null; any other result is returned as
        // is.
        return !(result instanceof m9.o_2.a_2) ? result : null;
    }
}
