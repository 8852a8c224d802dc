/*
 * All its work happens in the constructor. It builds a DataSender from a new ServiceReporter and a
 * descriptor of the API key and debug flag, and any failure propagates as Throwable.
 */
package app.metrica;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

public final class ReportSender implements Reporter
{
    public ReportSender(String apiKey, boolean debug) throws Throwable {
        new DataSender(new ServiceReporter(), new ReporterDescriptor(apiKey, debug));
    }
}
