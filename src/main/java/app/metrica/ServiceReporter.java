/*
 * Adds no members to IServiceReporter; ReportSender hands an instance of it to DataSender.
 */
package app.metrica;

import com.yandex.metrica.rtm.client.IServiceReporter;

public final class ServiceReporter implements IServiceReporter
{
}
